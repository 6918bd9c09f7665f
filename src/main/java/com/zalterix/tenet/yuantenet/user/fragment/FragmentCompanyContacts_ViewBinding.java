/*
 * Assigns a FragmentCompanyContacts's search field, list and empty-message layout from a source
 * view, and clears them on unbind. Each lookup fails if its id is absent or the view has the wrong
 * type. No click handlers are set, so unbind only nulls fields, and calling it a second time
 * throws.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class FragmentCompanyContacts_ViewBinding implements Unbinder {
  private FragmentCompanyContacts target;

  public FragmentCompanyContacts_ViewBinding(FragmentCompanyContacts target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEditText'", EditText.class);
    // The rv field is bound from the main_rv id rather than an rv id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.main_rv, "field 'rv'", RecyclerView.class);
    target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCompanyContacts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.rv = null;
    target.lvNoneMessage = null;
  }
}
