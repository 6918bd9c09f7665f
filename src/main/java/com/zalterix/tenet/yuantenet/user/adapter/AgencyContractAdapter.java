/*
 * Binds each agency contract as a card with party names, avatars, company badges, task totals, a
 * progress bar and a nested horizontal row of action buttons driven by AgencyButtonsAdapter.
 * Tapping the card opens its skip URL in WebviewActivity. Tapping the edit label opens a
 * ModificationDialog and stores the contract's order id, its index in datas and the label view in
 * shared fields. The dialog's confirm calls sure, which sends the new done amount and, on success,
 * updates that item and redraws. Because those fields are shared, sure always acts on the most
 * recently opened edit.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.AgencyBean;
import com.zalterix.tenet.yuantenet.user.dialog.ModificationDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

public class AgencyContractAdapter extends SimpleAdapter<AgencyBean.AgencyListBean> implements ModificationDialog.ModificationDialogListener {

    private BaseEvent baseEvent;
    private LayoutInflater mInflater = LayoutInflater.from(context);
    /**
     * orderId, view and index are written on each edit tap and read later by sure: once when the
     * dialog confirms and again when the server replies.
     */
    private String orderId;
    private View view;
    private int index;

    public AgencyContractAdapter(final BaseEvent baseEvent, List<AgencyBean.AgencyListBean> data) {
        super(baseEvent.activity, R.layout.agency_project_layout, data);
        this.baseEvent = baseEvent;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AgencyBean.AgencyListBean item) {
        holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(WebviewActivity.class, item.getSkipUrl());  //跳转页面
            }
        });
        HorzTextProgressView view = (HorzTextProgressView)holder.getView(R.id.horz_view);
        TextView dialog_edit =(TextView) holder.getView(R.id.dialog_edit);
        // agency_percent is a decimal string. "37.5" fills the bar to 37.5 and reaches the dialog
        // as (int) 37. A non-numeric value throws.
        view.setCurrentNum(Double.parseDouble(item.getAgency_percent()));
        dialog_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModificationDialog dialog = new ModificationDialog(baseEvent.activity, context.getString(R.string.edit_the_number_of_tasks_completed), (int) Double.parseDouble(item.getAgency_percent()),item.getAgency_mission_done_amount(),item.getAgency_mission_amount());
                // The adapter itself is the listener, so a confirmed dialog runs sure below.
                dialog.setListener(AgencyContractAdapter.this::sure);
                orderId = item.getOrder_id() + "";
                AgencyContractAdapter.this.view = dialog_edit;
                // Matches the item by reference, not equals. The last match wins, and if none
                // matches, index keeps its previous value.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i) == item){
                        index = i;
                    }
                }
                dialog.show();
            }
        });

        holder.getView(R.id.dialog_edit).setVisibility(item.isCould_edit()?View.VISIBLE:View.GONE);
        holder.getTextView(R.id.tv_leftname).setText(item.getLender_id_name());
        holder.getTextView(R.id.tv_rightname).setText(item.getBorrower_id_name());
        holder.getTextView(R.id.order_name).setText(item.getOrder_name());

        GlideUtil.loadOriginalImage(baseEvent.activity,item.getLender_head_pic(),holder.getImageView(R.id.iv_left_head),R.mipmap.icon_image_loading);
        GlideUtil.loadOriginalImage(baseEvent.activity,item.getBorrower_head_pic(),holder.getImageView(R.id.iv_right_head),R.mipmap.icon_image_loading);
        // The is_company flags are numeric strings. Only 1 shows the badge, and a non-numeric
        // value throws.
        holder.getImageView(R.id.iv_left_company_logo).setVisibility(Integer.parseInt(item.getLender_is_company())==1?View.VISIBLE:View.GONE);
        holder.getImageView(R.id.iv_right_company_logo).setVisibility(Integer.parseInt(item.getBorrower_is_company())==1?View.VISIBLE:View.GONE);
        holder.getTextView(R.id.tv_mid_text).setText(item.getMid_text()+item.getRepayment_date());
        holder.getTextView(R.id.agency_mission_done_amount).setText("已完成任务总量："+item.getAgency_mission_done_amount()+"万元");
        holder.getTextView(R.id.agency_mission_amount).setText("任务总量："+item.getAgency_mission_amount()+"万元");

        LinearLayoutManager contentManager = new LinearLayoutManager(baseEvent.activity);
        contentManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.getImageView(R.id.iv_prosecution).setVisibility(item.isIn_case()?View.VISIBLE:View.GONE);
        RecyclerView rv_button = (RecyclerView)holder.getView(R.id.rv_button);
        rv_button.setLayoutManager(contentManager);
        // A new button adapter is built on every bind. It gets this row's position, this adapter
        // and the shared datas list, so a completed approval can remove the row from here.
        AgencyButtonsAdapter adapter = new AgencyButtonsAdapter(baseEvent,item.getStatusList(),position,this,item.getOrder_id(),datas);
        rv_button.setAdapter(adapter);
        // The button strip is hidden when the status list is null or empty.
        if (item.getStatusList() != null && item.getStatusList().size()>0){
            rv_button.setVisibility(View.VISIBLE);
        }else {
            rv_button.setVisibility(View.GONE);
        }
    }

    //修改代进度代办量
    @Override
    public void sure(final Double doneAmount,final int percent) {
        // doneAmount is sent as text, so 12.5 becomes "12.5". If what is 0, the item at index
        // takes the new percent and amount, and after the redraw its card reads 已完成任务总量：12.5万元.
        APIManagerUtils.getInstance().editAgencyDoneAmount(orderId, String.valueOf(doneAmount), new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    datas.get(index).setAgency_percent(percent+"");
                    datas.get(index).setAgency_mission_done_amount(String.valueOf(doneAmount));
                    notifyDataSetChanged();
                }else {
                    SnackbarUtil.showShorCenter(view,(String)msg.obj);
                }
            }
        });
    }
}
