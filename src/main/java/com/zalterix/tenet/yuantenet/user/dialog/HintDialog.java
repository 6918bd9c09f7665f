/*
 * Confirmation dialog with optional title, message text and cancel and confirm buttons, reporting
 * the choice through HintDialogListener. Title, button texts and onlyConfirm are read once in
 * onCreate, which runs when the dialog is first shown, so their setters must be called before
 * that; the listener is read at click time.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;

/**
 * 提示对话框：标题 + 内容 + 取消/确定（可只显示确定）
 */
public class HintDialog extends Dialog {

    private Context context;

    private String content;

    private String title;

    private String sure;

    private String cancel;

    /**
     * Defaults to false, so both buttons and the divider between them show unless this is set.
     */
    private boolean onlyConfirm = false;

    private HintDialogListener listener;

    public HintDialog(Context context, String content, String title) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.title = title;
    }

    public interface HintDialogListener {
        void sure();

        void cancel();
    }

    public void setListener(HintDialogListener listener) {
        this.listener = listener;
    }

    /**
     * true 只显示一个确定按钮
     */
    public void setOnlyConfirm(boolean onlyConfirm) {
        this.onlyConfirm = onlyConfirm;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        setContentView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        View vLine = view.findViewById(R.id.v_line);

        tvTitle.setText(title);
        // An empty or null title hides the title row instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        // A null or empty button text keeps the label from the layout.
        if (!TextUtils.isEmpty(sure)) {
            tvSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvCancel.setVisibility(onlyConfirm ? View.GONE : View.VISIBLE);
        // The divider hides together with the cancel button so a lone confirm button has no stray
        // line.
        vLine.setVisibility(onlyConfirm ? View.GONE : View.VISIBLE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the callback runs with this dialog already
                // closed and may open another one.
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.sure();
                }
            }
        });

        Window window = this.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
