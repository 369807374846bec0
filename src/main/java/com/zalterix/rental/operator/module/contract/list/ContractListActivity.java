/*
 * Shows a refreshable, searchable list of electronic contract tasks built on AppBaseListActivity.
 * ContractListPresenter loads the data and ContractListAdapter draws each row. Every onResume
 * starts an auto refresh. Each edit to the search box sets the presenter's keyword: non-empty text
 * clears the rows and reloads, and empty text goes through resetSearch. The filter dialog receives
 * the presenter's own params map and triggers a refresh when confirmed. Tapping a row opens
 * ShowContractActivity or ContractDetailActivity depending on the row's status.
 */
package com.zalterix.rental.operator.module.contract.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.baseList.AppBaseListActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.contract.detail.ContractDetailActivity;
import com.zalterix.rental.operator.module.contract.detail.ShowContractActivity;
import com.zalterix.rental.operator.module.contract.template.TemplateListActivity;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.zalterix.rental.operator.widget.dialog.FilterContractDialog;
import com.torvato.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @desc 电子合同列表
 */
public class ContractListActivity extends AppBaseListActivity<ContractListPresenter, EcontractTaskListBean>
        implements ContractListView<EcontractTaskListBean>, OnItemClickListener, TextWatcher {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ContractListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.no_data);
    }

    @Override
    protected BaseQuickAdapter<EcontractTaskListBean, BaseViewHolder> createAdapter() {
        return new ContractListAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected ContractListPresenter createPresenter() {
        return new ContractListPresenter();
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initUI(View rootView) {
        // Runs before the listeners below, which are attached to the inherited adapter field.
        super.initUI(rootView);
        mTitle.setListener((title, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        mTitle.getCenterTextView().setText("电子合同");
        adapter.setOnItemClickListener(this);
        mEtSearch.addTextChangedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads each time the screen comes back to the front, including returns from
        // the contract and template screens it opens.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_contract_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Status is turned into a string and compared. For example, status 1 or 3 opens
        // ShowContractActivity, while status 2 (or any other value) falls through to
        // ContractDetailActivity.
        EcontractTaskListBean contract = (EcontractTaskListBean) adapter.getData().get(position);
        if (contract != null) {
            if ("1".equals(contract.getStatus() + "")
                    || "3".equals(contract.getStatus() + "")) {
                ShowContractActivity.startContract(this, contract);
                return;
            }

            ContractDetailActivity.startContractDetail(this, contract);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is stored before the emptiness check, so empty text is briefly stored too
        // until resetSearch replaces it with null.
        mPresenter.setKeyword(mEtSearch.getText().toString().trim());
        if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            // Runs on every changed character. The old rows are cleared and the adapter notified
            // before the "refresh" request, so earlier results are not shown while the new ones
            // load.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            mPresenter.loadData("refresh");
        } else {
            resetSearch();
        }
    }

    /**
     * Puts the screen back to the unfiltered list: drops focus and the keyword, hides the
     * keyboard, and reloads through the refresh layout instead of calling loadData directly.
     */
    private void resetSearch() {
        mEtSearch.clearFocus();
        mPresenter.setKeyword(null);
        KeyboardUtils.hideSoftInput(mEtSearch);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @OnClick({R.id.tv_filter, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // The dialog gets the map that loadData merges into every request. Its callback
                // dismisses the dialog and then auto-refreshes, so the next request uses whatever
                // the map now holds.
                FilterContractDialog filterDialog = new FilterContractDialog(getActivityContext()
                        , mPresenter.getParams(), dialog -> {
                    dialog.dismissDialog();
                    mRefreshLayout.autoRefresh();
                });
                filterDialog.show();
                break;
            // tv_submit has no field of its own and is reachable only through this click binding.
            case R.id.tv_submit://创建模板
                TemplateListActivity.start(ContractListActivity.this);
                break;
        }
    }
}
