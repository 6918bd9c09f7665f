/*
 * Looks up the guide pager by id in a source view, which defaults to the window decor view, and
 * stores it in the activity. unbind clears that field and must be called only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
    private GuidePageActivity target;

    public GuidePageActivity_ViewBinding(GuidePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
        this.target = target;
        target.guidePageViewpager = Utils.findRequiredViewAsType(source, R.id.guide_page_viewpager, "field 'guidePageViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuidePageActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.guidePageViewpager = null;
    }
}
