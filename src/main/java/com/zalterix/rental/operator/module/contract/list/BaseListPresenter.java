package com.zalterix.rental.operator.module.contract.list;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;

/**
 * Fixes the view and model types that ContractListPresenter uses.
 */
public abstract class BaseListPresenter extends PagedListPresenter<ContractListView<EcontractTaskListBean>, ContractListDataSource> {
}
