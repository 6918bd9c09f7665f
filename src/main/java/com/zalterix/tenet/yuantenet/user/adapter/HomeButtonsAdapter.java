/*
 * Renders the action buttons of one in-progress project row on the home list, styling each by its
 * bid code and deciding on tap whether to call a server action, open a screen or show a web page.
 * Each server call goes through APIManagerUtils with a BaseHandler.MyHandler whose message what of
 * 0 means success and whose obj otherwise carries the text shown in a snackbar. The adapter shares
 * itemList and projectListAdapter with the outer project list: finishing or approving a contract
 * removes this row from that list, refreshes the outer adapter and, when the list becomes empty,
 * posts an empty DoingProjectListBean on EventBus. Adding a monthly receivable instead posts the
 * orderId on EventBus.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.IndexBean;
import com.zalterix.tenet.yuantenet.user.dialog.AddDetailDialog;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.ResultActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves the buttons of a single project row; the row, its order id and the shared
 * list are fixed at construction.
 */
public class HomeButtonsAdapter extends SimpleAdapter<IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean.StatusListBean> {

    /**
     * Order id sent with every API call and passed to the detail screens opened from a button.
     */
    private String orderId;
    /**
     * Index of this row in itemList at construction time, used once to pick the row object.
     */
    private int rowPosition;
    /**
     * Removal by object rather than by this index keeps the right row going even if earlier rows
     * were removed while a request was pending.
     */
    private IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean row; // 行的数据：回复到达前其下标可能已变
    /**
     * Holds the button bound most recently in convert, so snackbars from any reply anchor to that
     * button.
     */
    private View view;
    private BaseEvent baseEvent;
    /**
     * Outer list adapter that must be notified after this row is removed from itemList.
     */
    private ProjectListAdapter projectListAdapter;
    /**
     * Kept in a field so the addMonthlyDetail reply can dismiss the dialog after success; on
     * failure it stays open.
     */
    AddDetailDialog addDetailDialog;
    /**
     * Same list instance the outer adapter displays, so removing from it changes what the outer
     * list shows.
     */
    private List<IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean> itemList;

    public HomeButtonsAdapter(BaseEvent baseEvent, List<IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean.StatusListBean> list, int rowPosition, ProjectListAdapter projectListAdapter, String orderId, List<IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean> itemList) {
        super(baseEvent.activity, R.layout.item_button, list);
        this.baseEvent = baseEvent;
        this.orderId = orderId;
        this.rowPosition = rowPosition;
        // Throws if rowPosition is outside itemList, so the caller must pass a valid current
        // index.
        this.row = itemList.get(rowPosition);
        this.projectListAdapter = projectListAdapter;
        this.itemList = itemList;
    }

