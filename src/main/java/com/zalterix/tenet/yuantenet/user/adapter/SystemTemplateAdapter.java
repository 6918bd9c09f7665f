/*
 * Binds system contract templates to rows through SimpleAdapter. Each row shows a name, a logo
 * loaded by GlideUtil, and a badge image that is shown only for customized contracts. A tap on a
 * row is routed by the same flag. A customized template opens WebviewActivity with its skip URL,
 * and any other template opens SubTemplateActivity with its system type.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.SystemContractTemplateBean;
import com.zalterix.tenet.yuantenet.user.ui.SubTemplateActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

import java.util.List;

public class SystemTemplateAdapter extends SimpleAdapter<SystemContractTemplateBean.SystemOtherContractionListBean> {
    private LayoutInflater mInflater;
    private BaseEvent baseEvent;

    public SystemTemplateAdapter(BaseEvent baseEvent, List<SystemContractTemplateBean.SystemOtherContractionListBean> mList) {
        super(baseEvent.activity, R.layout.item_system_template, mList);
        this.baseEvent=baseEvent;
        mInflater = (LayoutInflater.from(context));
    }

    @Override
    protected void convert(BaseViewHolder rholder, final SystemContractTemplateBean.SystemOtherContractionListBean item) {
        rholder.getTextView(R.id.tv_name).setText(item.getOther_name());
        rholder.getImageView(R.id.iv_dzb).setVisibility(item.isCustomized_contract()?View.VISIBLE:View.GONE);
        // The loading image resource is passed as the last argument, together with the icon URL.
        GlideUtil.loadOriginalImage(baseEvent.activity,item.getSystem_icon(),rholder.getImageView(R.id.iv_logo),R.mipmap.icon_image_loading);
        rholder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this item, so the flag, URL and type it reads belong to
                // the entry bound in this call.
                if (item.isCustomized_contract()){
                    baseEvent.goActivty(WebviewActivity.class,item.getSkip_url());
                }else {
                    baseEvent.goActivty(SubTemplateActivity.class,item.getOther_system_type());

                }

            }
        });
    }
}
