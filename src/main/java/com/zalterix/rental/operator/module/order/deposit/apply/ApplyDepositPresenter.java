package com.zalterix.rental.operator.module.order.deposit.apply;

import android.text.TextUtils;

import com.zalterix.rental.operator.data.entity.DeductPhotoBean;
import com.zalterix.rental.operator.event.CommonEvent;
import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import k.a.q;

import top.zibin.luban.Luban;

/**
 * Presenter for applying a deposit deduction. Every request carries depositType, so setDepositType
 * must be called before loading or applying, or the requests send the int default 0.
 */
public class ApplyDepositPresenter extends ApplyDepositBasePresenter{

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
        addDisposable(mModel.getCanDeductDeposit(rp)
                .J(getRetryFunction())
                .f(SchedulerUtils.applySchedulers())
                .E(bean -> mView.showCanDeductDeposit(bean),
                        getErrorConsumer())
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

        // Optional fields are added only when non-empty. An empty picUrl, as produced when there
        // are no photos, leaves the key out of the request entirely.
        if (!TextUtils.isEmpty(remark)) {
            rp.putParam("remark", remark);
        }
        if (!TextUtils.isEmpty(amount)) {
            rp.putParam("amount", amount);
        }

        if (!TextUtils.isEmpty(picUrl)) {
            rp.putParam("picUrl", picUrl);
        }

        addDisposable(mModel.deductCarDeposit(rp)
                .J(getRetryFunction())
                .f(SchedulerUtils.applySchedulers())
                .l(getShowLoadingConsumer(
                        false,
                        400L
                ))
                .h(getHideLoadingAction())
                .E(result -> {
                            mView.showShortToast("办理成功");
                            // On success a CommonEvent(1) is posted to RxBus before the activity
                            // finishes, so the screen closes only after the request succeeds.
                            RxBus.get().g(new CommonEvent(1));
                            mView.getActivityContext().finish();
                        },
                        getErrorConsumer())
        );
    }

    /**
     * Compresses each photo with Luban, uploads it, joins the returned URLs with commas, then
     * submits the application with that string.
     */
    public void uploadPicsAndApply(String orderId, String amount, ArrayList<DeductPhotoBean> photoBeans, String remark) {
        k.a.i_2.s(photoBeans)
                .z(k.a.x.a.c())
                .y(photoBean -> {
                    Luban.Builder builder = Luban.h(mView.getActivityContext().getApplicationContext());
                    builder.i(photoBean.getPath());
                    // Only the first element of the compression result is uploaded for each photo.
                    return builder.h().get(0);
                })
                .o(file -> mModel.uploadFile(file))
                .f(SchedulerUtils.applySchedulers())
                .L()
                .b(urls -> {
                    // Joining example: ["a", "b"] builds "a,b," and the trailing comma is then
                    // cut, giving "a,b".
                    StringBuilder sb = new StringBuilder();
                    for (String url : urls) {
                        sb.append(url).append(",");
                    }
                    // With no URLs this returns "", so the cut below never runs on an empty
                    // builder and applyDeposit omits picUrl.
                    if (sb.length() == 0) return "";
                    sb.replace(sb.length() - 1, sb.length(), "");
                    return sb.toString();
                })
                .a(new q<String>() {
                    @Override
                    public void d(k.a.s.b d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        applyDeposit(orderId, amount, s, remark);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getErrorConsumer();
                    }
                });
    }
}
