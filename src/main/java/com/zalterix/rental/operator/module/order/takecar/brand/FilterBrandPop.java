/*
 * Shows a drop-down panel with a brand list and the chosen brand's model list, and reports a brand
 * and model pair once a model is tapped. The constructor builds the window, binds views with
 * ButterKnife and seeds the initial selection. After that, show and dismiss only run slide and
 * fade animations that open or close the window. One instance is the item click listener for both
 * lists, and it keeps the current brand in selectedBrand, which a model tap passes to the
 * listener.
 */
package com.zalterix.rental.operator.module.order.takecar.brand;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.ModelBean;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 描述: 品牌选择
 */
public class FilterBrandPop implements OnItemClickListener {

    /**
     * Background area behind the panel; it fades with the panel, and a tap on it dismisses the
     * popup.
     */
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.rv_brand_list)
    RecyclerView mRvBrandList;
    @BindView(R.id.rv_model_list)
    RecyclerView mRvModelList;
    @BindView(R.id.ll_pop)
    View mLlPop;

    private final PopupWindow.OnDismissListener dismissListener;
    private final OnBrandModelSelectListener listener;

    private PopupWindow popupWindow;

    private BrandListAdapter brandAdapter;
    private ModelListAdapter modelAdapter;

    /**
     * Brand whose models fill the model list; set by the initial selection or a brand tap and
     * passed to onSelect.
     */
    private BrandModelBean selectedBrand;


    /**
     * Everything is built here, so show and dismiss work right after construction. brands must be
     * non-null whenever brand or model is null, since initPopup then reads its size.
     */
    public FilterBrandPop(Context context,
                          List<BrandModelBean> brands,
                          BrandModelBean brand,
                          ModelBean model,
                          OnBrandModelSelectListener listener,
                          PopupWindow.OnDismissListener dismissListener) {
        this.listener = listener;
        this.dismissListener = dismissListener;
        initPopup(context, brands, brand, model);
    }

    /**
     * Called once per model tap while a brand is selected, after the hide animation has started
     * but before the window is dismissed.
     */
    public interface OnBrandModelSelectListener {
        void onSelect(BrandModelBean brand, ModelBean model);
    }

    /**
     * The window is shown from the background fade's start callback, so it appears as the panel
     * starts sliding. The panel slides back to translationY 0, from minus its own height where
     * hidePopup left it.
     */
    private void showPopup(View anchor) {
        mLlPop.setVisibility(View.VISIBLE);
        mLlPop.animate().translationY(0)
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        viewBg.animate().alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        popupWindow.showAsDropDown(anchor);
                        popupWindow.update();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
    }


    private void hidePopup() {
        mLlPop.animate().translationY(-mLlPop.getHeight())
                .alpha(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        // The window closes only when this fade ends, so the panel animation plays inside the
        // visible window, and the constructor's dismiss listener runs then. setListener replaces
        // the listener showPopup left on this view's animator, so the show callback does not fire
        // here.
        viewBg.animate().alpha(0)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();


    }

    private PopupWindow initPopup(Context context,
                                  List<BrandModelBean> brands,
                                  BrandModelBean brand,
                                  ModelBean model) {
        View rootView =
                LayoutInflater.from(context)
                        .inflate(R.layout.pop_filter_brand, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setTouchable(true);
        // Focusable lets the window take key input; outside touches do not close it, so a tap on
        // viewBg is the in-panel way to close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(R.style.PopWindowFromTopAnimation);

        ButterKnife.bind(this, rootView);

        mRvBrandList.setLayoutManager(new LinearLayoutManager(context));

        brandAdapter = new BrandListAdapter();
        mRvBrandList.setAdapter(brandAdapter);
        brandAdapter.setNewInstance(brands);
        brandAdapter.setOnItemClickListener(this);

        mRvModelList.setLayoutManager(new LinearLayoutManager(context));
        modelAdapter = new ModelListAdapter();
        mRvModelList.setAdapter(modelAdapter);
        // A preset pair restores that brand and marks the model in its list; otherwise the first
        // brand is picked with no model marked. Example: brand B with models [M1, M2] and preset
        // M2 shows both models with M2 marked. With no preset and an empty list, nothing is
        // selected and the model list stays empty.
        if (brand != null && model != null) {
            selectedBrand = brand;
            brandAdapter.setSelectedBrandId(brand.getBrandId());
            // Needed because the adapter reads the selected id only while binding rows.
            brandAdapter.notifyDataSetChanged();

            // The id is set before the data, so the first bind of the model rows already shows it.
            modelAdapter.setSelectedModelId(model.getModelId());
            modelAdapter.setNewInstance(brand.getBrandModels());
        } else if (brands.size() > 0) {
            selectedBrand = brands.get(0);
            brandAdapter.setSelectedBrandId(brands.get(0).getBrandId());
            brandAdapter.notifyDataSetChanged();
            modelAdapter.setNewInstance(brands.get(0).getBrandModels());
        }
        // This instance is passed to setOnItemClickListener on both adapters, so onItemClick must tell the lists apart by
        // adapter type.
        modelAdapter.setOnItemClickListener(this);

        // Runs whenever the window closes, including the dismiss at the end of hidePopup.
        popupWindow.setOnDismissListener(dismissListener);
        return popupWindow;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // A brand tap swaps in that brand's models but keeps the stored model id, so a model of
        // the new brand with the same id would show as selected.
        if (baseQuickAdapter instanceof BrandListAdapter) {
            selectedBrand = (BrandModelBean) baseQuickAdapter.getData().get(i);
            brandAdapter.setSelectedBrandId(selectedBrand.getBrandId());
            brandAdapter.notifyDataSetChanged();
            modelAdapter.setNewInstance(selectedBrand.getBrandModels());
        } else if (baseQuickAdapter instanceof ModelListAdapter) {
            // A model tap marks it, starts the hide animation and reports the pair; with no
            // selected brand it only marks the row.
            ModelBean model = (ModelBean) baseQuickAdapter.getData().get(i);
            modelAdapter.setSelectedModelId(model.getModelId());
            modelAdapter.notifyDataSetChanged();
            if (selectedBrand != null) {
                dismiss();
                listener.onSelect(selectedBrand, model);
            }
        }
    }

    /**
     * Starts the animated hide; the window itself closes when the background fade ends.
     */
    public void dismiss() {
        if (popupWindow != null) {
            hidePopup();
        }
    }

    public void show(View anchor) {
        if (popupWindow != null) {
            showPopup(anchor);
        }
    }

    @OnClick(R.id.viewBg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewBg:
                this.dismiss();
                break;
            default:
                break;
        }
    }

}
