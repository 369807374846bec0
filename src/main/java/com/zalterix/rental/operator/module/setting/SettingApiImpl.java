/*
 * Performs logout by delegating to the AccountManager singleton and returning its observable as
 * is.
 */
package com.zalterix.rental.operator.module.setting;

import io.reactivex.Observable;

import com.zalterix.rental.operator.api.client.account.AccountManager;

public class SettingApiImpl implements SettingApi {
    @Override
    public Observable<String> fetchLogout() {
        return AccountManager.getInstance().logout();
    }
}
