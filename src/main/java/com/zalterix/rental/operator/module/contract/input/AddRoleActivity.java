/*
 * Lets the user edit a role's real name, ID card number and mobile number, then sends the edited
 * role back over RxBus. start() packs a RoleInfoBean and an index into the launch intent, and
 * getIntentData() reads them back under the same keys. initUI() fills the form from the bean when
 * one was passed. The submit click validates the three fields in order and stops at the first
 * failure with a toast. Only when a bean is present does it write the trimmed values into that
 * bean, post a CommonEvent.ADD_ROLE carrying the bean and index, and finish.
 */
package com.zalterix.rental.operator.module.contract.input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.contract.sign.SignPresenter;
import com.zalterix.rental.operator.module.data.bean.RoleInfoBean;
import com.torvato.utils.StringUtils;
import com.torvato.utils.ValidateUtils;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @desc 新增角色
 */
public class AddRoleActivity extends AppBaseActivity<SignPresenter> {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_item)
    TextView mTvItem;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard)
    EditText mEtIdcard;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_submit)
    Button mTvSubmit;

    /**
     * The role being edited. When it is null the form starts empty, and submit ends after
     * validation without posting or closing.
     */
    private RoleInfoBean roleInfo;
    /**
     * Position passed unchanged from the launch intent into the posted event. It is 0 when the
     * "INDEX" extra is absent.
     */
    private int index;

    /**
     * The extra keys "PARAMS" and "INDEX" must match the ones read in getIntentData, or the screen
     * opens with no bean and index 0.
     */
    public static void start(Context context, RoleInfoBean roleInfo, int index) {
        Intent intent = new Intent(context, AddRoleActivity.class);
        intent.putExtra("PARAMS", roleInfo);
        intent.putExtra("INDEX", index);
        context.startActivity(intent);
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        roleInfo = getIntent().getParcelableExtra("PARAMS");
        index = getIntent().getIntExtra("INDEX", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initUI(View rootView) {
        mTitle.setListener((title, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        //修改角色
        if (roleInfo != null) {
            // nullToEmpty turns a null bean field into empty text.
            mEtName.setText(StringUtils.nullToEmpty(roleInfo.getName()));
            mEtIdcard.setText(StringUtils.nullToEmpty(roleInfo.getIdNo()));
            mEtMobile.setText(StringUtils.nullToEmpty(roleInfo.getMobile()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the submit click through
        // AddRoleActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_role;
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        // Checks run in the order name, ID card, mobile. Each failure shows a toast and returns,
        // so a tap gives at most one message.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            showShortToast("请输入真实姓名");
            return;
        }
        // Emptiness is judged on the trimmed text, while ValidateUtils receives the text as typed.
        if (TextUtils.isEmpty(mEtIdcard.getText().toString().trim())
                || !(ValidateUtils.isIdCard(mEtIdcard.getText().toString()))) {
            showShortToast("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(mEtMobile.getText().toString().trim())
                || !(ValidateUtils.isMobile(mEtMobile.getText().toString()))) {
            showShortToast("请输入正确的手机号");
            return;
        }
        // The same bean instance read from the intent is updated in place and posted, together
        // with the original index.
        if (roleInfo != null) {
            roleInfo.setName(mEtName.getText().toString().trim());
            roleInfo.setIdNo(mEtIdcard.getText().toString().trim());
            roleInfo.setMobile(mEtMobile.getText().toString().trim());
            RxBus.get().post(new CommonEvent(CommonEvent.ADD_ROLE, roleInfo, index));
            finish();
        }
    }
}
