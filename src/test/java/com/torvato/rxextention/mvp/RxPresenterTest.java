/*
 * Drives an RxPresenter through a FakeView that records toasts and exposes its lifecycle as a
 * BehaviorSubject the test pushes events into. One test checks that a destroy event ends takeUntil
 * streams and that detachView disposes the registered subscriptions. The other checks that a
 * RequestError passed to errorAction reaches the view as a single toast.
 */
package com.torvato.rxextention.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torvato.net.RequestError;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RxPresenter: subscriptions end with the view, and a server error reaches the view once. */
@RunWith(RobolectricTestRunner.class)
public class RxPresenterTest {

    static class FakeView implements RxView {
        final List<String> toasts = new ArrayList<>();
        /**
         * The presenter reads lifecycle events from this subject through getLifecycleSubject.
         */
        final BehaviorSubject<Integer> lifecycle = BehaviorSubject.create();

        @Override public Activity getActivityContext() { return null; }
        @Override public void showShortToast(String msg) { toasts.add(msg); }
        @Override public void showLoading(boolean cancelable, long timeout) { }
        @Override public void hideLoading() { }
        @Override public BehaviorSubject<Integer> getLifecycleSubject() { return lifecycle; }
    }

    static class Presenter extends RxPresenter<FakeView, Object> {
        /**
         * A null model is enough, since neither test uses it.
         */
        @Override protected Object createModel() { return null; }
    }

    @Test
    public void subscriptionsAreDisposedOnDetachAndDestroyEndsStreams() throws Exception {
        Presenter presenter = new Presenter();
        FakeView view = new FakeView();
        presenter.attachView(view);
        PublishSubject<String> source = PublishSubject.create();
        List<String> seen = new ArrayList<>();
        Disposable untilDestroy = source.takeUntil(presenter.destroyEvent()).subscribe(seen::add);
        Disposable held = source.subscribe(seen::add);
        presenter.addDisposable(held);

        source.onNext("a");
        // The value 16 is the lifecycle event this test treats as destroy; once it arrives, the
        // takeUntil subscription must already be disposed.
        view.lifecycle.onNext(16);
        assertTrue(untilDestroy.isDisposed());
        // The held subscription ends only here, through addDisposable, and not on the destroy
        // event.
        presenter.detachView();
        assertTrue(held.isDisposed());
        source.onNext("b");
        // "a" reached both subscribers, and "b" reached neither.
        assertEquals(List.of("a", "a"), seen);
    }

    @Test
    public void aServerErrorIsToastedOnce() throws Exception {
        Presenter presenter = new Presenter();
        FakeView view = new FakeView();
        presenter.attachView(view);

        // errorAction is a Consumer of Throwable; the test expects the error's message to be shown
        // once as a toast.
        presenter.errorAction().accept(new RequestError(10003, "订单已取消"));

        assertEquals(List.of("订单已取消"), view.toasts);
    }
}
