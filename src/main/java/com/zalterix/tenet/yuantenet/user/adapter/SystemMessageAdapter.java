/*
 * Shows system messages in a list. Each row has a title, content, a date, and a dot that marks
 * unread messages. getView inflates a row only when no recycled view is given, keeps the row's
 * child views in a ViewHolder stored as the tag, and fills them from the message at that position.
 * The BaseEvent supplies the activity from which the inflater is built.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.SystemMessageBean;

import java.util.List;

public class SystemMessageAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mInflater;
    private List<SystemMessageBean.MsgListBean> list;
    private BaseEvent baseEvent;

    public SystemMessageAdapter(BaseEvent baseEvent, List<SystemMessageBean.MsgListBean> list) {
        this.baseEvent = baseEvent;
        mInflater = (LayoutInflater.from(baseEvent.activity));
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SystemMessageBean.MsgListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SystemMessageAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new SystemMessageAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_system_message, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.msg_point = (ImageView) convertView.findViewById(R.id.msg_point);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (SystemMessageAdapter.ViewHolder) convertView.getTag();
        }
        // getItem is called again for each field, and every call returns the same list entry for
        // this position.
        holder.tvContent.setText(getItem(position).getText());
        holder.tvTitle.setText(getItem(position).getTitle());
        //状态是否已读
        if ("y".equals(getItem(position).getMsg_state())) {
            // Only the exact lowercase state "y" hides the dot. Any other value, including null,
            // leaves it visible. Because equals is called on the literal, a null state does not
            // throw.
            holder.msg_point.setVisibility(View.GONE);
        } else {
            holder.msg_point.setVisibility(View.VISIBLE);
        }
        holder.tvDate.setText(getItem(position).getMsg_register_time());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        ImageView msg_point;
        TextView tvDate;
    }

}
