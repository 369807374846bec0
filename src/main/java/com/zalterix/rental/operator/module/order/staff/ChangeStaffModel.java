/*
 * Turns the presenter's arguments into RequestParams for the shared OrderRepository instance. One
 * call fetches candidate staff for an order by orderId. The other requests the change, sending
 * staffId, orderId and remark. Both return the repository's Observable unchanged.
 */
package com.zalterix.rental.operator.module.order.staff;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.StaffListBean;
import com.torvato.net.RequestParams;

public class ChangeStaffModel implements ChangeStaffApi {

    @Override
    public io.reactivex.Observable<StaffListBean> fetchStaffList(String orderId) {
        return OrderRepository.getInstance().getStaffList(
                new RequestParams.Builder()
                .putParam("orderId", orderId)
                .build());
    }

    @Override
    public io.reactivex.Observable<String> changeStaff(String id, String orderId, String remark) {
        // id is the selected candidate's id and is sent under the staffId key.
        return OrderRepository.getInstance().changeStaff(
                new RequestParams.Builder()
                        .putParam("staffId", id)
                        .putParam("orderId", orderId)
                        .putParam("remark", remark)
                        .build());
    }
}
