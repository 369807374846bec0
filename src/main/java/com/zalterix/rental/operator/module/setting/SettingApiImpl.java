package com.zalterix.rental.operator.module.setting;

import k.a.i_2;

import com.zalterix.rental.operator.data.repository.account.AccountManager;

public class SettingApiImpl implements SettingApi {
    @Override
    public i_2<String> fetchLogout() {
        // Logout is delegated to the shared AccountManager instance.
        return AccountManager.getInstance().logout();
    }
}