    /**
     * Sets the label from getValue, picks a style from the bid, then attaches a click handler that
     * routes on redirect type and bid.
     */
    @Override
    protected void convert(BaseViewHolder holder, IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean.StatusListBean statusListBean) {
        TextView button = holder.getTextView(R.id.tv_button);
        view = button;
        button.setText(statusListBean.getValue());
        /**
         * 字段说明 REMIND_OPPOSITE_CONFIRM-督促对方确认操作 TEMPORARY_APPLY_FOR_MONEY-临时款项申请收款
         * TEMPORARY_APPLY_FOR_OVER-临时款项申请完结 EXTRACT_EVIDENCE-提取合同证据
         * TEMPORARY_APPROVE_OVER-临时款项审批完结 TEMPORARY_SEND_LAWYER_LETTER-临时款项申请寄律师函
         * TEMPORARY_FINISH-临时款项结束合同 TEMPORARY_DEAL_OVERDUE-临时款项处理超期
         * TEMPORARY_DURING_LAWSUIT-临时款项-诉讼中 TEMPORARY_START_LAWSUIT-临时款项立即维权
         * MONTHLY_CONFIRM-包月确认上月欠款 MONTHLY_ADD-包月添加应收款
         * MONTHLY_APPLY_FOR_MONEY-包月申请收款 MONTHLY_APPLY_FOR_OVER-包月申请完结
         * MONTHLY_SEND_LAWYER_LETTER-包月申请寄律师函 MONTHLY_APPROVE_OVER-包月审批完结
         * MONTHLY_FINISH-包月结束合同 MONTHLY_DEAL_OVERDUE-包月处理超期
         * MONTHLY_DURING_LAWSUIT-包月-诉讼中 MONTHLY_START_LAWSUIT-包月立即维权
         * AGENCY_APPLY_FOR_OVER-代理申请完结 AGENCY_APPROVE_OVER-代理审批完结 AGENCY_FINISH-代理完结合同
         * AGENCY_SEND_LAWYER_LETTER-代理申请寄律师函 AGENCY_DURING_LAWSUIT-代理诉讼中
         * AGENCY_START_LAWSUIT-代理立即维权 OTHER_APPLY_FOR_OVER-其他申请完结
         * OTHER_APPROVE_OVER-其他审批完结 OTHER_FINISH-其他完结合同 OTHER_SEND_LAWYER_LETTER-其他申请寄律师函
         * OTHER_DURING_LAWSUIT-其他诉讼中 OTHER_START_LAWSUIT-其他立即维权
         */
        switch (statusListBean.getBid()) {
            // Outlined red style: reminding the other party to confirm and the two monthly
            // confirm/add actions.
            case "REMIND_OPPOSITE_CONFIRM":
            case "MONTHLY_CONFIRM":
            case "MONTHLY_ADD":
                button.setBackground(context.getDrawable(R.drawable.shape_red_4));
                button.setTextColor(context.getColor(R.color.color_C4232A));
                break;
            // Filled red button with a state-list text colour; AGENCY_APPLY_FOR_OVER is styled
            // here, but the other AGENCY_ and OTHER_ codes fall to the grey default.
            case "TEMPORARY_APPLY_FOR_MONEY":
            case "TEMPORARY_APPLY_FOR_OVER":
            case "TEMPORARY_APPROVE_OVER":
            case "TEMPORARY_FINISH":
            case "TEMPORARY_DEAL_OVERDUE":
            case "MONTHLY_APPLY_FOR_MONEY":
            case "MONTHLY_APPLY_FOR_OVER":
            case "AGENCY_APPLY_FOR_OVER":
            case "MONTHLY_APPROVE_OVER":
            case "MONTHLY_FINISH":
            case "MONTHLY_DEAL_OVERDUE":
            case "MONTHLY_SHIPPING_BILL":
            case "TEMPORARY_SHIPPING_BILL":
                button.setBackground(context.getDrawable(R.drawable.button_red_style));
                button.setTextColor(context.getColorStateList(R.drawable.btn_txt_pre_style));
                break;
            case "TEMPORARY_DURING_LAWSUIT":
            case "TEMPORARY_START_LAWSUIT":
            case "MONTHLY_DURING_LAWSUIT":
            case "MONTHLY_START_LAWSUIT":
            case "EXTRACT_EVIDENCE":
            // Any bid not listed above, including unknown codes, gets the grey style with #333333
            // text.
            default:
                button.setBackground(context.getDrawable(R.drawable.shape_gray_2));
                button.setTextColor(Color.parseColor("#333333"));
                break;
        }
        // Only a redirect type of exactly "1" is handled natively; any other value, including
        // null, opens the bean's URL in a web view.
        button.setOnClickListener(view -> {
            if ("1".equals(statusListBean.getRedirect_type())) {
                // A bid with redirect type "1" that matches no case does nothing on tap.
                switch (statusListBean.getBid()) {
                    case "REMIND_OPPOSITE_CONFIRM"://督促对方确认
                        operateStatus();
                        break;
                    case "TEMPORARY_APPLY_FOR_MONEY"://申请收款
                    case "MONTHLY_APPLY_FOR_MONEY":
                        applyForMoney();
                        break;
                    case "TEMPORARY_APPLY_FOR_OVER"://申请完结
                    case "MONTHLY_APPLY_FOR_OVER":
                    case "AGENCY_APPLY_FOR_OVER":
                    case "OTHER_APPLY_FOR_OVER":
                        applyForOver();
                        break;
                    case "EXTRACT_EVIDENCE"://提取合同证据
                        // Opens the evidence extraction screen for this order without any server
                        // call.
                        baseEvent.goActivty(WitnessExtractActiviity.class, orderId);
                        break;
                    case "TEMPORARY_APPROVE_OVER"://审批完结
                    case "MONTHLY_APPROVE_OVER":
                    case "AGENCY_APPROVE_OVER":
                    case "OTHER_APPROVE_OVER":
                        // Approval needs two confirmations: this first dialog only offers confirm,
                        // and its sure opens a second dialog that can still be cancelled.
                        HintDialog hintDialog = new HintDialog(context, "\u70b9\u51fb\u5df2\u5b8c\u7ed3\u5373\u610f\u5473\u7740\u60a8\u540c\u610f\u5e76\u786e\u8ba4\u5bf9\u65b9\u5df2\u5b8c\u6210\u5408\u540c\u4e49\u52a1\uff08\u6bd4\u5982\uff1a\u5bf9\u65b9\u5df2\u6253\u6b3e\u6216\u8005\u8bc9\u8bbc\u5b8c\u6210\uff0c\u60a8\u5df2\u6536\u5230\u76f8\u5e94\u6b3e\u9879\uff09\uff0c\u672c\u6b21\u5408\u540c\u5b8c\u7ed3\u3002", context.getString(R.string.risk_warning));
                        hintDialog.setOnlyConfirm(true);
                        hintDialog.setListener(new HintDialog.HintDialogListener() {
                            @Override
                            public void sure() {
                                HintDialog hintDialog = new HintDialog(context, "\u70b9\u51fb\u786e\u5b9a\u5373\u540c\u610f\u5e76\u6279\u51c6\u672c\u6b21\u5408\u540c\u5b8c\u7ed3\uff0c\u5426\u5219\u8bf7\u70b9\u51fb\u53d6\u6d88", context.getString(R.string.completion_of_approval));
                                hintDialog.setListener(new HintDialog.HintDialogListener() {
                                    @Override
                                    public void sure() {
                                        // The request is sent only after the second confirmation;
                                        // cancelling either dialog sends nothing.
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
                    case "TEMPORARY_SEND_LAWYER_LETTER"://申请律师函
                    case "AGENCY_SEND_LAWYER_LETTER":
                    case "MONTHLY_SEND_LAWYER_LETTER":
                    case "OTHER_SEND_LAWYER_LETTER":
                        sendLawyerLetter();
                        break;
                    case "MONTHLY_ADD"://添加应收款
                        // A new dialog is built on every tap, replacing the field, so the reply
                        // dismisses the latest one.
                        addDetailDialog = new AddDetailDialog(context);
                        addDetailDialog.setListener(new AddDetailDialog.AddDetailDialogListener() {
                            @Override
                            public void sure(String amount) {
                                // The amount string is passed to the server as entered; no local
                                // check is made here.
                                addMonthlyDetail(amount);
                            }
                        });
                        addDetailDialog.show();
                        break;
                    case "TEMPORARY_FINISH"://结束合同
                    case "MONTHLY_FINISH":
                    case "AGENCY_FINISH":
                    case "OTHER_FINISH":
                        // Finishing needs a single confirmation with both confirm and cancel,
                        // unlike the two-step approval.
                        HintDialog hintDialog1 = new HintDialog(context, "\u70b9\u51fb\u5df2\u5b8c\u7ed3\u5373\u610f\u5473\u7740\u60a8\u540c\u610f\u5e76\u786e\u8ba4\u5bf9\u65b9\u5df2\u5b8c\u6210\u5408\u540c\u4e49\u52a1\uff08\u6bd4\u5982\uff1a\u5bf9\u65b9\u5df2\u6253\u6b3e\u6216\u8005\u8bc9\u8bbc\u5b8c\u6210\uff0c\u60a8\u5df2\u6536\u5230\u76f8\u5e94\u6b3e\u9879\uff09\uff0c\u672c\u6b21\u5408\u540c\u5b8c\u7ed3\u3002", context.getString(R.string.risk_warning));
                        hintDialog1.setListener(new HintDialog.HintDialogListener() {
                            @Override
                            public void sure() {
                                finishOrder();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hintDialog1.show();
                        break;
                    case "TEMPORARY_DURING_LAWSUIT"://诉讼中
                    case "MONTHLY_DURING_LAWSUIT":
                    case "AGENCY_DURING_LAWSUIT":
                    case "OTHER_DURING_LAWSUIT":
                    case "TEMPORARY_START_LAWSUIT":
                    case "MONTHLY_START_LAWSUIT":
                    case "AGENCY_START_LAWSUIT":
                    case "OTHER_START_LAWSUIT":
                        // All lawsuit codes, whether already in progress or starting now, open the
                        // same lawsuit screen with the order id.
                        baseEvent.goActivty(LawsuitsActivity.class, orderId);
                        break;
                    // Overdue handling codes are accepted but do nothing on tap.
                    case "TEMPORARY_DEAL_OVERDUE"://处理超期
                    case "MONTHLY_DEAL_OVERDUE":
                        break;
                }

            } else {
                // Web redirects pass getBUrl to the web view activity; the order id is not sent.
                baseEvent.goActivty(WebviewActivity.class, statusListBean.getBUrl());
            }
        });
    }

    /**
     * Asks the server to finish the order; on success it may route to a result screen and then
     * drops this row from the home list.
     */
    private void finishOrder() {
        APIManagerUtils.getInstance().finishOrder(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        // On success msg.obj is read as JSON; for a reply of {"lawyer_id":"12"}
                        // the result screen opens with "12" and the order id, while a missing or
                        // empty lawyer_id only shows a success snackbar.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        String lawyer_id = jsonObject.optString("lawyer_id");
                        if (!TextUtils.isEmpty(lawyer_id)) {
                            baseEvent.goActivty(ResultActivity.class, lawyer_id, orderId);
                        } else {
                            SnackbarUtil.showShorCenter(view, context.getString(R.string.operate_successfully));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // List.remove(Object) removes the first equal element and leaves the list
                    // unchanged if the row is already gone.
                    itemList.remove(row);
                    projectListAdapter.notifyDataSetChanged();
                    // An empty bean is posted as a signal once the last in-progress row is gone.
                    if (itemList.size() == 0) {
                        EventBus.getDefault().post(new IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean());
                    }
                } else {
                    // Failure replies carry the message text in obj, cast to String.
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);

                }
            }
        });
    }

    /**
     * Reminds the other party to confirm; whatever text comes back in obj is shown, whether what
     * is 0 or not.
     */
    private void operateStatus() {
        APIManagerUtils.getInstance().operateStatus(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                SnackbarUtil.showShorCenter(view, (String) msg.obj);
            }
        });
    }

    /**
     * Requests a lawyer's letter; success shows a confirm-only notice and leaves the row in place.
     */
    private void sendLawyerLetter() {
        APIManagerUtils.getInstance().sendLawyerLetter(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    HintDialog hintDialog1 = new HintDialog(context, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。", context.getString(R.string.initiating_letter_of_solicitor));
                    hintDialog1.setOnlyConfirm(true);
                    hintDialog1.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    /**
     * Sends a new monthly receivable amount for the order.
     */
    private void addMonthlyDetail(String amount) {
        APIManagerUtils.getInstance().addMonthlyDetail(orderId, amount, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    addDetailDialog.dismiss();
                    // Posting the orderId string lets an EventBus subscriber for String events
                    // react to the added amount.
                    EventBus.getDefault().post(orderId);
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    /**
     * Approves the other party's completion request; success removes the row exactly as
     * finishOrder does, but never opens a result screen.
     */
    private void approveContraction() {
        APIManagerUtils.getInstance().approveContraction(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    itemList.remove(row);
                    projectListAdapter.notifyDataSetChanged();
                    if (itemList.size() == 0) {
                        EventBus.getDefault().post(new IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean());
                    }
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }


    /**
     * 申请完结
     */
    private void applyForOver() {
        // Success shows a confirm-only notice; the row stays in the list since completion still
        // awaits approval.
        APIManagerUtils.getInstance().applyForOver(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 0) {
                    HintDialog hintDialog = new HintDialog(context, "您的申请已同时发送给对方和元信条平台，平台将督促完结。", context.getString(R.string.end_application));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    /**
     * 申请收款
     */
    private void applyForMoney() {
        // Applies for payment collection; success shows a confirm-only notice and failure shows
        // the returned text.
        APIManagerUtils.getInstance().applyForMoney(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                if (msg.what == 0) {
                    Integer.parseInt((String) msg.obj);
                    HintDialog hintDialog = new HintDialog(context, "您的收款要求已同时发送给对方和元信条平台，平台将跟进并帮助催收。", context.getString(R.string.to_apply_for_credit));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

}
