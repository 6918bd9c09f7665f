/*
 * Renders a RecyclerView list of collection-aid cases in one of three card layouts, chosen per row
 * from the case's contract_type string. getItemViewType maps each row to a type constant,
 * onCreateViewHolder inflates the matching layout into a holder that caches its views, and
 * onBindViewHolder fills that holder from the row's bean. Each card holds a nested horizontal
 * RecyclerView of status buttons driven by CollectionAidButtonsAdapter, which receives this
 * adapter, the row position and the shared case list. For type-one cards with more than four
 * statuses, the overflow goes into an XPopup attach list whose choices are routed through
 * clickJump. The lawyer-letter action calls the API asynchronously and reports the result as a
 * dialog or snackbar.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.CollectionAidBean;
import com.zalterix.tenet.yuantenet.user.bean.LegalLetterBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：催收援助首页列表适配器
 * 类型1：零钱或悦借，类型2：代理，类型3：其他
 */
public class CollectionAidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the overflow popup most recently built by a type-one "more" click; it is replaced on
     * every such click and stays null until the first one.
     */
    public AttachPopupView attachPopupView;
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so the three sets must stay in step; the valid range is 0 to 2.
     */
    final int TYPE_1=0,TYPE_2=1,TYPE_3=2;
    /**
     * Compared against contract_type with constant.equals(value), so a null contract_type matches
     * none of them and the row becomes TYPE_3.
     */
    final String LINGQIAN="linqian",YUEJIE="yuejie",DAILI="daili";
    /**
     * Supplies the activity used for inflation, image loading and navigation; every card, popup
     * and API callback in this adapter goes through it.
     */
    private BaseEvent baseEvent;
    /**
     * The row data; the same reference is handed to each CollectionAidButtonsAdapter, so both
     * adapters see the same list and its changes.
     */
    private List<CollectionAidBean.InCaseListBean> list;

    /**
     *
     * @param baseEvent 页面事件
     * @param list 催收援助列表数据
     */
    public CollectionAidAdapter(BaseEvent baseEvent, List<CollectionAidBean.InCaseListBean> list) {
        // Stores both arguments as given; a null list is allowed and shows zero rows through
        // getItemCount.
        this.baseEvent = baseEvent;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with the parent but not attached (false), because RecyclerView
        // attaches item views itself. The trailing null is reached only for a view type outside 0
        // to 2, and getItemViewType never returns one.
        switch (viewType){
            case TYPE_1:
                return new TypeOneViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.collectionaidone_layout,parent,false));
            case TYPE_2:
                return new TypeTwoViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.collectionaidtwo_layout,parent,false));
            case TYPE_3:
                return new TypeThreeViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.collectionaidthree_layout,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same position, so each cast below matches the holder
        // that onCreateViewHolder built for this type.
        final int viewType=getItemViewType(position);
        final CollectionAidBean.InCaseListBean bean=list.get(position);
        switch (viewType){
            case TYPE_1:
                final TypeOneViewHolder viewHolder1=(TypeOneViewHolder)holder;
                // A TYPE_1 row is either LINGQIAN or YUEJIE, so the else branch covers exactly the
                // YUEJIE rows.
                if (LINGQIAN.equals(bean.getContract_type())){
                    //是零钱列表
                    viewHolder1.iv_identification.setImageResource(R.mipmap.icon_u_h);//标识图片
                    viewHolder1.tv_left_logo_name.setText("出借方");
                    viewHolder1.tv_right_logo_name.setText("借款方");
                }else{
                    //是悦借列表
                    viewHolder1.iv_identification.setImageResource(R.mipmap.icon_u_y);//标识图片
                    viewHolder1.tv_left_logo_name.setText("供方");
                    viewHolder1.tv_right_logo_name.setText("需方");

                }
                // Three-side contracts show a top strip with the bondsman's name, head image and
                // company mark; other rows hide the strip so a recycled holder does not keep a
                // previous row's strip.
                if (bean.isIs_three_side_contract()){
                    //是三方合同
                    viewHolder1.ll_top_layout.setVisibility(View.VISIBLE);
                    viewHolder1.tvTopname.setText(bean.getBondsman_id_name());
                    // The is_company fields arrive as strings and must parse as integers:
                    // Integer.parseInt throws NumberFormatException on null or non-numeric text.
                    // Only the value 1 shows the company mark.
                    viewHolder1.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company())==1?View.VISIBLE:View.GONE);
                    GlideUtil.loadOriginalImage(baseEvent.activity,bean.getBondsman_head_pic(),viewHolder1.ivTopHead,R.mipmap.icon_image_loading);
                }else{
                    viewHolder1.ll_top_layout.setVisibility(View.GONE);
                }
                // percent must be a numeric string, since Double.parseDouble throws on null or bad
                // text; the same value decides the overdue block further down.
                viewHolder1.mHorzView.setCurrentNum(Double.parseDouble(bean.getPercent()));
                viewHolder1.tv_title.setText(bean.getOrder_name());
                viewHolder1.tv_leftname.setText(bean.getLender_id_name());//左边用户名称
                viewHolder1.tv_rightname.setText(bean.getBorrower_id_name());//右边用户名称
                viewHolder1.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company())==1?View.VISIBLE:View.GONE);
                viewHolder1.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company())==1?View.VISIBLE:View.GONE);
                viewHolder1.tv_mid_text.setText(bean.getMid_text());//借款金额描述
                viewHolder1.tv_start_date.setText(bean.getStartDate());//开始时间
                viewHolder1.tv_end_date.setText(bean.getEndDate());//结束时间
                viewHolder1.tv_borrower_amount.setText(bean.getBorrower_amount());//借款金额
                viewHolder1.tv_mid_text_interest.setText(bean.getMid_text_interest());//借款后尾部描述
                viewHolder1.tv_overdue_amount.setText(bean.getOverdue_amount());//逾期费
                viewHolder1.iv_prosecution.setVisibility(bean.isIn_case()?View.VISIBLE:View.GONE);//在立案期间，显示提交材料图片

                GlideUtil.loadImage(baseEvent.activity,bean.getLender_head_pic(),viewHolder1.iv_left_head,R.mipmap.icon_image_loading);//出借方头像
                GlideUtil.loadImage(baseEvent.activity,bean.getBorrower_head_pic(),viewHolder1.iv_right_head,R.mipmap.icon_image_loading);//借贷方头像
                //点击具体订单
                viewHolder1.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class,bean.getSkipUrl());
                    }
                });
                // A new horizontal layout manager and a new button adapter are installed on every
                // bind, so a recycled holder never keeps the previous row's buttons.
                LinearLayoutManager manager=new LinearLayoutManager(baseEvent.activity);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder1.rv_button.setLayoutManager(manager);
                // A null or empty status list hides both the button row and the "more" label.
                if(bean.getStatusList()!=null&&bean.getStatusList().size()>0){
                    viewHolder1.rv_button.setVisibility(View.VISIBLE);
                    //如果数量超过4
                    if(bean.getStatusList().size()>4){//获取下标3起的各个item，填充popwindos
                        //列表绑定下标0到2的按钮
                        List<LegalLetterBean.HelpListBean.StatusListBean> btNewList=new ArrayList<>();
                        for (int i = 0; i < 3; i++){
                            btNewList.add(bean.getStatusList().get(i));
                        }
                        viewHolder1.tv_more.setVisibility(View.VISIBLE);
                        viewHolder1.rv_button.setAdapter(new CollectionAidButtonsAdapter(baseEvent,btNewList,position,this,bean.getOrder_id(),list));
                        //绑定更多按钮点击事件
                        viewHolder1.tv_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup labels are built at click time from the bean's current
                                // status list, taking the getValue() text of each entry from index
                                // 3 onward.
                                String[] more=new String[bean.getStatusList().size()-3];
                                for (int i = 0; i < more.length; i++){
                                    more[i]=bean.getStatusList().get(3+i).getValue();
                                }
                                // The popup is anchored to the tapped "more" view itself, and is
                                // rebuilt on each click instead of reused.
                                attachPopupView = new XPopup.Builder(baseEvent.activity)
                                        .hasShadowBg(false) // 去掉半透明背景
                                        .isClickThrough(true)//点击透传,既能点击外部又在点击外部的时候消失
                                        .atView(v)
                                        .asAttachList(more,
                                                null,
                                                new OnSelectListener() {
                                                    @Override
                                                    public void onSelect(int position, String text) {//代表接口中下标3起的状态  position  0 为下标3，1为下标4，依此类推
                                                        // Popup choices bypass the button adapter and go
                                                        // straight to clickJump, with the 3 offset turning
                                                        // the popup index back into the status-list index.
                                                        clickJump(bean.getStatusList().get(3+position),bean);
                                                    }
                                                }
                                        ,0,0);
                                attachPopupView.show();
                            }
                        });
                    }else{
                        //少于或者等于4个
                        viewHolder1.tv_more.setVisibility(View.GONE);
                        // Four or fewer statuses: the bean's own status list is passed unchanged,
                        // so every status is a button.
                        viewHolder1.rv_button.setAdapter(new CollectionAidButtonsAdapter(baseEvent,bean.getStatusList(),position,this,bean.getOrder_id(),list));
                    }
                }else{
                    viewHolder1.tv_more.setVisibility(View.GONE);
                    viewHolder1.rv_button.setVisibility(View.GONE);
                }

                // The comparison is exact, so "100" and "100.00" both parse to 100.0 and show the
                // block, while "99.99" hides it.
                if(Double.parseDouble(bean.getPercent())==100){//如果是百分之百，显示违约金
                    viewHolder1.llOverdueAmount.setVisibility(View.VISIBLE);
                    viewHolder1.tvMidTextInterest.setText(bean.getMid_text_interest());//借款后尾部描述
                    viewHolder1.tvOverdueAmount.setText(bean.getOverdue_amount());//费用
                }else{
                    viewHolder1.llOverdueAmount.setVisibility(View.GONE);
                }

                break;
            case TYPE_2:
                // Type-two cards use a fixed identification image and show task progress instead
                // of loan dates and amounts.
                final TypeTwoViewHolder viewHolder2=(TypeTwoViewHolder)holder;
                viewHolder2.iv_identification.setImageResource(R.mipmap.icon_u_d);//标识图片
                viewHolder2.tv_title.setText(bean.getOrder_name());
                viewHolder2.tv_leftname.setText(bean.getLender_id_name());//左边用户名称
                viewHolder2.tv_rightname.setText(bean.getBorrower_id_name());//右边用户名称
                viewHolder2.iv_prosecution.setVisibility(bean.isIn_case()?View.VISIBLE:View.GONE);//如果在立案期间，则显示提交材料图标，否则不显示

                viewHolder2.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company())==1?View.VISIBLE:View.GONE);//是否是企业
                viewHolder2.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company())==1?View.VISIBLE:View.GONE);//是否是企业
                // The amounts are concatenated as received, with the unit text added after them;
                // no number formatting takes place here.
                viewHolder2.tvCompleted.setText("已完成任务总量："+bean.getAgency_mission_done_amount()+"万元");
                viewHolder2.tvQuantum.setText("任务总量："+bean.getAgency_mission_amount()+"万元");
                GlideUtil.loadImage(baseEvent.activity,bean.getLender_head_pic(),viewHolder2.iv_left_head,R.mipmap.icon_image_loading);//出借方头像
                GlideUtil.loadImage(baseEvent.activity,bean.getBorrower_head_pic(),viewHolder2.iv_right_head,R.mipmap.icon_image_loading);//借贷方头像
                viewHolder2.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class,bean.getSkipUrl());
                    }
                });
                // Progress here comes from agency_percent, not percent, and it has the same
                // numeric-string requirement.
                viewHolder2.mHorzView.setCurrentNum(Double.parseDouble(bean.getAgency_percent()));
                LinearLayoutManager manager1=new LinearLayoutManager(baseEvent.activity);
                manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder2.rv_button.setLayoutManager(manager1);

                // Unlike type one, there is no overflow split: the whole status list goes to the
                // button adapter, and visibility alone depends on whether the list is non-empty.
                viewHolder2.rv_button.setAdapter(new CollectionAidButtonsAdapter(baseEvent,bean.getStatusList(),position,this,bean.getOrder_id(),list));
                if(bean.getStatusList()!=null&&bean.getStatusList().size()>0){
                    viewHolder2.rv_button.setVisibility(View.VISIBLE);
                }else{
                    viewHolder2.rv_button.setVisibility(View.GONE);
                }
                break;
            case TYPE_3:
                // Type-three cards have no identification image and no overflow handling; the rest
                // of the binding follows type two, using start and end dates.
                final TypeThreeViewHolder viewHolder3=(TypeThreeViewHolder)holder;

                viewHolder3.tv_title.setText(bean.getOrder_name());
                viewHolder3.tv_leftname.setText(bean.getLender_id_name());//左边用户名称
                viewHolder3.tv_rightname.setText(bean.getBorrower_id_name());//右边用户名称
                viewHolder3.iv_prosecution.setVisibility(bean.isIn_case()?View.VISIBLE:View.GONE);//如果在立案期间，则显示提交材料图标，否则不显示

                viewHolder3.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company())==1?View.VISIBLE:View.GONE);//是否是企业
                viewHolder3.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company())==1?View.VISIBLE:View.GONE);//是否是企业
                viewHolder3.tv_date.setText(bean.getStartDate());
                viewHolder3.mHorzView.setCurrentNum(Double.parseDouble(bean.getPercent()));
                viewHolder3.tv_enddate.setText(bean.getEndDate());
                GlideUtil.loadImage(baseEvent.activity,bean.getLender_head_pic(),viewHolder3.iv_left_head,R.mipmap.icon_image_loading);//出借方头像
                GlideUtil.loadImage(baseEvent.activity,bean.getBorrower_head_pic(),viewHolder3.iv_right_head,R.mipmap.icon_image_loading);//借贷方头像
                viewHolder3.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class,bean.getSkipUrl());
                    }
                });
                LinearLayoutManager manager2=new LinearLayoutManager(baseEvent.activity);
                manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder3.rv_button.setLayoutManager(manager2);

                viewHolder3.rv_button.setAdapter(new CollectionAidButtonsAdapter(baseEvent,bean.getStatusList(),position,this,bean.getOrder_id(),list));

                if(bean.getStatusList()!=null&&bean.getStatusList().size()>0){
                    viewHolder3.rv_button.setVisibility(View.VISIBLE);

                }else{

                    viewHolder3.rv_button.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Caches every view of the type-one layout once per inflation, so binding does no findViewById
     * lookups.
     */
    public static class TypeOneViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_identification,iv_left_head,iv_right_head,iv_prosecution,iv_left_company_logo,
                iv_right_company_logo,ivTopHead,ivTopCompanyLogo;
        private TextView tv_title,tv_leftname,tv_rightname,tv_start_date,tv_end_date,tv_mid_text,tv_mid_text_interest,tv_overdue_amount,
                tv_borrower_amount,tv_more,tvTopname,tvMidTextInterest,tvOverdueAmount;
        TextView tv_left_logo_name,tv_right_logo_name;
        private HorzTextProgressView mHorzView;
        private LinearLayout ll_root,llOverdueAmount,ll_top_layout;
        private RecyclerView rv_button;
        public TypeOneViewHolder(View itemView) {
            super(itemView);
            tv_more=(TextView) itemView.findViewById(R.id.tv_more);
            tv_left_logo_name=(TextView) itemView.findViewById(R.id.tv_left_logo_name);
            tv_right_logo_name=(TextView) itemView.findViewById(R.id.tv_right_logo_name);
            ll_top_layout=(LinearLayout) itemView.findViewById(R.id.ll_top_layout);
            tvTopname=(TextView) itemView.findViewById(R.id.tv_topname);
            ivTopCompanyLogo=(ImageView) itemView.findViewById(R.id.iv_top_company_logo);
            ivTopHead=(ImageView) itemView.findViewById(R.id.iv_top_head);
            tv_overdue_amount=(TextView) itemView.findViewById(R.id.tv_overdue_amount);
            tv_mid_text_interest=(TextView) itemView.findViewById(R.id.tv_mid_text_interest);
            rv_button=(RecyclerView) itemView.findViewById(R.id.rv_button);
            iv_identification=(ImageView) itemView.findViewById(R.id.iv_identification);
            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
            ll_root=(LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_start_date=(TextView) itemView.findViewById(R.id.tv_start_date);
            tv_end_date=(TextView) itemView.findViewById(R.id.tv_end_date);
            iv_left_head=(ImageView) itemView.findViewById(R.id.iv_left_head);
            tv_leftname=(TextView) itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo=(ImageView) itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head=(ImageView) itemView.findViewById(R.id.iv_right_head);
            tv_rightname=(TextView) itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo=(ImageView) itemView.findViewById(R.id.iv_right_company_logo);
            tv_mid_text=(TextView) itemView.findViewById(R.id.tv_mid_text);
            // tvMidTextInterest and tvOverdueAmount look up the same ids as tv_mid_text_interest
            // and tv_overdue_amount, so each pair refers to one view.
            tvMidTextInterest=(TextView) itemView.findViewById(R.id.tv_mid_text_interest);
            tvOverdueAmount=(TextView) itemView.findViewById(R.id.tv_overdue_amount);
            llOverdueAmount=(LinearLayout) itemView.findViewById(R.id.ll_overdue_amount);
            tv_borrower_amount=(TextView) itemView.findViewById(R.id.tv_borrower_amount);
            iv_prosecution=(ImageView) itemView.findViewById(R.id.iv_prosecution);
            mHorzView=(HorzTextProgressView) itemView.findViewById(R.id.horz_view);

        }
    }

    /**
     * Caches the views of the type-two layout, which adds the completed and total task text views.
     */
    public static class TypeTwoViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_identification,iv_left_head,iv_right_head,iv_prosecution,iv_left_company_logo,
                iv_right_company_logo;
        private TextView tv_title,tvCompleted,tvQuantum,tv_leftname,tv_rightname;
        private HorzTextProgressView mHorzView;
        private LinearLayout ll_root;
        private RecyclerView rv_button;
        public TypeTwoViewHolder(View itemView) {
            super(itemView);
            rv_button=(RecyclerView) itemView.findViewById(R.id.rv_button);
            iv_identification=(ImageView) itemView.findViewById(R.id.iv_identification);
            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
            ll_root=(LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_leftname=(TextView) itemView.findViewById(R.id.tv_leftname);
            iv_left_head=(ImageView) itemView.findViewById(R.id.iv_left_head);
            iv_left_company_logo=(ImageView) itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head=(ImageView) itemView.findViewById(R.id.iv_right_head);
            tv_rightname=(TextView) itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo=(ImageView) itemView.findViewById(R.id.iv_right_company_logo);
            tvCompleted=(TextView) itemView.findViewById(R.id.tv_completed);
            tvQuantum=(TextView) itemView.findViewById(R.id.tv_quantum);
            iv_prosecution=(ImageView) itemView.findViewById(R.id.iv_prosecution);
            mHorzView=(HorzTextProgressView) itemView.findViewById(R.id.horz_view);

        }
    }

    /**
     * Caches the views of the type-three layout; tv_date and tv_enddate are bound to the start and
     * end date ids.
     */
    public static class TypeThreeViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_left_head,iv_right_head,iv_prosecution,iv_left_company_logo,
                iv_right_company_logo;
        private TextView tv_title,tv_date,tv_enddate,tv_leftname,tv_rightname;
        private HorzTextProgressView mHorzView;
        private LinearLayout ll_root;
        private RecyclerView rv_button;
        public TypeThreeViewHolder(View itemView) {
            super(itemView);
            rv_button=(RecyclerView) itemView.findViewById(R.id.rv_button);
            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
            ll_root=(LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_left_head=(ImageView) itemView.findViewById(R.id.iv_left_head);
            tv_leftname=(TextView) itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo=(ImageView) itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head=(ImageView) itemView.findViewById(R.id.iv_right_head);
            tv_rightname=(TextView) itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo=(ImageView) itemView.findViewById(R.id.iv_right_company_logo);
            iv_prosecution=(ImageView) itemView.findViewById(R.id.iv_prosecution);
            tv_date=(TextView) itemView.findViewById(R.id.tv_start_date);
            tv_enddate=(TextView) itemView.findViewById(R.id.tv_end_date);
            mHorzView=(HorzTextProgressView) itemView.findViewById(R.id.horz_view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Decides each row's layout from contract_type: LINGQIAN or YUEJIE gives TYPE_1, DAILI
        // gives TYPE_2, and any other value, null included, gives TYPE_3.
        if (LINGQIAN.equals(list.get(position).getContract_type())||YUEJIE.equals(list.get(position).getContract_type())){
            return TYPE_1;
        }else if (DAILI.equals(list.get(position).getContract_type())){
            return TYPE_2;
        }else {
            return TYPE_3;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls the other methods on it.
        return list==null?0:list.size();
    }

    /**
     *
     * @param bean 状态按钮
     */
    private void clickJump(LegalLetterBean.HelpListBean.StatusListBean bean,final CollectionAidBean.InCaseListBean caseBean){
        // A redirect_type of "1" routes inside the app by bid, and any other redirect_type opens
        // bUrl in the web view. Switching on a String throws NullPointerException when getBid()
        // returns null, and an unknown bid does nothing.
        if ("1".equals(bean.getRedirect_type())){
            switch (bean.getBid()){
                case "TEMPORARY_SEND_LAWYER_LETTER"://发送律师函
                case "AGENCY_SEND_LAWYER_LETTER":
                case "MONTHLY_SEND_LAWYER_LETTER":
                case "OTHER_SEND_LAWYER_LETTER":
                    // The activity's content root is the snackbar anchor, so a failure message
                    // shows over the whole screen and not over the popup.
                    sendLawyerLetter(caseBean.getOrder_id(),baseEvent.activity.findViewById(android.R.id.content));
                    break;
                case "EXTRACT_EVIDENCE"://证据提取
                    // Evidence extraction opens its own screen and is given only the order id of
                    // the case.
                    baseEvent.goActivty(WitnessExtractActiviity.class,caseBean.getOrder_id());
                    break;
                case "TEMPORARY_START_LAWSUIT"://发起诉讼
                case "MONTHLY_START_LAWSUIT":
                case "AGENCY_START_LAWSUIT":
                case "OTHER_START_LAWSUIT":
                    // The four lawsuit bids all open the same screen with the case's order id;
                    // only the prefix differs between them.
                    baseEvent.goActivty(LawsuitsActivity.class,caseBean.getOrder_id());
                    break;
                default:

            }
        }else {
            // Every status whose redirect_type is not "1" ends up here, whatever its bid.
            baseEvent.goActivty(WebviewActivity.class,bean.getBUrl());
        }

    }

    /**
     * 发送律师函接口
     */
    private void  sendLawyerLetter(String order_id,final View anchorView){
        // The request runs asynchronously, and its result reaches handleMessage through a handler
        // tied to the activity. what == 0 counts as success and shows a confirm-only hint dialog;
        // any other code shows msg.obj as a snackbar.
        APIManagerUtils.getInstance().sendLawyerLetter(order_id, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                // The base handler's handling runs first, before this method branches on the
                // result code.
                super.handleMessage(msg);
                if(msg.what==0){
                    HintDialog hintDialog=new HintDialog(baseEvent.activity,"您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。",baseEvent.activity.getString(R.string.initiating_letter_of_solicitor));
                    // A single confirm button is enough, because the dialog only reports that the
                    // request was sent.
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                }else {
                    // On failure, msg.obj is cast to String, so the API layer must put the error
                    // text there.
                    SnackbarUtil.showShorCenter(anchorView,(String)msg.obj);
                }
            }
        });
    }
}
