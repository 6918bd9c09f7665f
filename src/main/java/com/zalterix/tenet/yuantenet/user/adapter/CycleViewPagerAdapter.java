/*
 * Pages a fixed list of views so the pager seems endless when there is more than one view. Each
 * position is folded back onto the list, and views are never removed from the container.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CycleViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public CycleViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    /**
     * A single view or an empty list gives a plain count of 1 or 0. Two or more views report
     * Integer.MAX_VALUE, so paging never reaches an end.
     */
    public int getCount() {
        return viewList.size() > 1 ? Integer.MAX_VALUE : viewList.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Many positions share one view, e.g. with 3 views position 7 becomes 7 % 3 = 1.
        position %= viewList.size();

        View view = viewList.get(position);
        // A view that already has a parent makes addView throw; the exception is ignored and the
        // attached view is returned as the page.
        try {
            container.addView(view);
        }catch (Exception e){
        }

        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
