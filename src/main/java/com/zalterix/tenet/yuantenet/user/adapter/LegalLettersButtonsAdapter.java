/*
 * Renders one row's status actions as a list of tappable text buttons and sends each tap to a
 * server call, a screen, or a web page. The constructor captures the row's bean and the parent row
 * list, and convert styles each button by its bid and attaches a click handler. Taps whose
 * redirect type is "1" dispatch on the bid to applyForOver, finishOrder, sendLawyerLetter or the
 * lawsuit screen, while any other type opens the button's URL in a web view. The three server
 * calls share one callback pattern: what equal to 0 means success, otherwise obj carries an error
 * text shown in a snackbar anchored to view.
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
import com.zalterix.tenet.yuantenet.user.bean.LegalLetterBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.ResultActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves the buttons of a single row of the parent LegalLettersAdapter, so one is
 * built per row with that row's status list.
 */
public class LegalLettersButtonsAdapter extends SimpleAdapter<LegalLetterBean.HelpListBean.StatusListBean> {

    private BaseEvent baseEvent;
    private String orderId;
    private int rowPosition;
    private LegalLetterBean.HelpListBean row; // 行的数据：回复到达前其下标可能已变
    private LegalLettersAdapter projectListAdapter;
    /**
     * The parent adapter's row list; finishOrder removes this row from it, so the removal only
     * shows if this is the list the parent adapter displays.
     */
    private List<LegalLetterBean.HelpListBean> itemList;
    /**
     * Holds the finish confirmation dialog; the success dialogs in the callbacks are locals with
     * the same name and leave this field alone.
     */
    HintDialog hintDialog;

    public LegalLettersButtonsAdapter(BaseEvent baseEvent, List<LegalLetterBean.HelpListBean.StatusListBean> statusListBeans, int rowPosition, LegalLettersAdapter projectListAdapter, String order_id, List<LegalLetterBean.HelpListBean> helpListBeans) {
        super(baseEvent.activity, R.layout.item_button, statusListBeans);
        this.baseEvent = baseEvent;
        orderId = order_id;
        this.rowPosition = rowPosition;
        // The row is resolved once here so later removal goes by object rather than by index;
        // rowPosition must lie within helpListBeans or List.get throws during construction.
        row = helpListBeans.get(rowPosition);
        this.projectListAdapter = projectListAdapter;
        itemList = helpListBeans;

    }

