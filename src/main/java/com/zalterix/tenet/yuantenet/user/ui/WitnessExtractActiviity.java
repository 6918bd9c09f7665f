package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

    private String orderId;
    private ExtractEvidenceBean extractEvidenceBean;
    private TextView tvAmount;
    private TextView tvTips;
    private SendDialog sendDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witness_extract);
        ScreenUtil.setStatusView(this, findViewById(R.id.action_bar));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.witness_extract);
        orderId = getIntent().getStringExtra("EXTRA_STRING");
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extractEvidenceBean != null && !TextUtils.isEmpty(extractEvidenceBean.skipUrl)) {
                    baseEvent.goActivty(WebviewActivity.class, extractEvidenceBean.skipUrl);
                }
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendDialog();
            }
        });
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
        sendDialog = new SendDialog(this, extractEvidenceBean == null ? "" : extractEvidenceBean.amount, "");
        sendDialog.setListener(new SendDialog.SendDialogListener() {
            @Override
            public void sure(final String mail) {
                APIManagerUtils.getInstance().extractEvidence(orderId, mail, new BaseHandler.MyHandler(WitnessExtractActiviity.this) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            sendDialog.dismiss();
                            HintDialog hintDialog = new HintDialog(WitnessExtractActiviity.this, "证据已发送至" + mail + "，请注意查收。", getString(R.string.warm_prompt));
                            hintDialog.setOnlyConfirm(true);
                            hintDialog.show();
                            getCount();
                        } else {
                            SnackbarUtil.showShorCenter(sendDialog.et_mail, (String) msg.obj);
                        }
                    }
                });
            }
        });
        sendDialog.show();
    }
}
