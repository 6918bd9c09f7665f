/*
 * Loading dialog built through its Builder: the builder collects a message and two cancel flags,
 * then create inflates a fresh view and returns a new dialog on each call.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;

/**
 * 加载中对话框，用 LoadingDialog.Builder 创建
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;

        private String message;

        /**
         * Both flags default to false, so a dialog built without setting them cannot be dismissed
         * by back press or outside touch.
         */
        private boolean isCancelable = false;

        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 提示文字
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 能否按返回键取消
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * 能否点击外部取消
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView tvMessage = (TextView) view.findViewById(R.id.tv_loading_message);
            // With no message the text view is hidden, leaving only the layout's other content.
            if (TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setText(message);
            }
            // Each call makes a new dialog, so a caller that wants to dismiss it later must keep
            // the returned instance.
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.dialog);
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingDialog;
        }
    }
}
