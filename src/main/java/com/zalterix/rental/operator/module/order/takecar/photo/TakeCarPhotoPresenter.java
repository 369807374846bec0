/*
 * Submits the take-car or return-car confirmation for an order, optionally after uploading photos.
 * uploadPhotos compresses each photo with Luban, uploads it through the model, joins the returned
 * strings with commas and passes them to submitCarConfirm. submitCarConfirm builds the request
 * from its arguments, the view's mileage and oil readings and, for a return, the fee fields stored
 * by the setters. The view's isTakeCar decides whether the model's take-car or return-car call is
 * made. The fee, option and order-code setters matter only on the return path, the only place
 * their fields are read.
 */
package com.zalterix.rental.operator.module.order.takecar.photo;

import android.text.TextUtils;

import com.zalterix.rental.operator.data.entity.DeductPhotoBean;
import com.zalterix.rental.operator.event.CommonEvent;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.net.RequestParams;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;

import top.zibin.luban.Luban;

public class TakeCarPhotoPresenter extends PhotoRemarkBasePresenter<PhotoRemarkView, PhotoRemarkDataSource> {

    private String vehicleId;
    /**
     * Chooses the option parameter on return: true is sent as "add", false as "reduce".
     */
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
     * A blank remark, paths, mileage or oil is left out of the request rather than sent empty, so
     * the server sees only the values actually present.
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

        if (!TextUtils.isEmpty(view.getMileage())) {
            requestParams.putParam("mileage", view.getMileage());
        }
        if (!TextUtils.isEmpty(view.getOil())) {
            requestParams.putParam("oil", view.getOil());
        }

        Observable observable;
        if (view.isTakeCar()) {
            // On the take-car path vehicleId is added only when it has been set to a non-null
            // value.
            if (vehicleId != null) {
                requestParams.putParam("vehicleId", vehicleId);
            }
            observable = model.confirmTakeCar(requestParams);
        } else {
            // On the return path orderCode and amount are put as they were last set, and a blank
            // otherFee is sent as "0".
            requestParams.putParam("orderCode", orderCode);
            requestParams.putParam("amount", amount);
            requestParams.putParam("option", addOption ? "add" : "reduce");
            requestParams.putParam("otherFee", TextUtils.isEmpty(otherFee) ? "0" : otherFee);
            observable = model.confirmReturnCar(requestParams);
        }

        // takeUntil(destroyEvent()) ends the request when the screen is destroyed, and doFinally
        // hides the loading indicator after success, error or that early end alike.
        addDisposable(observable
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(showLoadingAction(false, 400))
                .doFinally(hideLoadingAction())
                .subscribe(result -> {
                    view.showShortToast("办理成功");
                    // On success a CLOSE_ACTIVITY event is posted to any RxBus subscribers, and
                    // then this screen finishes.
                    com.hwangjr.rxbus.RxBus.get().post(new CommonEvent(CommonEvent.CLOSE_ACTIVITY));
                    view.getActivityContext().finish();
                }, errorAction()));


    }

    public void uploadPhotos(String orderId, ArrayList<DeductPhotoBean> uploadPhotoList, String remark) {

        Observable.fromIterable(uploadPhotoList)
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(bean -> {
                    Luban.Builder builder = Luban.with(view.getActivityContext().getApplicationContext());
                    builder.load(bean.getPath());
                    return builder.get().get(0);
                })
                .flatMap(file -> model.uploadImage(file))
                .compose(SchedulerUtils.applySchedulers())
                .toList().map(strings -> {
            // For results ["a","b"] the loop builds "a,b," and the trailing comma is then cut to
            // give "a,b"; an empty list yields "", and the submit still runs without a picUrl.
            StringBuilder sb = new StringBuilder();
            for (String s : strings) {
                sb.append(s);
                sb.append(",");
            }

            if (sb.length() == 0) {
                return "";
            }
            sb.replace(sb.length() - 1, sb.length(), "");
            return sb.toString();
        }).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Registered so the whole upload chain is disposed along with the presenter's
                // other subscriptions.
                addDisposable(d);
            }

            @Override
            public void onSuccess(String s) {
                submitCarConfirm(orderId, s, remark);
            }

            @Override
            public void onError(Throwable e) {
                // A failed compression or upload goes to the shared errorAction and no submit
                // follows; an exception thrown by errorAction itself is swallowed.
                try { errorAction().accept(e); } catch (Exception ignored) { }
            }
        });


    }
}
