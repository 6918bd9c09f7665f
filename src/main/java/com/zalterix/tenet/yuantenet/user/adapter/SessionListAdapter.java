/*
 * Displays a list of message sessions, one row per entry. Each row shows a name, the last text, a
 * time, an avatar and an unread-count badge. getView inflates a row only when no recycled view is
 * passed, caches the row's child views in a ViewHolder tag, and then fills them from the entry at
 * that position. The avatar is loaded through GlideUtil with the adapter's context.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.bean.LawyerMessageBean;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.MaterialBadgeTextView;

import java.util.List;

public class SessionListAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mInflater;
    private List<LawyerMessageBean.MsgListBean> list;
    private Context context;

    public SessionListAdapter(Context context, List<LawyerMessageBean.MsgListBean> list) {
        this.context = context;
        mInflater = (LayoutInflater.from(context));
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerMessageBean.MsgListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_session_layout, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.num = (MaterialBadgeTextView) convertView.findViewById(R.id.item_lawyer_layout_num);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.item_message = (TextView) convertView.findViewById(R.id.tv_text);
            holder.tv_date = (TextView) convertView.findViewById(R.id.msg_register_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LawyerMessageBean.MsgListBean bean = getItem(position);
        // The unread count arrives as a string and is parsed here. "3" shows the badge with the
        // text 3, while "0" or a negative value hides it. A null or non-numeric string makes
        // parseInt throw NumberFormatException.
        if (Integer.parseInt(bean.getUnReadCount()) > 0) {
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(bean.getUnReadCount());
        } else {
            // The badge is hidden explicitly because a recycled row may still show the count of
            // the session it held before.
            holder.num.setVisibility(View.GONE);
        }
        holder.name.setText(bean.getUser_name());
        holder.item_message.setText(bean.getText());
        holder.tv_date.setText(bean.getSubmit_time());
        // The last argument is a default head image resource, passed to GlideUtil together with
        // the avatar URL.
        GlideUtil.loadImage(context, bean.getAvatar_url(), holder.icon, R.mipmap.icon_head_default);
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        MaterialBadgeTextView num;
        TextView name;
        TextView item_message;
        TextView tv_date;
    }

}
