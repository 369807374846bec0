/*
 * Covers the message, promotion and insurance screens, each shown directly rather than reached
 * from the launcher. `signIn` runs before each test: it logs in through AccountManager, grants the
 * storage permissions and shows a plain Activity as `host`, from which static start helpers launch
 * screens. Tests change `server.state()` to set up a case and read it back through `state` to
 * check what a tap wrote. Starts are read per activity with `nextStarted`, and `open` shows the
 * next one, failing if none was recorded or it is of another type.
 */
package com.zalterix.rental.operator.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torvato.net.RequestParams;
import com.torvato.utils.BitmapUtils;
import com.zalterix.rental.client.api.ApiConstants;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.operator.JobTest;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.MessageCenterBean;
import com.zalterix.rental.operator.module.extension.ExtensionActivity;
import com.zalterix.rental.operator.module.extension.codepromotion.CodePromotionActivity;
import com.zalterix.rental.operator.module.extension.order.OrderPromotionActivity;
import com.zalterix.rental.operator.module.extension.post.PostPromotionActivity;
import com.zalterix.rental.operator.module.extension.user.UserPromotionActivity;
import com.zalterix.rental.operator.module.insurance.InsuranceListActivity;
import com.zalterix.rental.operator.module.insurance.submit.SubmitInsuranceActivity;
import com.zalterix.rental.operator.module.message.MessageActivity;
import com.zalterix.rental.operator.module.message.detail.MessageDetailActivity;
import com.zalterix.rental.operator.module.message.system.SystemMsgActivity;
import com.zalterix.rental.operator.module.message.system.SystemMsgFragment;
import com.zalterix.rental.operator.module.order.detail.OrderDetailActivity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs M1-M3 (messages), P1-P5 (promotion), I1-I2 (insurance), and the rules they rest on. */
public class MessagesPromotionInsuranceJobsTest extends JobTest {

    /**
     * Bare activity used as the caller for static launch helpers; its recorded starts are read by
     * open(host, ...).
     */
    private Activity host;

    @Before
    public void signIn() {
        // Logs in before any screen is shown, so every screen starts with a saved token and a
        // cached user.
        AccountManager.getInstance().login(new RequestParams.Builder().putParam("account", "zhangwei")
                .putParam("password", "abc123").putParam("source", 1L).build()).blockingFirst();
        shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = show(Activity.class, null);
    }

    // ---- messages ----

