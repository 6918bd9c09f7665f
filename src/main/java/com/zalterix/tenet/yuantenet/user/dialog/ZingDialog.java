/*
 * Builds a full-width card for a UserBean showing the nickname, the avatar in two image views, and
 * a bitmap from ZingUtil.createQRImage. The bitmap's input is Constants.APP_SCHEME followed by
 * EncryptionUtil.setEncryption applied to a JSON object with type and userId. A tap on the root
 * view dismisses the dialog. A JSONException from building the object is caught in onCreate and
 * printed, so the steps after it are skipped.
 */
package com.zalterix.tenet.yuantenet.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.UserBean;
import com.zalterix.tenet.yuantenet.user.util.EncryptionUtil;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.util.ZingUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片二维码对话框
 */
public class ZingDialog extends Dialog {

    private Context context = null;
    private UserBean userBean;
    public ZingDialog(Context context, UserBean userBean) {
        super(context, R.style.dialog);
        this.context = context;
        this.userBean = userBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If this throws, the content view set earlier stays on screen, but the images and
            // window size are left unset.
            init();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void init() throws JSONException {
        this.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zing, null);

        // Set first, so the layout appears even if the JSON step below fails.
        setContentView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 dismiss();
            }
        });
        // putOpt skips a null value, so a null userId yields only the type key.
        JSONObject param = new JSONObject();
        param.putOpt("type","user_info");
        param.putOpt("userId",userBean.userId);
        ((TextView) view.findViewById(R.id.tv_name)).setText(userBean.nickname);
        // Both avatar views load the same URL, with the same default drawable passed for each.
        GlideUtil.loadOriginalImage(context, userBean.userHead, (ImageView) view.findViewById(R.id.my_zing_icon),  R.mipmap.icon_head_default);
        GlideUtil.loadOriginalImage(context, userBean.userHead, (ImageView) view.findViewById(R.id.my_zing_zing_icon),  R.mipmap.icon_head_default);
        ((ImageView) view.findViewById(R.id.my_zing_zing)).setImageBitmap(ZingUtil.createQRImage(Constants.APP_SCHEME + EncryptionUtil.setEncryption(param.toString()), 500, 500));

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog);
        // Same sizing as the email dialog: full width, and screen height minus the status bar
        // height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusHeight(context));
    }
}
