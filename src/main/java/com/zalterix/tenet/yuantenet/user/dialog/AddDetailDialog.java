/*
 * Dialog that asks for an amount, checks only that the trimmed text is non-empty, and hands it to
 * AddDetailDialogListener.sure while staying open; cancel just dismisses. The view is built in
 * onCreate, and the listener is read at click time, so it can be set any time before confirm is
 * tapped.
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
import android.widget.EditText;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

/**
 * 月结合同添加应收款金额；确定后不自动关闭，由调用方在提交成功后关闭
 */
public class AddDetailDialog extends Dialog {

    private Context context;

    private AddDetailDialogListener listener;

    public AddDetailDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public interface AddDetailDialogListener {
        void sure(String amount);
    }

    public void setListener(AddDetailDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_detail, null);
        setContentView(view);

        final EditText etAmount = (EditText) view.findViewById(R.id.et_amount);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty; no number check happens
                // here.
                String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    SnackbarUtil.showShorCenter(etAmount, "请输入金额");
                    return;
                }
                // No dismiss here: the caller closes the dialog, and without a listener the tap
                // does nothing after validation.
                if (listener != null) {
                    listener.sure(amount);
                }
            }
        });

        Window window = this.getWindow();
        // Applied after setContentView to stretch the dialog to full width, since the view was
        // inflated without a parent and its own layout params are not used.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
