/*
 * Screen where the user applies to deduct from an order's vehicle or violation deposit and
 * attaches photos as proof. getIntentData reads the order id and deposit type and passes the type
 * to ApplyDepositPresenter, and initData asks the presenter for the deductible amounts, which come
 * back through showCanDeductDeposit. Photos taken with the camera or picked from the album land in
 * photoList. Each list given to the adapter is built by buildPhotoItems, with a trailing null slot
 * that opens the picker. Submit checks amount, remark and photos in turn, then asks for
 * confirmation before the presenter uploads the photos and files the request.
 */
package com.zalterix.rental.operator.module.order.deposit.apply;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;
import com.zalterix.rental.operator.util.InputFilters;
import com.zalterix.rental.operator.util.MoneyUtils;
import com.torvato.utils.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyDeductActivity extends AppBaseActivity<ApplyDepositPresenter> implements ApplyDeductView, TextWatcher
        , OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_deposit_tag)
    TextView mTvDepositTag;
    @BindView(R.id.tv_total_deposit)
    TextView mTvTotalDeposit;
    @BindView(R.id.tv_violation_deposit)
    TextView mTvViolationDeposit;
    @BindView(R.id.tv_remain_deposit)
    TextView mTvRemainDeposit;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Picks the title, tag and confirm-dialog wording: 1 is vehicle deposit and any other value is
     * violation deposit.
     */
    private int depositType;
    private String orderId;
    private DepositPhotoAdapter photoAdapter;
    /**
     * Holds chosen photos only, never the null placeholder; this same list object is passed to the
     * presenter on submit.
     */
    private ArrayList<DeductPhotoBean> photoList = new ArrayList<>();

    /**
     * getIntentData reads both extras back using these keys.
     */
    public static void start(Context context, String orderId, int depositType) {
        Intent intent = new Intent(context, ApplyDeductActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_DEPOSIT_TYPE", depositType);
        context.startActivity(intent);
    }

    @Override
    protected ApplyDepositPresenter createPresenter() {
        return new ApplyDepositPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_deduct_apply;
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);

        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        // A missing extra defaults to 1, the vehicle-deposit case.
        depositType = getIntent().getIntExtra("KEY_DEPOSIT_TYPE", 1);
        mPresenter.setDepositType(depositType);
    }

    /**
     * Uses the orderId set in getIntentData; the result arrives later through
     * showCanDeductDeposit.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // 加载可扣除押金信息
        mPresenter.loadCanDeductDeposit(orderId);
    }

    @Override
    protected void initUI(View contentView) {
        // 初始化顶部 TitleBar
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                finish();
        });

        // Only the remark is watched and afterTextChanged does nothing, so the submit view is
        // never toggled by typing; all checks happen on click.
        mEtRemark.addTextChangedListener(this);

        // Three columns, so the nine-photo limit gives at most three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new DepositPhotoAdapter();
        mRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this);
        photoAdapter.setEditable(true);
        // photoList starts empty, so the first list is just the null placeholder.
        photoAdapter.setNewInstance(buildPhotoItems(photoList));
        photoAdapter.setOnItemChildClickListener(this);

        // The remark input drops characters rejected by the two custom filters and stops at 100
        // characters.
        InputFilter[] filters = {
                InputFilters.createInvalidCharFilter(),
                InputFilters.createEmojiFilter(),
                new InputFilter.LengthFilter(100)};
        mEtRemark.setFilters(filters);

        if (depositType == 1){
            mTitle.getCenterTextView().setText("申请扣除车辆押金");
            mTvDepositTag.setText("车辆押金");
        }else {
            mTitle.getCenterTextView().setText("申请扣除违章押金");
            mTvDepositTag.setText("违章押金");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored for both request codes.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                // 拍照获取图片
                case 1000:
                    // Camera results carry no intent data, so the path is read back from
                    // PhotoPicker's last selection.
                    String cameraPath = PhotoPicker.getInstance().getSelectedPath();
                    photoList.add(new DeductPhotoBean(cameraPath, false, new File(cameraPath)));
                    // Rebuilding after each add moves the placeholder to the end, or drops it once
                    // nine photos exist.
                    photoAdapter.setNewInstance(buildPhotoItems(photoList));
                    break;
                // 从相册选取图片
                case 1001:
                    // The album result is ignored when it carries no data.
                    if (data == null) {
                        return;
                    }
                    List<String> pathList = Matisse.obtainPathResult(data);

                    // Only the first selected path is used, and any further selections are
                    // dropped.
                    if (pathList.size()>0){
                        String imgPath = pathList.get(0);
                        // The path is resolved to a Uri and then to a File for the bean, while the
                        // raw path is kept as the bean's path.
                        Uri uri = UriUtils.getUri(getActivityContext(), pathList.get(0));
                        photoList.add(new DeductPhotoBean(imgPath,true, UriUtils.getFile(getActivityContext(), uri)));
                        photoAdapter.setNewInstance(buildPhotoItems(photoList));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Returns a copy of photoList plus one trailing null while there are fewer than nine photos,
     * and the null renders as the add tile. E.g. 3 photos give 4 items, but 9 photos give 9 items
     * and no add tile, so the picker can no longer be opened. A null argument yields just the
     * placeholder.
     */
    private List<DeductPhotoBean> buildPhotoItems(List<DeductPhotoBean> photoList) {
        List<DeductPhotoBean> list = new ArrayList<>();
        if (photoList != null) {
            list.addAll(photoList);
        }
        //限制大小为9张
        if (list.size() < 9) {
            list.add(null);
        }
        return list;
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
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * 显示可扣除押金信息
     *
     * @param data 可扣除押金信息
     */
    @Override
    public void showCanDeductDeposit(CanDeductDepositBean data) {
        // A null result leaves both amount texts as they were.
        if (data != null) {
            MoneyUtils.setPriceText(mTvTotalDeposit, data.getAmount());
            MoneyUtils.setPriceText(mTvRemainDeposit, data.getCanDeduct());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                // Checks run in order and stop at the first failure, each with its own toast:
                // amount present, amount above zero, remark present, and at least one photo.
                if (TextUtils.isEmpty(mEtAmount.getText().toString().trim())) {
                    showShortToast("请填写扣款金额");
                    return;
                }
                // The trimmed text must parse as a number greater than zero; text that is no
                // number, such as a lone ".", counts as zero.
                if (MoneyUtils.parseOrZero(mEtAmount.getText().toString().trim()) <= 0) {
                    showShortToast("扣款金额须大于0");
                    return;
                }
                if (TextUtils.isEmpty(mEtRemark.getText().toString().trim())) {
                    showShortToast("请填写申请说明");
                    return;
                }
                if (photoList.size() == 0 || photoList.get(0) == null){
                    showShortToast("请上传凭证材料");
                    return;
                }
                // The wording follows depositType the same way the title does.
                ConfirmDialog confirmDialog = new ConfirmDialog(this,null,depositType == 1 ?"确认申请扣除车辆押金？":"确认申请扣除违章押金？");
                confirmDialog.setCancelListener(BaseDialog::dismissDialog);
                confirmDialog.setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    // Amount and remark are read again, and trimmed, when confirm is tapped, and
                    // photoList is passed as the field itself rather than a copy.
                    mPresenter.uploadPicsAndApply(orderId
                            , mEtAmount.getText().toString().trim()
                            , photoList
                            , mEtRemark.getText().toString().trim());
                });
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Delete is shown only on real photos, so position indexes photoList directly;
        // remove(Object) drops the first equal entry.
        if (view.getId() == R.id.iv_delete) {
            photoList.remove(photoList.get(position));
            photoAdapter.setNewInstance(buildPhotoItems(photoList));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the null placeholder tile opens the picker; taps on photos do nothing.
        if (adapter.getData().get(position) == null) {
            PhotoPicker.getInstance().showPickDialog(getActivityContext());
        }
    }
}
