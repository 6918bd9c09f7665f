/*
 * Shows a lawyer's profile screen: it fetches the lawyer's details using the id passed in the
 * intent, fills the views from the first record of the returned JSON list, and wires up the call,
 * chat, favourite, send-contract and navigation actions. Scroll events drive the header styling.
 * The scroll offset divided by actionBarHeight gives alpha, which fades the top background,
 * switches the bar between white and gray icon sets and, above 1.5, reveals the floating online
 * and call buttons. Buttons that need the loaded details stay inert until loadData has created
 * callLawyerDialog. The favourite state lives in isCollection, which starts from the server's "y"
 * flag and flips after each successful collect request.
 */
package com.zalterix.tenet.yuantenet.user.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.adapter.EvaluateAdapter;
import com.zalterix.tenet.yuantenet.user.adapter.NoticeAdapter;
import com.zalterix.tenet.yuantenet.user.base.BaseActivity;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.LawyerDetailBean;
import com.zalterix.tenet.yuantenet.user.bean.LegalLetterBean;
import com.zalterix.tenet.yuantenet.user.dialog.MyFullDialog;
import com.zalterix.tenet.yuantenet.user.dialog.PromptBoxDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.listener.MyOnScrollListener;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.MyListView;
import com.zalterix.tenet.yuantenet.user.widget.MyScrollView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.DensityUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.utils.StatusBarUtil;

import java.util.List;

