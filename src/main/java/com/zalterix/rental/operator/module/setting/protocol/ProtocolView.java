/*
 * Receives the agreement list the presenter loads; showProtocols is called with each successful
 * result.
 */
package com.zalterix.rental.operator.module.setting.protocol;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;

import java.util.List;

/**
 * 协议列表 as ProtocolPresenter drives it.
 */
public interface ProtocolView extends RxView {

    void showProtocols(List<ProtocolBean> protocols);
}
