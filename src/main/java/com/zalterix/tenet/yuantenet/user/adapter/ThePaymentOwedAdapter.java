/*
 * Binds each owed-payment record to one list row: party names, dates, amount, progress bar,
 * company badges and head images, plus a top block shown only for three-side contracts. Tapping
 * the row asks baseEvent to open WebviewActivity with the record's skip URL. Each row also hosts a
 * horizontal nested RecyclerView of action buttons built from the record's status list. The
 * inherited position and datas fields are handed to that nested adapter along with this adapter.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.ThePaymentOwedBean;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;

import java.util.List;

public class ThePaymentOwedAdapter extends SimpleAdapter<ThePaymentOwedBean.ResListBean> {
    private LayoutInflater mInflater;
    /**
     * Supplies the activity used for Glide loads and layout managers, and performs navigation on
     * row taps.
     */
    private BaseEvent baseEvent;

    public ThePaymentOwedAdapter(BaseEvent baseEvent, List<ThePaymentOwedBean.ResListBean> mList) {
        super(baseEvent.activity, R.layout.item_paymentowed_layout, mList);
        this.baseEvent=baseEvent;
        mInflater = (LayoutInflater.from(context));
    }

    @Override
    protected void convert(BaseViewHolder rholder, final ThePaymentOwedBean.ResListBean item) {
      // The listener is set again on every bind, so a recycled view opens the URL of the item it
      // now shows.
      rholder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              baseEvent.goActivty(WebviewActivity.class,item.getSkipUrl());
          }
      });
        ((HorzTextProgressView)rholder.getView(R.id.horz_view)).setCurrentNum(Double.parseDouble(item.getPercent()));
        rholder.getTextView(R.id.tv_leftname).setText(item.getLender_id_name());
        rholder.getTextView(R.id.tv_rightname).setText(item.getBorrower_id_name());
        rholder.getTextView(R.id.tv_start_date).setText(item.getStartDate());
        rholder.getTextView(R.id.tv_end_date).setText(item.getEndDate());
        rholder.getTextView(R.id.tv_title).setText(item.getOrder_name());
        rholder.getTextView(R.id.tv_tip).setVisibility(item.isIs_show_red_text()?View.VISIBLE:View.GONE);
        rholder.getTextView(R.id.tv_borrower_amount).setText(item.getBorrower_amount());
        // The flag is a string parsed as an int: only a value of 1 shows the badge, and a
        // non-numeric value throws NumberFormatException.
        rholder.getImageView(R.id.iv_left_company_logo).setVisibility(Integer.parseInt(item.getLender_is_company())==1?View.VISIBLE:View.GONE);
        rholder.getImageView(R.id.iv_right_company_logo).setVisibility(Integer.parseInt(item.getBorrower_is_company())==1?View.VISIBLE:View.GONE);
        // Both branches set visibility because holders are reused; without the GONE branch a
        // recycled row would keep the previous item's top block.
        if (item.isIs_three_side_contract()){
            rholder.getView(R.id.ll_top_layout).setVisibility(View.VISIBLE);
            rholder.getTextView(R.id.tv_topname).setText(item.getBondsman_id_name());
            rholder.getImageView(R.id.iv_top_company_logo).setVisibility(Integer.parseInt(item.getBondsman_is_company())==1?View.VISIBLE:View.GONE);
            GlideUtil.loadOriginalImage(baseEvent.activity,item.getBondsman_head_pic(),rholder.getImageView(R.id.iv_top_head),R.mipmap.icon_image_loading);
        }else {
            rholder.getView(R.id.ll_top_layout).setVisibility(View.GONE);
        }

        // Percent is compared as a double, so "100" and "100.0" both show the overdue block while
        // "99.9" hides it.
        if (Double.parseDouble(item.getPercent())==100){
            rholder.getView(R.id.ll_overdue_amount).setVisibility(View.VISIBLE);
            rholder.getTextView(R.id.tv_mid_text_interest).setText(item.getMid_text_interest());
            rholder.getTextView(R.id.tv_overdue_amount).setText(item.getOverdue_amount());
        }else {
            rholder.getView(R.id.ll_overdue_amount).setVisibility(View.GONE);
        }
        rholder.getImageView(R.id.iv_prosecution).setVisibility(item.isIn_case()?View.VISIBLE:View.GONE);
        // The same identification icon is set for every item.
        rholder.getImageView(R.id.iv_identification).setImageResource(R.mipmap.icon_u_h);
        // Each bind builds a new layout manager and button adapter, replacing the ones left on a
        // recycled view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseEvent.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView rv=((RecyclerView)rholder.getView(R.id.rv_button));
        rv.setLayoutManager(linearLayoutManager);
        rholder.getTextView(R.id.tv_mid_text).setText(item.getMid_text());
        // The button adapter gets this row's position, this adapter, the order id and the full
        // data list.
        rv.setAdapter(new ThePaymentOwedButtonsAdapter(baseEvent, item.getStatusList(),position, this,item.getOrder_id(),datas));
        //判断是否有可执行状态
        if (item.getStatusList()!=null&&item.getStatusList().size()>0){
            rv.setVisibility(View.VISIBLE);
        }else {
            rv.setVisibility(View.GONE);
        }

        // Head images load on every bind, showing the loading placeholder until each image
        // arrives.
        GlideUtil.loadOriginalImage(baseEvent.activity,item.getLender_head_pic(),rholder.getImageView(R.id.iv_left_head),R.mipmap.icon_image_loading);
        GlideUtil.loadOriginalImage(baseEvent.activity,item.getBorrower_head_pic(),rholder.getImageView(R.id.iv_right_head),R.mipmap.icon_image_loading);

    }
}
