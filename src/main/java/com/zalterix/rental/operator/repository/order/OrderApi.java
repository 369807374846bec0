/*
 * Declares the server endpoints Retrofit turns into requests: order lists and detail, order steps
 * such as starting service, taking and returning the car, fares and settlement, staff changes, car
 * choices, deposit handling, the order's contract and insurance. A method taking one orderId sends
 * only that field; a method taking a map sends each entry as its own form field. Each call yields
 * an Observable of the parsed response type.
 */
package com.zalterix.rental.operator.repository.order;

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
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Remote calls of OrderRepository (orders, deposits, the order's contract and insurance),
 * relative to URL.HOST + URL.RENTAL; all are form-encoded POSTs.
 */
public interface OrderApi {

    /**
     * The three list calls share the OrderListData response and differ only in path; any filters
     * travel in the map the caller builds.
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<OrderListData> getOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/unservicedList")
    Observable<OrderListData> getUnServiceOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/myList")
    Observable<OrderListData> getMyOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/detail")
    Observable<OrderBean> getOrderDetail(@Field("orderId") String orderId);

    /**
     * Each of these single-id steps returns the body as a String, with no typed result.
     */
    @FormUrlEncoded
    @POST("order/startService")
    Observable<String> startService(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/confirmPay")
    Observable<String> confirmCarPay(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/recordReturnTime")
    Observable<String> recordReturnTime(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/confirmMakeupFare")
    Observable<String> confirmMakeupFare(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/confirmRefundFare")
    Observable<String> confirmRefundFare(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/confirmSettlement")
    Observable<String> confirmSettlement(@Field("orderId") String orderId);

    /**
     * Cancelling takes a map, so fields beyond the id can be sent; Retrofit rejects a null map or
     * a null value in it with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<String> cancelOrder(@FieldMap Map<String, String> params);

    /**
     * The barcode call returns AliBarcodeBean; checkAliResult below asks about the result with
     * only the order id.
     */
    @FormUrlEncoded
    @POST("order/aliBarcode")
    Observable<AliBarcodeBean> getAliBarcode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/aliResult")
    Observable<String> checkAliResult(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/takeCar")
    Observable<String> confirmTakeCar(@FieldMap Map<String, String> params);

    /**
     * The fare is read by id from order/returnFare, while returning the car posts a map to
     * order/returnCar.
     */
    @FormUrlEncoded
    @POST("order/returnFare")
    Observable<ReturnOrderFare> getOrderFare(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/returnCar")
    Observable<String> confirmReturnCar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/checkCarInfo")
    Observable<CheckCarInfoData> getCheckCarInfo(@FieldMap Map<String, String> params);

    /**
     * Listing and changing staff both take maps.
     */
    @FormUrlEncoded
    @POST("order/staffList")
    Observable<StaffListBean> getStaffList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/changeStaff")
    Observable<String> changeStaff(@FieldMap Map<String, String> params);

    /**
     * Brand models are looked up by order id and vehicles by map; both return plain lists rather
     * than a wrapper bean.
     */
    @FormUrlEncoded
    @POST("order/brandModels")
    Observable<List<BrandModelBean>> getBrandModel(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("order/vehicles")
    Observable<List<CarModelBean>> getCarList(@FieldMap Map<String, String> params);

    /**
     * The deposit calls live under deposit/, not order/; these first five change a deposit by
     * order id alone.
     */
    @FormUrlEncoded
    @POST("deposit/confirmCarDeposit")
    Observable<String> confirmCarDeposit(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("deposit/refundCarDeposit")
    Observable<String> refundCarDeposit(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("deposit/payViolationDeposit")
    Observable<String> payViolationDeposit(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("deposit/refundViolationDeposit")
    Observable<String> refundViolationDeposit(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("deposit/finishFreeDeposit")
    Observable<String> finishDeposit(@Field("orderId") String orderId);

    /**
     * The remaining deposit calls take maps: what can be deducted, applying or making a deduction,
     * the deduction list, the detail and completion.
     */
    @FormUrlEncoded
    @POST("deposit/canDeduct")
    Observable<CanDeductDepositBean> getCanDeductDeposit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deposit/applyDeduct")
    Observable<String> deductCarDeposit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deposit/deduct")
    Observable<String> deductDeposit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deposit/deductList")
    Observable<DepositDeductBeanData> getDeductList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deposit/detail")
    Observable<DepositDetailBean> getDepositDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deposit/complete")
    Observable<String> completeDeposit(@FieldMap Map<String, String> params);

    /**
     * Returns an EcontractTaskListBean rather than a String.
     */
    @FormUrlEncoded
    @POST("econtract/orderContract")
    Observable<EcontractTaskListBean> getEcontractUrl(@Field("orderId") String orderId);

    /**
     * Listing and submitting insurance both sit under insurance/ and take maps.
     */
    @FormUrlEncoded
    @POST("insurance/list")
    Observable<List<InsuranceBean>> getOrderInsuranceList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("insurance/submit")
    Observable<String> submitInsurance(@FieldMap Map<String, String> params);
}
