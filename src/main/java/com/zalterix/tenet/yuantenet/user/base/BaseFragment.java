/*
 * Inflates a fragment's layout from layoutID once per instance and returns the same root view,
 * with the same BaseEvent, on later onCreateView calls.
 */
package com.zalterix.tenet.yuantenet.user.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected int layoutID;
    protected View rootView;
    protected BaseEvent baseEvent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //子类在initView中注册EventBus等，每个实例只初始化一次
        if (rootView == null) {
            baseEvent = new BaseEvent<>(this);
            initView(inflater, container);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // A reused root view has been detached from its old parent above, since a view can have
        // only one parent when the fragment attaches it again.
        return rootView;
    }

    protected void initView(LayoutInflater inflater, ViewGroup container) {
        // layoutID must be set by the subclass before this runs.
        rootView = inflater.inflate(layoutID, container, false);
    }
}
