package com.zalterix.rental.operator.module.contract.template;

import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.module.data.bean.OrderTemplateBean;
import com.zalterix.rental.operator.module.data.bean.TemplateBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract templates: the list, and a template filled in for an order.
 */
public interface TemplateRepository {

    Observable<OrderTemplateBean> fillTemplate(RequestParams params);

    Observable<List<TemplateBean>> getTemplateList(RequestParams requestParams);
}
