/*
 * Fetches the promoted users from the account API, passing the request parameters through
 * unchanged. Threading and lifecycle are handled by the presenter.
 */
package com.zalterix.rental.operator.module.extension.user;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.UserPromotionBean;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public class UserPromotionRemoteModel implements UserPromotionModel {

  @Override
  public Observable<List<UserPromotionBean>> getUserPromotion(RequestParams params) {
    return AccountManager.getApi().fetchUserPromotion(params);
  }
}
