/*
 * Lets the user search address suggestions within one city and hand the chosen address onward.
 * Typing in the search box calls AddressPresenter.searchAddress, which scopes the search to the
 * city that getIntentData gave the presenter, and the results come back through showSearchResult
 * into AddressAdapter. Tapping a result does one of two things. In search mode it opens the store
 * search with the address. Otherwise it posts a CommonEvent on RxBus as a pickup or return
 * address. Either way the screen then closes. Tapping the city label swaps this screen for
 * CityActivity.
 */
package com.zalterix.rental.operator.module.car.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.car.city.CityActivity;
import com.zalterix.rental.operator.module.car.store.search.SearchStoreActivity;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.AreaBean;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.torvato.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * Implements two different item-click interfaces: the BaseQuickAdapter one handles address
 * results, while the AreaBean one is left empty.
 */
public class AddressActivity extends AppBaseActivity<AddressPresenter>
        implements AddressView, cn.calvafen.indexlist.listener.OnItemClickListener<AreaBean>,
        TextWatcher, com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * City read from the KEY_CITY_BEAN extra; it may be null, in which case the label stays unset
     * and the search uses an empty city name.
     */
    private CityBean cityBean;

    /**
     * Selects the event type: 1 posts PICKUP_ADDRESS and any other value posts RETURN_ADDRESS; it
     * is 1 when the extra is absent.
     */
    private int addressType;

    /**
     * 是否搜索模式
     */
    private boolean searchMode;

    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_city_search)
    EditText mEtSearch;
    @BindView(R.id.title)
    CommonTitleBar mTitle;

    private AddressAdapter adapter;

    /**
     * Opens the normal mode; with no PARAMS extra, getIntentData sets searchMode to false.
     */
    public static void start(Context context, int addressType, CityBean cityBean) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("KEY_CITY_BEAN", cityBean);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        context.startActivity(intent);
    }

    /**
     * The search-mode flag travels under the "PARAMS" key, the same key getIntentData reads.
     */
    public static void startForSearch(Context context, int addressType, CityBean cityBean, boolean searchMode) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("KEY_CITY_BEAN", cityBean);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        intent.putExtra("PARAMS", searchMode);
        context.startActivity(intent);
    }

    /**
     * The name and area code are passed as a KEY_CITY_BEAN too, which getIntentData reads: the
     * label shows the city and searches stay within it.
     */
    public static void startWithCityName(Context context, int addressType, String cityName, String adCode) {
        Intent intent = new Intent(context, AddressActivity.class);
        CityBean cityBean = new CityBean(adCode, cityName);
        cityBean.setAdCode(adCode);
        intent.putExtra("KEY_CITY_BEAN", cityBean);
        intent.putExtra("KEY_ADCODE", adCode);
        intent.putExtra("KEY_CITY_NAME", cityName);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast holds because the only adapter given this listener is the AddressAdapter from
        // initUI; a null entry is ignored and leaves the screen open.
        AddressEntity addressEntity = (AddressEntity) adapter.getData().get(position);
        if (addressEntity != null) {
            if (searchMode) {
                SearchStoreActivity.startSearch(this, addressType, cityBean, addressEntity);
            } else {
                // The event carries both the address and the city, so a receiver gets the city the
                // address was searched in.
                RxBus.get().post(new CommonEvent(addressType == 1 ? CommonEvent.PICKUP_ADDRESS : CommonEvent.RETURN_ADDRESS,
                        addressEntity, cityBean));
            }
            // Closing after either branch means a chosen result always ends this screen.
            finish();
        }
    }


    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void showSearchResult(List<AddressEntity> result) {
        adapter.setNewInstance(result);
    }

    @Override
    public void onItemClick(View view, int position, AreaBean data) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text starts a new search on each change and reveals the list.
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
            mRvSearch.setVisibility(View.VISIBLE);
            mPresenter.searchAddress(mEtSearch.getText().toString());
        } else {
            // Clearing the text empties the list in place; the list stays visible, so the empty
            // view from initUI appears.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void getIntentData(Intent intent, boolean fromNewIntent) {
        super.getIntentData(intent, fromNewIntent);

        // Extras are read from getIntent(), not from the intent argument.
        cityBean = getIntent().getParcelableExtra("KEY_CITY_BEAN");
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE", 1);
        searchMode = getIntent().getBooleanExtra("PARAMS", false);
        // The presenter reads this city on every search, so the city has to be set before the user
        // types.
        mPresenter.setCity(cityBean);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View contentView) {
        mTitle.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        mEtSearch.addTextChangedListener(this);

        adapter = new AddressAdapter();
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mRvSearch.setAdapter(adapter);
        // The empty layout shows whenever the result list has no entries, including after the text
        // is cleared.
        adapter.setEmptyView(R.layout.layout_empty_city);
        adapter.setOnItemClickListener(this);

        // initUI reads cityBean, so the label is filled only if getIntentData has already run.
        if (cityBean != null) {
            mTvCity.setText(StringUtils.nullToEmpty(cityBean.getName()));
        }
        if (searchMode) {
            mTitle.getCenterTextView().setText("搜索建议");
        }
    }


    @OnClick({R.id.tv_city})
    public void onViewClicked() {
        // Passes !searchMode as deliveryMode. A normal-mode screen therefore returns here through
        // AddressActivity.start after a city is picked, and a search-mode screen goes on to the
        // store list. This instance closes at once, so a fresh one is started after the pick.
        CityActivity.start(this, cityBean, addressType, !searchMode);
        finish();
    }
}
