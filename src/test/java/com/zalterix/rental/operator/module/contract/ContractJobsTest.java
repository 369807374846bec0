/*
 * Drives the contract screens end to end under Robolectric against the server object from JobTest.
 * Each test signs in, starts the list the way the main screen does, and then taps through the
 * list, filter dialog, viewer, withdraw, template and start-sign screens. The step helpers chain
 * screens by waiting for the Intent each one starts and showing it, so screens open in the same
 * order the app would open them. Rows are found by the text they show after forcing a full layout
 * of the RecyclerView. Results are checked both on screen and in the server's JSON state under
 * "tasks" and "orders".
 */
package com.zalterix.rental.operator.module.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.barteksc.pdfviewer.PDFView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torvato.net.RequestParams;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.operator.JobTest;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.contract.detail.ContractDetailActivity;
import com.zalterix.rental.operator.module.contract.detail.ShowContractActivity;
import com.zalterix.rental.operator.module.contract.input.AddRoleActivity;
import com.zalterix.rental.operator.module.contract.list.ContractListActivity;
import com.zalterix.rental.operator.module.contract.sign.StartSignActivity;
import com.zalterix.rental.operator.module.contract.template.TemplateListActivity;
import com.zalterix.rental.operator.module.contract.withdraw.WithdrawActivity;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs K1-K7 (e-contracts), driven from the contract list as the main screen starts it. */
public class ContractJobsTest extends JobTest {

    /**
     * Plain activity shown after sign-in; openList and startWithOrderId start screens from it, and
     * waitStarted(home) picks up the Intent they launch.
     */
    private Activity home;

    /**
     * Logs in through AccountManager and blocks on the first result, so every test is signed in
     * before any screen asks the server for data; only then is the home activity shown.
     */
    @Before
    public void signIn() {
        AccountManager.getInstance().login(new RequestParams.Builder().putParam("account", "zhangwei")
                .putParam("password", "abc123").putParam("source", 1L).build()).blockingFirst();
        home = show(Activity.class, new Intent(app(), Activity.class));
    }

    @Test
    public void k1_listBrowsesSearchesAndPages() {
        // Adds eight older completed tasks before the list opens: 5 seeded plus 8 gives 13 tasks,
        // of which the first page shows 10.
        JSONArray tasks = server.state().getJSONArray("tasks");
        // The loop stops at 8 so the day in the built time string stays a single digit.
        for (int i = 1; i <= 8; i++) {
            tasks.add(JSONObject.parseObject("{\"id\":\"P" + i + "\",\"theme\":\"旧合同" + i + "\",\"templateId\":\"1\","
                    + "\"url\":\"contract/template-1.pdf\",\"status\":3,\"sponsorId\":\"S1\",\"createTime\":\"2020-01-0" + i
                    + " 10:00:00\",\"participants\":[]}"));
        }
        ContractListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // settled: the refresh has closed (a load-more is refused while it is still open)
        waitFor(() -> themes(rv).size() == 10 && refreshDone(list));
        // The seeded themes come first, in this order, ahead of every added older task.
        assertEquals(Arrays.asList("门店车辆交接确认书", "吴强汽车租赁合同", "车辆交接确认书-郑爽", "何静汽车租赁合同"),
                themes(rv).subList(0, 4));
        // The row shows its status label (signing), its sponsor and its joined participant names.
        View first = row(rv, "吴强汽车租赁合同");
        assertTrue(showsText(first, "签署中") && showsText(first, "张伟") && showsText(first, "厦门泽通汽车租赁有限公司,吴强"));

        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // Asks for the next page; 10 + 3 = 13 rows, and index 12 holding the earliest-dated added
        // task shows the list runs newest first.
        refresh.autoLoadMore();
        // settled: the footer has closed again (a refresh is refused while it is closing)
        waitFor(() -> themes(rv).size() == 13 && refresh.getState() == RefreshState.None);
        assertEquals("旧合同1", themes(rv).get(12));

        // The row view is kept from before the search text is typed, so its click lands after the
        // list has changed.
        View stale = row(rv, "吴强汽车租赁合同");
        ((EditText) list.findViewById(R.id.et_search)).setText("交接");
        stale.performClick(); // tapped before the search answers: the old row is gone
        waitFor(() -> themes(rv).equals(Arrays.asList("门店车辆交接确认书", "车辆交接确认书-郑爽")));
        ((EditText) list.findViewById(R.id.et_search)).setText("");
        // Clearing the search gives 10 rows, not 13, so an empty search reloads from page one.
        waitFor(() -> themes(rv).size() == 10);
    }

