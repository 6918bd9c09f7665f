/*
 * Backs a city-choice list in which each row shows a region name, with a marker image only on the
 * region whose id matches the city saved in shared preferences. The saved code is read once in the
 * constructor, so getView compares every row against that snapshot and a later change to the
 * preference shows only in a new adapter.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.RegionBean;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.List;

public class SelectCityAdapter extends android.widget.BaseAdapter {
    private LayoutInflater   mInflater;
    private List<RegionBean> regionBeanList;
    private BaseEvent   baseEvent;
    private int selectCityCode;

    public SelectCityAdapter(BaseEvent baseEvent, List<RegionBean> regionBeanList) {
        this.baseEvent = baseEvent;
        this.mInflater = LayoutInflater.from(baseEvent.activity);
        this.regionBeanList = regionBeanList;
        // Defaults to 0 when nothing is stored under SELECT_CITY, so with no saved city only a
        // region whose region_id is 0 gets the marker.
        selectCityCode = (int) SharePreferenceUtil.get(baseEvent.activity, Constants.SELECT_CITY,0);
    }

    @Override
    public int getCount() {
        return regionBeanList.size();
    }

    @Override
    public RegionBean getItem(int position) {
        return regionBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View itemView = convertView;
        // A new row is inflated only when no recycled view is passed in; its two child views are
        // cached in a ViewHolder kept as the view's tag, and recycled rows take the holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = mInflater.inflate(R.layout.item_select_city, null);

            holder.name = (TextView) itemView.findViewById(R.id.item_select_city_name);
            holder.iv   = (ImageView) itemView.findViewById(R.id.item_select_city_iv);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        RegionBean item = getItem(position);
        holder.name.setText(item.region_name);

        // Set to visible or gone on every bind, so a recycled row never keeps the marker from its
        // previous region.
        holder.iv.setVisibility(item.region_id == selectCityCode ? View.VISIBLE: View.GONE);
        return itemView;
    }

    class ViewHolder {
        TextView name;
        ImageView iv;
    }
}
