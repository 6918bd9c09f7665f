/*
 * Holds one company contact row for a RecyclerView. The constructor looks up the name text and
 * header image once, and update fills them from a CompanyListBean, loading the head image through
 * GlideUtil.loadOriginalImage with the default head icon passed along.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.CompanyContactsBean;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

public class MemberViewHolder extends RecyclerView.ViewHolder {

    private final TextView mNameView;

    private BaseEvent baseEvent;

    private ImageView recycler_item_iv_header;

    /**
     * baseEvent supplies the activity that update uses as the image-loading context, so it must
     * hold that activity whenever update runs.
     */
    public MemberViewHolder(View view, BaseEvent baseEvent) {
        super(view);
        this.baseEvent = baseEvent;
        mNameView = (TextView) view.findViewById(R.id.recycler_item_tv_name);
        recycler_item_iv_header = (ImageView) view.findViewById(R.id.recycler_item_iv_header);
    }

    public void update(CompanyContactsBean.CompanyListBean companyListBean) {
        mNameView.setText(companyListBean.getCompany_name());
        GlideUtil.loadOriginalImage(baseEvent.activity, companyListBean.getUser_head(), recycler_item_iv_header,R.mipmap.icon_head_default);
    }


}
