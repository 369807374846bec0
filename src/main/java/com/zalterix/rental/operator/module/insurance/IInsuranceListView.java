package com.zalterix.rental.operator.module.insurance;

import com.zalterix.rental.client.baseList.BaseListView;

/**
 * The insurance entries of one order.
 */
public interface IInsuranceListView<T> extends BaseListView<T> {
}
