/*
 * Binds and later releases the two text views of NoticeAdapter.ViewHolder, and unbind throws if it
 * is called a second time.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ViewHolder target;

  public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws, naming its quoted field, if the id is missing or the view is not a
    // TextView.
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on a repeated call.
    this.target = null;

    target.tvMemo = null;
    target.tvValue = null;
  }
}
