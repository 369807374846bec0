/*
 * Robolectric tests that drive the operator app's screens for handing a car over, taking it back,
 * deposit pages, deductions and check-car photos, then read the test server's stored JSON to
 * confirm what each screen caused. Each test starts from a signed-in session and a bare host
 * activity made in signIn. A screen is opened by running its static starter against that host and
 * turning the started Intent into a live activity with open() and next(). The test then types into
 * fields, taps submit, answers the confirm dialog, and waits for the result toast and for the
 * screen to finish. Photo steps fake the album or camera result so the app receives a generated
 * image file. The rules tests check that refused input shows its message and leaves the server
 * rows unchanged.
 */
package com.zalterix.rental.operator.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvato.net.RequestParams;
import com.zalterix.rental.client.util.PhotoPicker;
import com.zalterix.rental.operator.JobTest;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.order.deposit.DepositActivity;
import com.zalterix.rental.operator.module.order.deposit.apply.ApplyDeductActivity;
import com.zalterix.rental.operator.module.order.deposit.deduction.DeductDepositActivity;
import com.zalterix.rental.operator.module.order.deposit.deduction.list.DeductListActivity;
import com.zalterix.rental.operator.module.order.deposit.detail.DepositDetailActivity;
import com.zalterix.rental.operator.module.order.detail.photo.PhotoInfoActivity;
import com.zalterix.rental.operator.module.order.returncar.ReturnCarActivity;
import com.zalterix.rental.operator.module.order.takecar.TakeCarActivity;
import com.zalterix.rental.operator.module.order.takecar.photo.PhotoRemarkActivity;
import com.zalterix.rental.operator.module.order.takecar.photo.detail.PhotoActivity;
import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zhihu.matisse.ui.MatisseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import uk.co.senab.photoview.PhotoView;

/** Jobs O8, O10, O13-O18: handing cars over and back, deposits and check-car photos. */
public class HandoverJobsTest extends JobTest {

    /**
     * Plain activity that every starter is launched from; open() reads the Intents started from
     * its shadow, so it is rebuilt before each test.
     */
    private Activity host;

    /**
     * Runs before every test: blockingFirst waits for the login call to finish before the test
     * body starts.
     */
    @Before
    public void signIn() {
        AccountManager.getInstance().login(new RequestParams.Builder().putParam("account", "zhangwei")
                .putParam("password", "abc123").putParam("source", 1L).build()).blockingFirst();
        // Camera and storage permissions are granted up front because the photo tests go through
        // the camera and the album.
        shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A bare Activity with no Intent, used only as a launch point.
        host = show(Activity.class, null);
    }

