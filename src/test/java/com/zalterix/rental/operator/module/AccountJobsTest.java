/*
 * Drives the app under Robolectric one user job per test, mostly starting from the launcher
 * activity, against the test server whose JSON state (`server.state()`) the tests read and change.
 * `launch` waits until the update dialog of that start has appeared, so later steps run after the
 * start-up answers; `signIn` builds on it to reach the main screen with its config loaded. Started
 * activities are only recorded, so `started` consumes the application's queue of start intents.
 * `open` waits for the next intent of a type and shows it as a live screen. The helpers at the end
 * find dialogs, links and list rows by their text or position.
 */
package com.zalterix.rental.operator.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.torvato.net.RetrofitRequestTool;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.operator.JobTest;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.about.AboutUsActivity;
import com.zalterix.rental.operator.module.car.CarListActivity;
import com.zalterix.rental.operator.module.contract.list.ContractListActivity;
import com.zalterix.rental.operator.module.customer.CustomerServiceActivity;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.zalterix.rental.operator.module.extension.ExtensionActivity;
import com.zalterix.rental.operator.module.extension.ExtensionFragment;
import com.zalterix.rental.operator.module.login.LoginActivity;
import com.zalterix.rental.operator.module.login.bind.BindMobileActivity;
import com.zalterix.rental.operator.module.login.forgetpwd.ForgetPwdActivity;
import com.zalterix.rental.operator.module.login.updatepwd.UpdatePwdActivity;
import com.zalterix.rental.operator.module.main.MainActivity;
import com.zalterix.rental.operator.module.main.mine.MineFragment;
import com.zalterix.rental.operator.module.message.MessageActivity;
import com.zalterix.rental.operator.module.message.system.SystemMsgFragment;
import com.zalterix.rental.operator.module.order.list.OrderListFragment;
import com.zalterix.rental.operator.module.order.unservice.UnServiceOrderListActivity;
import com.zalterix.rental.operator.module.setting.SettingActivity;
import com.zalterix.rental.operator.module.setting.protocol.ProtocolActivity;
import com.zalterix.rental.operator.util.SystemConfig;
import com.zalterix.rental.operator.widget.dialog.CommonAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs A1-A11 (start, account, main screen), each from the launcher, and the rules they rest on. */
public class AccountJobsTest extends JobTest {

    /**
     * Mobile of the account most tests sign in with; the reset flow sends its code here and the
     * bind refusal reuses it as a number already taken.
     */
    private static final String PHONE = "13800000001"; // zhangwei's

    @Test
    public void a1_logInWithAccountAndPassword() {
        LoginActivity login = launch();
        EditText account = login.findViewById(R.id.et_account);
        EditText pwd = login.findViewById(R.id.et_pwd);
        View button = login.findViewById(R.id.tv_login);
        // The password is filled first, so only the empty account keeps the button disabled.
        pwd.setText("abc123");
        assertFalse(button.isEnabled()); // empty account
        account.setText("zhangwei");
        assertTrue(button.isEnabled());
        pwd.setText("abc12");
        assertFalse(button.isEnabled()); // 5 characters
        // A wrong password of valid length enables the button; the server refuses it with a toast
        // and the login screen stays open.
        pwd.setText("abc124");
        tap(button);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());

