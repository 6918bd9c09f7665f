/*
 * Renders one row's action buttons and runs what each button stands for. Each button is styled by
 * its bid. A click either calls an APIManagerUtils request, opens the lawsuit screen, shows
 * confirmation dialogs first, or opens the action's web address when redirect_type is not "1".
 * Replies come to a BaseHandler.MyHandler bound to the activity: what 0 is success, otherwise obj
 * holds an error text shown in a snackbar. Finishing or approving completion removes the row from
 * the list shared with MonthlyBalanceAdapter, refreshes that adapter, and posts an empty
 * ResListBean on EventBus once no rows remain; adding a detail posts the order id instead.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.IndexBean;
import com.zalterix.tenet.yuantenet.user.bean.MonthlyBalanceBean;
import com.zalterix.tenet.yuantenet.user.dialog.AddDetailDialog;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MonthlyBalanceButtonsAdapter extends SimpleAdapter<MonthlyBalanceBean.ResListBean.StatusListBean> {
    private BaseEvent baseEvent;
    private int rowPosition;
    private MonthlyBalanceBean.ResListBean row; // 行的数据：回复到达前其下标可能已变
    /**
     * The button bound most recently, used as the snackbar anchor for every reply; each convert
     * call overwrites it.
     */
    private View view;
    private String orderId;
    /**
     * Set when MONTHLY_ADD is clicked and dismissed in addMonthlyDetail on success, so it must be
     * assigned before that reply arrives.
     */
    AddDetailDialog addDetailDialog;
    private MonthlyBalanceAdapter projectListAdapter;
    /**
     * The same list object the outer adapter displays, so a removal here changes the outer rows
     * once that adapter is notified.
     */
    private List<MonthlyBalanceBean.ResListBean> itemList;

    /**
     * rowPosition must be a valid index into itemList at construction time, or get throws
     * IndexOutOfBoundsException.
     */
    public MonthlyBalanceButtonsAdapter(BaseEvent baseEvent, List<MonthlyBalanceBean.ResListBean.StatusListBean> data, int rowPosition, MonthlyBalanceAdapter projectListAdapter, String orderId, List<MonthlyBalanceBean.ResListBean> itemList) {
        super(baseEvent.activity, R.layout.item_button, data);
        this.baseEvent = baseEvent;
        this.orderId = orderId;
        this.rowPosition = rowPosition;
        // The row is kept by reference, so later removals use the object rather than the index.
        this.row = itemList.get(rowPosition);
        this.projectListAdapter = projectListAdapter;
        this.itemList = itemList;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MonthlyBalanceBean.ResListBean.StatusListBean bean) {
        TextView tvButton = holder.getTextView(R.id.tv_button);
        view = tvButton;
        tvButton.setText(bean.getValue());
        //处理按钮样式
        switch (bean.getBid()) {
            case "MONTHLY_ADD":
            case "MONTHLY_CONFIRM":
            case "REMIND_OPPOSITE_CONFIRM":
                tvButton.setBackground(context.getDrawable(R.drawable.shape_red_4));
                tvButton.setTextColor(context.getColor(R.color.color_C4232A));
                break;
            case "MONTHLY_FINISH":
            case "MONTHLY_DEAL_OVERDUE":
            case "MONTHLY_SHIPPING_BILL":
            case "MONTHLY_APPLY_FOR_OVER":
            case "MONTHLY_APPROVE_OVER":
                tvButton.setBackground(context.getDrawable(R.drawable.button_red_style));
                tvButton.setTextColor(context.getColorStateList(R.drawable.btn_txt_pre_style));
                break;
            default:
                tvButton.setBackground(context.getDrawable(R.drawable.shape_gray_2));
                tvButton.setTextColor(Color.parseColor("#333333"));
                break;
        }
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In-app actions are picked by bid, and a bid with no case here, such as
                // EXTRACT_EVIDENCE, does nothing when tapped.
                if ("1".equals(bean.getRedirect_type())) {
                    switch (bean.getBid()) {
                        //操作无需跳转，接口调用
                        case "REMIND_OPPOSITE_CONFIRM"://催促对方确认
                            operateStatus();
                            break;
                        case "MONTHLY_SEND_LAWYER_LETTER"://发送律师函
                            sendLawyerLetter();
                            break;
                        case "MONTHLY_FINISH"://完结酬劳
                            // finishOrder runs only after the user confirms; cancel leaves the
                            // order untouched.
                            HintDialog hintDialog1 = new HintDialog(context, "点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。", context.getString(R.string.risk_warning));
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
                        case "MONTHLY_APPROVE_OVER"://批准合同完结
                            // Approval takes two confirmations: a confirm-only risk dialog first,
                            // then a second dialog whose confirm calls approveContraction and
                            // whose cancel does nothing.
                            HintDialog hintDialog = new HintDialog(context, "点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。", context.getString(R.string.risk_warning));
                            hintDialog.setOnlyConfirm(true);
                            hintDialog.setListener(new HintDialog.HintDialogListener() {
                                @Override
                                public void sure() {
                                    HintDialog hintDialog = new HintDialog(context, "点击确定即同意并批准本次合同完结，否则请点击取消", context.getString(R.string.completion_of_approval));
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
                        case "MONTHLY_APPLY_FOR_OVER"://要求完成合同
                            applyForOver();
                            break;
                        case "TEMPORARY_DURING_LAWSUIT":
                        case "MONTHLY_DURING_LAWSUIT":
                        case "AGENCY_DURING_LAWSUIT":
                        case "OTHER_DURING_LAWSUIT":
                        case "TEMPORARY_START_LAWSUIT"://诉讼
                        case "MONTHLY_START_LAWSUIT":
                        case "AGENCY_START_LAWSUIT":
                        case "OTHER_START_LAWSUIT":
                            // Every lawsuit bid, whether starting or ongoing, opens the same
                            // lawsuit screen for this order.
                            baseEvent.goActivty(LawsuitsActivity.class, orderId);
                            break;
                        case "MONTHLY_APPLY_FOR_MONEY"://要求收款

                            applyForMoney();
                            break;
                        case "MONTHLY_ADD"://添加其他律师函内容

                            // Each click builds a new dialog and replaces the field, so the
                            // success handler dismisses the dialog opened last.
                            addDetailDialog = new AddDetailDialog(context);
                            addDetailDialog.setListener(new AddDetailDialog.AddDetailDialogListener() {
                                @Override
                                public void sure(String amount) {
                                    addMonthlyDetail(amount);
                                }
                            });
                            addDetailDialog.show();
                            break;
                    }
                } else {
                    //H5跳转
                    baseEvent.goActivty(WebviewActivity.class, bean.getBUrl());
                }
            }
        });
    }

    //完结订单
    private void finishOrder() {
        // Asks the server to finish the order. On success it shows a snackbar, removes the row and
        // refreshes the outer list; on failure it shows obj.
        APIManagerUtils.getInstance().finishOrder(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                if (inputMessage.what == 0) {
                    SnackbarUtil.showShorCenter(view, context.getString(R.string.operate_successfully));
                    // Removing by object hits the right row even if earlier rows were removed
                    // meanwhile; if the row is already gone, remove returns false and the list
                    // stays unchanged.
                    itemList.remove(row);
                    projectListAdapter.notifyDataSetChanged();
                    // An empty ResListBean posted on the default EventBus signals that the last
                    // row has just been removed.
                    if (itemList.size() == 0) {
                        EventBus.getDefault().post(new MonthlyBalanceBean.ResListBean());
                    }
                } else {
                    SnackbarUtil.showShorCenter(view, (String) inputMessage.obj);
                }
            }
        });
    }

    private void operateStatus() {
        // Sends the reminder for the other party to confirm; only a snackbar reports the result,
        // and the list is not changed.
        APIManagerUtils.getInstance().operateStatus(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                if (inputMessage.what == 0) {
                    SnackbarUtil.showShorCenter(view, context.getString(R.string.remind_success));
                } else {
                    SnackbarUtil.showShorCenter(view, (String) inputMessage.obj);
                }
            }
        });
    }

    private void sendLawyerLetter() {
        // Same request and reply handling as the overflow-popup path in MonthlyBalanceAdapter, but
        // failures anchor on the last bound button.
        APIManagerUtils.getInstance().sendLawyerLetter(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                if (inputMessage.what == 0) {
                    HintDialog hintDialog = new HintDialog(context, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。", context.getString(R.string.initiating_letter_of_solicitor));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) inputMessage.obj);
                }
            }
        });
    }

    //月结酬劳添加其他律师函内容
    private void addMonthlyDetail(String amount) {
        // Sends the entered amount with the order id. Only on success is the dialog closed and the
        // order id posted as a String event; on failure the dialog stays open and a snackbar shows
        // obj.
        APIManagerUtils.getInstance().addMonthlyDetail(orderId, amount, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                if (inputMessage.what == 0) {
                    addDetailDialog.dismiss();
                    EventBus.getDefault().post(orderId);
                } else {
                    SnackbarUtil.showShorCenter(view, (String) inputMessage.obj);
                }
            }
        });
    }

    //批准合同完成
    private void approveContraction() {
        APIManagerUtils.getInstance().approveContraction(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                if (inputMessage.what == 0) {
                    // Same removal and empty-list event as finishOrder, but with no success
                    // snackbar.
                    itemList.remove(row);
                    projectListAdapter.notifyDataSetChanged();
                    if (itemList.size() == 0) {
                        EventBus.getDefault().post(new MonthlyBalanceBean.ResListBean());
                    }
                } else {
                    SnackbarUtil.showShorCenter(view, (String) inputMessage.obj);
                }
            }
        });
    }

    //申请完结
    private void applyForOver() {
        // Sends the completion request; success shows only a confirm-only notice dialog, and the
        // row stays in the list.
        APIManagerUtils.getInstance().applyForOver(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                if (inputMessage.what == 0) {
                    HintDialog hintDialog = new HintDialog(context, "您的申请已同时发送给对方和星桥平台，平台将督促完结。", context.getString(R.string.end_application));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) inputMessage.obj);
                }
            }
        });
    }

    private void applyForMoney() {
        // Sends the payment request; success shows a confirm-only notice dialog, and failure shows
        // obj in a snackbar.
        APIManagerUtils.getInstance().applyForMoney(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                if (inputMessage.what == 0) {
                    int count = Integer.parseInt((String) inputMessage.obj);
                    HintDialog hintDialog = new HintDialog(context, "您的收款要求已同时发送给对方和星桥平台，平台将跟进并帮助催收。", context.getString(R.string.to_apply_for_credit));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    SnackbarUtil.showShorCenter(view, (String) inputMessage.obj);
                }
            }
        });
    }
}
