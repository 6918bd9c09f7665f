/*
 * Adapts a list of RegionBean items to ListView rows that show each region_name. The row whose
 * position equals select gets a visible check icon and red text, and every other row is gray with
 * no icon. Rows are recycled, with their looked-up views cached in a ViewHolder stored as the
 * view's tag.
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
import com.zalterix.tenet.yuantenet.user.bean.RegionBean;

import java.util.List;

public class RegionAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mInflater;
    private Activity context;
    /**
     * Position of the highlighted row, starting at the first row. It is read only inside getView,
     * so a new value shows when rows are drawn again.
     */
    public int select = 0;
    // 显示的listView 列表内数据

    private List<RegionBean> list;

    public RegionAdapter(Activity context, List<RegionBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public RegionBean getItem(int position) {
        // There is no bounds or null check, so this relies on positions coming from within
        // getCount.
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_regionlist_layout,
                    null);

            holder.iv_check = (ImageView) convertView
                    .findViewById(R.id.iv_check);
            holder.sortName = (TextView) convertView
                    .findViewById(R.id.tv_sortname);
            // Storing the holder in the tag lets a recycled view skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the icon and the color because a recycled view keeps its old state.
        // For example, with select = 0, a view that last showed row 0 and is reused for row 5
        // would otherwise keep its check icon.
        if (position == select) {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.sortName.setTextColor(Color.parseColor("#C4232A"));
        } else {
            holder.iv_check.setVisibility(View.GONE);
            holder.sortName.setTextColor(Color.parseColor("#666666"));
        }
        holder.sortName.setText(getItem(position).region_name);
        return convertView;
    }

    /**
     * viewHolder 优化代码
     *
     */
    class ViewHolder {
        TextView sortName;
        ImageView iv_check;
    }
}
