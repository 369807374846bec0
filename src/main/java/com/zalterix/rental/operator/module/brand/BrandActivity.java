/*
 * Picker screen for a brand and a model. The brand list arrives as a parcelable list extra under
 * "PARAMS"; one list shows the brands and the other shows the models of the selected brand.
 * Tapping a brand swaps the model list, and tapping a model posts a SELECT_CAR_MODEL CommonEvent
 * on RxBus with that brand and model, then closes the screen. initData relies on initUI having
 * already created both adapters.
 */
package com.zalterix.rental.operator.module.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.ModelBean;
import com.torvato.rxextention.mvp.RxPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * 车型选择弹窗
 */
public class BrandActivity extends AppBaseActivity implements OnItemClickListener {


    @BindView(R.id.rv_brand_list)
    RecyclerView mRvBrandList;
    @BindView(R.id.rv_model_list)
    RecyclerView mRvModelList;

    @BindView(R.id.ll_list)
    LinearLayout mLlList;

    /**
     * Both adapters report clicks to this activity, which tells them apart by adapter type in
     * onItemClick.
     */
    private BrandAdapter mBrandAdapter;
    private ModelAdapter mModelAdapter;

    /**
     * 选择的品牌车型数据
     */
    private ArrayList<BrandModelBean> mBrands;

    /**
     * 选择的品牌
     */
    private BrandModelBean mSelectedBrand;

    @Override
    public int getContentViewId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // A missing extra leaves mBrands null, and initData then leaves both lists empty.
        mBrands = getIntent().getParcelableArrayListExtra("PARAMS");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mBrands != null) {
            mBrandAdapter.setNewInstance(mBrands);
            // The first brand starts selected, so with brands [A, B] the model list opens on A's
            // models; an empty list selects nothing.
            if (mBrands.size() > 0) {
                mSelectedBrand = mBrands.get(0);
                mBrandAdapter.setSelectedBrandId(mBrands.get(0).getBrandId());
                mModelAdapter.setNewInstance(mBrands.get(0).getBrandModels());
            }
        }
    }

    @Override
    protected void initUI(View rootView) {
        mRvBrandList.setLayoutManager(new LinearLayoutManager(this));
        mBrandAdapter = new BrandAdapter();
        mRvBrandList.setAdapter(mBrandAdapter);
        mBrandAdapter.setOnItemClickListener(this);
        mRvModelList.setLayoutManager(new LinearLayoutManager(this));
        mModelAdapter = new ModelAdapter();
        mRvModelList.setAdapter(mModelAdapter);
        mModelAdapter.setOnItemClickListener(this);

    }

    @Override
    protected RxPresenter createPresenter() {
        return null;
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof BrandAdapter) {
            // The brand adapter keeps only the selected id, so after the id changes the whole list
            // is redrawn to move the highlight.
            mSelectedBrand = (BrandModelBean) adapter.getData().get(position);
            mBrandAdapter.setSelectedBrandId(mSelectedBrand.getBrandId());
            mBrandAdapter.notifyDataSetChanged();
            mModelAdapter.setNewInstance(mSelectedBrand.getBrandModels());
        } else if (adapter instanceof ModelAdapter) {
            // With no brand selected no event is posted, but the screen still closes.
            if (mSelectedBrand != null) {
                ModelBean selectedModel = (ModelBean) adapter.getData().get(position);
                com.hwangjr.rxbus.RxBus.get().post(new CommonEvent(CommonEvent.SELECT_CAR_MODEL, mSelectedBrand, selectedModel));
            }
            finish();
        }
    }
}