    @Test
    public void o8_handACarOverWithVehicleReadingsAndAlbumPhoto() throws Exception {
        // The order bean is fetched first because TakeCarActivity.start takes the bean as well as
        // the id.
        OrderBean order = OrderRepository.getInstance().getOrderDetail("1004").blockingFirst();
        TakeCarActivity take = open(TakeCarActivity.class, c -> TakeCarActivity.start(c, "1004", order));
        RecyclerView cars = take.findViewById(R.id.recyclerView);
        // The list is loaded once any row shows the plate prefix; clicking before that would find
        // no row to tap.
        waitFor(() -> listShows(cars, "闽D·"));

        // Tapping the brand row opens a popup window, not a dialog, so the popup is read from the
        // application shadow once it exists.
        tap(take.findViewById(R.id.ll_brand));
        waitFor(() -> shadowOf((android.app.Application) app()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf((android.app.Application) app()).getLatestPopupWindow();
        // The first brand and then the first model are picked by position, so a change in the
        // order of the picker data changes which model this test chooses.
        clickRow(picker.getContentView().findViewById(R.id.rv_brand_list), 0);
        clickRow(picker.getContentView().findViewById(R.id.rv_model_list), 0);
        // Waits for both the brand label and the list filtered down to the expected plate, so the
        // row clicked next is that car.
        waitFor(() -> "丰田 卡罗拉".equals(text(take, R.id.tv_brand)) && listShows(cars, "闽D·A1234"));
        clickRow(cars, 0);
        tap(take.findViewById(R.id.tv_submit));

        // Submitting must have started PhotoRemarkActivity; next() fails with a message if
        // anything else was started.
        PhotoRemarkActivity photo = next(take, PhotoRemarkActivity.class);
        type(photo, R.id.et_mile, "12345");
        type(photo, R.id.et_oil, "满油");
        type(photo, R.id.et_remark, "右前轮毂擦伤");
        RecyclerView grid = photo.findViewById(R.id.recyclerView);
        // One album photo is added, so the counter is expected to read one photo out of a limit of
        // nine.
        pickFromAlbum(photo, grid);
        assertEquals("请对车辆进行拍照留存（1/9）", text(photo, R.id.tv_photo_count));
        tap(photo.findViewById(R.id.tv_submit));
        // The dialog text must match exactly before its confirm button is tapped.
        confirm("确认办理取车？");
        waitForToast("办理成功");
        // The starting screen must finish, not just the photo screen, for the hand-over flow to
        // count as complete.
        waitFor(take::isFinishing);

        // The server row is the proof: the order status moves to 30, vehicle V1 is assigned and
        // flagged rented, and the readings and one uploaded picture are stored under pickImg.
        JSONObject o = order("1004");
        assertEquals(30, o.getIntValue("orderStatus"));
        assertEquals("V1", o.getString("vehicleId"));
        assertTrue(row("vehicles", "V1").getBooleanValue("rented"));
        JSONObject pick = o.getJSONObject("pickImg");
        assertEquals("12345", pick.getString("mileage"));
        assertEquals("满油", pick.getString("oil"));
        assertEquals("右前轮毂擦伤", pick.getString("remark"));
        assertEquals(1, pick.getJSONArray("picUrl").size());
        assertTrue(pick.getJSONArray("picUrl").getString(0).contains("upload/"));
    }

    @Test
    public void o10_takeACarBackLateWithExtraFeeAndCameraPhoto() throws Exception {
        // Order 1006 is expected to load as an overdue return, which is what makes the extra-fee
        // row visible.
        ReturnCarActivity back = open(ReturnCarActivity.class, c -> ReturnCarActivity.start(c, "1006"));
        waitFor(() -> "超时还车".equals(text(back, R.id.tv_order_status)));
        assertEquals(View.VISIBLE, back.findViewById(R.id.ll_pay_back).getVisibility());
        // The overdue fee the screen filled in is read back and must be positive, so the sum
        // checked at the end has a real part from it.
        double delay = Double.parseDouble(text(back, R.id.et_pay_bak));
        assertTrue(delay > 0);
        ((RadioButton) back.findViewById(R.id.rb_add)).setChecked(true);
        // With the add option checked, 50 is entered as the other fee, so the server should add it
        // to the overdue fee.
        type(back, R.id.et_other, "50");
        tap(back.findViewById(R.id.tv_submit));

        PhotoRemarkActivity photo = next(back, PhotoRemarkActivity.class);
        type(photo, R.id.et_mile, "20480");
        type(photo, R.id.et_oil, "1/2");
        // The photo comes from the faked camera path instead of the album.
        takePhoto(photo, photo.findViewById(R.id.recyclerView));
        tap(photo.findViewById(R.id.tv_submit));
        confirm("确认办理还车？");
        waitForToast("办理成功");
        waitFor(back::isFinishing);

        JSONObject o = order("1006");
        assertEquals(40, o.getIntValue("orderStatus"));
        assertEquals("20480", o.getJSONObject("returnImg").getString("mileage"));
        assertTrue(o.getJSONObject("returnImg").getJSONArray("picUrl").getString(0).contains("upload/"));
        // The unpaid fee must equal the screen's overdue fee plus 50; for example, a field showing
        // 120.00 means 170.00 is expected, within 0.01.
        assertEquals(delay + 50, o.getJSONObject("fare").getDoubleValue("waitPayFee"), 0.01);
        // Returning the car must free vehicle V4.
        assertFalse(row("vehicles", "V4").getBooleanValue("rented"));
    }

    @Test
    public void o13_depositDetailsAndLogsPerDepositType() {
        // The source type from the bean is passed to the launch, so the order is fetched first.
        OrderBean order = OrderRepository.getInstance().getOrderDetail("1007").blockingFirst();
        DepositDetailActivity detail = open(DepositDetailActivity.class,
                c -> DepositDetailActivity.launch(c, "1007", order.getSourceType()));
        // Both deposit pages must be created and each must show its own amount before their texts
        // are checked; page() reads them in fragment-manager order.
        waitFor(() -> detail.getSupportFragmentManager().getFragments().size() == 2
                && containsText(page(detail, 0), "3000.00元") && containsText(page(detail, 1), "2000.00元"));
        View car = page(detail, 0);
        View violation = page(detail, 1);
        assertTrue(containsText(car, "车辆押金") && containsText(car, "已支付") && containsText(car, "支付押金"));
        assertTrue(containsText(violation, "违章押金") && containsText(violation, "支付押金"));
        ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void o14_deductionRecordsOfAnOrder() {
        // Two deductions are seeded through the repository: deposit type 1 for 150, which is then
        // approved by review, and deposit type 2 for 80, left unreviewed, so the list shows one
        // row in each review state.
        OrderRepository.getInstance().deductCarDeposit(new RequestParams.Builder().putParam("orderId", "1008")
                .putParam("depositType", 1).putParam("amount", "150").putParam("remark", "划痕").build()).blockingFirst();
        server.reviewDeduction("1008", true);
        OrderRepository.getInstance().deductCarDeposit(new RequestParams.Builder().putParam("orderId", "1008")
                .putParam("depositType", 2).putParam("amount", "80").putParam("remark", "违章").build()).blockingFirst();

        DeductListActivity list = open(DeductListActivity.class, c -> DeductListActivity.start(c, "1008"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the adapter holds both records.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Laying out the list creates the row views that containsText searches.
        layout(rows);
        assertTrue(containsText(rows, "车辆押金") && containsText(rows, "150.00元") && containsText(rows, "通过"));
        assertTrue(containsText(rows, "违章押金") && containsText(rows, "80.00元") && containsText(rows, "待审核"));
    }

    @Test
    public void o15_deductFromADepositDirectly() {
        // Deposit type 1 is the car deposit, as the confirm question further down shows.
        DeductDepositActivity deduct = open(DeductDepositActivity.class, c -> DeductDepositActivity.start(c, "1009", 1));
        waitFor(() -> "5000.00元".equals(text(deduct, R.id.tv_remain_deposit)));
        type(deduct, R.id.et_amount, "300");
        tap(deduct.findViewById(R.id.tv_submit));
        confirm("确认扣除车辆押金？");
        waitForToast("办理成功");
        waitFor(deduct::isFinishing);

        JSONObject d = order("1009").getJSONObject("carDeposit");
        JSONObject deduction = d.getJSONArray("deductions").getJSONObject(0);
        // A direct deduction is stored with status 2 at once, while an application in o16 starts
        // at status 1 and only reaches 2 after review.
        assertEquals(2, deduction.getIntValue("status"));
        assertEquals(300, deduction.getDoubleValue("amount"), 0.001);
        // The deduction must also be written to the deposit's log under its opCode.
        assertTrue(containsLog(d, "扣除押金"));
    }

    @Test
    public void o16_applyForADeductionWithEvidencePhoto() throws Exception {
        // Deposit type 2 opens the violation deposit, so the tag and remaining amount must be the
        // violation ones.
        ApplyDeductActivity apply = open(ApplyDeductActivity.class, c -> ApplyDeductActivity.start(c, "1008", 2));
        waitFor(() -> "2000.00元".equals(text(apply, R.id.tv_remain_deposit)));
        assertEquals("违章押金", text(apply, R.id.tv_deposit_tag));
        type(apply, R.id.et_amount, "200");
        type(apply, R.id.et_remark, "违章罚款代缴");
        // Evidence is a required photo for an application, so one album image is added before
        // submit.
        pickFromAlbum(apply, apply.findViewById(R.id.recyclerView));
        tap(apply.findViewById(R.id.tv_submit));
        confirm("确认申请扣除违章押金？");
        waitForToast("办理成功");
        waitFor(apply::isFinishing);

        JSONObject d = order("1008").getJSONObject("violationDeposit");
        JSONObject deduction = d.getJSONArray("deductions").getJSONObject(0);
        // An application is stored with status 1 until it is reviewed.
        assertEquals(1, deduction.getIntValue("status"));
        assertEquals("违章罚款代缴", deduction.getString("remark"));
        assertTrue(deduction.getString("picUrl").contains("upload/"));
        // The status is read again from the object fetched before the review, so this check relies
        // on the review changing that stored row in place.
        server.reviewDeduction("1008", true);
        assertEquals(2, deduction.getIntValue("status"));
        assertTrue(containsLog(d, "扣除押金"));
    }

    @Test
    public void o17_checkCarPhotosReadingsAndZoomedPreview() {
        // The bean is passed to PhotoInfoActivity.open, so it is fetched first.
        OrderBean order = OrderRepository.getInstance().getOrderDetail("1007").blockingFirst();
        PhotoInfoActivity info = open(PhotoInfoActivity.class, c -> PhotoInfoActivity.open(c, "1007", order));
        View root = info.getWindow().getDecorView();
        // Waits for the condition note, which shows that the readings have loaded before the two
        // oil readings are checked.
        waitFor(() -> containsText(root, "车况信息：油量不足已补收"));
        assertTrue(containsText(root, "取车油量：满油") && containsText(root, "还车油量：1/2"));
        RecyclerView take = info.findViewById(R.id.rv_take), back = info.findViewById(R.id.rv_return);
        // Both the hand-over grid and the return grid must have drawn their first image before a
        // photo is tapped.
        waitFor(() -> photoShown(take) && photoShown(back)); // the seed's photos, served as URLs
        clickRow(take, 0);

        // Tapping the first photo must start PhotoActivity with the photo's full URL, the server
        // base plus the file path, in the PARAMS extra.
        Intent preview = nextStarted(info);
        assertEquals(PhotoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "files/img/check-1007-a.png", preview.getStringExtra("PARAMS"));
        // The preview Intent is turned into a live screen to check that the image loads and that a
        // tap closes it.
        PhotoActivity zoom = show(PhotoActivity.class, preview);
        PhotoView photoView = zoom.findViewById(R.id.photoView);
        waitFor(() -> photoView.getDrawable() != null);
        // The tap listener is called directly at the center of the photo, given as fractions of
        // its width and height.
        photoView.getOnPhotoTapListener().onPhotoTap(photoView, 0.5f, 0.5f);
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void o18_completeADepositWithDeductionAndReason() {
        // DepositActivity is built from an explicit Intent carrying the order id, not from a
        // static starter.
        Intent intent = new Intent(host, DepositActivity.class).putExtra("KEY_ORDER_ID", "1008");
        DepositActivity deposit = show(DepositActivity.class, intent);
        // Submit stays disabled until both the amount and the reason are filled in.
        assertFalse(deposit.findViewById(R.id.tv_submit).isEnabled());
        type(deposit, R.id.et_amount, "500");
        type(deposit, R.id.et_remark, "前保险杠维修");
        assertTrue(deposit.findViewById(R.id.tv_submit).isEnabled());
        tap(deposit.findViewById(R.id.tv_submit));
        waitForToast("办理成功");
        waitFor(deposit::isFinishing);

        // Completing the deposit records one 500 deduction with its reason, sets the car deposit
        // status to 4 and the order status to 60.
        JSONObject o = order("1008");
        JSONObject d = o.getJSONObject("carDeposit");
        JSONObject deduction = d.getJSONArray("deductions").getJSONObject(0);
        assertEquals(500, deduction.getDoubleValue("amount"), 0.001);
        assertEquals("前保险杠维修", deduction.getString("remark"));
        assertEquals(4, d.getIntValue("depositStatus"));
        assertEquals(60, o.getIntValue("orderStatus"));
    }

    // ---- rules ----

    @Test
    public void takeCarRefusedWithoutVehicleOrUnpaidCarDeposit() {
        // Order 1003 has an unpaid car deposit, which the server is expected to refuse at
        // hand-over.
        OrderBean order = OrderRepository.getInstance().getOrderDetail("1003").blockingFirst();
        TakeCarActivity take = open(TakeCarActivity.class, c -> TakeCarActivity.start(c, "1003", order));
        RecyclerView cars = take.findViewById(R.id.recyclerView);
        waitFor(() -> listShows(cars, "闽D·"));
        // Submitting with no car chosen is refused on the screen itself, so the toast is read at
        // once instead of waited for.
        tap(take.findViewById(R.id.tv_submit));
        assertEquals("请选择车辆", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        clickRow(cars, 0);
        tap(take.findViewById(R.id.tv_submit));
        PhotoRemarkActivity photo = next(take, PhotoRemarkActivity.class);
        // The photo screen is submitted with no readings or photos; the refusal expected here is
        // the deposit one, shown after confirmation.
        tap(photo.findViewById(R.id.tv_submit));
        confirm("确认办理取车？");
        waitForToast("请先收取车辆押金");
        // On refusal the photo screen stays open, the order stays at status 20 and V1 stays free.
        assertFalse(photo.isFinishing());
        assertEquals(20, order("1003").getIntValue("orderStatus"));
        assertFalse(row("vehicles", "V1").getBooleanValue("rented"));
    }

    @Test
    public void returnCarNeedsRecordedTimeAndEarlyReturnNeedsRefundAmount() {
        // Without a recorded return time the screen shows a toast; the test finishes that screen
        // itself before opening a second one.
        ReturnCarActivity first = open(ReturnCarActivity.class, c -> ReturnCarActivity.start(c, "1005"));
        waitForToast("请先记录还车时间");
        first.finish();

        // Recording the time through the repository lets the second opening load as an early
        // return.
        OrderRepository.getInstance().recordReturnTime("1005").blockingFirst();
        ReturnCarActivity back = open(ReturnCarActivity.class, c -> ReturnCarActivity.start(c, "1005"));
        waitFor(() -> "提前还车".equals(text(back, R.id.tv_order_status)));
        assertEquals(View.VISIBLE, back.findViewById(R.id.ll_early_return_car).getVisibility());
        assertEquals("请输入退还金额", text(back, R.id.tv_return_fee_big));
        // The field is cleared first, so the disabled check does not depend on any amount the
        // screen filled in.
        type(back, R.id.et_early_return_car, "");
        assertFalse(back.findViewById(R.id.tv_submit).isEnabled());
        type(back, R.id.et_early_return_car, "100");
        assertTrue(back.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void directDeductionRefusesEmptyZeroAndMoreThanTheDeposit() {
        // Deposit type 2 is the violation deposit, which holds 2000.00 here.
        DeductDepositActivity deduct = open(DeductDepositActivity.class, c -> DeductDepositActivity.start(c, "1009", 2));
        waitFor(() -> "2000.00元".equals(text(deduct, R.id.tv_remain_deposit)));
        tap(deduct.findViewById(R.id.tv_submit));
        assertEquals("请填写扣款金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Both "0" and a lone "." count as not greater than zero and get the same message.
        for (String amount : new String[] {"0", "."}) {
            type(deduct, R.id.et_amount, amount);
            tap(deduct.findViewById(R.id.tv_submit));
            assertEquals("扣款金额须大于0", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }

        // 2500 passes the screen's own checks and reaches the confirm dialog; the refusal arrives
        // only after confirming and names the 2000.00 limit.
        type(deduct, R.id.et_amount, "2500");
        tap(deduct.findViewById(R.id.tv_submit));
        confirm("确认扣除违章押金？");
        waitForToast("扣款金额须大于0且不超过2000.00");
        assertFalse(deduct.isFinishing());
        // Nothing may be recorded for a refused deduction.
        assertTrue(order("1009").getJSONObject("violationDeposit").getJSONArray("deductions").isEmpty());
    }

    @Test
    public void deductionApplicationNeedsReasonAndEvidence() {
        // The amount, the reason and the evidence are checked in that order, each with its own
        // toast, and each is fixed in turn to reach the next check.
        ApplyDeductActivity apply = open(ApplyDeductActivity.class, c -> ApplyDeductActivity.start(c, "1008", 1));
        waitFor(() -> "5000.00元".equals(text(apply, R.id.tv_remain_deposit)));
        type(apply, R.id.et_amount, ".");
        tap(apply.findViewById(R.id.tv_submit));
        assertEquals("扣款金额须大于0", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_amount, "100");
        tap(apply.findViewById(R.id.tv_submit));
        assertEquals("请填写申请说明", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_remark, "车门凹陷");
        tap(apply.findViewById(R.id.tv_submit));
        assertEquals("请上传凭证材料", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(order("1008").getJSONObject("carDeposit").getJSONArray("deductions").isEmpty());
    }

    @Test
    public void depositCompletionNeedsAmountAndReasonWithinTheDeposit() {
        // Amount and reason are both needed to enable submit, checked with each one missing in
        // turn.
        Intent intent = new Intent(host, DepositActivity.class).putExtra("KEY_ORDER_ID", "1008");
        DepositActivity deposit = show(DepositActivity.class, intent);
        type(deposit, R.id.et_amount, "500");
        assertFalse(deposit.findViewById(R.id.tv_submit).isEnabled());
        type(deposit, R.id.et_remark, "维修");
        type(deposit, R.id.et_amount, "");
        assertFalse(deposit.findViewById(R.id.tv_submit).isEnabled());

        // 9000 is more than the deposit holds; this screen sends it without a confirm dialog and
        // shows the refusal afterwards.
        type(deposit, R.id.et_amount, "9000");
        tap(deposit.findViewById(R.id.tv_submit));
        waitForToast("扣款金额超出可扣金额");
        assertFalse(deposit.isFinishing());
        // The refused completion must leave the car deposit status at 2.
        assertEquals(2, order("1008").getJSONObject("carDeposit").getIntValue("depositStatus"));
    }

    // ---- helpers ----

    /** Runs the app's starter from a host screen and builds the screen from the Intent it started. */
    private <T extends Activity> T open(Class<T> type, Consumer<Activity> starter) {
        // The starter must start exactly the screen asked for, and next() consumes that Intent.
        starter.accept(host);
        return next(host, type);
    }

    /**
     * Takes the next Intent started from the given screen, checks that it targets the expected
     * class, and builds that activity from it; each call removes one Intent from the queue, so
     * calls must follow the order of the starts.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return show(type, intent);
    }

    /** Taps the add slot, chooses the album, and hands back a photo as Matisse's result. */
    private void pickFromAlbum(Activity screen, RecyclerView grid) throws Exception {
        // A blank 64 by 48 PNG in the cache directory stands in for the chosen album photo.
        File file = File.createTempFile("car", ".png", app().getCacheDir());
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        // The add slot is the last grid item, so the last row is clicked.
        clickRow(grid, grid.getAdapter().getItemCount() - 1);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_choose_album).performClick();
        // The album start is found by its Matisse target class, skipping any other for-result
        // starts, and must use request code 1001.
        ShadowActivity.IntentForResult pick = startedForResult(screen,
                i -> i.getComponent() != null && MatisseActivity.class.getName().equals(i.getComponent().getClassName()));
        assertEquals(1001, pick.requestCode);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // Both the URI list and the path list are returned, as Matisse does, so the app can read
        // either extra.
        Intent result = new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // Two grid items means the one new photo plus the add slot.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }

    /** Taps the add slot, chooses the camera, and lets the camera write its photo where it was asked to. */
    private void takePhoto(Activity screen, RecyclerView grid) throws Exception {
        // The device has a camera app and mounted storage for the photo it writes.
        ResolveInfo camera = new ResolveInfo();
        // A resolvable camera activity is registered for ACTION_IMAGE_CAPTURE, so the capture
        // Intent has a target.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(app().getExternalFilesDir(null), android.os.Environment.MEDIA_MOUNTED);
        clickRow(grid, grid.getAdapter().getItemCount() - 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        // The capture start must use request code 1000 and carry an EXTRA_OUTPUT location.
        ShadowActivity.IntentForResult shot = startedForResult(screen, i -> MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
        assertEquals(1000, shot.requestCode);
        assertNotNull(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The image is written to the path PhotoPicker chose, as a camera would, and parent
        // folders are made first because the path may not exist yet.
        File file = new File(PhotoPicker.getInstance().getSelectedPath());
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The result carries no data Intent because the photo is already at the requested output
        // path.
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }

    /** The screen the app started for a result that matches (earlier plain starts are passed over). */
    private static ShadowActivity.IntentForResult startedForResult(Activity screen, java.util.function.Predicate<Intent> wanted) {
        // Drains the shadow's queue of for-result starts and returns the first match; entries
        // passed over are removed, and an AssertionError is thrown when none match.
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (wanted.test(started.intent)) {
                return started;
            }
        }
        throw new AssertionError("no such activity started for a result");
    }

    /** Checks the confirm dialog's question and taps its confirm button. */
    private void confirm(String question) {
        // Uses the most recent dialog, so it must be called right after the step that opens the
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
    }


    private void clickRow(RecyclerView list, int position) {
        // Laying out first makes the view holder for the position exist before it is clicked.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs any work the click posted before the test continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean photoShown(RecyclerView grid) {
        // A row counts as showing its photo once the first item's image view has a drawable.
        return ((ImageView) row(grid, 0).findViewById(R.id.iv_img)).getDrawable() != null;
    }

    private static boolean listShows(RecyclerView list, String text) {
        // The list is laid out first so that rows bound since the last pass are searched too.
        layout(list);
        return containsText(list, text);
    }

    private static View page(FragmentActivity activity, int index) {
        // The fragment at that index in the manager's list; its view is null until the fragment
        // has created it.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    /**
     * setText fires the field's text watchers, so screens that enable submit on input react as
     * they would to typing.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static boolean containsLog(JSONObject deposit, String op) {
        // True when any entry in the deposit's log array has the given opCode.
        return deposit.getJSONArray("log").stream().anyMatch(x -> op.equals(((JSONObject) x).getString("opCode")));
    }

    private JSONObject order(String id) {
        return row("orders", id);
    }

    private JSONObject row(String table, String id) {
        // Linear scan of a table in the server state; the first row whose id matches is returned,
        // and an AssertionError naming the table and id is thrown when none does.
        JSONArray rows = server.state().getJSONArray(table);
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.getJSONObject(i).getString("id"))) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no " + table + " " + id);
    }
}
