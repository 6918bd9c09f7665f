/*
 * Binds lawyer list entries to rows showing avatar, name, specialties, years in practice, star and
 * answer count, and gates a tap on each row. Logged-out users go to login, logged-in users without
 * real-name verification get a HintDialog, and verified users open the lawyer detail screen. The
 * adapter itself is the dialog's listener, so confirming opens the certification page in a web
 * view and cancelling does nothing.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.LawyerBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.ui.LawyerDetailActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerAdapter extends SimpleAdapter<LawyerBean.LawyerListBean> implements HintDialog.HintDialogListener {

    private LayoutInflater mInflater = LayoutInflater.from(context);
    private BaseEvent baseEvent;

    public LawyerAdapter(BaseEvent baseEvent, List<LawyerBean.LawyerListBean> lawyerListBeans) {
        super(baseEvent.activity, R.layout.item_lawyer, lawyerListBeans);
        this.baseEvent = baseEvent;
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerBean.LawyerListBean item) {
        // A new click listener is attached on every bind, so a recycled row always acts on the
        // item currently bound to it.
        holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.IS_LOGIN) {
                    // The login record is kept as a JSON string in shared preferences; if it is
                    // not valid JSON the exception below is caught and the tap has no effect.
                    String json = (String) SharePreferenceUtil.get(baseEvent.activity, "LOGIN_INFO", "");
                    JSONObject loginObject = null;
                    try {
                        loginObject = new JSONObject(json);
                        String perfect_information = loginObject.optString("perfect_information");// 是否实名认证，1为已认证
                        // optString returns an empty string for a missing key, so an absent flag
                        // counts as unverified and shows the dialog.
                        if (!"1".equals(perfect_information)) {
                            HintDialog hintDialog = new HintDialog(baseEvent.activity, "您尚未完成实名认证，请完成实名后再操作", baseEvent.activity.getString(R.string.the_account_is_not_real_name));
                            hintDialog.setCancel(baseEvent.activity.getString(R.string.no_authentication));
                            hintDialog.setSure(baseEvent.activity.getString(R.string.certification_immediately));
                            // Passing the adapter as listener routes the dialog's buttons to sure
                            // and cancel below.
                            hintDialog.setListener(LawyerAdapter.this);
                            hintDialog.show();
                        } else {
                            baseEvent.goActivty(LawyerDetailActivity.class, item.getUser_id());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    baseEvent.goActivty(LoginActivity.class);
                }
            }
        });
        GlideUtil.loadImage(context, item.getUserHead(), holder.getImageView(R.id.head), R.mipmap.icon_image_loading);
        holder.getTextView(R.id.tv_real_name).setText(item.getReal_name());
        holder.getTextView(R.id.good_at_lawsuits).setText("擅长：" + item.getGood_at_lawsuits());
        holder.getTextView(R.id.operation_year).setText("执业" + item.getYears_of_practice());
        holder.getTextView(R.id.tv_star).setText(item.getStar());
        holder.getTextView(R.id.number_of_answers).setText("解答" + item.getNumber_of_answers() + "次");
    }

    @Override
    public void sure() {
        // Reached from the dialog's confirm button; it opens the certification URL constant in
        // WebviewActivity.
        baseEvent.goActivty(WebviewActivity.class, Constants.CERTIFICATION_URL);
    }

    @Override
    public void cancel() {

    }
}
