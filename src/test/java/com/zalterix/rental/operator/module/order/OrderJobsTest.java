/*
 * Robolectric tests for the operator app's order list, search, to-do lists, order detail screen
 * and the money and service steps it offers, checked against the test server's stored JSON. Each
 * test signs in and builds a bare host activity first. Most flows open MainActivity or launch the
 * detail screen through detail(), which waits until the order code is shown. Detail steps go
 * through step(): find the visible action button by its label, check the confirm question,
 * confirm, wait for the success toast, then wait for the next button to appear. Some setup is done
 * directly through OrderRepository or AppRepository with blockingFirst, so each call finishes
 * before the screens are opened. The rules tests check that refusals show their message and leave
 * the order status unchanged.
 */
package com.zalterix.rental.operator.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.JobTest;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.contract.template.TemplateListActivity;
import com.zalterix.rental.operator.module.insurance.InsuranceListActivity;
import com.zalterix.rental.operator.module.main.MainActivity;
import com.zalterix.rental.operator.module.order.cancel.CancelOrderActivity;
import com.zalterix.rental.operator.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.operator.module.order.detail.photo.PhotoInfoActivity;
import com.zalterix.rental.operator.module.order.list.OrderListFragment;
import com.zalterix.rental.operator.module.order.search.SearchOrderActivity;
import com.zalterix.rental.operator.module.order.staff.ChangeStaffActivity;
import com.zalterix.rental.operator.module.order.unservice.UnServiceOrderListActivity;
import com.zalterix.rental.operator.module.order.zhima.AliBarcodeActivity;
import com.zalterix.rental.operator.repository.order.OrderRepository;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs O1-O7, O9, O11, O12: the order list, search, to-do lists, detail and its steps. */
public class OrderJobsTest extends JobTest {

    /**
     * Bare launch point for the detail screen and other starters; started Intents are read back
     * from its shadow.
     */
    private Activity host;

    /**
     * Runs before every test; blockingFirst waits for the login to finish.
     */
    @Before
    public void signIn() {
        AccountManager.getInstance().login(new RequestParams.Builder().putParam("account", "zhangwei")
                .putParam("password", "abc123").putParam("source", 1L).build()).blockingFirst();
        // Location permissions are granted up front; o3 and o4 tap store rows that start map
        // Intents.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A bare Activity with no Intent, used only as a launch point.
        host = show(Activity.class, null);
    }

