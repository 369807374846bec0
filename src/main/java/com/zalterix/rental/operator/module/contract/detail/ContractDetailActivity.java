/*
 * Shows why a contract task was withdrawn, choosing the message by the contract's status. The
 * contract comes in as a parcelable extra and is read in getIntentData. initUI then writes a
 * two-line notice into the tip view. Status 2 also shows a button that opens ShowContractActivity
 * for the same contract, status 4 shows only the notice, and any other status shows an error toast
 * and closes. A null contract leaves the layout as it was inflated.
 */
package com.zalterix.rental.operator.module.contract.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * describe: 合同已撤回时的详情页，显示撤回原因
 */
public class ContractDetailActivity extends AppBaseActivity {
  @BindView(R.id.title)
  CommonTitleBar mTitle;

  @BindView(R.id.tv_tip)
  TextView mTvTip;

  @BindView(R.id.tv_view_detail)
  TextView mTvViewDetail;
  private EcontractTaskListBean contract;

  public static void startContractDetail(Context context, EcontractTaskListBean contract) {
    Intent intent = new Intent(context, ContractDetailActivity.class);
    intent.putExtra("PARAMS", contract);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the tv_view_detail click through
    // ContractDetailActivity_ViewBinding.
    ButterKnife.bind(this);
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_contract_detail;
  }

  @Override
  protected ContractPresenter createPresenter() {
    return new ContractPresenter();
  }

  @Override
  protected void getIntentData(Intent intent, boolean isNewIntent) {
    super.getIntentData(intent, isNewIntent);
    // May be null when the activity starts without the extra. In that case initUI sets up only the
    // back button.
    contract = getIntent().getParcelableExtra("PARAMS");
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  protected void initUI(View view) {
    mTitle.setListener((v, action, extra) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });

    if (contract != null) {

      // Example: status 2 with reason x gives the first line, a line break, then the labelled
      // reason x, in size 14 and the text_aid_minor color. A null reason leaves just the label.
      if (contract.getStatus() == 2) {
        SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder("你已撤回该合同任务");
        builder.append("\n");
        builder.append("撤回原因：" + StringUtils.nullToEmpty(contract.getWithdrawReason()));
        builder.setTextSize(14, this);
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_aid_minor));
        builder.into(mTvTip);
        // Only this branch makes the view-detail button visible.
        mTvViewDetail.setVisibility(View.VISIBLE);
      } else if (contract.getStatus() == 4) {
        SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder("文件已被撤回，无法查看");
        builder.append("\n");
        builder.append("撤回原因：" + StringUtils.nullToEmpty(contract.getWithdrawReason()));
        builder.setTextSize(14, this);
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_aid_minor));
        builder.into(mTvTip);
      } else {
        // Any status other than 2 or 4 ends the screen right after the toast.
        showShortToast("合同状态异常");
        finish();
      }

    }

  }

  @OnClick(R.id.tv_view_detail)
  public void onViewClicked() {
    // Opens the PDF viewer for the same contract. The button is made visible only in the status 2
    // branch of initUI.
    ShowContractActivity.startContract(this, contract);
  }
}
