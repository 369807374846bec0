package com.zalterix.rental.operator.module.extension.user;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.UserPromotionBean;

/**
 * Fixes the view and model types that UserPromotionPresenter uses.
 */
public abstract class AbstractUserPromotionPresenter extends PagedListPresenter<UserPromotionView<UserPromotionBean>, UserPromotionModel> {
}
