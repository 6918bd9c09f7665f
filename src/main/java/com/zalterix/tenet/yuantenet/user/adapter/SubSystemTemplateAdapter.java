/*
 * Binds each sub-template entry to a row layout through SimpleAdapter. The row shows the entry's
 * name. Tapping it opens WebviewActivity with the entry's skip URL through BaseEvent.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.SubTemplateBean;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;

import java.util.List;

public class SubSystemTemplateAdapter extends SimpleAdapter<SubTemplateBean.OtherContractionInSystemTemplateListBean> {
    private LayoutInflater mInflater;
    private BaseEvent baseEvent;

    public SubSystemTemplateAdapter(BaseEvent baseEvent, List<SubTemplateBean.OtherContractionInSystemTemplateListBean> mList) {
        super(baseEvent.activity, R.layout.item_subsystem_template, mList);
        this.baseEvent=baseEvent;
        mInflater = (LayoutInflater.from(context));
    }

    @Override
    protected void convert(BaseViewHolder rholder, final SubTemplateBean.OtherContractionInSystemTemplateListBean item) {
        // The listener is set again on every bind and captures this item, so a tap always opens
        // the URL of the entry the row shows at that moment.
        rholder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 baseEvent.goActivty(WebviewActivity.class,item.getSkip_url());
            }
        });
        rholder.getTextView(R.id.tv_name).setText(item.getOther_name());
    }
}
