/*
 * Feeds a ListView-style widget from a list of advice entries, one row per entry, showing each
 * entry's memo and value texts. Rows are inflated once and then reused: the holder created for a
 * new row is stored in the row's tag and read back from a recycled row. Field binding for the
 * holder goes through ButterKnife, which fills tvMemo and tvValue.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.LawyerDetailBean;

import java.util.List;

public class NoticeAdapter extends android.widget.BaseAdapter {


    /**
     * Backing list used as given and never copied; it must not be null, because getCount calls
     * size on it.
     */
    private List<LawyerDetailBean.AdviceListBean> articleBeanList;
    private LayoutInflater mInflater;
    private BaseEvent baseEvent;

    public NoticeAdapter(BaseEvent baseEvent, List<LawyerDetailBean.AdviceListBean> articleBeanList) {
        this.baseEvent = baseEvent;
        // The inflater is taken from the event's activity, so baseEvent.activity must be set
        // before this adapter is built.
        mInflater = LayoutInflater.from(baseEvent.activity);
        this.articleBeanList = articleBeanList;
    }

    @Override
    public int getCount() {
        return articleBeanList.size();
    }

    @Override
    public LawyerDetailBean.AdviceListBean getItem(int position) {
        return articleBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // holder is kept in the tag; otherwise the holder cached on the recycled row is reused.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_notice_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every call rewrites both texts, so a recycled row never keeps text from its previous
        // entry.
        holder.tvMemo.setText(getItem(position).getConfig_memo());
        holder.tvValue.setText(getItem(position).getConfig_value());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_memo)
        TextView tvMemo;
        @BindView(R.id.tv_value)
        TextView tvValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
