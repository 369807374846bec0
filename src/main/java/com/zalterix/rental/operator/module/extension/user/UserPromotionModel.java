/*
 * Declares the one remote call the promoted-users list needs: a list of users for each set of
 * RequestParams.
 */
package com.zalterix.rental.operator.module.extension.user;

import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.module.data.bean.UserPromotionBean;

import java.util.List;

import io.reactivex.Observable;

public interface UserPromotionModel {

    Observable<List<UserPromotionBean>> getUserPromotion(RequestParams params);
}
