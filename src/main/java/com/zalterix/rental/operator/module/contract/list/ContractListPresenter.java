/*
 * Loads contract task pages for the list screen. Each loadData builds the base paging params for
 * the load type, puts "keyword" into or removes it from the shared params map, and merges that map
 * into the request. It then passes the returned task list to the view and stores the server's
 * loadMoreIndex. The params map lives for the presenter's lifetime and is handed to the filter
 * dialog through getParams, so filters and keyword travel together.
 */
package com.zalterix.rental.operator.module.contract.list;

import android.text.TextUtils;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ContractListPresenter extends BaseListPresenter {
    /**
     * Returned by getLoadMoreIndex and replaced after each non-null response.
     */
    private String loadMoreIndex;
    private String keyword;
    private HashMap<String, String> params = new HashMap<>();

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void loadData(final String loadType) {
        RequestParams requestParams = buildParams(loadType);
        // Null or empty keywords remove the entry, so a cleared search stops filtering the next
        // request.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", StringUtils.nullToEmpty(keyword));
        } else {
            params.remove("keyword");
        }
        requestParams.putAll(params);
        // takeUntil ends the request when the screen is destroyed. doFinally runs on success,
        // error or disposal, so refreshAndLoadComplete is called in each case.
        addDisposable(model.getContractList(requestParams)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doFinally(() -> view.refreshAndLoadComplete(loadType))
                .subscribe(data -> {
                            if (data != null) {
                                // A null task list still produces an empty list for setData, so
                                // the view always receives a list when the response is non-null.
                                ArrayList datas = new ArrayList<>();
                                if (data.getEcontractTaskList() != null) {
                                    datas.addAll(data.getEcontractTaskList());
                                }
                                view.setData(datas);

                                loadMoreIndex = data.getLoadMoreIndex();
                            }
                        },
                        errorAction()));
    }

    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    @Override
    protected ContractListDataSource createModel() {
        return new ContractListRemoteDataSource();
    }

    public HashMap<String, String> getParams() {
        return params;
    }

}
