/*
 * Supplies the app-wide reaction to request errors that mean the session is no longer valid.
 * isNeedLogin decides this from a server error code, and tokenInvalidAction then shows a toast,
 * logs the account out and opens the login screen.
 */
package com.zalterix.rental.operator.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.common.AppBaseRxAction;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.login.LoginActivity;
import com.torvato.net.RequestError;
import com.torvato.utils.NetworkErrorHandler;

/**
 * 实现针对整个 app 公用部分错误处理
 * 这里主用在登录token过期，跳到登录页面
 */
public class AppRxAction extends AppBaseRxAction {

    @Override
    public void tokenInvalidAction(@NonNull Context context, @NonNull RequestError error) {
        NetworkErrorHandler.showToast(context.getString(R.string.token_invalid));
        AccountManager.getInstance().logout();
        LoginActivity.start(context);
    }

    @Override
    public boolean isNeedLogin(int code) {
        // Only the illegal-token and not-logged-in codes count as needing a login; any other code
        // returns false.
        return ApiConstants.ErrorCode.ILLEGAL_TOKEN == code || ApiConstants.ErrorCode.NOT_LOGIN == code;
    }
}
