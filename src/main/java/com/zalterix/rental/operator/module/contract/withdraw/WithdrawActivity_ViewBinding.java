/*
 * Binds WithdrawActivity's title, reason field and submit button, and routes submit clicks to
 * onViewClicked until unbind.
 */
package com.zalterix.rental.operator.module.contract.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WithdrawActivity_ViewBinding implements Unbinder {

    private WithdrawActivity target;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View submitView;


    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {

        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        // The button is looked up once as a plain View, so the same instance serves both the field
        // and the click listener.
        View view= Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        this.submitView=view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still pending, so a quick double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {

        WithdrawActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target=null;

        target.mTitle=null;
        target.mEtRemark=null;
        target.mTvSubmit=null;

        // Removing the listener stops later taps from calling the released activity.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
