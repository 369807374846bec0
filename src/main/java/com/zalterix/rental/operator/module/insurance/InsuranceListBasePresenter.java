package com.zalterix.rental.operator.module.insurance;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.InsuranceBean;

/**
 * Fixes the view and model types that InsuranceListPresenter uses.
 */
public abstract class InsuranceListBasePresenter extends PagedListPresenter<IInsuranceListView<InsuranceBean>, IInsuranceListModel> {
}
