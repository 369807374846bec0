package com.zalterix.rental.operator.module.login.updatepwd;

import com.torvato.rxextention.mvp.RxView;

/**
 * 修改密码页 as UpdatePwdPresenter drives it.
 */
public interface UpdatePwdView extends RxView {

    void onUpdateSuccess();
}
