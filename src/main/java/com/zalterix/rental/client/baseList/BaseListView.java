/*
 * View contract for list screens: setData delivers loaded items to the view.
 */
package com.zalterix.rental.client.baseList;

import com.torvato.rxextention.mvp.RxView;

import java.util.List;

public interface BaseListView<T> extends RxView {

    void setData(List<T> datas);

}
