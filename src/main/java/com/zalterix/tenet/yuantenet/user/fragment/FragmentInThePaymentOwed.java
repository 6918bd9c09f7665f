/*
 * Shows a paged list of loan records filtered by one of four tags, with a total amount above it
 * and an empty-state panel when nothing comes back. Loads start from onResume, a tag click,
 * pull-to-refresh (search) or pull-up (onLoadMore), and all of them go through getData. Rows from
 * each page are appended to one shared list that every adapter instance wraps. getData's response
 * handler is the one place that advances the screen state: it dismisses the loading dialog, ends
 * both refresh animations, rolls back a failed page and swaps between the summary and empty views.
 */
package com.zalterix.tenet.yuantenet.user.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.ThePaymentOwedAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseFragment;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.ThePaymentOwedBean;
import com.zalterix.tenet.yuantenet.user.dialog.LoadingDialog;
import com.zalterix.tenet.yuantenet.user.dialog.NewLaunchDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.widget.MyRecyclerView;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.FlowLayout;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.TagAdapter;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentInThePaymentOwed extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.screening_layout)
    public TagFlowLayout screeningLayout;
    @BindView(R.id.rv)
    MyRecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_none_message)
    LinearLayout lvNoneMessage;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_top_message)
    RelativeLayout rl_top_message;
    private TagAdapter tagAdapter;
    /**
     * One-based page index sent to the server. Load-more raises it, a failed response lowers it by
     * one, and search or a tag click resets it to 1.
     */
    private int page = 1;
    /**
     * Filter code sent with each request, always the clicked tag position plus one. The default
     * "1" matches tag 0, which is preselected.
     */
    private String searchType = "1";
    private ThePaymentOwedAdapter adapter;
    ThePaymentOwedBean thePaymentOwedBean;
    private LoadingDialog dialog;

    /**
     * Holds rows from all loaded pages. The same instance is passed to each new adapter, so
     * clearing it and notifying the adapter is enough to empty the list on screen.
     */
    private List<ThePaymentOwedBean.ResListBean> resListBeanList = new ArrayList<>();

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        layoutID = R.layout.fragment_inthepaymentowed;
        super.initView(inflater, container);
        ButterKnife.bind(this, rootView);
        List<String> mVals = new ArrayList<>();
        mVals.add("借出未到期");
        mVals.add("借出逾期");
        mVals.add("待还款未到期");
        mVals.add("待还款逾期");
        // Cannot be cancelled by the user. Only tag clicks show it, and every getData response
        // dismisses it.
        dialog = new LoadingDialog.Builder(getContext())
                .setMessage(getString(R.string.loading))
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // The RecyclerView never scrolls vertically by itself; more rows arrive through the
        // refresh layout's load-more gesture.
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseEvent.activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        rv.setLayoutManager(layoutManager);
        // Only one filter tag can be selected at a time.
        screeningLayout.setMaxSelectCount(1);
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.nearby_clinic_tag_tv, screeningLayout, false);
                tv.setText(s);
                return tv;
            }

        };
        screeningLayout.setAdapter(tagAdapter);
        // Marks tag 0 to match the default searchType, which the first onResume load uses.
        tagAdapter.setSelectedList(0);
        screeningLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Paging and rows are reset before the switch so the new filter starts at page 1.
                // Tags 0 and 2 use the cs_pic_wdq image and tags 1 and 3 use cs_pic_yq; tags 0–1
                // share one total label and tags 2–3 share the other.
                page = 1;
                resListBeanList.clear();
                switch (position) {
                    case 0:
                        ivLogo.setImageResource(R.mipmap.cs_pic_wdq);
                        tvText.setText("借出总额");
                        searchType = "1";
                        break;
                    case 1:
                        searchType = "2";
                        ivLogo.setImageResource(R.mipmap.cs_pic_yq);
                        tvText.setText("借出总额");
                        break;
                    case 2:
                        searchType = "3";
                        ivLogo.setImageResource(R.mipmap.cs_pic_wdq);
                        tvText.setText("待还款总额");
                        break;
                    case 3:
                        searchType = "4";
                        ivLogo.setImageResource(R.mipmap.cs_pic_yq);
                        tvText.setText("待还款总额");
                        break;
                }
                // Sets the clicked tag as the selection. Returning true consumes the click.
                tagAdapter.setSelectedList(position);
                dialog.show();
                getData();
                return true;
            }
        });
        // Both gestures are handled here: pull-down calls search and pull-up calls onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener( this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 with the current filter, so pages loaded before leaving
        // the screen are dropped.
        search();
    }

    public void search() {
        page = 1;
        resListBeanList.clear();
        // Hides the empty view until the response decides whether to show it again.
        lvNoneMessage.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        // The caller has already cleared the list. Notifying now stops the old adapter from
        // showing stale rows while the request is in flight.
        if (page == 1 && adapter != null) {
            adapter.notifyDataSetChanged();//列表已清空
        }
        // Asks for pages of 10 rows. The handler treats msg.what 0 as success, with msg.obj
        // holding the JSON text.
        APIManagerUtils.getInstance().getLoansList(String.valueOf(page), "10", searchType, new BaseHandler.MyHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs on every response, including refresh and load-more requests where the
                // dialog was never shown.
                if (dialog!=null){
                    dialog.dismiss();

                }
                // Both animations are ended because the handler cannot tell which gesture started
                // the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (msg.what == 0) {
                    try {
                        thePaymentOwedBean = new Gson().fromJson((String) msg.obj, new TypeToken<ThePaymentOwedBean>() {
                        }.getType());
                        // The amount is only updated when the response has one; otherwise the
                        // previous figure stays on screen.
                        if (thePaymentOwedBean != null && thePaymentOwedBean.getUpAMount() != null) {
                            tvMoney.setText("¥ "+thePaymentOwedBean.getUpAMount().getUpAmount());
                        }
                        // A null resList throws at size() and goes to the catch block, which rolls
                        // back the page like any other parse failure.
                        if (thePaymentOwedBean!=null&&thePaymentOwedBean.getResList().size()>0) {
                            resListBeanList.addAll(thePaymentOwedBean.getResList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Example: a pull-up raises page to 3; if parsing fails, page drops back
                        // to 2, so the next pull-up asks for page 3 again.
                        if (page > 1) {
                            page--;//本页未加载，下次重新加载
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                // Page 1 gets a fresh adapter over the shared list, and later pages only notify.
                // The rollback happens first, so a failed page 2 also ends up here and rebuilds
                // the adapter over the rows already held.
                if (page==1) {
                    adapter = new ThePaymentOwedAdapter(baseEvent, resListBeanList);
                    rv.setAdapter(adapter);
                }else {
                    adapter.notifyDataSetChanged();
                }
                // The summary panel and the empty view are never visible at the same time after a
                // response.
                if (resListBeanList.size() > 0) {
                    rl_top_message.setVisibility(View.VISIBLE);
                    lvNoneMessage.setVisibility(View.GONE);
                } else {
                    rl_top_message.setVisibility(View.GONE);
                    lvNoneMessage.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Runs on the main thread for any ResListBean posted to the default EventBus. The payload is
     * ignored, and only the empty view is shown; the summary panel is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGone(ThePaymentOwedBean.ResListBean resListBean) {
        lvNoneMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; the handler undoes this if the load fails.
        page += 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        search();
    }

    @OnClick(R.id.dialog_message_sure)
    public void onViewClicked() {
        new NewLaunchDialog(baseEvent).show();
    }
}