        pwd.setText("abc123");
        tap(button);
        waitForToast("登录成功");
        // started fails the test unless a MainActivity start was recorded; the login screen then
        // finishes itself.
        started(MainActivity.class);
        assertTrue(login.isFinishing());
        // The signed-in user is cached in AccountManager and the token in RetrofitRequestTool,
        // both set by the one successful login.
        assertEquals("张伟", AccountManager.getInstance().getUser().getUserName());
        assertFalse(TextUtils.isEmpty(RetrofitRequestTool.getToken()));
    }

    @Test
    public void a2_refusedLoginOffersToCallCustomerService() {
        LoginActivity login = launch();
        logIn(login, "wangqiang", "abc123");
        Dialog dialog = waitForDialog("该账号已被停用，请联系客服");
        // Confirming the refusal dialog dials the service number rather than retrying, and no user
        // is cached.
        tap(dialog.findViewById(R.id.dialog_confirm_button));
        assertFalse(dialog.isShowing());
        assertDialed("400-800-1234");
        assertFalse(login.isFinishing());
        assertNull(AccountManager.getInstance().getUser());
    }

    @Test
    public void a3_updateDialogDownloadsWithProgressAndInstalls() throws Exception {
        launch();
        // The cast holds for the update prompt; its left button is the dismiss choice and its
        // right button the update action.
        CommonAlertDialog dialog = (CommonAlertDialog) waitForDialog("发现新版本 2.9.0");
        assertEquals(View.VISIBLE, dialog.getLeftButton().getVisibility()); // 2.8.0 is above minNo: not forced
        assertEquals("立即更新", dialog.getRightButton().getText().toString());
        List<String> labels = new ArrayList<>();
        // Records every label the right button passes through, so intermediate progress labels are
        // kept even if the polling below sees only the last one.
        dialog.getRightButton().addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(android.text.Editable s) { labels.add(s.toString()); }
        });
        tap(dialog.getRightButton());
        // The right button's label changes to the install label after the download; the recorded
        // labels must then include the one at 100 percent.
        waitFor(() -> "立即安装".contentEquals(dialog.getRightButton().getText()));
        assertTrue(labels.toString(), labels.contains("正在下载...100%"));

        // The install request is an ACTION_VIEW with the Android package archive type and a data
        // URI ending in the file name.
        Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is named after the package plus .apk and kept in the external cache dir, or
        // the internal one when getExternalCacheDir returns null.
        String name = app().getPackageName() + ".apk";
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("/" + name));
        File dir = app().getExternalCacheDir() != null ? app().getExternalCacheDir() : app().getCacheDir();
        // Comparing bytes with the served file proves the whole download was written, not only
        // that the progress label reached 100 percent.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/operator-2.9.0.apk")),
                Files.readAllBytes(new File(dir, name).toPath()));
        // Install again from the dialog, without downloading again.
        tap(dialog.getRightButton());
        // The second tap starts an install for the same file URI; started skips any other intents
        // recorded in between.
        assertEquals(install.getData(), started(i -> Intent.ACTION_VIEW.equals(i.getAction())).getData());
    }

    @Test
    public void a4_agreementsFromTheLoginLinkAndThePrivacyNotice() {
        LoginActivity login = launch();
        // The privacy notice shows on first start; its content holds two clickable spans, each
        // opening the web screen with its own title and page.
        Dialog notice = waitForDialog("用户协议和隐私政策");
        TextView content = notice.findViewById(R.id.dialog_content);
        // link() fails the test when no span covers exactly this text, so a changed link label
        // shows up here.
        link(content, "《租车管家隐私政策》").onClick(content);
        assertWeb("隐私政策", "agreement-2");
        link(content, "《租车管家用户协议》").onClick(content);
        assertWeb("用户服务协议", "agreement-1");
        tap(notice.findViewById(R.id.dialog_confirm_button));
        assertFalse(notice.isShowing());

        // The agreement link under the login button, then the list.
        TextView agree = login.findViewById(R.id.tv_agree_protocol);
        link(agree, "《用户服务协议》").onClick(agree);
        // This link opens the agreement list screen, which loads two rows from the server; row 1
        // opens the privacy policy.
        ProtocolActivity list = open(ProtocolActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_protocol);
        waitFor(() -> data(rows).size() == 2);
        clickRow(rows, 1);
        assertWeb("隐私政策", "agreement-2");
        // A tap on the line around the link opens them too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(agree);
        started(ProtocolActivity.class);

        // Agreed once: the next start shows no notice.
        launch();
        // Counts only dialogs still showing; the first start's notice was dismissed above, so any
        // count above zero would be a new notice.
        assertEquals(0, showingDialogs("用户协议和隐私政策"));
    }

    @Test
    public void a5_resetForgottenPasswordThenLogInWithIt() {
        LoginActivity login = launch();
        tap(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        EditText account = forget.findViewById(R.id.et_account);
        EditText code = forget.findViewById(R.id.et_code);
        TextView send = forget.findViewById(R.id.tv_code);
        View next = forget.findViewById(R.id.tv_next_step);
        ((EditText) forget.findViewById(R.id.et_phone)).setText(PHONE);
        // The phone is already filled; sending a code with an empty account is refused with a
        // prompt for the account.
        tap(send);
        waitForToast("请输入账号"); // empty account
        account.setText("zhangwei");
        tap(send);
        waitForToast("验证码已发送");
        // After a sent code the button shows a seconds countdown and stays disabled while it runs.
        waitFor(() -> send.getText().toString().matches("\\d+秒后重发"));
        assertFalse(send.isEnabled());

        account.setText("");
        // Reads the code the server generated for this number, so the test types the same code a
        // user would receive.
        code.setText(server.lastSmsCode(PHONE));
        // Next stays disabled while the account is empty, even with phone and code filled.
        assertFalse(next.isEnabled());
        account.setText("zhangwei"); // typed last
        assertTrue(next.isEnabled());
        tap(next);

        UpdatePwdActivity update = open(UpdatePwdActivity.class);
        EditText pwd = update.findViewById(R.id.et_pwd);
        EditText again = update.findViewById(R.id.et_again_pwd);
        View confirm = update.findViewById(R.id.tv_confirm);
        // Six letters with no digit is refused on tap with the format toast, then a mismatched
        // pair with the mismatch toast; only the matching pair succeeds.
        pwd.setText("abcdef");
        again.setText("abcdef");
        tap(confirm);
        waitForToast("密码需为6-16位字母和数字组合");
        pwd.setText("abc456");
        again.setText("abc457");
        tap(confirm);
        waitForToast("两次输入的密码不一致");
        again.setText("abc456");
        tap(confirm);
        waitForToast("密码修改成功");
        // A successful reset closes both the password screen and the reset screen behind it.
        assertTrue(update.isFinishing() && forget.isFinishing());

        // The login screen is opened from its recorded start; signing in with the new password
        // proves the server stored it.
        logIn(open(LoginActivity.class), "zhangwei", "abc456");
        waitForToast("登录成功");
        started(MainActivity.class);
    }

    @Test
    public void a6_bindAMobileWhenTheUserHasNone() {
        // openBind signs in the account that has no mobile, so the app itself starts the bind
        // screen after login.
        BindMobileActivity bind = openBind();
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13800000004");
        tap(bind.findViewById(R.id.tv_code));
        waitForToast("验证码已发送");
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.lastSmsCode("13800000004"));
        tap(bind.findViewById(R.id.tv_login));
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        // The new mobile must be both in the server's staff record and in the cached user.
        assertEquals("13800000004", staff("chenjing").getString("mobile"));
        assertEquals("13800000004", AccountManager.getInstance().getUser().getMobile());
    }

    @Test
    public void a6_mobileOfAnotherStaffRefusedWithServiceDialog() {
        BindMobileActivity bind = openBind();
        ((EditText) bind.findViewById(R.id.et_mobile)).setText(PHONE);
        tap(bind.findViewById(R.id.tv_code));
        waitForToast("验证码已发送");
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.lastSmsCode(PHONE));
        tap(bind.findViewById(R.id.tv_login));
        // A number another staff member already uses is refused with a dialog offering to call
        // service, and the server record keeps no mobile.
        Dialog dialog = waitForDialog("该手机号已绑定其他账号，请联系客服");
        tap(dialog.findViewById(R.id.dialog_confirm_button));
        assertDialed("400-800-1234");
        assertFalse(bind.isFinishing());
        assertNull(staff("chenjing").getString("mobile"));
    }

    @Test
    public void a7_mainScreenTabsAndEntries() {
        MainActivity main = signIn("zhangwei");
        CommonTabLayout tabs = bottomTabs(main);
        // Titles and fragment classes in tab order; entry i of each belongs to tab i.
        String[] titles = {"订单", "消息", "推广", "我的"};
        List<Class<? extends Fragment>> pages = List.of(OrderListFragment.class, SystemMsgFragment.class,
                ExtensionFragment.class, MineFragment.class);
        assertEquals(4, tabs.getTabCount());
        // After tab i is shown, only its fragment is visible: i != j is true exactly for the three
        // that must be hidden.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
            showTab(main, i, pages.get(i));
            for (int j = 0; j < 4; j++) {
                assertEquals(i != j, fragment(main, pages.get(j)).isHidden());
            }
        }

        tap(main.findViewById(R.id.tv_entry_car_list));
        started(CarListActivity.class);
        tap(main.findViewById(R.id.tv_entry_contract_list));
        started(ContractListActivity.class);
        // The four status entries pass status strings "1" to "4" in this order; for example the
        // third, index 2, passes "3". The unserviced entry below passes no status.
        int[] byStatus = {R.id.tv_entry_wait_pick, R.id.tv_entry_wait_return, R.id.tv_entry_wait_settle, R.id.tv_entry_completed};
        for (int i = 0; i < 4; i++) {
            tap(main.findViewById(byStatus[i]));
            assertEquals(String.valueOf(i + 1), started(UnServiceOrderListActivity.class).getStringExtra("KEY_SERVICE_STATUS"));
        }
        tap(main.findViewById(R.id.tv_entry_unservice));
        assertNull(started(UnServiceOrderListActivity.class).getStringExtra("KEY_SERVICE_STATUS"));
        tap(main.findViewById(R.id.tv_entry_message));
        started(MessageActivity.class);
    }

    @Test
    public void a8_mineTabShowsTheUserAndItsRowsWork() {
        MainActivity main = signIn("zhangwei");
        View mine = showTab(main, 3, MineFragment.class).getView();
        assertEquals("厦门火车站店", text(mine, R.id.tv_store_name));
        assertEquals("张伟", text(mine, R.id.tv_admin_name));
        assertEquals(PHONE, text(mine, R.id.tv_phone));
        // The version is shown with a V prefix before the version name.
        assertEquals("V2.8.0", text(mine, R.id.tv_version));
        // Each tap works and nothing crashes.
        tap(mine.findViewById(R.id.tv_help));
        started(CustomerServiceActivity.class);
        tap(mine.findViewById(R.id.tv_rule));
        started(ProtocolActivity.class);
        tap(mine.findViewById(R.id.ll_version));
        waitForToast("已是最新版本！");
        tap(mine.findViewById(R.id.tv_extend));
        // The promotion entry passes the current user as a Parcelable extra named USER_BEAN.
        assertEquals("张伟", ((UserBean) started(ExtensionActivity.class).getParcelableExtra("USER_BEAN")).getUserName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void a9_signOutFromMineAndFromSettings() {
        MainActivity main = signIn("zhangwei");
        // Kept so the server's session map can be checked for its removal after sign-out.
        String token = RetrofitRequestTool.getToken();
        tap(showTab(main, 3, MineFragment.class).getView().findViewById(R.id.tv_sign_out));
        waitForToast("退出登录成功");
        started(LoginActivity.class);
        assertSignedOut(token);

        // Signs in again to test the second sign-out path, from settings; the first sign-out left
        // no session.
        SettingActivity settings = openSettings(signIn("zhangwei"));
        View signOut = settings.findViewById(R.id.btn_sing_out);
        assertEquals(View.VISIBLE, signOut.getVisibility());
        String second = RetrofitRequestTool.getToken();
        tap(signOut);
        waitForToast("退出登录成功");
        // The settings sign-out button hides itself after use.
        assertEquals(View.GONE, signOut.getVisibility());
        assertSignedOut(second);
    }

    @Test
    public void a9_expiredSessionReturnsToLogin() {
        MainActivity main = signIn("zhangwei");
        sessions().clear(); // the server forgets every session
        tap(main.findViewById(R.id.tv_entry_message));
        // The message screen's request with the dropped token triggers the sign-out; open waits
        // until that screen's start is recorded.
        open(MessageActivity.class);
        waitForToast("登录已失效，请重新登录");
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(AccountManager.getInstance().getUser());
        assertTrue(TextUtils.isEmpty(RetrofitRequestTool.getToken()));
    }

    @Test
    public void a10_settingsVersionAgreementsAboutAndHelp() {
        SettingActivity settings = openSettings(signIn("zhangwei"));
        // The settings label puts a current-version prefix before the same V-prefixed name.
        assertEquals("当前版本V2.8.0", text(settings.getWindow().getDecorView(), R.id.tv_version));
        tap(settings.findViewById(R.id.ll_setting_version));
        waitForToast("已是最新版本！");
        tap(settings.findViewById(R.id.ll_aggreement_rules));
        started(ProtocolActivity.class);
        tap(settings.findViewById(R.id.ll_help));
        started(CustomerServiceActivity.class);
        tap(settings.findViewById(R.id.ll_about_us));
        View about = open(AboutUsActivity.class).getWindow().getDecorView();
        JSONObject config = server.state().getJSONObject("config");
        assertEquals(config.getString("brief"), text(about, R.id.tv_brief));
        assertEquals("Copyright © " + config.getString("copyright"), text(about, R.id.tv_copyright));
        // Here the app name precedes the bare version, with no V.
        assertEquals("租车管家2.8.0", text(about, R.id.tv_version));
    }

    @Test
    public void a11_customerServiceFaqCallAndCopy() {
        MainActivity main = signIn("zhangwei");
        tap(showTab(main, 3, MineFragment.class).getView().findViewById(R.id.tv_help));
        CustomerServiceActivity service = open(CustomerServiceActivity.class);
        RecyclerView faqs = service.findViewById(R.id.rv_common_problem);
        RecyclerView contacts = service.findViewById(R.id.rv_customer_list);
        // Waits until both lists hold three rows each: the questions and the contact rows.
        waitFor(() -> data(faqs).size() == 3 && data(contacts).size() == 3);

        clickRow(faqs, 0);
        Intent web = started(WebActivity.class);
        assertEquals("如何确认客户已支付订单？", web.getStringExtra("KEY_TITLE"));
        assertEquals(server.getBaseUrl() + "files/page/faq-1.html", web.getStringExtra("KEY_URL"));

        // Contact row 0 asks before dialing; rows 1 and 2 copy their values to the clipboard with
        // a toast and no dialog.
        clickRow(contacts, 0);
        tap(waitForDialog("是否拨打电话：400-800-1234").findViewById(R.id.dialog_confirm_button));
        assertDialed("400-800-1234");
        clickRow(contacts, 1);
        assertEquals("zx_rental", clipboard());
        assertEquals("已成功复制到粘贴板!", ShadowToast.getTextOfLatestToast());
        clickRow(contacts, 2);
        assertEquals("800012345", clipboard());
    }

    // ---- rules ----

    @Test
    public void rules_forcedUpdateCannotBeDismissed() {
        // Raising minNo to the offered version makes the update forced: no dismiss button and the
        // dialog can't be cancelled.
        server.state().getJSONObject("version").put("minNo", "2.9.0");
        launch();
        CommonAlertDialog dialog = (CommonAlertDialog) waitForDialog("发现新版本 2.9.0");
        assertEquals(View.GONE, dialog.getLeftButton().getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void rules_decliningThePrivacyNoticeClosesTheApp() {
        LoginActivity login = launch();
        // Cancelling the privacy notice finishes the login screen, the app's first screen.
        tap(waitForDialog("用户协议和隐私政策").findViewById(R.id.dialog_cancel_button));
        assertTrue(login.isFinishing());
    }

    // ---- helpers ----

    /** The manifest's launcher activity, started as the device would; its first answers arrived. */
    private LoginActivity launch() {
        // Uses the launch intent the package manager derives from the manifest, so a change of
        // launcher activity fails here first.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        // Counts update dialogs still showing from earlier starts in the same test, so the wait
        // below passes only once this start has shown its own.
        int updates = showingDialogs("发现新版本 2.9.0");
        LoginActivity login = show(LoginActivity.class, launcher);
        waitFor(() -> showingDialogs("发现新版本 2.9.0") > updates);
        return login;
    }

    private void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        tap(login.findViewById(R.id.tv_login));
    }

    /** From the launcher through the login screen into the main screen, its config loaded. */
    private MainActivity signIn(String account) {
        // Every account these tests sign in with uses the same password.
        logIn(launch(), account, "abc123");
        waitForToast("登录成功");
        MainActivity main = open(MainActivity.class);
        // The main screen loads the system config after it opens; waiting for the service phone
        // keeps later taps from running before it arrives.
        waitFor(() -> !TextUtils.isEmpty(SystemConfig.getInstance().getSystemBean().getServerPhone()));
        return main;
    }

    private BindMobileActivity openBind() {
        signIn("chenjing");
        // After login with no mobile the app starts the bind screen, passing the user as the
        // PARAMS extra.
        Intent intent = started(BindMobileActivity.class);
        assertEquals("陈静", ((UserBean) intent.getParcelableExtra("PARAMS")).getUserName());
        return show(BindMobileActivity.class, intent);
    }

    /** The promotion tab's title right button opens the settings. */
    private SettingActivity openSettings(MainActivity main) {
        // Index 2 is the promotion tab.
        View promotion = showTab(main, 2, ExtensionFragment.class).getView();
        ((CommonTitleBar) promotion.findViewById(R.id.title)).getRightImageButton().performClick();
        return open(SettingActivity.class);
    }

    private <F extends Fragment> F showTab(MainActivity main, int index, Class<F> type) {
        CommonTabLayout tabs = bottomTabs(main);
        // The bar's first child holds one view per tab, so the view at index selects that tab
        // through the library's own click handling.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        assertEquals(index, tabs.getCurrentTab());
        return fragment(main, type);
    }

    /** The main screen's own tab bar (the order list tab has a tab_layout of its own). */
    private static CommonTabLayout bottomTabs(MainActivity main) {
        // Relies on the bar being the last child of the content root; reordering the layout breaks
        // this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        return (CommonTabLayout) root.getChildAt(root.getChildCount() - 1);
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first fragment of the type the activity's manager holds, so with two
        // instances the earlier one wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next started activity matching, skipping others (starts are recorded app-wide). */
    private static Intent started(Predicate<Intent> match) {
        Intent intent;
        // Each call consumes intents from the application's start queue, including ones that don't
        // match, so a skipped start can't be found again later.
        while ((intent = shadowOf((Application) app()).getNextStartedActivity()) != null) {
            if (match.test(intent)) {
                return intent;
            }
        }
        throw new AssertionError("not started");
    }

    private static Intent started(Class<? extends Activity> type) {
        // Matches explicit intents only; implicit ones, such as dial or view, have no component
        // and are skipped.
        return started(i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    /** Opens the next started screen of that type, once the app has started it (some start after an answer). */
    private <T extends Activity> T open(Class<T> type) {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] found = new Intent[1];
        // Polls because some starts happen only after a server answer; each empty poll still
        // drains intents of other types.
        waitFor(() -> (found[0] = next(type)) != null);
        return show(type, found[0]);
    }

    private static Intent next(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf((Application) app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Null lets open keep waiting rather than fail.
        return null;
    }

    private static void assertDialed(String number) {
        // The dial intent carries the number as a tel: URI, for example tel:123 for "123".
        assertEquals("tel:" + number, started(i -> Intent.ACTION_DIAL.equals(i.getAction())).getDataString());
    }

    private void assertWeb(String title, String page) {
        Intent web = started(WebActivity.class);
        assertEquals(title, web.getStringExtra("KEY_TITLE"));
        assertEquals(server.getBaseUrl() + "files/page/" + page + ".html", web.getStringExtra("KEY_URL"));
    }

    private void assertSignedOut(String token) {
        assertTrue(TextUtils.isEmpty(RetrofitRequestTool.getToken()));
        assertNull(AccountManager.getInstance().getUser());
        // The local checks run at once, but the server's session entry is polled for, since its
        // removal depends on the logout request's answer.
        waitFor(() -> !sessions().containsKey(token));
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> sessions() {
        // Reads the server's private tokens field by reflection; its keys are session tokens.
        return (Map<String, String>) ReflectionHelpers.getField(server, "tokens");
    }

    private JSONObject staff(String account) {
        // Looks up the live record, so the bind tests see what the server wrote.
        for (Object o : server.state().getJSONArray("staff")) {
            if (account.equals(((JSONObject) o).getString("account"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(account);
    }


    private static Dialog showingDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog matches only while showing and when some view in its window shows the text.
            if (d.isShowing() && showsText(d.getWindow().getDecorView(), text)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Same match as showingDialog, but counted, so launch can tell a new update dialog from an
     * older one still open.
     */
    private static int showingDialogs(String text) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && showsText(d.getWindow().getDecorView(), text)) {
                n++;
            }
        }
        return n;
    }

    private Dialog waitForDialog(String text) {
        // Looked up again after the wait, since the condition lambda can't return the match.
        waitFor(() -> showingDialog(text) != null);
        return showingDialog(text);
    }

    private static ClickableSpan link(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        // Matches the span whose covered text equals the wanted text exactly, not one that merely
        // contains it.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                return span;
            }
        }
        throw new AssertionError("no link " + text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the first item of the primary clip, so something must have been copied before the
        // call.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static List<?> data(RecyclerView list) {
        // Assumes a BaseQuickAdapter and returns its data list, so counts reflect loaded items,
        // not laid-out rows.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Lays the list out in a large exact box so the wanted row is bound; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        // Runs the main looper so the work the click posted, such as a start or a dialog, happens
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
