/*
 * Shows the pick and return photos for one order in two three-column grids, with mileage, fuel and
 * remark text for each side. `newInstance` stores the order id in the arguments,
 * `getArgumentsData` reads it back, and every `onResume` asks `PhotoInfoPresenter` to load data
 * for that id. The presenter hands a `CheckCarInfoData` to `showCheckCarInfo`, which turns each
 * picture URL into a `DeductPhotoBean` for the grids and fills the text views. Tapping a photo
 * opens a preview of its path.
 */
package com.zalterix.rental.operator.module.order.detail.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.data.entity.DeductPhotoBean;
import com.zalterix.rental.operator.module.data.bean.CheckCarInfoData;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.order.takecar.photo.PhotoGridAdapter;
import com.zalterix.rental.operator.module.order.takecar.photo.detail.PhotoActivity;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoInfoFragment extends AppBaseFragment<PhotoInfoPresenter>
        implements PhotoInfoView, com.chad.library.adapter.base.listener.OnItemClickListener {

    @BindView(R.id.rv_take)
    RecyclerView mRvTake;
    @BindView(R.id.tv_take_remark)
    TextView mTvTakeRemark;
    @BindView(R.id.tv_return_remark)
    TextView mTvReturnRemark;
    @BindView(R.id.rv_return)
    RecyclerView mRvReturn;
    @BindView(R.id.tv_pick_mile_tip)
    TextView mTvPickMileTip;
    @BindView(R.id.tv_pick_oil_tip)
    TextView mTvPickOilTip;
    @BindView(R.id.tv_return_mile_tip)
    TextView mTvReturnMileTip;
    @BindView(R.id.tv_return_oil_tip)
    TextView mTvReturnOilTip;
    /**
     * Both adapters hold `DeductPhotoBean` items, which `onItemClick` relies on when it casts the
     * tapped item.
     */
    private PhotoGridAdapter takeAdapter;
    private PhotoGridAdapter returnAdapter;
    private String orderId;

    public static PhotoInfoFragment newInstance(String orderId, OrderBean orderBean) {
        PhotoInfoFragment fragment = new PhotoInfoFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ORDER_ID", orderId);
        args.putParcelable("KEY_ORDER_BEAN", orderBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getArgumentsData(Bundle arguments) {
        super.getArgumentsData(arguments);
        // Only the order id is read back; without arguments it stays null and `onResume` skips
        // loading.
        if (getArguments() != null) {
            orderId = getArguments().getString("KEY_ORDER_ID");
        }
    }

    @Override
    protected void initData(Bundle savedState) {

    }

    @Override
    protected void initUI(View rootView) {
        takeAdapter = new PhotoGridAdapter();
        // Three columns per row; the return grid below uses the same layout.
        mRvTake.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvTake.setAdapter(takeAdapter);
        takeAdapter.setOnItemClickListener(this);
        takeAdapter.setUseEmpty(false);
        takeAdapter.setEmptyView(R.layout.empty_photo);
        returnAdapter = new PhotoGridAdapter();
        mRvReturn.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvReturn.setAdapter(returnAdapter);
        returnAdapter.setOnItemClickListener(this);
        returnAdapter.setUseEmpty(false);
        // The return grid gets its own inflated copy of the empty layout, so its text can differ
        // from the take grid's, which uses `empty_photo` as is. The cast assumes that layout's
        // root is a `TextView`.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_photo, null);
        ((TextView) emptyView).setText("还车照片：无");
        returnAdapter.setEmptyView(emptyView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the photo preview fetches the data again;
        // `mPresenter` comes from `createPresenter`.
        if (orderId != null) {
            mPresenter.loadData(orderId);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_photo_info;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter,
            View view, int position) {
        // `position` indexes the data of whichever adapter fired, so one handler serves both
        // grids.
        DeductPhotoBean photoBean = (DeductPhotoBean) adapter.getData().get(position);
        if (photoBean != null) {
            PhotoActivity.startPreview(getContext(), photoBean.getPath());
            // Replaces the enter animation with a fade-in and no exit animation; this call must
            // follow the activity start inside `startPreview` to apply to it.
            getActivityContext().overridePendingTransition(android.R.anim.fade_in, 0);
        }
    }

    @Override
    protected PhotoInfoPresenter createPresenter() {
        return new PhotoInfoPresenter();
    }

    @Override
    public void showCheckCarInfo(final CheckCarInfoData value) {
        // A null value, or a null pick or return part, leaves the matching grid and labels
        // unchanged.
        if (value != null) {
            if (value.getPickImg() != null) {
                List<DeductPhotoBean> list = new ArrayList<>();
                // Each URL becomes a `DeductPhotoBean` built with false and null for its other two
                // arguments. `setNewInstance` then swaps in the new list instead of appending to
                // the old one.
                for (String s : value.getPickImg().getPicUrl()) {
                    list.add(new DeductPhotoBean(s, false, null));
                }
                takeAdapter.setNewInstance(list);

                // Each label is set only when its value is non-empty, so a null or blank mileage,
                // fuel or remark keeps whatever text the view already shows. For a mileage of 1200
                // this builds 取车里程(公里)：1200, with the size and colour calls placed right after the
                // unit part.
                if (!TextUtils.isEmpty(value.getPickImg().getMileage())) {
                    SpanTextBuilder.SpannableBuilder builder =
                            SpanTextBuilder.getBuilder("取车里程");
                    builder.append("(公里)");
                    builder.setTextSize(13, getContext());
                    builder.setForegroundColor(
                            ContextCompat.getColor(getContext(),
                                    R.color.text_aid_minor));
                    builder.append("：");
                    builder.append(
                            StringUtils.nullToEmpty(value.getPickImg().getMileage()));
                    builder.into(mTvPickMileTip);
                }

                if (!TextUtils.isEmpty(value.getPickImg().getOil())) {
                    mTvPickOilTip.setText(
                            String.format("取车油量：%s", StringUtils.nullToEmpty(value.getPickImg().getOil())));
                }

                if (!TextUtils.isEmpty(value.getPickImg().getRemark())) {
                    mTvTakeRemark.setText(
                            String.format("车况信息：%s", StringUtils.nullToEmpty(value.getPickImg().getRemark())));
                }


            }
            // Mirrors the pick branch for the return record, writing to the return grid and the
            // return labels.
            if (value.getReturnImg() != null) {
                List<DeductPhotoBean> list = new ArrayList<>();
                for (String s : value.getReturnImg().getPicUrl()) {
                    list.add(new DeductPhotoBean(s, false, null));
                }
                returnAdapter.setNewInstance(list);

                if (!TextUtils.isEmpty(value.getReturnImg().getMileage())) {
                    SpanTextBuilder.SpannableBuilder builder =
                            SpanTextBuilder.getBuilder("还车里程");
                    builder.append("(公里)");
                    builder.setTextSize(13, getContext());
                    builder.setForegroundColor(
                            ContextCompat.getColor(getContext(),
                                    R.color.text_aid_minor));
                    builder.append("：");
                    builder.append(
                            StringUtils.nullToEmpty(value.getReturnImg().getMileage()));
                    builder.into(mTvReturnMileTip);
                }

                if (!TextUtils.isEmpty(value.getReturnImg().getOil())) {
                    mTvReturnOilTip.setText(
                            String.format("还车油量：%s", StringUtils.nullToEmpty(value.getReturnImg().getOil())));
                }

                if (!TextUtils.isEmpty(value.getReturnImg().getRemark())) {
                    mTvReturnRemark.setText(
                            String.format("车况信息：%s", StringUtils.nullToEmpty(value.getReturnImg().getRemark())));
                }

            }

        }

    }
}
