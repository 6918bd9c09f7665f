/*
 * Lists the user's own templates and reloads them from the server on every onResume. initView
 * binds the views and gives the adapter a list that it keeps. getData replaces that list's
 * contents in place and notifies the adapter, so the list must be changed through clear and addAll
 * and never reassigned. The empty-state view is toggled after every response, whether it succeeded
 * or not.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.MyTemplateAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.TemplateBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的模板
 */
public class FragmentMyTemplate extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lv_none_message)
    View lvNoneMessage;
    private MyTemplateAdapter adapter;
    /**
     * Shared with the adapter by reference.
     */
    private List<TemplateBean.MyOtherContractionListBean> myOtherContractionList = new ArrayList<>();

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        // Set before super.initView. rootView is used right after that call, so binding happens
        // only once the base call has run.
        layoutID = R.layout.fragment_my_template;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);
        rv.setLayoutManager(new LinearLayoutManager(baseEvent.activity, LinearLayoutManager.VERTICAL, false));
        adapter = new MyTemplateAdapter(baseEvent, myOtherContractionList);
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        APIManagerUtils.getInstance().getMyOtherContractionList("", new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A what of 0 marks success, and msg.obj then holds the JSON text.
                if (msg.what == 0) {
                    try {
                        // A parse failure is caught below and leaves the previous rows unchanged,
                        // since clear runs only after parsing succeeds.
                        TemplateBean templateBean = new Gson().fromJson((String) msg.obj, TemplateBean.class);
                        myOtherContractionList.clear();
                        if (templateBean.getMyOtherContractionList() != null) {
                            myOtherContractionList.addAll(templateBean.getMyOtherContractionList());
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every reply. After a failure the old rows stay and the empty view
                // reflects them, so an error with no earlier rows shows the empty state.
                lvNoneMessage.setVisibility(myOtherContractionList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
