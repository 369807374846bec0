/*
 * Activity base that pushes an integer code into a per-activity BehaviorSubject after each
 * lifecycle callback, so RxPresenter can react to those events.
 */
package com.torvato.rxextention.mvp;

import android.os.Bundle;

import com.torvato.mvp.MvpBaseActivity;

import io.reactivex.subjects.BehaviorSubject;

public abstract class RxMvpBaseActivity<P extends RxPresenter> extends MvpBaseActivity<P> {

    // Emits an event code for each lifecycle callback; 16 marks destruction.
    protected BehaviorSubject<Integer> mLifecycleSubject = BehaviorSubject.create();

    /**
     * A BehaviorSubject replays its latest item, so a subscriber joining after onResume receives 6
     * at once and then each later code.
     */
    public BehaviorSubject<Integer> getLifecycleSubject(){
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(2);
    }

    @Override
    protected void onDestroy() {
        // Emitted after super.onDestroy, so observers of 16 run once the parent's teardown has
        // finished.
        super.onDestroy();
        mLifecycleSubject.onNext(16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLifecycleSubject.onNext(7);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(6);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(5);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifecycleSubject.onNext(8);
    }
}
