/*
 * Shows customer-service messages as a two-sided list. getItemViewType compares each message's
 * recipient id with the logged-in user id read through SharePreferenceUtil, and getView sends the
 * row to the left or right layout builder based on the result. Both builders fill the same
 * ViewHolder fields with the message content and avatar, and a tap on the avatar opens
 * CustomerServiceShowActivity with the avatar URL.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.CustomerServiceBean;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceShowActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 客服消息适配器
 * MessageAdapter.java
 */

public class MessageAdapter extends android.widget.BaseAdapter {

    private LayoutInflater mInflater;

    private BaseEvent baseEvent;


    /**
     * Row type ids: TYPE_2 marks messages whose recipient is the current user and TYPE_1 marks all
     * others. They must stay in the range 0 to getViewTypeCount()-1 because ListView uses them to
     * index its recycled views.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    private List<CustomerServiceBean> messageBeanList;


    public MessageAdapter(BaseEvent baseEvent, List<CustomerServiceBean> list) {
        this.mInflater = LayoutInflater.from(baseEvent.activity);
        this.baseEvent = baseEvent;
        messageBeanList = list;
    }

    @Override
    public int getCount() {

        // A null list reports zero rows, so getItem is not called against it.
        return messageBeanList != null ? messageBeanList.size() : 0;
    }

    @Override
    public CustomerServiceBean getItem(int i) {
        return messageBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        //左右切换
        String userId = "";
        try {
            // The login info is read and parsed again on every call, which means once per bound
            // row. On a read or JSON error the exception is printed and userId keeps its initial
            // value.
            String user_info = (String) SharePreferenceUtil.get(baseEvent.activity, "LOGIN_INFO", "");
            JSONObject jsonObject = new JSONObject(user_info);
            userId = jsonObject.optString("userId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, recipient id 42 with a stored userId of 42 gives TYPE_2 and the left
        // layout, while recipient 7 gives TYPE_1 and the right layout.
        return getItem(position).getRecipient_id().equals(userId) ? TYPE_2 : TYPE_1;
    }

    /**
     * Returns 2 to match the two type ids, so ListView keeps recycled rows separate for each side
     * and never hands a left row to getRightView.
     */
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // TYPE_1 goes to getRightView and TYPE_2 to getLeftView. The convertView received already
        // comes from the same type's recycled rows.
        int type = getItemViewType(i);
        return type == TYPE_1 ? getRightView(i, view) : getLeftView(i, view);

    }

    /*
     * 左边布局
     */
    private View getLeftView(final int position, View convertView) {
        ViewHolder holder;
        // A holder is created only when a view is freshly inflated; a reused view already carries
        // its tag from the same layout.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_message_layout_left, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.item_message_icon);
            holder.content = (TextView) convertView
                    .findViewById(R.id.item_message_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(getItem(position).getContent());
        GlideUtil.loadImage(baseEvent.activity, getItem(position).getAvatar_url(), holder.iv,R.mipmap.icon_head_default);
        // position is final so the listener can capture it, and the item is looked up again at
        // click time. The opened avatar therefore follows whatever the list holds at that position
        // when the tap happens.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 baseEvent.goActivty(CustomerServiceShowActivity.class, getItem(position).getAvatar_url());
            }
        });

        return convertView;
    }

    /*
     * 右边布局
     */
    private View getRightView(final int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // This layout uses the same view ids as the left layout, so one ViewHolder class
            // serves both sides.
            convertView = mInflater.inflate(R.layout.item_message_layout_right, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.item_message_icon);
            holder.content = (TextView) convertView
                    .findViewById(R.id.item_message_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(getItem(position).getContent());
        GlideUtil.loadImage(baseEvent.activity, getItem(position).getAvatar_url(), holder.iv,R.mipmap.icon_head_default);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(CustomerServiceShowActivity.class, getItem(position).getAvatar_url());
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView content;
        ImageView iv;
    }

}
