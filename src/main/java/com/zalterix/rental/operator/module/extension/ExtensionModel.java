package com.zalterix.rental.operator.module.extension;

import com.zalterix.rental.operator.module.data.bean.PromoteInfoBean;

import io.reactivex.Observable;

public interface ExtensionModel {

    /**
     * The signed-in staff member's promotion: store, name, poster URL and promotion link.
     */
    Observable<PromoteInfoBean> getPromoteInfo();
}
