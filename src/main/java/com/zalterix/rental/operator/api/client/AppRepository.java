/*
 * Turns AppApi calls into Observables for screens, converting RequestParams to form maps on the
 * way. It also keeps the picked-city history as a JSON array under one SpUtils key. saveCity reads
 * that array, edits it and writes it back; getCities reads it when subscribed. A single instance
 * is made lazily and shared.
 */
package com.zalterix.rental.operator.api.client;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;
import com.torvato.utils.SpUtils;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBeanData;
import com.zalterix.rental.operator.module.data.bean.CityBean;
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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * System, store, car, order-creation, e-contract and upload calls (AppApi), plus the locally kept
 * history of picked cities. The Observables are not scheduled; callers choose the threads.
 */
public class AppRepository {

    /**
     * SpUtils key of the city history; changing it leaves the old history unread.
     */
    private static final String KEY_HISTORY_CITY = "AppRepository#KEY_HISTORY_CITY";
    /** How many picked cities the history keeps, latest first. */
    private static final int HISTORY_SIZE = 6;

    /**
     * volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile AppRepository instance;

    /**
     * Double-checked: the lock is taken only while instance is still null, and the second check
     * inside stops two threads from each making one.
     */
    public static AppRepository getInstance() {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Asked for on every call; this class keeps no service object of its own.
     */
    private AppApi api() {
        return RetrofitUtil.create(AppApi.class);
    }

    public Observable<UpdateBean> checkVersion(String curVersion) {
        return api().checkVersion(curVersion);
    }

    public Observable<List<CustomerServiceBean>> getCustomerServices() {
        return api().getCustomerServices();
    }

    public Observable<List<CommonProblemBean>> getCommonProblemList() {
        return api().getCommonProblemList();
    }

    /**
     * The agreements (title and page url).
     */
    public Observable<List<ProtocolBean>> getProtocols() {
        return api().getProtocols();
    }

    public Observable<SystemBean> getSysList() {
        return api().getSysList();
    }

    /**
     * Uploads one file; the result is its URL.
     */
    public Observable<String> uploadImg(MultipartBody.Part part) {
        return api().uploadImg(part);
    }

    public Observable<CityListBean> getOpenCityList() {
        return api().getOpenCityList();
    }

    /**
     * The picked cities, latest first (empty when none).
     */
    public Observable<List<CityBean>> getCities() {
        // fromCallable defers the read to subscription time and runs it on the subscribing thread,
        // so a later saveCity shows on the next subscribe.
        return Observable.fromCallable(this::readHistoryCities);
    }

    /**
     * Puts the city first in the history; an entry of the same city is moved, not repeated.
     */
    public synchronized void saveCity(CityBean city) {
        // Nameless cities are ignored, since the name is what entries are matched on.
        if (city == null || TextUtils.isEmpty(city.getName())) {
            return;
        }
        List<CityBean> cities = readHistoryCities();
        // Walks backwards so that removing an entry does not shift the next one under the index.
        // Every earlier entry with the same name goes, whatever its other fields.
        for (int i = cities.size() - 1; i >= 0; i--) {
            if (city.getName().equals(cities.get(i).getName())) {
                cities.remove(i);
            }
        }
        cities.add(0, city);
        // Trims from the oldest end. With 6 saved and a new name, the list reaches 7 and the last
        // is dropped; re-saving a kept name stays at 6.
        while (cities.size() > HISTORY_SIZE) {
            cities.remove(cities.size() - 1);
        }
        // The lock on this method covers read, edit and write, so two saves cannot lose each
        // other's change; getCities reads without it.
        SpUtils.putString(KEY_HISTORY_CITY, JSON.toJSONString(cities));
    }

    private List<CityBean> readHistoryCities() {
        // A missing key gives null, and a null parse also ends as an empty list, so callers never
        // get null.
        String json = SpUtils.getString(KEY_HISTORY_CITY, null);
        List<CityBean> cities = json == null ? null : JSON.parseArray(json, CityBean.class);
        return cities == null ? new ArrayList<>() : cities;
    }

    public Observable<List<StoreListBeanData>> getStoreList(RequestParams params) {
        // Every parameterised call goes through RetrofitUtil.fieldMap, which builds the form map
        // that AppApi's @FieldMap methods send.
        return api().getStoreList(RetrofitUtil.fieldMap(params));
    }

    public Observable<List<StoreBean>> searchStoreList(RequestParams params) {
        return api().searchStoreList(RetrofitUtil.fieldMap(params));
    }

    /**
     * The signed-in staff member's own store.
     */
    public Observable<StoreBean> getStoreInfo() {
        return api().getStoreInfo();
    }

    public Observable<List<BrandModelBean>> getBrandModels() {
        return api().getBrandModels();
    }

    public Observable<CarBrandModelBeanData> getCarList(RequestParams params) {
        return api().getCarList(RetrofitUtil.fieldMap(params));
    }

    public Observable<MiniProgramShareBean> getShareQrCode(RequestParams params) {
        return api().getShareQrCode(RetrofitUtil.fieldMap(params));
    }

    public Observable<OrderDetailFareBean> getFareDetail(RequestParams params) {
        return api().getFareDetail(RetrofitUtil.fieldMap(params));
    }

    public Observable<MiniProgramShareBean> submitOrder(RequestParams params) {
        return api().submitOrder(RetrofitUtil.fieldMap(params));
    }

    public Observable<ContractListData> getContractList(RequestParams params) {
        return api().getContractList(RetrofitUtil.fieldMap(params));
    }

    public Observable<List<TemplateBean>> getTemplateList(RequestParams params) {
        return api().getTemplateList(RetrofitUtil.fieldMap(params));
    }

    public Observable<OrderTemplateBean> fillTemplate(RequestParams params) {
        return api().fillTemplate(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> startOrderSign(RequestParams params) {
        return api().startOrderSign(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> startSign(RequestParams params) {
        return api().startSign(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> submitWithdraw(RequestParams params) {
        return api().submitWithdraw(RetrofitUtil.fieldMap(params));
    }
}
