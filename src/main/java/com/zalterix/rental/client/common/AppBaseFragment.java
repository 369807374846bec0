/*
 * Base fragment for screens that talk to a presenter through RxView. It creates and attaches the
 * presenter, forwards onStart and onStop to it, and detaches it on destroy. It binds views with
 * ButterKnife for the fragment's whole life. It publishes each lifecycle step as an integer code
 * on a BehaviorSubject. Toasts and a lazily created loading dialog go through the host activity
 * and are skipped when the fragment has none.
 */
package com.zalterix.rental.client.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torvato.rxextention.mvp.RxPresenter;
import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.client.widget.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Base fragment. onCreate: presenter created and attached, then getArgumentsData(getArguments());
 * onCreateView: layout from getContentViewId inflated and bound; onViewCreated: initUI, then
 * initData. Lifecycle events go to getLifecycleSubject with the activity's codes (16 on destroy).
 * mPresenter is null when createPresenter returns null.
 */
public abstract class AppBaseFragment<P extends RxPresenter> extends Fragment implements RxView {

    /**
     * Set once in onCreate and never cleared, so after onDestroy it still refers to the detached
     * presenter.
     */
    protected P mPresenter;

    /**
     * A BehaviorSubject replays its latest code to each new subscriber, so one subscribing after
     * onResume receives 6 at once.
     */
    private final BehaviorSubject<Integer> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    protected abstract int getContentViewId();

    protected abstract P createPresenter();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Views are bound before this runs.
     */
    protected void initUI(View rootView) {
    }

    /**
     * Reads the fragment's arguments; the presenter exists already.
     */
    protected void getArgumentsData(Bundle arguments) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        getArgumentsData(getArguments());
        // Emitted after getArgumentsData, so code 2 only goes out once all of onCreate's setup has
        // run.
        lifecycleSubject.onNext(2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        // The Unbinder is kept so onDestroy can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            // The presenter hears onStart before code 5 is emitted; onStop likewise reaches it
            // before 8.
            mPresenter.onStart();
        }
        lifecycleSubject.onNext(5);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(6);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(7);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        lifecycleSubject.onNext(8);
    }

    /**
     * Views stay bound until here, so presenter callbacks never meet unbound fields.
     */
    @Override
    public void onDestroy() {
        // Any showing loading dialog is closed first, before the presenter is detached or views
        // are unbound.
        hideLoading();
        super.onDestroy();
        if (mPresenter != null) {
            // Order here: presenter detached, then code 16 emitted, then views unbound last.
            mPresenter.detachView();
        }
        lifecycleSubject.onNext(16);
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a repeated onDestroy finds null and does not unbind again.
            unbinder = null;
        }
    }

    @Override
    public BehaviorSubject<Integer> getLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public Activity getActivityContext() {
        // Null before the fragment is attached or after it is detached, which is why
        // showShortToast and showLoading check it.
        return getActivity();
    }

    /**
     * An empty message, or a fragment no longer attached, shows nothing.
     */
    @Override
    public void showShortToast(String msg) {
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(boolean cancelable, long timeout) {
        // With no attached activity there is no context for the dialog, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            // Created once, on the activity present at the first call, and reused afterwards.
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show(cancelable, timeout);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Does nothing when showLoading never created the dialog.
            loadingDialog.hide();
        }
    }
}
