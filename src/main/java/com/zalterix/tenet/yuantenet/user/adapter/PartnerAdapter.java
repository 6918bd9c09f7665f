/*
 * Supplies a RecyclerView with one image row per partner entry, loading each entry's config value
 * as the image source through GlideUtil. Each row holder looks up its single ImageView once, when
 * it is created.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.bean.IndexBean;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

import java.util.List;

public class PartnerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<IndexBean.PartnerListBean> partnerListBeanList;
    LayoutInflater inflater;

    public PartnerAdapter(Context mContext,List<IndexBean.PartnerListBean> partnerListBeanList) {
        this.mContext = mContext;
        this.partnerListBeanList = partnerListBeanList;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed only so the inflated root gets layout params; false leaves
        // attaching the row to the RecyclerView itself.
        return new TViewHolder(inflater.inflate(R.layout.partner_adapter_item, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexBean.PartnerListBean bean = partnerListBeanList.get(position);
        // The cast holds because onCreateViewHolder only ever returns TViewHolder.
        TViewHolder viewHolder = (TViewHolder) holder;
        // Shows the loading mipmap as the placeholder image while the picture for this position is
        // fetched.
        GlideUtil.loadOriginalImage(mContext,bean.getConfig_value(),viewHolder.iv_service,R.mipmap.icon_image_loading);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows zero rows instead of failing.
        return partnerListBeanList==null?0:partnerListBeanList.size();
    }

    class TViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_service;

        public TViewHolder(View view) {
            super(view);
            // The lookup runs once per holder, not on every bind, so binding only sets the image.
            iv_service=view.findViewById(R.id.iv_service);
        }
    }
}
