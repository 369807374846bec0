/*
 * Loads the template list, optionally filtered by keyword, and fills a chosen template for an
 * order, sending each result to the TemplateView.
 */
package com.zalterix.rental.operator.module.contract.template;

import android.text.TextUtils;

import com.zalterix.rental.operator.module.data.bean.TemplateBean;
import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.utils.StringUtils;

public class TemplatePresenter extends BaseListPresenter {

    private String loadMoreIndex;

    private String keyword;
    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    @Override
    protected TemplateRepository createModel() {
        return new TemplateRepositoryImpl();
    }
    public void setOrderId(String orderId){
    }
    public void setKeyword(String s) {
        keyword=s;
    }

    @Override
    public void loadData(String state) {
        RequestParams requestParams= buildParams(state);
        // A blank or null keyword removes the key, so the request carries no filter at all.
        if(!TextUtils.isEmpty(keyword)){
            requestParams.put("keyword", StringUtils.nullToEmpty(keyword));
        }else{
            requestParams.remove("keyword");
        }
        // doFinally tells the view the refresh is over on success, on error or on disposal, and
        // takeUntil ends the stream once destroyEvent() emits.
        addDisposable(model.getTemplateList(requestParams)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doFinally(() -> view.refreshAndLoadComplete(state))
                .subscribe(t -> {
                    // A null list leaves the current rows untouched.
                    if (null != t) {
                        view.setData(t);
                    }
                    },errorAction()));
    }
    public void applyTemplate(String orderId, TemplateBean bean){
        RequestParams params=new RequestParams.Builder().build();
        params.putParam("orderId",orderId);
        params.putParam("templateId",bean.getTemplateId());
        addDisposable(model.fillTemplate(params)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(t -> {
                    // The filled URL and role info are written into the tapped bean itself, which
                    // then goes on to the sign screen; a null result does nothing.
                    if (t != null) {
                        bean.setUrl(t.getUrl());
                        bean.getEcontractTemplate().setRoleInfo(t.getRoleInfos());
                        view.onTemplateSelected(bean);
                    }
                },errorAction()));
    }
}