    @Override
    protected void convert(BaseViewHolder holder, LegalLetterBean.HelpListBean.StatusListBean statusListBean) {
        TextView textView = holder.getTextView(R.id.tv_button);
        // Each bind overwrites view, so it ends up as the most recently bound button and serves as
        // the snackbar anchor for every callback of this adapter.
        view = textView;
        textView.setText(statusListBean.getValue());
        // Picks one of three looks: the first group gets a red outline shape with a fixed red text
        // color, the second a red button drawable with a state-dependent text color list, and
        // everything else gray with dark text. For example, MONTHLY_FINISH falls in the second
        // group.
        switch (statusListBean.getBid()) {
            case "MONTHLY_ADD":           //月度充值
            case "MONTHLY_CONFIRM":       //月度后置业务款打款
            case "REMIND_OPPOSITE_CONFIRM":     //提醒对方打款
                textView.setBackground(context.getDrawable(R.drawable.shape_red_4));
                textView.setTextColor(context.getColor(R.color.color_C4232A));
                break;
            case "TEMPORARY_APPLY_FOR_MONEY":     //临时约请托管费
            case "TEMPORARY_APPLY_FOR_OVER":     //临时约请申请约请完结
            case "MONTHLY_APPLY_FOR_OVER":     //月度申请约请完结
            case "AGENCY_APPLY_FOR_OVER":     //代理申请约请完结
            case "OTHER_APPLY_FOR_OVER":     //其他申请约请完结
            case "TEMPORARY_FINISH":     //临时已完结
            case "MONTHLY_FINISH":     //月度已完结
            case "AGENCY_FINISH":     //代理已完结
            case "OTHER_FINISH":     //其他已完结
            case "MONTHLY_DEAL_OVERDUE":
            case "MONTHLY_SHIPPING_BILL":
            case "TEMPORARY_APPROVE_OVER":     //临时审核完结
            case "MONTHLY_APPROVE_OVER":     //月度审核完结
            case "AGENCY_APPROVE_OVER":     //代理审核完结
            case "OTHER_APPROVE_OVER":     //其他审核完结
                textView.setBackground(context.getDrawable(R.drawable.button_red_style));
                textView.setTextColor(context.getColorStateList(R.drawable.btn_txt_pre_style));
                break;
            default:
                textView.setBackground(context.getDrawable(R.drawable.shape_gray_2));
                textView.setTextColor(Color.parseColor("#333333"));
                break;
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixing with an empty string turns whatever getRedirect_type returns into a
                // string, so an int 1 or a string "1" both match, and a null becomes "null" and
                // takes the web view branch.
                if ("1".equals("" + statusListBean.getRedirect_type())) {
                    switch (statusListBean.getBid()) {
                        case "TEMPORARY_SEND_LAWYER_LETTER":   //一事一议：发送律师函
                        case "AGENCY_SEND_LAWYER_LETTER":  //代理：发送律师函
                        case "MONTHLY_SEND_LAWYER_LETTER":  //月度：发送律师函
                        case "OTHER_SEND_LAWYER_LETTER":   //其他：发送律师函
                            sendLawyerLetter();
                            break;
                        case "TEMPORARY_FINISH":   //一事一议完结
                        case "MONTHLY_FINISH":  //月度完结
                        case "AGENCY_FINISH":  //代理完结
                        case "OTHER_FINISH":   //其他完结
                            // Finishing goes through a confirmation first; only sure() calls
                            // finishOrder, and cancel leaves the order untouched.
                            hintDialog = new HintDialog(context, "点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。", context.getString(R.string.risk_warning));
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
                        case "TEMPORARY_DURING_LAWSUIT":  //一事一议：进入诉讼中
                        case "MONTHLY_DURING_LAWSUIT":  //月度：进入诉讼中
                        case "AGENCY_DURING_LAWSUIT":  //代理：进入诉讼中
                        case "OTHER_DURING_LAWSUIT"://其他：进入诉讼中
                        case "TEMPORARY_START_LAWSUIT":  //一事一议：启动诉讼
                        case "MONTHLY_START_LAWSUIT":  //月度：启动诉讼
                        case "AGENCY_START_LAWSUIT":  //代理：启动诉讼
                        case "OTHER_START_LAWSUIT":  //其他：启动诉讼
                            // Both the during-lawsuit and start-lawsuit bids open the same screen,
                            // passing only the order id.
                            baseEvent.goActivty(LawsuitsActivity.class, orderId);
                            break;
                        case "TEMPORARY_APPLY_FOR_OVER":   //一事一议：申请完结
                        case "MONTHLY_APPLY_FOR_OVER":   //月度：申请完结
                        case "AGENCY_APPLY_FOR_OVER":   //代理：申请完结
                        case "OTHER_APPLY_FOR_OVER":    //其他：申请完结
                            applyForOver();
                            break;
                        // Bids with redirect type "1" that are not listed, such as MONTHLY_ADD, do
                        // nothing on tap.
                        default:
                            break;
                    }
                } else {
                    // Any redirect type other than "1" opens the bean's URL in the in-app web
                    // page, whatever the bid.
                    baseEvent.goActivty(WebviewActivity.class, statusListBean.getBUrl());
                }
            }
        });
    }

    private View view;

    //申请完结
    private void applyForOver() {
        APIManagerUtils.getInstance().applyForOver(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Success shows a confirm-only dialog and leaves the row list unchanged.
                if (msg.what == 0) {
                    HintDialog hintDialog = new HintDialog(context, "您的申请已同时发送给对方和示例平台，平台将督促完结。", context.getString(R.string.end_application));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    // On failure obj is cast to String and shown as a short centered snackbar on
                    // the last bound button.
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }

            }
        });
    }

    //完结订单
    private void finishOrder() {
        APIManagerUtils.getInstance().finishOrder(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // The row leaves the list and the parent redraws before the response body is
                    // parsed, so a later JSON error still leaves the row removed.
                    itemList.remove(row);
                    projectListAdapter.notifyDataSetChanged();
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // optString yields an empty string when lawyer_id is absent, which selects
                        // the plain success snackbar; a present id opens ResultActivity with that
                        // id and the order id.
                        String lawyer_id = jsonObject.optString("lawyer_id");
                        if (!TextUtils.isEmpty(lawyer_id)) {
                            baseEvent.goActivty(ResultActivity.class, lawyer_id, orderId);
                        } else {
                            SnackbarUtil.showShorCenter(view,context.getString(R.string.operate_successfully));
                        }
                    } catch (JSONException e) {
                        // On a parse failure only the stack trace is printed and no message is
                        // shown to the user.
                        e.printStackTrace();
                    }


                } else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }

            }
        });
    }

    //状态_跳转律师函
    private void sendLawyerLetter() {
        APIManagerUtils.getInstance().sendLawyerLetter(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Success shows a confirm-only dialog titled with the solicitor letter string; the
                // row list is not touched.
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
