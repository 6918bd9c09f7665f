/*
 * Shows how many evidence extractions remain for an order and lets the user view the evidence or
 * send it by email. getCount loads the count, tips and view URL into extractEvidenceBean. The
 * tv_look click opens the URL and the tv_send click opens a SendDialog. A successful send closes
 * the dialog, confirms the address and calls getCount again, so the remaining count updates.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ExtractEvidenceBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.dialog.SendDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

/**
 * 证据提取：查看本合同的存证，并发送到邮箱
 * EXTRA_STRING = orderId
 */
public class WitnessExtractActiviity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Order id from the EXTRA_STRING extra. Both the count request and the send request use it.
     */
    private String orderId;
    /**
     * Null until the first successful getCount reply. Both the view and send actions check for
     * this.
     */
    private ExtractEvidenceBean extractEvidenceBean;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Holds the most recently opened dialog. The send callback uses it to dismiss the dialog and
     * to anchor its error snackbar.
     */
    private SendDialog sendDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witness_extract);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.witness_extract);
        orderId = getIntent().getStringExtra("EXTRA_STRING");
        getCount();
    }

    /**
     * 剩余提取次数及提示
     */
    private void getCount() {
        APIManagerUtils.getInstance().getExtractEvidenceCount(orderId, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        extractEvidenceBean = new Gson().fromJson((String) msg.obj, ExtractEvidenceBean.class);
                        // The amount is shown exactly as received.
                        tvAmount.setText("剩余次数：" + extractEvidenceBean.amount);
                        tvTips.setText(extractEvidenceBean.tips);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(tvTips, (String) msg.obj);
                }
            }
        });
    }

    private void showSendDialog() {
        // Passes an empty amount when the count has not loaded, so the dialog can still open
        // before getCount replies.
        sendDialog = new SendDialog(this, extractEvidenceBean == null ? "" : extractEvidenceBean.amount, "");
        sendDialog.setListener(new SendDialog.SendDialogListener() {
            @Override
            public void sure(final String mail) {
                // The mail address is captured as final so the success message can echo it after
                // the request returns.
                APIManagerUtils.getInstance().extractEvidence(orderId, mail, new BaseHandler.MyHandler(WitnessExtractActiviity.this) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            // The dialog closes only on success. On failure it stays open so the
                            // user can fix the address and retry.
                            sendDialog.dismiss();
                            HintDialog hintDialog = new HintDialog(WitnessExtractActiviity.this, "证据已发送至" + mail + "，请注意查收。", getString(R.string.warm_prompt));
                            hintDialog.setOnlyConfirm(true);
                            hintDialog.show();
                            // Reloads the count from the server after sending, instead of
                            // decrementing it locally.
                            getCount();
                        } else {
                            // Anchoring the snackbar on the dialog's mail field shows the error
                            // over the dialog, not behind it.
                            SnackbarUtil.showShorCenter(sendDialog.et_mail, (String) msg.obj);
                        }
                    }
                });
            }
        });
        sendDialog.show();
    }

    @OnClick({R.id.ll_back, R.id.tv_look, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_look:
                // Does nothing until getCount has loaded a non-empty URL.
                if (extractEvidenceBean != null && !TextUtils.isEmpty(extractEvidenceBean.skipUrl)) {
                    baseEvent.goActivty(WebviewActivity.class, extractEvidenceBean.skipUrl);
                }
                break;
            case R.id.tv_send:
                showSendDialog();
                break;
        }
    }
}
