/*
 * Runs the SMS-code, countdown and bind requests for BindMobileActivity. A successful code request
 * starts a 60-step countdown that feeds showCountdown. The bind request shows a loading indicator
 * and sorts its failures by type. Every subscription goes through addDisposable, and the code and
 * countdown streams also end at destroyEvent.
 */
package com.zalterix.rental.operator.module.login.bind;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.common.token.TokenInvalidHandler;
import com.torvato.net.RequestError;
import com.torvato.utils.NetworkErrorHandler;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class BindMobilePresenter extends BindMobileBasePresenter {
    @Override
    protected BindMobileDataSource createModel() {
        return new BindMobileModel();
    }

    public void sendSmsCode(String mobile) {
        addDisposable(model.requestSmsCode(mobile)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(result -> {
                    // The countdown starts only on success. On failure errorAction handles the
                    // error, no countdown runs, and the code button stays enabled.
                    NetworkErrorHandler.showToast(view.getActivityContext().getString(R.string.success_authCode));
                    startCountdown(60);
                }, errorAction()));
    }

    /**
     * @param countdownNum 倒数计时时间
     */
    private void startCountdown(final int countdownNum) {
        // interval fires at once and ticks 0, 1, 2 and so on, and take plus the map turn that into
        // n, n-1, … down to 0. With 60, the view gets 61 values from 60 down to 0, the last about
        // 60 seconds in, and that final 0 enables the code button again.
        addDisposable(io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownNum + 1)//由于是从0开始的，所以数量+1
                .map(aLong -> countdownNum - aLong)//计时效果
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(aLong -> view.showCountdown((int) aLong.longValue()), errorAction())); // 修改UI
    }

    /**
     * 绑定
     */
    public  void bindMobile(String mobile, String code,UserBean userBean) {
        // The user returned on success is ignored; success only calls onBindSuccess. Failures
        // follow the same order as login, except that the service-dialog code is 30002.
        addDisposable(model.requestBind(mobile, code,userBean)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(showLoadingAction(false, 0))
                .doFinally(hideLoadingAction())
                .subscribe(user -> view.onBindSuccess(), new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof ConnectException
                                || throwable instanceof UnknownHostException) {
                            NetworkErrorHandler.showNetworkError();
                            return;
                        } else if (throwable instanceof RequestError) {
                            RequestError requestError = (RequestError) throwable;
                            if (TokenInvalidHandler.isTokenInvalid(requestError.getReturnCode()) && view.getActivityContext() != null) {
                                TokenInvalidHandler.getInstance().tokenInvalidAction(view.getActivityContext(), requestError);
                                return;
                            } else if (requestError.getReturnCode() == 30002){
                                view.showServiceDialog(requestError.getMessage());
                                return;
                            }else {
                                if (view != null) {
                                    view.showShortToast(throwable.getMessage());
                                }
                            }
                        } else {
                            if (view != null) {
                                view.showShortToast(throwable.getMessage());
                            }
                        }
                        // Reached only from the toast paths; the network, token and service-dialog
                        // branches return before it.
                        throwable.printStackTrace();
                    }
                }));
    }
}
