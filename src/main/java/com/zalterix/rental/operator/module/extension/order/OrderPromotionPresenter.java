/*
 * Loads the promoted orders for one order status and hands them to the view. The fragment sets
 * orderStatus first. loadData then builds the base parameters for the given action, adds the
 * status, and keeps the request alive only until the presenter is destroyed.
 */
package com.zalterix.rental.operator.module.extension.order;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

public class OrderPromotionPresenter extends AbstractOrderPromotionPresenter {

    private String loadMoreIndex;

    /**
     * 订单状态 1 进行中 2 已结算 3 已取消
     */
    private int orderStatus;

    /**
     * 设置订单状态
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    protected OrderPromotionApi createModel() {
        return new OrderPromotionModel();
    }

    @Override
    public void loadData(String action) {
        RequestParams params = buildParams(action);
        // Stays 0 if setOrderStatus was never called.
        params.putParam("orderStatus", orderStatus);
        addDisposable(model.getUserPromoteOrder(params).takeUntil(destroyEvent()).compose(SchedulerUtils.applySchedulers()).doFinally(() -> {
                // After compose, so the refresh layout is finished on the main thread.
                if (view != null) view.refreshAndLoadComplete(action);
        }).subscribe(
                orders -> {
                    // A null list leaves the view's data unchanged, though doFinally still ends
                    // the refresh.
                    if (orders != null) {
                        view.setData(orders);
                    }
                }, errorAction()));
    }

    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

}
