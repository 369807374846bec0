/*
 * Lets the user pick a city and then routes to the next screen. initData asks the presenter for
 * the city lists. showCities stores them and builds the indexed view: an opened-cities header, the
 * hot and history headers when they are non-empty, a current-city header, and the A–Z list from
 * allCities. Typing swaps that view for a flat list of cities whose names contain the text. Every
 * way of choosing a city calls onCitySelected and then opens AddressActivity in delivery mode or
 * StoreListActivity otherwise, and then finishes. onAreaLoaded rebuilds the indexed view from the
 * stored lists with the new located city.
 */
package com.zalterix.rental.operator.module.car.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.car.address.AddressActivity;
import com.zalterix.rental.operator.module.car.store.list.StoreListActivity;
import com.zalterix.rental.operator.module.data.bean.AreaBean;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.widget.recycleview.IndexSectionAdapter;
import com.zalterix.rental.operator.widget.recycleview.IndexStickyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityActivity extends AppBaseActivity<CityPresenter>
        implements CityView, cn.calvafen.indexlist.listener.OnItemClickListener<CityBean>,
        TextWatcher, OnItemClickListener {

    /**
     * Starts as the CityBean from the PARAMS extra and is replaced by onAreaLoaded; when null, the
     * current-city row shows a placeholder.
     */
    private CityBean locatedCity;

    /**
     * Forwarded unchanged to the next screen; it is 1 when the extra is absent.
     */
    private int addressType;

    /**
     * True sends a chosen city to AddressActivity, false sends it to StoreListActivity.
     */
    private boolean deliveryMode;

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_city_search)
    EditText mEtSearch;
    @BindView(R.id.indexStickyView)
    IndexStickyView mIndexStickyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initUI and replaced by a fresh instance in onAreaLoaded.
     */
    CityIndexAdapter indexAdapter;

    /**
     * 当前城市adapter
     */
    private IndexSectionAdapter<CityBean> currentCityAdapter;
    /**
     * 热门城市
     */
    private IndexSectionAdapter<CityBean> hotAdapter;
    /**
     * 历史城市
     */
    private IndexSectionAdapter<CityBean> historyAdapter;
    /**
     * 城市搜索adapter
     */
    private CityAdapter cityAdapter;
    /**
     * item宽度
     */
    private int itemWidth;

    /**
     * Kept from showCities so onAreaLoaded can rebuild the headers and index list without
     * reloading.
     */
    private List<CityBean> hotCities;
    private List<CityBean> allCities;
    private List<CityBean> historyCities;

    public static void start(Context context, CityBean cityBean, int addressType, boolean deliveryMode) {
        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra("PARAMS", cityBean);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        intent.putExtra("KEY_DELIVERY_TYPE", deliveryMode);
        context.startActivity(intent);
    }

    /**
     * Takes the city from the located area, resets the index adapter, and rebuilds every section
     * from the lists that showCities stored.
     */
    @Override
    public void onAreaLoaded(AreaBean areaBean) {
        locatedCity = areaBean.getCityBean();
        indexAdapter = new CityIndexAdapter(this);
        indexAdapter.setItemClickListener(this);
        mIndexStickyView.setAdapter(indexAdapter);

        bindIndexedCities(hotCities, allCities, historyCities);
    }


    private IndexSectionAdapter<CityBean> createCurrentCityAdapter() {
        ArrayList<CityBean> currentCity = new ArrayList<>();
        if (locatedCity != null) {
            currentCity.add(locatedCity);
        } else {
            // The placeholder has a null id, which the click handler below uses to ignore taps on
            // it.
            currentCity.add(new CityBean(null, "获取失败"));
        }
        currentCityAdapter = new IndexSectionAdapter<CityBean>("当前", "当前城市", currentCity) {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_current_city, parent, false);
                return new CurrentCityViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
                                          CityBean data) {
                CurrentCityViewHolder holder = (CurrentCityViewHolder) viewHolder;
                holder.indexView.setText(data.getName());

                // The locate button only asks the presenter to check the location permission and
                // locate.
                holder.locateView.setOnClickListener(view -> mPresenter.checkLocationPermissionAndLocate());
                //设置按钮宽度与城市item一致
                holder.indexView.postDelayed(() -> {
                    if (itemWidth != 0) {
                        ViewGroup.LayoutParams layoutParams = holder.indexView.getLayoutParams();
                        layoutParams.width = itemWidth;
                        holder.indexView.setLayoutParams(layoutParams);
                    }
                }, 50);
                holder.indexView.setOnClickListener(view -> {
                    // A city without an id, such as the placeholder, does nothing when tapped.
                    if (data.getId() != null) {
                        mPresenter.onCitySelected(data);
                        if (deliveryMode) {
                            // Passes the whole bean, as a click in the index list does.
                            AddressActivity.start(getActivityContext(), addressType, data);
                        } else {
                            StoreListActivity.start(getActivityContext(), addressType, null, data);
                        }
                        // Finishing after navigating keeps the picker from staying on the back
                        // stack.
                        finish();
                    }
                });
            }
        };
        return currentCityAdapter;
    }

    /**
     * 根据关键字过滤城市
     */
    private ArrayList<CityBean> filterCities(String keyword) {
        ArrayList<CityBean> cityList = new ArrayList<>();
        // With no city list loaded yet, the result is empty and the search list shows its empty
        // view.
        if (allCities != null && allCities.size() > 0) {
            for (CityBean bean : allCities) {
                // This is a plain substring test. For example, the keyword "州" keeps every city
                // whose name contains that character anywhere.
                if (bean.getName().contains(keyword)) {
                    cityList.add(bean);
                }
            }
        }
        return cityList;
    }


    /**
     * 绑定状态城市列表数据
     */
    private void bindIndexedCities(List<CityBean> hotCities, List<CityBean> allCities, List<CityBean> historyCities) {
        // The opened-cities section is given an empty list here. It still records itemWidth the
        // first time one of its items is bound.
        mIndexStickyView.addHeaderAdapter(new IndexSectionAdapter<CityBean>("开通", "开通城市", new ArrayList<>()) {
            private boolean widthPending = true;

            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new CityIndexHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
                                          CityBean data) {
                CityIndexHolder holder = (CityIndexHolder) viewHolder;
                holder.indexView.setText(data.getName());
                // Only the first bound item posts a width measurement, and that value becomes the
                // shared itemWidth.
                if (widthPending) {
                    holder.indexView.post(() -> itemWidth = holder.indexView.getWidth());
                    widthPending = false;
                }
            }
        });
        // Hot and history sections are added only when their lists are non-empty. Their adapters
        // come from initUI, so initUI must run before this method.
        if (hotCities != null && hotCities.size() > 0) {
            hotAdapter.setItems(hotCities);
            mIndexStickyView.addHeaderAdapter(hotAdapter);
        }
        if (historyCities != null && historyCities.size() > 0) {
            historyAdapter.setItems(historyCities);
            mIndexStickyView.addHeaderAdapter(historyAdapter);
        }
        // The current-city section is added on every call, showing the placeholder when no city is
        // located.
        addCurrentCity();
        indexAdapter.setDataList(allCities);
        // The positions are read after setDataList, so they match the list that was just set.
        Map<String, Integer> indexPositions = indexAdapter.getIndexer().getIndexPositions();

        mIndexStickyView.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //索引位置和位置1占满一行(3列)，城市占1列
                return indexPositions.containsValue(position) || position == 1 ? 3 : 1;
            }
        });
    }

    /**
     * 添加当前城市
     */
    private void addCurrentCity() {
        IndexSectionAdapter<CityBean> currentCityAdapter = createCurrentCityAdapter();
        mIndexStickyView.addHeaderAdapter(currentCityAdapter);
    }

    /**
     * Handles a click on a filtered search result. Delivery mode passes the whole bean.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast holds because only cityAdapter, which holds CityBean items, is given this
        // listener.
        CityBean cityBean = (CityBean) adapter.getData().get(position);
        // The presenter is told of the choice before navigation and finishing.
        mPresenter.onCitySelected(cityBean);
        if (deliveryMode) {
            AddressActivity.start(this, addressType, cityBean);
        } else {
            StoreListActivity.start(this, addressType, null, cityBean);
        }
        finish();
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    public void onItemClick(View view, int position, CityBean data) {
        mPresenter.onCitySelected(data);
        if (deliveryMode) {
            AddressActivity.start(this, addressType, data);
        } else {
            StoreListActivity.start(this, addressType, null, data);
        }
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text hides the indexed view and shows the filtered flat list. Clearing the
        // text restores the indexed view without resetting the filtered list.
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
            mIndexStickyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<CityBean> filterCities = filterCities(mEtSearch.getText().toString());
            cityAdapter.setNewInstance(filterCities);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mIndexStickyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_city;
    }

    @Override
    protected void getIntentData(Intent intent, boolean fromNewIntent) {
        super.getIntentData(intent, fromNewIntent);
        // In this screen the PARAMS extra holds a CityBean, which seeds the current-city row.
        locatedCity = getIntent().getParcelableExtra("PARAMS");
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE", 1);
        deliveryMode = getIntent().getBooleanExtra("KEY_DELIVERY_TYPE", false);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter answers through showCities, which builds the indexed view.
        mPresenter.loadCityList();
    }

    @Override
    protected void initUI(View contentView) {
        mTitle.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mEtSearch.addTextChangedListener(this);
        // The index adapter is set before any data arrives; bindIndexedCities later fills it
        // through setDataList.
        indexAdapter = new CityIndexAdapter(this);
        indexAdapter.setItemClickListener(this);
        mIndexStickyView.setAdapter(indexAdapter);

        cityAdapter = new CityAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);
        cityAdapter.setEmptyView(R.layout.layout_empty_city);

        // Built empty here; bindIndexedCities fills it with setItems when there are hot cities.
        hotAdapter = new IndexSectionAdapter<CityBean>("热门", "热门城市", new ArrayList<>()) {
            private boolean widthPending = true;

            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new CityIndexHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
                                          CityBean data) {
                CityIndexHolder holder = (CityIndexHolder) viewHolder;
                holder.indexView.setText(data.getName());
                if (widthPending) {
                    holder.indexView.post(() -> itemWidth = holder.indexView.getWidth());
                    widthPending = false;
                }
            }
        };
        // Taps on hot or history cities go to onItemClick(View, int, CityBean), the same path as
        // the index list.
        hotAdapter.setOnItemClickListener(this);

        historyAdapter = new IndexSectionAdapter<CityBean>("历史", "历史城市", new ArrayList<>()) {
            private boolean widthPending = true;

            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new CityIndexHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
                                          CityBean data) {
                CityIndexHolder holder = (CityIndexHolder) viewHolder;
                holder.indexView.setText(data.getName());
                if (widthPending) {
                    holder.indexView.post(() -> itemWidth = holder.indexView.getWidth());
                    widthPending = false;
                }
            }
        };
        historyAdapter.setOnItemClickListener(this);
    }

    /**
     * Stores the lists before binding so that onAreaLoaded can rebuild from them later.
     */
    @Override
    public void showCities(List<CityBean> hotCities, List<CityBean> allCities, List<CityBean> historyCities) {
        this.hotCities = hotCities;
        this.allCities = allCities;
        this.historyCities = historyCities;

        bindIndexedCities(hotCities, allCities, historyCities);
    }
}
