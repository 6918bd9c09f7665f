/*
 * Binds each region entry to a city row and, on tap, writes that region's id and name into shared
 * preferences as the current selection. It then closes the hosting activity and posts a
 * ChangeCityEvent on the default EventBus so subscribers can refresh.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.RegionBean;
import com.zalterix.tenet.yuantenet.user.event.ChangeCityEvent;
import com.zalterix.tenet.yxtlibrary.utils.SharePreferenceUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotCitiesAdapter extends SimpleAdapter<RegionBean> {

    private BaseEvent baseEvent;
    private LayoutInflater mInflater = LayoutInflater.from(context);

    public HotCitiesAdapter(BaseEvent baseEvent, List<RegionBean> list) {
        super(baseEvent.activity, R.layout.item_hotcity, list);
        this.baseEvent = baseEvent;
    }


    @Override
    protected void convert(BaseViewHolder holder, RegionBean item) {
        holder.getTextView(R.id.tv_city).setText(item.region_name);
        holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存选择的城市并通知刷新
                SharePreferenceUtil.put(baseEvent.activity, Constants.CUR_PROVINCE_CODE, item.region_id / 10000 * 10000);
                // With integer division the id is cut to coarser codes: 440305 is stored on the
                // line above as 440000, here as 440300, and unchanged below as the current city
                // code.
                SharePreferenceUtil.put(baseEvent.activity, Constants.SELECT_CITY, item.region_id / 100 * 100);
                SharePreferenceUtil.put(baseEvent.activity, Constants.CUR_CITY_CODE, item.region_id);
                SharePreferenceUtil.put(baseEvent.activity, Constants.CUR_PROVINCE, item.region_name);
                SharePreferenceUtil.put(baseEvent.activity, Constants.CUR_CITY, item.region_name);
                // The activity is finished before the event is posted, so listeners react while
                // the picker is already closing.
                baseEvent.activity.finish();
                EventBus.getDefault().post(new ChangeCityEvent());

            }
        });

    }
}
