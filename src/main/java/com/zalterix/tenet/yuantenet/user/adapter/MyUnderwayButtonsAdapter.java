/*
 * Renders the action buttons of one row in the underway-contracts list and turns each tap into a
 * server request or a screen change. convert styles each button by its bid code and attaches a
 * click listener. When redirect_type is "1" the bid picks a dialog, an APIManagerUtils request or
 * a native activity; otherwise the button's URL opens in WebviewActivity. Request callbacks run on
 * a BaseHandler.MyHandler bound to the activity, treating msg.what 0 as success and msg.obj as
 * error text otherwise. A successful finish or approve removes the row from itemList, then tells
 * MyUnderwayAdapter to redraw.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.MonthlyBalanceBean;
import com.zalterix.tenet.yuantenet.user.bean.UnderwayBean;
import com.zalterix.tenet.yuantenet.user.dialog.AddDetailDialog;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyUnderwayButtonsAdapter extends SimpleAdapter<MonthlyBalanceBean.ResListBean.StatusListBean> {
    /**
     * Kept as a field so the success callback in addMonthlyDetail can dismiss the same dialog that
     * collected the amount. It is replaced on every MONTHLY_ADD tap.
     */
    AddDetailDialog addDetailDialog;
    HintDialog hintDialog;
    private BaseEvent baseEvent;
    /**
     * Parent list adapter, notified after a row is removed from itemList so the outer list
     * redraws.
     */
    private MyUnderwayAdapter projectListAdapter;
    /**
     * Holds the caller's list reference itself, so removals made here act on the caller's list.
     */
    private List<UnderwayBean.ContractionBetweenThemBean> itemList;
    /**
     * Order id sent with every request and passed to LawsuitsActivity, WitnessExtractActiviity and
     * the EventBus post.
     */
    private String orderId;
    private int rowPosition;
    private UnderwayBean.ContractionBetweenThemBean row; // 行的数据：回复到达前其下标可能已变
    /**
     * The TextView bound most recently in convert. Every snackbar from a request callback anchors
     * on it, whichever button was tapped.
     */
    private View view;

    /**
     * rowPosition must be a valid index into itemList when this runs, or get throws
     * IndexOutOfBoundsException. The row object is captured here and used later for removal.
     */
    public MyUnderwayButtonsAdapter(BaseEvent baseEvent, List<MonthlyBalanceBean.ResListBean.StatusListBean> mDatas, int rowPosition, MyUnderwayAdapter projectListAdapter, String orderId, List<UnderwayBean.ContractionBetweenThemBean> itemList) {
        super(baseEvent.activity, R.layout.item_button, mDatas);
        this.baseEvent = baseEvent;
        this.orderId = orderId;
        this.rowPosition = rowPosition;
        this.row = itemList.get(rowPosition);
        this.projectListAdapter = projectListAdapter;
        this.itemList = itemList;
    }


    @Override
    protected void convert(BaseViewHolder holder, MonthlyBalanceBean.ResListBean.StatusListBean statusListBean) {
        TextView textView = holder.getTextView(R.id.tv_button);
        view = textView;
        textView.setText(statusListBean.getValue());
        // Styling has three tiers. The first group gets shape_red_4 with color_C4232A text. The
        // second gets button_red_style with a state-list text color. Any other bid, including the
        // lawsuit, lawyer-letter and evidence bids, falls to the gray default.
        switch (statusListBean.getBid()) {
            case "MONTHLY_ADD":
            case "MONTHLY_CONFIRM":
            case "REMIND_OPPOSITE_CONFIRM":
                textView.setBackground(context.getDrawable(R.drawable.shape_red_4));
                textView.setTextColor(context.getColor(R.color.color_C4232A));
                break;
            case "TEMPORARY_APPLY_FOR_MONEY":
            case "TEMPORARY_APPLY_FOR_OVER":
            case "MONTHLY_APPLY_FOR_OVER":
            case "AGENCY_APPLY_FOR_OVER":
            case "OTHER_APPLY_FOR_OVER":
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
                textView.setBackground(context.getDrawable(R.drawable.button_red_style));
                textView.setTextColor(context.getColorStateList((R.drawable.btn_txt_pre_style)));
                break;
            default:
                textView.setBackground(context.getDrawable(R.drawable.shape_gray_2));
                textView.setTextColor(Color.parseColor("#333333"));
                break;

        }
        // Attached on every bind, replacing any listener already on the view, so the closure
        // always sees this item's statusListBean.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constant-first equals also handles a null redirect_type, which goes to the
                // web branch. Bids not matched in the inner switch do nothing.
                if ("1".equals(statusListBean.getRedirect_type())){
                    switch (statusListBean.getBid()) {
                        case "MONTHLY_ADD":
                            // A fresh dialog is created per tap. The entered amount reaches
                            // addMonthlyDetail only through sure().
                            addDetailDialog = new AddDetailDialog(context);
                            addDetailDialog.setListener(new AddDetailDialog.AddDetailDialogListener() {
                                @Override
                                public void sure(String amount) {
                                    addMonthlyDetail(amount);
                                }
                            });
                            addDetailDialog.show();
                            break;
                        case "TEMPORARY_APPLY_FOR_MONEY":
                            applyForMoney();
                            break;
                        case "TEMPORARY_APPLY_FOR_OVER":
                        case "MONTHLY_APPLY_FOR_OVER":
                        case "AGENCY_APPLY_FOR_OVER":
                        case "OTHER_APPLY_FOR_OVER":
                            applyForOver();
                            break;
                        case "TEMPORARY_APPROVE_OVER":
                        case "MONTHLY_APPROVE_OVER":
                        case "AGENCY_APPROVE_OVER":
                        case "OTHER_APPROVE_OVER":
                            // Approval takes two confirmations: this only-confirm warning, then a
                            // second dialog that has a cancel path. approveContraction runs only
                            // after both sure() calls.
                            HintDialog dialog = new HintDialog(context, "点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。", context.getString(R.string.risk_warning));
                            dialog.setOnlyConfirm(true);
                            dialog.setListener(new HintDialog.HintDialogListener() {
                                @Override
                                public void sure() {
                                    HintDialog dialog = new HintDialog(context, "点击确定即同意并批准本次合同完结，否则请点击取消", context.getString(R.string.completion_of_approval));
                                    dialog.setListener(new HintDialog.HintDialogListener() {
                                        @Override
                                        public void sure() {
                                            approveContraction();
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                    dialog.show();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            dialog.show();
                            break;
                        case "TEMPORARY_SEND_LAWYER_LETTER":
                        case "AGENCY_SEND_LAWYER_LETTER":
                        case "MONTHLY_SEND_LAWYER_LETTER":
                        case "OTHER_SEND_LAWYER_LETTER":
                            sendLawyerLetter();
                            break;
                        case "TEMPORARY_FINISH":
                        case "MONTHLY_FINISH":
                        case "AGENCY_FINISH":
                        case "OTHER_FINISH":
                            // Finish needs a single confirmation. setOnlyConfirm is not called on
                            // this dialog, and cancel sends no request.
                            HintDialog dialog1 = new HintDialog(context, "点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。", context.getString(R.string.risk_warning));
                            dialog1.setListener(new HintDialog.HintDialogListener() {
                                @Override
                                public void sure() {
                                    finishOrder();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            dialog1.show();
                            break;
                        case "REMIND_OPPOSITE_CONFIRM":
                            operateStatus();
                            break;
                        case "TEMPORARY_DURING_LAWSUIT":
                        case "MONTHLY_DURING_LAWSUIT":
                        case "AGENCY_DURING_LAWSUIT":
                        case "OTHER_DURING_LAWSUIT":
                        case "TEMPORARY_START_LAWSUIT":
                        case "MONTHLY_START_LAWSUIT":
                        case "AGENCY_START_LAWSUIT":
                        case "OTHER_START_LAWSUIT":
                            // Lawsuit start and in-progress bids for all four contract kinds open
                            // the same screen with the order id.
                            baseEvent.goActivty(LawsuitsActivity.class, orderId);
                            break;
                        case "EXTRACT_EVIDENCE": {
                            baseEvent.goActivty(WitnessExtractActiviity.class, orderId);
                        }
                        break;
                    }
                }else {
                    // The target URL comes from the button's own data, not from orderId.
                    baseEvent.goActivty(WebviewActivity.class, statusListBean.getBUrl());
                }
            }
        });

    }

    /**
     * Sends a reminder request. Success shows remind_success, and the list is not changed.
     */
    private void operateStatus() {
        APIManagerUtils.getInstance().operateStatus(orderId,new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    SnackbarUtil.showShorCenter(view,context.getString(R.string.remind_success));
                }else {
                    // A non-zero what carries the server's error text in msg.obj, cast directly to
                    // String.
                    SnackbarUtil.showShorCenter(view,(String)msg.obj);
                }
            }
        });
    }

    /**
     * Success removes the captured row from the shared list and redraws the parent. Failure leaves
     * the list as it is and shows the error.
     */
    private void approveContraction(){
        APIManagerUtils.getInstance().approveContraction(orderId,new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // remove(Object) drops the first element equal to row, so it targets the row
                    // object rather than rowPosition. If the row is already gone, nothing is
                    // removed.
                    itemList.remove(row);
                    projectListAdapter.notifyDataSetChanged();
                }else {
                    SnackbarUtil.showShorCenter(view,(String) msg.obj);
                }
            }
        });
    }

    /**
     * Success only shows an only-confirm notice. The list is not changed, so the button stays
     * until the data is reloaded elsewhere.
     */
    private void applyForMoney(){
        APIManagerUtils.getInstance().applyForMoney(orderId,new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    HintDialog dialog = new HintDialog(context,"您的收款要求已同时发送给对方和示例平台，平台将跟进并帮助催收。", context.getString(R.string.to_apply_for_credit));
                    dialog.setOnlyConfirm(true);
                    dialog.show();
                }else {
                    SnackbarUtil.showShorCenter(view,(String)msg.obj);
                }
            }
        });
    }

    /**
     * Called from the AddDetailDialog sure() callback with the entered text unchanged. On failure
     * the dialog stays open and a snackbar shows the error, so the amount can be retried.
     */
    private void addMonthlyDetail(String detail){
        APIManagerUtils.getInstance().addMonthlyDetail(orderId,detail,new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    addDetailDialog.dismiss();
                    // Posts the order id as a String event on the default bus for any subscriber
                    // taking String. This adapter does not touch the list itself on this path.
                    EventBus.getDefault().post(orderId);
                }else {
                    SnackbarUtil.showShorCenter(view,(String)msg.obj);
                }
            }
        });
    }

    /**
     * Requests closure of the contract. Success shows an only-confirm notice, and the list is left
     * unchanged.
     */
    private void applyForOver(){
        APIManagerUtils.getInstance().applyForOver(orderId,new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    HintDialog dialog = new HintDialog(context,"您的申请已同时发送给对方和示例平台，平台将督促完结。", context.getString(R.string.end_application));
                    dialog.setOnlyConfirm(true);
                    dialog.show();
                }else {
                    SnackbarUtil.showShorCenter(view,(String)msg.obj);
                }
            }
        });
    }

    /**
     * Runs after the single confirmation in the FINISH case. Success shows operate_successfully,
     * then removes the row the same way approveContraction does.
     */
    private void finishOrder(){
        APIManagerUtils.getInstance().finishOrder(orderId,new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    SnackbarUtil.showShorCenter(view,context.getString(R.string.operate_successfully));
                    itemList.remove(row);
                    projectListAdapter.notifyDataSetChanged();
                }else {
                    SnackbarUtil.showShorCenter(view,(String) msg.obj);
                }
            }
        });
    }

    /**
     * Asks the platform to handle a lawyer letter. Success shows an only-confirm notice, failure a
     * snackbar, and the list is untouched either way.
     */
    private void sendLawyerLetter(){
        APIManagerUtils.getInstance().sendLawyerLetter(orderId,new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    HintDialog dialog = new HintDialog(context,"您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。", context.getString(R.string.initiating_letter_of_solicitor));
                    dialog.setOnlyConfirm(true);
                    dialog.show();
                }else {
                    SnackbarUtil.showShorCenter(view,(String)msg.obj);
                }
            }
        });
    }
}
