/*
 * Wraps OrderApi behind one shared instance. Each method gets the API from RetrofitUtil, turns
 * RequestParams into the form map through RetrofitUtil.fieldMap where the endpoint takes a map,
 * and returns the Retrofit Observable unchanged. Nothing is sent until the caller subscribes, and
 * subscribing again sends the request again.
 */
package com.zalterix.rental.operator.repository.order;

import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;
import com.zalterix.rental.operator.module.data.bean.AliBarcodeBean;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;
import com.zalterix.rental.operator.module.data.bean.CarModelBean;
import com.zalterix.rental.operator.module.data.bean.CheckCarInfoData;
import com.zalterix.rental.operator.module.data.bean.DepositDeductBeanData;
import com.zalterix.rental.operator.module.data.bean.DepositDetailBean;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.zalterix.rental.operator.module.data.bean.InsuranceBean;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.data.bean.OrderListData;
import com.zalterix.rental.operator.module.data.bean.ReturnOrderFare;
import com.zalterix.rental.operator.module.data.bean.StaffListBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Order, deposit, order-contract and insurance calls (OrderApi). A single String argument is
 * the order id, sent as "orderId". The Observables are not scheduled; callers choose the threads.
 */
public class OrderRepository {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object;
     * without it another thread could see the reference before construction finished.
     */
    private static volatile OrderRepository instance;

    public static OrderRepository getInstance() {
        // The unlocked check skips the lock once the instance exists.
        if (instance == null) {
            synchronized (OrderRepository.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // only the first to enter creates the object.
                if (instance == null) {
                    instance = new OrderRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Resolved on every call; the repository holds no API reference of its own, so any reuse is up
     * to RetrofitUtil.
     */
    private OrderApi api() {
        return RetrofitUtil.create(OrderApi.class);
    }

    public Observable<OrderListData> getOrderList(RequestParams params) {
        // RetrofitUtil.fieldMap turns the params into the map OrderApi sends field by field; a
        // null value in that map makes Retrofit reject the request.
        return api().getOrderList(RetrofitUtil.fieldMap(params));
    }

    public Observable<OrderListData> getUnServiceOrderList(RequestParams params) {
        return api().getUnServiceOrderList(RetrofitUtil.fieldMap(params));
    }

    public Observable<OrderListData> getMyOrderList(RequestParams params) {
        return api().getMyOrderList(RetrofitUtil.fieldMap(params));
    }

    public Observable<OrderBean> getOrderDetail(String orderId) {
        return api().getOrderDetail(orderId);
    }

    public Observable<String> startService(String orderId) {
        return api().startService(orderId);
    }

    /**
     * Posts to order/confirmPay, a path not named after the method.
     */
    public Observable<String> confirmCarPay(String orderId) {
        return api().confirmCarPay(orderId);
    }

    public Observable<String> recordReturnTime(String orderId) {
        return api().recordReturnTime(orderId);
    }

    public Observable<String> confirmMakeupFare(String orderId) {
        return api().confirmMakeupFare(orderId);
    }

    public Observable<String> confirmRefundFare(String orderId) {
        return api().confirmRefundFare(orderId);
    }

    public Observable<String> confirmSettlement(String orderId) {
        return api().confirmSettlement(orderId);
    }

    /**
     * Unlike the other order steps, cancelling takes params rather than a bare id.
     */
    public Observable<String> cancelOrder(RequestParams params) {
        return api().cancelOrder(RetrofitUtil.fieldMap(params));
    }

    public Observable<AliBarcodeBean> getAliBarcode(RequestParams params) {
        return api().getAliBarcode(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> checkAliResult(String orderId) {
        return api().checkAliResult(orderId);
    }

    public Observable<String> confirmTakeCar(RequestParams params) {
        return api().confirmTakeCar(RetrofitUtil.fieldMap(params));
    }

    /**
     * Reads order/returnFare; confirmReturnCar below posts to order/returnCar.
     */
    public Observable<ReturnOrderFare> getOrderFare(String orderId) {
        return api().getOrderFare(orderId);
    }

    public Observable<String> confirmReturnCar(RequestParams params) {
        return api().confirmReturnCar(RetrofitUtil.fieldMap(params));
    }

    public Observable<CheckCarInfoData> getCheckCarInfo(RequestParams params) {
        return api().getCheckCarInfo(RetrofitUtil.fieldMap(params));
    }

    public Observable<StaffListBean> getStaffList(RequestParams params) {
        return api().getStaffList(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> changeStaff(RequestParams params) {
        return api().changeStaff(RetrofitUtil.fieldMap(params));
    }

    /**
     * The list comes straight from the server with no wrapper bean.
     */
    public Observable<List<BrandModelBean>> getBrandModel(String orderId) {
        return api().getBrandModel(orderId);
    }

    public Observable<List<CarModelBean>> getCarList(RequestParams params) {
        return api().getCarList(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> confirmCarDeposit(String orderId) {
        return api().confirmCarDeposit(orderId);
    }

    public Observable<String> refundCarDeposit(String orderId) {
        return api().refundCarDeposit(orderId);
    }

    public Observable<String> payViolationDeposit(String orderId) {
        return api().payViolationDeposit(orderId);
    }

    public Observable<String> refundViolationDeposit(String orderId) {
        return api().refundViolationDeposit(orderId);
    }

    /**
     * Posts to deposit/finishFreeDeposit.
     */
    public Observable<String> finishDeposit(String orderId) {
        return api().finishDeposit(orderId);
    }

    public Observable<CanDeductDepositBean> getCanDeductDeposit(RequestParams params) {
        return api().getCanDeductDeposit(RetrofitUtil.fieldMap(params));
    }

    /**
     * Posts to deposit/applyDeduct, while deductDeposit below posts to deposit/deduct; they are
     * separate endpoints.
     */
    public Observable<String> deductCarDeposit(RequestParams params) {
        return api().deductCarDeposit(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> deductDeposit(RequestParams params) {
        return api().deductDeposit(RetrofitUtil.fieldMap(params));
    }

    public Observable<DepositDeductBeanData> getDeductList(RequestParams params) {
        return api().getDeductList(RetrofitUtil.fieldMap(params));
    }

    public Observable<DepositDetailBean> getDepositDetail(RequestParams params) {
        return api().getDepositDetail(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> completeDeposit(RequestParams params) {
        return api().completeDeposit(RetrofitUtil.fieldMap(params));
    }

    /**
     * Posts to econtract/orderContract and yields the task list bean, not a bare url.
     */
    public Observable<EcontractTaskListBean> getEcontractUrl(String orderId) {
        return api().getEcontractUrl(orderId);
    }

    public Observable<List<InsuranceBean>> getOrderInsuranceList(RequestParams params) {
        return api().getOrderInsuranceList(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> submitInsurance(RequestParams params) {
        return api().submitInsurance(RetrofitUtil.fieldMap(params));
    }
}
