/*
 * Lists the stores found for an address and city and hands the chosen one back through RxBus.
 * startSearch packs a city, an address type and an address into the intent, and getIntentData
 * reads them back. initUI builds the list and fills the city and search fields. initData asks
 * StoreSearchPresenter to load stores, which arrive later through showStoreList. Tapping a row
 * posts the store as a pickup or return event and closes the screen, the row's detail icon opens
 * StoreDetailActivity, and the city label switches to city selection.
 */
package com.zalterix.rental.operator.module.car.store.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.car.city.CityActivity;
import com.zalterix.rental.operator.module.car.store.detail.StoreDetailActivity;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.AreaBean;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 选择站点
 */
public class SearchStoreActivity extends AppBaseActivity<StoreSearchPresenter> implements StoreSearchView,
        cn.calvafen.indexlist.listener.OnItemClickListener<AreaBean>, TextWatcher, OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;

    @BindView(R.id.tv_city)
    TextView mTvCity;

    @BindView(R.id.et_city_search)
    TextView mEtSearch;

    @BindView(R.id.title)
    CommonTitleBar mTitle;

    /**
     * Created in initUI. showStoreList appends to it, so the rows from a second load would follow
     * the first ones rather than replace them.
     */
    private StoreSearchAdapter adapter;
    private CityBean city;
    /**
     * Read with a default of 1 when the extra is absent. A value of 1 picks the pickup event in
     * onItemClick and any other value picks the return event. It is also handed on to
     * CityActivity.
     */
    private int addressType;
    /**
     * Optional. When it is null the presenter sends 0 for both coordinates and the search field
     * keeps its layout text.
     */
    private AddressEntity address;

    /**
     * @param city 城市
     * @param address 地址
     */
    public static void startSearch(Context context, int addressType, CityBean city, AddressEntity address) {
        // These extra keys must match the ones read in getIntentData, where city and address are
        // read back with getParcelableExtra.
        Intent intent = new Intent(context, SearchStoreActivity.class);
        intent.putExtra("KEY_CITY_BEAN", city);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        intent.putExtra("PARAMS", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected StoreSearchPresenter createPresenter() {
        return new StoreSearchPresenter();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // Either parcelable may be null. initUI and the presenter check each one before use.
        city = getIntent().getParcelableExtra("KEY_CITY_BEAN");
        address = getIntent().getParcelableExtra("PARAMS");
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE", 1);
        getIntent().getBooleanExtra("PARAMS", false);
    }

    @Override
    public void showStoreList(List<StoreBean> storeList) {
        // Called by the presenter only when the request succeeds. An empty list leaves the empty
        // layout set in initUI showing.
        adapter.addData(storeList);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The address coordinates and the city code go into the request, and the results come back
        // asynchronously through showStoreList.
        mPresenter.loadStores(address, city);
    }

    @Override
    protected void initUI(View view) {
        // The left title button closes the screen without posting any store event.
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mEtSearch.addTextChangedListener(this);
        adapter = new StoreSearchAdapter();
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mRvSearch.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_city);
        // Taps on a row go to onItemClick. Taps on the row's detail icon, wired in
        // StoreSearchAdapter.convert, go to onItemChildClick.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        if (city != null){
            mTvCity.setText(StringUtils.nullToEmpty(city.getName()));
        }

        if (address != null){
            // Prefills the search field with the address title, or with empty text when the title
            // is null.
            mEtSearch.setText(StringUtils.nullToEmpty(address.getTitle()));
        }

        mTitle.getCenterTextView().setText("搜索结果");

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast needs the adapter to hold only StoreBean items. The name is copied into
        // storeName before posting, so receivers that read storeName get the result's name. For
        // example, addressType 1 posts PICKUP_STORE_INFO and 2 posts RETURN_STORE_INFO, each
        // carrying the store and the city.
        StoreBean data = (StoreBean) adapter.getData().get(position);
        if (data != null) {
            data.setStoreName(data.getName());
        }
        RxBus.get().post(new CommonEvent(addressType == 1 ? CommonEvent.PICKUP_STORE_INFO : CommonEvent.RETURN_STORE_INFO, data, city));
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Opens the details without finishing, so pressing back returns to these results.
        StoreDetailActivity.start(this, (StoreBean) adapter.getData().get(position));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onItemClick(View view, int i, AreaBean area) {

    }

    @OnClick(R.id.tv_city)
    public void onViewClicked() {
        // Opens city selection with the same city and address type, then closes this screen, so
        // the next search starts from CityActivity.
        CityActivity.start(this, city, addressType, false);
        finish();
    }
}
