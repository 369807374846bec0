/*
 * Builds a rental order for the car passed in the intent. Pick-up and return cities, addresses or
 * stores, the rent period and the amount are collected here, and each choice is pushed into
 * CreateOrderPresenter, which submits the order and fetches the fare detail. The picker screens
 * send results back as RxBus CommonEvents, which onEvent hands to the presenter. The door-to-door
 * toggle switches the address fields between store names and address titles. System settings,
 * cached in SpUtils under "SYSTEM_BEAN", decide whether the toggle is visible and set the default
 * rent period.
 */
package com.zalterix.rental.operator.module.car.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.car.address.AddressActivity;
import com.zalterix.rental.operator.module.car.city.CityActivity;
import com.zalterix.rental.operator.module.car.order.faredetail.FareDetailActivity;
import com.zalterix.rental.operator.module.car.store.list.StoreListActivity;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.zalterix.rental.operator.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.zalterix.rental.operator.util.TimeUtils;
import com.zalterix.rental.operator.widget.dialog.TimeRangeSelector;
import com.torvato.utils.NetworkErrorHandler;
import com.torvato.utils.SpUtils;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;

public class CreateOrderActivity extends AppBaseActivity<CreateOrderPresenter>
        implements CreateOrderView, TextWatcher {

    @BindView(R.id.tv_pick_city)
    TextView mTvPickCity;
    @BindView(R.id.tv_return_city)
    TextView mTvReturnCity;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_pick_address)
    TextView mTvPickAddress;
    @BindView(R.id.tv_return_address)
    TextView mTvReturnAddress;

    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_car_des)
    TextView mTvCarDes;
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_door_to_door)
    TextView mTvDoorToDoor;

    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_city_text)
    TextView mTvCityText;
    @BindView(R.id.tv_return_city_text)
    TextView mTvReturnCityText;
    @BindView(R.id.iv_pick)
    ImageView mIvPick;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title)
    CommonTitleBar mTitle;

    /**
     * Read from the "CAR_INFO" extra; when it is absent the presenter gets no brand model id and
     * showCarInfo only shows an error toast.
     */
    private CarBrandModelBean carInfo;

    //租期开始时间
    private long rentStartTime;

    //租期结束时间
    private long rentEndTime;

    /**
     * Stays null until a cached SystemBean is found or onSystemBeanLoaded delivers one.
     */
    private SystemBean systemConfig;

    /**
     * The extra key must match the one getIntentData reads, and the bean travels as a Parcelable.
     */
    public static void start(Context context, CarBrandModelBean carInfo) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("CAR_INFO", carInfo);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);

        carInfo = getIntent().getParcelableExtra("CAR_INFO");
        if (carInfo != null) {
            // The presenter needs the brand model id for its later requests, so it is set only
            // when car info exists.
            mPresenter.setBrandModelId(carInfo.getBrandModelId());
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mPresenter.loadStoreInfo();

    }

    @Override
    protected void initUI(View rootView) {

        // Only the left title button is handled, and it closes the screen.
        mTitle.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        mEtAmount.addTextChangedListener(this);
        // Runs with the cached settings first; onSystemBeanLoaded runs it again once fresh
        // settings arrive.
        applySystemDefaults();
        showCarInfo(carInfo);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bus stays registered until onDestroy, so results sent while a picker screen covers
        // this activity still reach onEvent.
        RxBus.get().register(this);


        // The loaded settings come back through onSystemBeanLoaded.
        mPresenter.loadSystemList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(CommonEvent event) {

        // 3000 carries a pick-up address, 4000 a return address and 2000 a store, with obj2
        // holding the matching city. An event whose obj1 is null changes nothing.
        switch (event.type) {
            case CommonEvent.PICKUP_ADDRESS:
                AddressEntity pickAddress = (AddressEntity) event.obj1;
                if (pickAddress != null) {
                    mPresenter.setPickAddress(pickAddress);
                    mPresenter.setPickCity((CityBean) event.obj2);
                }
                break;

            case CommonEvent.RETURN_ADDRESS:
                AddressEntity returnAddress = (AddressEntity) event.obj1;
                if (returnAddress != null) {
                    mPresenter.setReturnAddress(returnAddress);
                    mPresenter.setReturnCity((CityBean) event.obj2);
                }
                break;

            case CommonEvent.RETURN_STORE_INFO:
                StoreBean store = (StoreBean) event.obj1;
                if (store != null) {
                    // A chosen store sets only the return side; onReturnStoreSelected is the path
                    // that sets both sides.
                    mPresenter.setReturnStore(store);
                    mPresenter.setReturnCity((CityBean) event.obj2);
                }
                break;
        }


    }

    @OnClick({R.id.tv_pick_city, R.id.tv_pick_address,
            R.id.tv_return_city, R.id.tv_return_address, R.id.tv_start_time,
            R.id.tv_end_time, R.id.tv_door_to_door, R.id.tv_submit, R.id.tv_fare_detail
    })
    public void onViewClicked(View view) {
        // Pick-side taps pass 1 and return-side taps pass 2 to the screens they start, together
        // with the current city. The pick city and pick address can only be changed in
        // door-to-door mode.
        switch (view.getId()) {
            case R.id.tv_pick_city:

                if (isDoorToDoor()) {
                    CityActivity.start(this, mPresenter.getPickCity(), 1, isDoorToDoor());
                }

                break;

            case R.id.tv_return_city:
                // The return city can be changed in either mode, and the current mode is passed on
                // to the picker.
                CityActivity.start(this, mPresenter.getReturnCity(), 2, isDoorToDoor());
                break;

            case R.id.tv_pick_address:
                if (isDoorToDoor()) {
                    AddressActivity.start(this, 1, mPresenter.getPickCity());
                }
                break;

            case R.id.tv_return_address:
                // In store mode the store list is centred on the current return store, so the tap
                // does nothing until a return store is set.
                if (!isDoorToDoor()) {
                    if (mPresenter.getReturnStore() != null) {
                        StoreListActivity.start(this, 2,
                                new LatLng(mPresenter.getReturnStore().getLat(), mPresenter.getReturnStore().getLng()), mPresenter.getReturnCity());
                    }
                } else {
                    AddressActivity.start(this, 2, mPresenter.getReturnCity());

                }

                break;

            case R.id.tv_start_time:
                // Both time fields open the same selector with the current range; the 1 or 2
                // argument is the only difference. Any result updates both ends through
                // setRentPeriod.
                new TimeRangeSelector(this, "选择时间", 1,
                        rentStartTime, rentEndTime, null,
                        (start, startId, end, endId) -> setRentPeriod(start, end))
                        .show();
                break;
            case R.id.tv_end_time:
                new TimeRangeSelector(this, "选择时间", 2,
                        rentStartTime, rentEndTime, null,
                        (start, startId, end, endId) -> setRentPeriod(start, end))
                        .show();
                break;
            case R.id.tv_door_to_door:

                // isDoorToDoor reads this selected state, so the branches below already see the
                // new mode.
                mTvDoorToDoor.setSelected(!mTvDoorToDoor.isSelected());
                // Store mode shows store names and door-to-door mode shows address titles. A
                // missing city, store or address clears the field instead of keeping the old text.
                if (!isDoorToDoor()) {

                    setPickCity(mPresenter.getPickCity() != null ? mPresenter.getPickCity().getName() : null);
                    setReturnCity(mPresenter.getReturnCity() != null ? mPresenter.getReturnCity().getName() : null);
                    if (mPresenter.getPickStore() != null) {
                        setPickAddress(StringUtils.nullToEmpty(mPresenter.getPickStore().getStoreName()));
                    } else {
                        setPickAddress("");
                    }
                    if (mPresenter.getReturnStore() != null) {
                        setReturnAddress(StringUtils.nullToEmpty(mPresenter.getReturnStore().getStoreName()));
                    } else {
                        setReturnAddress("");
                    }
                } else {

                    if (mPresenter.getPickAddress() != null) {
                        setPickAddress(StringUtils.nullToEmpty(mPresenter.getPickAddress().getTitle()));
                    } else {
                        setPickAddress("");
                    }
                    if (mPresenter.getReturnAddress() != null) {
                        setReturnAddress(StringUtils.nullToEmpty(mPresenter.getReturnAddress().getTitle()));
                    } else {
                        setReturnAddress("");
                    }
                }
                break;
            case R.id.tv_submit:

                //提交
                mPresenter.submitOrder();
                break;

            case R.id.tv_fare_detail:
                mPresenter.fetchFareDetail();
                break;

        }
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    private void showCarInfo(CarBrandModelBean carInfo) {
        // Without car info the image and car texts stay unset.
        if (this.carInfo == null) {
            showShortToast("车辆信息异常");
            return;
        }
        Glide.with(this)
                .load(carInfo.getPicUrl())
                .into(mIvCar);

        StringBuilder builder = new StringBuilder();

        // For example, transKey "Auto", seats "5" and engine "1.6L" give "Auto · 5座 · 1.6L"; a
        // null part becomes empty but its separator stays.
        builder.append(StringUtils.nullToEmpty(carInfo.getTransKey()))
                .append(" · ").append(StringUtils.nullToEmpty(carInfo.getSeats())).append("座")
                .append(" · ").append(StringUtils.nullToEmpty(carInfo.getEngineCapacity()));

        mTvCarDes.setText(builder);
        mTvCarBrand.setText(StringUtils.nullToEmpty(carInfo.getBrandModelName()));
    }

    private void applySystemDefaults() {
        try {
            // Without cached settings the toggle visibility is left as the layout sets it, and the
            // defaults become 1 for the start time and 2 days for the length.
            systemConfig = SpUtils.getObject("SYSTEM_BEAN", SystemBean.class);
            if (systemConfig != null) {
                // Only deliverType "1" shows the toggle; INVISIBLE hides it but keeps its space in
                // the layout.
                if ("1".equals(systemConfig.getDeliverType())) {
                    mTvDoorToDoor.setVisibility(View.VISIBLE);
                } else {
                    mTvDoorToDoor.setVisibility(View.INVISIBLE);
                }
            }

            // A non-numeric setting makes parseInt throw, and the catch below skips the remaining
            // steps, so the earlier period stays.
            rentStartTime = DateUtils.getNextHourMillis(
                    systemConfig != null ? Integer.parseInt(systemConfig.getEarliestOptionalTime())
                            : 1
            );

            mPresenter.setTakeTime(rentStartTime);

            int defaultDays = systemConfig != null ? Integer.parseInt(systemConfig.getDefaultRentDay())
                    : 2;
            // With a default of 2, the end time is the start plus two days according to
            // DateUtils.addDays.
            rentEndTime = DateUtils.addDays(rentStartTime, defaultDays);

            mPresenter.setBackTime(rentEndTime);

            // This also sets the presenter times and refreshes the three labels. Each call,
            // including a later one from onSystemBeanLoaded, resets the period the user picked.
            setRentPeriod(rentStartTime, rentEndTime);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The one place that keeps the fields, the presenter times and the labels in step; the day
     * count from TimeUtils.calcDays is shown followed by 天.
     */
    private void setRentPeriod(long startTime, long endTime) {
        rentStartTime = startTime;
        rentEndTime = endTime;
        mPresenter.setTakeTime(startTime);
        mPresenter.setBackTime(endTime);
        showDateTime(mTvStartTime, rentStartTime);
        showDateTime(mTvEndTime, rentEndTime);
        String days = TimeUtils.calcDays(rentStartTime, rentEndTime);
        mTvDays.setText(String.format("%s天", days));
    }


    private void showDateTime(TextView textView, long date) {
        // The label has two lines: a small relative-date line in the minor colour, then a large
        // bold month-and-day line in the primary colour.
        SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder(DateUtils.formatRelativeDate(date));
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_aid_minor));
        builder.setTextSize(12, this);
        builder.append("\n");
        builder.append(DateUtils.formatDate(date, "MM月dd日"));
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_primary));
        builder.setTextSize(18, this);
        builder.setBold();
        builder.into(textView);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected CreateOrderPresenter createPresenter() {
        return new CreateOrderPresenter();
    }

    @Override
    public String getAmount() {
        // The amount is trimmed on read, so blank input gives an empty string; the TextWatcher
        // methods below do nothing.
        return mEtAmount.getText().toString().trim();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void setPickCity(String cityName) {
        // City setters turn null into empty text; address setters pass their text through
        // unchanged, and callers pass "" when there is nothing to show.
        mTvPickCity.setText(StringUtils.nullToEmpty(cityName));
    }

    @Override
    public void setPickAddress(String address) {
        mTvPickAddress.setText(address);
    }

    @Override
    public void setReturnCity(String cityName) {
        mTvReturnCity.setText(StringUtils.nullToEmpty(cityName));
    }

    @Override
    public void setReturnAddress(String address) {
        mTvReturnAddress.setText(address);
    }


    @Override
    public boolean isDoorToDoor() {
        // The mode lives only in the toggle view's selected state; there is no separate field.
        return mTvDoorToDoor.isSelected();
    }

    @Override
    public void onSystemBeanLoaded(SystemBean systemBean) {
        systemConfig = systemBean;
        // Caching the bean lets the next visit apply settings before the network call returns.
        SpUtils.putObject("SYSTEM_BEAN", systemBean);
        applySystemDefaults();
    }

    @Override
    public void showFareDetail(OrderDetailFareBean fareBean) {

        // A null fare result opens no screen.
        if (fareBean != null) {
            FareDetailActivity.start(this, fareBean);
        }

    }

    @Override
    public void onReturnStoreSelected(StoreBean store) {
        if (store != null) {
            // The store's city name and adcode form one city, which is used for both sides. The
            // store is also set on both sides, so pick-up and return start at the same store.
            CityBean city = new CityBean(store.getCityAdcode(), store.getCity());
            city.setName(store.getCity());
            city.setAdCode(store.getCityAdcode());
            mPresenter.setPickCity(city);
            mPresenter.setReturnCity(city);

            mPresenter.setPickStore(store);
            mPresenter.setReturnStore(store);
        }
    }

    @Override
    public void shareToWechat(MiniProgramShareBean bean) {
        if (bean != null && bean.getBase64() != null) {

            // Decoded only when the base64 text is present; if the Wechat platform cannot be
            // obtained, nothing is shared and no toast appears.
            byte[] bytes = Base64.decode(bean.getBase64(), Base64.DEFAULT);

            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImageData(bitmap);

            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            if (wechat != null) {
                // Each outcome (completed, failed or cancelled) shows a matching toast and changes
                // nothing else.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        NetworkErrorHandler.showToast(R.string.success_share);

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        NetworkErrorHandler.showToast(R.string.fail_share);

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        NetworkErrorHandler.showToast(R.string.cancel_share);

                    }
                });
                wechat.share(sp);
            }

        }

    }


}
