/*
 * View side of address search: a presenter hands it the matching AddressEntity list through
 * showSearchResult.
 */
package com.zalterix.rental.operator.module.car.address;

import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.torvato.rxextention.mvp.RxView;

import java.util.List;

public interface AddressView extends RxView {

    void showSearchResult(List<AddressEntity> result);
}
