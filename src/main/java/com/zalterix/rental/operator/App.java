package com.zalterix.rental.operator;

import android.app.Application;

import com.torvato.common.token.TokenInvalidHandler;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.AppContext;
import com.torvato.utils.SpUtils;
import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.operator.common.AppRxAction;

/**
 * The app's start: sets up what the shared code needs before the first screen opens. The server
 * address, app id and signing key come from res/values/config.xml.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Toasts (NetworkErrorHandler) and the dialer (PhoneUtils) use this context.
        AppContext.init(this);
        // RetrofitRequestTool and the account keep the token and the user here.
        SpUtils.init(this);
        // 91001/91002 on any call: sign out and return to login.
        TokenInvalidHandler.getInstance().register(new AppRxAction());
        ApiConstants.URL.HOST = getString(R.string.api_host);
        RetrofitRequestTool.setAppId(getString(R.string.app_id));
        RetrofitRequestTool.setKey(getString(R.string.app_key));
    }
}
