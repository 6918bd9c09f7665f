/*
 * Bottom sheet asking where a picture should come from and reporting the choice through a listener
 * set with setListener. Taking a picture and choosing from the album each dismiss the dialog and
 * then notify. The cancel button and other cancellations go through the cancel listener, which
 * turns them into a listener.cancel call. Without a listener every choice just closes the dialog.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalterix.tenet.yuantenet.user.R;

/**
 * 选择图片来源：拍照 / 手机相册 / 取消
 */
public class PicSelectorDialog extends Dialog {

    private Context context;

    private PicSelectorDialogListener listener;

    public PicSelectorDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public interface PicSelectorDialogListener {
        void takePicture();

        void phoneAlbum();

        void cancel();
    }

    public void setListener(PicSelectorDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pic_selector, null);
        setContentView(view);

        view.findViewById(R.id.tv_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, unlike cancel, does not trigger the cancel listener, so only
                // takePicture is reported.
                dismiss();
                if (listener != null) {
                    listener.takePicture();
                }
            }
        });
        view.findViewById(R.id.tv_phone_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.phoneAlbum();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than dismiss so the cancel listener below fires and reports
                // listener.cancel.
                cancel();
            }
        });
        // 取消按钮、返回键、点击外部都算取消
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        // Anchors the sheet to the bottom at full width, using the bottomdialog animation style.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomdialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
