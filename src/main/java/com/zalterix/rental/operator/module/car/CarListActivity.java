/*
 * Paged list of car brand-models with a brand/model filter, plus share and create-order buttons on
 * each row. The base list activity and CarListPresenter fill CarShareAdapter. A tap on the brand
 * or model header asks the presenter to load brands, showBrandFilter shows them in a pop-up, and a
 * pick there goes through applySelection into the presenter's filter ids and a refresh. The share
 * button opens a dialog whose choices call the presenter, and the view callbacks shareToWechat and
 * saveShareImage turn a base64 payload into a bitmap.
 */
package com.zalterix.rental.operator.module.car;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zalterix.rental.client.baseList.AppBaseListActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.car.order.CreateOrderActivity;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.zalterix.rental.operator.module.data.bean.ModelBean;
import com.zalterix.rental.operator.module.order.takecar.brand.FilterBrandPop;
import com.zalterix.rental.operator.widget.dialog.ShareDialog;
import com.torvato.utils.BitmapUtils;
import com.torvato.utils.NetworkErrorHandler;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;

public class CarListActivity extends AppBaseListActivity<CarListPresenter, CarBrandModelBean> implements CarListView<CarBrandModelBean>, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;

    @BindView(R.id.tv_brand)
    TextView mTvBrand;

    @BindView(R.id.ll_brand)
    LinearLayout mLlBrand;

    @BindView(R.id.tv_model)
    TextView mTvModel;

    @BindView(R.id.ll_model)
    LinearLayout mLlModel;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Holds the last filter choice, which is handed back to the pop-up so it opens on the current
     * selection; both fields stay null until the first pick.
     */
    private BrandModelBean mSelectedBrand;
    private ModelBean mSelectedModel;


    public static void launch(Context context) {
        context.startActivity(new Intent(context, CarListActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The filter pop-up calls this with the chosen pair, and both arguments are dereferenced, so
     * neither may be null. For brand "X" and model "Y" the brand header reads "X Y" and the model
     * header reads "Y"; a null name becomes an empty string.
     */
    private void applySelection(BrandModelBean selectedBrand, ModelBean selectedModel) {
        mSelectedModel = selectedModel;
        mSelectedBrand = selectedBrand;
        mTvBrand.setText(String.format(
                "%s %s",
                StringUtils.nullToEmpty(selectedBrand.getBrandName()),
                StringUtils.nullToEmpty(selectedModel.getModelName())
        ));
        mTvModel.setText(StringUtils.nullToEmpty(selectedModel.getModelName()));
        // The presenter's filter ids are set before autoRefresh, so the reload uses the new
        // choice.
        mPresenter.setBrandId(selectedBrand.getBrandId());
        mPresenter.setBrandModelId(selectedModel.getModelId());
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected BaseQuickAdapter<CarBrandModelBean, BaseViewHolder> createAdapter() {
        return new CarShareAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                CarListActivity.this.finish();
            }
        });
        // Child clicks from the share and create-order buttons come back to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showBrandFilter(List<BrandModelBean> brandList) {
        // The current selection is passed in so the pop-up can preselect it, and applySelection is
        // passed as the callback for a pick.
        FilterBrandPop filterBrandPop = new FilterBrandPop(this, brandList, mSelectedBrand, mSelectedModel, this::applySelection, () -> {

        });
        filterBrandPop.show(mLlBrand);
    }

    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, including the first one, so it is fresh after
        // returning from any other screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The row is looked up by position in the adapter's current data, and a null row is
        // ignored.
        CarBrandModelBean carBrandModel = (CarBrandModelBean) adapter.getData().get(position);
        if (carBrandModel != null) {
            switch (view.getId()) {
                case R.id.bt_share:
                    ShareDialog dialog = new ShareDialog();
                    // The listener is attached after show(), and both choices pass the row's
                    // brand-model id to the presenter.
                    dialog.show(this);
                    dialog.setListener(new ShareDialog.ShareListener() {
                        @Override
                        public void onSaveBarcode() {
                            mPresenter.saveShareImage(carBrandModel.getBrandModelId());
                        }

                        @Override
                        public void onWechatShare() {
                            mPresenter.shareToWechat(carBrandModel.getBrandModelId());
                        }
                    });
                    break;
                case R.id.bt_create_order:
                    // The whole row bean is passed, so the order screen starts from this car
                    // model.
                    CreateOrderActivity.start(this, carBrandModel);
                    break;
            }
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @OnClick({R.id.ll_brand, R.id.ll_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand:
            // Both headers trigger the same presenter load, and this screen keeps no cached brand
            // list.
            case R.id.ll_model:
                mPresenter.loadBrandModelList();
                break;
        }
    }

    @Override
    public void shareToWechat(MiniProgramShareBean miniProgramShareBean) {
        // Without a payload or its base64 text nothing is shared. Otherwise the text is decoded to
        // bytes and then to a bitmap, which is sent as an image share.
        if (miniProgramShareBean != null && miniProgramShareBean.getBase64() != null) {
            byte[] decode = Base64.decode(miniProgramShareBean.getBase64(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImageData(bitmap);
            Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            // If the WeChat platform cannot be obtained, the share is dropped without any message.
            if (plat != null) {
                // Completion, error and cancel each show their own toast, and the listener is set
                // before share() so that no callback is missed.
                plat.setPlatformActionListener(new PlatformActionListener() {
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
                plat.share(sp);
            }
        }
    }

    @Override
    public void saveShareImage(MiniProgramShareBean miniProgramShareBean) {
        // Uses the same decoding as shareToWechat, but the image is written to the gallery instead
        // of being shared.
        if (miniProgramShareBean == null || miniProgramShareBean.getBase64() == null) {
            return;
        }
        byte[] decode = Base64.decode(miniProgramShareBean.getBase64(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // Storage read and write permissions are requested at run time, and the save and its
        // confirmation toast run only in the granted callback.
        com.yanzhenjie.permission.runtime.PermissionRequest permissionRequest = com.yanzhenjie.permission.AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.onGranted(grantedPermissions -> {
            BitmapUtils.saveToGallery(this, bitmap);
            //保存图片
            showShortToast("已保存");
        });
        permissionRequest.onDenied(deniedPermissions -> {
        });
        // The callbacks are registered before start(), so the result reaches them.
        permissionRequest.start();
    }
}
