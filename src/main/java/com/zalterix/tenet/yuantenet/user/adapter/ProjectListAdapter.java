/*
 * Binds each in-progress project from a home-page list into a row: progress bar, the parties with
 * their avatars and company badges, dates, amounts, and a horizontal strip of status buttons. Rows
 * are recycled through a ViewHolder stored in the view's tag, so each getView call has to set
 * every view it may have changed for an earlier item. When an item has more than four status
 * entries, the strip shows only the last three. The rest go into an attached popup list whose
 * picks run through clickJump, which opens a screen, sends a lawyer-letter request through the
 * API, or opens a web page.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.IndexBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.LawsuitsActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.ui.WitnessExtractActiviity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectListAdapter extends android.widget.BaseAdapter {
    /**
     * Stored as given rather than copied, so the caller and this adapter share one list. getCount
     * and getItem read it directly, and it is also passed on to each HomeButtonsAdapter.
     */
    private List<IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean> itemList;
    private LayoutInflater mInflater;
    private BaseEvent baseEvent;
    public ProjectListAdapter(BaseEvent baseEvent, List<IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean> list) {
        this.baseEvent = baseEvent;
        // The activity inside baseEvent is the context for everything here: inflating rows,
        // loading images, layout managers, dialogs and the popup.
        this.mInflater = LayoutInflater.from(baseEvent.activity);
        this.itemList = list;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes if entries before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectListAdapter.ViewHolder holder = null;
        // A fresh row is inflated and its ViewHolder bound only when no recycled view is offered.
        // Otherwise the holder saved in the tag is reused, and the code below overwrites its
        // fields for the current item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_project_layout, null);
            holder = new ProjectListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProjectListAdapter.ViewHolder) convertView.getTag();
        }
        IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean projectListBean = getItem(position);
        // The percent string must parse as a number, since Double.parseDouble throws
        // NumberFormatException otherwise. It is parsed again below to decide whether the overdue
        // block is shown.
        holder.horzView.setCurrentNum(Double.parseDouble(projectListBean.getPercent()));
        // The top section for the bondsman appears only on three-side contracts and is hidden
        // otherwise, so a recycled row does not keep another item's top section.
        if (projectListBean.isIs_three_side_contract()){
            holder.ll_top_layout.setVisibility(View.VISIBLE);
            holder.tvTopname.setText(projectListBean.getBondsman_id_name());
            // A company flag that parses to 1 shows the company badge, and any other integer hides
            // it. Lender and borrower below follow the same rule.
            holder.ivTopCompanyLogo.setVisibility(Integer.parseInt(projectListBean.getBondsman_is_company())==1?View.VISIBLE:View.GONE);
            GlideUtil.loadOriginalImage(baseEvent.activity,projectListBean.getBondsman_head_pic(),holder.ivTopHead,R.mipmap.icon_image_loading);
        }else {
            holder.ll_top_layout.setVisibility(View.GONE);
        }
        holder.tvLeftname.setText(projectListBean.getLender_id_name());
        holder.tvRightname.setText(projectListBean.getBorrower_id_name());
        holder.ivLeftCompanyLogo.setVisibility(Integer.parseInt(projectListBean.getLender_is_company())==1?View.VISIBLE:View.GONE);
        holder.ivRightCompanyLogo.setVisibility(Integer.parseInt(projectListBean.getBorrower_is_company())==1?View.VISIBLE:View.GONE);
        holder.tvStartDate.setText(projectListBean.getStartDate());
        holder.tvEndDate.setText(projectListBean.getEndDate());
        holder.tvTitle.setText(projectListBean.getOrder_name());
        holder.tvTip.setVisibility(projectListBean.isIs_show_red_text()?View.VISIBLE:View.GONE);
        holder.tvBorrowerAmount.setText(projectListBean.getBorrower_amount());//金额
        // Interest and overdue amount are shown only when the percent equals exactly 100, for
        // example "100" or "100.0". A value such as "99.5" hides the block.
        if(Double.parseDouble(projectListBean.getPercent())==100){
            holder.llOverdueAmount.setVisibility(View.VISIBLE);
            holder.tvMidTextInterest.setText(projectListBean.getMid_text_interest());//利息
            holder.tvOverdueAmount.setText(projectListBean.getOverdue_amount());//逾期金额
        }else {
            holder.llOverdueAmount.setVisibility(View.GONE);
        }

        // Only "linqian" and "yuejie" set the type icon and the two side labels, and any other
        // contract type sets neither. A null contract type throws NullPointerException in a string
        // switch.
        switch (projectListBean.getContract_type()){
            case "linqian":
                holder.ivIdentification.setImageResource(R.mipmap.icon_u_h);
                holder.tv_left_logo_name.setText("出借方");
                holder.tv_right_logo_name.setText("借款方");
                break;
            case "yuejie":
                holder.tv_left_logo_name.setText("供方");
                holder.tv_right_logo_name.setText("需方");
                holder.ivIdentification.setImageResource(R.mipmap.icon_u_y);
                break;
        }
        // A new horizontal LinearLayoutManager is attached on every bind, because a RecyclerView
        // needs a layout manager before it can lay out its adapter's items.
        LinearLayoutManager mItemGroupsLayoutManager = new LinearLayoutManager(baseEvent.activity);
        mItemGroupsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvButton.setLayoutManager(mItemGroupsLayoutManager);
        holder.tvMidText.setText(projectListBean.getMid_text());
        holder.ivProsecution.setVisibility(projectListBean.isIn_case()?View.VISIBLE:View.GONE);
        if(projectListBean.getStatusList()!=null&&projectListBean.getStatusList().size()>0){
            holder.rvButton.setVisibility(View.VISIBLE);
            // Lists of up to four entries are shown in full as buttons. Longer lists show only the
            // last three: with six entries, indices 3 to 5 become buttons and indices 0 to 2 go to
            // the popup.
            if(projectListBean.getStatusList().size()>4){
                List<IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean.StatusListBean> list=new ArrayList<>();
                for (int i = projectListBean.getStatusList().size()-3; i <projectListBean.getStatusList().size() ; i++) {
                    list.add(projectListBean.getStatusList().get(i));
                }
                holder.tv_more.setVisibility(View.VISIBLE);
                holder.rvButton.setAdapter(new HomeButtonsAdapter(baseEvent,list,position,this,projectListBean.getOrder_id(),itemList));
                holder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup holds the first size minus three values in list order, so the
                        // index the popup reports maps straight back into getStatusList. The list
                        // is read again at tap time, not copied at bind time.
                        String[] more=new String[projectListBean.getStatusList().size()-3];
                        for (int i = 0; i <more.length ; i++) {
                            more[i]=projectListBean.getStatusList().get(i).getValue();
                        }
                        attachPopupView=new XPopup.Builder(baseEvent.activity)
                                .hasShadowBg(false)
                                .isClickThrough(true) // 点击透传
                                .atView(v)
                                .asAttachList(more, null,
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                // This position is the popup's own index and shadows
                                                // getView's position parameter.
                                                clickJump(projectListBean.getStatusList().get(position),projectListBean);
                                            }
                                        }, 0, 0);
                        attachPopupView.show();
                    }
                });
            }else {
                holder.tv_more.setVisibility(View.GONE);
                // With one to four entries, the whole status list is handed to the buttons
                // adapter.
                holder.rvButton.setAdapter(new HomeButtonsAdapter(baseEvent,projectListBean.getStatusList(),position,this,projectListBean.getOrder_id(),itemList));
            }
        }else {
            holder.tv_more.setVisibility(View.GONE);
            holder.rvButton.setVisibility(View.GONE);
        }
        GlideUtil.loadOriginalImage(baseEvent.activity,projectListBean.getLender_head_pic(),holder.ivLeftHead,R.mipmap.icon_image_loading);
        GlideUtil.loadOriginalImage(baseEvent.activity,projectListBean.getBorrower_head_pic(),holder.ivRightHead,R.mipmap.icon_image_loading);
        // Tapping anywhere on the row opens the item's skip URL in WebviewActivity. The listener
        // is replaced on each bind, so it targets the item currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(WebviewActivity.class,projectListBean.getSkipUrl());
            }
        });
        return convertView;
    }
    /**
     * Redirect type "1" routes by bid to a native flow keyed by the order id: evidence extraction,
     * a lawyer-letter request sent straight to the server, or the lawsuit screen. A bid outside
     * these cases does nothing, and a null bid throws in the string switch. Any other redirect
     * type, including null, opens the entry's URL in WebviewActivity.
     */
    private void clickJump(IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean.StatusListBean statusListBean,IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean projectListBean) {
       if("1".equals(statusListBean.getRedirect_type())){
           switch (statusListBean.getBid()){
               case "EXTRACT_EVIDENCE":
                   baseEvent.goActivty(WitnessExtractActiviity.class,projectListBean.getOrder_id());
                   break;
               case "TEMPORARY_SEND_LAWYER_LETTER":
               case "AGENCY_SEND_LAWYER_LETTER":
               case "MONTHLY_SEND_LAWYER_LETTER":
               case "OTHER_SEND_LAWYER_LETTER":
               // The activity's content root is passed as the view that a failure Snackbar
               // attaches to.
               sendLawyerLetter(projectListBean.getOrder_id(),baseEvent.activity.findViewById(android.R.id.content));
                   break;
               case "TEMPORARY_START_LAWSUIT":
               case "MONTHLY_START_LAWSUIT":
               case "AGENCY_START_LAWSUIT":
               case "OTHER_START_LAWSUIT":
                   baseEvent.goActivty(LawsuitsActivity.class,projectListBean.getOrder_id());
                   break;
           }
       }else {
           baseEvent.goActivty(WebviewActivity.class,statusListBean.getBUrl());
       }
    }
    /**
     * Reassigned on every tap of the more label, so it refers to the most recently built popup.
     */
    public AttachPopupView attachPopupView;
    /**
     * The result arrives through the handler. A what of 0 shows a confirm-only hint dialog. Any
     * other value shows msg.obj as a short centred Snackbar on the given view, and the cast
     * requires msg.obj to be a String.
     */
    private void sendLawyerLetter(String order_id,View view){
        APIManagerUtils.getInstance().sendLawyerLetter(order_id, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==0){
                    HintDialog hintDialog=new HintDialog(baseEvent.activity,"您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。",baseEvent.activity.getString(R.string.initiating_letter_of_solicitor));
                    hintDialog.setOnlyConfirm(true);
                    hintDialog.show();
                }else {
                    SnackbarUtil.showShorCenter(view,(String) msg.obj);
                }
            }
        });
    }
    private void clickX(IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean projectListBean,int position,View view){
        //删除记录
        APIManagerUtils.getInstance().deleteOrderForNew(projectListBean.getOrder_id(), new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==0){
                    itemList.remove(position);
                    notifyDataSetChanged();
                    if(itemList.size()==0){
                        EventBus.getDefault().post(new IndexBean.HomePageListBean.DataBeanX.DoingProjectListBean());
                    }
                }else {
                    SnackbarUtil.showShorCenter(view,(String) msg.obj);
                }
            }
        });
    }


    /**
     * Holds the row's views, bound once by ButterKnife from the IDs in item_project_layout when
     * the row is inflated. It is kept in the row's tag so recycled rows skip the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.ll_top_layout)
        LinearLayout ll_top_layout;
        @BindView(R.id.iv_top_head)
        ImageView ivTopHead;
        @BindView(R.id.tv_topname)
        TextView tvTopname;
        @BindView(R.id.iv_del)
        ImageView iv_del;
        @BindView(R.id.rv_button)
        RecyclerView rvButton;
        @BindView(R.id.iv_identification)
        RoundAngleImageView ivIdentification;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_prosecution)
        ImageView ivProsecution;
        @BindView(R.id.tv_leftname)
        TextView tvLeftname;
        @BindView(R.id.tv_rightname)
        TextView tvRightname;
        @BindView(R.id.tv_borrower_amount)
        TextView tvBorrowerAmount;
        @BindView(R.id.tv_overdue_amount)
        TextView tvOverdueAmount;
        @BindView(R.id.horz_view)
        HorzTextProgressView horzView;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.tv_mid_text)
        TextView tvMidText;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.iv_left_head)
        ImageView ivLeftHead;
        @BindView(R.id.iv_right_head)
        ImageView ivRightHead;
        @BindView(R.id.iv_left_company_logo)
        ImageView ivLeftCompanyLogo;
        @BindView(R.id.iv_top_company_logo)
        ImageView ivTopCompanyLogo;
        @BindView(R.id.iv_right_company_logo)
        ImageView ivRightCompanyLogo;
        @BindView(R.id.tv_mid_text_interest)
        TextView tvMidTextInterest;
        @BindView(R.id.ll_overdue_amount)
        LinearLayout llOverdueAmount;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_left_logo_name)
        TextView tv_left_logo_name;
        @BindView(R.id.tv_right_logo_name)
        TextView tv_right_logo_name;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
