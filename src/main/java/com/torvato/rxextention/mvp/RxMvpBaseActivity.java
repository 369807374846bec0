package com.torvato.rxextention.mvp;

import android.os.Bundle;

import com.torvato.mvp.MvpBaseActivity;

/**
 * Each callback pushes its code after the super call, so subscribers see an event only once the
 * framework step has finished.
 */
public abstract class RxMvpBaseActivity<P extends RxPresenter> extends MvpBaseActivity<P> {

    // Emits an event code for each lifecycle callback; 16 marks destruction.
    protected k.a.y.a<Integer> mLifecycleSubject = k.a.y.a.R();

    public k.a.y.a<Integer> getLifecycleSubject(){
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.b(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLifecycleSubject.b(16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLifecycleSubject.b(7);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.b(6);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.b(5);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifecycleSubject.b(8);
    }
}