    @Test
    public void m1_messageScreenShowsUnreadIconAndOpensSystemMessages() {
        MessageActivity screen = show(MessageActivity.class, null);
        ImageView icon = screen.findViewById(R.id.iv_message_icon);
        // Polls because the icon changes only after the message answer arrives; it must be built
        // from the unread resource.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_has_message);
        tap(screen.findViewById(R.id.ll_system_msg));
        assertEquals(SystemMsgActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void m2_messagesTabPagesAndOpensOneMarkedRead() {
        JSONArray messages = server.state().getJSONArray("messages");
        // Adds ten read messages for staff S1 with early push times, minutes 01 to 10, so they
        // sort after the seeded ones and the list spans two pages.
        for (int i = 1; i <= 10; i++) {
            messages.add(new JSONObject().fluentPut("id", "MX" + i).fluentPut("staffId", "S1").fluentPut("title", "活动通知" + i)
                    .fluentPut("content", "通知" + i).fluentPut("pushTime", String.format("2020-01-01 00:%02d:00", i))
                    .fluentPut("status", 1).fluentPut("pushType", 1));
        }
        // The main screen's tab: the fragment in its activity's content frame.
        ActivityController<FragmentActivity> main = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Hosted in a bare FragmentActivity so the pause and resume below reach only this tab.
        SystemMsgFragment tab = new SystemMsgFragment();
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_message_list);
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout_message_list);
        // The refresh state must be back to None too, so autoLoadMore isn't issued while the first
        // load runs.
        waitFor(() -> data(list).size() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // The second page appends the last three rows: 10 + 3 = 13.
        waitFor(() -> data(list).size() == 13 && refresh.getState() == RefreshState.None);

        // Newest first: MS3 (a link), then MS2 (an order message); both unread.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_msg_unread).getVisibility());
        // Row 0 carries a link, so it opens the web screen; row 1 below opens the detail screen
        // instead.
        clickRow(list, 0);
        Intent web = nextStarted(main.get());
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "files/page/agreement-1.html", web.getStringExtra("KEY_URL"));
        // Opening a row marks it read on the server, status 1 in its record.
        waitFor(() -> state("messages", "MS3").getIntValue("status") == 1);

        clickRow(list, 1);
        Intent detail = nextStarted(main.get());
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("MS2", ((MessageCenterBean) detail.getParcelableExtra("PARAMS")).getId());
        waitFor(() -> state("messages", "MS2").getIntValue("status") == 1);

        // Back on the tab, the list reloads and the unread dot is gone.
        main.pause().resume();
        // Pausing and resuming reloads the tab: one page of 10 again, its first row now read.
        waitFor(() -> data(list).size() == 10 && ((MessageCenterBean) data(list).get(0)).getStatus() == 1);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_msg_unread).getVisibility());
    }

    @Test
    public void m3_messageDetailOpensItsOrder() {
        MessageActivity messages = show(MessageActivity.class, null);
        tap(messages.findViewById(R.id.ll_system_msg));
        // The system message list is opened from the message screen's recorded start.
        SystemMsgActivity list = open(messages, SystemMsgActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_message_list);
        waitFor(() -> data(rows).size() == 3);
        // Row 1 is MS2, the message tied to an order.
        clickRow(rows, 1);
        MessageDetailActivity detail = open(list, MessageDetailActivity.class);
        assertEquals("订单ZX20241006已超过预约还车时间。", text(detail, R.id.tv_description));
        // The date shown is the stored push time as it stands.
        assertEquals(state("messages", "MS2").getString("pushTime"), text(detail, R.id.tv_date));
        tap(detail.findViewById(R.id.ll_message));
        Intent order = nextStarted(detail);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order id comes from the message and is passed as KEY_ORDER_ID.
        assertEquals("1006", order.getStringExtra("KEY_ORDER_ID"));
    }

    // ---- promotion ----

    @Test
    public void p1_promotionSummaryShowsStoreAndNameAndCopiesTheLink() {
        ExtensionActivity summary = openSummary();
        // The link row copies the promotion page of staff S1 and shows a toast.
        tap(summary.findViewById(R.id.ll_link));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.getBaseUrl() + "files/page/promo-S1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p2_posterShowsTheCodeSharesToWechatAndSaves() {
        ExtensionActivity summary = openSummary();
        tap(summary.findViewById(R.id.ll_post));
        Intent start = nextStarted(summary);
        // The poster screen gets the poster image URL as its PARAMS string.
        assertEquals(server.getBaseUrl() + "files/promo/poster-S1.png", start.getStringExtra("PARAMS"));
        PostPromotionActivity poster = show(PostPromotionActivity.class, start);
        ImageView code = poster.findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() != null);

        tap(poster.findViewById(R.id.tv_wechat_friend));
        // The share toast is read from resources, so the check follows the string table.
        waitForToast(app().getString(R.string.success_share));
        // Counts files in the image folder before saving; a save must add exactly one.
        int saved = savedImages();
        tap(poster.findViewById(R.id.tv_save_to_phone));
        waitForToast("已保存");
        assertEquals(saved + 1, savedImages());
    }

    @Test
    public void p3_qrCodeShowsSharesAndSaves() {
        ExtensionActivity summary = openSummary();
        tap(summary.findViewById(R.id.ll_barcode));
        CodePromotionActivity screen = open(summary, CodePromotionActivity.class);
        ImageView code = screen.findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() != null);

        tap(screen.findViewById(R.id.tv_wechat_zone));
        waitForToast(app().getString(R.string.success_share));
        int saved = savedImages();
        tap(screen.findViewById(R.id.tv_save_to_phone));
        waitForToast("已保存");
        assertEquals(saved + 1, savedImages());
    }

    @Test
    public void p4_promotedUsersListed() {
        ExtensionActivity summary = openSummary();
        tap(summary.findViewById(R.id.tv_extends_user));
        UserPromotionActivity users = open(summary, UserPromotionActivity.class);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        waitFor(() -> data(list).size() == 2);
        String expires = server.state().getJSONArray("promotedUsers").getJSONObject(0).getString("expirationTime");
        // The row shows the masked mobile, four spaces, then the expiry of the first promoted
        // user.
        assertEquals("137****0001    有效期至" + expires, ((TextView) row(list, 0).findViewById(R.id.tv_user_info)).getText().toString());
        assertTrue(showsText(users.getWindow().getDecorView(), "推广用户"));
    }

    @Test
    public void p5_promotedOrdersByStatusTab() {
        ExtensionActivity summary = openSummary();
        tap(summary.findViewById(R.id.tv_extends_order));
        OrderPromotionActivity orders = open(summary, OrderPromotionActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        // One order per status tab, in tab order; serials are read from server state, not written
        // here.
        String[] serials = {serial("1001"), serial("1012"), serial("1013")};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // Idles so the pager creates the selected page before its list is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = tabPage(orders, i).findViewById(R.id.rv_promotion_list);
            String serial = serials[i];
            waitFor(() -> data(list).size() == 1);
            assertEquals(serial, ((TextView) row(list, 0).findViewById(R.id.tv_order_num)).getText().toString());
        }
    }

    // ---- insurance ----

    @Test
    public void i1_orderInsuranceEntriesShown() {
        // Order 1005 has two insurance entries: one bought, one still open.
        InsuranceListActivity.launch(host, "1005");
        InsuranceListActivity screen = open(host, InsuranceListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> data(list).size() == 2);
        View bought = row(list, 0);
        assertEquals("保单号PICC20240001", ((TextView) bought.findViewById(R.id.tv_insurance_info)).getText().toString());
        assertEquals("张伟", ((TextView) bought.findViewById(R.id.tv_member)).getText().toString());
        // A bought entry shows its information and the member, with no commit button.
        assertEquals(View.GONE, bought.findViewById(R.id.btn_commit).getVisibility());
        View open = row(list, 1);
        assertEquals("车上人员责任险", ((TextView) open.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, open.findViewById(R.id.btn_commit).getVisibility());
        // An open entry has a commit button and no information block.
        assertEquals(View.GONE, open.findViewById(R.id.fl_insurance_info).getVisibility());
    }

    @Test
    public void i2_submitInsuranceInformation() {
        SubmitInsuranceActivity submit = openSubmit("1005", 1);
        ((EditText) submit.findViewById(R.id.et_remark)).setText("保单号PICC20240002");
        tap(submit.findViewById(R.id.tv_submit));
        waitForToast("购买成功！");
        assertTrue(submit.isFinishing());
        // The server record for I2 now has status 2, the information and the operator's name.
        JSONObject entry = state("insurances", "I2");
        assertEquals(2, entry.getIntValue("status"));
        assertEquals("保单号PICC20240002", entry.getString("information"));
        assertEquals("张伟", entry.getString("operator"));
    }

    // ---- rules ----

    @Test
    public void rules_unreadIconAndMessagesWithoutOrder() {
        // All read: the plain icon.
        server.state().getJSONArray("messages").forEach(m -> ((JSONObject) m).put("status", 1));
        MessageActivity screen = show(MessageActivity.class, null);
        ImageView icon = screen.findViewById(R.id.iv_message_icon);
        // With nothing to wait for, settle gives the answer a fixed time to arrive before the icon
        // is read.
        settle();
        assertEquals(R.drawable.icon_item_message, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A message with no order: tapping it opens nothing.
        MessageCenterBean notice = new MessageCenterBean();
        // Built locally with no order id and passed straight to the start helper, so no server
        // lookup is involved.
        notice.setContent("用户服务协议已更新，请查看。");
        MessageDetailActivity.start(host, notice);
        MessageDetailActivity detail = open(host, MessageDetailActivity.class);
        tap(detail.findViewById(R.id.ll_message));
        // nextStarted returns null when the detail screen started nothing.
        assertNull(nextStarted(detail));
    }

    @Test
    public void rules_promotionActionsNeedTheServersData() {
        // The server can't be reached: nothing to copy, show or save, and nothing claims otherwise.
        ApiConstants.URL.HOST = "http://127.0.0.1:1/";
        // With the API host pointed at an address with no server above, every request from this
        // summary fails.
        ExtensionActivity summary = show(ExtensionActivity.class,
                new Intent(app(), ExtensionActivity.class).putExtra("USER_BEAN", AccountManager.getInstance().getUser()));
        settle();
        tap(summary.findViewById(R.id.ll_link));
        tap(summary.findViewById(R.id.ll_post));
        // No clip, no copy toast and no poster start: each action stays silent without its data.
        assertFalse(((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertFalse("已复制链接".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(summary));

        // Shown with no intent; its code image has no reachable source.
        CodePromotionActivity code = show(CodePromotionActivity.class, null);
        settle();
        int saved = savedImages();
        tap(code.findViewById(R.id.tv_save_to_phone));
        settle();
        assertFalse("已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, savedImages());
    }

    @Test
    public void rules_insuranceSubmitRefusals() {
        SubmitInsuranceActivity submit = openSubmit("1005", 1);
        EditText remark = submit.findViewById(R.id.et_remark);
        View button = submit.findViewById(R.id.tv_submit);
        // Empty information can't be sent.
        assertFalse(button.isEnabled());
        remark.setText("x");
        assertTrue(button.isEnabled());
        remark.setText("");
        assertFalse(button.isEnabled());

        // Bought meanwhile by someone else: the server refuses and the screen stays.
        state("insurances", "I2").put("status", 2);
        // I2 was marked bought on the server after the list showed it open, so this submit meets
        // the server's refusal.
        remark.setText("保单号PICC20240003");
        tap(button);
        waitForToast("该保险不可购买");
        assertFalse(submit.isFinishing());
        // The refused submit must not write the information.
        assertNull(state("insurances", "I2").getString("information"));
    }

    // ---- helpers ----
    /** The promotion summary opened with the signed-in user, its data loaded. */
    private ExtensionActivity openSummary() {
        Intent intent = new Intent(app(), ExtensionActivity.class).putExtra("USER_BEAN", AccountManager.getInstance().getUser());
        ExtensionActivity summary = show(ExtensionActivity.class, intent);
        // The second wait reads the screen's private promoteInfo field by reflection, so renaming
        // that field breaks every promotion test.
        waitFor(() -> "厦门火车站店".equals(text(summary, R.id.tv_store_name)) && "张伟".equals(text(summary, R.id.tv_username)));
        // the names above come from the intent at once; the poster and link taps wait for the loaded info
        waitFor(() -> ReflectionHelpers.getField(summary, "promoteInfo") != null);
        return summary;
    }

    /** The insurance list of the order, then the commit button of the row. */
    private SubmitInsuranceActivity openSubmit(String orderId, int row) {
        InsuranceListActivity.launch(host, orderId);
        InsuranceListActivity list = open(host, InsuranceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> data(rows).size() == 2);
        // Clicks the row's own commit button, not the row; row 1 is the open entry.
        row(rows, row).findViewById(R.id.btn_commit).performClick();
        Intent intent = nextStarted(list);
        assertEquals(orderId, intent.getStringExtra("KEY_ORDER_ID"));
        // The submit screen receives the insurance id I2 as PARAMS.
        assertEquals("I2", intent.getStringExtra("PARAMS"));
        return show(SubmitInsuranceActivity.class, intent);
    }

    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        // Fails with the caller's class name when nothing was started, before the component lookup
        // below.
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return show(type, intent);
    }


    /** Lets pending answers and callbacks arrive. */
    private void settle() {
        // A wall-clock deadline 1500 ms ahead; settle returns once waitFor sees it passed.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Clicks the row view, then idles so any resulting start is recorded before the caller
        // reads it.
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View tabPage(FragmentActivity activity, int index) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<index>; the page must
        // already exist, or getView is called on null.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        return page.getView();
    }

    private static int savedImages() {
        // Counts entries in the image folder under BitmapUtils.rootDir; a missing folder counts as
        // zero.
        String[] names = new File(BitmapUtils.rootDir + "/image").list();
        return names == null ? 0 : names.length;
    }

    private String serial(String orderId) {
        return state("orders", orderId).getString("serialNum");
    }

    private JSONObject state(String table, String id) {
        // Linear search on the id field; it returns the live object, so a put on it changes what
        // the server answers.
        JSONArray rows = server.state().getJSONArray(table);
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.getJSONObject(i).getString("id"))) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no " + table + " " + id);
    }
}
