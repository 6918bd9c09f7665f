/*
 * Binds FragmentMyTemplate's list and empty-state view to its fields and clears them on unbind,
 * which may run only once.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class FragmentMyTemplate_ViewBinding implements Unbinder {
    private FragmentMyTemplate target;

    public FragmentMyTemplate_ViewBinding(FragmentMyTemplate target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Bound as a plain View with no type check, matching the field's declared type.
        target.lvNoneMessage = Utils.findRequiredView(source, R.id.lv_none_message, "field 'lvNoneMessage'");
    }

    @Override
    public void unbind() {
        FragmentMyTemplate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.lvNoneMessage = null;
    }
}
