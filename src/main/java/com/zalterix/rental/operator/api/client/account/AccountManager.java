package com.zalterix.rental.operator.api.client.account;

import android.text.TextUtils;

import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.net.RetrofitUtil;
import com.torvato.utils.SpUtils;
import com.zalterix.rental.operator.module.data.bean.MessageCenterListBean;
import com.zalterix.rental.operator.module.data.bean.OrderPromotionBean;
import com.zalterix.rental.operator.module.data.bean.PromoteInfoBean;
import com.zalterix.rental.operator.module.data.bean.UserBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The session of the signed-in staff member (token and UserBean, both persisted) and the account,
 * promotion and message calls (AccountApi). The Observables are not scheduled; callers choose
 * the threads.
 */
public class AccountManager {

    private static final String KEY_USER = "AccountManager#KEY_USER";

    private static volatile AccountManager instance;

    private UserBean user;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * The account service itself, for calls that need nothing of the session.
     */
    public static AccountApi getApi() {
        return RetrofitUtil.create(AccountApi.class);
    }

    /**
     * The signed-in staff member, or null when signed out.
     */
    public synchronized UserBean getUser() {
        if (user == null) {
            user = SpUtils.getObject(KEY_USER, UserBean.class);
        }
        return user;
    }

    private synchronized void saveUser(UserBean userBean) {
        user = userBean;
        RetrofitRequestTool.saveToken(userBean.getToken());
        SpUtils.putObject(KEY_USER, userBean);
    }

    /**
     * Signs in with account and password; on success the token and the user are kept.
     */
    public Observable<UserBean> login(RequestParams params) {
        return getApi().login(RetrofitUtil.fieldMap(params))
                .doOnNext(this::saveUser);
    }

    public Observable<String> sendSmsCode(RequestParams params) {
        return getApi().sendSmsCode(RetrofitUtil.fieldMap(params));
    }

    /**
     * Binds a mobile to the given user's account; the answered user (fields it lacks taken from
     * the given one) becomes the signed-in user.
     */
    public Observable<UserBean> bindMobile(RequestParams params, UserBean userBean) {
        return getApi().bindMobile(RetrofitUtil.fieldMap(params))
                .map(bound -> {
                    if (userBean != null) {
                        if (TextUtils.isEmpty(bound.getToken())) {
                            bound.setToken(userBean.getToken());
                        }
                        if (TextUtils.isEmpty(bound.getAppid())) {
                            bound.setAppid(userBean.getAppid());
                        }
                        if (TextUtils.isEmpty(bound.getUserName())) {
                            bound.setUserName(userBean.getUserName());
                        }
                        if (TextUtils.isEmpty(bound.getStoreName())) {
                            bound.setStoreName(userBean.getStoreName());
                        }
                    }
                    return bound;
                })
                .doOnNext(this::saveUser);
    }

    public Observable<String> requestAuthCode(RequestParams params) {
        return getApi().requestAuthCode(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> verifyAuthCode(RequestParams params) {
        return getApi().verifyAuthCode(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> updatePassword(RequestParams params) {
        return getApi().updatePassword(RetrofitUtil.fieldMap(params));
    }

    /**
     * Clears the token and the user at once, whether or not the result is subscribed. Subscribing
     * also tells the server, with the token the session had.
     */
    public Observable<String> logout() {
        final String token = RetrofitRequestTool.getToken();
        synchronized (this) {
            user = null;
            RetrofitRequestTool.saveToken(null);
            SpUtils.putObject(KEY_USER, null);
        }
        return Observable.defer(() -> getApi().logout(token));
    }

    public Observable<PromoteInfoBean> getPromoteInfo() {
        return getApi().getPromoteInfo();
    }

    /**
     * The staff member's promotion QR code as a Base64 image.
     */
    public Observable<String> getPromoteBarcode() {
        return getApi().getPromoteBarcode();
    }

    public Observable<List<OrderPromotionBean>> getUserPromoteOrder(RequestParams params) {
        return getApi().getUserPromoteOrder(RetrofitUtil.fieldMap(params));
    }

    public Observable<MessageCenterListBean> getMessageList(RequestParams params) {
        return getApi().getMessageList(RetrofitUtil.fieldMap(params));
    }

    public Observable<String> viewMessage(String messageId) {
        return getApi().viewMessage(messageId);
    }

    /**
     * "true" when there is an unread message, else "false".
     */
    public Observable<String> getUnreadMessage() {
        return getApi().getUnreadMessage();
    }
}
