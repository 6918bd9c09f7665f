/*
 * Shows contract templates in two lists that do not scroll themselves, plus a clickable banner
 * image. initView sets the layout, binds views, gives recyclerView a three-column grid and
 * recyclerView2 a vertical list, starts getData and loads the banner. getData's handler parses the
 * JSON reply and attaches adapters: system templates go to the grid and common templates to the
 * second list. The ll_common section is shown or hidden depending on whether the common list has
 * entries.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.CommonTemplateAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.SystemTemplateAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.SystemContractTemplateBean;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

import java.util.List;

public class FragmentSystemTemplate extends BaseFragment {
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    MyRecyclerView recyclerView2;
    @BindView(R.id.iv_custom)
    RoundAngleImageView iv_custom;
    private SystemTemplateAdapter mAdapter;
    private List<SystemContractTemplateBean.SystemOtherContractionListBean> systemOtherContractionListBeanList;

    private CommonTemplateAdapter commonTemplateAdapter;
    private List<SystemContractTemplateBean.CommonListBean> commonListBeanList;

    @BindView(R.id.ll_common)
    LinearLayout ll_common;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        // layoutID is assigned before super.initView runs, and ButterKnife.bind comes after it
        // because binding looks views up under rootView.
        layoutID = R.layout.fragment_systemtemplate;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);

        // Three spans per row; with vertical scrolling refused, the grid never scrolls on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseEvent.activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView垂直滑动
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseEvent.activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView垂直滑动
            }
        };
        recyclerView2.setLayoutManager(linearLayoutManager);

        // Both lists also opt out of nested scrolling, matching the disabled vertical scrolling of
        // their layout managers.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);

        // getData only sends the request; both lists stay without adapters until the handler
        // receives the reply.
        getData();
        String url = "https://cdn.contracts.example/png/20210602/3381de82b9d844d3bd598ecfecf8f7ec.png";
        // The placeholder image shows while the banner is loading.
        GlideUtil.loadOriginalImage(getActivity(),url, iv_custom, R.mipmap.icon_image_loading);
        iv_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constants.FORMAL_RUN_ENVIRONMENT selects which partner page address is passed to
                // WebviewActivity.
                String url = Constants.FORMAL_RUN_ENVIRONMENT ? "https://prod.contracts.example/partner/#/?" : "https://app.contracts.example/partner/#/?";
                baseEvent.goActivty(WebviewActivity.class,url);
            }
        });
    }

    public void getData() {
        // Only msg.what 0 is handled here, with msg.obj cast to the JSON text; any other code is
        // left to super.handleMessage.
        APIManagerUtils.getInstance().getSystemOtherContractionList("", new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    String str = (String) msg.obj;
                    try {
                        Gson gson = new Gson();
                        SystemContractTemplateBean systemContractTemplateBean = gson.fromJson(str, SystemContractTemplateBean.class);
                        systemOtherContractionListBeanList = systemContractTemplateBean.getSystemOtherContractionList();
                        // A null or empty system list leaves recyclerView's current adapter
                        // untouched, so calling getData again does not clear an earlier result.
                        if (systemOtherContractionListBeanList != null && systemOtherContractionListBeanList.size() > 0) {
                            mAdapter = new SystemTemplateAdapter(baseEvent, systemOtherContractionListBeanList);
                            recyclerView.setAdapter(mAdapter);
                        }
                        commonListBeanList = systemContractTemplateBean.getCommonList();
                        // For example, a reply whose commonList has two entries shows ll_common
                        // and fills recyclerView2, while a missing or empty list hides the whole
                        // section.
                        if (commonListBeanList != null && commonListBeanList.size() > 0) {
                            ll_common.setVisibility(View.VISIBLE);
                            commonTemplateAdapter = new CommonTemplateAdapter(baseEvent, commonListBeanList);
                            recyclerView2.setAdapter(commonTemplateAdapter);
                        }else {
                            ll_common.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
