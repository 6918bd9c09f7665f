/*
 * Lists template search results as titled rows; tapping a row opens WebviewActivity through
 * baseEvent, passing that item's skip url.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.SearchTemplateBean;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;

import java.util.List;

public class SearchTemplateAdapter extends SimpleAdapter<SearchTemplateBean.OtherListInfoBean> {
    private BaseEvent baseEvent;

    private LayoutInflater   mInflater = LayoutInflater.from(context);

    public SearchTemplateAdapter(BaseEvent baseEvent, List<SearchTemplateBean.OtherListInfoBean> list) {
        super(baseEvent.activity, R.layout.item_commontemplate_layout, list);
        this.baseEvent = baseEvent;
    }

    /**
     * item is final so the listener can capture it; the listener is set again on each call, so a
     * reused row opens the url of the item it currently shows.
     */
    @Override
    protected void convert( BaseViewHolder holder, final SearchTemplateBean.OtherListInfoBean item) {
        holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(WebviewActivity.class,item.getSkip_url());
            }
        });

        holder.getTextView(R.id.tv_title).setText(item.getOther_name());

    }


}
