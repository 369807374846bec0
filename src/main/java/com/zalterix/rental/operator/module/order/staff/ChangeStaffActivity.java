/*
 * Screen for reassigning the staff member serving an order. The launch intent carries the order id
 * and a parcelable list of earlier staff records, which fill the history list. The presenter loads
 * candidate staff into a four-column grid. Tapping a candidate stores its id in StaffAdapter. The
 * submit button is enabled only when the remark is non-empty and a candidate is selected.
 * Submitting asks for confirmation, then sends the selected id, order id and remark through the
 * presenter, which closes the screen on success.
 */
package com.zalterix.rental.operator.module.order.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.StaffInfoBean;
import com.zalterix.rental.operator.module.data.bean.StaffListBean;
import com.zalterix.rental.operator.module.order.detail.StaffInfoAdapter;
import com.zalterix.rental.operator.util.InputFilters;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class ChangeStaffActivity extends AppBaseActivity<ChangeStaffPresenter>
        implements ChangeStaffView, TextWatcher, OnItemClickListener {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_submit)
    Button mTvSubmit;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;

    /**
     * Holds the current selection, which the submit state and the submit call both read.
     */
    private StaffAdapter staffAdapter;
    /**
     * Read from the intent in initData. getStringExtra yields null when the key is absent, and
     * that null is passed on to both requests.
     */
    private String orderId;

    /**
     * The extra keys here must match the ones read back in initUI and initData.
     */
    public static void start(Context context, String orderId, ArrayList<StaffInfoBean> list) {
        Intent intent = new Intent(context, ChangeStaffActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putParcelableArrayListExtra("PARAMS", list);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_staff;
    }

    @Override
    protected ChangeStaffPresenter createPresenter() {
        return new ChangeStaffPresenter();
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((v, action, extra) -> {
            // The left-button action closes the screen.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mEtRemark.addTextChangedListener(this);

        // Candidates are laid out four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        staffAdapter = new StaffAdapter();
        mRecyclerView.setAdapter(staffAdapter);
        staffAdapter.setEmptyView(R.layout.layout_empty);
        staffAdapter.setOnItemClickListener(this);

        // The remark rejects the characters the two custom filters block and is capped at 100
        // characters.
        InputFilter[] filters = {
                InputFilters.createInvalidCharFilter(),
                InputFilters.createEmojiFilter(),
                new InputFilter.LengthFilter(100)
        };
        mEtRemark.setFilters(filters);

        final StaffInfoAdapter historyAdapter = new StaffInfoAdapter();
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.setAdapter(historyAdapter);
        historyAdapter.setEmptyView(R.layout.layout_empty);
        // Without the list extra, the history keeps its empty view.
        ArrayList<StaffInfoBean> list = getIntent().getParcelableArrayListExtra("PARAMS");
        if (null != list) {
            historyAdapter.setNewInstance(list);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        mPresenter.loadStaffList(orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Only the submit button is bound to this handler, so the id check always matches.
        if (view.getId() == R.id.tv_submit) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, null, "确认变换服务人员？");
            confirmDialog.setCancelListener(BaseDialog::dismissDialog);
            confirmDialog.setConfirmListener(baseDialog -> {
                baseDialog.dismissDialog();
                // Selection and remark are read when the user confirms, not when the dialog opens.
                // The remark is sent untrimmed.
                mPresenter.submitChange(staffAdapter.getSelectedStaffId(), orderId, mEtRemark.getText().toString());
            });
            confirmDialog.show();
        }
    }

    @Override
    public void showStaffList(StaffListBean listBean) {
        mTvStoreName.setText(StringUtils.nullToEmpty(listBean.getStoreName()));
        // Each load clears the selection, so an id from an earlier list is not highlighted in the
        // new one.
        staffAdapter.setSelectedStaffId(null);
        staffAdapter.setNewInstance(listBean.getStaffList());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    /**
     * The remark is not trimmed, so "  " counts as filled. For example, a remark "ok" with no
     * candidate tapped leaves submit disabled; tapping a candidate enables it.
     */
    private void updateSubmitState() {
        mTvSubmit.setEnabled(!TextUtils.isEmpty(mEtRemark.getText().toString()) &&
                null != staffAdapter.getSelectedStaffId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes the clicked adapter is staffAdapter with StaffInfoBean items.
        StaffInfoBean staffInfoBean = (StaffInfoBean) adapter.getData().get(position);
        staffAdapter.setSelectedStaffId(staffInfoBean.getId());
        // Rebinds every row so the previously selected name loses its selected state and the new
        // one gains it.
        staffAdapter.notifyDataSetChanged();
        updateSubmitState();
    }
}
