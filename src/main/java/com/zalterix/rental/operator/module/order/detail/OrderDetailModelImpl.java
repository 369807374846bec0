/*
 * Forwards each order detail request to the OrderRepository singleton, passing the order id
 * unchanged and returning the repository's Observable as it is. No threading, retry or error
 * mapping is added here; the presenter composes schedulers and error handling onto these streams.
 */
package com.zalterix.rental.operator.module.order.detail;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.zalterix.rental.operator.module.data.bean.OrderBean;

import io.reactivex.Observable;

/**
 * Holds no state and fetches the singleton on every call, so constructing a new instance for each
 * presenter is harmless.
 */
public class OrderDetailModelImpl implements OrderDetailModel {

    @Override
    public Observable<OrderBean> getOrderDetail(String id) {
        return OrderRepository.getInstance().getOrderDetail(id);
    }

    /**
     * Returns an EcontractTaskListBean, which the presenter passes whole to view.openContract.
     */
    @Override
    public Observable<EcontractTaskListBean> getEcontractUrl(String id) {
        return OrderRepository.getInstance().getEcontractUrl(id);
    }

    /**
     * This and the remaining action methods return Observable<String>. The presenter never reads
     * the emitted string; an emission only signals success, and an error goes to errorAction.
     */
    @Override
    public Observable<String> confirmCarDeposit(String id) {
        return OrderRepository.getInstance().confirmCarDeposit(id);
    }

    @Override
    public Observable<String> refundCarDeposit(String id) {
        return OrderRepository.getInstance().refundCarDeposit(id);
    }

    @Override
    public Observable<String> confirmCarPay(String id) {
        return OrderRepository.getInstance().confirmCarPay(id);
    }

    @Override
    public Observable<String> confirmMakeupFare(String id) {
        return OrderRepository.getInstance().confirmMakeupFare(id);
    }

    @Override
    public Observable<String> confirmRefundFare(String id) {
        return OrderRepository.getInstance().confirmRefundFare(id);
    }

    @Override
    public Observable<String> recordReturnTime(String id) {
        return OrderRepository.getInstance().recordReturnTime(id);
    }

    @Override
    public Observable<String> finishDeposit(String id) {
        return OrderRepository.getInstance().finishDeposit(id);
    }

    @Override
    public Observable<String> confirmSettlement(String id) {
        return OrderRepository.getInstance().confirmSettlement(id);
    }

    @Override
    public Observable<String> startService(String id) {
        return OrderRepository.getInstance().startService(id);
    }

    @Override
    public Observable<String> payViolationDeposit(String id) {
        return OrderRepository.getInstance().payViolationDeposit(id);
    }

    @Override
    public Observable<String> refundViolationDeposit(String id) {
        return OrderRepository.getInstance().refundViolationDeposit(id);
    }
}
