package com.zalterix.rental.operator.module.order.detail;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;

/**
 * Screen contract driven by OrderDetailPresenter.
 */
public interface OrderDetailView extends RxView {

    /**
     * Shows the loaded order: every row, the deposit and fare sections and the action buttons.
     */
    void displayOrder(OrderBean order);

    /**
     * Opens the order's e-contract.
     */
    void openContract(EcontractTaskListBean bean);

    /**
     * Opens a map app with a route from the current address to the store.
     */
    void openNavigation(AddressEntity origin, StoreBean dst);
}
