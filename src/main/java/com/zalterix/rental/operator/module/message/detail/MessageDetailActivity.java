package com.zalterix.rental.operator.module.message.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.MessageCenterBean;
import com.zalterix.rental.operator.module.message.MessagePresenter;
import com.zalterix.rental.operator.module.order.detail.OrderDetailActivity;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * FileName: MessageDetailActivity
 */
public class MessageDetailActivity extends AppBaseActivity {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;
    @BindView(R.id.ll_message_center)
    LinearLayout mLlMessageCenter;
    private MessageCenterBean messageBean;

    public static void start(Context context, MessageCenterBean messageCenterBean) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("PARAMS", messageCenterBean);
        context.startActivity(intent);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MessageCenterBean messageCenterBean = getIntent().getParcelableExtra("PARAMS");
        if (messageCenterBean != null) {
            showMessage(messageCenterBean);
        }
    }

    private void showMessage(MessageCenterBean messageCenterBean) {
        messageBean = messageCenterBean;
        mTvDescription.setText(StringUtils.nullToEmpty(messageCenterBean.getContent()));
        mTvDate.setText(StringUtils.nullToEmpty(messageCenterBean.getPushTime()));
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_detail;
    }

    @OnClick(R.id.ll_message)
    public void onViewClicked() {
        if (messageBean != null && messageBean.getOrderId() != null) {
            OrderDetailActivity.launch(getActivityContext(), messageBean.getOrderId());
        }
    }
}
