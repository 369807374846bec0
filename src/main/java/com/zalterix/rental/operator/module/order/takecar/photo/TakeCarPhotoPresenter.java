package com.zalterix.rental.operator.module.order.takecar.photo;

import android.text.TextUtils;

import com.zalterix.rental.operator.data.entity.DeductPhotoBean;
import com.zalterix.rental.operator.event.CommonEvent;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.net.RequestParams;

import java.util.ArrayList;

import k.a.i_2;
import k.a.q;

import top.zibin.luban.f;

/**
 * Submits the take-car or return-car confirmation, optionally after uploading photos. The setters
 * must run before submitCarConfirm, because the return-car branch reads their values.
 */
public class TakeCarPhotoPresenter extends PhotoRemarkBasePresenter<PhotoRemarkView, PhotoRemarkDataSource> {

    private String vehicleId;
    private boolean addOption;
    private String amount;
    private String otherFee;
    private String orderCode;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAddOption(boolean addOption) {
        this.addOption = addOption;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    protected PhotoRemarkDataSource createModel() {
        return new PhotoRemarkModel();
    }

    /**
     * orderId is always sent. remark, paths, mileage and oil are sent only when non-empty, so an
     * empty photo string leaves picUrl out.
     */
    public void submitCarConfirm(String orderId, String paths, String remark) {

        RequestParams requestParams = new RequestParams.Builder()
                .putParam("orderId", orderId)
                .build();
        if (!TextUtils.isEmpty(remark)) {
            requestParams.putParam("remark", remark);
        }
        if (!TextUtils.isEmpty(paths)) {
            requestParams.putParam("picUrl", paths);
        }

        if (!TextUtils.isEmpty(mView.getMileage())) {
            requestParams.putParam("mileage", mView.getMileage());
        }
        if (!TextUtils.isEmpty(mView.getOil())) {
            requestParams.putParam("oil", mView.getOil());
        }

        i_2 observable;
        if (mView.isTakeCar()) {
            // Only null is skipped here; an empty vehicleId is still sent.
            if (vehicleId != null) {
                requestParams.putParam("vehicleId", vehicleId);
            }
            observable = mModel.confirmTakeCar(requestParams);
        } else {
            // orderCode and amount are sent even when null. addOption defaults to false, which
            // sends "reduce". An empty or null otherFee becomes "0".
            requestParams.putParam("orderCode", orderCode);
            requestParams.putParam("amount", amount);
            requestParams.putParam("option", addOption ? "add" : "reduce");
            requestParams.putParam("otherFee", TextUtils.isEmpty(otherFee) ? "0" : otherFee);
            observable = mModel.confirmReturnCar(requestParams);
        }

        addSubscription(observable
                .J(bindToLifecycle())
                .f(SchedulerUtils.applySchedulers())
                .l(showLoading(false, 400))
                .h(hideLoading())
                .E(result -> {
                    mView.showShortToast("办理成功");
                    com.hwangjr.rxbus.b.a().g(new CommonEvent(1));
                    mView.getActivityContext().finish();
                }, handleError()));


    }

    /**
     * Each bean's local path is handled one by one. The resulting strings are joined with commas
     * and passed to submitCarConfirm as paths.
     */
    public void uploadPhotos(String orderId, ArrayList<DeductPhotoBean> uploadPhotoList, String remark) {

        i_2.s(uploadPhotoList)
                .z(k.a.x.a.c())
                .y(bean -> {
                    f.a mBuilder = f.h(mView.getActivityContext().getApplicationContext());
                    mBuilder.i(bean.getPath());
                    // Only the first result of the builder is used for each photo.
                    return mBuilder.h().get(0);
                })
                .o(file -> mModel.uploadImage(file))
                .f(SchedulerUtils.applySchedulers())
                .L().b(strings -> {
            StringBuilder sb = new StringBuilder();
            for (String s : strings) {
                sb.append(s);
                sb.append(",");
            }

            // An empty list gives "", which submitCarConfirm treats as no photos. Otherwise the
            // trailing comma is cut: ["a", "b"] builds "a,b," and returns "a,b".
            if (sb.length() == 0) {
                return "";
            }
            sb.replace(sb.length() - 1, sb.length(), "");
            return sb.toString();
        }).a(new q<String>() {
            @Override
            public void d(k.a.s.b d) {

            }

            @Override
            public void onSuccess(String s) {
                submitCarConfirm(orderId, s, remark);
            }

            @Override
            public void onError(Throwable e) {
                handleError();
            }
        });


    }
}
