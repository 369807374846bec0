/*
 * Runs the rental operator app's car screens under Robolectric, from the catalogue list through
 * the order form to the city, address, store and brand pickers, by tapping real views and then
 * checking the screens and the server's JSON state. Each test signs in first, and several change
 * `server.state()` (models, config, staff) before a screen loads so that the screen picks up the
 * change. The `carList` and `createOrder` helpers open screens from the main screen and wait for
 * the cached `SYSTEM_BEAN` config to settle, so later checks are not overwritten by a late answer.
 * Screens are chained by `open`, which takes the next intent a screen started, so it must follow
 * the tap that starts that screen.
 */
package com.zalterix.rental.operator.module.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvato.net.RequestParams;
import com.torvato.utils.SpUtils;
import com.zalterix.rental.operator.JobTest;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.brand.BrandActivity;
import com.zalterix.rental.operator.module.car.address.AddressActivity;
import com.zalterix.rental.operator.module.car.city.CityActivity;
import com.zalterix.rental.operator.module.car.order.CreateOrderActivity;
import com.zalterix.rental.operator.module.car.order.faredetail.FareDetailActivity;
import com.zalterix.rental.operator.module.car.store.detail.StoreDetailActivity;
import com.zalterix.rental.operator.module.car.store.list.StoreListActivity;
import com.zalterix.rental.operator.module.car.store.search.SearchStoreActivity;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.module.data.bean.ModelBean;
import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.zalterix.rental.operator.module.main.MainActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs C1-C12: the car catalogue, new orders, and the city, address and store pickers. */
public class CarJobsTest extends JobTest {

    @Before
    public void signIn() {
        // Blocks on the login so the account is in place before any screen that a test opens asks
        // for data.
        AccountManager.getInstance().login(new RequestParams.Builder().putParam("account", "zhangwei")
                .putParam("password", "abc123").putParam("source", 1L).build()).blockingFirst();
        // Granting location and storage up front lets the screens that ask for them go on without
        // a permission prompt that a test cannot answer.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's shared storage (the permission library test-writes to it before granting)
        assertTrue(android.os.Environment.getExternalStorageDirectory().isDirectory()
                || android.os.Environment.getExternalStorageDirectory().mkdirs());
    }

