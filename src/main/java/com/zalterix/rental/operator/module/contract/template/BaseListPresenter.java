package com.zalterix.rental.operator.module.contract.template;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.TemplateBean;

/**
 * Fixes the view and model types that TemplatePresenter uses.
 */
public abstract class BaseListPresenter extends PagedListPresenter<TemplateView<TemplateBean>, TemplateRepository> {
}
