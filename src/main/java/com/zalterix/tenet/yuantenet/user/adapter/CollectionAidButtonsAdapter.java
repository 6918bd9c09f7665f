/*
 * Renders the row of action buttons for one case in the collection-aid list and runs each button's
 * action. convert colours each button by its bid code and wires a click that either opens the
 * button's web address or, when the redirect type is 1, performs a local step: sending a lawyer's
 * letter, applying to end the case, confirming the case is finished, or opening the lawsuit
 * screen. The three network steps go through APIManagerUtils, which reports back to a handler
 * where what 0 marks success. A confirmed finish removes the case from the outer list and
 * refreshes the outer adapter, so the list and adapter passed in must be the ones on screen.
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
import com.zalterix.tenet.yuantenet.user.bean.CollectionAidBean;
import com.zalterix.tenet.yuantenet.user.bean.LegalLetterBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.ResultActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CollectionAidButtonsAdapter extends SimpleAdapter<LegalLetterBean.HelpListBean.StatusListBean> {

    /**
     * Supplies the activity used for layouts, reply handlers and screen launches.
     */
    private BaseEvent baseEvent;
    HintDialog hintDialog;
    private String orderId;
    private List<CollectionAidBean.InCaseListBean> itemList;
    private CollectionAidAdapter projectListAdapter;
    /**
     * Used only in the constructor to pick the row; later steps use the row object.
     */
    private int rowPosition;
    private CollectionAidBean.InCaseListBean row; // 行的数据：回复到达前其下标可能已变
    /**
     * Overwritten on every bind, so snackbars from any button of this row anchor to the last
     * button bound.
     */
    private View view;

    /**
     * rowPosition must be a valid index of itemList when this adapter is built, because the row is
     * read from it immediately.
     */
    public CollectionAidButtonsAdapter(BaseEvent baseEvent, List<LegalLetterBean.HelpListBean.StatusListBean> datas, int rowPosition, CollectionAidAdapter projectListAdapter, String orderId, List<CollectionAidBean.InCaseListBean> itemList) {
        super(baseEvent.activity, R.layout.item_button, datas);
        this.baseEvent = baseEvent;
        this.orderId = orderId;
        this.rowPosition = rowPosition;
        this.row = itemList.get(rowPosition);
        this.projectListAdapter = projectListAdapter;
        this.itemList = itemList;
    }


    /**
     * 按状态设置按钮样式，并根据跳转类型处理点击：本地操作或打开网页
     */
    @Override
    protected void convert(BaseViewHolder holder, LegalLetterBean.HelpListBean.StatusListBean listBean) {

        TextView tv_button=holder.getTextView(R.id.tv_button);
        view=tv_button;
        tv_button.setText(listBean.getValue());

        // The bid code picks one of three looks: outlined red for reminders and monthly add or
        // confirm, the pressable red style for apply, finish, approve and billing steps, and plain
        // grey for all other codes.
        switch (listBean.getBid()) {
            case "REMIND_OPPOSITE_CONFIRM":
            case "MONTHLY_ADD":
            case "MONTHLY_CONFIRM":
                tv_button.setBackground(context.getDrawable(R.drawable.shape_red_4));
                tv_button.setTextColor(context.getColor(R.color.color_C4232A));
                break;
            case "TEMPORARY_APPLY_FOR_OVER":
            case "MONTHLY_APPLY_FOR_OVER":
            case "AGENCY_APPLY_FOR_OVER":
            case "OTHER_APPLY_FOR_OVER":
            case "TEMPORARY_APPLY_FOR_MONEY":
            case "TEMPORARY_FINISH":
            case "MONTHLY_FINISH":
            case "AGENCY_FINISH":
            case "OTHER_FINISH":
            case "MONTHLY_DEAL_OVERDUE":
            case "MONTHLY_SHIPPING_BILL":
            case "TEMPORARY_APPROVE_OVER":
            case "MONTHLY_APPROVE_OVER":
            case "AGENCY_APPROVE_OVER":
            case "OTHER_APPROVE_OVER":
                tv_button.setBackground(context.getDrawable(R.drawable.button_red_style));
                tv_button.setTextColor(context.getColorStateList(R.drawable.btn_txt_pre_style));
                break;
            default:
                tv_button.setBackground(context.getDrawable(R.drawable.shape_gray_2));
                tv_button.setTextColor(Color.parseColor("#333333"));
        }
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the redirect type into text whatever its type,
                // so both an integer 1 and the string "1" take the local branch. For example, a
                // redirect type of 2 opens getBUrl in WebviewActivity.
                if ("1".equals(listBean.getRedirect_type() + "")) {
                    switch (listBean.getBid()) {
                        //发送律师函
                        case "TEMPORARY_SEND_LAWYER_LETTER":
                        case "AGENCY_SEND_LAWYER_LETTER":
                        case "MONTHLY_SEND_LAWYER_LETTER":
                        case "OTHER_SEND_LAWYER_LETTER":
                            sendLawyerLetter();
                            break;
                        //已完结
                        case "TEMPORARY_FINISH":
                        case "MONTHLY_FINISH":
                        case "AGENCY_FINISH":
                        case "OTHER_FINISH":
                            // Finishing needs the user to confirm a risk warning first. Only
                            // sure() sends the request, and cancel leaves the case unchanged.
                            hintDialog = new HintDialog(context, "点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。",
                                    context.getString(R.string.risk_warning));
                            hintDialog.setListener(new HintDialog.HintDialogListener() {
                                @Override
                                public void sure() {
                                    finishOrder();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            hintDialog.show();
                            break;

                        // The during-lawsuit and start-lawsuit codes both open the lawsuit screen
                        // for this order.
                        case "TEMPORARY_DURING_LAWSUIT":
                        case "MONTHLY_DURING_LAWSUIT":
                        case "AGENCY_DURING_LAWSUIT":
                        case "OTHER_DURING_LAWSUIT":
                        case "TEMPORARY_START_LAWSUIT":
                        case "MONTHLY_START_LAWSUIT":
                        case "AGENCY_START_LAWSUIT":
                        case "OTHER_START_LAWSUIT":
                            baseEvent.goActivty(LawsuitsActivity.class, orderId);
                            break;
                        //申请终审
                        case "TEMPORARY_APPLY_FOR_OVER":
                        case "MONTHLY_APPLY_FOR_OVER":
                        case "AGENCY_APPLY_FOR_OVER":
                        case "OTHER_APPLY_FOR_OVER":
                            applyForOver();
                            break;
                        // Any other code with redirect type 1 has no local action, so the click
                        // does nothing.
                        default:
                            break;
                    }
                } else {
                    baseEvent.goActivty(WebviewActivity.class, listBean.getBUrl());
                }
            }
        });
    }

    /**
     * 申请终审
     */
    private void applyForOver() {
        // The reply arrives on a handler bound to the activity. On success, a confirm-only dialog
        // tells the user the request went to both parties. Any other result shows the text in
        // msg.obj.
        APIManagerUtils.getInstance().applyForOver(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    HintDialog hintDialog = new HintDialog(context, "您的申请已同时发送给对方和示例平台，平台将督促完结。", context.getString(R.string.end_application));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    // Failure replies are expected to carry their message as a String in msg.obj,
                    // because it is cast before display.
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });

    }

    /**
     * 完结
     */
    private void finishOrder() {
        APIManagerUtils.getInstance().finishOrder(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    SnackbarUtil.showShorCenter(view, context.getString(R.string.operate_successfully));
                    // List.remove(Object) drops the row by equality rather than by index. The
                    // right case still goes even if earlier rows were removed while the request
                    // was pending.
                    itemList.remove(row);
                    // Refreshes the outer list adapter, not this buttons adapter, because the
                    // whole row disappears.
                    projectListAdapter.notifyDataSetChanged();
                    try {
                        // A success reply is parsed as JSON text. optString returns an empty
                        // string when lawyer_id is absent, so no result screen opens in that case.
                        String lawyer_id = new JSONObject((String) msg.obj).optString("lawyer_id");
                        if (!TextUtils.isEmpty(lawyer_id)) {
                            baseEvent.goActivty(ResultActivity.class, lawyer_id, orderId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });

    }

    /**
     * 发送律师函
     */
    private void sendLawyerLetter() {
        // Sending the lawyer's letter has no confirmation step and calls the server straight from
        // the click. Success shows a confirm-only dialog, and failure shows msg.obj.
        APIManagerUtils.getInstance().sendLawyerLetter(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    HintDialog hintDialog = new HintDialog(context, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。", context.getString(R.string.initiating_letter_of_solicitor));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

}
