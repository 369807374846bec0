/*
 * Shows a searchable list of contract templates and passes the tapped one to StartSignActivity.
 * Loading goes through TemplatePresenter, which reports back through the TemplateView callbacks.
 * With an order id in the Intent, a tap first has the presenter fill the template for that order,
 * and the signing screen opens only in onTemplateSelected; without one, it opens at once. An RxBus
 * CLOSE_ACTIVITY event finishes the screen.
 */
package com.zalterix.rental.operator.module.contract.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.rental.client.baseList.AppBaseListActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.contract.sign.StartSignActivity;
import com.zalterix.rental.operator.module.data.bean.TemplateBean;
import com.torvato.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TemplateListActivity extends AppBaseListActivity<TemplatePresenter, TemplateBean> implements TemplateView<TemplateBean>,
        OnItemClickListener, TextWatcher {

    /**
     * Null unless the activity was opened through startWithOrderId; whether it is set picks the
     * apply-then-sign path in onItemClick.
     */
    private String orderId;

    public static void start(Context context ){
        context.startActivity(new Intent(context,TemplateListActivity.class));
    }

    public static void startWithOrderId(Context context,String orderId){
        Intent intent =  new Intent(context,TemplateListActivity.class);
        // This extra key must match the one read back in getIntentData.
        intent.putExtra("KEY_ORDER_ID",orderId);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.no_data);
    }

    @Override
    public int getContentViewId() {
        return  R.layout.activity_template_list;
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        mPresenter.setOrderId(orderId);

    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // Registered here and unregistered in onDestroy, so the onEvent subscription lasts from
        // setup until the activity is destroyed.
        RxBus.get().register(this);
        mTitle.setListener((v, action, extra) -> {
            if(action == CommonTitleBar.ACTION_LEFT_BUTTON){
                finish();
            }
        });
        mTitle.getCenterTextView().setText("模板列表");
        adapter.setOnItemClickListener( this);
        // Paging is turned off, so the list only reloads through refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mEtSearch.addTextChangedListener(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected TemplatePresenter createPresenter() {
        return new TemplatePresenter();
    }

    @Override
    protected BaseQuickAdapter<TemplateBean, BaseViewHolder> createAdapter() {
        return new TemplateAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TemplateBean t=(TemplateBean)adapter.getData().get(position);
        if(null==t){
            return;
        }
        if(null!=orderId) {
            // The sign screen opens later, from onTemplateSelected, once the server has filled the
            // template for this order.
            mPresenter.applyTemplate(orderId,t);
        }else{
            // orderId is null on this branch, so the sign screen gets the template as listed.
            StartSignActivity.start(this, t,orderId);
        }
    }

    @Override
    public void onTemplateSelected(TemplateBean t) {
        // Called by TemplatePresenter.applyTemplate after it has copied the filled URL and role
        // info into t.
        StartSignActivity.start(this,t,orderId);
    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Subscribe
    public void onEvent(CommonEvent commonEvent) {
        if (commonEvent.type == CommonEvent.CLOSE_ACTIVITY) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen comes back to the front, such as on return from
        // the sign screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change stores the trimmed text as the keyword before deciding how to reload.
        mPresenter.setKeyword(mEtSearch.getText().toString().trim());
        // An empty or all-space query drops the keyword, hides the keyboard and reloads the full
        // list.
        if(TextUtils.isEmpty(mEtSearch.getText().toString().trim())){
            resetSearch();
        }else{
            // Rows are cleared first so old results are not shown while the keyword query runs;
            // loadData is called directly, without the refresh animation.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            mPresenter.loadData("refresh");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    private void resetSearch() {
        mEtSearch.clearFocus();
        mPresenter.setKeyword(null);
        KeyboardUtils.hideSoftInput(mEtSearch);
        mRefreshLayout.autoRefresh();
    }


}
