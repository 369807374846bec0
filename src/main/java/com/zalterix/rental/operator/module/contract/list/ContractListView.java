package com.zalterix.rental.operator.module.contract.list;

import com.zalterix.rental.client.baseList.BaseListView;

/**
 * The contract list screen: rows arrive through setData, the end of a load through
 * refreshAndLoadComplete.
 */
public interface ContractListView<T> extends BaseListView<T> {
}
