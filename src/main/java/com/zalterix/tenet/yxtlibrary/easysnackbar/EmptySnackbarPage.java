/*
 * Hosts an indefinite bar with layout type 1 that shows a message and a confirm button;
 * SnackbarUtil.showForeverCenter starts it with the "message" and "onclick" extras. While the bar
 * is up it is stored in SnackbarUtil.easySnackBar. Confirming runs the wrapped listener, dismisses
 * and clears that field, then finishes the activity.
 */
package com.zalterix.tenet.yxtlibrary.easysnackbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yxtlibrary.OnclickObject;
import com.zalterix.tenet.yxtlibrary.R;

public class EmptySnackbarPage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence text = getIntent().getCharSequenceExtra("message");
        View view = getWindow().getDecorView();
        View contentView = EasySnackBar.convertToContentView(view, R.layout.layout_custom_dialog);
        // Requires the intent to carry extras holding an OnclickObject under "onclick"; without
        // extras, getExtras() returns null and this line throws.
        final OnclickObject object = getIntent().getExtras().getParcelable("onclick");
        ((TextView) contentView.findViewById(R.id.layout_custom_dialog_content)).setText(text);
        contentView.findViewById(R.id.layout_custom_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                object.listener.onClick(v);
                if (null != SnackbarUtil.easySnackBar)
                    SnackbarUtil.easySnackBar.dismiss();
                // Clearing the shared field lets SnackbarUtil show bars again, since its show
                // methods proceed only while it is null.
                SnackbarUtil.easySnackBar = null;
                finish();
            }
        });
        SnackbarUtil.easySnackBar = EasySnackBar.make(view, contentView, EasySnackBar.LENGTH_INDEFINITE, 1);
        SnackbarUtil.easySnackBar.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the back key-down from reaching the
        // Activity's default handling, so back is not used to leave this page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
