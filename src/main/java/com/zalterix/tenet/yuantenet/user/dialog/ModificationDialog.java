/*
 * Shows an editable completed amount against a fixed total, both in units of ten thousand yuan,
 * and keeps a completion percentage in step as the user types. The constructor only stores the
 * values. The views are inflated and wired in onCreate through init, so they exist only once the
 * dialog is shown. The percent field starts as the caller's value and the text watcher overwrites
 * it. The confirm button hands the parsed amount and the latest percent to the listener registered
 * with setListener.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

/**
 * 修改已完成任务量（万元），显示完成百分比
 */
public class ModificationDialog extends Dialog {

    private Context context;

    private String title;

    /**
     * Starts as the caller's value and is replaced on each parseable edit while the total is
     * positive. This is the value passed to sure, so if the user never edits, or the total cannot
     * be parsed, the caller's original percent goes back unchanged.
     */
    private int percent;

    private String doneAmount;

    private String totalAmount;

    private ModificationDialogListener listener;

    public ModificationDialog(Context context, String title, int percent, String doneAmount, String totalAmount) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.percent = percent;
        this.doneAmount = doneAmount;
        this.totalAmount = totalAmount;
    }

    public interface ModificationDialogListener {
        /**
         * Called only after the entered amount parses and does not exceed a parseable total. The
         * dialog is already dismissed by then.
         */
        void sure(Double doneAmount, int percent);
    }

    public void setListener(ModificationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modification, null);
        setContentView(view);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        final EditText etDone = (EditText) view.findViewById(R.id.et_done);
        final TextView tvPercent = (TextView) view.findViewById(R.id.tv_percent);
        TextView tvTotal = (TextView) view.findViewById(R.id.tv_total);

        // Parsed once. It is null when totalAmount is empty or not a number, and then the total
        // label shows no figure and neither the percentage update nor the upper-bound check
        // applies.
        final Double total = parse(totalAmount);
        tvTotal.setText("任务总量：" + (total == null ? "" : totalAmount) + "万元");
        etDone.setText(doneAmount);
        // Moves the cursor after the prefilled text so typing appends to it.
        etDone.setSelection(etDone.getText().length());
        tvPercent.setText("完成进度：" + percent + "%");

        etDone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Double done = parse(s.toString());
                if (done != null && total != null && total > 0) {
                    // The cast truncates toward zero. For example, done 3.5 and total 12 gives 350
                    // / 12 = 29.16..., shown as 29%. A done larger than the total gives more than
                    // 100 here, and the confirm check rejects that amount later.
                    percent = (int) (done * 100 / total);
                    tvPercent.setText("完成进度：" + percent + "%");
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double done = parse(etDone.getText().toString());
                // Empty or non-numeric input blocks confirmation with a hint and keeps the dialog
                // open.
                if (done == null) {
                    SnackbarUtil.showShorCenter(etDone, "请输入已完成任务量");
                    return;
                }
                // Equality passes, so a done equal to the total confirms with 100%.
                if (total != null && done > total) {
                    SnackbarUtil.showShorCenter(etDone, "已完成任务量不能大于任务总量");
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.sure(done, percent);
                }
            }
        });

        Window window = this.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns null instead of throwing for null, empty or unparseable text. Surrounding whitespace
     * is trimmed first, so " 12.5 " gives 12.5.
     */
    private static Double parse(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        try {
            return Double.valueOf(amount.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
