package com.torvato.common.token;

import android.content.Context;

import com.torvato.net.RequestError;
import com.zalterix.rental.client.common.AppBaseRxAction;

/**
 * Routes an invalid-login error to the app's registered AppBaseRxAction. Until one is
 * registered, no return code counts as an invalid login.
 */
public class TokenInvalidHandler {

    private static final TokenInvalidHandler INSTANCE = new TokenInvalidHandler();

    private AppBaseRxAction rxAction;

    public static TokenInvalidHandler getInstance() {
        return INSTANCE;
    }

    public void register(AppBaseRxAction rxAction) {
        this.rxAction = rxAction;
    }

    public static boolean isTokenInvalid(int returnCode) {
        AppBaseRxAction action = INSTANCE.rxAction;
        return action != null && action.isNeedLogin(returnCode);
    }

    public void tokenInvalidAction(Context context, RequestError error) {
        if (rxAction != null) {
            rxAction.tokenInvalidAction(context, error);
        }
    }
}
