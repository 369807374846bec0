package com.zalterix.rental.operator.module.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.message.system.SystemMsgActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * ================================================
 * 描    述：消息页面
 * ================================================
 */
public class MessageActivity extends AppBaseActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.title)
    CommonTitleBar mTitle;

    @BindView(R.id.iv_message_icon)
    ImageView mIvMessageIcon;

    @BindView(R.id.ll_system_msg)
    LinearLayout mLlSystemMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.checkUnreadMessage();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((vi, action, extra) -> {
            // 左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 系统消息
     */
    @OnClick(R.id.ll_system_msg)
    public void onViewClicked() {
        SystemMsgActivity.start(getActivityContext());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void showUnreadStatus(String hasMessage) {
        mIvMessageIcon.setImageResource("true".equals(hasMessage) ? R.drawable.icon_has_message : R.drawable.icon_item_message);
    }
}
