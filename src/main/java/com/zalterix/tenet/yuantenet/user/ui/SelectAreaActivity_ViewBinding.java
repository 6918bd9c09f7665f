/*
 * Connects SelectAreaActivity's view fields and back button to the layout. The constructor looks
 * up each id under a root view and assigns it to the activity's package-visible fields, and unbind
 * undoes both the fields and the listener. Binding must happen after setContentView, because the
 * one-argument constructor searches the window's decor view.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class SelectAreaActivity_ViewBinding implements Unbinder {
    private SelectAreaActivity target;
    private View llBackView;

    public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
        // Uses the whole window as the search root, so every bound id must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing, naming the field in the message. The
        // AsType variants also check the view's class.
        target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.llArea = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea'");
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
        target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
        // ll_back has no field of its own. The view is kept in llBackView only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // The debouncing listener ignores a second click that arrives before the first has
        // finished dispatching. This prevents a double finish from one quick double-tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectAreaActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing. Clearing target first
        // marks this binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.tvCurrentCity = null;
        target.searchEt = null;
        target.llArea = null;
        target.rvHot = null;
        target.lvProvince = null;
        target.lvCity = null;
        target.lvSearch = null;

        // Removes the listener so the view no longer holds a reference to the activity through the
        // click callback.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
