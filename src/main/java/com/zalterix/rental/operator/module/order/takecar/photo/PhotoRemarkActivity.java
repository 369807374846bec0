/*
 * Collects handover details for taking or returning a car: up to nine photos, a remark, mileage
 * and fuel, then passes them to TakeCarPhotoPresenter once the user confirms. The mode and order
 * data come from intent extras set by the two start helpers, and getIntentData copies them into
 * orderId, addressType and the presenter. The photos field holds only real photos, while the grid
 * gets a copy from buildPhotoList with a trailing null add slot. Each change to photos rebuilds
 * that copy, and tapping the slot opens the photo picker, whose result returns through
 * onActivityResult.
 */
package com.zalterix.rental.operator.module.order.takecar.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.util.PhotoPicker;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.data.entity.DeductPhotoBean;
import com.zalterix.rental.operator.util.InputFilters;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.UriUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 照片备注
 */
public class PhotoRemarkActivity extends AppBaseActivity<TakeCarPhotoPresenter>
        implements PhotoRemarkView, TextWatcher, OnItemClickListener,
        com.chad.library.adapter.base.listener.OnItemChildClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_photo_count)
    TextView mTvPhotoCount;
    @BindView(R.id.tv_mile_tip)
    TextView mTvMileTip;
    @BindView(R.id.et_mile)
    EditText mEtMile;
    @BindView(R.id.tv_oil_tip)
    TextView mTvOilTip;
    @BindView(R.id.et_oil)
    EditText mEtOil;

    private String orderId;
    /**
     * 1 for take-car and 2 for return-car; isTakeCar tests for 1.
     */
    private int addressType;

    private PhotoGridAdapter photoAdapter;
    /**
     * Real photos only, in grid order; the adapter's list is a separate copy with the add slot
     * appended.
     */
    private ArrayList<DeductPhotoBean> photos = new ArrayList<>();


    /**
     * Opens the screen in take-car mode with the vehicle id; the return-car extras stay unset, so
     * the presenter gets nulls and false for them.
     */
    public static void startTakeCar(Context context, String orderId, String vehicleId) {
        Intent intent = new Intent(context, PhotoRemarkActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_ADDRESS_TYPE", 1);
        intent.putExtra("KEY_VEHICLE_ID", vehicleId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in return-car mode; no vehicle id extra is set, so the presenter's vehicle
     * id is null.
     */
    public static void startReturnCar(Context context, String orderId,
                                      String orderCode,
                                      String amount,
                                      boolean isAdd,
                                      String otherFee) {
        Intent intent = new Intent(context, PhotoRemarkActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_ADDRESS_TYPE", 2);
        intent.putExtra("KEY_ORDER_CODE", orderCode);
        intent.putExtra("KEY_AMOUNT", amount);
        intent.putExtra("KEY_IS_ADD", isAdd);
        intent.putExtra("KEY_OTHER_AMOUNT", otherFee);
        context.startActivity(intent);
    }

    // Appends an empty slot for the "add photo" item while fewer than 9 photos are present
    private List<DeductPhotoBean> buildPhotoList(List<DeductPhotoBean> list) {
        List<DeductPhotoBean> newList = new ArrayList<>();
        if (list != null) {
            newList.addAll(list);
        }
        // Example: 3 photos give 4 items with null at index 3; 9 photos give 9 items and no slot,
        // so no more can be picked from the grid.
        if (newList.size() < 9) {
            newList.add(null);
        }
        return newList;
    }

    private void updatePhotoCount() {
        // Shows photos.size() out of 9; the add slot is not counted.
        mTvPhotoCount.setText(String.format("请对车辆进行拍照留存（%d/9）", photos.size()));
    }

    /**
     * Reached from the title bar's left button and from back presses.
     */
    private void showExitConfirm() {
        // Only the listener that calls finish() leaves the screen; it is attached through
        // setCancelListener, while setConfirmListener only closes the dialog.
        ConfirmDialog exitDialog = new ConfirmDialog(this, null, "确认返回吗？当前已填写的信息将不会保存。", "确认", "取消");
        exitDialog.setCancelListener(BaseDialog::dismissDialog);
        exitDialog.setCancelListener(
                baseDialog -> {
                    baseDialog.dismissDialog();
                    finish();
                }
        );
        exitDialog.setConfirmListener(BaseDialog::dismissDialog);
        exitDialog.show();
    }

    @Override
    public String getMileage() {
        // Used by the presenter through PhotoRemarkView; the value is trimmed and may be empty,
        // with no number check here.
        return mEtMile.getText().toString().trim();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Only the trailing null slot reacts; taps on real photos do nothing.
        DeductPhotoBean deductPhotoBean = (DeductPhotoBean) baseQuickAdapter.getData().get(i);
        if (deductPhotoBean == null) {
            PhotoPicker.getInstance().showPickDialog(getActivityContext());
        }
    }

    @Override
    protected TakeCarPhotoPresenter createPresenter() {
        return new TakeCarPhotoPresenter();
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Adapter position i matches the photos index because the add slot is always last.
                // Removal is by object, so it drops the first photo equal to that element.
                photos.remove(photos.get(i));
                photoAdapter.setNewInstance(buildPhotoList(photos));
                updatePhotoCount();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // Extras are read from getIntent(). A missing address type defaults to 1, which is
        // take-car mode; missing string extras reach the presenter as null, and a missing add flag
        // reaches it as false.
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE", 1);
        mPresenter.setVehicleId(getIntent().getStringExtra("KEY_VEHICLE_ID"));
        mPresenter.setOrderCode(getIntent().getStringExtra("KEY_ORDER_CODE"));
        mPresenter.setAmount(getIntent().getStringExtra("KEY_AMOUNT"));
        mPresenter.setAddOption(getIntent().getBooleanExtra("KEY_IS_ADD", false));
        mPresenter.setOtherFee(getIntent().getStringExtra("KEY_OTHER_AMOUNT"));

    }

    @Override
    protected void initUI(View viewRoot) {
        mTitle.setListener((titleView, action, extra) -> {
            switch (action) {
                case CommonTitleBar.ACTION_LEFT_BUTTON:
                    showExitConfirm();
                    break;
                default:
                    break;
            }
        });

        mEtRemark.addTextChangedListener(this);

        // Three columns, so nine photos fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoGridAdapter();
        mRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this);
        // Editable is set before the first data, so the first bind already shows the add slot and
        // delete buttons.
        photoAdapter.setEditable(true);
        photoAdapter.setNewInstance(buildPhotoList(photos));
        // Receives the delete-button taps that PhotoGridAdapter forwards and handles them in
        // onItemChildClick.
        photoAdapter.setOnItemChildClickListener(this);

        // Remark input passes through the two project filters and is capped at 100 characters.
        InputFilter[] filters = {InputFilters.createInvalidCharFilter(), InputFilters.createEmojiFilter(), new InputFilter.LengthFilter(100)};
        mEtRemark.setFilters(filters);

        // Only the title and labels differ between modes here; the submit dialog text also follows
        // isTakeCar.
        if (isTakeCar()) {
            //取车
            mTitle.getCenterTextView().setText("取车信息");
            SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder("取车里程");
            builder.append("(公里)");
            builder.setTextSize(13, this);
            builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_aid_minor));
            builder.into(mTvMileTip);

            mTvOilTip.setText("取车油量");
            mTvSubmit.setText("还车油量");
            mTvSubmit.setText("确认办理取车");
        } else {
            //还车
            mTitle.getCenterTextView().setText("还车信息");
            SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder("还车里程");
            builder.append("(公里)");
            builder.setTextSize(13, this);
            builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_aid_minor));
            builder.into(mTvMileTip);

            mTvOilTip.setText("还车油量");
            mTvSubmit.setText("确认办理还车");
        }
    }

    @Override
    public boolean isTakeCar() {
        // Any value other than 1 counts as return-car.
        return addressType == 1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo_remark;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, and the count label is not refreshed for it.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Path stored by PhotoPicker for this request; the photo is marked not from the album,
        // with its file built straight from the path.
        if (requestCode == 1000) {
            String path = PhotoPicker.getInstance().getSelectedPath();
            photos.add(new DeductPhotoBean(path, false, new File(path)));
            photoAdapter.setNewInstance(buildPhotoList(photos));
        } else if (requestCode == 1001) {
            // Only the first Matisse path is kept; it is marked from the album, and its file is
            // resolved through a Uri built from that path.
            if (data != null) {
                List<String> result = Matisse.obtainPathResult(data);
                if (result.size() > 0) {
                    String imgPath = result.get(0);
                    Uri inputUri = UriUtils.getUri(getActivityContext(), result.get(0));
                    photos.add(new DeductPhotoBean(imgPath, true, UriUtils.getFile(getActivityContext(), inputUri)));
                    photoAdapter.setNewInstance(buildPhotoList(photos));
                }
            }
        }
        // Runs for any successful result, including request codes matched by neither branch.
        updatePhotoCount();
    }

    /**
     * The remark watcher callbacks are empty, so typing triggers nothing here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                ConfirmDialog confirmDialog = new ConfirmDialog(this, null, isTakeCar() ? "确认办理取车？" : "确认办理还车？");
                confirmDialog.setCancelListener(
                        baseDialog -> {
                            baseDialog.dismissDialog();
                        }
                );
                // Only the order id, the photos list and the trimmed remark are passed here;
                // mileage and fuel are exposed through getMileage and getOil.
                confirmDialog.setConfirmListener(
                        baseDialog -> {
                            baseDialog.dismissDialog();
                            mPresenter.uploadPhotos(orderId, photos, mEtRemark.getText().toString().trim());
                        }
                );
                confirmDialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    @Override
    public String getOil() {
        // Trimmed text of the fuel field; it is empty when nothing is entered.
        return mEtOil.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
