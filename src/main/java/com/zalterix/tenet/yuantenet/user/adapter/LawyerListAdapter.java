/*
 * Binds a list of lawyer entries to list rows, reusing each row's child views through a ViewHolder
 * kept in the row's tag. Each bound row shows the name, years of practice, star, answer count and
 * speciality text, and loads the head image through GlideUtil. Taps go to BaseEvent.goActivty:
 * tapping the row opens the detail screen with the lawyer id, and tapping the pay button opens the
 * web screen with the skip URL.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.LawyerAdviserBean;
import com.zalterix.tenet.yuantenet.user.ui.LawyerDetailActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

import java.util.List;

public class LawyerListAdapter extends android.widget.BaseAdapter {

    private Context context;

    private BaseEvent baseEvent;

    private LayoutInflater mInflater;
    /**
     * Kept as the reference passed in, and read directly by getCount and getItem, so it must be
     * non-null before the adapter is attached.
     */
    private List<LawyerAdviserBean.LawyersBean> list = null;

    /**
     * The inflater and GlideUtil both use the activity held by baseEvent, so that activity must
     * already be set when the adapter is constructed.
     */
    public LawyerListAdapter(BaseEvent baseEvent, List<LawyerAdviserBean.LawyersBean> list) {
        context = baseEvent.activity;
        this.baseEvent = baseEvent;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerAdviserBean.LawyersBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids stay stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so item_lawyer_layout is inflated
        // once and its child views are cached in the tag; later reuse of the row skips
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_lawyer_layout, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.userHead);
            holder.tv_years = (TextView) convertView.findViewById(R.id.tv_years);
            holder.tv_star = (TextView) convertView.findViewById(R.id.tv_star);
            holder.good_at_lawsuits = (TextView) convertView.findViewById(R.id.good_at_lawsuits);
            holder.number_of_answers = (TextView) convertView.findViewById(R.id.number_of_answers);
            holder.lawyer_pay = (TextView) convertView.findViewById(R.id.lawyer_pay);
            holder.ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LawyerAdviserBean.LawyersBean bean = getItem(i);
        // Counts are joined into fixed text; for example, 12 answers gives 解答12次.
        holder.number_of_answers.setText("解答" + bean.getNumber_of_answers() + "次");
        holder.name.setText(bean.getName());
        holder.tv_years.setText("执业" + bean.getYears_of_practice());
        holder.tv_star.setText(bean.getStar());
        holder.good_at_lawsuits.setText("擅长：" + bean.getGood_at_lawsuits());
        GlideUtil.loadImage(context, bean.getUserHead(), holder.icon, R.mipmap.icon_head_default);
        // Listeners are set on every bind, not only on inflate, because a recycled row would
        // otherwise still open the previous item's lawyer or URL.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(LawyerDetailActivity.class,  bean.getLawyer_id());
            }
        });
        holder.lawyer_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(WebviewActivity.class,  bean.getSkipUrl());
            }
        });
        // Both branches set visibility because a reused row keeps the visibility left by its
        // previous item. The pay button shows only when the skip URL is non-empty.
        if (!TextUtils.isEmpty(bean.getSkipUrl())) {
            holder.lawyer_pay.setVisibility(View.VISIBLE);
        } else {
            holder.lawyer_pay.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Holds the row's looked-up child views; it is stored with setTag and read back when the row
     * is recycled.
     */
    class ViewHolder {
        TextView name, tv_years, tv_star, good_at_lawsuits, number_of_answers, lawyer_pay;
        ImageView icon;
        LinearLayout ll_root;
    }


}
