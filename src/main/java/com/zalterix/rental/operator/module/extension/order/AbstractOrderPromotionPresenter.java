package com.zalterix.rental.operator.module.extension.order;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.OrderPromotionBean;

/**
 * Fixes the view and model types that OrderPromotionPresenter uses.
 */
public abstract class AbstractOrderPromotionPresenter extends PagedListPresenter<OrderPromotionView<OrderPromotionBean>, OrderPromotionApi> {
}
