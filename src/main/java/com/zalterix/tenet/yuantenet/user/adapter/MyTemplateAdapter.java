/*
 * Binds template entries to list rows that each show the entry's other name as a title. Tapping a
 * row asks the shared BaseEvent to open WebviewActivity with that entry's skip URL. convert fills
 * one row for one item.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.TemplateBean;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;

import java.util.List;

public class MyTemplateAdapter extends SimpleAdapter<TemplateBean.MyOtherContractionListBean> {

    private LayoutInflater mInflater;

    private BaseEvent baseEvent;


    public MyTemplateAdapter(BaseEvent baseEvent, List<TemplateBean.MyOtherContractionListBean> mDatas) {
        super(baseEvent.activity, R.layout.item_commontemplate_layout, mDatas);
        mInflater = LayoutInflater.from(context);
        this.baseEvent = baseEvent;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TemplateBean.MyOtherContractionListBean item) {

        // The item parameter is final so this listener keeps the entry it was bound with.
        holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(WebviewActivity.class, item.getSkip_url());
            }
        });

        holder.getTextView(R.id.tv_title).setText(item.getOther_name());

    }
}
