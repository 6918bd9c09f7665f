/*
 * Binds FragmentThree's action bar, tab strip and pager, and routes clicks on ll_right to
 * target.onViewClicked through a debouncing listener. The clicked view is kept in this binding,
 * not in the fragment, so unbind can detach the listener afterwards.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.tablayout.SlidingTabLayout;

public class FragmentThree_ViewBinding implements Unbinder {
  private FragmentThree target;

  private View llRightView;

  public FragmentThree_ViewBinding(FragmentThree target, View source) {
    this.target = target;

    // The action bar is looked up without a type cast, unlike the tab strip and pager.
    target.fragmentActionbar = Utils.findRequiredView(source, R.id.fragment_action_bar, "field 'fragmentActionbar'");
    target.contactsStl = Utils.findRequiredViewAsType(source, R.id.contacts_stl, "field 'contactsStl'", SlidingTabLayout.class);
    target.contactsViewpager = Utils.findRequiredViewAsType(source, R.id.contacts_viewpager, "field 'contactsViewpager'", ViewPager.class);
    llRightView = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // clicking is re-enabled.
    llRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentActionbar = null;
    target.contactsStl = null;
    target.contactsViewpager = null;

    // The anonymous listener holds the target it captured, so removing it lets the fragment be
    // released after unbind.
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
