/*
 * Binds the action buttons of one row in the owed-payment list and runs the action each button
 * stands for. A button's bid picks its style in convert and, when redirect_type is "1", its click
 * action: a server call through APIManagerUtils, a two-step confirmation before approval, or a
 * jump to the lawsuit or evidence screens with the order id. Any other redirect_type opens the
 * button's URL in a web view. Server replies arrive on a BaseHandler.MyHandler, and a successful
 * approval removes the row from the list shared with the outer adapter.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ThePaymentOwedBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves one row. It keeps that row's order id plus the whole row list and outer
 * adapter, so it can drop its own row after approval.
 */
public class ThePaymentOwedButtonsAdapter extends SimpleAdapter<ThePaymentOwedBean.ResListBean.StatusListBean> {
    private String orderId;
    private BaseEvent baseEvent;
    /**
     * Index of this row in itemList at construction time; the constructor uses it once to capture
     * row.
     */
    private int rowPosition;
    private ThePaymentOwedBean.ResListBean row; // 行的数据：回复到达前其下标可能已变
    private ThePaymentOwedAdapter projectListAdapter;
    private List<ThePaymentOwedBean.ResListBean> itemList;
    /**
     * Last button bound by convert; every snackbar anchors here, so with several buttons it is
     * whichever was bound last.
     */
    private View view;
    /**
     * Shared by the approval flow: the second confirmation dialog replaces the first one in this
     * field.
     */
    HintDialog hintDialog;


