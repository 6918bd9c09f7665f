/*
 * Binds the views of LawyerDetailActivity's layout to the activity's fields and sends clicks on
 * eleven of those views to its single onViewClicked method. The constructor first looks up each
 * view under one root and stores it in the activity. Each clickable view is also kept in a private
 * field of this class. unbind later uses those private fields to clear the activity's view fields
 * and remove the listeners. The constructor must run before unbind, and unbind may run only once.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MyListView;
import com.zalterix.tenet.yuantenet.user.widget.MyScrollView;

/**
 * Owns two sets of references: the activity being bound, and the clickable views whose listeners
 * it must later remove.
 */
public class LawyerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared, and
   * unbind then throws.
   */
  private LawyerDetailActivity target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can detach it;
   * they are set only in the constructor.
   */
  private View view2131296710;

  private View view2131297208;

  private View view2131296682;

  private View view2131296687;

  private View view2131296896;

  private View view2131296903;

  private View view2131296709;

  private View view2131296686;

  private View view2131296705;

  private View view2131296908;

  private View view2131296697;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window; the
   * activity's layout must already be on the window, or the required lookups fail.
   */
  public LawyerDetailActivity_ViewBinding(LawyerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws, and the quoted
   * text names the field or method in that error; lookups run in order, so the first missing view
   * stops all later binding.
   */
  public LawyerDetailActivity_ViewBinding(final LawyerDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, optionally cast into an activity field,
    // kept in a private field for unbind, and then given its listener.
    View view;
    target.newActionBar = Utils.findRequiredView(source, R.id.new_action_bar, "field 'newActionBar'");
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.newTopBg = Utils.findRequiredViewAsType(source, R.id.new_top_bg, "field 'newTopBg'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.actionBar3 = Utils.findRequiredView(source, R.id.action_bar3, "field 'actionBar3'");
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.consultListview = Utils.findRequiredViewAsType(source, R.id.consult_listview, "field 'consultListview'", MyListView.class);
    // This view is both a field and a click target, so its description names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onViewClicked'");
    // castView checks the already found view against LinearLayout rather than searching the tree
    // again.
    target.llOnline = Utils.castView(view, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    view2131297208 = view;
    // Clicks go through the library's debouncing listener, which filters rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument, so
        // onViewClicked must tell the sources apart from the passed view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.operationYear = Utils.findRequiredViewAsType(source, R.id.operation_year, "field 'operationYear'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tv_province_city = Utils.findRequiredViewAsType(source, R.id.tv_province_city, "field 'tv_province_city'", TextView.class);
    target.number_of_answers = Utils.findRequiredViewAsType(source, R.id.number_of_answers, "field 'number_of_answers'", TextView.class);
    target.good_at_lawsuits = Utils.findRequiredViewAsType(source, R.id.good_at_lawsuits, "field 'good_at_lawsuits'", TextView.class);
    target.license_no = Utils.findRequiredViewAsType(source, R.id.license_no, "field 'license_no'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_lawyer_profile = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_profile, "field 'tv_lawyer_profile'", TextView.class);
    target.ll_no_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_no_evaluate, "field 'll_no_evaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView_ll_collection_iv = Utils.findRequiredViewAsType(source, R.id.webView_ll_collection_iv, "field 'webView_ll_collection_iv'", ImageView.class);
    // From here on the views are click targets only: the activity gets no field for them, and only
    // this class keeps a reference.
    view = Utils.findRequiredView(source, R.id.ll_online_consult, "method 'onViewClicked'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the container gets a listener; its image child, bound above as
    // webView_ll_collection_iv, has none of its own from this class.
    view = Utils.findRequiredView(source, R.id.webView_ll_collection, "method 'onViewClicked'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "method 'onViewClicked'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lawyer_resume, "method 'onViewClicked'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control is routed through the shared handler too, so any back behaviour has to live
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue_order, "method 'onViewClicked'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the object counts as unbound before any field is touched.
    this.target = null;

    // Nulling the activity's view fields lets it drop its references to the layout; a later use of
    // one of these fields from the activity sees null.
    target.newActionBar = null;
    target.actionBar = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.ivLeftBack = null;
    target.newTopBg = null;
    target.llTop = null;
    target.actionBar3 = null;
    target.listview = null;
    target.consultListview = null;
    target.llOnline = null;
    target.llCall = null;
    target.tvRealname = null;
    target.operationYear = null;
    target.tvStar = null;
    target.tv_province_city = null;
    target.number_of_answers = null;
    target.good_at_lawsuits = null;
    target.license_no = null;
    target.address_info = null;
    target.iv_head = null;
    target.tv_lawyer_profile = null;
    target.ll_no_evaluate = null;
    target.ll_more = null;
    target.webView_ll_collection_iv = null;

    // Each of the eleven stored views is non-null here, because the constructor either set all of
    // them or threw before this object existed; the listener is removed before the reference is
    // dropped, so the view no longer calls back into the activity.
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
  }
}
