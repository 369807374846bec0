/*
 * Adds to the shared list view what a car list needs beyond rows: filling the brand filter, and
 * receiving one share bean to share or save as an image.
 */
package com.zalterix.rental.operator.module.car;

import com.zalterix.rental.client.baseList.BaseListView;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;

import java.util.List;

public interface CarListView<T> extends BaseListView<T> {

    void showBrandFilter(List<BrandModelBean> brandList);

    void shareToWechat(MiniProgramShareBean miniProgramShareBean);

    void saveShareImage(MiniProgramShareBean miniProgramShareBean);
}
