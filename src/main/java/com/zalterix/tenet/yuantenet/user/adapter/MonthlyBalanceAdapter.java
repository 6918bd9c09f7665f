/*
 * Binds each monthly-settlement row of a RecyclerView. It fills in both parties' names, company
 * badges, avatars, dates, amounts and a progress bar, then builds a horizontal nested list of
 * action buttons for the row. Up to four actions appear as buttons through
 * MonthlyBalanceButtonsAdapter, which also gets this adapter, the row position and the shared data
 * list so it can later remove the row and refresh this list. With five or more actions, three
 * become buttons and the rest go into a popup list attached to the "more" view, whose choices run
 * clickJump. Server replies arrive as Messages where what 0 means success and anything else
 * carries an error text in obj.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.MonthlyBalanceBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthlyBalanceAdapter extends SimpleAdapter<MonthlyBalanceBean.ResListBean> {
    private LayoutInflater mInflater;
    /**
     * Holds the popup built by the latest "more" click; each click replaces it with a new one.
     */
    public AttachPopupView attachPopupView;
    private BaseEvent baseEvent;

    /**
     * baseEvent.activity serves as the inflation context here and later as the parent for
     * navigation, the nested layout manager, the popup and dialogs, so it must be non-null.
     */
    public MonthlyBalanceAdapter(BaseEvent baseEvent, List<MonthlyBalanceBean.ResListBean> data) {
        super(baseEvent.activity, R.layout.item_monthlybalance_layout, data);
        mInflater = LayoutInflater.from(context);
        this.baseEvent = baseEvent;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MonthlyBalanceBean.ResListBean item) {
        // Tapping the row itself opens the row's skip URL in the web view screen; the nested
        // buttons set their own listeners and handle their own taps.
        holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(WebviewActivity.class, item.getSkipUrl());
            }
        });
        HorzTextProgressView horzTextProgressView = (HorzTextProgressView) holder.getView(R.id.horz_view);
        // percent must be a numeric string, or parseDouble throws NumberFormatException; the same
        // value decides below whether the overdue block is shown.
        horzTextProgressView.setCurrentNum(Double.parseDouble(item.getPercent()));
        holder.getTextView(R.id.tv_leftname).setText(item.getLender_id_name());
        holder.getTextView(R.id.tv_left_logo_name).setText("供方");
        holder.getTextView(R.id.tv_right_logo_name).setText("需方");
        holder.getTextView(R.id.tv_rightname).setText(item.getBorrower_id_name());
        holder.getTextView(R.id.tv_start_date).setText(item.getStartDate());
        holder.getTextView(R.id.tv_end_date).setText(item.getEndDate());
        holder.getTextView(R.id.tv_title).setText(item.getOrder_name());
        holder.getTextView(R.id.tv_tip).setVisibility(item.isIs_show_red_text() ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_borrower_amount).setText(item.getBorrower_amount());
        // The company flags are parsed as integers, so only a value equal to 1 (for example "1")
        // shows the badge, and a non-numeric string throws.
        holder.getImageView(R.id.iv_left_company_logo).setVisibility(Integer.parseInt(item.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
        holder.getImageView(R.id.iv_right_company_logo).setVisibility(Integer.parseInt(item.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
        // The comparison is exact: "100" or "100.0" shows the overdue block, while "99.99" hides
        // it. Both branches set visibility because a recycled holder may still show the block from
        // another row.
        if (Double.parseDouble(item.getPercent()) == 100) {
            holder.getView(R.id.ll_overdue_amount).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_mid_text_interest).setText(item.getMid_text_interest());
            holder.getTextView(R.id.tv_overdue_amount).setText(item.getOverdue_amount());
        } else {
            holder.getView(R.id.ll_overdue_amount).setVisibility(View.GONE);
        }
        holder.getImageView(R.id.iv_identification).setImageResource(R.mipmap.icon_u_y);
        holder.getImageView(R.id.iv_prosecution).setVisibility(item.isIn_case() ? View.VISIBLE : View.GONE);
        // A new layout manager and button adapter are made on every bind, so a recycled holder
        // never keeps the previous row's buttons.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseEvent.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_button);
        recyclerView.setLayoutManager(linearLayoutManager);
        holder.getTextView(R.id.tv_mid_text).setText(item.getMid_text());
        final TextView tvMore = holder.getTextView(R.id.tv_more);
        if (item.getStatusList() != null && item.getStatusList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // The threshold is on size above four. With four or fewer, every action is a button.
            // With five, entries 0 to 2 become buttons and entries 3 and 4 go to the popup.
            if (item.getStatusList().size() > 4) {
                List<MonthlyBalanceBean.ResListBean.StatusListBean> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.add(item.getStatusList().get(i));
                }
                tvMore.setVisibility(View.VISIBLE);
                // position and datas let the button adapter fetch this row's object from the
                // shared list, so it can remove exactly this row after a finish or an approval.
                recyclerView.setAdapter(new MonthlyBalanceButtonsAdapter(baseEvent, list, position, MonthlyBalanceAdapter.this, item.getOrder_id(), datas));
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup labels are rebuilt at click time from the current status list,
                        // offset by three. For a list of 6, more has length 3 and holds the values
                        // of entries 3, 4 and 5.
                        String[] more = new String[item.getStatusList().size() - 3];
                        for (int i = 0; i < more.length; i++) {
                            more[i] = item.getStatusList().get(3 + i).getValue();
                        }
                        attachPopupView = new XPopup.Builder(baseEvent.activity)
                                .hasShadowBg(false) // 是否显示半透明浮层
                                .isClickThrough(true) //点击穿透
                                .atView(v)
                                .asAttachList(more,
                                        null,
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                // The popup's position counts from the start of the
                                                // overflow only, so 3 is added back. Picking the
                                                // second popup entry (position 1) of a six-entry
                                                // list dispatches entry 4.
                                                clickJump(item.getStatusList().get(3 + position), item);
                                            }
                                        }, 0, 0);
                        attachPopupView.show();
                    }
                });
            } else {
                // The visibility is reset explicitly because the holder may come from a row that
                // showed "more".
                tvMore.setVisibility(View.GONE);
                recyclerView.setAdapter(new MonthlyBalanceButtonsAdapter(baseEvent, item.getStatusList(), position, MonthlyBalanceAdapter.this, item.getOrder_id(), datas));
            }
        } else {
            // A row without actions hides both the button list and "more", so a recycled holder
            // does not show stale buttons.
            tvMore.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        GlideUtil.loadOriginalImage(baseEvent.activity, item.getLender_head_pic(), holder.getImageView(R.id.iv_left_head), R.mipmap.icon_image_loading);
        GlideUtil.loadOriginalImage(baseEvent.activity, item.getBorrower_head_pic(), holder.getImageView(R.id.iv_right_head), R.mipmap.icon_image_loading);
    }

    /**
     * Handles actions chosen from the overflow popup. Only redirect_type "1" is handled in the
     * app, and a bid not listed in the switch does nothing. Any other redirect type opens the
     * entry's bUrl in the web view screen.
     */
    private void clickJump(MonthlyBalanceBean.ResListBean.StatusListBean bean, MonthlyBalanceBean.ResListBean item) {
        if ("1".equals(bean.getRedirect_type())) {
            switch (bean.getBid()) {
                case "TEMPORARY_SEND_LAWYER_LETTER":
                case "AGENCY_SEND_LAWYER_LETTER":
                case "MONTHLY_SEND_LAWYER_LETTER":
                case "OTHER_SEND_LAWYER_LETTER":
                    // The popup entry has no view of its own, so the activity's content root
                    // serves as the snackbar anchor for a failure.
                    sendLawyerLetter(item.getOrder_id(), baseEvent.activity.findViewById(android.R.id.content));
                    break;
                case "EXTRACT_EVIDENCE":
                    // Evidence extraction is reachable from this popup path only, because the
                    // button adapter's switch has no case for it.
                    baseEvent.goActivty(WitnessExtractActiviity.class, item.getOrder_id());
                    break;
                case "TEMPORARY_START_LAWSUIT":
                case "MONTHLY_START_LAWSUIT":
                case "AGENCY_START_LAWSUIT":
                case "OTHER_START_LAWSUIT":
                    baseEvent.goActivty(LawsuitsActivity.class, item.getOrder_id());
                    break;
            }
        } else {
            baseEvent.goActivty(WebviewActivity.class, bean.getBUrl());
        }
    }

    /**
     * Sends the lawyer-letter request for the order. The handler is bound to the activity and gets
     * the reply; success shows a confirm-only notice dialog, and failure shows obj as a short
     * snackbar on the given view.
     */
    private void sendLawyerLetter(String orderId, View view) {
        APIManagerUtils.getInstance().sendLawyerLetter(orderId, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                if (inputMessage.what == 0) {
                    HintDialog hintDialog = new HintDialog(baseEvent.activity, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。", baseEvent.activity.getString(R.string.initiating_letter_of_solicitor));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                } else {
                    // On failure, obj is cast to String, so the reply must carry the error text
                    // there.
                    SnackbarUtil.showShorCenter(view, (String) inputMessage.obj);
                }
            }
        });
    }
}
