package com.zalterix.rental.operator.module.contract.template;

import com.zalterix.rental.client.baseList.BaseListView;
import com.zalterix.rental.operator.module.data.bean.TemplateBean;

/**
 * The template list screen.
 */
public interface TemplateView<T> extends BaseListView<T> {

    /**
     * The template was filled for the screen's order and signing can start with it.
     */
    void onTemplateSelected(TemplateBean t);
}
