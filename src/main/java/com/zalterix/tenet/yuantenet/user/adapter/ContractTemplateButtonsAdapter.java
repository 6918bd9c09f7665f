/*
 * Builds the button strip for one contract row, styling each status button by its bid code and
 * wiring it to an action. Clicking a button whose redirect_type reads "1" dispatches on bid:
 * approval passes two confirmation dialogs before a network call, apply-for-over and lawyer-letter
 * call the API at once, and lawsuit codes open the lawsuit list for the order; any other redirect
 * type opens a web view at the button's URL. Each network reply reaches a handler where what==0
 * means success and otherwise msg.obj holds a message shown in a snackbar. Approval success
 * removes the row from the itemList shared with the outer adapter, refreshes that adapter, and
 * posts an empty OtherListBean on EventBus once no rows remain.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ContractTemplateBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContractTemplateButtonsAdapter extends SimpleAdapter<ContractTemplateBean.OtherListBean.StatusListBean> {
    private BaseEvent baseEvent;
    private List<ContractTemplateBean.OtherListBean> itemList;
    private String orderId;
    private int rowPosition;
    private ContractTemplateBean.OtherListBean row; // 行的数据：回复到达前其下标可能已变
    /**
     * Overwritten on every convert call, so it holds the most recently bound button; the three
     * request handlers use it as the snackbar anchor for error text.
     */
    private View view;
    private ContractTemplateAdapter projectListAdapter;

    public ContractTemplateButtonsAdapter(BaseEvent baseEvent, List<ContractTemplateBean.OtherListBean.StatusListBean> dataList, int rowPosition, ContractTemplateAdapter projectListAdapter, String orderId, List<ContractTemplateBean.OtherListBean> itemList) {
        super(baseEvent.activity, R.layout.item_button, dataList);
        this.baseEvent = baseEvent;
        this.orderId = orderId;
        this.rowPosition = rowPosition;
        // rowPosition must be a valid index into itemList when the adapter is built, or get
        // throws; after this only the captured object is used to find the row.
        this.row = itemList.get(rowPosition);
        this.projectListAdapter = projectListAdapter;
        this.itemList = itemList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractTemplateBean.OtherListBean.StatusListBean item) {
        TextView tvButton = helper.getTextView(R.id.tv_button);
        view = tvButton;
        tvButton.setText(item.getValue());
        // A Java string switch throws NullPointerException on a null bid; only the three
        // completion codes get the red style, and every other code gets the gray background with
        // dark text.
        switch (item.getBid()) {
            case "OTHER_FINISH":
            case "OTHER_APPROVE_OVER":
            case "OTHER_APPLY_FOR_OVER":
                tvButton.setBackground(context.getDrawable(R.drawable.button_red_style));
                tvButton.setTextColor(context.getColorStateList(R.drawable.btn_txt_pre_style));
                break;
            default:
                tvButton.setBackground(context.getDrawable(R.drawable.shape_gray_2));
                tvButton.setTextColor(Color.parseColor("#333333"));
        }
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns any returned type into text, so a number 1 and a
                // string "1" both match, while null becomes "null" and takes the web view branch.
                if ("1".equals("" + item.getRedirect_type())) {
                    // Bid codes not listed here fall out of the switch, so the click does nothing.
                    switch (item.getBid()) {
                        case "OTHER_APPROVE_OVER":
                            // The first dialog offers only confirm; its sure opens a second dialog
                            // with a cancel choice, and approveContraction runs only when that
                            // second one is confirmed.
                            HintDialog hintDialogApproval = new HintDialog(context, "点击已完结即意味着您同意并确认对方已完成合同义务（比如：对方已打款或者诉讼完成，您已收到相应款项），本次合同完结。", context.getString(R.string.risk_warning));
                            hintDialogApproval.setOnlyConfirm(true);
                            hintDialogApproval.setListener(new HintDialog.HintDialogListener() {
                                @Override
                                public void sure() {
                                    HintDialog hintDialog = new HintDialog(context, "点击确定即同意并批准本次合同完结，否则请点击取消" ,context.getString(R.string.completion_of_approval));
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
                            hintDialogApproval.show();
                            break;
                        case "OTHER_APPLY_FOR_OVER":
                            applyForOver();
                            break;
                        case "OTHER_SEND_LAWYER_LETTER":
                            sendLawyerLetter();
                            break;
                        case "TEMPORARY_DURING_LAWSUIT":
                        case "MONTHLY_DURING_LAWSUIT":
                        case "AGENCY_DURING_LAWSUIT":
                        // The during-lawsuit codes fall through into the start-lawsuit group, so
                        // all eight codes open LawsuitsActivity with the same orderId.
                        case "OTHER_DURING_LAWSUIT":
                            // 诉讼中跳诉讼列表
                        case "TEMPORARY_START_LAWSUIT":
                        case "MONTHLY_START_LAWSUIT":
                        case "AGENCY_START_LAWSUIT":
                        case "OTHER_START_LAWSUIT":
                            // 发起诉讼跳诉讼列表
                            baseEvent.goActivty(LawsuitsActivity.class,orderId);
                            break;
                    }
                } else {
                    // The web view gets the button's own URL rather than the order id.
                    baseEvent.goActivty(WebviewActivity.class,item.getBUrl());
                }
            }
        });

    }

    /**
     * 律师函
     */
    private void sendLawyerLetter() {
        // The request is keyed only by orderId; success shows a confirm-only notice, while failure
        // casts msg.obj to String for the snackbar, so a non-string obj would throw
        // ClassCastException.
        APIManagerUtils.getInstance().sendLawyerLetter(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==0){
                    HintDialog hintDialog = new HintDialog(context, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。", context.getString(R.string.initiating_letter_of_solicitor));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                }else {
                    SnackbarUtil.showShorCenter(view,(String) msg.obj);
                }
            }
        });
    }

    /**
     * 点击批准
     */
    private void approveContraction() {
        APIManagerUtils.getInstance().approveContraction(orderId,
                new BaseHandler.MyHandler(baseEvent.activity) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            // Removes by object instead of rowPosition, so the right row goes even
                            // if earlier rows were removed meanwhile; projectListAdapter must then
                            // redraw the whole list.
                            itemList.remove(row);
                            projectListAdapter.notifyDataSetChanged();
                            // Checked after removal: if this was the last row, size is 0 and the
                            // empty bean is posted once.
                            if (itemList.size() == 0) {
                                // A freshly built OtherListBean carries no row data; posting it
                                // serves only as a signal that the list has emptied.
                                EventBus.getDefault().post(new ContractTemplateBean.OtherListBean());
                            }
                        }else {
                            SnackbarUtil.showShorCenter(view,(String) msg.obj);
                        }
                    }
                });
    }

    /**
     * 申请完结
     */
    private void applyForOver() {
        APIManagerUtils.getInstance().applyForOver(orderId,
                new BaseHandler.MyHandler(baseEvent.activity) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Unlike approval, a successful apply-for-over leaves itemList untouched
                        // and only shows a confirm-only notice.
                        if (msg.what == 0) {
                            HintDialog hintDialog = new HintDialog(context, "您的申请已同时发送给对方和元信条平台，平台将督促完结。", context.getString(R.string.end_application));
                            hintDialog.setOnlyConfirm(true);
                            hintDialog.show();
                        }else {
                            SnackbarUtil.showShorCenter(view,(String) msg.obj);
                        }
                    }
                });
    }

}
