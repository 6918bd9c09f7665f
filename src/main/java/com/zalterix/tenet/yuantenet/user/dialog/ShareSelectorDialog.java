/*
 * Shows a bottom dialog offering two share targets. Clicking either target first dismisses the
 * dialog and then calls the matching listener method. A tap anywhere else on the root view only
 * dismisses. onStart hides the system bars each time the dialog starts.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalterix.tenet.yuantenet.user.R;

public class ShareSelectorDialog extends Dialog {

    private Context context = null;

    private ShareSelectorDialogListener listener;

    public ShareSelectorDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * Lets a caller replace the default dialog style; the window animation is still set to
     * bottomdialog in init.
     */
    public ShareSelectorDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public interface ShareSelectorDialogListener {
        void wechat();

        void wechatCircle();
    }

    public void setListener(ShareSelectorDialogListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_selector, null);
        // Params are set before setContentView, so the root fills the width and its height wraps
        // the content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View wechat = view.findViewById(R.id.share_wechat);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The listener is called without a null check, so setListener must come before any
                // click.
                listener.wechat();
            }
        });

        View wechatCircleLayout = view.findViewById(R.id.share_wechat_circle);
        wechatCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.wechatCircle();
            }
        });

        // Taps on the two share views are handled by their own listeners and do not reach this
        // root handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.bottomdialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // IMMERSIVE keeps the navigation bar hidden until the user swipes. Running this in onStart
        // reapplies the flags on every show.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
