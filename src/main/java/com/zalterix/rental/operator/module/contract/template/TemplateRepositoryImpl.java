/*
 * Passes both template requests straight to the shared AppRepository instance and adds nothing of
 * its own; TemplatePresenter gets one from createModel.
 */
package com.zalterix.rental.operator.module.contract.template;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.OrderTemplateBean;
import com.zalterix.rental.operator.module.data.bean.TemplateBean;
import com.torvato.net.RequestParams;

import java.util.List;

public class TemplateRepositoryImpl implements TemplateRepository{

    @Override
    public io.reactivex.Observable<OrderTemplateBean> fillTemplate(RequestParams params) {
        // Returns the filled URL and role info for the order id and template id held in params.
        return AppRepository.getInstance().fillTemplate(params);
    }

    @Override
    public io.reactivex.Observable<List<TemplateBean>> getTemplateList(RequestParams requestParams) {
        return AppRepository.getInstance().getTemplateList(requestParams);
    }
}
