package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

/**
 * 提示框对话框
 */
public class PromptBoxDialog extends Dialog {

    private Context context = null;

    private String content;

    private String sure;

    private String cancel;

    private PromptBoxDialogListener listener;

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public PromptBoxDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
    }

    public PromptBoxDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.content = "";
    }

    public void setListener(PromptBoxDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_box, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final TextView tvContent = (TextView) view.findViewById(R.id.content);

        tvContent.setText(Html.fromHtml(content));

        final TextView cancel = (TextView) view.findViewById(R.id.cancel);

        final TextView sure = (TextView) view.findViewById(R.id.sure);

        if (!TextUtils.isEmpty(this.sure)){
            sure.setText(this.sure);
        }

        if (!TextUtils.isEmpty(this.cancel)){
            cancel.setText(this.cancel);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.cancel();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.sure();
            }
        });

        setContentView(view);

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusHeight(context));
    }

    public interface PromptBoxDialogListener {
        void cancel();

        void sure();
    }
}