    public ThePaymentOwedButtonsAdapter(BaseEvent baseEvent, List<ThePaymentOwedBean.ResListBean.StatusListBean> data, int rowPosition, ThePaymentOwedAdapter projectListAdapter, String orderId, List<ThePaymentOwedBean.ResListBean> itemList) {

        // Each status entry in data becomes one item_button view, inflated with the activity as
        // context.
        super(baseEvent.activity, R.layout.item_button, data);
        this.baseEvent = baseEvent;
        this.orderId = orderId;
        this.rowPosition = rowPosition;
        // Captured as an object, not an index, so the later removal still finds this row after
        // other rows have moved.
        this.row = itemList.get(rowPosition);
        this.projectListAdapter = projectListAdapter;
        this.itemList = itemList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThePaymentOwedBean.ResListBean.StatusListBean item) {

        TextView tv_button = helper.getTextView(R.id.tv_button);
        view = tv_button;

        tv_button.setText(item.getValue());
        // Four bids get the red background and state-list text color; every other bid, including
        // unknown ones, gets the gray background and fixed dark text.
        switch (item.getBid()) {
            case "TEMPORARY_APPLY_FOR_MONEY":
            case "TEMPORARY_APPLY_FOR_OVER":
            case "TEMPORARY_FINISH":
            case "TEMPORARY_APPROVE_OVER":
                tv_button.setBackground(context.getDrawable(R.drawable.button_red_style));
                tv_button.setTextColor(context.getColorStateList(R.drawable.btn_txt_pre_style));
                break;
            default:
                tv_button.setBackground(context.getDrawable(R.drawable.shape_gray_2));
                tv_button.setTextColor(Color.parseColor("#333333"));

                break;

        }

        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Comparing from the constant side means a null redirect_type goes to the web view
                // branch instead of throwing. A bid not listed in the switch below does nothing on
                // click.
                if ("1".equals(item.getRedirect_type())) {
                    switch (item.getBid()) {
                        //申请收款
                        case "TEMPORARY_APPLY_FOR_MONEY":
                            applyForMoney();
                            break;
                        //申请完结
                        case "TEMPORARY_APPLY_FOR_OVER":
                            applyForOver();
                            break;
                        //批准完成
                        case "TEMPORARY_APPROVE_OVER":
                            // Approval needs two confirmations: this notice has only a confirm
                            // button, and only the sure of the second dialog calls
                            // approveContraction; cancelling either stops the flow.
                            hintDialog = new HintDialog(context, "点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。",
                                    context.getString(R.string.risk_warning));
                            hintDialog.setOnlyConfirm(true);
                            hintDialog.setListener(new HintDialog.HintDialogListener() {
                                @Override
                                public void sure() {
                                    hintDialog = new HintDialog(context, "点击确定即同意并批准本次合同完结，否则请点击取消",
                                            context.getString(R.string.completion_of_approval));
                                    hintDialog.setListener(new HintDialog.HintDialogListener() {
                                        @Override
                                        public void sure() {
                                            approveContraction();
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                                    hintDialog.show();
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                            hintDialog.show();
                            break;
                        //提醒对方确认
                        case "REMIND_OPPOSITE_CONFIRM":
                            operateStatus();
                            break;
                        //发送律师函
                        case "TEMPORARY_SEND_LAWYER_LETTER":
                            sendLawyerLetter();
                            break;
                        //发起诉讼/诉讼进行中
                        case "TEMPORARY_DURING_LAWSUIT":
                        case "MONTHLY_DURING_LAWSUIT":
                        case "AGENCY_DURING_LAWSUIT":
                        case "OTHER_DURING_LAWSUIT":
                        case "TEMPORARY_START_LAWSUIT":
                        case "MONTHLY_START_LAWSUIT":
                        case "AGENCY_START_LAWSUIT":
                        case "OTHER_START_LAWSUIT":
                            // All eight lawsuit bids, start or in progress, open the same screen
                            // with just the order id.
                            baseEvent.goActivty(LawsuitsActivity.class, orderId);
                            break;
                        //提取证据
                        case "EXTRACT_EVIDENCE":
                            baseEvent.goActivty(WitnessExtractActiviity.class, orderId);
                            break;
                    }
                } else {
                    baseEvent.goActivty(WebviewActivity.class, item.getBUrl());
                }
            }
        });
    }

    //提醒对方确认
    private void operateStatus() {
        // A reply with what 0 shows the fixed success text; any other reply shows the server's
        // text from msg.obj.
        APIManagerUtils.getInstance().operateStatus(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    SnackbarUtil.showShorCenter(view, context.getString(R.string.remind_success));
                } else {
                    // Assumes a failure reply carries a String in obj; another type would throw
                    // ClassCastException here.
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    //发送律师函
    private void sendLawyerLetter() {
        APIManagerUtils.getInstance().sendLawyerLetter(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // This local dialog hides the field, so the approval flow's dialog is left
                    // untouched.
                    HintDialog hintDialog = new HintDialog(context, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。",
                            context.getString(R.string.initiating_letter_of_solicitor));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    //批准完成
    private void approveContraction() {
        APIManagerUtils.getInstance().approveContraction(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // Removing by reference picks the right row even if it shifted: if row sat at
                    // index 3 and an earlier row was removed while this request was pending, it is
                    // now at 2 and still found. If the row is already gone, remove returns false
                    // and the list stays as it was.
                    itemList.remove(row);
                    // The removal changes the outer adapter's data, so that adapter, not this one,
                    // must be told to redraw.
                    projectListAdapter.notifyDataSetChanged();
                    if (itemList.size() == 0) {
                        // When the last row goes, a blank ResListBean is posted on the default
                        // EventBus as a signal to subscribers of that type that the list is empty.
                        EventBus.getDefault().post(new ThePaymentOwedBean.ResListBean());
                    }
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    //申请完结
    private void applyForOver() {
        // Asks the server to finish the contract; success only shows a notice, and the row stays
        // in the list.
        APIManagerUtils.getInstance().applyForOver(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    HintDialog hintDialog = new HintDialog(context, "您的申请已同时发送给对方和禾木平台，平台将督促完结。",
                            context.getString(R.string.end_application));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    //申请收款
    private void applyForMoney() {
        // Sends a collection request for this order; success shows a notice, failure a snackbar
        // with the server's text.
        APIManagerUtils.getInstance().applyForMoney(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    HintDialog hintDialog = new HintDialog(context, "您的收款要求已同时发送给对方和禾木平台，平台将跟进并帮助催收。",
                            context.getString(R.string.to_apply_for_credit));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

}
