/*
 * Binds a phone number to the account in the UserBean passed as the "PARAMS" extra. The code
 * button checks the number and asks BindMobilePresenter for an SMS code, and the presenter then
 * calls showCountdown once a second. The bind button checks the number again and sends number,
 * code and user to the presenter, which answers through onBindSuccess, showServiceDialog or a
 * toast. Both buttons' enabled states are recomputed on each edit from the text lengths and the
 * current countdown.
 */
package com.zalterix.rental.operator.module.login.bind;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.PayEvent;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.ValidateUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 *绑定手机号
 */
public class BindMobileActivity extends AppBaseActivity<BindMobilePresenter> implements BindMobileView, TextWatcher {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_login)
    TextView mTvLogin;


    /**
     * The last value sent to showCountdown. While it is above zero, afterTextChanged keeps the
     * code button disabled even when the number has 11 digits. It starts at 0, so until the first
     * code is sent the button follows the number's length alone.
     */
    private int countdown;

    /**
     * Null if the extra is missing. The bind click then returns without any message.
     */
    private UserBean userBean;

    @Override
    protected BindMobilePresenter createPresenter() {
        return new BindMobilePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userBean = (UserBean) getIntent().getParcelableExtra("PARAMS");
    }

    @Override
    protected void initUI(View rootView) {
        // 设置 Title
        mTitle.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mEtMobile.addTextChangedListener(this);
        mEtCode.addTextChangedListener(this);

        mEtCode.setSelected(true);
    }

    @OnClick({R.id.tv_code,R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:{
                if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
                    showShortToast(R.string.please_input_mobile);
                    return;
                }
                if (!ValidateUtils.isMobile(mEtMobile.getText().toString())) {
                    showShortToast(R.string.please_input_correct_mobile);
                    return;
                }
                mPresenter.sendSmsCode(mEtMobile.getText().toString());
                break;
            }
            case R.id.tv_login:{
                //绑定
                if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
                    showShortToast(R.string.please_input_mobile);
                    return;
                }
                if (!ValidateUtils.isMobile(mEtMobile.getText().toString())) {
                    showShortToast(R.string.please_input_correct_mobile);
                    return;
                }
                if(userBean == null){
                    return;
                }
                // The code is sent as typed; the bind button is enabled only when the code has
                // exactly six characters.
                mPresenter.bindMobile(mEtMobile.getText().toString(), mEtCode.getText().toString(),userBean);
                break;
            }
            default:break;
        }
    }

    @Override
    public void onBindSuccess() {
        showShortToast(R.string.bind_success);
        // CLOSE_ACTIVITY makes LoginActivity finish, so after binding the user does not come back to the
        // login screen.
        com.hwangjr.rxbus.RxBus.get().post(new PayEvent(PayEvent.CLOSE_ACTIVITY));
        finish();
    }

    @Override
    public void showCountdown(int countdown) {
        this.countdown = countdown;
        // Example: a value of 45 shows the formatted seconds text and disables the button. The
        // final 0 restores the retry text and enables the button, even if the number has since
        // dropped below 11 digits, until the next edit recomputes it.
        if(countdown > 0){
            mTvCode.setText(String.format(getString(R.string.second),countdown));
            mTvCode.setEnabled(false);
        }else{
            mTvCode.setText(getString(R.string.get_sms_code_again));
            mTvCode.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Bind needs exactly 11 characters of number and 6 of code. The code button needs 11 and
        // no running countdown. Example: 11 digits, code "1234" and countdown 30 leave both
        // buttons disabled.
        mTvLogin.setEnabled(mEtMobile.getText().toString().length() == 11 && mEtCode.getText().toString().length() == 6);
        mTvCode.setEnabled(countdown <= 0 && mEtMobile.getText().toString().length() == 11);
    }

    @Override
    public void showServiceDialog(CharSequence msg) {
        // Unlike the login screen, the phone number comes from SystemConfig rather than a request,
        // and it is dialed only when non-empty.
        ConfirmDialog dialog = new ConfirmDialog(BindMobileActivity.this, msg.toString(), null, "关闭", "联系客服");
        dialog.setCancelListener(BaseDialog::dismissDialog);
        dialog.setConfirmListener(baseDialog -> {
            baseDialog.dismissDialog();
            if (!TextUtils.isEmpty(com.zalterix.rental.operator.util.SystemConfig.getInstance().getSystemBean().getServerPhone())) {
                PhoneUtils.callPhone(com.zalterix.rental.operator.util.SystemConfig.getInstance().getSystemBean().getServerPhone());
            }
        });
        dialog.show();
    }

}
