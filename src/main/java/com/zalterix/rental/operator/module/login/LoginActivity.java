/*
 * Drives the login screen. On start it asks the presenter for an update check, and for the
 * agreement list until the user has accepted it. Typing in either field re-evaluates the login
 * button. Tapping it hands account and password to LoginPresenter, which answers through
 * onLoginSuccess, showServiceDialog or a toast. showServiceDialog goes back to the presenter for
 * the customer-service entries before showCustomerService opens a dialog. The activity registers
 * with RxBus in onCreate and unregisters in onDestroy, so a CLOSE_ACTIVITY PayEvent from the bind
 * screen can finish it.
 */
package com.zalterix.rental.operator.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.PayEvent;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.zalterix.rental.operator.module.login.forgetpwd.ForgetPwdActivity;
import com.zalterix.rental.operator.module.main.MainActivity;
import com.zalterix.rental.operator.module.setting.protocol.ProtocolActivity;
import com.zalterix.rental.operator.widget.dialog.ProtocolDialog;
import com.torvato.utils.AppManager;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.SpUtils;
import com.torvato.utils.StatusBarUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 登录
 */
public class LoginActivity extends AppBaseActivity<LoginPresenter> implements LoginView, TextWatcher {
    /**
     * Finishes every activity tracked by AppManager before starting this one with CLEAR_TOP and
     * NEW_TASK, so the login screen ends up alone. NEW_TASK also lets a non-activity Context start
     * it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        com.torvato.utils.AppManager.getInstance().finishAllActivities();
        context.startActivity(intent);
    }

    /**
     * Preference key whose value "1" marks the agreements as accepted. It is written by the
     * confirm button of the protocol dialog. Any other value, including a missing one, brings the
     * dialog back at the next start.
     */
    private static final String KEY_PROTOCOL_AGREED = "PROTOCOL_AGREED";

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_login)
    Button mTvLogin;
    @BindView(R.id.tv_agree_protocol)
    TextView mTvAgreeProtocol;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Runs the update check on every start, sending "2.8.0" as the current version. The agreement
     * list is requested only while KEY_PROTOCOL_AGREED is not "1", and showProtocolDialog stays
     * silent if fewer than two agreements come back.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //请求版本更新
        mPresenter.checkAppVersion("2.8.0");
        // 首次启动：隐私提示，同意前每次启动都显示
        if (!"1".equals(SpUtils.getString(KEY_PROTOCOL_AGREED, null))) {
            mPresenter.loadProtocols();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUI(View rootView) {
        // 设置 Title
        mTitle.setListener((view, action, extra) -> {
            // The title bar's left button closes the screen. Every other action is ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        //同意协议
        SpanTextBuilder.SpannableBuilder spanTextBuilder = SpanTextBuilder.getBuilder(getString(R.string.agree_protocol_by_click_login));
        // Builds the agreement line as the lead-in string followed by the protocol name, with a
        // color set after each part and a click span that calls openProtocols.
        spanTextBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.text_aid_primary));
        spanTextBuilder.append(getString(R.string.app_protocol));
        spanTextBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.accent_color));
        spanTextBuilder.setClickSpan(v -> {
            openProtocols();
        }, false);
        spanTextBuilder.into(mTvAgreeProtocol);

        // Both fields share this activity as TextWatcher, so an edit in either one re-runs
        // afterTextChanged, which checks both fields together.
        mEtAccount.addTextChangedListener(this);
        mEtPwd.addTextChangedListener(this);

        mEtPwd.setSelected(true);
    }

    @OnClick({R.id.tv_login, R.id.tv_agree_protocol, R.id.tv_forget_pwd, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the raw field texts with no trimming. The only gate is the button's enabled
            // state set in afterTextChanged.
            case R.id.tv_login: {
                // 登陆
                mPresenter.login(mEtAccount.getText().toString(), mEtPwd.getText().toString());
                break;
            }
            case R.id.tv_forget_pwd: {
                //forget pwd
                ForgetPwdActivity.launch(this);
                break;
            }
            case R.id.tv_agree_protocol: {
                openProtocols();
                break;
            }
            // The new selected state of the eye icon is also used as the password visibility, so
            // icon and field change together.
            case R.id.iv_switch: {
                boolean isSelected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(isSelected);

                setPasswordVisible(isSelected);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setDarkMode(getActivityContext(), false);
    }

    /**
     * Registering here lets onPayEvent receive the CLOSE_ACTIVITY event posted after a mobile is bound.
     * It must stay paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //register rxbus
        com.hwangjr.rxbus.RxBus.get().register(this);
    }

    /**
     * Unregisters after the base teardown. Without it, RxBus would keep a reference to this
     * destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //unregister rxbus
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    /**
     * Login success
     */
    @Override
    public void onLoginSuccess(UserBean user) {
        // Opens MainActivity and then finishes, so Back from the main screen does not return to
        // the login form.
        showShortToast(R.string.login_success);
        MainActivity.launch(this);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: account "a" with password "12345" (five characters) keeps the button disabled,
        // and a sixth character enables it. Lengths are raw, so spaces count.
        mTvLogin.setEnabled(mEtAccount.getText().toString().length() > 0 && mEtPwd.getText().toString().length() >= 6);
    }

    @Override
    public void showCustomerService(List<CustomerServiceBean> customerServiceBeans, String msg) {
        // The message is the server error text carried through loadCustomerService. Confirm dials
        // every entry whose key is "serverPhone" and whose value is non-empty. With a null or
        // empty list, or no such entry, confirm only closes the dialog.
        ConfirmDialog dialog = new ConfirmDialog(this, msg, null, "关闭", "联系客服");
        dialog.setCancelListener(BaseDialog::dismissDialog);
        dialog.setConfirmListener(baseDialog -> {
            baseDialog.dismissDialog();
            if (customerServiceBeans != null && customerServiceBeans.size() > 0) {
                for (int i = 0; i < customerServiceBeans.size(); i++) {
                    if ("serverPhone".equals(customerServiceBeans.get(i).getKey()) && !TextUtils.isEmpty(customerServiceBeans.get(i).getValue())) {
                        PhoneUtils.callPhone(customerServiceBeans.get(i).getValue());
                    }
                }
            }
        });
        dialog.show();
    }
    /**
     * 设置显示密码
     */
    public void setPasswordVisible(boolean visible) {
        if (visible) {
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the transformation method has been
        // swapped.
        Selection.setSelection(mEtPwd.getEditableText(), mEtPwd.getEditableText().length());
    }

    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        // CLOSE_ACTIVITY is posted by BindMobileActivity.onBindSuccess and closes this screen. Other
        // types are ignored.
        switch (payEvent.type) {
            // 绑定成功
            case PayEvent.CLOSE_ACTIVITY: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Opens no dialog itself. It asks the presenter for the customer-service list and passes the
     * message along, so showCustomerService runs only if that request succeeds.
     */
    @Override
    public void showServiceDialog(CharSequence msg) {
        mPresenter.loadCustomerService(msg.toString());
    }

    /**
     * The agreement link is a span inside tv_agree_protocol, so a tap on it reaches both the span
     * and the view's click; the button buffer lets only the first one through.
     */
    private void openProtocols() {
        if (!isBtnBuffering()) {
            ProtocolActivity.start(this);
        }
    }

    @Override
    public void showProtocolDialog(List<ProtocolBean> protocols) {
        // The dialog's two links open the first two agreements (user agreement, privacy policy).
        if (protocols == null || protocols.size() < 2) {
            return;
        }
        // The dialog cannot be closed by Back or an outside tap, so the user must choose one of
        // its two buttons.
        ProtocolDialog dialog = new ProtocolDialog(this, getString(R.string.protocol_dialog_title), protocols, getString(R.string.protocol_disagree), getString(R.string.protocol_agree));
        dialog.setDialogCancelable(false);
        dialog.setDialogCanceledOnTouchOutside(false);
        // Declining closes the app.
        dialog.setCancelListener(baseDialog -> {
            baseDialog.dismissDialog();
            AppManager.getInstance().finishAllActivities();
        });
        dialog.setConfirmListener(baseDialog -> {
            // Storing the flag before dismissing means the next initData skips loadProtocols.
            SpUtils.putString(KEY_PROTOCOL_AGREED, "1");
            baseDialog.dismissDialog();
        });
        dialog.show();
    }
}
