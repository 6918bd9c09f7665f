/*
 * Binds each contract row, showing both parties' names, avatars and company marks, the order name,
 * start and end dates, a lawsuit badge and a progress bar. Each row holds its own horizontal
 * RecyclerView of action buttons. Every bind builds that list anew from the row's status list, and
 * its ContractTemplateButtonsAdapter gets this adapter, the row's position, order id and the
 * shared data list.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.ContractTemplateBean;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;

import java.util.List;

public class ContractTemplateAdapter extends SimpleAdapter<ContractTemplateBean.OtherListBean> {

    private LayoutInflater mInflater;
    private BaseEvent baseEvent;

    public ContractTemplateAdapter(BaseEvent baseEvent, List<ContractTemplateBean.OtherListBean> datas) {
        super(baseEvent.activity, R.layout.contracttemplate_layout, datas);
        mInflater = LayoutInflater.from(context);
        this.baseEvent = baseEvent;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContractTemplateBean.OtherListBean item) {
        holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row opens the contract's skip URL in WebviewActivity.
                baseEvent.goActivty(WebviewActivity.class, item.getSkipUrl());

            }
        });
        holder.getTextView(R.id.tv_leftname).setText(item.getLender_id_name());
        holder.getTextView(R.id.tv_rightname).setText(item.getBorrower_id_name());
        holder.getTextView(R.id.order_name).setText(item.getOrder_name());
        GlideUtil.loadOriginalImage(baseEvent.activity, item.getLender_head_pic(), holder.getImageView(R.id.iv_left_head), R.mipmap.icon_image_loading);
        GlideUtil.loadOriginalImage(baseEvent.activity, item.getBorrower_head_pic(), holder.getImageView(R.id.iv_right_head), R.mipmap.icon_image_loading);
        // The is-company fields must hold integer text for parseInt. A value of 1 shows the
        // company logo, and any other number hides it.
        holder.getImageView(R.id.iv_left_company_logo).setVisibility(Integer.parseInt(item.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
        holder.getImageView(R.id.iv_right_company_logo).setVisibility(Integer.parseInt(item.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_start_date).setText(item.getStartDate());
        holder.getTextView(R.id.tv_end_date).setText(item.getEndDate());
        holder.getImageView(R.id.iv_prosecution).setVisibility(item.isIn_case() ? View.VISIBLE : View.GONE);
        HorzTextProgressView horzView = (HorzTextProgressView) holder.getView(R.id.horz_view);
        // The percent field must be numeric text for parseDouble.
        horzView.setCurrentNum(Double.parseDouble(item.getPercent()));
        // A new horizontal layout manager is made on each bind, because one layout manager cannot
        // be shared between RecyclerViews.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(baseEvent.activity);
        RecyclerView rv_button = (RecyclerView) holder.getView(R.id.rv_button);//按钮区域
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_button.setLayoutManager(layoutManager);
        //创建适配器，将数据传递给适配器
        ContractTemplateButtonsAdapter adapter = new ContractTemplateButtonsAdapter(baseEvent, item.getStatusList(), position, this, item.getOrder_id(), datas);
        rv_button.setAdapter(adapter);
        // The buttons adapter is created even for an empty or null status list. In that case, the
        // button strip is hidden instead.
        if ((item.getStatusList() != null && item.getStatusList().size() > 0)) {
            rv_button.setVisibility(View.VISIBLE);
        } else {
            rv_button.setVisibility(View.GONE);
        }

    }
}
