package com.zalterix.rental.client.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.torvato.rxextention.mvp.RxMvpBaseActivity;
import com.torvato.rxextention.mvp.RxPresenter;
import com.torvato.rxextention.mvp.RxView;
import com.torvato.utils.AppManager;
import com.zalterix.rental.client.widget.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base screen. onCreate runs, in order: presenter created and attached (super), content view set
 * from getContentViewId, views bound, setStatusBar, getIntentData(getIntent(), false), initUI,
 * initData. mPresenter is null for screens whose createPresenter returns null.
 */
public abstract class AppBaseActivity<P extends RxPresenter> extends RxMvpBaseActivity<P> implements RxView {

    /**
     * Taps closer together than this are dropped by isBtnBuffering.
     */
    private static final long BUTTON_BUFFER_MILLIS = 1000;

    private long lastButtonTime;
    private LoadingDialog loadingDialog;

    public abstract int getContentViewId();

    /**
     * Views are bound before this runs.
     */
    protected abstract void initUI(View rootView);

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        setStatusBar();
        getIntentData(getIntent(), false);
        initUI(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initData(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData(intent, true);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * The theme's status bar is kept unless a screen changes it here.
     */
    protected void setStatusBar() {
    }

    /**
     * Reads the screen's extras; called from onCreate with false and from onNewIntent with true.
     */
    protected void getIntentData(Intent intent, boolean isNewIntent) {
    }

    protected void addFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Click debounce: true while within a second of the last tap that got through, else records
     * this tap and returns false.
     */
    protected boolean isBtnBuffering() {
        long now = SystemClock.elapsedRealtime();
        if (lastButtonTime != 0 && now - lastButtonTime < BUTTON_BUFFER_MILLIS) {
            return true;
        }
        lastButtonTime = now;
        return false;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * An empty message shows nothing.
     */
    @Override
    public void showShortToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showShortToast(@StringRes int resId) {
        showShortToast(getString(resId));
    }

    @Override
    public void showLoading(boolean cancelable, long timeout) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(cancelable, timeout);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }
}
