/*
 * Lists orders for the operator, optionally limited to one service status, with a search box and
 * action buttons on each row. The status comes from the fragment arguments and is passed to the
 * presenter and the adapter; it also picks the title, the search hint and which store the
 * navigation uses. Typing non-empty text clears the list and asks the presenter for a fresh load
 * with that input, while clearing the text hides the keyboard and triggers a normal refresh.
 * Action buttons are told apart by their displayed text: some open other screens, and others ask
 * for confirmation in a dialog and then call one presenter method.
 */
package com.zalterix.rental.operator.module.order.unservice;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.baseList.BaseListFragment;
import com.zalterix.rental.client.util.PriceFormatter;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.order.cancel.CancelOrderActivity;
import com.zalterix.rental.operator.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.operator.module.order.returncar.ReturnCarActivity;
import com.zalterix.rental.operator.module.order.takecar.TakeCarActivity;
import com.zalterix.rental.operator.module.order.zhima.AliBarcodeActivity;
import com.zalterix.rental.operator.util.MapNavigator;
import com.torvato.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UnServiceOrderListFragment extends BaseListFragment<UnServiceOrderListPresenter, OrderBean>
        implements UnServiceOrderListView<OrderBean>, OnItemClickListener, TextWatcher, OnItemChildClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_mobile_search)
    EditText mEtMobileSearch;
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    /**
     * Raw status string as set by the caller: "1" waiting for pick-up, "2" waiting for return, "3"
     * awaiting settlement, "4" completed, or null when none was given.
     */
    private String serviceStatus;

    /**
     * The status is stored under KEY_SERVICE_STATUS, the same key getArgumentsData reads back.
     */
    public static UnServiceOrderListFragment newInstance(String serviceStatus) {
        Bundle bundle = new Bundle();
        UnServiceOrderListFragment fragment = new UnServiceOrderListFragment();
        bundle.putString("KEY_SERVICE_STATUS", serviceStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_search;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * Returns true when the trimmed search text is empty, telling the host to go back. Otherwise
     * it clears the text, which fires onTextChanged and so resets the search, and returns false.
     */
    public boolean handleBackPress() {
        if (!TextUtils.isEmpty(mEtMobileSearch.getText().toString().trim())) {
            mEtMobileSearch.setText("");
            return false;
        }
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected UnServiceOrderListPresenter createPresenter() {
        return new UnServiceOrderListPresenter();
    }

    @Override
    protected OrderUnServiceAdapter createAdapter() {
        return new OrderUnServiceAdapter();
    }

    /**
     * Every resume reloads the list, which includes coming back from the screens opened by the row
     * buttons.
     */
    @Override
    public void onResume() {
        super.onResume();

        mRefreshLayout.autoRefresh();
    }


    /**
     * Reloads through the refresh layout's own refresh, the same path that onResume uses, rather
     * than calling the presenter directly.
     */
    @Override
    public void onRefreshRequested() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data by position; a null entry ends the handler
        // without action.
        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
        if (orderBean == null) return;

        // Actions are matched on the button's displayed text against string resources, so the
        // adapter's labels and these resources must stay identical; a label that matches none of
        // them does nothing.
        if (view.getId() == R.id.tv_btn) {
            final String orderId = orderBean.getId();
            final String btnTxt = ((TextView) view).getText().toString();
            if (getString(R.string.cancel_order).equals(btnTxt)) {
                // Two screens are started back to back: the order detail first, then the cancel
                // screen, which also gets the order's current status.
                OrderDetailActivity.launch(getContext(), orderId);
                CancelOrderActivity.start(getContext(), orderId, orderBean.getOrderStatus());

            } else if (getString(R.string.complete_deposit).equals(btnTxt)) {

                // Every confirm-style action follows this pattern: cancel only dismisses the
                // dialog, while confirm dismisses it and then sends one presenter request for this
                // order id.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), null, "确认完结芝麻免押授权？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.finishDeposit(orderId);
                });

                confirmDialog.show();

            } else if (getString(R.string.confirm_pay).equals(btnTxt)) {

                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), null, "确认已收取预付租车费用吗？确认后订单将置为待取车状态");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.confirmCarPay(orderId);
                });

                confirmDialog.show();
            } else if (getString(R.string.confirm_car_deposit).equals(btnTxt)) {

                // The prompt shows the car deposit amount formatted by PriceFormatter, so
                // getCarDeposit must return non-null for rows carrying this label.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), null, "确认已收取车辆押金" + PriceFormatter.formatMoney(orderBean.getCarDeposit().getAmount()) + "？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.confirmCarDeposit(orderId);
                });

                confirmDialog.show();
            } else if (getString(R.string.confirm_take_car).equals(btnTxt)) {
                OrderDetailActivity.launch(getContext(), orderId);
                // Take-car opens the detail first and then the take-car screen, which receives the
                // whole OrderBean as well as the id.
                TakeCarActivity.start(getActivityContext(), orderId,orderBean);
            } else if (getString(R.string.record_return_time).equals(btnTxt)) {
                // Recording the return time opens no screen; after confirmation it is a single
                // presenter request.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), null, "确认车辆已归还？系统将把此时间作为实际还车时间计算费用。");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.recordReturnTime(orderId);
                });

                confirmDialog.show();
            } else if (getString(R.string.confirm_return_car).equals(btnTxt)) {
                OrderDetailActivity.launch(getContext(), orderId);
                // Return-car opens the detail first and then the return-car screen with only the
                // order id.
                ReturnCarActivity.start(getActivityContext(), orderId);
            } else if (getString(R.string.refund_car_deposit).equals(btnTxt)) {
                ConfirmDialog confirmDialog =
                        new ConfirmDialog(getContext(), null, "确认退还车辆押金" + PriceFormatter.formatMoney(orderBean.getCarDeposit().getAmount()) + "？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.refundCarDeposit(orderId);
                });

                confirmDialog.show();
            } else if (getString(R.string.refund_violation_deposit).equals(btnTxt)) {
                ConfirmDialog confirmDialog =
                        new ConfirmDialog(getContext(), null, "确认退还违章押金" + PriceFormatter.formatMoney(orderBean.getViolationDeposit().getAmount()) + "？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.refundViolationDeposit(orderId);
                });
                confirmDialog.show();

            } else if (getString(R.string.pay_violation_deposit).equals(btnTxt)) {

                // Collecting and refunding the violation deposit both show the amount from
                // getViolationDeposit, which must be non-null for these labels.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), null, "确认已收取违章押金" + PriceFormatter.formatMoney(orderBean.getViolationDeposit().getAmount()) + "？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.payViolationDeposit(orderId);
                });
                confirmDialog.show();

            } else if (getString(R.string.confirm_settlement).equals(btnTxt)) {

                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), null, "确认费用结算" + PriceFormatter.formatMoney(orderBean.getViolationDeposit().getAmount()) + "？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.confirmSettlement(orderId);
                });
                confirmDialog.show();

            } else if (getString(R.string.confirm_make_up_fare).equals(btnTxt)) {
                // The make-up prompt shows the fare detail's waiting-to-pay fee, and the refund
                // prompt further down shows its waiting-to-refund fee.
                ConfirmDialog confirmDialog =
                        new ConfirmDialog(getContext(), null, "确认补缴车费" + PriceFormatter.formatMoney(orderBean.getOrderDetailFare().getWaitPayFee()) + "？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.confirmMakeupFare(orderId);
                });
                confirmDialog.show();

            } else if (getString(R.string.confirm_refund_fare).equals(btnTxt)) {

                ConfirmDialog confirmDialog =
                        new ConfirmDialog(getContext(), null, "确认退还" + PriceFormatter.formatMoney(orderBean.getOrderDetailFare().getWaitRefundFee()) + "？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.confirmRefundFare(orderId);
                });
                confirmDialog.show();

            } else if (getString(R.string.start_service).equals(btnTxt)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), null, "确认后将本账号置为订单处理人，他人将不可对本订单进行操作");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    mPresenter.startService(orderId);
                });
                confirmDialog.show();
            } else if (getString(R.string.ali_free_deposit).equals(btnTxt)) {
                // The deposit-free option opens the detail first and then the barcode screen for
                // this order.
                OrderDetailActivity.launch(getContext(), orderId);
                AliBarcodeActivity.start(getContext(), orderId);
            }

        } else if (view.getId() == R.id.tv_pick_store) {

            // Both coarse and fine location are requested. openNavigation runs only from the
            // handler passed to onGranted; the handler passed to onDenied is empty.
            com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(getContext())
                    .runtime()
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
            // Status "2" navigates to the order's return store, and any other status or null
            // navigates to the pick-up store; equals is called on the literal, so a null status is
            // allowed.
            request.onGranted(data -> mPresenter.openNavigation("2".equals(serviceStatus) ? orderBean.getReturnStore() : orderBean.getPickStore()));
            request.onDenied(permissions -> {

            });
            request.start();
        }


    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Any exception while reading the row, such as a position out of range, is printed and
        // swallowed; rows without an id open nothing.
        try {
            OrderBean entity = (OrderBean) adapter.getData().get(position);

            if (entity != null && !TextUtils.isEmpty(entity.getId())) {
                OrderDetailActivity.launch(getContext(), entity.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed text goes to the presenter on every change, including an empty string,
        // before the branch below decides what to load.
        mPresenter.setInput(mEtMobileSearch.getText().toString().trim());

        if (!TextUtils.isEmpty(mEtMobileSearch.getText().toString().trim())) {

            // Clearing the adapter first leaves an empty list until the presenter's "refresh" load
            // returns, and each change to non-empty text starts another load.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            mPresenter.loadData("refresh");
        } else {
            // An emptied box drops focus and the keyboard and then runs an ordinary refresh, with
            // the empty input already passed to the presenter above.
            resetSearch();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void resetSearch() {
        mEtMobileSearch.clearFocus();
        KeyboardUtils.hideSoftInput(mEtMobileSearch);

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 打开地图导航到门店
     */
    @Override
    public void openNavigation(AddressEntity addressEntity, StoreBean storeBean) {
        // The address point is passed first and the store point second, each as latitude and
        // longitude strings built by concatenation, with the address text and the store name as
        // labels.
        MapNavigator.navigate(getContext(), addressEntity.getLat() + "", addressEntity.getLng() + "",
                storeBean.getLat() + "", storeBean.getLng() + "", addressEntity.getAddress(), storeBean.getName());
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        // Only the left title-bar button is handled; it finishes the host activity directly,
        // skipping the search-clearing check in handleBackPress.
        mTitle.setListener((v, action, extra) -> {
            // left (back) button
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                getActivityContext().finish();
            }
        });
        // Both listeners are this fragment: row taps open the order detail, and button or store
        // taps go to onItemChildClick.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // The search box reports to this fragment's TextWatcher methods, of which only
        // onTextChanged does anything.
        mEtMobileSearch.addTextChangedListener(this);


        // A load starts as soon as the UI is set up, and onResume starts another one.
        mRefreshLayout.autoRefresh();
        // The title stays the un_service_order string only when no status is set; an unknown
        // status gets the same hint and title as "1".
        String title= getString(R.string.un_service_order);
        if (serviceStatus != null)
        {
            switch (serviceStatus) {
                case "1":
                    mEtMobileSearch.setHint("订单号/手机号");
                    title= "待取车";
                    break;
                case "2":
                    // Statuses "2" to "4" add the plate number to the search hint, while "1" and
                    // unknown values offer only order number and phone.
                    mEtMobileSearch.setHint("订单号/手机号/车牌号");
                    title= "待还车";
                    break;
                case "3":
                    mEtMobileSearch.setHint("订单号/手机号/车牌号");
                    title= "待结算";
                    break;
                case "4":
                    mEtMobileSearch.setHint("订单号/手机号/车牌号");
                    title= "已完成";
                    break;
                default:
                    mEtMobileSearch.setHint("订单号/手机号");
                    title= "待取车";
                    break;

            }
        }else
        {
            mEtMobileSearch.setHint("订单号/手机号");
        }
        mTitle.getCenterTextView().setText(title);

        ((OrderUnServiceAdapter) adapter).setServiceStatus(serviceStatus);
    }

    @Override
    protected void getArgumentsData(Bundle bundle) {
        super.getArgumentsData(bundle);
        // Without arguments serviceStatus stays null and the presenter is not told any status;
        // with arguments the same value goes to the presenter, so mPresenter must already exist
        // when this runs.
        if (getArguments() != null) {
            serviceStatus = getArguments().getString("KEY_SERVICE_STATUS");
            mPresenter.setServiceStatus(serviceStatus);
        }
    }
}
