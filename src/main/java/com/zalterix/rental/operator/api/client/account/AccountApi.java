package com.zalterix.rental.operator.api.client.account;

import com.zalterix.rental.operator.module.data.bean.MessageCenterListBean;
import com.zalterix.rental.operator.module.data.bean.OrderPromotionBean;
import com.zalterix.rental.operator.module.data.bean.PromoteInfoBean;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.zalterix.rental.operator.module.data.bean.UserPromotionBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Remote calls of AccountManager (account, the staff member's promotion and messages), relative
 * to URL.HOST + URL.RENTAL. Calls with parameters are form-encoded POSTs, calls without are GETs
 * (logout, a change of state, is a POST).
 */
public interface AccountApi {

    @FormUrlEncoded
    @POST("account/login")
    Observable<UserBean> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/sendSmsCode")
    Observable<String> sendSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/bindMobile")
    Observable<UserBean> bindMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/forgetPwd/sendCode")
    Observable<String> requestAuthCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/forgetPwd/verify")
    Observable<String> verifyAuthCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("account/forgetPwd/reset")
    Observable<String> updatePassword(@FieldMap Map<String, String> params);

    /**
     * The token is passed here because the session is cleared before the request goes out.
     */
    @POST("account/logout")
    Observable<String> logout(@Header("user_token") String token);

    @GET("promotion/info")
    Observable<PromoteInfoBean> getPromoteInfo();

    /**
     * The staff member's promotion QR code, a Base64 image.
     */
    @GET("promotion/barcode")
    Observable<String> getPromoteBarcode();

    @FormUrlEncoded
    @POST("promotion/orders")
    Observable<List<OrderPromotionBean>> getUserPromoteOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("promotion/users")
    Observable<List<UserPromotionBean>> fetchUserPromotion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/list")
    Observable<MessageCenterListBean> getMessageList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("message/view")
    Observable<String> viewMessage(@Field("messageId") String messageId);

    /**
     * "true" when there is an unread message, else "false".
     */
    @GET("message/unread")
    Observable<String> getUnreadMessage();
}
