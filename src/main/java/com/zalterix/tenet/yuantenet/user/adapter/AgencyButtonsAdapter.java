/*
 * Renders the action buttons for one agency contract row in a horizontal list and turns each tap
 * into a server call, a confirmation dialog or a screen change. convert styles each button by its
 * bid and attaches a click handler. When redirect_type is "1" the bid picks a native action;
 * otherwise the button's own URL opens in WebviewActivity. The three network actions post through
 * APIManagerUtils with a handler that treats what 0 as success. A successful approval removes this
 * row from the list shared with the parent AgencyContractAdapter and redraws that adapter.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.AgencyBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AgencyButtonsAdapter extends SimpleAdapter<AgencyBean.AgencyListBean.StatusListBean> {

    private BaseEvent baseEvent;
    private String orderId;
    private AgencyContractAdapter projectListAdapter;
    /**
     * In this document the parent passes its own datas list here, so removing from this list
     * changes the rows the parent displays.
     */
    private List<AgencyBean.AgencyListBean> itemList;
    private int rowPosition;
    private AgencyBean.AgencyListBean row; // 行的数据：回复到达前其下标可能已变
    /**
     * Each convert call sets this to the TextView it just bound, so after binding it holds the
     * last bound button. The error snackbars below anchor to it.
     */
    private View view;

    public AgencyButtonsAdapter(final BaseEvent baseEvent, List<AgencyBean.AgencyListBean.StatusListBean> data, int rowPosition,AgencyContractAdapter projectListAdapter,String orderId,List<AgencyBean.AgencyListBean> itemList) {
        super(baseEvent.activity, R.layout.item_button, data);
        this.baseEvent = baseEvent;
        this.orderId = orderId;
        this.rowPosition = rowPosition;
        // The row is captured once at construction, so rowPosition must be a valid index into
        // itemList at that moment. An out-of-range value throws IndexOutOfBoundsException.
        this.row = itemList.get(rowPosition);
        this.projectListAdapter = projectListAdapter;
        this.itemList = itemList;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AgencyBean.AgencyListBean.StatusListBean statusListBean) {
        TextView textView = holder.getTextView(R.id.tv_button);
        view = textView;
        textView.setText(statusListBean.getValue());

        // Finish, approve-over and apply-for-over buttons get the red style. Every other bid gets
        // the gray shape with #333333 text.
        switch (statusListBean.getBid()) {
            case "AGENCY_FINISH":
            case "AGENCY_APPROVE_OVER":
            case "AGENCY_APPLY_FOR_OVER":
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
                // Only redirect_type "1" runs native actions; any other value, including null,
                // opens the button's URL. Bids under "1" that match no case, such as
                // AGENCY_FINISH, do nothing when tapped.
                if ("1".equals(statusListBean.getRedirect_type())){
                    switch (statusListBean.getBid()){
                        //代理发律师函
                        case "AGENCY_SEND_LAWYER_LETTER":
                            sendLawyerLetter();
                            break;
                        //完结申请
                        case "AGENCY_APPLY_FOR_OVER":
                            applyForOver();
                            break;
                        //完结
                        case "AGENCY_APPROVE_OVER":
                            // Approval needs two confirmations. This confirm-only risk warning's
                            // sure opens a second dialog, and only that second dialog's sure calls
                            // approveContraction. Both cancel handlers are empty, so no request is
                            // sent.
                            HintDialog dialog = new HintDialog(context,"点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。"
                                    ,context.getString(R.string.risk_warning));
                            dialog.setOnlyConfirm(true);
                            dialog.setListener(new HintDialog.HintDialogListener() {
                                @Override
                                public void sure() {
                                    HintDialog dialog = new HintDialog(context,"点击确定即同意并批准本次合同完结，否则请点击取消"
                                            ,context.getString(R.string.completion_of_approval));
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
                        case "TEMPORARY_DURING_LAWSUIT":
                        case "MONTHLY_DURING_LAWSUIT":
                        case "AGENCY_DURING_LAWSUIT":
                        case "OTHER_DURING_LAWSUIT":
                        case "TEMPORARY_START_LAWSUIT":
                        case "MONTHLY_START_LAWSUIT":
                        case "AGENCY_START_LAWSUIT":
                        case "OTHER_START_LAWSUIT":
                            // All eight start-lawsuit and during-lawsuit bids open
                            // LawsuitsActivity with this order's id.
                            baseEvent.goActivty(LawsuitsActivity.class,orderId);
                            break;
                                }
                }else {
                    //跳转具体h5页面
                    baseEvent.goActivty(WebviewActivity.class, statusListBean.getBUrl());
                }


            }
        });

    }

    //发送律师函
    private void sendLawyerLetter() {
        // Sends the lawyer-letter request for orderId. If what is 0 a confirm-only notice appears;
        // any other value shows msg.obj, cast to String, in a short snackbar.
        APIManagerUtils.getInstance().sendLawyerLetter(orderId, new BaseHandler.MyHandler(baseEvent.activity){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    HintDialog dialog = new HintDialog(context, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。",context.getString(R.string.initiating_letter_of_solicitor));
                    dialog.setOnlyConfirm(true);
                    dialog.show();
                }else {
                    SnackbarUtil.showShorCenter(view,(String) msg.obj);
                }
            }
        });
    }

    //完结审批
    private void approveContraction() {
        // If what is 0, the contract row is dropped from the shared list and the parent adapter is
        // redrawn, so the whole card disappears. Errors show msg.obj in a snackbar.
        APIManagerUtils.getInstance().approveContraction(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    itemList.remove(row);
                    projectListAdapter.notifyDataSetChanged();
                    // An empty AgencyListBean is posted on the default EventBus only after this
                    // removal leaves the shared list with no rows.
                    if (itemList.size()==0){
                        EventBus.getDefault().post(new AgencyBean.AgencyListBean());
                    }
                }else {
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    //完结申请
    private void applyForOver() {
        // Requests completion for orderId. Unlike approval, success leaves the list unchanged and
        // only shows a confirm-only notice.
        APIManagerUtils.getInstance().applyForOver(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    HintDialog dialog = new HintDialog(context, "您的申请已同时发送给对方和晨光平台，平台将督促完结。",context.getString(R.string.end_application));
                    dialog.setOnlyConfirm(true);
                    dialog.show();
                }else {
                    SnackbarUtil.showShorCenter(view,(String) msg.obj);
                }
            }
        });
    }
}
