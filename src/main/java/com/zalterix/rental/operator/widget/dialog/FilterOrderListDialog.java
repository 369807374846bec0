/*
 * Shows a full-screen order filter panel with a multi-choice delivery-type list (keys 1 to 4) and
 * a single-choice fare-status list (keys 2 and 1). Both read their starting state from the
 * caller's params map and write back into it. Confirm stores "fareStatus" and "deliverType",
 * cancel removes both, and either then calls FilterOrderListListener.onFilter. Each delivery
 * FilterItem carries its own selected flag, while the single fare-status choice sits in the status
 * adapter's selected value. The section headers show or hide their list.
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

public class FilterOrderListDialog extends BaseDialog implements OnItemClickListener {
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
    private final FilterOrderListListener listener;
    /**
     * The caller's own map, changed in place, so the caller sees the new filters when onFilter
     * runs.
     */
    private final HashMap<String, String> params;
    private FilterAdapter deliverAdapter;
    private FilterAdapter statusAdapter;
    /**
     * Read again on confirm, so it must stay the same list that the delivery adapter displays.
     */
    private ArrayList<FilterItem> deliverItems;
    /**
     * Created unselected because this section tracks its choice in the adapter's selected value,
     * not on the items.
     */
    private List<FilterItem> fareStatusItems;

    public FilterOrderListDialog(Context context, HashMap<String, String> params, FilterOrderListListener listener) {
        super(context, R.layout.dialog_filter_order);
        ButterKnife.bind(this, rootView);
        this.listener = listener;
        this.params = params;
        initView();
    }

    /**
     * Joins the selected keys with commas and removes the final comma. With delivery items 2 and 4
     * selected, "2,4," becomes "2,4". With no selection the result is an empty string.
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
        String deliverType = params.get("deliverType");
        this.deliverItems = new ArrayList<>();
        // Delivery types are restored by a substring test on the stored string, so "1,4" starts
        // items 1 and 4 selected. A missing key leaves all four unselected.
        deliverItems.add(new FilterItem("1", "上门送取", deliverType != null && deliverType.contains("1") ));
        deliverItems.add(new FilterItem("2", "上门送车", deliverType != null && deliverType.contains("2") ));
        deliverItems.add(new FilterItem("3", "上门取车", deliverType != null && deliverType.contains("3") ));
        deliverItems.add(new FilterItem("4", "到店取还", deliverType != null && deliverType.contains("4") ));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        deliverAdapter = new FilterAdapter();
        mRecyclerView.setAdapter(this.deliverAdapter);
        this.deliverAdapter.setNewInstance(deliverItems);
        // Delivery clicks go to this dialog's onItemClick, so each item toggles on its own.
        this.deliverAdapter.setOnItemClickListener(this);
        String status = params.get("fareStatus");
        fareStatusItems = new ArrayList<>();
        fareStatusItems.add(new FilterItem("2", "已结清", false));
        fareStatusItems.add(new FilterItem("1", "未结清", false));

        this.mRvStatus.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        this.statusAdapter = new FilterAdapter();
        // The stored fare status is set on the adapter before it receives its items. A missing key
        // gives null and no selection.
        statusAdapter.setSelectedValue(status);
        mRvStatus.setAdapter(statusAdapter);
        this.statusAdapter.setNewInstance(fareStatusItems);
        // Single choice: clicking the selected status again clears the selection
        this.statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FilterItem item = (FilterItem) adapter.getData().get(position);
                if (item.getKey().equals(statusAdapter.getSelectedValue())) {
                    statusAdapter.setSelectedValue(null);
                } else {
                    statusAdapter.setSelectedValue(item.getKey());
                }
                adapter.notifyDataSetChanged();
            }
        });


        // Both headers start selected to match both lists being shown.
        mTvTakeType.setSelected(true);
        mTvOrderType.setSelected(true);
    }

    /**
     * Flips the clicked delivery item's own flag and redraws the list.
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
        case R.id.dialog_cancel_button:
            this.dismissDialog();
            // Cancel drops both filters and still notifies the listener, so the caller reloads
            // without them.
            this.params.remove("fareStatus");
            this.params.remove("deliverType");
            this.listener.onFilter(this);
            break;
        case R.id.dialog_confirm_button:
            this.dismissDialog();
            if (this.listener != null) {
                // With no fare status chosen the key is removed. A chosen one, "2" or "1", is
                // stored as a single key.
                if (TextUtils.isEmpty(this.statusAdapter.getSelectedValue())) {
                    this.params.remove("fareStatus");
                } else {
                    this.params.put("fareStatus", this.statusAdapter.getSelectedValue());
                }
                // deliverType is always written on confirm, as an empty string when no delivery
                // item is selected. The key therefore stays in params afterwards.
                this.params.put("deliverType", this.joinSelected(this.deliverItems));
                this.listener.onFilter(this);
            }
            break;
        case R.id.space:
            // Tapping outside the panel only dismisses it. params and the listener are left
            // unchanged.
            this.dismissDialog();
            break;
        case R.id.tv_order_type:
            // The header flips its own selected state and shows the fare-status list only while
            // selected. The next case does the same for the delivery list.
            mTvOrderType.setSelected(!mTvOrderType.isSelected());
            mRvStatus.setVisibility(mTvOrderType.isSelected() ? View.VISIBLE : View.GONE);
            break;
        case R.id.tv_take_type:
            mTvTakeType.setSelected(!mTvTakeType.isSelected());
            mRecyclerView.setVisibility(mTvTakeType.isSelected() ? View.VISIBLE : View.GONE);
            break;
        }

    }

    public interface FilterOrderListListener {
        void onFilter(FilterOrderListDialog dialog);
    }
}
