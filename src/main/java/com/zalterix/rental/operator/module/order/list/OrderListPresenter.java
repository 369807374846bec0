/*
 * Builds each order list request from state the fragment sets: either a mobile-number query or the
 * stored status, sort and filter map, added to the paging parameters from buildParams. Results go
 * to the view, and the next-page index from the response is kept for later loads. The view is told
 * the load ended whether it succeeded, failed or was disposed.
 */
package com.zalterix.rental.operator.module.order.list;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

import java.util.HashMap;

/**
 * 订单列表界面的Presenter
 */
public class OrderListPresenter extends OrderListBasePresenter {
    /**
     * 下一页索引
     */
    private String loadMoreIndex;

    /**
     * 是否按手机号搜索
     */
    private boolean searchByMobile;

    /**
     * 订单查询参数
     */
    private HashMap<String, String> orderParams = new HashMap<>();

    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    /**
     * 设置是否按手机号搜索
     *
     * @param searchByMobile 是否按手机号搜索
     */
    public void setSearchByMobile(boolean searchByMobile) {
        this.searchByMobile = searchByMobile;
    }

    /**
     * 设置订单状态
     *
     * @param orderStatus 订单状态
     */
    public void setOrderStatus(int orderStatus) {
        // Values are stored as strings, and a later call replaces the earlier value under the same
        // key.
        orderParams.put("orderStatus", String.valueOf(orderStatus));
    }

    /**
     * 设置订单排序类型
     *
     * @param orderSort 订单排序类型
     */
    public void setOrderSort(int orderSort) {
        orderParams.put("order", String.valueOf(orderSort));
    }

    @Override
    protected OrderListService createModel() {
        return new OrderListRemoteDataSource();
    }

    @Override
    public void loadData(String loadMore) {
        //请求订单列表数据
        RequestParams params = buildParams(loadMore);
        // In mobile search mode the stored status and filter entries are not sent, and the sort is
        // fixed at 1.
        if (searchByMobile) {
            params.put("mobile", view.getSearchKeyword());
            params.put("order", "1");
        } else {
            params.putAll(orderParams);
        }
        // takeUntil(destroyEvent()) ends the stream when the view is destroyed. doFinally reports
        // completion to the view on success, on error or on disposal.
        addDisposable(model.requestOrderList(params).takeUntil(destroyEvent()).compose(SchedulerUtils.applySchedulers())
                .doFinally(() -> view.refreshAndLoadComplete(loadMore))
                .subscribe(data -> {
                    if (data != null) {
                        view.setData(data.getOrderDetailVOS());
                        // A null response leaves both the shown list and loadMoreIndex unchanged.
                        loadMoreIndex = data.getLoadMoreIndex();
                    }
                }, errorAction()));
    }

    /**
     * Returns the map itself, so changes made through it are sent by the next non-mobile load.
     */
    public HashMap<String, String> getOrderParams() {
        return orderParams;
    }
}
