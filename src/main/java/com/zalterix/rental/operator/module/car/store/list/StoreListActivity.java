/*
 * Shows the stores of one city, grouped by district, in two lists: a district index and a
 * flattened store list where each district header row is followed by its stores. The caller passes
 * a location, a city and an address type through start(); getIntentData hands the location and
 * city code to the presenter, whose loadStoreList (run from initData) reports back through
 * onStoreListLoaded. Tapping a district scrolls the store list to that district's header. Tapping
 * a store row posts a pickup or return event over RxBus and closes the screen, while the city
 * label and search field open other screens and also close this one.
 */
package com.zalterix.rental.operator.module.car.store.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.car.address.AddressActivity;
import com.zalterix.rental.operator.module.car.city.CityActivity;
import com.zalterix.rental.operator.module.car.store.detail.StoreDetailActivity;
import com.zalterix.rental.operator.module.car.store.list.adapter.DistrictSortAdapter;
import com.zalterix.rental.operator.module.car.store.list.adapter.StoreItemProvider;
import com.zalterix.rental.operator.module.car.store.list.adapter.StoreListMultiAdapter;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends AppBaseActivity<StoreListPresenter> implements StoreListView,
        StoreItemProvider.OnStoreClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_model_list)
    RecyclerView mRvDistrictList;
    @BindView(R.id.rv_car_list)
    RecyclerView mRvStoreList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_search)
    TextView mEtSearch;
    private DistrictSortAdapter districtAdapter;
    private StoreListMultiAdapter storeAdapter;
    private LatLng latLng;
    private CityBean cityBean;
    private int addressType;

    /**
     * The extra keys written here must match the ones read back in getIntentData.
     */
    public static void start(Context context, int addressType, LatLng latLng, CityBean cityBean) {
        Intent intent = new Intent(context, StoreListActivity.class);
        intent.putExtra("KEY_LAT_LNG", latLng);
        intent.putExtra("KEY_CITY_BEAN", cityBean);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        context.startActivity(intent);
    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_store_list;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // The presenter only includes the location and city code in its request if they are set
        // before loadStoreList runs.
        latLng = getIntent().getParcelableExtra("KEY_LAT_LNG");
        mPresenter.setLatLng(latLng);
        // A missing extra defaults to 1, which the store click handler treats as pickup.
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE", 1);
        cityBean = getIntent().getParcelableExtra("KEY_CITY_BEAN");
        // With no city, no city code is sent and the city label keeps its layout text.
        if (cityBean != null) {
            mPresenter.setCityAdcode(cityBean.getAdCode());
        }
    }

    /**
     * Refresh and load-more are both switched off in initUI, so these two callbacks are left
     * empty.
     */
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    }

    /**
     * The store adapter receives a copy of the list and the district adapter receives the list
     * itself. A null result clears the store list so its empty view shows. An empty list also
     * clears the store list but leaves the district list as it was.
     */
    @Override
    public void onStoreListLoaded(List<StoreListBeanData> storeListBeans) {
        if (storeListBeans != null) {
            storeAdapter.setNewInstance(new ArrayList<>(storeListBeans));
            if (storeListBeans.size() >= 1) {
                // The first district is highlighted; for example, if the groups have indexes "A"
                // and "B", "A" is selected before the rows are bound.
                districtAdapter.setSelectedIndex(storeListBeans.get(0).getIndex());
                districtAdapter.setNewInstance(storeListBeans);
            }
        } else {
            storeAdapter.setNewInstance(new ArrayList<>());
        }
    }

    @Override
    public void onStoreDetailClick(StoreBean storeBean) {
        StoreDetailActivity.start(this, storeBean);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //加载门店列表
        mPresenter.loadStoreList();
    }

    @Override
    protected void initUI(View rootView) {
        mTitle.setListener((v, action, extra) -> {
            // title bar back action
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Both lists use vertical linear layouts.
        mRvDistrictList.setLayoutManager(new LinearLayoutManager(this));
        districtAdapter = new DistrictSortAdapter();
        mRvDistrictList.setAdapter(districtAdapter);
        districtAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The store list scrolls to the district's header row in its flattened list.
            StoreListBeanData entity = (StoreListBeanData) adapter.getData().get(position);
            if (entity != null) {
                // notifyDataSetChanged is needed because changing the selected index alone does
                // not rebind rows that are already on screen.
                districtAdapter.setSelectedIndex(entity.getIndex());
                districtAdapter.notifyDataSetChanged();
                // getItemPosition looks the group up in the store adapter's flattened data, so the
                // header row found is the one for the same district object.
                mRvStoreList.scrollToPosition(storeAdapter.getItemPosition(entity));
            }
        });
        mRvStoreList.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new StoreListMultiAdapter(this);
        mRvStoreList.setAdapter(storeAdapter);
        // The empty layout is shown whenever the store adapter holds no rows, including after a
        // null result.
        storeAdapter.setEmptyView(R.layout.layout_list_empty);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        storeAdapter.setOnItemClickListener((adapter, view, position) -> {
            com.chad.library.adapter.base.entity.node.BaseNode entity = (com.chad.library.adapter.base.entity.node.BaseNode) adapter.getData().get(position);
            if (entity instanceof StoreListBeanData) {
                // district header rows are not selectable
            } else if (entity instanceof StoreBean) {
                StoreBean storeBean = (StoreBean) entity;
                // The event carries the store with storeName copied from name.
                storeBean.setStoreName(storeBean.getName());
                // An address type of 1 posts PICKUP_STORE_INFO and any other value posts
                // RETURN_STORE_INFO; the city travels along with the store.
                com.hwangjr.rxbus.RxBus.get().post(new CommonEvent(addressType == 1 ? CommonEvent.PICKUP_STORE_INFO : CommonEvent.RETURN_STORE_INFO, storeBean, cityBean));
                finish();
            }
        });
        if (cityBean != null) {
            mTvCity.setText(cityBean.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // StoreListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_city)
    public void onViewClicked() {
        // This screen closes so that the city picker takes its place rather than stacking on top
        // of it.
        CityActivity.start(this, cityBean, addressType, false);
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    /**
     * Handles et_search; tv_city goes to onViewClicked() alone.
     */
    @OnClick(R.id.et_search)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.et_search) {
            // The search screen receives the same address type and city, so a store picked there
            // is reported as the same pickup or return choice.
            AddressActivity.startForSearch(this, addressType, cityBean, true);
            finish();
        } else if (id == R.id.tv_city) {
            CityActivity.start(this, cityBean, addressType, false);
            finish();
        }
    }
}
