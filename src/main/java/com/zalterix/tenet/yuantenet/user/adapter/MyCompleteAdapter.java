/*
 * Shows a list of contract entries in a RecyclerView and picks one of three row layouts for each
 * entry from its contract type string. getItemViewType maps that string to TYPE_1, TYPE_2 or
 * TYPE_3. onCreateViewHolder inflates the matching layout using the activity held by baseEvent.
 * onBindViewHolder casts the holder to the same class and fills it from the bean at that position.
 * In every layout, tapping the row root opens WebviewActivity with the bean's skip URL; the
 * adapter keeps the caller's list by reference, so later changes to that list show once the
 * adapter is notified.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.UnderwayBean;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;

import java.util.List;

/**
 * Describe: 已完成
 * <p>
 */
public class MyCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data held by reference, not copied. It may be null, which getItemCount reports as
     * zero rows.
     */
    private List<UnderwayBean.ContractionBetweenThemBean> list;
    /**
     * View type codes. They must stay distinct, because getItemViewType returns them and both
     * onCreateViewHolder and onBindViewHolder switch on them to choose and cast the holder class.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    /**
     * Supplies the activity used for inflating and image loading, and the goActivty call that each
     * row's click uses to navigate.
     */
    private BaseEvent baseEvent;
    /**
     * Compared against bean.getContract_type() with the constant first, so a null type matches
     * none of them. LINGQIAN and YUEJIE share the TYPE_1 layout, DAILI uses TYPE_2, and any other
     * value falls to TYPE_3.
     */
    final String LINGQIAN = "linqian";        //出借
    final String YUEJIE = "yuejie";           //月结
    final String DAILI = "daili";             //代理



    /**
     * Only stores both arguments; nothing is inflated or bound until RecyclerView asks for rows.
     */
    public MyCompleteAdapter(BaseEvent baseEvent, List<UnderwayBean.ContractionBetweenThemBean> list) {
        this.baseEvent = baseEvent;
        this.list = list;

    }


    /**
     * viewType comes from getItemViewType, so normally only the three codes arrive here. Inflating
     * with attachToRoot false leaves attaching the row to RecyclerView itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_1:
                return new TypeOneViewHolder(
                        LayoutInflater.from(this.baseEvent.activity).inflate(R.layout.completetypeone_layout, parent, false));
            case TYPE_2:
                return new TypeTwoViewHolder(
                        LayoutInflater.from(this.baseEvent.activity).inflate(R.layout.completetypetwo_layout, parent, false));
            case TYPE_3:
                return new TypeThreeViewHolder(
                        LayoutInflater.from(this.baseEvent.activity).inflate(R.layout.completetypethree_layout, parent, false));
        }
        // Reached only when viewType matches none of the three codes.
        return null;
    }


    /**
     * Calls getItemViewType again for the same position, so each cast matches the holder built in
     * onCreateViewHolder as long as that bean's contract type has not changed since creation.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // Declared final so the anonymous click listener in each branch can capture this row's
        // bean.
        final UnderwayBean.ContractionBetweenThemBean bean = list.get(position);

        switch (type) {
            case TYPE_1:
                final TypeOneViewHolder typeOneViewHolder = (TypeOneViewHolder) holder;


                // Inside TYPE_1, a LINGQIAN row gets the lender/borrower labels and its icon.
                // Every other row in this branch is, by getItemViewType, a YUEJIE row and gets the
                // supplier/buyer labels.
                if (LINGQIAN.equals(bean.getContract_type())) {   //出借
                    typeOneViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_h);
                    typeOneViewHolder.tv_left_logo_name.setText("出借方");
                    typeOneViewHolder.tv_right_logo_name.setText("借款方");
                } else {                                      //月结
                    typeOneViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_y);
                    typeOneViewHolder.tv_left_logo_name.setText("供方");
                    typeOneViewHolder.tv_right_logo_name.setText("需方");
                }

                // Three-party contracts show the top guarantor strip with its name, company badge
                // and head image. Both branches set visibility explicitly because recycled holders
                // still carry the previous row's visibility.
                if (bean.isIs_three_side_contract()) {

                    typeOneViewHolder.ll_top_layout.setVisibility(View.VISIBLE);
                    typeOneViewHolder.tvTopname.setText(bean.getBondsman_id_name());
                    /*判断是否为机构用户*/
                    typeOneViewHolder.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);
                    // The guarantor head goes through loadOriginalImage, while the two party heads
                    // further down use loadImage.
                    GlideUtil.loadOriginalImage(baseEvent.activity, bean.getBondsman_head_pic(), typeOneViewHolder.ivTopHead, R.mipmap.icon_image_loading);

                } else {
                    typeOneViewHolder.ll_top_layout.setVisibility(View.GONE);
                }

                // The overdue block appears only when the percent string parses to exactly 100.0.
                // For example, "100" or "100.00" show it and "99.9" hides it. The string must be
                // numeric: Double.parseDouble throws NumberFormatException on other text and
                // NullPointerException on null.
                if (Double.parseDouble(bean.getPercent()) == 100) {
                    typeOneViewHolder.ll_overdue_amount.setVisibility(View.VISIBLE);
                    typeOneViewHolder.tv_mid_text_interest.setText(bean.getMid_text_interest());
                    typeOneViewHolder.tv_overdue_amount.setText(bean.getOverdue_amount());
                } else {
                    typeOneViewHolder.ll_overdue_amount.setVisibility(View.GONE);
                }


                // The same percent string is parsed again here to set the progress bar position.
                typeOneViewHolder.mHorzView.setCurrentNum(Double.parseDouble(bean.getPercent()));
                typeOneViewHolder.tv_title.setText(bean.getOrder_name());
                typeOneViewHolder.tv_leftname.setText(bean.getLender_id_name());
                typeOneViewHolder.tv_rightname.setText(bean.getBorrower_id_name());
                /*判断是否为机构用户*/
                typeOneViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                typeOneViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                typeOneViewHolder.tv_mid_text.setText(bean.getMid_text());
                typeOneViewHolder.tv_start_date.setText(bean.getStartDate());
                typeOneViewHolder.tv_end_date.setText(bean.getEndDate());
                typeOneViewHolder.tv_borrower_amount.setText(bean.getBorrower_amount() + "");


                //左边头像
                GlideUtil.loadImage(this.baseEvent.activity, bean.getLender_head_pic(), typeOneViewHolder.iv_left_head, R.mipmap.icon_image_loading);
                //右边头像
                GlideUtil.loadImage(this.baseEvent.activity, bean.getBorrower_head_pic(), typeOneViewHolder.iv_right_head, R.mipmap.icon_image_loading);


                // Setting a new listener on every bind replaces the one left from the holder's
                // previous row. The tap then opens the skip URL of the bean bound at this moment.
                typeOneViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyCompleteAdapter.this.baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                break;
            case TYPE_2:
                final TypeTwoViewHolder typeTwoViewHolder = (TypeTwoViewHolder) holder;
                // Agency rows always show this fixed icon and skip the label switch that TYPE_1
                // does.
                typeTwoViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_d);

                typeTwoViewHolder.tv_title.setText(bean.getOrder_name());
                typeTwoViewHolder.tv_leftname.setText(bean.getLender_id_name());
                typeTwoViewHolder.tv_rightname.setText(bean.getBorrower_id_name());


                // The repayment date is appended directly after the mid text, with no separator
                // between them.
                typeTwoViewHolder.tv_mid_text.setText(bean.getMid_text() + bean.getRepayment_date());
                /*判断是否为机构用户*/
                typeTwoViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                typeTwoViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                // Both totals are shown with the unit 万元 (ten thousand yuan) and inserted as
                // returned. Progress for this layout comes from the agency percent string, which
                // must be numeric for the parse further down.
                typeTwoViewHolder.tvCompleted.setText("已完成任务总量：" + bean.getAgency_mission_done_amount() + "万元");
                typeTwoViewHolder.tvQuantum.setText("任务总量：" + bean.getAgency_mission_amount() + "万元");
                //左边头像
                GlideUtil.loadImage(this.baseEvent.activity, bean.getLender_head_pic(), typeTwoViewHolder.iv_left_head, R.mipmap.icon_image_loading);
                //右边头像
                GlideUtil.loadImage(this.baseEvent.activity, bean.getBorrower_head_pic(), typeTwoViewHolder.iv_right_head, R.mipmap.icon_image_loading);


                // Same rebinding rule as in TYPE_1: each bind replaces the listener so it captures
                // this position's bean.
                typeTwoViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyCompleteAdapter.this.baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //任务完成进度
                typeTwoViewHolder.mHorzView.setCurrentNum(Double.parseDouble(bean.getAgency_percent()));
                break;
            case TYPE_3:
                // This is the catch-all layout for any contract type that is not recognised. It
                // sets no identification icon and has no overdue or guarantor sections.
                final TypeThreeViewHolder typeThreeViewHolder = (TypeThreeViewHolder) holder;
                typeThreeViewHolder.tv_title.setText(bean.getOrder_name());
                typeThreeViewHolder.tv_leftname.setText(bean.getLender_id_name());
                typeThreeViewHolder.tv_rightname.setText(bean.getBorrower_id_name());
                // A company badge shows only when the flag parses to 1. The flag must be an
                // integer string, or Integer.parseInt throws NumberFormatException.
                typeThreeViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                typeThreeViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                // The start and end dates go into the tv_date and tv_enddate fields, which are
                // bound to the start and end date ids.
                typeThreeViewHolder.tv_date.setText(bean.getStartDate());
                typeThreeViewHolder.tv_enddate.setText(bean.getEndDate());
                typeThreeViewHolder.mHorzView.setCurrentNum(Double.parseDouble(bean.getPercent()));
                //左边头像
                GlideUtil.loadImage(this.baseEvent.activity, bean.getLender_head_pic(), typeThreeViewHolder.iv_left_head, R.mipmap.icon_image_loading);
                //右边头像
                GlideUtil.loadImage(this.baseEvent.activity, bean.getBorrower_head_pic(), typeThreeViewHolder.iv_right_head, R.mipmap.icon_image_loading);


                // Same listener replacement as in the other branches, so a recycled row never
                // opens the previous entry's URL.
                typeThreeViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyCompleteAdapter.this.baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                break;
        }

    }

    /**
     * A null contract type matches neither comparison and returns TYPE_3. Any change to this
     * mapping must stay consistent with the layouts inflated in onCreateViewHolder and the casts
     * in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        if (LINGQIAN.equals(list.get(position).getContract_type()) || YUEJIE.equals(list.get(position).getContract_type())) {//出借 月结
            return TYPE_1;
        } else if (DAILI.equals(list.get(position).getContract_type())) {//代理
            return TYPE_2;
        } else {
            return TYPE_3;
        }
    }


    /**
     * A null list gives zero rows, so RecyclerView never calls the binding methods that read
     * list.get.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Looks up every view of the TYPE_1 layout once, when the holder is created, so later binds
     * reuse the references instead of searching the view tree. The outer adapter reads both the
     * private and the package-private fields directly.
     */
    public static class TypeOneViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_overdue_amount;
        private TextView tv_overdue_amount;
        private TextView tv_mid_text_interest;
        private LinearLayout ll_top_layout;
        private TextView tvTopname;
        ImageView ivTopHead;
        private ImageView ivTopCompanyLogo;
        private ImageView iv_identification;
        private LinearLayout ll_root;
        private TextView tv_title;
        private ImageView iv_left_head;
        private TextView tv_leftname;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private TextView tv_rightname;
        private ImageView iv_right_company_logo;
        private TextView tv_mid_text;
        private TextView tv_start_date;
        private TextView tv_end_date;
        private TextView tv_borrower_amount;
        TextView tv_right_logo_name;
        TextView tv_left_logo_name;
        private HorzTextProgressView mHorzView;


        /**
         * findViewById returns null for an id that is missing from completetypeone_layout. The
         * matching setText or setVisibility call in onBindViewHolder would then throw.
         */
        public TypeOneViewHolder(View itemView) {
            super(itemView);
            ll_overdue_amount = itemView.findViewById(R.id.ll_overdue_amount);
            tv_left_logo_name = itemView.findViewById(R.id.tv_left_logo_name);
            tv_right_logo_name = itemView.findViewById(R.id.tv_right_logo_name);
            ivTopHead = itemView.findViewById(R.id.iv_top_head);
            tv_overdue_amount = itemView.findViewById(R.id.tv_overdue_amount);
            tvTopname = itemView.findViewById(R.id.tv_topname);
            tv_mid_text_interest = itemView.findViewById(R.id.tv_mid_text_interest);
            ivTopCompanyLogo = itemView.findViewById(R.id.iv_top_company_logo);
            ll_top_layout = itemView.findViewById(R.id.ll_top_layout);
            iv_identification = itemView.findViewById(R.id.iv_identification);
            tv_start_date = itemView.findViewById(R.id.tv_start_date);
            tv_end_date = itemView.findViewById(R.id.tv_end_date);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            tv_leftname = itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            tv_mid_text = itemView.findViewById(R.id.tv_mid_text);
            tv_borrower_amount = itemView.findViewById(R.id.tv_borrower_amount);
            mHorzView = itemView.findViewById(R.id.horz_view);
        }
    }


    /**
     * Holds the views of the agency layout. Here the title is found under R.id.order_name, and the
     * two task totals are found under the agency mission ids.
     */
    public static class TypeTwoViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_identification;
        private TextView tv_mid_text;
        private LinearLayout ll_root;
        private TextView tv_title;
        private ImageView iv_left_head;
        private TextView tv_leftname;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private TextView tv_rightname;
        private ImageView iv_right_company_logo;
        private TextView tvQuantum;
        private TextView tvCompleted;
        private HorzTextProgressView mHorzView;

        /**
         * Every id looked up here must exist in completetypetwo_layout, because onBindViewHolder
         * uses each field without a null check.
         */
        public TypeTwoViewHolder(View itemView) {
            super(itemView);
            tv_mid_text = itemView.findViewById(R.id.tv_mid_text);
            iv_identification = itemView.findViewById(R.id.iv_identification);
            tv_title = itemView.findViewById(R.id.order_name);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_leftname = itemView.findViewById(R.id.tv_leftname);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            tvCompleted = itemView.findViewById(R.id.agency_mission_done_amount);
            tvQuantum = itemView.findViewById(R.id.agency_mission_amount);
            mHorzView = itemView.findViewById(R.id.horz_view);
        }
    }


    /**
     * Holds the views of the fallback layout: the title, the two parties with their heads and
     * badges, the two dates and the progress bar.
     */
    public static class TypeThreeViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private LinearLayout ll_root;
        private ImageView iv_left_head;
        private TextView tv_leftname;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private TextView tv_rightname;
        private ImageView iv_right_company_logo;
        private TextView tv_date;
        private TextView tv_enddate;
        private HorzTextProgressView mHorzView;

        /**
         * Every id looked up here must exist in completetypethree_layout. tv_date and tv_enddate
         * are bound to the tv_start_date and tv_end_date ids.
         */
        public TypeThreeViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.order_name);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            tv_leftname = itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            tv_date = itemView.findViewById(R.id.tv_start_date);
            tv_enddate = itemView.findViewById(R.id.tv_end_date);
            mHorzView = itemView.findViewById(R.id.horz_view);
        }
    }
}