    @Test
    public void o1_orderListTabsSortFilterPagingAndOpen() {
        // nine more orders awaiting prepayment, so that tab has a second page
        for (int i = 0; i < 9; i++) {
            // at(2 + i) and at(5 + i) give take days two to ten and back days five to thirteen
            // ahead, each back time three days after its take time.
            AppRepository.getInstance().submitOrder(new RequestParams.Builder().putParam("brandModelId", "M1")
                    .putParam("deliverType", 2L).putParam("takeTime", at(2 + i)).putParam("backTime", at(5 + i))
                    .putParam("fixedPrice", "500").build()).blockingFirst();
        }
        MainActivity main = show(MainActivity.class, null);
        waitFor(() -> fragment(main, OrderListFragment.class) != null && fragment(main, OrderListFragment.class).getView() != null);
        View list = fragment(main, OrderListFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first load shows 10 rows; loading more brings the total to 11, so exactly one row
        // arrives on the second page.
        waitFor(() -> size(rows) == 10 && refreshDone(main));
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> size(rows) == 11 && refreshDone(main));

        tab(list, 1); // 待取车: 1003 created after 1004, 1004 picked up later
        waitFor(() -> size(rows) == 2 && containsText(row(rows, 0), "订单号：ZX20241003") && refreshDone(main));
        // Tapping the take-time header re-sorts the same two orders, so the first row changes.
        tap(list.findViewById(R.id.tv_take_time));
        waitFor(() -> size(rows) == 2 && containsText(row(rows, 0), "订单号：ZX20241004") && refreshDone(main));
        assertTrue(containsText(row(rows, 0), "上门送取") && containsText(row(rows, 0), "黄丽"));

        tab(list, 3); // 已还车: 1007-1010; only 1007 and 1010 still have fare open
        waitFor(() -> size(rows) == 4 && refreshDone(main));
        // The filter dialog is the latest dialog after the tap; both of its lists are clicked by
        // position, so reordering their options changes what is selected.
        tap(list.findViewById(R.id.tv_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        clickRow(filter.findViewById(R.id.recyclerView), 3); // 到店取还
        clickRow(filter.findViewById(R.id.rv_status), 1); // 未结清
        tap(filter.findViewById(R.id.dialog_confirm_button));
        waitFor(() -> size(rows) == 2 && containsText(rows, "ZX20241007") && containsText(rows, "ZX20241010") && refreshDone(main));

        tap(row(rows, 0).findViewById(R.id.tv_user_info));
        // The dial Intent is taken from the application's started queue and must carry a tel: URI
        // for the row's customer.
        Intent dial = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals("tel:13900000007", dial.getDataString());
        // Clicking the row itself must open the detail screen with the order id extra.
        row(rows, 0).performClick();
        Intent open = nextStarted(main);
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1007", open.getStringExtra("KEY_ORDER_ID"));
    }

    @Test
    public void o2_searchOrdersByKeywordOrMobile() {
        MainActivity main = show(MainActivity.class, null);
        waitFor(() -> fragment(main, OrderListFragment.class) != null && fragment(main, OrderListFragment.class).getView() != null);
        // Tapping the search field in the list fragment opens SearchOrderActivity instead of
        // searching in place.
        tap(fragment(main, OrderListFragment.class).getView().findViewById(R.id.et_mobile_search));
        SearchOrderActivity search = next(main, SearchOrderActivity.class);
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        type(search, R.id.et_mobile_search, "13900000005");
        waitFor(() -> size(rows) == 1);
        assertTrue(containsText(row(rows, 0), "ZX20241005") && containsText(row(rows, 0), "待还车"));
        type(search, R.id.et_mobile_search, "ZX2024101");
        // A code prefix matches several orders, here the five this store holds.
        waitFor(() -> size(rows) == 5); // 1010-1014 of this store
        row(rows, 0).performClick();
        // The Intent is consumed here so it does not count as a start later in the test.
        assertEquals(OrderDetailActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        type(search, R.id.et_mobile_search, "13900000005");
        assertFalse(containsText(rows, "ZX2024101")); // the old rows go at once, not when the answer comes
        type(search, R.id.et_mobile_search, "");
        // An empty query shows no rows at all instead of every order.
        assertEquals(0, size(rows));
        // a turned screen keeps its one list
        ActivityController<SearchOrderActivity> turned = Robolectric.buildActivity(SearchOrderActivity.class).setup().recreate();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
        // The controller is driven through pause, stop and destroy so the rebuilt activity is torn
        // down before the test moves on.
        turned.pause().stop().destroy();
    }

    @Test
    public void o3_toDoListsByServiceStatusAndUnservicedList() {
        // 1002 (returned at the airport store) taken into service and handed over, so it is to be returned
        OrderRepository o = OrderRepository.getInstance();
        // The steps are called in the order the detail screen offers them, each waiting on
        // blockingFirst before the next one is sent.
        o.startService("1002").blockingFirst();
        o.confirmCarPay("1002").blockingFirst();
        o.confirmCarDeposit("1002").blockingFirst();
        o.confirmTakeCar(new RequestParams.Builder().putParam("orderId", "1002").putParam("vehicleId", "V1").build()).blockingFirst();
        MainActivity main = show(MainActivity.class, null);

        // Each entry on the main screen opens UnServiceOrderListActivity for a different list.
        tap(main.findViewById(R.id.tv_entry_wait_pick));
        UnServiceOrderListActivity pick = next(main, UnServiceOrderListActivity.class);
        RecyclerView rows = pick.findViewById(R.id.recyclerView);
        waitFor(() -> size(rows) == 3 && refreshDone(pick)); // 1001, 1003, 1004
        assertTrue(containsText(pick.findViewById(R.id.title), "待取车"));
        View r1003 = rowWith(rows, "ZX20241003");
        assertTrue(containsText(r1003, "取车") && containsText(r1003, "押金总额"));
        // The row's action buttons are found by label, so the same button() helper serves both
        // rows and the detail screen.
        tap(button(r1003, R.string.confirm_car_deposit));
        confirm("确认已收取车辆押金3000.00元？");
        waitForToast("操作成功");
        // the list refreshes: 1003 now offers the hand-over
        waitFor(() -> size(rows) == 3 && button(rowWith(rows, "ZX20241003"), R.string.confirm_take_car) != null);
        // Confirming in the list sets the car deposit status to 2, the same as the detail step in
        // o6.
        assertEquals(2, order("1003").getJSONObject("carDeposit").getIntValue("depositStatus"));
        // The list can also be filtered by mobile number.
        type(pick, R.id.et_mobile_search, "13900000004");
        assertFalse(containsText(rows, "ZX20241003")); // the old rows go at once, not when the answer comes
        waitFor(() -> size(rows) == 1 && containsText(rows, "ZX20241004"));

        tap(main.findViewById(R.id.tv_entry_wait_return));
        UnServiceOrderListActivity back = next(main, UnServiceOrderListActivity.class);
        RecyclerView backRows = back.findViewById(R.id.recyclerView);
        waitFor(() -> size(backRows) == 3); // 1002, 1005, 1006
        View r1002 = rowWith(backRows, "ZX20241002");
        assertTrue(containsText(r1002, "还车") && containsText(r1002, "厦门高崎机场店"));
        tap(r1002.findViewById(R.id.tv_pick_store));
        // The map Intent is waited for instead of read at once because it may be started after the
        // tap returns.
        waitFor(() -> shadowOf(back).peekNextStartedActivity() != null);
        Intent map = nextStarted(back);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map Intent is an ACTION_VIEW with a geo: URI for the store's coordinates; the URI is
        // the failure message when the check fails.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:24.544,118.1278"));

        tap(main.findViewById(R.id.tv_entry_completed));
        UnServiceOrderListActivity done = next(main, UnServiceOrderListActivity.class);
        RecyclerView doneRows = done.findViewById(R.id.recyclerView);
        waitFor(() -> size(doneRows) == 3 && refreshDone(done)); // 1012-1014
        // Clearing old toasts first keeps an earlier success toast with the same text from
        // satisfying the next wait.
        ShadowToast.reset();
        tap(button(rowWith(doneRows, "ZX20241014"), R.string.confirm_refund_fare));
        confirm("确认退还440.00元？"); // the sum to refund, not the 0 already refunded
        waitForToast("操作成功");
        // Once refunded, the row must drop its refund button while staying in the list.
        waitFor(() -> size(doneRows) == 3 && button(rowWith(doneRows, "ZX20241014"), R.string.confirm_refund_fare) == null);
        assertEquals(440, fare("1014").getDoubleValue("alreadyRefundFee"), 0.001);
        tap(main.findViewById(R.id.tv_entry_wait_settle));
        UnServiceOrderListActivity settle = next(main, UnServiceOrderListActivity.class);
        RecyclerView settleRows = settle.findViewById(R.id.recyclerView);
        waitFor(() -> size(settleRows) == 4 && refreshDone(settle)); // 1007-1009, 1011
        assertTrue(containsText(rowWith(settleRows, "ZX20241011"), "押金总额"));
        ShadowToast.reset();
        tap(button(rowWith(settleRows, "ZX20241008"), R.string.refund_car_deposit));
        confirm("确认退还车辆押金5000.00元？");
        waitForToast("操作成功");
        // After the car deposit refund the row offers settlement, and the order status becomes 60.
        waitFor(() -> size(settleRows) == 4 && button(rowWith(settleRows, "ZX20241008"), R.string.confirm_settlement) != null);
        assertEquals(60, order("1008").getIntValue("orderStatus"));

        // the unserviced list: starting service takes the order off it
        AppRepository.getInstance().submitOrder(new RequestParams.Builder().putParam("brandModelId", "M3")
                .putParam("deliverType", 2L).putParam("takeTime", at(2)).putParam("backTime", at(4))
                .putParam("fixedPrice", "300").build()).blockingFirst();
        // The new order from the line above is the only unserviced one, so the list holds one row.
        tap(main.findViewById(R.id.tv_entry_unservice));
        UnServiceOrderListActivity unserviced = next(main, UnServiceOrderListActivity.class);
        RecyclerView open = unserviced.findViewById(R.id.recyclerView);
        waitFor(() -> size(open) == 1 && refreshDone(unserviced));
        assertTrue(containsText(row(open, 0), "订单金额"));
        // Its id is looked up in the server state as the first order with no staff and pick store
        // ST1.
        String id = (String) server.state().getJSONArray("orders").stream().map(x -> (JSONObject) x)
                .filter(x -> x.getString("staffId") == null && "ST1".equals(x.getString("pickStoreId"))).findFirst().get().get("id");
        ShadowToast.reset();
        tap(button(row(open, 0), R.string.start_service));
        confirm("确认后将本账号置为订单处理人，他人将不可对本订单进行操作");
        waitForToast("操作成功");
        // Starting service removes the order from this list and assigns staff S1.
        waitFor(() -> size(open) == 0);
        assertEquals("S1", order(id).getString("staffId"));

        // a turned screen keeps its one list
        ActivityController<UnServiceOrderListActivity> turned = Robolectric.buildActivity(UnServiceOrderListActivity.class,
                new Intent().putExtra("KEY_SERVICE_STATUS", "1")).setup().recreate();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
        turned.pause().stop().destroy();
    }

    @Test
    public void o4_orderDetailRowsAndTheirEntries() {
        // Moves the test server's clock six hours forward before the detail loads; the rent-time
        // check below depends on it.
        server.shiftClock(Duration.ofHours(6));
        OrderDetailActivity d = detail("1005");
        assertEquals("待还车", text(d, R.id.tv_status));
        assertTrue(text(d, R.id.tv_create_user).contains("林峰") && text(d, R.id.tv_rent_user).contains("13900000005"));
        assertEquals("350203198705051234", text(d, R.id.tv_id_card));
        // seed times are on the hour: 30-31 h in use, 1 day + over countTime 4 h = 2 days
        assertTrue(text(d, R.id.tv_actual_rent_time), text(d, R.id.tv_actual_rent_time).matches("2天 \\(3[01]小时\\)"));
        assertEquals("闽D·A5678", text(d, R.id.tv_plat_number));
        assertTrue(text(d, R.id.tv_take_info).contains("厦门火车站店") && text(d, R.id.tv_return_info).contains("厦门火车站店"));
        View root = d.getWindow().getDecorView();
        assertTrue(containsText(root, "车辆押金：3000.00元") && containsText(root, "违章押金：2000.00元"));
        assertTrue(containsText(root, "车辆租金") && containsText(root, "总价"));
        assertTrue(text(d, R.id.tv_server).startsWith("张伟"));

        // The customer's number is a clickable span inside the text, so it is clicked through
        // clickSpan, not through tap.
        clickSpan(d.findViewById(R.id.tv_create_user), "13900000005");
        assertEquals("tel:13900000005", shadowOf((Application) app()).getNextStartedActivity().getDataString());
        tap(d.findViewById(R.id.tv_take_info));
        // Waited for because the map Intent may start after the tap returns.
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent map = nextStarted(d);
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:24.4686,118.1158"));
        tap(d.findViewById(R.id.fl_insurance_info));
        assertEquals(InsuranceListActivity.class.getName(), nextStarted(d).getComponent().getClassName());
        // With no contract yet the row reads as a start action and opens the template list.
        assertEquals("发起", text(d, R.id.tv_contract_info));
        tap(d.findViewById(R.id.tv_contract_info));
        assertEquals(TemplateListActivity.class.getName(), nextStarted(d).getComponent().getClassName());
        tap(d.findViewById(R.id.fl_check_info));
        // The check-car row opens PhotoInfoActivity with the order id extra.
        Intent photos = nextStarted(d);
        assertEquals(PhotoInfoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("1005", photos.getStringExtra("KEY_ORDER_ID"));
    }

    @Test
    public void o5_startService() {
        OrderDetailActivity d = detail("1002");
        // Starting service must bring up the prepayment button, while cancel stays available.
        step(d, R.string.start_service, "确认后将本账号置为订单处理人，他人将不可对本订单进行操作", R.string.confirm_pay);
        assertNotNull(button(d.getWindow().getDecorView(), R.string.cancel_order));
        assertTrue(text(d, R.id.tv_server).startsWith("张伟"));
        assertEquals("S1", order("1002").getString("staffId"));
    }

    @Test
    public void o6_moneyStepsFromPrepaymentToViolationDeposit() {
        OrderDetailActivity d = detail("1001");
        // Confirming prepayment sets the order status to 20 and the pay status to 200, and brings
        // up the car deposit button.
        step(d, R.string.confirm_pay, "确认已收取预付租车费用吗？确认后订单将置为待取车状态", R.string.confirm_car_deposit);
        assertEquals(20, order("1001").getIntValue("orderStatus"));
        assertEquals(200, order("1001").getIntValue("payStatus"));
        step(d, R.string.confirm_car_deposit, "确认已收取车辆押金3000.00元？", R.string.confirm_take_car);
        assertEquals(2, order("1001").getJSONObject("carDeposit").getIntValue("depositStatus"));

        OrderRepository o = OrderRepository.getInstance();
        // The hand-over and return are done through the repository, in that order, with the return
        // time recorded in between, so the order reaches the violation deposit step.
        o.confirmTakeCar(new RequestParams.Builder().putParam("orderId", "1001").putParam("vehicleId", "V1").build()).blockingFirst();
        o.recordReturnTime("1001").blockingFirst();
        o.confirmReturnCar(new RequestParams.Builder().putParam("orderId", "1001").putParam("orderCode", "1011")
                .putParam("amount", "0").putParam("option", "add").putParam("otherFee", "0").build()).blockingFirst();
        // The old screen is closed and a fresh one is opened, because the shown screen still holds
        // the pre-return state.
        d.finish();
        OrderDetailActivity returned = detail("1001");
        step(returned, R.string.pay_violation_deposit, "确认已收取违章押金2000.00元？", R.string.refund_violation_deposit);
        assertEquals(2, order("1001").getJSONObject("violationDeposit").getIntValue("depositStatus"));
    }

    @Test
    public void o6_moneyStepsFromMakeUpFareToSettlementAndRefunds() {
        OrderDetailActivity d = detail("1007");
        // Paying the 180.00 make-up fare clears the unpaid fee to 0 and sets the fare status to 2.
        step(d, R.string.confirm_make_up_fare, "确认补缴车费180.00元？", R.string.refund_car_deposit);
        assertEquals(0, fare("1007").getDoubleValue("waitPayFee"), 0.001);
        assertEquals(2, order("1007").getIntValue("fareStatus"));
        step(d, R.string.refund_violation_deposit, "确认退还违章押金2000.00元？", R.string.refund_car_deposit);
        assertEquals(4, order("1007").getJSONObject("violationDeposit").getIntValue("depositStatus"));
        step(d, R.string.refund_car_deposit, "确认退还车辆押金3000.00元？", R.string.confirm_settlement);
        assertEquals(60, order("1007").getIntValue("orderStatus"));
        // A next label of 0 tells step() not to wait for a button; the status label is awaited
        // instead.
        step(d, R.string.confirm_settlement, "确认费用结算2000.00元？", 0);
        waitFor(() -> "已结束".equals(text(d, R.id.tv_status)));
        // Settlement moves the order status from 60 to 50.
        assertEquals(50, order("1007").getIntValue("orderStatus"));

        // the dialog names the sum still to refund (440), not the 0 already refunded
        OrderDetailActivity cancelled = detail("1014");
        step(cancelled, R.string.confirm_refund_fare, "确认退还440.00元？", 0);
        waitFor(() -> button(cancelled.getWindow().getDecorView(), R.string.confirm_refund_fare) == null);
        assertEquals(440, fare("1014").getDoubleValue("alreadyRefundFee"), 0.001);

        OrderDetailActivity free = detail("1009");
        assertEquals("已免押", text(free, R.id.tv_violation_deposit_status));
        // Completing the deposit-free authorization sets the violation deposit status to 4 and
        // changes its label.
        step(free, R.string.complete_deposit, "确认完结芝麻免押授权？", R.string.refund_car_deposit);
        assertEquals(4, order("1009").getJSONObject("violationDeposit").getIntValue("depositStatus"));
        assertEquals("已解除授权", text(free, R.id.tv_violation_deposit_status));
    }

    @Test
    public void o7_aliBarcodeShownAndPolledUntilPaid() {
        OrderDetailActivity d = detail("1003");
        tap(button(d.getWindow().getDecorView(), R.string.ali_free_deposit));
        AliBarcodeActivity ali = next(d, AliBarcodeActivity.class);
        // The barcode screen causes the server to flag the order before the code image is shown.
        waitFor(() -> order("1003").getBooleanValue("aliBarcode"));
        ImageView code = ali.findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() != null);
        // Submitting before payment is refused and the screen stays open.
        tap(ali.findViewById(R.id.tv_submit));
        waitForToast("免押尚未完成！");
        assertFalse(ali.isFinishing());

        server.aliPay("1003");
        // server.aliPay marks the payment; the screen's own poll then closes it, so no tap is
        // needed.
        waitFor(ali::isFinishing); // the 5 s poll sees it
        assertEquals("免押成功！", ShadowToast.getTextOfLatestToast());
        // The car deposit's pay type must become 4, and a freshly opened detail must show the
        // deposit-free label.
        assertEquals(4, order("1003").getJSONObject("carDeposit").getIntValue("payType"));
        assertEquals("已免押", text(detail("1003"), R.id.tv_car_deposit_status));
    }

    @Test
    public void o9_recordTheReturnTime() {
        OrderDetailActivity d = detail("1005");
        // The actual return time row is hidden until the time is recorded.
        assertEquals(View.GONE, d.findViewById(R.id.fl_actual_return_time).getVisibility());
        step(d, R.string.record_return_time, "确认车辆已归还？系统将把此时间作为实际还车时间计算费用。", R.string.confirm_return_car);
        assertEquals(View.VISIBLE, d.findViewById(R.id.fl_actual_return_time).getVisibility());
        // The shown time must equal the server's stored actualReturnTime exactly.
        assertEquals(order("1005").getString("actualReturnTime"), text(d, R.id.tv_actual_return_time));
    }

    @Test
    public void o11_cancelWithFeeAndReason() {
        OrderDetailActivity d = detail("1003");
        // The amount paid so far is read first, so the refund can be checked against it.
        double paid = fare("1003").getDoubleValue("alreadyPayFee");
        tap(button(d.getWindow().getDecorView(), R.string.cancel_order));
        CancelOrderActivity cancel = next(d, CancelOrderActivity.class);
        // The fee row shows because the order has been paid; compare the unpaid order at the end
        // of cancelFeeAboveWhatWasPaidIsRefused.
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_amount).getVisibility());
        assertFalse(cancel.findViewById(R.id.tv_submit).isEnabled());
        type(cancel, R.id.et_amount, "50");
        type(cancel, R.id.et_remark, "客户临时取消");
        tap(cancel.findViewById(R.id.tv_submit));
        waitForToast("取消成功！");
        assertTrue(cancel.isFinishing());

        JSONObject o = order("1003");
        assertEquals(50, o.getIntValue("orderStatus"));
        assertEquals("客户临时取消", o.getString("cancelReason"));
        // The refund due is the amount paid minus the fee; for example, 300 paid with a 50 fee
        // leaves 250 to refund.
        assertEquals(paid - 50, o.getJSONObject("fare").getDoubleValue("waitRefundFee"), 0.001);
        // A freshly opened detail must show the ended status and the stored reason.
        OrderDetailActivity after = detail("1003");
        assertEquals("已结束", text(after, R.id.tv_status));
        assertEquals("客户临时取消", text(after, R.id.tv_cancel_reason));
    }

    @Test
    public void o12_changeTheServingStaff() {
        OrderDetailActivity d = detail("1005");
        // The change-staff action is a clickable span inside the server text.
        clickSpan(d.findViewById(R.id.tv_server), "变更");
        ChangeStaffActivity change = next(d, ChangeStaffActivity.class);
        RecyclerView staff = change.findViewById(R.id.recyclerView);
        waitFor(() -> size(staff) == 2);
        assertEquals("厦门火车站店", text(change, R.id.tv_store_name));
        layout(change.findViewById(R.id.rv_history));
        assertTrue(containsText(change.findViewById(R.id.rv_history), "张伟"));
        // The new staff member's row is found by text, not by position.
        clickRow(staff, indexOf(staff, "李婷"));
        // Submit needs both a chosen staff member and a remark.
        assertFalse(change.findViewById(R.id.tv_submit).isEnabled());
        type(change, R.id.et_remark, "张伟休假");
        assertTrue(change.findViewById(R.id.tv_submit).isEnabled());
        tap(change.findViewById(R.id.tv_submit));
        confirm("确认变换服务人员？");
        waitForToast("操作成功");
        assertTrue(change.isFinishing());
        // The order's staff moves from S1 to S2.
        assertEquals("S2", order("1005").getString("staffId"));
    }

    // ---- rules ----

    @Test
    public void staleStepShowsTheServersRefusal() {
        OrderDetailActivity d = detail("1001");
        // The repository confirms the payment while the screen still shows the old state, so the
        // screen's button is stale.
        OrderRepository.getInstance().confirmCarPay("1001").blockingFirst(); // done meanwhile elsewhere
        ShadowToast.reset();
        tap(button(d.getWindow().getDecorView(), R.string.confirm_pay));
        confirm("确认已收取预付租车费用吗？确认后订单将置为待取车状态");
        // The server's refusal is shown as a toast, and the order stays at status 20.
        waitForToast("当前订单状态不能进行该操作");
        assertEquals(20, order("1001").getIntValue("orderStatus"));

        OrderDetailActivity cancelled = detail("1013");
        // A cancelled order offers no cancel button and shows its stored reason.
        assertNull(button(cancelled.getWindow().getDecorView(), R.string.cancel_order));
        assertEquals("客户行程变更", text(cancelled, R.id.tv_cancel_reason));
    }

    @Test
    public void cancelFeeAboveWhatWasPaidIsRefused() {
        OrderDetailActivity d = detail("1004");
        double paid = fare("1004").getDoubleValue("alreadyPayFee");
        tap(button(d.getWindow().getDecorView(), R.string.cancel_order));
        CancelOrderActivity cancel = next(d, CancelOrderActivity.class);
        // One more than was paid; submit is still disabled here because the reason is empty.
        type(cancel, R.id.et_amount, String.valueOf(paid + 1));
        assertFalse(cancel.findViewById(R.id.tv_submit).isEnabled());
        type(cancel, R.id.et_remark, "客户违约");
        tap(cancel.findViewById(R.id.tv_submit));
        // String.valueOf turns a missing toast into "null", so startsWith does not throw while
        // waiting.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("取消费用不能超过已付金额"));
        assertFalse(cancel.isFinishing());
        assertEquals(20, order("1004").getIntValue("orderStatus"));

        // an order awaiting prepayment is cancelled without a fee
        OrderDetailActivity unpaid = detail("1001");
        tap(button(unpaid.getWindow().getDecorView(), R.string.cancel_order));
        CancelOrderActivity free = next(unpaid, CancelOrderActivity.class);
        // An unpaid order hides the fee row, so only a reason is needed.
        assertEquals(View.GONE, free.findViewById(R.id.ll_amount).getVisibility());
        type(free, R.id.et_remark, "未付款");
        tap(free.findViewById(R.id.tv_submit));
        waitForToast("取消成功！");
        assertEquals(50, order("1001").getIntValue("orderStatus"));
    }

    // ---- helpers ----

    /** Opens the detail screen the way a row does, once the order is shown. */
    private OrderDetailActivity detail(String id) {
        // Launched the same way a list row does it; the detail is ready once its order code reads
        // ZX2024 plus the id, for example ZX20241005 for 1005.
        OrderDetailActivity.launch(host, id);
        OrderDetailActivity d = next(host, OrderDetailActivity.class);
        waitFor(() -> d.findViewById(R.id.tv_order_id) != null && ("ZX2024" + id).equals(text(d, R.id.tv_order_id)));
        return d;
    }

    /** A money step: tap its button, check the question, confirm, and wait for the reloaded buttons. */
    private void step(Activity screen, int label, String question, int nextLabel) {
        // Clearing toasts first keeps the success toast of an earlier step from satisfying this
        // step's wait.
        ShadowToast.reset();
        Button b = button(screen.getWindow().getDecorView(), label);
        // A missing button fails with its label text, not with a null error.
        assertNotNull("no button " + app().getString(label), b);
        tap(b);
        confirm(question);
        waitForToast("操作成功");
        // When a next label is given, waits until the reloaded screen shows that button.
        if (nextLabel != 0) {
            waitFor(() -> button(screen.getWindow().getDecorView(), nextLabel) != null);
        }
    }

    /**
     * Depth-first search for a shown Button with id tv_btn whose text equals the string resource;
     * the first match in child order is returned, or null when none is found.
     */
    private static Button button(View root, int label) {
        String text = app().getString(label);
        // isShown also needs every ancestor to be visible, so buttons inside hidden sections are
        // skipped.
        if (root instanceof Button && root.getId() == R.id.tv_btn && text.contentEquals(((Button) root).getText())
                && root.isShown()) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tab(View list, int index) {
        // The TabLayout's first child holds one view per tab, so the tab at the index is clicked
        // directly.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(index).performClick();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // First fragment of the given type in the activity's support manager, or null when none
        // has been added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String at(int days) {
        // A date the given number of days ahead at 10:00:00 in the request format, for example
        // at(2) is two days from now at ten o'clock.
        return LocalDateTime.now().plusDays(days).withHour(10).withMinute(0).withSecond(0)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static void clickSpan(TextView view, String segment) {
        // Calls onClick on the first clickable span whose covered text contains the segment; it
        // throws when none does, and the text must be a Spanned.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(segment)) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no clickable " + segment + " in " + text);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next Intent started from the given screen, checks its target class and builds
        // that activity; each call consumes one Intent.
        Intent intent = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return show(type, intent);
    }

    /** Checks the confirm dialog's question and taps its confirm button. */
    private void confirm(String question) {
        // Uses the most recent dialog, so it must follow the tap that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
    }


    private void clickRow(RecyclerView list, int position) {
        // Idling the main looper lets any work posted by the click run before the test goes on.
        row(list, position).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View rowWith(RecyclerView list, String text) {
        // The first row whose view holds the text.
        return row(list, indexOf(list, text));
    }

    private static int indexOf(RecyclerView list, String text) {
        // Lays the list out, then scans adapter positions; positions with no view holder are
        // skipped and the first match is returned, else an AssertionError is thrown.
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && containsText(h.itemView, text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private JSONObject fare(String id) {
        // The fare object inside the stored order row.
        return order(id).getJSONObject("fare");
    }

    private JSONObject order(String id) {
        // Linear scan of the server's orders table; the first row whose id matches is returned, or
        // an AssertionError is thrown.
        JSONArray rows = server.state().getJSONArray("orders");
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.getJSONObject(i).getString("id"))) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no order " + id);
    }
}
