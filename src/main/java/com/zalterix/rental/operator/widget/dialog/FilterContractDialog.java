/*
 * Shows a full-screen contract filter panel with two sections: a single-choice source (receive or
 * initiate) and a multi-choice status list (keys 1 to 3). Both read their starting state from the
 * caller's params map and write back into it. Confirm stores the current choices under "source"
 * and "status", cancel removes both keys, and either then calls FilterContractListener.onFilter so
 * the caller can reload with that same map. The single choice is held as the source adapter's
 * selected value, while each status FilterItem carries its own selected flag. The section headers
 * collapse or expand their list.
 */
package com.zalterix.rental.operator.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.data.bean.FilterItem;
import com.zalterix.rental.operator.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FilterContractDialog extends BaseDialog implements OnItemClickListener {
    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.dialog_cancel_button)
    TextView mDialogCancelButton;
    @BindView(R.id.dialog_confirm_button)
    TextView mDialogConfirmButton;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_take_type)
    TextView mTvTakeType;
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;
    @BindView(R.id.rv_status)
    RecyclerView mRvStatus;
    private final FilterContractDialog.FilterContractListener listener;
    /**
     * The caller's map itself is stored, so every put and remove here is visible to the caller
     * when onFilter runs.
     */
    private final HashMap<String, String> params;
    private FilterAdapter sourceAdapter;
    private FilterAdapter statusAdapter;
    /**
     * Kept as a field because confirm reads the selected flags from the same list that the status
     * adapter displays.
     */
    private ArrayList<FilterItem> statusItems;

    public FilterContractDialog(Context context, HashMap<String, String> params, FilterContractDialog.FilterContractListener listener) {
        super(context, R.layout.dialog_filter_contract);
        ButterKnife.bind(this, rootView);
        this.listener = listener;
        this.params = params;
        initView();
    }

    /**
     * Joins the keys of the selected items with commas and cuts the final comma. With items 1, 2
     * and 3 and only 1 and 3 selected, the builder holds "1,3," and the result is "1,3". With no
     * selection the result is an empty string, which confirm treats as no status filter.
     */
    private String joinSelected(List<FilterItem> filterItems) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<FilterItem> iterator = filterItems.iterator();

        while (iterator.hasNext()) {
            FilterItem item = iterator.next();
            if (item.isSelected()) {
                stringBuilder.append(item.getKey()).append(",");
            }
        }

        if (stringBuilder.length() > 0) {
            stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
        }

        return stringBuilder.toString();
    }

    private void initView() {
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setEnterAnimation(R.anim.fade_left);
        this.setExitAnimation(R.anim.fade_right);
        this.setWidth(ScreenUtils.getScreenWidth(this.getContext()));
        this.setHeight(ScreenUtils.getScreenHeight(this.getContext()));
        List<FilterItem> sourceItems = new ArrayList<>();
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        this.sourceAdapter = new FilterAdapter();
        sourceItems.add(new FilterItem("receive", "我收到的", false));
        sourceItems.add(new FilterItem("initiate", "我发起的", false));
        this.mRecyclerView.setAdapter(this.sourceAdapter);
        // The earlier source choice is restored on the adapter before the items arrive. A missing
        // key gives null, which means nothing is selected.
        String source = params.get("source");
        this.sourceAdapter.setSelectedValue(source);
        this.sourceAdapter.setNewInstance(sourceItems);
        String status = params.get("status");
        statusItems = new ArrayList<>();
        // Status is restored by a substring test on the stored comma string, so "1,3" starts items
        // 1 and 3 selected. A missing key leaves all three unselected.
        statusItems.add(new FilterItem("1", "签署中", status != null && status.contains("1") ));
        statusItems.add(new FilterItem("2", "已撤回", status != null && status.contains("2") ));
        statusItems.add(new FilterItem("3", "已完成", status != null && status.contains("3") ));
        mRvStatus.setLayoutManager(new GridLayoutManager(this.getContext(), 2));

        statusAdapter = new FilterAdapter();
        mRvStatus.setAdapter(statusAdapter);
        statusAdapter.setNewInstance(statusItems);
        // Status clicks go to this dialog's onItemClick, which toggles each item on its own.
        statusAdapter.setOnItemClickListener(this);

        // Single choice: clicking the selected source again clears the selection
        this.sourceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FilterItem item = (FilterItem) adapter.getData().get(position);
                if (item.getKey().equals(sourceAdapter.getSelectedValue())) {
                    sourceAdapter.setSelectedValue(null);
                } else {
                    sourceAdapter.setSelectedValue(item.getKey());
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Both headers start selected to match both lists being visible. The header cases in
        // onViewClicked keep the label state and the list visibility in step.
        mTvTakeType.setSelected(true);
        mTvOrderType.setSelected(true);
    }

    /**
     * Multi-choice toggle for the status list. It flips the clicked item's flag and redraws the
     * whole list, because the flag lives on the item and not in the adapter.
     */
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FilterItem item = (FilterItem) adapter.getData().get(position);
        if (item.isSelected()) {
            item.setSelected(false);
        } else {
            item.setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.space, R.id.dialog_cancel_button, R.id.dialog_confirm_button, R.id.tv_take_type, R.id.tv_order_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        // Cancel clears both filters from the shared map and still notifies the listener, so the
        // caller reloads without filters.
        case R.id.dialog_cancel_button:
            this.dismissDialog();
            this.params.remove("source");
            this.params.remove("status");
            this.listener.onFilter(this);
            break;
        case R.id.dialog_confirm_button:
            this.dismissDialog();
            if (this.listener != null) {
                // An empty or null source removes the key instead of storing an empty value.
                // Status follows the same rule through joinSelected.
                if (TextUtils.isEmpty(this.sourceAdapter.getSelectedValue())) {
                    this.params.remove("source");
                } else {
                    this.params.put("source", this.sourceAdapter.getSelectedValue());
                }
                if (!TextUtils.isEmpty(joinSelected(statusItems))) {
                    this.params.put("status", joinSelected(statusItems));
                } else {
                    this.params.remove("status");
                }

                this.listener.onFilter(this);
            }
            break;
        case R.id.space:
            // Tapping the blank area only closes the panel. params is left unchanged and the
            // listener is not called.
            this.dismissDialog();
            break;
        case R.id.tv_order_type:
            mTvOrderType.setSelected(!mTvOrderType.isSelected());
            mRvStatus.setVisibility(mTvOrderType.isSelected() ? View.VISIBLE : View.GONE);
            break;
        case R.id.tv_take_type:
            mTvTakeType.setSelected(!mTvTakeType.isSelected());
            mRecyclerView.setVisibility(mTvTakeType.isSelected() ? View.VISIBLE : View.GONE);
            break;
        }

    }

    public interface FilterContractListener {
        void onFilter(FilterContractDialog dialog);
    }
}