    @Test
    public void c1_catalogueIsPaged() {
        JSONArray models = server.state().getJSONArray("models");
        for (int i = 5; i <= 12; i++) { // twelve models: a page of ten and a second page of two
            // Each clone copies the first model's brand, gearbox, seats and engine, so only the id
            // and name differ. The four seeded models plus these eight (`M5` to `M12`) make the
            // twelve rows the paging check needs.
            JSONObject m = (JSONObject) models.getJSONObject(0).clone();
            m.put("id", "M" + i);
            m.put("name", "卡罗拉" + i);
            models.add(m);
        }
        CarListActivity list = carList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> size(rows) == 10 && refreshDone(list)); // a load-more is refused until the refresh has closed
        assertTrue(containsText(row(rows, 0), "丰田 卡罗拉") && containsText(row(rows, 0), "自动挡 · 5座 · 1.2T"));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The second page adds the remaining two rows, giving 10 + 2 = 12.
        waitFor(() -> size(rows) == 12);
        // Row 11 is the last clone, `M12`, so its name carries the suffix 12 after the shared
        // brand prefix.
        assertTrue(containsText(row(rows, 11), "丰田 卡罗拉12"));
    }

    @Test
    public void c2_filterByBrandAndModel_andBrandScreenPicks() {
        CarListActivity list = carList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> size(rows) == 4 && refreshDone(list)); // the pick's refresh is refused while one is open
        tap(list.findViewById(R.id.ll_brand));
        // The brand filter opens as a popup window, which only the application's shadow can reach;
        // the wait covers the popup appearing after the tap.
        waitFor(() -> shadowOf((Application) app()).getLatestPopupWindow() != null);
        View pop = shadowOf((Application) app()).getLatestPopupWindow().getContentView();
        // Brand first, then model: the model list inside the popup is filled by the brand pick, so
        // this order matters.
        clickRow(pop.findViewById(R.id.rv_brand_list), "大众");
        clickRow(pop.findViewById(R.id.rv_model_list), "朗逸");
        // With brand and model both chosen, only the one matching seeded model is left in the
        // list.
        waitFor(() -> size(rows) == 1 && containsText(row(rows, 0), "大众 朗逸"));
        assertEquals("大众 朗逸", text(list, R.id.tv_brand));
        assertEquals("朗逸", text(list, R.id.tv_model));

        // the same picker as a screen: it hands the pair back on the bus and closes
        ArrayList<BrandModelBean> brands = new ArrayList<>(AppRepository.getInstance().getBrandModels().blockingFirst());
        // The subscriber is registered before the screen opens so the event posted on the pick is
        // not missed.
        Picked picked = new Picked();
        RxBus.get().register(picked);
        try {
            // The brand and model pairs are loaded from the repository and handed over as the
            // `PARAMS` extra, which the screen lists instead of fetching its own.
            BrandActivity screen = show(BrandActivity.class,
                    new Intent(app(), BrandActivity.class).putParcelableArrayListExtra("PARAMS", brands));
            clickRow(screen.findViewById(R.id.rv_brand_list), "比亚迪");
            clickRow(screen.findViewById(R.id.rv_model_list), "汉EV");
            waitFor(() -> picked.event != null);
            assertEquals(CommonEvent.SELECT_CAR_MODEL, picked.event.type);
            // `B3` and `M4` are the seeded ids of the brand and model tapped above, so the event
            // carries both beans of the pair.
            assertEquals("B3", ((BrandModelBean) picked.event.obj1).getBrandId());
            assertEquals("M4", ((ModelBean) picked.event.obj2).getModelId());
            assertTrue(screen.isFinishing());
        } finally {
            // Unregistering in `finally` keeps a failed check from leaving this subscriber on the
            // bus for later tests.
            RxBus.get().unregister(picked);
        }
    }

    @Test
    public void c3_shareModelToWechat_andSaveItsImage() {
        CarListActivity list = carList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first share goes to a chat friend and ends with the success toast; the dialog is
        // then opened again to save the image.
        tap(row(rows, 0).findViewById(R.id.bt_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_friend));
        waitForToast("分享成功");
        tap(row(rows, 0).findViewById(R.id.bt_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue("share dialog", share.isShowing());
        // The gallery buffer must be registered before the save tap, or the image write would have
        // no stream to land in.
        java.io.ByteArrayOutputStream gallery = galleryStandIn();
        tap(share.findViewById(R.id.tv_save_barcode));
        waitForToast("已保存");
        // A non-empty buffer means bytes reached the image row the app inserted.
        assertTrue(gallery.size() > 0); // the image was written into the gallery
    }

    @Test
    public void c4_storeToStoreOrderIsSubmittedAndShared() {
        CreateOrderActivity order = createOrder();
        // The form is filled from the first catalogue model and the signed-in staff's store, which
        // is used for both pick-up and return.
        assertEquals("丰田 卡罗拉", text(order, R.id.tv_car_brand));
        assertEquals("厦门", text(order, R.id.tv_pick_city));
        assertEquals("厦门火车站店", text(order, R.id.tv_pick_address));
        assertEquals("厦门火车站店", text(order, R.id.tv_return_address));
        // Counting first lets the check below prove exactly one order was added.
        int before = server.state().getJSONArray("orders").size();
        ((EditText) order.findViewById(R.id.et_amount)).setText("500");
        tap(order.findViewById(R.id.tv_submit));
        waitForToast("分享成功");
        JSONArray orders = server.state().getJSONArray("orders");
        assertEquals(before + 1, orders.size());
        JSONObject created = orders.getJSONObject(orders.size() - 1);
        assertEquals("M1", created.getString("brandModelId"));
        assertEquals("ST1", created.getString("pickStoreId"));
        assertEquals("ST1", created.getString("returnStoreId"));
        // The typed amount is sent as the fare total, so 500 typed gives a `totalFee` of 500.0.
        assertEquals(500.0, created.getJSONObject("fare").getDoubleValue("totalFee"), 0.001);
    }

    @Test
    public void c5_doorToDoorOrderWithPickAndReturnAddresses() {
        CreateOrderActivity order = createOrder();
        // Door-to-door swaps the store fields for address fields, which are then filled through
        // the address screen.
        tap(order.findViewById(R.id.tv_door_to_door));
        pickAddress(order, R.id.tv_pick_address, "鼓浪屿");
        pickAddress(order, R.id.tv_return_address, "厦门北站");
        assertEquals("鼓浪屿", text(order, R.id.tv_pick_address));
        assertEquals("厦门北站", text(order, R.id.tv_return_address));
        ((EditText) order.findViewById(R.id.et_amount)).setText("680");
        tap(order.findViewById(R.id.tv_submit));
        waitForToast("分享成功");
        JSONArray orders = server.state().getJSONArray("orders");
        JSONObject created = orders.getJSONObject(orders.size() - 1);
        // A door-to-door order is recorded with `deliverType` 1, with the place names and their
        // latitudes taken from the picked places.
        assertEquals(1, created.getIntValue("deliverType"));
        assertEquals("鼓浪屿", created.getString("pickAddress"));
        assertEquals("厦门北站", created.getString("returnAddress"));
        assertEquals(24.447, created.getDoubleValue("pickLat"), 0.0001);
        assertEquals(24.637, created.getDoubleValue("returnLat"), 0.0001);
    }

    @Test
    public void c6_rentalPeriodReachesTheOrder() {
        CreateOrderActivity order = createOrder();
        // The form starts with the default period of two days.
        assertEquals("2天", text(order, R.id.tv_days));
        tap(order.findViewById(R.id.tv_end_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        com.zyyoona7.wheel.WheelView<?> days = (com.zyyoona7.wheel.WheelView<?>) ((ViewGroup) dialog.findViewById(R.id.wheel_container)).getChildAt(0);
        // one day later on the day wheel: the return is three days after the pick-up
        days.setCurrentItemPosition((int) ReflectionHelpers.getField(days, "selectedPosition") + 1);
        // The dialog title follows the wheel before confirming: one more day on the wheel gives 3
        // days.
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString().equals("3天"));
        tap(dialog.findViewById(R.id.dialog_confirm_button));
        waitFor(() -> "3天".equals(text(order, R.id.tv_days)));
        tap(order.findViewById(R.id.tv_fare_detail));
        FareDetailActivity fare = open(order, FareDetailActivity.class);
        // The fare detail uses the new period, so the rent row reads the daily rate times 3.
        assertTrue(containsText(fare.findViewById(R.id.rv_fare_detail), "150.00元/天×3天"));

        // a config that the cache does not hold yet sets the default period
        CarListActivity list = carList();
        // The config is changed only after `carList` has cached the old one, so the value 4 can
        // only come from the order form's own config request.
        server.state().getJSONObject("config").put("defaultRentDay", "4");
        tap(row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.bt_create_order));
        CreateOrderActivity fresh = open(list, CreateOrderActivity.class);
        // Waiting for the cache to hold 4 makes sure the form's answer has arrived and set the
        // period before it is read.
        waitFor(() -> "4".equals(SpUtils.getObject("SYSTEM_BEAN", SystemBean.class).getDefaultRentDay()));
        assertEquals("4天", text(fresh, R.id.tv_days));
    }

    @Test
    public void c7_fareBreakdownBeforeSubmitting() {
        CreateOrderActivity order = createOrder();
        tap(order.findViewById(R.id.tv_fare_detail));
        FareDetailActivity fare = open(order, FareDetailActivity.class);
        // The total is 2 × (150 + 30) + 20 = 380, shown with two decimals.
        assertEquals("380.00元", text(fare, R.id.tv_total_money)); // 2 days x (150 + 30) + 20
        RecyclerView rows = fare.findViewById(R.id.rv_fare_detail);
        // Three breakdown rows: rent first and the 整备费 fee last.
        assertEquals(3, size(rows));
        assertTrue(containsText(row(rows, 0), "车辆租金") && containsText(row(rows, 2), "整备费"));
        tap(fare.findViewById(R.id.iv_close));
        assertTrue(fare.isFinishing());
    }

    @Test
    public void c8_cityPickerHotHistoryCurrentIndexSearchAndLocate() {
        CreateOrderActivity order = createOrder();
        tap(order.findViewById(R.id.tv_door_to_door));
        tap(order.findViewById(R.id.tv_pick_city));
        CityActivity city = open(order, CityActivity.class);
        // The A-Z index is a list nested inside the sticky view; `indexList` finds it.
        RecyclerView index = indexList(city);
        waitFor(() -> containsText(index, "热门城市") && containsText(index, "福州"));
        assertTrue(containsText(index, "当前城市") && containsText(index, "厦门"));
        // No city has been picked yet in this run, so the history section is absent on the first
        // open.
        assertFalse(containsText(index, "历史城市"));
        assertTrue(texts(index), find(index, "F") != null); // A-Z sections: 福州 under F
        EditText search = city.findViewById(R.id.et_city_search);
        // Typing switches to a separate result list, which for 福 holds just one city.
        search.setText("福");
        RecyclerView found = city.findViewById(R.id.recyclerView);
        assertEquals(1, size(found));
        assertTrue(containsText(row(found, 0), "福州"));
        search.setText("");
        // Clearing the search brings the index view back.
        assertEquals(View.VISIBLE, city.findViewById(R.id.indexStickyView).getVisibility());
        // Picking from the index opens the address screen with that city, not the order form.
        clickText(index, "福州");
        AddressActivity address = open(city, AddressActivity.class);
        assertEquals("福州", text(address, R.id.tv_city));

        // Reopening the city picker now shows a history section, since 福州 was picked before.
        tap(address.findViewById(R.id.tv_city));
        CityActivity again = open(address, CityActivity.class);
        RecyclerView index2 = indexList(again);
        waitFor(() -> containsText(index2, "历史城市"));
        // locate: the current city becomes the located one (厦门, from the location stand-in)
        layout(index2);
        // The locate button only exists once the index list is laid out, hence `layout(index2)`
        // just before.
        tap(index2.findViewById(R.id.tv_locate));
        waitFor(() -> containsText(index2, "厦门市"));
        clickText(index2, "厦门市");
        Intent next = nextStarted(again);
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        // The located city travels as the `KEY_CITY_BEAN` extra, with its area code set.
        CityBean located = next.getParcelableExtra("KEY_CITY_BEAN");
        assertNotNull(located);
        assertEquals("350200", located.getAdCode());
        AddressActivity there = show(AddressActivity.class, next);
        assertEquals("厦门市", text(there, R.id.tv_city));
    }

    @Test
    public void c9_searchDeliveryAddressInTypedCityAndHandItBack() {
        CreateOrderActivity order = createOrder();
        tap(order.findViewById(R.id.tv_door_to_door));
        tap(order.findViewById(R.id.tv_pick_city));
        CityActivity city = open(order, CityActivity.class);
        waitFor(() -> containsText(indexList(city), "福州"));
        ((EditText) city.findViewById(R.id.et_city_search)).setText("福州");
        // The typed city is picked from the search results rather than from the index.
        clickRow(city.findViewById(R.id.recyclerView), "福州");
        AddressActivity address = open(city, AddressActivity.class);
        assertEquals("福州", text(address, R.id.tv_city));
        ((EditText) address.findViewById(R.id.et_city_search)).setText("火车站");
        RecyclerView rows = address.findViewById(R.id.rv_search);
        waitFor(() -> size(rows) > 0);
        assertEquals(1, size(rows)); // only Fuzhou's station, not Xiamen's
        clickRow(rows, "福州火车站");
        // Picking a result hands the place back to the order form, which also takes the city it
        // was searched in.
        waitFor(() -> "福州火车站".equals(text(order, R.id.tv_pick_address)));
        assertEquals("福州", text(order, R.id.tv_pick_city));
        assertTrue(address.isFinishing());
        // opened with a city's name and area code
        AddressActivity.startWithCityName(order, 1, "福州", "350100");
        // Opening the address screen with a name and area code shows that city in its header.
        assertEquals("福州", text(open(order, AddressActivity.class), R.id.tv_city));
    }

    @Test
    public void c10_storeFromDistrictList() {
        CreateOrderActivity order = createOrder();
        tap(order.findViewById(R.id.tv_return_address));
        StoreListActivity stores = open(order, StoreListActivity.class);
        RecyclerView districts = stores.findViewById(R.id.rv_model_list);
        RecyclerView list = stores.findViewById(R.id.rv_car_list);
        // The seeded stores fall in two districts, listed in the order 思明区 then 湖里区.
        waitFor(() -> size(districts) == 2);
        assertEquals("厦门", text(stores, R.id.tv_city));
        assertTrue(containsText(row(districts, 0), "思明区") && containsText(row(districts, 1), "湖里区"));
        // flattened: 思明区, 厦门火车站店, 湖里区, 厦门高崎机场店; a one-row window shows the header tapped
        oneRow(list);
        // Tapping a district scrolls the store list to that district's header.
        rowWith(districts, "湖里区").performClick();
        // The list is laid out again at one row high so the first visible position shows where the
        // scroll went.
        oneRow(list);
        // In the flattened list, 0 is 思明区, 1 its store and 2 湖里区, so position 2 means the second
        // header is on top.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Pending main-thread work is run before the store tap so the list's rows are bound again.
        idle();
        clickRow(list, "厦门高崎机场店");
        waitFor(() -> "厦门高崎机场店".equals(text(order, R.id.tv_return_address)));
        // Only the return store changes; the pick-up store stays as loaded.
        assertEquals("厦门火车站店", text(order, R.id.tv_pick_address));
        assertTrue(stores.isFinishing());
    }

    @Test
    public void c11_storesNearSearchedAddress() {
        CreateOrderActivity order = createOrder();
        tap(order.findViewById(R.id.tv_return_address));
        StoreListActivity stores = open(order, StoreListActivity.class);
        // Tapping the search field opens the address screen, not an in-place search.
        tap(stores.findViewById(R.id.et_search));
        AddressActivity address = open(stores, AddressActivity.class);
        // Before anything is typed, the address screen shows its suggestions heading.
        assertTrue(showsText(address.getWindow().getDecorView(), "搜索建议"));
        ((EditText) address.findViewById(R.id.et_city_search)).setText("SM城市广场");
        RecyclerView places = address.findViewById(R.id.rv_search);
        waitFor(() -> size(places) > 0);
        clickRow(places, "SM城市广场");
        // From the store list, a picked place opens the nearby-store search instead of returning
        // to the form.
        SearchStoreActivity near = open(address, SearchStoreActivity.class);
        RecyclerView rows = near.findViewById(R.id.rv_search);
        // Both seeded stores are listed, each with its distance from the place.
        waitFor(() -> size(rows) == 2);
        assertEquals("SM城市广场", text(near, R.id.et_city_search));
        // The search field keeps the place name, and each row carries a distance line.
        assertTrue(containsText(row(rows, 0), "厦门火车站店") && containsText(row(rows, 0), "距您当前位置"));
        clickRow(rows, "厦门火车站店");
        waitFor(() -> "厦门火车站店".equals(text(order, R.id.tv_return_address)));
    }

    @Test
    public void c12_storeDetailCallAndNavigate() {
        CreateOrderActivity order = createOrder();
        tap(order.findViewById(R.id.tv_return_address));
        StoreListActivity stores = open(order, StoreListActivity.class);
        RecyclerView list = stores.findViewById(R.id.rv_car_list);
        // The list is filled after a request, so the wait covers both its size and the airport
        // store row.
        waitFor(() -> size(list) > 0 && containsText(list, "厦门高崎机场店"));
        tap(rowWith(list, "厦门高崎机场店").findViewById(R.id.iv_view_detail));
        StoreDetailActivity detail = open(stores, StoreDetailActivity.class);
        assertEquals("厦门市湖里区高崎机场T4航站楼", text(detail, R.id.tv_address_detail));
        assertTrue(text(detail, R.id.tv_business_time).contains("07:00—23:30"));
        tap(detail.findViewById(R.id.tv_contact_store));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("手机号：0592-5550002", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        // The confirm button is clicked directly and the looper run, so the dial intent is started
        // before it is read.
        confirm.findViewById(R.id.dialog_confirm_button).performClick();
        idle();
        // The dial intent is read from the application's shadow, not from the detail screen's.
        Intent dial = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0592-5550002", dial.getDataString());
        tap(detail.findViewById(R.id.tv_navigate_here));
        // The map intent is started after a short delay, so the test waits for it before taking
        // it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent map = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI starts with the store's latitude, then its longitude.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:24.544,118.1278"));
    }

    // ---- rules the order form rests on ----

    @Test
    public void createOrderChecks_priceAndAddressesAreRequired() {
        CreateOrderActivity order = createOrder();
        int before = server.state().getJSONArray("orders").size();
        // With the amount empty, submitting shows the missing-price toast and sends nothing.
        tap(order.findViewById(R.id.tv_submit));
        assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_amount)).setText("0");
        tap(order.findViewById(R.id.tv_submit));
        // Zero is a price, but is refused as not above 0.
        assertEquals("金额需大于0元", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_amount)).setText(".");
        tap(order.findViewById(R.id.tv_submit));
        // A lone `.` is treated as no price at all.
        assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());
        // Door-to-door clears the store fields, so with a valid price the next check is the
        // missing pick-up address.
        tap(order.findViewById(R.id.tv_door_to_door));
        ((EditText) order.findViewById(R.id.et_amount)).setText("300");
        tap(order.findViewById(R.id.tv_submit));
        assertEquals("请选择取车地址", ShadowToast.getTextOfLatestToast());
        pickAddress(order, R.id.tv_pick_address, "鼓浪屿");
        // The fare detail tap runs the same address checks, so a missing return address stops it
        // too.
        tap(order.findViewById(R.id.tv_fare_detail));
        assertEquals("请选择还车地址", ShadowToast.getTextOfLatestToast());
        idle();
        // None of the refused submits reached the server.
        assertEquals(before, server.state().getJSONArray("orders").size());

        // the caller's store fails to load: the form's taps still work (the store list waits for a store)
        CarListActivity list = carList();
        // Moving the staff member to store `ST0` makes the order form's store request fail.
        server.state().getJSONArray("staff").getJSONObject(0).put("storeId", "ST0");
        tap(row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.bt_create_order));
        CreateOrderActivity bare = open(list, CreateOrderActivity.class);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("服务器错误"));
        // With no store loaded, tapping the return field starts nothing, and the form's other taps
        // still work.
        tap(bare.findViewById(R.id.tv_return_address));
        tap(bare.findViewById(R.id.tv_door_to_door));
        tap(bare.findViewById(R.id.tv_pick_address));
        AddressActivity address = open(bare, AddressActivity.class);
        ((EditText) address.findViewById(R.id.et_city_search)).setText("鼓浪屿");
        waitFor(() -> size(address.findViewById(R.id.rv_search)) > 0);
        clickRow(address.findViewById(R.id.rv_search), "鼓浪屿");
        waitFor(() -> "鼓浪屿".equals(text(bare, R.id.tv_pick_address)));
        tap(bare.findViewById(R.id.tv_door_to_door));
        // Turning door-to-door off again clears the picked address, leaving the field empty.
        assertEquals("", text(bare, R.id.tv_pick_address));
    }

    @Test
    public void createOrderChecks_returnMustFollowPickUp_andPeriodIsRequired() {
        CreateOrderActivity order = createOrder();
        tap(order.findViewById(R.id.tv_end_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = dialog.findViewById(R.id.wheel_container);
        ((com.zyyoona7.wheel.WheelView<?>) wheels.getChildAt(0)).setCurrentItemPosition(0); // return on the first day
        tap(dialog.findViewById(R.id.dialog_confirm_button));
        // A return on the first day is not after the pick-up, so the toast shows and the period
        // stays 2 days.
        assertEquals("还车时间需大于取车时间", ShadowToast.getTextOfLatestToast());
        // The dialog stays open on the refused pick so the time can be chosen again.
        assertTrue(dialog.isShowing());
        assertEquals("2天", text(order, R.id.tv_days));

        // a config whose earliest time is not a number leaves the period unset
        server.state().getJSONObject("config").put("earliestOptionalTime", "尽快");
        // This form's config request caches the non-numeric earliest time; the wait then confirms
        // it is in the cache.
        CreateOrderActivity first = createOrder();
        waitFor(() -> "尽快".equals(SpUtils.getObject("SYSTEM_BEAN", SystemBean.class).getEarliestOptionalTime()));
        // The second form reads the cached value and cannot build a period from it, so submitting
        // asks for a time.
        CreateOrderActivity next = createOrder();
        ((EditText) next.findViewById(R.id.et_amount)).setText("300");
        tap(next.findViewById(R.id.tv_submit));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertNotNull(first);
    }

    // ---- helpers ----

    /** The bus subscriber standing for whoever asked BrandActivity for a pick. */
    public static class Picked {
        /**
         * `volatile` makes the event written by the bus visible to the polling wait on whichever
         * thread it runs.
         */
        volatile CommonEvent event;

        /**
         * While registered, each `CommonEvent` posted on the bus lands here, and the latest one is
         * kept.
         */
        @Subscribe
        public void on(CommonEvent e) {
            event = e;
        }
    }

    /**
     * The device's picture gallery: what the app writes to a new MediaStore image lands here
     * (this JVM cannot close the file descriptors Robolectric opens for it).
     */
    private java.io.ByteArrayOutputStream galleryStandIn() {
        java.io.ByteArrayOutputStream gallery = new java.io.ByteArrayOutputStream();
        // The same buffer is registered for image ids 1 to 10, so an insert that gets any of those
        // ids writes into it.
        for (int id = 1; id <= 10; id++) {
            shadowOf(app().getContentResolver()).registerOutputStream(android.content.ContentUris.withAppendedId(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), gallery);
        }
        return gallery;
    }

    /** The car list as the main screen's entry opens it, with its first page loaded. */
    private CarListActivity carList() {
        SpUtils.putObject("SYSTEM_BEAN", null); // the main screen's config answer is waited for below
        // The main screen is shown with no intent, as a plain launch would show it.
        MainActivity main = show(MainActivity.class, null);
        tap(main.findViewById(R.id.tv_entry_car_list));
        CarListActivity list = open(main, CarListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for both the first rows and the config the main screen fetched, since
        // `createOrder` reads and changes that cached config.
        waitFor(() -> size(rows) > 0 && SpUtils.getObject("SYSTEM_BEAN", SystemBean.class) != null);
        return list;
    }

    /**
     * The order form for the catalogue's first model, with the store and its own config answer in
     * (that answer sets the rental period again, so a period picked before it would be lost).
     */
    private CreateOrderActivity createOrder() {
        CarListActivity list = carList();
        // the cached config, marked so that the form's own answer shows when it replaces it
        SystemBean cached = SpUtils.getObject("SYSTEM_BEAN", SystemBean.class);
        // The brief is marked `cached` so the wait below can tell when the form's own answer has
        // replaced it.
        cached.setBrief("cached");
        SpUtils.putObject("SYSTEM_BEAN", cached);
        tap(row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.bt_create_order));
        CreateOrderActivity order = open(list, CreateOrderActivity.class);
        // A non-empty return address means the store has loaded, and a brief other than `cached`
        // means the form's config has arrived.
        waitFor(() -> text(order, R.id.tv_return_address).length() > 0
                && !"cached".equals(SpUtils.getObject("SYSTEM_BEAN", SystemBean.class).getBrief()));
        return order;
    }

    /** Opens the address screen from the order form's field, searches, and picks the named place. */
    private void pickAddress(CreateOrderActivity order, int field, String place) {
        tap(order.findViewById(field));
        AddressActivity address = open(order, AddressActivity.class);
        // The address screen opens on the form's city, so its search stays within 厦门.
        assertEquals("厦门", text(address, R.id.tv_city));
        ((EditText) address.findViewById(R.id.et_city_search)).setText(place);
        RecyclerView rows = address.findViewById(R.id.rv_search);
        waitFor(() -> size(rows) > 0);
        clickRow(rows, place);
        // The field is filled once the screen hands the place back, after the form has handled the
        // result.
        waitFor(() -> showsText(order.findViewById(field), place));
    }

    /**
     * Takes the intent that `from` started, checks it targets `type`, shows that screen and runs
     * the main looper so its start-up work is done. It fails with a message naming `from` when
     * nothing was started.
     */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = show(type, next);
        idle();
        return screen;
    }

    /**
     * Returns the first `RecyclerView` child of the sticky index view, and fails when there is
     * none.
     */
    private static RecyclerView indexList(CityActivity city) {
        ViewGroup sticky = city.findViewById(R.id.indexStickyView);
        for (int i = 0; i < sticky.getChildCount(); i++) {
            if (sticky.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) sticky.getChildAt(i);
            }
        }
        throw new AssertionError("no list in the index view");
    }

    /** Taps the view showing the text, or the nearest parent that takes taps. */
    private static void clickText(RecyclerView list, String text) {
        layout(list);
        View view = find(list, text);
        assertNotNull("no view shows " + text, view);
        // The climb stops at the top view, whose parent is not a `View`; that top view is tapped
        // even without a listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Joins every `TextView` text under `root` depth-first, each followed by `|`, so a row showing
     * A and B gives `A|B|`. It is used as a failure message.
     */
    private static String texts(View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Depth-first search for the first `TextView` whose whole text equals `text`. Partial matches
     * do not count, and it returns null when nothing matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }


    /**
     * Sizes the list 1080 pixels wide and 1 pixel high, so only one row fits and the first visible
     * position shows the scroll.
     */
    private static void oneRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
    }

    private static void idle() {
        // Runs every task already queued on the main looper, such as posted clicks and results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView list, String text) {
        tap(rowWith(list, text));
    }

    /**
     * Lays out the list and scans adapter positions. Only positions with a bound holder are
     * checked, so a row that lies outside the laid-out area is never matched, and an
     * `AssertionError` is thrown when no row contains the text.
     */
    private static View rowWith(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && containsText(h.itemView, text)) {
                return h.itemView;
            }
        }
        throw new AssertionError("no row with " + text);
    }

}
