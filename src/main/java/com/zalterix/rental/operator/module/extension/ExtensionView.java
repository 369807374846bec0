package com.zalterix.rental.operator.module.extension;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.PromoteInfoBean;

/**
 * The promotion summary (ExtensionActivity and the main screen's ExtensionFragment).
 */
public interface ExtensionView extends RxView {

    /**
     * @param infoBean may be null
     */
    void showPromoteInfo(PromoteInfoBean infoBean);
}