    @Test
    public void k2_filterBySourceAndStatus() {
        // No tasks are added here, so the unfiltered list holds the 5 seeded tasks.
        ContractListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // each filter's refresh is refused while the last one is still open
        waitFor(() -> themes(rv).size() == 5 && refreshDone(list));

        // Chooses source "initiated by me" and status "signing"; a chosen option marks its tv_name
        // as selected.
        tap(list.findViewById(R.id.tv_filter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.findViewById(R.id.recyclerView), "我发起的"));
        click(row(dialog.findViewById(R.id.rv_status), "签署中"));
        assertTrue(row(dialog.findViewById(R.id.recyclerView), "我发起的").findViewById(R.id.tv_name).isSelected());
        tap(dialog.findViewById(R.id.dialog_confirm_button));
        // Confirming closes the dialog and refreshes to the single task that matches both choices.
        waitFor(() -> !dialog.isShowing() && themes(rv).equals(Arrays.asList("吴强汽车租赁合同")) && refreshDone(list));

        tap(list.findViewById(R.id.tv_filter));
        Dialog again = ShadowDialog.getLatestDialog();
        // Reopening the dialog still shows the earlier status choice as selected.
        assertTrue(row(again.findViewById(R.id.rv_status), "签署中").findViewById(R.id.tv_name).isSelected());
        tap(again.findViewById(R.id.dialog_cancel_button));
        // Cancelling brings the list back to all 5 rows.
        waitFor(() -> !again.isShowing() && themes(rv).size() == 5 && refreshDone(list));

        // a received contract that its sender withdrew (shown to this participant as status 4)
        tap(list.findViewById(R.id.tv_filter));
        // Source "received" with status "withdrawn" matches only the one task shown to this
        // participant as status 4.
        Dialog received = ShadowDialog.getLatestDialog();
        click(row(received.findViewById(R.id.recyclerView), "我收到的"));
        click(row(received.findViewById(R.id.rv_status), "已撤回"));
        tap(received.findViewById(R.id.dialog_confirm_button));
        waitFor(() -> !received.isShowing() && themes(rv).equals(Arrays.asList("员工车辆借用协议")));
    }

