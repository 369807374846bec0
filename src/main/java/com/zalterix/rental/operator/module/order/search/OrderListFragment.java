/*
 * Order search screen driven by the text typed into the mobile search field. Every edit clears the
 * shown list, and non-blank input asks the presenter for a fresh "refresh" load. The presenter
 * reads the trimmed text back through getKeyword and getMobileKeyword. The inherited
 * BaseListFragment wiring comes from createAdapter, createPresenter, getRecyclerView and
 * getRefreshLayout. Tapping a row opens the order detail screen with that order's id.
 */
package com.zalterix.rental.operator.module.order.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.baseList.BaseListFragment;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.order.detail.OrderDetailActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderListFragment extends BaseListFragment<OrderListPresenter, OrderBean>
        implements OrderListView<OrderBean>, OnItemClickListener, TextWatcher {
    /**
     * These fields are filled by OrderListFragment_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_mobile_search)
    EditText mEtMobileSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes the adapter holds OrderBean items. Any exception, such as a position
        // outside the data, is printed and the tap is ignored.
        try {
            OrderBean orderEntity = (OrderBean) adapter.getData().get(position);
            // Rows with a null or empty id open nothing.
            if (null != orderEntity && !TextUtils.isEmpty(orderEntity.getId())) {
                OrderDetailActivity.launch(getContext(), orderEntity.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public String getKeyword() {
        // Returns the same trimmed text as getMobileKeyword. The presenter checks one for
        // emptiness and sends the other as the keyword parameter.
        return mEtMobileSearch.getText().toString().trim();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_search;
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        mTitle.setListener((v, action, extra) -> {
            // The left-button action closes the hosting activity.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                getActivityContext().finish();
            }
        });
        // Uses the inherited adapter field, which must already be set when initUI runs.
        adapter.setOnItemClickListener(this);
        mEtMobileSearch.addTextChangedListener(this);
        // Focus goes to the search field so the user can type at once.
        mEtMobileSearch.requestFocus();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty. The list is cleared before loading, so it stays
        // empty until the new response arrives. Every keystroke issues its own request.
        if (!TextUtils.isEmpty(mEtMobileSearch.getText().toString().trim())) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            mPresenter.loadData("refresh");
        } else {
            // Blank input only clears the list. The presenter's own guard would also refuse to
            // load.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected OrderListAdapter createAdapter() {
        return new OrderListAdapter();
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public String getMobileKeyword() {
        return mEtMobileSearch.getText().toString().trim();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
    }
}
