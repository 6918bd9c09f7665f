/*
 * Shows whether the contract for orderId can be handed to the platform for a lawsuit, along with
 * the service fee, and lists the user's lawyers. onCreate starts two independent requests.
 * couldLawsuitEntrust fills amount and shows the confirm button on success; getLawyers fills the
 * list. Confirming opens a dialog whose sure() calls lawsuitEntrust. Only if that succeeds does
 * submitOrderInfo create the fee order, using the amount from the earlier check. A confirm-only
 * dialog then closes the screen.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.LawyerListAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.LawyerAdviserBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 诉讼委托：查询该合同能否委托诉讼及服务费，可查看我的律师，确认后提交委托并生成服务费订单（待支付）
 * EXTRA_STRING = orderId
 */
public class LawsuitsActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_lawyer)
    ListView lvLawyer;

    /**
     * Read from the EXTRA_STRING intent extra and passed unchanged to every request.
     */
    private String orderId;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * The fee text taken from the couldLawsuitEntrust reply. It is shown on screen, sent with the
     * fee order, and repeated in the final message.
     */
    private String amount;
    /**
     * Backing list shared with lawyerListAdapter. It is changed in place and then the adapter is
     * notified.
     */
    private List<LawyerAdviserBean.LawyersBean> lawyerList = new ArrayList<>();
    private LawyerListAdapter lawyerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawsuits);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar);
        tvTitle.setText(R.string.lawsuit_entrust);
        orderId = getIntent().getStringExtra("EXTRA_STRING");
        lawyerListAdapter = new LawyerListAdapter(baseEvent, lawyerList);
        lvLawyer.setAdapter(lawyerListAdapter);
        // The two requests run side by side, and their replies may arrive in either order; each
        // reply updates only its own views.
        couldLawsuitEntrust();
        getLawyers();
    }

    @OnClick({R.id.ll_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sure:
                // The dialog is the only path to lawsuitEntrust: sure() sends the request, and
                // cancel() leaves the screen unchanged.
                HintDialog dialog = new HintDialog(LawsuitsActivity.this, "确认委托平台对本合同发起诉讼？", getString(R.string.warm_prompt));
                dialog.setListener(new HintDialog.HintDialogListener() {
                    @Override
                    public void sure() {
                        lawsuitEntrust();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 我的律师，点击进入律师详情
     */
    private void getLawyers() {
        // Fetched once with fixed arguments when the screen opens; nothing here asks for more
        // entries.
        APIManagerUtils.getInstance().getLawyers("1", "10", new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On failure the list keeps its previous contents and no message is shown.
                if (msg.what == 0) {
                    LawyerAdviserBean bean = new Gson().fromJson((String) msg.obj, LawyerAdviserBean.class);
                    // Clearing first makes each reply replace the list rather than add to it. If
                    // getLawyers() returns null, the list stays empty.
                    lawyerList.clear();
                    if (bean.getLawyers() != null) {
                        lawyerList.addAll(bean.getLawyers());
                    }
                    lawyerListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 能否委托诉讼，不能时显示原因
     */
    private void couldLawsuitEntrust() {
        APIManagerUtils.getInstance().couldLawsuitEntrust(orderId, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        // optString returns an empty string when the amount key is missing,
                        // instead of throwing.
                        amount = new JSONObject((String) msg.obj).optString("amount");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tvAmount.setText("诉讼服务费：¥" + amount);
                    // The confirm button appears only after a successful check. On failure it is
                    // hidden and the server's reason is shown in tvTips.
                    tvSure.setVisibility(View.VISIBLE);
                } else {
                    tvSure.setVisibility(View.GONE);
                    tvTips.setText((String) msg.obj);
                }
            }
        });
    }

    private void lawsuitEntrust() {
        APIManagerUtils.getInstance().lawsuitEntrust(orderId, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // Hiding the button after the entrust succeeds stops the user from entrusting
                    // the same order twice from this screen.
                    tvSure.setVisibility(View.GONE);
                    // The fee order is created only after the entrust succeeds, and it sends the
                    // amount stored by couldLawsuitEntrust.
                    submitOrderInfo();
                } else {
                    SnackbarUtil.showShorCenter(tvTips, (String) msg.obj);
                }
            }
        });
    }

    /**
     * 诉讼服务费订单：订单生成后待支付（支付未接入）
     */
    private void submitOrderInfo() {
        APIManagerUtils.getInstance().submitOrderInfo(orderId, amount, getString(R.string.lawsuit_entrust), new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    HintDialog dialog = new HintDialog(LawsuitsActivity.this, "您的诉讼委托已提交平台，诉讼服务费¥" + amount + "待支付，支付后平台将立刻安排律师办理，并将办理结果推送您。", getString(R.string.lawsuit_entrust));
                    // With only a confirm action, both sure() and cancel() call finish, so any way
                    // of closing the dialog also closes the screen.
                    dialog.setOnlyConfirm(true);
                    dialog.setListener(new HintDialog.HintDialogListener() {
                        @Override
                        public void sure() {
                            finish();
                        }

                        @Override
                        public void cancel() {
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    // If the order request fails, the entrust has already gone through and the
                    // button stays hidden; only the error text is shown.
                    SnackbarUtil.showShorCenter(tvTips, (String) msg.obj);
                }
            }
        });
    }
}