    @Test
    public void k3_openSigningOrCompletedInViewer_withdrawnShowsWhy() {
        ContractListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waiting for 5 rows makes sure the list has loaded before rows are looked up.
        waitFor(() -> themes(rv).size() == 5);

        assertTrue(showsText(row(rv, "何静汽车租赁合同"), "已完成"));
        // A completed contract opens straight in the PDF viewer, titled with its theme.
        click(row(rv, "何静汽车租赁合同"));
        ShowContractActivity viewer = show(ShowContractActivity.class, waitStarted(list));
        assertEquals("何静汽车租赁合同", ((CommonTitleBar) viewer.findViewById(R.id.title)).getCenterTextView().getText().toString());
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        // The viewer has loaded the file once it reports at least one page.
        waitFor(() -> pdf.getPageCount() > 0);

        assertTrue(showsText(row(rv, "车辆交接确认书-郑爽"), "已撤回"));
        click(row(rv, "车辆交接确认书-郑爽"));
        // A contract this user withdrew opens the detail screen instead of the viewer; the detail
        // screen shows the reason and keeps the view-detail link visible.
        Intent started = waitStarted(list);
        assertEquals(ContractDetailActivity.class.getName(), started.getComponent().getClassName());
        ContractDetailActivity detail = show(ContractDetailActivity.class, started);
        String tip = ((TextView) detail.findViewById(R.id.tv_tip)).getText().toString();
        assertEquals("你已撤回该合同任务\n撤回原因：里程填写有误", tip);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_view_detail).getVisibility());
    }

    @Test
    public void k4_downloadCompletedHandsUrlToBrowser() {
        ShowContractActivity viewer = openInViewer("何静汽车租赁合同");
        viewer.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); // another download ends
        // Runs the main looper so the broadcast is delivered before the menu is opened.
        shadowOf(Looper.getMainLooper()).idle();
        // A completed contract offers only "download" in the title menu.
        assertEquals(Arrays.asList("下载"), menuAfterTappingMore(viewer));
        pickMenu(0);
        Intent browser = waitStarted(viewer);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The task url "contract/template-1.pdf" is joined to base URL + "files/" to give the
        // address handed to the browser.
        assertEquals(server.getBaseUrl() + "files/contract/template-1.pdf", browser.getDataString());
    }

    @Test
    public void k5_withdrawSigningContractWithReason() {
        ShowContractActivity viewer = openInViewer("吴强汽车租赁合同");
        // A contract still being signed offers only "withdraw".
        assertEquals(Arrays.asList("撤回"), menuAfterTappingMore(viewer));
        pickMenu(0);
        Intent started = waitStarted(viewer);
        // The viewer finishes as soon as it starts the withdraw screen.
        assertTrue(viewer.isFinishing());

        WithdrawActivity withdraw = show(WithdrawActivity.class, started);
        View submit = withdraw.findViewById(R.id.tv_submit);
        // Submit stays disabled until a reason is typed.
        assertFalse(submit.isEnabled());
        ((EditText) withdraw.findViewById(R.id.et_remark)).setText("客户要求修改租期");
        assertTrue(submit.isEnabled());
        tap(submit);
        waitForToast("已撤回！");
        assertTrue(withdraw.isFinishing());
        JSONObject t1 = task("吴强汽车租赁合同");
        // On the server the task moves to status 2 and keeps the typed reason.
        assertEquals(2, t1.getIntValue("status"));
        assertEquals("客户要求修改租期", t1.getString("withdrawReason"));
    }

    @Test
    public void k6_pickTemplateAloneOrForOrder() {
        // Without an order, the start screen shows the template's field section and every role
        // waits to be set.
        StartSignActivity alone = openStartSign(openTemplatesFromList(), "车辆交接确认书");
        assertEquals("车辆交接确认书", ((TextView) alone.findViewById(R.id.tv_template_name)).getText().toString());
        assertEquals(View.VISIBLE, alone.findViewById(R.id.ll_field).getVisibility());
        assertTrue(row(alone.findViewById(R.id.rv_text), "车牌号") != null && row(alone.findViewById(R.id.rv_text), "交车里程") != null);
        assertTrue(showsText(row(alone.findViewById(R.id.rv_role), "交车方"), "待设置"));

        // Started for order 1005, so the list's choice is tied to that order.
        TemplateListActivity.startWithOrderId(home, "1005");
        TemplateListActivity forOrder = show(TemplateListActivity.class, waitStarted(home));
        RecyclerView templates = forOrder.findViewById(R.id.recyclerView);
        waitFor(() -> row(templates, "车辆交接确认书") != null);
        View stale = row(templates, "车辆交接确认书");
        ((EditText) forOrder.findViewById(R.id.et_search)).setText("租赁");
        // Clicking the row kept from before the search must not open that template.
        stale.performClick(); // tapped before the search answers: the old row is gone
        waitFor(() -> row(templates, "车辆交接确认书") == null);
        StartSignActivity sign = openStartSign(forOrder, "汽车租赁合同");
        // For an order, the field section is hidden.
        assertEquals(View.GONE, sign.findViewById(R.id.ll_field).getVisibility());
        RecyclerView roles = sign.findViewById(R.id.rv_role);
        assertTrue(showsText(row(roles, "甲方(出租方)"), "厦门泽通汽车租赁有限公司 0592-5550001"));
        // Both roles are filled in advance; the lessee's mobile is read from the order's
        // memberInfo so the check follows the server state.
        assertTrue(showsText(row(roles, "乙方(承租方)"), "林峰 " + order("1005").getJSONObject("memberInfo").getString("mobile")));

        ((EditText) sign.findViewById(R.id.et_theme)).setText("林峰租车合同");
        tap(sign.findViewById(R.id.tv_submit));
        waitFor(sign::isFinishing);
        // Submitting stores the new task's id on the order as taskId.
        assertEquals(task("林峰租车合同").getString("id"), order("1005").getString("taskId"));
    }

    @Test
    public void k7_startSigningThenPartiesSign() {
        StartSignActivity sign = openStartSign(openTemplatesFromList(), "汽车租赁合同");
        ((EditText) sign.findViewById(R.id.et_theme)).setText("王芳汽车租赁合同");
        // Types three template fields and fills both roles, each through its own AddRoleActivity.
        typeField(sign, "车牌号", "闽D12345");
        typeField(sign, "租期(天)", "3");
        typeField(sign, "租金(元)", "600");
        fillRole(sign, "甲方(出租方)", "张伟", "350203198501011231", "13800000001");
        fillRole(sign, "乙方(承租方)", "王芳", "350203199106061233", "13900000011");
        assertTrue(showsText(row(sign.findViewById(R.id.rv_role), "乙方(承租方)"), "王芳 13900000011"));

        tap(sign.findViewById(R.id.tv_template_file));
        Intent preview = waitStarted(sign);
        // Tapping the template file opens a preview whose WEB_URL extra is the same base +
        // "files/" address.
        assertEquals(server.getBaseUrl() + "files/contract/template-1.pdf", preview.getStringExtra("WEB_URL"));

        tap(sign.findViewById(R.id.tv_submit));
        waitFor(sign::isFinishing);
        JSONObject task = task("王芳汽车租赁合同");
        // A newly started task has status 1, and participants[1] is the second role filled in.
        assertEquals(1, task.getIntValue("status"));
        assertEquals("350203199106061233", task.getJSONArray("participants").getJSONObject(1).getString("idNo"));

        // Both parties sign on the server side; the task object fetched earlier then reads status
        // 3, so state objects are changed in place.
        server.signContract(task.getString("id"), "13800000001");
        server.signContract(task.getString("id"), "13900000011");
        assertEquals(3, task.getIntValue("status"));
        RecyclerView rv = openList().findViewById(R.id.recyclerView);
        waitFor(() -> themes(rv).contains("王芳汽车租赁合同"));
        assertTrue(showsText(row(rv, "王芳汽车租赁合同"), "已完成"));
    }

    @Test
    public void startSign_refusesMissingThemeRolesOrFields() {
        StartSignActivity sign = openStartSign(openTemplatesFromList(), "车辆交接确认书");
        View submit = sign.findViewById(R.id.tv_submit);
        tap(submit);
        assertEquals("请填写任务主题", ShadowToast.getTextOfLatestToast());

        ((EditText) sign.findViewById(R.id.et_theme)).setText("交接确认");
        fillRole(sign, "交车方", "张伟", "350203198501011231", "13800000001");
        tap(submit);
        assertEquals("请补充参与角色信息", ShadowToast.getTextOfLatestToast());

        fillRole(sign, "接车方", "王芳", "350203199106061233", "13900000011");
        typeField(sign, "车牌号", "闽D12345");
        tap(submit);
        assertEquals("补充模板信息", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        assertEquals(5, server.state().getJSONArray("tasks").size());
    }

    @Test
    public void addRole_refusesBadIdCardOrMobile() {
        StartSignActivity sign = openStartSign(openTemplatesFromList(), "车辆交接确认书");
        click(row(sign.findViewById(R.id.rv_role), "接车方"));
        AddRoleActivity role = show(AddRoleActivity.class, waitStarted(sign));
        View submit = role.findViewById(R.id.tv_submit);
        tap(submit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) role.findViewById(R.id.et_name)).setText("郑爽");
        ((EditText) role.findViewById(R.id.et_idcard)).setText("350203199307071234"); // check digit wrong
        ((EditText) role.findViewById(R.id.et_mobile)).setText("13900000007");
        tap(submit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        ((EditText) role.findViewById(R.id.et_idcard)).setText("350203199106061233");
        ((EditText) role.findViewById(R.id.et_mobile)).setText("1390000000");
        tap(submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(role.isFinishing());
    }

    @Test
    public void withdrawnByOthers_participantSeesWhyButCannotView() {
        ContractListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> themes(rv).size() == 5);
        click(row(rv, "员工车辆借用协议"));
        ContractDetailActivity detail = show(ContractDetailActivity.class, waitStarted(list));
        assertEquals("文件已被撤回，无法查看\n撤回原因：借用取消", ((TextView) detail.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_view_detail).getVisibility());
    }

    // ---- steps ----

    /** The way the main screen opens it. */
    private ContractListActivity openList() {
        // Starts the list from home and shows whatever Intent home launched.
        ContractListActivity.start(home);
        return show(ContractListActivity.class, waitStarted(home));
    }

    /**
     * The array lets the lambda store the Intent; waitFor keeps polling nextStarted until it
     * returns one.
     */
    private Intent waitStarted(Activity from) {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = nextStarted(from)) != null);
        return got[0];
    }

    private ShowContractActivity openInViewer(String theme) {
        ContractListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> themes(rv).contains(theme));
        click(row(rv, theme));
        return show(ShowContractActivity.class, waitStarted(list));
    }

    /** Taps the title's operation button; the titles of the menu that pops up. */
    private List<String> menuAfterTappingMore(ShowContractActivity viewer) {
        ((CommonTitleBar) viewer.findViewById(R.id.title)).getRightImageButton().performClick();
        // The popup shows after the click, so menuList is polled until it returns a list.
        waitFor(() -> menuList() != null);
        ListView menu = menuList();
        List<String> titles = new ArrayList<>();
        // Menu titles are read from the adapter items rather than from drawn views.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(menu.getAdapter().getItem(i)));
        }
        return titles;
    }

    /**
     * Builds the item view from the adapter and clicks it with that position and id, as a tap on
     * the row would.
     */
    private void pickMenu(int position) {
        ListView menu = menuList();
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, menu.getAdapter().getItemId(position));
    }

    private ListView menuList() {
        // Returns null while no popup is showing, which lets callers poll on it.
        PopupWindow popup = shadowOf((android.app.Application) app()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : find(popup.getContentView(), ListView.class);
    }

    /**
     * The list's submit button opens the template list.
     */
    private TemplateListActivity openTemplatesFromList() {
        ContractListActivity list = openList();
        tap(list.findViewById(R.id.tv_submit));
        return show(TemplateListActivity.class, waitStarted(list));
    }

    /**
     * Waits for the template row, clicks it and shows the StartSignActivity it starts.
     */
    private StartSignActivity openStartSign(TemplateListActivity templates, String name) {
        RecyclerView rv = templates.findViewById(R.id.recyclerView);
        waitFor(() -> row(rv, name) != null);
        click(row(rv, name));
        return show(StartSignActivity.class, waitStarted(templates));
    }

    /**
     * Finds the field row by its label and sets the value into its et_value box after giving that
     * box focus.
     */
    private void typeField(StartSignActivity sign, String label, String value) {
        EditText box = row(sign.findViewById(R.id.rv_text), label).findViewById(R.id.et_value);
        box.requestFocus();
        box.setText(value);
    }

    /**
     * Fills the role on its own screen, checks that screen closes, then waits until the role row
     * shows "name mobile".
     */
    private void fillRole(StartSignActivity sign, String key, String name, String idCard, String mobile) {
        click(row(sign.findViewById(R.id.rv_role), key));
        AddRoleActivity role = show(AddRoleActivity.class, waitStarted(sign));
        ((EditText) role.findViewById(R.id.et_name)).setText(name);
        ((EditText) role.findViewById(R.id.et_idcard)).setText(idCard);
        ((EditText) role.findViewById(R.id.et_mobile)).setText(mobile);
        tap(role.findViewById(R.id.tv_submit));
        assertTrue(role.isFinishing());
        waitFor(() -> showsText(row(sign.findViewById(R.id.rv_role), key), name + " " + mobile));
    }

    // ---- what the user sees ----

    private static List<View> rows(RecyclerView rv) {
        // Lays the list out at a fixed 1080 x 20000 size, so every row in these tests is attached
        // as a child; rows that don't fit are never attached.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }


    /**
     * Returns the first row whose views show the text, or null when none does.
     */
    private static View row(RecyclerView rv, String text) {
        for (View row : rows(rv)) {
            if (showsText(row, text)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Rows without a tv_name view are skipped.
     */
    private static List<String> themes(RecyclerView rv) {
        List<String> themes = new ArrayList<>();
        for (View row : rows(rv)) {
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null) {
                themes.add(name.getText().toString());
            }
        }
        return themes;
    }

    private static void click(View row) {
        // Fails with a clear message when the row was not found, instead of a
        // NullPointerException.
        assertTrue("row not shown", row != null);
        row.performClick();
    }

    /**
     * Depth-first search that checks the root itself first and returns the first view of the given
     * type.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first task with this theme in the server state; a missing task fails the test.
     */
    private JSONObject task(String theme) {
        for (Object t : server.state().getJSONArray("tasks")) {
            if (theme.equals(((JSONObject) t).getString("theme"))) {
                return (JSONObject) t;
            }
        }
        throw new AssertionError("no task " + theme);
    }

    /**
     * Same search over orders by id.
     */
    private JSONObject order(String id) {
        for (Object o : server.state().getJSONArray("orders")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order " + id);
    }
}
