/*
 * Supplies a list of regions to a ListView-style widget, showing each region's name. An extra info
 * label appears only on the row whose id matches the province code saved in shared preferences.
 * The saved code is read once in the constructor, so changing it later does not affect an adapter
 * that already exists. Rows reuse recycled views through a ViewHolder stored as the view's tag.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.RegionBean;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.List;

public class SelectProvinceAdapter extends android.widget.BaseAdapter {
    private BaseEvent baseEvent;
    private List<RegionBean> regionBeanList;
    private LayoutInflater mInflater;
    private int curProvinceCode;

    public SelectProvinceAdapter(BaseEvent baseEvent, List<RegionBean> regionBeanList) {
        this.baseEvent=baseEvent;
        mInflater = (LayoutInflater.from(baseEvent.activity));
        this.regionBeanList = regionBeanList;
        // Defaults to 0 when nothing is stored, and then no row is marked unless some region_id is
        // 0.
        curProvinceCode= (Integer) SharePreferenceUtil.get(baseEvent.activity, Constants.CUR_PROVINCE_CODE,0);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list passes no view to recycle. Its holder is kept
        // as the tag so that reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_province, null);
            holder.name = (TextView) convertView.findViewById(R.id.item_select_province_name);
            holder.info = (TextView) convertView.findViewById(R.id.item_select_province_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RegionBean bean=getItem(position);
        holder.name.setText(bean.region_name);
       // Both branches set visibility, because a recycled row may still show the label from the
       // region it held before.
       if (bean.region_id==curProvinceCode){
           holder.info.setVisibility(View.VISIBLE);
       }else {
           holder.info.setVisibility(View.GONE);
       }
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView info;
    }
}
