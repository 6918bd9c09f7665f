/*
 * Binds five views from the contacts fragment's inflated layout into the fragment's fields by
 * resource id, and clears them again on unbind. Each lookup is required, so a missing id or a view
 * of another class fails while the binding is being built. unbind works once: a second call
 * throws.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.widget.SideBar;

public class FragmentPersonageContacts_ViewBinding implements Unbinder {
  private FragmentPersonageContacts target;

  /**
   * Each lookup searches under source by id and casts to the given class; the quoted field name
   * only labels the error when that view is absent.
   */
  public FragmentPersonageContacts_ViewBinding(FragmentPersonageContacts target, View source) {
    this.target = target;

    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.main_tv_dialog, "field 'tv_dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.main_sideBar, "field 'sideBar'", SideBar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEditText'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.main_rv, "field 'rv'", RecyclerView.class);
    target.lvNoneMessage = Utils.findRequiredViewAsType(source, R.id.lv_none_message, "field 'lvNoneMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field nulled first, so a repeated unbind hits the guard
    // and throws rather than clearing fields twice.
    FragmentPersonageContacts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog = null;
    target.sideBar = null;
    target.searchEditText = null;
    target.rv = null;
    target.lvNoneMessage = null;
  }
}
