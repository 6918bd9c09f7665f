/*
 * Supplies tag data and the positions to show as selected to a TagFlowLayout. The layout registers
 * itself as the single OnDataChangedListener and rebuilds all tag views whenever notifyDataChanged
 * runs.
 */
package com.zalterix.tenet.yuantenet.user.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的数据适配器
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * Positions to check when the views are built; being a set, duplicates collapse.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * 设置选中的标签并刷新
     */
    public void setSelectedList(int... poses) {
        // Replaces the previous preselection. Calling with no arguments clears it and rebuilds the
        // tags unselected.
        mCheckedPosList.clear();
        if (poses != null) {
            for (int pos : poses) {
                mCheckedPosList.add(pos);
            }
        }
        notifyDataChanged();
    }

    /**
     * Returns the live set, not a copy.
     */
    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    int getCount() {
        // A null list counts as empty, so getItem is then never reached from the layout.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Called once per position on every rebuild. The returned view is added to a new container, so
     * it must not already have a parent.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
