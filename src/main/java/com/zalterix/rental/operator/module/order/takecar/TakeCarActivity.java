/*
 * Lets an operator pick the vehicle to hand over for an order. The order id and parcelled order
 * arrive as intent extras, and brand models are loaded once to preselect the order's own brand and
 * model, which triggers a load of matching cars. Tapping a row selects it and enables submit,
 * while tapping the brand or model row opens a picker whose choice reloads the list. Submit passes
 * the order id and chosen vehicle id to the photo remark screen, and a CLOSE_ACTIVITY bus event
 * closes this screen.
 */
package com.zalterix.rental.operator.module.order.takecar;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarModelBean;
import com.zalterix.rental.operator.module.data.bean.ModelBean;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.order.takecar.brand.FilterBrandPop;
import com.zalterix.rental.operator.module.order.takecar.photo.PhotoRemarkActivity;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class TakeCarActivity extends AppBaseActivity<TakeCarPresenter> implements TakeCarView, TextWatcher, OnItemClickListener {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.ll_model)
    LinearLayout mLlModel;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private CarModelAdapter carAdapter;
    private String orderId;

    private OrderBean orderBean;

    private BrandModelBean selectedBrand;
    private ModelBean selectedModel;

    /**
     * Both extras are read back in initData under these same keys, so the key strings must match
     * there.
     */
    public static void start(Context context, String orderId, OrderBean orderBean) {
        Intent starter = new Intent(context, TakeCarActivity.class);
        starter.putExtra("KEY_ORDER_ID", orderId);
        starter.putExtra("KEY_ORDER_BEAN", orderBean);
        context.startActivity(starter);
    }

    /**
     * Stores the pair so the picker can reopen with it preselected, then requests cars for the
     * brand's store, brand and model; showCarList fills the list later. The brand label joins
     * brand and model with a space, so brand "A" with a null model name reads "A ".
     */
    private void showBrandModel(BrandModelBean brandModel, ModelBean model) {
        this.selectedModel = model;
        this.selectedBrand = brandModel;
        mPresenter.loadCarModels(brandModel.getStoreId(), brandModel.getBrandId(), model.getModelId());

        mTvBrand.setText(String.format("%s %s", StringUtils.nullToEmpty(brandModel.getBrandName()), StringUtils.nullToEmpty(model.getModelName())));
        mTvModel.setText(StringUtils.nullToEmpty(model.getModelName()));
    }

    @Override
    protected TakeCarPresenter createPresenter() {
        return new TakeCarPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_take_car;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        orderBean = getIntent().getParcelableExtra("KEY_ORDER_BEAN");
        // true routes the result to onBrandsLoaded for preselection instead of opening the picker.
        mPresenter.loadBrandModels(orderId, true);
    }

    @Override
    protected void initUI(View contentView) {
        // Registered here and unregistered in onDestroy so bus events stop reaching a destroyed
        // screen.
        RxBus.get().register(this);
        mTitle.setListener((view, action, extra) -> {
            // Only the title bar's left-button action closes the screen.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        mEtAmount.addTextChangedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new CarModelAdapter();
        mRecyclerView.setAdapter(carAdapter);
        // Shown while the adapter holds no data, such as before the first car list arrives or when
        // it comes back empty.
        carAdapter.setEmptyView(R.layout.layout_empty);
        carAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(CommonEvent event) {
        // Only CLOSE_ACTIVITY closes this screen; other types are ignored.
        if (event.type == CommonEvent.CLOSE_ACTIVITY) {
            finish();
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CarModelBean carModelBean = (CarModelBean) adapter.getData().get(position);
        carAdapter.setSelectedVehicleId(carModelBean.getVehicleId());
        // Each row's check state is derived from the adapter's selected id during binding, so all
        // rows are rebound to clear the old check as well as set the new one.
        carAdapter.notifyDataSetChanged();
        mTvSubmit.setEnabled(true);
    }

    @OnClick({R.id.ll_brand, R.id.ll_model, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand:
            case R.id.ll_model:
                // Both rows reopen the picker: false routes the fresh brand list to
                // showBrandPicker instead of preselection.
                mPresenter.loadBrandModels(orderId, false);
                break;
            case R.id.tv_submit:
                // Guards against a submit with no vehicle chosen, showing a toast and staying on
                // this screen.
                if (carAdapter.getSelectedVehicleId() == null) {
                    showShortToast("请选择车辆");
                    return;
                }
                PhotoRemarkActivity.startTakeCar(this, orderId, carAdapter.getSelectedVehicleId());
                break;
        }
    }

    @Override
    public void onBrandsLoaded(List<BrandModelBean> list) {
        // 自动选中订单对应的品牌型号
        if (orderBean != null && !TextUtils.isEmpty(orderBean.getBrandId())) {
            for (BrandModelBean brandModelBean : list) {
                if (orderBean.getBrandId().equals(brandModelBean.getBrandId())) {
                    for (ModelBean modelBean : brandModelBean.getBrandModels()) {
                        if (modelBean.getModelId().equals(orderBean.getBrandModelId())) {
                            showBrandModel(brandModelBean, modelBean);
                            return;
                        }
                    }
                    return;
                }
            }
        }

    }

    @Override
    public void showBrandPicker(List<BrandModelBean> list) {
        // Opens the picker anchored to the brand row with the current selection, null until
        // something is chosen; a picked brand and model go through showBrandModel.
        FilterBrandPop filterBrandPop = new FilterBrandPop(this, list, selectedBrand, selectedModel, this::showBrandModel, () -> {
        });
        filterBrandPop.show(mLlBrand);
    }

    @Override
    public void showCarList(List<CarModelBean> modelBeans) {
        // Each new list clears the old selection and disables submit, since the previous vehicle
        // id may not be in it; a row tap enables submit again.
        carAdapter.setSelectedVehicleId(null);
        carAdapter.setNewInstance(modelBeans);
        mTvSubmit.setEnabled(false);
    }
}
