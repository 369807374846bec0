package com.zalterix.rental.operator.module.order.staff;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.StaffListBean;

/**
 * Screen contract driven by ChangeStaffPresenter.
 */
public interface ChangeStaffView extends RxView {

    /**
     * Shows the store name and the staff who can take the order.
     */
    void showStaffList(StaffListBean listBean);
}
