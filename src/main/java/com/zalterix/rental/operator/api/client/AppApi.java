/*
 * Declares the Retrofit endpoints behind AppRepository; each method names one server path, and its
 * Observable emits the typed result of that request. Map parameters come from
 * RetrofitUtil.fieldMap, and the upload sends one multipart part.
 */
package com.zalterix.rental.operator.api.client;

import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBeanData;
import com.zalterix.rental.operator.module.data.bean.CityListBean;
import com.zalterix.rental.operator.module.data.bean.CommonProblemBean;
import com.zalterix.rental.operator.module.data.bean.ContractListData;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.zalterix.rental.operator.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.operator.module.data.bean.OrderTemplateBean;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.zalterix.rental.operator.module.data.bean.TemplateBean;
import com.zalterix.rental.operator.module.data.bean.UpdateBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Remote calls of AppRepository, relative to URL.HOST + URL.RENTAL. Calls with parameters are
 * form-encoded POSTs, calls without are GETs.
 */
public interface AppApi {

    /**
     * The one call that takes a single named field instead of a map: the current version string is
     * sent as version.
     */
    @FormUrlEncoded
    @POST("system/checkVersion")
    Observable<UpdateBean> checkVersion(@Field("version") String version);

    @GET("system/customerServices")
    Observable<List<CustomerServiceBean>> getCustomerServices();

    @GET("system/commonProblems")
    Observable<List<CommonProblemBean>> getCommonProblemList();

    @GET("system/protocols")
    Observable<List<ProtocolBean>> getProtocols();

    @GET("system/config")
    Observable<SystemBean> getSysList();

    @Multipart
    @POST("file/upload")
    Observable<String> uploadImg(@Part MultipartBody.Part part);

    @GET("area/openCities")
    Observable<CityListBean> getOpenCityList();

    @FormUrlEncoded
    @POST("store/list")
    Observable<List<StoreListBeanData>> getStoreList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("store/search")
    Observable<List<StoreBean>> searchStoreList(@FieldMap Map<String, String> params);

    /**
     * Takes no id; which store comes back depends on the session the request carries.
     */
    @GET("store/mine")
    Observable<StoreBean> getStoreInfo();

    @GET("car/brandModels")
    Observable<List<BrandModelBean>> getBrandModels();

    /**
     * Answers with one CarBrandModelBeanData for the given filter fields, unlike the list results
     * of the store calls.
     */
    @FormUrlEncoded
    @POST("car/brandModelList")
    Observable<CarBrandModelBeanData> getCarList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("car/shareQrCode")
    Observable<MiniProgramShareBean> getShareQrCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/fareDetail")
    Observable<OrderDetailFareBean> getFareDetail(@FieldMap Map<String, String> params);

    /**
     * The answer is read as the same bean type that getShareQrCode uses.
     */
    @FormUrlEncoded
    @POST("order/submit")
    Observable<MiniProgramShareBean> submitOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("econtract/list")
    Observable<ContractListData> getContractList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("econtract/templates")
    Observable<List<TemplateBean>> getTemplateList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("econtract/fillTemplate")
    Observable<OrderTemplateBean> fillTemplate(@FieldMap Map<String, String> params);

    /**
     * This and startSign both answer with a plain String; they differ only in path,
     * initiateForOrder versus initiate.
     */
    @FormUrlEncoded
    @POST("econtract/initiateForOrder")
    Observable<String> startOrderSign(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("econtract/initiate")
    Observable<String> startSign(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("econtract/withdraw")
    Observable<String> submitWithdraw(@FieldMap Map<String, String> params);
}
