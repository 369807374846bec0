/*
 * Submits a deposit deduction request for an order, optionally with photos. uploadPicsAndApply
 * compresses each photo with Luban, uploads it through the model and joins the returned URLs with
 * commas. It then hands that string to applyDeposit, which posts the request and closes the screen
 * on success. loadCanDeductDeposit fetches the deductible amount for the view. Both requests send
 * depositType, so setDepositType must be called before either one.
 */
package com.zalterix.rental.operator.module.order.deposit.apply;

import android.text.TextUtils;

import com.zalterix.rental.operator.data.entity.DeductPhotoBean;
import com.zalterix.rental.operator.event.CommonEvent;
import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import io.reactivex.SingleObserver;

import top.zibin.luban.Luban;

public class ApplyDepositPresenter extends ApplyDepositBasePresenter{

    /**
     * Sent with every request, and stays 0 until setDepositType is called.
     */
    private int depositType;

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    @Override
    protected ApplyDeductModel createModel() {
        return new ApplyDeductModelImpl();
    }

    /**
     * 加载可扣除的押金
     *
     * @param orderId 订单id
     */
    public void loadCanDeductDeposit(String orderId) {
        RequestParams rp = new RequestParams.Builder()
                .putParam("orderId", orderId)
                .putParam("depositType", depositType)
                .build();
        // takeUntil ends the stream when destroyEvent emits, so a reply that arrives after the
        // screen is gone never reaches the view.
        addDisposable(model.getCanDeductDeposit(rp)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(bean -> view.showCanDeductDeposit(bean),
                        errorAction())
        );
    }

    /**
     * 申请扣除押金请求
     * @param orderId 订单id
     * @param amount 申请数额
     * @param picUrl 图片url
     * @param remark 原因
     */
    public void applyDeposit(String orderId, String amount, String picUrl, String remark) {
        RequestParams rp = new RequestParams.Builder()
                .putParam("orderId", orderId)
                .putParam("depositType", depositType)
                .build();

        // Optional fields are added only when non-empty. An empty picUrl, which is what an upload
        // of zero photos produces, leaves picUrl out of the request entirely.
        if (!TextUtils.isEmpty(remark)) {
            rp.putParam("remark", remark);
        }
        if (!TextUtils.isEmpty(amount)) {
            rp.putParam("amount", amount);
        }

        if (!TextUtils.isEmpty(picUrl)) {
            rp.putParam("picUrl", picUrl);
        }

        // The loading indicator is shown on subscribe and hidden in doFinally, which runs on
        // success, on error or on disposal by takeUntil.
        addDisposable(model.deductCarDeposit(rp)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(showLoadingAction(
                        false,
                        400L
                ))
                .doFinally(hideLoadingAction())
                .subscribe(result -> {
                            view.showShortToast("办理成功");
                            // On success CLOSE_ACTIVITY is posted to RxBus before the activity
                            // finishes, so the screen closes only after the request succeeds.
                            RxBus.get().post(new CommonEvent(CommonEvent.CLOSE_ACTIVITY));
                            view.getActivityContext().finish();
                        },
                        errorAction())
        );
    }

    public void uploadPicsAndApply(String orderId, String amount, ArrayList<DeductPhotoBean> photoBeans, String remark) {
        // Compression runs on a new thread because Luban's get() is synchronous.
        // builder.get().get(0) takes the single output file for the one path loaded.
        io.reactivex.Observable.fromIterable(photoBeans)
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(photoBean -> {
                    Luban.Builder builder = Luban.with(view.getActivityContext().getApplicationContext());
                    builder.load(photoBean.getPath());
                    return builder.get().get(0);
                })
                .flatMap(file -> model.uploadFile(file))
                .compose(SchedulerUtils.applySchedulers())
                .toList()
                .map(urls -> {
                    // For URLs [a, b] the loop builds "a,b," and the replace strips the final
                    // comma to give "a,b". An empty list returns "" before the replace, which
                    // would otherwise be given the index -1.
                    StringBuilder sb = new StringBuilder();
                    for (String url : urls) {
                        sb.append(url).append(",");
                    }
                    if (sb.length() == 0) return "";
                    sb.replace(sb.length() - 1, sb.length(), "");
                    return sb.toString();
                })
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registering the Single's disposable through addDisposable puts the
                        // upload chain under the presenter's disposal along with its other
                        // requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The upload chain ends here, and applyDeposit starts a second request
                        // with its own loading indicator.
                        applyDeposit(orderId, amount, s, remark);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // errorAction().accept declares Exception, which onError cannot throw, so
                        // it is caught here.
                        try { errorAction().accept(e); } catch (Exception ignored) { }
                    }
                });
    }
}
