/*
 * Lists sort options with a single highlighted choice. The row whose position equals the public
 * select field shows a check icon and the highlight text color. Every other row hides the icon and
 * uses the gray color. Callers change the choice by writing to select directly.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.bean.SortBean;

import java.util.List;

//筛选排序
public class SortAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mInflater;
    private List<SortBean> list;
    /**
     * Position of the chosen row. Its starting value of 0 marks the first option until a caller
     * assigns another position.
     */
    public int select=0;
    private Activity context;
    public SortAdapter(Activity context, List<SortBean>list) {
        mInflater = (LayoutInflater.from(context));
        this.context=context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty, so getView and getItem are not reached for it.
        return list!=null?list.size():0;
    }

    @Override
    public SortBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_regionlist_layout, null);
            holder.iv_check=(ImageView) view.findViewById(R.id.iv_check);
            holder.sortName = (TextView) view.findViewById(R.id.tv_sortname);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each branch sets both the icon's visibility and the text color, because a recycled row
        // would otherwise keep the state of the row it held before.
        if (position==select){
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.sortName.setTextColor(Color.parseColor("#C4232A"));
        }else {
            holder.iv_check.setVisibility(View.GONE);
            holder.sortName.setTextColor(Color.parseColor("#666666"));
        }
        holder.sortName.setText(getItem(position).config_value);
        return view;
    }
    class ViewHolder {
        TextView sortName;
        ImageView iv_check;
    }
}
