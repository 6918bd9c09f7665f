/*
 * Shows a contact list grouped by first letter, where the first row of each letter also shows that
 * letter as a header. onBindViewHolder finds header rows through getPositionForSection, fills
 * name, avatar and the me badge, and wires a row click whose effect depends on type, fixed at
 * construction. With type 1 the click opens DetailsActivity with the contact; otherwise the
 * contact is turned into a JSON string and posted on the default EventBus for a String subscriber.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.ContactsBean;
import com.zalterix.tenet.yuantenet.user.ui.DetailsActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人通讯录适配器（按首字母分组）
 * type == 1：通讯录页，点击进入联系人详情；其他：选择联系人，通过EventBus返回
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {
    /**
     * Must be non-null, and every item needs a non-empty letters value, because getItemCount,
     * binding and getPositionForSection all read it.
     */
    private List<ContactsBean> mList;
    private BaseEvent baseEvent;
    private int type;

    public ContactsAdapter(BaseEvent baseEvent, List<ContactsBean> mList, int type) {
        this.baseEvent = baseEvent;
        this.mList = mList;
        this.type = type;
    }

    /**
     * Replaces the list reference and redraws every row; the passed list object itself is kept, so
     * later changes to it show after the next refresh.
     */
    public void updateList(List<ContactsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(baseEvent.activity).inflate(R.layout.contacts_recycler_item, parent, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {
        final ContactsBean bean = mList.get(position);
        //该字母第一次出现的位置显示字母标题
        if (position == getPositionForSection(bean.getLetters().charAt(0))) {
            // Example: letters A, A, B give first positions 0 and 2, so only rows 0 and 2 show a
            // header and row 1 hides it.
            holder.tv_tag.setVisibility(View.VISIBLE);
            holder.tv_tag.setText(bean.getLetters());
        } else {
            holder.tv_tag.setVisibility(View.GONE);
        }
        holder.tv_name.setText(bean.getName());
        // The badge shows only when me is exactly the string 1.
        holder.tv_me.setVisibility("1".equals(bean.getMe()) ? View.VISIBLE : View.GONE);
        GlideUtil.loadOriginalImage(baseEvent.activity, bean.getUser_head(), holder.iv_head, R.mipmap.icon_head_default);
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    baseEvent.goActivty(DetailsActivity.class, "1", bean);
                } else {
                    // A JSON string rather than the bean is posted, so receivers subscribe to
                    // String and parse it back into a ContactsBean.
                    EventBus.getDefault().post(new Gson().toJson(bean));
                }
            }
        });
    }

    /**
     * 某个首字母第一次出现的位置，没有时返回 -1
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, which relies on all items of one letter being adjacent so the
        // first match is the group's first row.
        for (int i = 0; i < mList.size(); i++) {
            char firstChar = mList.get(i).getLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ContactsViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_name, tv_me;
        private TextView tv_tag;
        private RelativeLayout rl;

        public ContactsViewHolder(View rootView) {
            super(rootView);
            tv_tag = (TextView) rootView.findViewById(R.id.recycler_item_tv_tag);
            rl = (RelativeLayout) rootView.findViewById(R.id.recycler_item_rl);
            iv_head = (ImageView) rootView.findViewById(R.id.recycler_item_iv_header);
            tv_name = (TextView) rootView.findViewById(R.id.recycler_item_tv_name);
            tv_me = (TextView) rootView.findViewById(R.id.tv_me);
        }
    }
}
