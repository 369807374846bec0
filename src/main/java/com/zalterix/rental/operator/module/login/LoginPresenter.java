/*
 * Turns LoginActivity's requests into Rx calls on LoginModel: login, update check,
 * customer-service lookup and agreement list. Every subscription is added through addDisposable,
 * and all but login also stop at destroyEvent. Login failures are sorted into network errors, an
 * invalid token, one code that opens the service dialog, and plain toasts.
 */
package com.zalterix.rental.operator.module.login;

import com.zalterix.rental.operator.util.AppUpdater;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.common.token.TokenInvalidHandler;
import com.torvato.net.RequestError;
import com.torvato.utils.NetworkErrorHandler;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class LoginPresenter extends LoginBasePresenter {

    @Override
    protected LoginDataSource createModel() {
        return new LoginModel();
    }

    /**
     * Login
     */
    public void login(String username, String pwd) {
        // The loading indicator is shown on subscribe and hidden in doFinally, so it goes away on
        // success, on error or on disposal. Unlike the other requests, login has no
        // takeUntil(destroyEvent()).
        addDisposable(model.requestLogin(username, pwd)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(showLoadingAction(false, 0))
                .doFinally(hideLoadingAction())
                .subscribe(user -> view.onLoginSuccess(user),
                        throwable -> {
                            // Errors are handled in this order. A connection or DNS failure shows
                            // the network error. A RequestError with a token-invalid code runs the
                            // token handler if the view still has a context. Code 30013 asks the
                            // view for the service dialog with the server message. Anything else
                            // becomes a toast, and only those toast paths reach printStackTrace.
                            if (throwable instanceof ConnectException
                                    || throwable instanceof UnknownHostException) {
                                NetworkErrorHandler.showNetworkError();
                                return;
                            } else if (throwable instanceof RequestError) {
                                RequestError requestError = (RequestError) throwable;
                                if (TokenInvalidHandler.isTokenInvalid(requestError.getReturnCode()) && view.getActivityContext() != null) {
                                    TokenInvalidHandler.getInstance().tokenInvalidAction(view.getActivityContext(), requestError);
                                    return;
                                } else if (requestError.getReturnCode() == 30013){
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
                            throwable.printStackTrace();
                        }));
    }

    /**
     * check app version
     */
    public void checkAppVersion(String curVersion) {
        addDisposable(model.checkVersion(curVersion)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(updateBean -> {
                    // Prompts only when the server sets isNeed to 1. A null bean or any other
                    // value does nothing.
                    if (updateBean != null && updateBean.getIsNeed() == 1) {
                        new AppUpdater().showUpdateDialog(view.getActivityContext(), updateBean);
                    }
                }, errorAction()));
    }

    /**
     * content is the message from the failed login. It is passed through unchanged so the dialog
     * can show it with the contacts that were fetched.
     */
    public void loadCustomerService(String content) {
        addDisposable(model.getCustomerService()
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(list -> {
                    view.showCustomerService(list,content);
                }, errorAction()));
    }

    /**
     * The agreements for the first-start privacy notice.
     */
    public void loadProtocols() {
        addDisposable(model.getProtocols()
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(list -> view.showProtocolDialog(list), errorAction()));
    }
}