public class LawyerDetailActivity extends BaseActivity implements MyOnScrollListener {

    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    /**
     * Whether the lawyer is in the user's favourites. It is set from the collect_state field in
     * loadData, flipped only when a collect request succeeds, and read by both action bar styles
     * to choose the favourite icon.
     */
    public boolean isCollection;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.new_top_bg)
    LinearLayout newTopBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.new_action_bar)
    View newActionBar;
    @BindView(R.id.action_bar3)
    View actionBar3;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.consult_listview)
    MyListView consultListview;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.operation_year)
    TextView operationYear;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_province_city)
    TextView tv_province_city;
    @BindView(R.id.number_of_answers)
    TextView number_of_answers;
    @BindView(R.id.good_at_lawsuits)
    TextView good_at_lawsuits;
    @BindView(R.id.license_no)
    TextView license_no;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_lawyer_profile)
    TextView tv_lawyer_profile;
    @BindView(R.id.ll_no_evaluate)
    LinearLayout ll_no_evaluate;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    private NoticeAdapter noticeAdapter;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Read from the "EXTRA_STRING" intent extra. It is used for the detail, favourite and
     * evaluation requests, so those work even before any details have loaded.
     */
    private String lawyerId;
    /**
     * The divisor for the header fade, in the units px2dp returns. It is the status-bar height
     * passed through px2dp plus 50, or 74 when no status height is reported.
     */
    private float actionBarHeight;
    /**
     * It is 0 until the first scroll, 1 while the white style is applied and 2 while the gray
     * style is applied. Because it starts at 0, the first onScroll always applies one of the
     * styles.
     */
    private int actionBarState;
    /**
     * The scroll offset as a ratio of actionBarHeight. It is not capped, so values above 1 occur
     * after a long scroll.
     */
    protected float alpha;
    @BindView(R.id.webView_ll_collection_iv)
    ImageView webView_ll_collection_iv;
    /**
     * The parsed detail response. Every read uses only element 0, and the list is null until the
     * detail request succeeds.
     */
    private List<LawyerDetailBean> lawyerDetailBeanList;
    /**
     * It is created only at the end of a successful loadData, so a non-null value also means the
     * details have been displayed. onViewClicked uses this as its loaded check.
     */
    private PromptBoxDialog callLawyerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_detail);
        ButterKnife.bind(this);
        ScreenUtil.setStatusView(this, actionBar, newActionBar, actionBar3);
        scrollView.setOnScrollListener(this);
        lawyerId = getIntent().getStringExtra("EXTRA_STRING");
        StatusBarUtil.setTranslucentStatus(this);
        // The white status-bar colour is a fallback for when setting the light status-bar theme
        // fails.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, false)) {
            StatusBarUtil.setStatusBarColor(this, 0xFFFFFFFF);
        }
        // Example: if px2dp maps the status height to 24, actionBarHeight is 74, the same as the
        // fallback value.
        int statusHeight = ScreenUtil.getStatusHeight(this);
        if (statusHeight > 0) {
            actionBarHeight = DensityUtil.px2dp(this, statusHeight) + 50;
        } else {
            actionBarHeight = 74;
        }
        // The request runs once per creation, and the views stay empty until its handler calls
        // loadData.
        getLawyerDetail();
    }

    private void getLawyerDetail() {
        APIManagerUtils.getInstance().lawyerInfo(lawyerId, new BaseHandler.MyHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // A what of 0 takes the success path and obj carries a JSON array string. Any
                    // other code is treated as an error, with obj as the text to show.
                    if (msg.what == 0) {
                        lawyerDetailBeanList = new Gson()
                                .fromJson((String) msg.obj, new TypeToken<List<LawyerDetailBean>>() {
                                }.getType());
                        // loadData runs inside the try block. An empty list, or a failure part-way
                        // through, is caught below and reported as a server data error, which
                        // leaves callLawyerDialog null.
                        loadData();
                    } else {
                        // The snackbar is anchored to the first child of the content frame, which
                        // is the inflated root layout.
                        SnackbarUtil.showShorCenter(((ViewGroup) findViewById(android.R.id.content))
                                .getChildAt(0), (String) msg.obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SnackbarUtil.showShorCenter(((ViewGroup) findViewById(android.R.id.content))
                            .getChildAt(0), "服务器返回数据异常！");
                }
            }
        });
    }

    private void loadData() {
        // Every field is taken from the first record; any further records are ignored.
        tvRealname.setText(lawyerDetailBeanList.get(0).getReal_name() + getString(R.string.lawyer));
        license_no.setText(lawyerDetailBeanList.get(0).getLicense_no());
        GlideUtil.loadImage(this, lawyerDetailBeanList.get(0).getUserHead(), iv_head, R.mipmap.icon_head_default);
        tvStar.setText(lawyerDetailBeanList.get(0).getStar());
        address_info.setText(lawyerDetailBeanList.get(0).getAddress_info());
        operationYear.setText(getString(R.string.practice) + lawyerDetailBeanList.get(0).getYears_of_practice());
        tv_province_city.setText(lawyerDetailBeanList.get(0).getProvince() + "-" + lawyerDetailBeanList.get(0).getCity());
        good_at_lawsuits.setText(getString(R.string.be_good_at) + lawyerDetailBeanList.get(0).getGood_at_lawsuits());
        number_of_answers.setText("解答" + lawyerDetailBeanList.get(0).getNumber_of_answers() + "次");
        tv_lawyer_profile.setText(lawyerDetailBeanList.get(0).getLawyer_profile());
        // Only the exact lowercase "y" counts as collected. Null or any other value means not
        // collected.
        if ("y".equals(lawyerDetailBeanList.get(0).getCollect_state())) {
            isCollection = true;
        } else {
            isCollection = false;
        }
        // This sets the initial icon for the white header. onScroll may later switch it to the
        // gray variant.
        if (isCollection) {
            webView_ll_collection_iv.setImageResource(R.mipmap.icon_collection);
        } else {
            webView_ll_collection_iv.setImageResource(R.mipmap.icon_uncollection_white);
        }
        // When there are no service evaluations, the list gets no adapter and the empty-state
        // block is shown instead.
        if (lawyerDetailBeanList.get(0).getServiceList() != null && lawyerDetailBeanList.get(0).getServiceList().size() > 0) {
            evaluateAdapter = new EvaluateAdapter(baseEvent, lawyerDetailBeanList.get(0).getServiceList());
            listview.setAdapter(evaluateAdapter);
        } else {
            ll_no_evaluate.setVisibility(View.VISIBLE);
        }
        // When there are no advice items, the consult list is simply left without an adapter and
        // no placeholder is shown.
        if (lawyerDetailBeanList.get(0).getAdviceList() != null && lawyerDetailBeanList.get(0).getAdviceList().size() > 0) {
            noticeAdapter = new NoticeAdapter(baseEvent, lawyerDetailBeanList.get(0).getAdviceList());
            consultListview.setAdapter(noticeAdapter);
        }
        // This is created last, so its existence also proves that every earlier line of loadData
        // succeeded.
        callLawyerDialog = new PromptBoxDialog(this, "是否拨打律师电话？");
        callLawyerDialog.setListener(callLawyerListener);
    }

    /**
     * It is shared by both call buttons. Confirming the dialog starts the phone-permission flow,
     * and cancelling does nothing.
     */
    PromptBoxDialog.PromptBoxDialogListener callLawyerListener = new PromptBoxDialog.PromptBoxDialogListener() {
        @Override
        public void sure() {
            XXPermissions.with(LawyerDetailActivity.this)
                    // 申请单个权限
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // ACTION_CALL dials immediately without an extra confirmation, which
                            // is why the CALL_PHONE grant is checked first. The number comes from
                            // the first detail record.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + lawyerDetailBeanList.get(0).getPhone()));
                            startActivity(intent);
                        }

                        // If the permission is denied, the call is silently dropped and the user
                        // gets no message.
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {

                        }
                    });


        }

        @Override
        public void cancel() {

        }
    };

    @Override
    public void onScroll(int scrollY) {

        // Example: with actionBarHeight 74, a scroll that px2dp maps to 37 gives alpha 0.5. That
        // value keeps the white style, because the check is strictly greater than 0.5.
        alpha = DensityUtil.px2dp(this, scrollY) / actionBarHeight;
        if (alpha > 0.5) {
            // The style and status bar are reapplied only when crossing the 0.5 threshold, not on
            // every scroll event.
            if (actionBarState != 2) {
                setActionBarGray();
                StatusBarUtil.setTranslucentStatus(this);
                if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                    // When the dark status-bar theme can't be set, a near-black status bar colour
                    // is used instead.
                    StatusBarUtil.setStatusBarColor(this, 0xFF030303);
                }
                actionBarState = 2;
            }
        } else {
            if (actionBarState != 1) {
                setActionBarWhite();
                StatusBarUtil.setTranslucentStatus(this);
                if (!StatusBarUtil.setStatusBarDarkTheme(this, false)) {
                    StatusBarUtil.setStatusBarColor(this, 0xFFFFFFFF);
                }
                actionBarState = 1;
            }
        }
        // Alpha is applied on every scroll, so the background fades in gradually while the icon
        // set switches in a single step.
        newTopBg.setAlpha(alpha);
        // This recomputes the same ratio as alpha. With actionBarHeight 74, the floating buttons
        // appear once px2dp of the scroll exceeds 111.
        if ((DensityUtil.px2dp(this, scrollY) / actionBarHeight) > 1.5) {
            llOnline.setVisibility(View.VISIBLE);
            llCall.setVisibility(View.VISIBLE);
        } else {
            llOnline.setVisibility(View.GONE);
            llCall.setVisibility(View.GONE);
        }
    }

    /**
     * When the lawyer is collected, the filled favourite icon is used in both styles, so only the
     * uncollected icon is swapped.
     */
    protected void setActionBarGray() {
        ivLeftBack.setImageResource(R.mipmap.icon_left_arrow);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        if (isCollection) {
        } else {
            webView_ll_collection_iv.setImageResource(R.mipmap.icon_uncollection);
        }
    }

    /**
     * This mirrors setActionBarGray with white assets, for when the header sits over the top
     * image.
     */
    protected void setActionBarWhite() {
        ivLeftBack.setImageResource(R.mipmap.icon_left_white_arrow);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        if (isCollection) {
        } else {
            webView_ll_collection_iv.setImageResource(R.mipmap.icon_uncollection_white);
        }
    }

    @OnClick({R.id.ll_call, R.id.ll_online, R.id.ll_online_consult, R.id.ll_call_phone, R.id.ll_back, R.id.webView_ll_collection, R.id.rl_lawyer_resume, R.id.ll_more, R.id.rl_head, R.id.rl_address, R.id.ll_issue_order})
    public void onViewClicked(View view) {
        // Only back, more, favourite and send-contract pass through before the details load,
        // because those handlers don't depend on the loaded dialog.
        if (callLawyerDialog == null && view.getId() != R.id.ll_back && view.getId() != R.id.ll_more
                && view.getId() != R.id.webView_ll_collection && view.getId() != R.id.ll_issue_order) {
            return;//律师详情未加载（或加载失败）时，用到详情的按钮不响应
        }
        switch (view.getId()) {
            case R.id.ll_issue_order:

                // The first page of up to ten help items is requested only to check whether any
                // contract is available to send.
                APIManagerUtils.getInstance().getHelpList("1", "10", new BaseHandler.MyHandler(baseEvent.activity) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            try {
                                LegalLetterBean legalLetterBean = new Gson().fromJson((String) msg.obj, LegalLetterBean.class);
                                if (legalLetterBean.getHelpList() != null && legalLetterBean.getHelpList().size()>0){
                                    // The contract dialog is opened for the lawyer's user id from
                                    // the first detail record.
                                    new MyFullDialog(baseEvent, lawyerDetailBeanList.get(0).getUser_id()).show(getSupportFragmentManager(), "");
                                }else {
                                    SnackbarUtil.showShorCenter(scrollView, "暂无可发送合同");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

                break;
            case R.id.ll_more:
                baseEvent.goActivty(SericeEvaluationActivity.class, lawyerId);
                break;
            case R.id.rl_lawyer_resume:
                baseEvent.goActivty(LawyerResumeActivity.class, lawyerDetailBeanList.get(0));
                break;
            case R.id.rl_address:
                baseEvent.goActivty(MapActivity.class, lawyerDetailBeanList.get(0));
                break;
            case R.id.rl_head:
                baseEvent.goActivty(CustomerServiceShowActivity.class, lawyerDetailBeanList.get(0).getUserHead());
                break;
            case R.id.webView_ll_collection:
                // The same request is sent to add and to remove a favourite. The local flag flips
                // only after a success code, so a failed request leaves the icon unchanged.
                APIManagerUtils.getInstance().lawyerCollect(lawyerId, new BaseHandler.MyHandler(baseEvent.activity) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            isCollection = !isCollection;
                            SnackbarUtil.showShorCenter(consultListview, isCollection ? "收藏成功" : "取消收藏成功");
                            // When the lawyer is not collected, the icon variant follows
                            // actionBarState, so it matches the header style currently showing.
                            webView_ll_collection_iv.setImageResource(isCollection
                                    ? R.mipmap.icon_collection : actionBarState == 2 ? R.mipmap.icon_uncollection : R.mipmap.icon_uncollection_white);
                        } else {
                            SnackbarUtil.showShorCenter(consultListview, (String) msg.obj);
                        }
                    }
                });
                break;
            case R.id.ll_call_phone:
                // Both the bottom and the floating call buttons open the same confirmation dialog.
                callLawyerDialog.show();
                break;
            case R.id.ll_online_consult:
                baseEvent.goActivty(CustomerServiceActivity.class, lawyerDetailBeanList.get(0).getUser_id(), lawyerDetailBeanList.get(0).getReal_name());
                break;
            case R.id.ll_call:
                callLawyerDialog.show();
                break;
            case R.id.ll_online:
                // The floating online button opens the same chat screen as the bottom consult
                // button, passing the lawyer's user id and real name.
                baseEvent.goActivty(CustomerServiceActivity.class, lawyerDetailBeanList.get(0).getUser_id(), lawyerDetailBeanList.get(0).getReal_name());
                break;
            case R.id.ll_back:
                this.finish();
                break;
        }
    }
}
