/*
 * Lists the user's enterprises, each row showing an authentication icon and the company name. A
 * click opens WebviewActivity through BaseEvent with the row's skip URL. The list is read on each
 * call, so it must stay non-null, and rows are built with the usual recycle-and-tag holder
 * pattern.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.EnterpriseBean;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;

import java.util.List;

public class EnterpriseListAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mInflater;
    private BaseEvent baseEvent;
    private List<EnterpriseBean> articleBeanList;

    public EnterpriseListAdapter(BaseEvent baseEvent, List<EnterpriseBean> list) {
        this.baseEvent = baseEvent;
        // The inflater comes from the activity held by BaseEvent, so BaseEvent must already carry
        // its activity when the adapter is built.
        mInflater = LayoutInflater.from(baseEvent.activity);
        this.articleBeanList = list;
    }

    public int getCount() {
        return articleBeanList.size();
    }

    public EnterpriseBean getItem(int position) {
        return articleBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its child views are looked up once. The holder is kept in
        // the row's tag, so a recycled row skips these lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_enterprise_layout, null);
            holder.iv_state = convertView.findViewById(R.id.iv_state);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_right = convertView.findViewById(R.id.iv_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the exact, case-sensitive value "y" shows the authenticated icon. Any other value,
        // null included, shows the other icon.
        holder.iv_state.setImageResource("y".equals(getItem(position).getAuth_result())?R.mipmap.me_icon_yrz:R.mipmap.me_icon_wrz);
        holder.tv_name.setText(getItem(position).getCompany_name());
        // The listener is replaced on every bind because a recycled row may have shown a different
        // item before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(WebviewActivity.class, getItem(position).getSkip_url());
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views for reuse.
     */
    class ViewHolder {
        ImageView iv_state, iv_right;
        TextView tv_name;
    }
}
