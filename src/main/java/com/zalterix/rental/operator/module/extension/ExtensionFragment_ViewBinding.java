/*
 * Links ExtensionFragment's fields to the views found under a given root view and routes five
 * clickable views to its onViewClicked. Each required view is looked up by id and cast to its
 * field's type. The clickable views are also kept so their listeners can be removed later. unbind
 * nulls the fragment's bound fields and detaches those listeners; it may run once, and a repeat
 * call throws IllegalStateException.
 */
package com.zalterix.rental.operator.module.extension;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ExtensionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind. A null value here means the bindings have
   * already been cleared.
   */
  private ExtensionFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach this view to remove its
   * listener after the fields are nulled.
   */
  private View viewLlPost;

  private View viewLlBarcode;

  private View viewLlLink;

  private View viewTvExtendsUser;

  private View viewTvExtendsOrder;

  public ExtensionFragment_ViewBinding(final ExtensionFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout or the view is not the requested type. The quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    // The view is looked up untyped first, then cast for the field. The untyped reference is
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_post, "field 'mLlPost' and method 'onViewClicked'");
    target.mLlPost = Utils.castView(view, R.id.ll_post, "field 'mLlPost'", LinearLayout.class);
    viewLlPost = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded as it is, so onViewClicked picks the action by the view's
        // id.
        target.onViewClicked(v);
      }
    });
    target.mTvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'mTvBarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_barcode, "field 'mLlBarcode' and method 'onViewClicked'");
    target.mLlBarcode = Utils.castView(view, R.id.ll_barcode, "field 'mLlBarcode'", LinearLayout.class);
    viewLlBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_link, "field 'mLlLink' and method 'onViewClicked'");
    target.mLlLink = Utils.castView(view, R.id.ll_link, "field 'mLlLink'", LinearLayout.class);
    viewLlLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLlExtends gets no click listener, so there is nothing to keep for unbind.
    target.mLlExtends = Utils.findRequiredViewAsType(source, R.id.ll_extends, "field 'mLlExtends'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_extends_user, "field 'mTvExtendsUser' and method 'onViewClicked'");
    target.mTvExtendsUser = Utils.castView(view, R.id.tv_extends_user, "field 'mTvExtendsUser'", TextView.class);
    viewTvExtendsUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extends_order, "field 'mTvExtendsOrder' and method 'onViewClicked'");
    target.mTvExtendsOrder = Utils.castView(view, R.id.tv_extends_order, "field 'mTvExtendsOrder'", TextView.class);
    viewTvExtendsOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExtensionFragment target = this.target;
    // Target is nulled before anything else, so a second unbind reaches this check and throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references to the bound views.
    target.mTitle = null;
    target.mTvStoreName = null;
    target.mTvUsername = null;
    target.mTvPost = null;
    target.mLlPost = null;
    target.mTvBarcode = null;
    target.mLlBarcode = null;
    target.mTvLink = null;
    target.mLlLink = null;
    target.mLlExtends = null;
    target.mTvExtendsUser = null;
    target.mTvExtendsOrder = null;

    // Each listener is removed so the view cannot call onViewClicked on the fragment after
    // unbinding.
    viewLlPost.setOnClickListener(null);
    viewLlPost = null;
    viewLlBarcode.setOnClickListener(null);
    viewLlBarcode = null;
    viewLlLink.setOnClickListener(null);
    viewLlLink = null;
    viewTvExtendsUser.setOnClickListener(null);
    viewTvExtendsUser = null;
    viewTvExtendsOrder.setOnClickListener(null);
    viewTvExtendsOrder = null;
  }
}
