/*
 * Presenter base that ties RxJava work to the attached view. attachView creates a
 * CompositeDisposable, subscriptions are added through addDisposable, and detachView disposes them
 * all before detaching. The helper factories supply ready-made callbacks for showing and hiding
 * loading, for routing errors, and lifecycle observables read from the view's subject.
 */
package com.torvato.rxextention.mvp;

import com.torvato.common.token.TokenInvalidHandler;
import com.torvato.mvp.MvpPresenter;
import com.torvato.net.RequestError;
import com.torvato.utils.NetworkErrorHandler;

import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public abstract class RxPresenter<V extends RxView,M> extends MvpPresenter<V,M> {

    /**
     * Null before attachView and after detachView, so addDisposable only works while a view is
     * attached.
     */
    protected CompositeDisposable disposables;

    @Override
    public void detachView() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        // Cleared so a later attachView starts with a fresh container, since a disposed
        // CompositeDisposable disposes anything added to it.
        disposables = null;
        super.detachView();
    }

    protected void addDisposable(Disposable... disposable) {
        disposables.addAll(disposable);
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        disposables = new CompositeDisposable();
    }

    protected Action hideLoadingAction() {
        return new Action() {
            @Override
            public void run() {
                if (null != view)
                view.hideLoading();
            }
        };
    }

    /**
     * The cancelable flag and timeout are captured when the consumer is built and passed to
     * showLoading on each subscription; nothing happens when no view is attached.
     */
    protected Consumer<Disposable> showLoadingAction(final boolean cancelable,final long timeout){
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                if (null != view)
                view.showLoading(cancelable,timeout);
            }
        };
    }

    protected Consumer<Throwable> errorAction() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Connection and host failures go to NetworkErrorHandler instead of the view's toast.
                if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                    NetworkErrorHandler.showNetworkError();
                    return;
                }

                if (throwable instanceof RequestError) {
                    RequestError requestError = (RequestError) throwable;
                    // When the code marks an invalid token but no view or context is available,
                    // control falls through to the toast below.
                    if (TokenInvalidHandler.isTokenInvalid(requestError.getReturnCode())) {
                        if(null != view && view.getActivityContext() != null) {
                            TokenInvalidHandler.getInstance().tokenInvalidAction(view.getActivityContext(), requestError);
                            return;
                        }
                    }
                    if(null != view){
                        view.showShortToast(requestError.getMessage());
                    }
                    return;
                }

                if (null != view){
                    view.showShortToast(throwable.getMessage());
                }
                // Only unrecognised errors reach this stack trace; network failures and
                // RequestError cases return earlier.
                throwable.printStackTrace();
            }
        };
    }

    protected Observable<Integer> destroyEvent() {
        return lifecycleEvent(16);
    }

    protected Observable<Integer> lifecycleEvent(final int event) {
        // Needs an attached view. take(1) completes after the first match, and because the subject
        // is a BehaviorSubject, a latest code that already matches is delivered at once on
        // subscription.
        return view.getLifecycleSubject().filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer activityEvent) {
                return activityEvent.intValue() == event;
            }
        }).take(1L);
    }
}
