/*
 * Fills the activity's @BindView fields by finding each id under a root view, and sets them back
 * to null on unbind.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yxtlibrary.widget.jsbridge.BridgeWebView;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Uses the window's decor view as the root, so it has to run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and the quoted field name goes into that
    // error; the AsType variant also casts to the given class.
    target.webviewActionBar = Utils.findRequiredView(source, R.id.webview_action_bar, "field 'webviewActionBar'");
    target.webViewLl = Utils.findRequiredViewAsType(source, R.id.webView_ll, "field 'webViewLl'", LinearLayout.class);
    target.webviewWv = Utils.findRequiredViewAsType(source, R.id.webview_wv, "field 'webviewWv'", BridgeWebView.class);
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.webEmptyLl = Utils.findRequiredViewAsType(source, R.id.web_empty_ll, "field 'webEmptyLl'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.webViewRlTv = Utils.findRequiredViewAsType(source, R.id.webView_rl_tv, "field 'webViewRlTv'", LinearLayout.class);
    target.webViewRlPoints = Utils.findRequiredViewAsType(source, R.id.webView_rl_points, "field 'webViewRlPoints'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.rightMore = Utils.findRequiredViewAsType(source, R.id.right_more, "field 'rightMore'", ImageView.class);
    target.viewToolbar = Utils.findRequiredView(source, R.id.view_toobar, "field 'viewToolbar'");
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webviewActionBar = null;
    target.webViewLl = null;
    target.webviewWv = null;
    target.llWebview = null;
    target.tvReload = null;
    target.webEmptyLl = null;
    target.tv_title = null;
    target.tvRight = null;
    target.webViewRlTv = null;
    target.webViewRlPoints = null;
    target.llRoot = null;
    target.ivLeftBack = null;
    target.rightMore = null;
    target.viewToolbar = null;
  }
}
