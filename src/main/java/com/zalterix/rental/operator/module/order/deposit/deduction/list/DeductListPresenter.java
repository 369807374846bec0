/*
 * Loads an order's deduction list through DeductListRemoteModel and passes it to the view.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction.list;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

public class DeductListPresenter extends DeductListBasePresenter{

    /**
     * 创建model
     */
    @Override
    protected DeductListModel createModel() {
        return new DeductListRemoteModel();
    }

    /**
     * 加载押金扣除列表
     * @param orderId 订单id
     */
    public void loadDeductList(String orderId){
        // Only orderId is sent, with no depositType, so the list can hold both deposit types and
        // the adapter labels each row.
        RequestParams rp = new RequestParams.Builder()
                .putParam("orderId", orderId)
                .build();
        // takeUntil(destroyEvent()) ends the request when the screen is destroyed, and errors go
        // to the shared errorAction.
        addDisposable(model.getDeductList(rp)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(data -> view.showDeductList(data), errorAction())
        );
    }
}
