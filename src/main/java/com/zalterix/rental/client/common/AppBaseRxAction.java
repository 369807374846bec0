package com.zalterix.rental.client.common;

import android.content.Context;

import com.torvato.net.RequestError;

/**
 * The app's handling of errors every request can meet; registered with TokenInvalidHandler.
 */
public abstract class AppBaseRxAction {

    /**
     * Called when a request failed because the login is no longer valid.
     */
    public abstract void tokenInvalidAction(Context context, RequestError error);

    /**
     * Whether the return code means the user must log in again.
     */
    public abstract boolean isNeedLogin(int code);
}
