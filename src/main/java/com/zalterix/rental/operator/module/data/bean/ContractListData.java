/*
 * Response of getContractList: the task rows to show, plus loadMoreIndex, which the caller sends
 * with the following request.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

/**
 * One page of e-contract tasks.
 */
public class ContractListData {
    /**
     * Null until set, not an empty list.
     */
    private List<EcontractTaskListBean> econtractTaskList;
    /** cursor for the next page */
    private String loadMoreIndex;

    public List<EcontractTaskListBean> getEcontractTaskList() {
        return econtractTaskList;
    }

    public void setEcontractTaskList(List<EcontractTaskListBean> econtractTaskList) {
        this.econtractTaskList = econtractTaskList;
    }

    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }
}
