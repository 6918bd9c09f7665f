/*
 * Connects a FragmentNewFour instance to its inflated layout. The constructor looks up sixteen
 * views by id and writes them into the fragment's fields. It then wires five views so that their
 * clicks all call the fragment's single onViewClicked. unbind reverses this by clearing those
 * fields and click listeners, and it can succeed only once per binding.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.MyListView;

public class FragmentNewFour_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call is detected through this.
     */
    private FragmentNewFour target;

    /**
     * These five views are kept only so unbind can remove the listeners set on them.
     */
    private View searchEtView;
    private View clickLocationView;
    private View viewBackgroundView;
    private View llRegionView;
    private View llSortView;

    public FragmentNewFour_ViewBinding(final FragmentNewFour target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: if the id is missing from the layout or the view has another
        // type, Utils throws with the text given here naming the field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.fragmentTopCity = Utils.findRequiredViewAsType(source, R.id.fragment_top_city, "field 'fragmentTopCity'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Bound as a plain View, so no type check is made.
        target.fragmentFourActionBar = Utils.findRequiredView(source, R.id.fragment_four_action_bar, "field 'fragmentFourActionBar'");
        target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
        target.ll_bottom_tip = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'll_bottom_tip'", LinearLayout.class);
        target.regionTopIcon = Utils.findRequiredViewAsType(source, R.id.region_top_icon, "field 'regionTopIcon'", ImageView.class);
        target.sortTopIcon = Utils.findRequiredViewAsType(source, R.id.socrt_top_icon, "field 'sortTopIcon'", ImageView.class);
        target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
        target.sortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTv'", TextView.class);
        target.regionLayout = Utils.findRequiredViewAsType(source, R.id.region_layout, "field 'regionLayout'", LinearLayout.class);
        target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'", MyListView.class);
        target.lvSort = Utils.findRequiredViewAsType(source, R.id.lv_sort, "field 'lvSort'", MyListView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
        // Here the text names the method instead of a field, for the error raised when the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.search_et, "method 'onViewClicked'");
        searchEtView = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // delivered, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners forward the tapped view to the same onViewClicked.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clickLocation, "method 'onViewClicked'");
        clickLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_background, "method 'onViewClicked'");
        viewBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_region, "method 'onViewClicked'");
        llRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
        llSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentNewFour target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released even if a later step throws.
        this.target = null;

        // Dropping the fragment's references lets the views be collected once the view hierarchy
        // is gone.
        target.rv = null;
        target.rv2 = null;
        target.fragmentTopCity = null;
        target.refreshLayout = null;
        target.fragmentFourActionBar = null;
        target.lvNoneMessage = null;
        target.ll_bottom_tip = null;
        target.regionTopIcon = null;
        target.sortTopIcon = null;
        target.regionTv = null;
        target.sortTv = null;
        target.regionLayout = null;
        target.lvRegion = null;
        target.lvSort = null;
        target.topLayout = null;
        target.sortLayout = null;

        // Each listener is removed before its field is set to null, because the field is the only
        // way to reach that view here.
        searchEtView.setOnClickListener(null);
        searchEtView = null;
        clickLocationView.setOnClickListener(null);
        clickLocationView = null;
        viewBackgroundView.setOnClickListener(null);
        viewBackgroundView = null;
        llRegionView.setOnClickListener(null);
        llRegionView = null;
        llSortView.setOnClickListener(null);
        llSortView = null;
    }
}
