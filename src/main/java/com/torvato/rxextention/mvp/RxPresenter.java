package com.torvato.rxextention.mvp;

import com.torvato.common.token.TokenInvalidHandler;
import com.torvato.mvp.MvpPresenter;
import com.torvato.net.RequestError;
import com.torvato.utils.NetworkErrorHandler;

import java.net.ConnectException;
import java.net.UnknownHostException;

import k.a.i_2;
import k.a.u.e;

public abstract class RxPresenter<V extends RxView,M> extends MvpPresenter<V,M> {

    protected k.a.s.a disposables;

    @Override
    public void detachView() {
        // Disposes all pending subscriptions so callbacks stop reaching the view after detach.
        if (disposables != null && !disposables.f()) {
            disposables.g();
        }
        disposables = null;
        super.detachView();
    }

    /**
     * Only valid between attachView and detachView. Outside that window disposables is null.
     */
    protected void addDisposables(k.a.s.b... disposable) {
        disposables.d(disposable);
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // A fresh container per attach, because the one from the previous detach is already
        // disposed.
        disposables = new k.a.s.a();
    }

    protected k.a.u.a hideLoadingAction() {
        return new k.a.u.a() {
            @Override
            public void run() {
                // view may be null here, and then nothing is hidden or shown.
                if (null != view)
                view.hideLoading();
            }
        };
    }

    protected k.a.u.c<k.a.s.b> showLoadingAction(final boolean cancelable,final long timeout){
        return new k.a.u.c<k.a.s.b>() {
            @Override
            public void a(k.a.s.b disposable) {
                if (null != view)
                view.showLoading(cancelable,timeout);
            }
        };
    }

    protected k.a.u.c<Throwable> errorAction() {
        return new k.a.u.c<Throwable>() {
            @Override
            public void a(Throwable throwable) {
                // Connection and host failures go to NetworkErrorHandler with no toast.
                if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                    NetworkErrorHandler.handle();
                    return;
                }

                if (throwable instanceof RequestError) {
                    RequestError requestError = (RequestError) throwable;
                    // The invalid-token handler needs an activity context. Without one, the error
                    // falls through to the toast.
                    if (TokenInvalidHandler.isTokenInvalid(requestError.getReturnCode())) {
                        if(null != view && view.getActivityContext() != null) {
                            TokenInvalidHandler.getInstance().tokenInvalidAction(view.getActivityContext(), requestError);
                            return;
                        }
                    }
                    if(null != view){
                        view.showShortToast(requestError.getMessage());
                    }
                }

                if (null != view){
                    view.showShortToast(throwable.getMessage());
                }
                throwable.printStackTrace();
            }
        };
    }

    protected i_2<Integer> destroyEvent() {
        return lifecycleEvent(16);
    }

    /**
     * Needs an attached view, since the subject comes from it. Only events equal to the given code
     * pass.
     */
    protected i_2<Integer> lifecycleEvent(final int event) {
        return view.getLifecycleSubject().n(new e<Integer>() {
            @Override
            public boolean a(Integer activityEvent) {
                return activityEvent.intValue() == event;
            }
        }).I(1L);
    }
}
