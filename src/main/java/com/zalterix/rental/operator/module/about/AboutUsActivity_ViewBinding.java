/*
 * Looks up the about screen's title bar and three text views in the given root view and assigns
 * them to the activity's fields, so the constructor must run before initUI touches them.
 * findRequiredViewAsType throws an exception naming the field when an id is missing or has another
 * view type, so the layout must contain all four ids.
 */
package com.zalterix.rental.operator.module.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the four about-page views by id; unbind() releases them.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind() can reach the activity; it is null after unbinding.
     */
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
        target.mTvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mTvCopyright'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // unbind() works once per binding; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree.
        target.mTitle = null;
        target.mTvVersion = null;
        target.mTvBrief = null;
        target.mTvCopyright = null;
    }
}
