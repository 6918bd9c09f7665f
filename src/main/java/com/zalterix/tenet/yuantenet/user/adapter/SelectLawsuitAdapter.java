/*
 * Supplies a list widget with rows for a list of contract orders, choosing one of three row
 * layouts per item from its contract type string. getItemViewType maps that string to 0, 1 or 2,
 * and getView dispatches on the value to a per-type method. Each per-type method inflates or
 * reuses a row, keeps its ButterKnife holder in the view's tag, and copies bean fields into the
 * holder's views. The list given to the constructor is read directly on every call, so edits to it
 * appear once the widget rebinds its rows. The event's activity serves as context for both
 * inflation and image loading.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.LegalLetterBean;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

import java.util.List;

public class SelectLawsuitAdapter extends android.widget.BaseAdapter {

    /**
     * Backing list shared with the caller, not copied. getCount and each position lookup read it
     * live.
     */
    private List<LegalLetterBean.HelpListBean> list;
    private LayoutInflater mInflater;
    private BaseEvent event;
    /**
     * View type ids must run from 0 to getViewTypeCount() minus one, because the list widget uses
     * them to index its pools of recycled views.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;//委托合同
    final int TYPE_3 = 2;

    /**
     * Compared against getContract_type(). 'linqian' and 'yuejie' share the type-one layout, and
     * 'daili' gets type two.
     */
    final String LINGQIAN = "linqian";
    final String YUEJIE = "yuejie";
    final String DAILI = "daili";

    public SelectLawsuitAdapter(BaseEvent event, List<LegalLetterBean.HelpListBean> list) {
        this.event = event;
        // The inflater and every image load use event.activity as context, so the event needs its
        // activity set before this constructor runs.
        this.mInflater = LayoutInflater.from(event.activity);
        this.list = list;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay in step with the three TYPE_ constants. A smaller count would let
        // getItemViewType return an index the widget has no pool for.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The constants sit on the left of equals, so a null contract type falls through to TYPE_3
        // instead of throwing. Any other unmatched string also lands there.
        if (LINGQIAN.equals(list.get(position).getContract_type()) || YUEJIE.equals(list.get(position).getContract_type())) {
            return TYPE_1;
        } else if (DAILI.equals(list.get(position).getContract_type())) {
            return TYPE_2;//委托合同
        } else {
            return TYPE_3;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LegalLetterBean.HelpListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added, removed or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The widget only hands back a convertView created for the same view type, so each
        // per-type method can cast the tag to its own holder class.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_1:
                convertView = getTypeOneView(position, convertView);
                break;
            case TYPE_2:
                convertView = getTypeTwoView(position, convertView);
                break;
            case TYPE_3:
                convertView = getTypeThreeView(position, convertView);
                break;
        }
        // getItemViewType returns only the three values cased above, so one branch always fills
        // convertView before it is returned.
        return convertView;
    }

    private View getTypeOneView(int position, View convertView) {
        OneViewHolder oneViewHolder;
        if (convertView == null) {
            // A null convertView means there is no row to reuse. The method inflates the type-one
            // layout, binds its holder once, and stores the holder in the tag so later reuse skips
            // the id lookups.
            convertView = mInflater.inflate(R.layout.item_one_select_awsuit, null);
            oneViewHolder = new OneViewHolder(convertView);
            convertView.setTag(oneViewHolder);
        } else {
            oneViewHolder = (OneViewHolder) convertView.getTag();
        }
        // linqian,yuejie
        // 三方合同，需要显示担保人
        // 非三方合同，不需要显示担保人
        final LegalLetterBean.HelpListBean orderBean = list.get(position);
        // 设置文案
        if (LINGQIAN.equals(orderBean.getContract_type())) {
            // The icon and both party captions are set in both branches on every bind, because a
            // recycled row may still show the other contract type's values.
            oneViewHolder.ivIdentification.setImageResource(R.mipmap.icon_u_h);
            oneViewHolder.tv_left_logo_name.setText("出借方");
            oneViewHolder.tv_right_logo_name.setText("借款方");
        } else {
            oneViewHolder.ivIdentification.setImageResource(R.mipmap.icon_u_y);
            oneViewHolder.tv_left_logo_name.setText("供方");
            oneViewHolder.tv_right_logo_name.setText("需方");
        }
        // 是否是三方合同
        if (orderBean.isIs_three_side_contract()) {
            // 三方合同
            oneViewHolder.ll_top_layout.setVisibility(View.VISIBLE);
            oneViewHolder.tvTopname.setText(orderBean.getBondsman_id_name());
            // The guarantor's company badge shows only when getBondsman_is_company() parses to 1:
            // "1" gives VISIBLE and "0" gives GONE. A null or non-integer string throws
            // NumberFormatException out of getView.
            oneViewHolder.ivTopCompanyLogo.setVisibility(Integer.parseInt(orderBean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);
            GlideUtil.loadOriginalImage(event.activity, orderBean.getBondsman_head_pic(), oneViewHolder.ivTopHead, R.mipmap.icon_image_loading);
        } else {
            // 非三方合同
            oneViewHolder.ll_top_layout.setVisibility(View.GONE);
        }

        // The selected state mirrors the bean's flag, so changing isSelect on the bean and
        // redrawing the row is what shows the choice.
        oneViewHolder.selectLawyerLayoutView.setSelected(orderBean.isSelect());
        // getPercent() is a string parsed to double for the progress bar, for example "42.5"
        // becomes 42.5. A null value throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        oneViewHolder.horzView.setCurrentNum(Double.parseDouble(orderBean.getPercent()));
        oneViewHolder.tvTitle.setText(orderBean.getOrder_name());
        oneViewHolder.tvLeftname.setText(orderBean.getLender_id_name());
        oneViewHolder.tvRightname.setText(orderBean.getBorrower_id_name());
        // The same 1-means-company rule applies to both parties. Setting GONE explicitly clears a
        // badge left over on a reused row.
        oneViewHolder.ivLeftCompanyLogo.setVisibility(Integer.parseInt(orderBean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
        oneViewHolder.ivRightCompanyLogo.setVisibility(Integer.parseInt(orderBean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
        oneViewHolder.tvMidText.setText(orderBean.getMid_text());
        oneViewHolder.tvStartDate.setText(orderBean.getStartDate());
        oneViewHolder.tvEndDate.setText(orderBean.getEndDate());
        // Appending "" always passes a String, so setText never takes the int overload, which
        // would read the value as a resource id.
        oneViewHolder.tvBorrowerAmount.setText(orderBean.getBorrower_amount() + "");
        oneViewHolder.tvMidTextInterest.setText(orderBean.getMid_text_interest());
        oneViewHolder.tvOverdueAmount.setText(orderBean.getOverdue_amount());
        GlideUtil.loadImage(event.activity, orderBean.getLender_head_pic(), oneViewHolder.ivLeftHead, R.mipmap.icon_image_loading);
        GlideUtil.loadImage(event.activity, orderBean.getBorrower_head_pic(), oneViewHolder.ivRightHead, R.mipmap.icon_image_loading);
        return convertView;
    }

    private View getTypeTwoView(int position, View convertView) {
        TwoViewHolder twoViewHolder;
        if (convertView == null) {
            // Same inflate-or-reuse step as type one, using the type-two layout and TwoViewHolder.
            convertView = mInflater.inflate(R.layout.item_two_select_awsuit, null);
            twoViewHolder = new TwoViewHolder(convertView);
            convertView.setTag(twoViewHolder);
        } else {
            twoViewHolder = (TwoViewHolder) convertView.getTag();
        }
        // 委托合同
        // daili
        LegalLetterBean.HelpListBean orderBean = list.get(position);
        twoViewHolder.selectLawyerLayoutView.setSelected(orderBean.isSelect());
        // Type-two rows always show the same identification icon, because only 'daili' items reach
        // this method.
        twoViewHolder.ivIdentification.setImageResource(R.mipmap.icon_u_d);
        twoViewHolder.orderName.setText(orderBean.getOrder_name());
        twoViewHolder.tvLeftname.setText(orderBean.getLender_id_name());
        twoViewHolder.tvRightname.setText(orderBean.getBorrower_id_name());
        // The middle text is the bean's mid text followed directly by its repayment date, with no
        // separator added.
        twoViewHolder.tvMidText.setText(orderBean.getMid_text() + orderBean.getRepayment_date());
        twoViewHolder.ivLeftCompanyLogo.setVisibility(Integer.parseInt(orderBean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
        twoViewHolder.ivRightCompanyLogo.setVisibility(Integer.parseInt(orderBean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
        // Both amounts are wrapped in a fixed caption and unit suffix. For example, a done amount
        // of 30 shows as 已完成任务总量：30万元.
        twoViewHolder.agencyMissionDoneAmount.setText("已完成任务总量：" + orderBean.getAgency_mission_done_amount() + "万元");
        twoViewHolder.agencyMissionAmount.setText("任务总量：" + orderBean.getAgency_mission_amount() + "万元");
        GlideUtil.loadImage(event.activity, orderBean.getLender_head_pic(), twoViewHolder.ivLeftHead, R.mipmap.icon_image_loading);
        GlideUtil.loadImage(event.activity, orderBean.getBorrower_head_pic(), twoViewHolder.ivRightHead, R.mipmap.icon_image_loading);
        // Progress comes from getAgency_percent() rather than getPercent(), with the same null and
        // format failures as the type-one parse.
        twoViewHolder.horzView.setCurrentNum(Double.parseDouble(orderBean.getAgency_percent()));
        return convertView;
    }

    /**
     * 其余合同类型：只显示双方，不显示担保人
     */
    private View getTypeThreeView(int position, View convertView) {
        ThreeViewHolder threeViewHolder;
        if (convertView == null) {
            // Same inflate-or-reuse step, using the type-three layout and ThreeViewHolder.
            convertView = mInflater.inflate(R.layout.item_three_select_awsuit, null);
            threeViewHolder = new ThreeViewHolder(convertView);
            convertView.setTag(threeViewHolder);
        } else {
            threeViewHolder = (ThreeViewHolder) convertView.getTag();
        }

        LegalLetterBean.HelpListBean orderBean = list.get(position);
        threeViewHolder.tvTitle.setText(orderBean.getOrder_name());

        threeViewHolder.selectLawyerLayoutView.setSelected(orderBean.isSelect());
        threeViewHolder.tvLeftname.setText(orderBean.getLender_id_name());
        threeViewHolder.tvRightname.setText(orderBean.getBorrower_id_name());
        threeViewHolder.ivLeftCompanyLogo.setVisibility(Integer.parseInt(orderBean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
        threeViewHolder.ivRightCompanyLogo.setVisibility(Integer.parseInt(orderBean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
        // Start and end dates are shown exactly as the bean returns them, with no formatting here.
        threeViewHolder.tvStartDate.setText(orderBean.getStartDate());
        threeViewHolder.tvEndDate.setText(orderBean.getEndDate());
        // Uses getPercent() as type one does, not the agency percentage that type two uses.
        threeViewHolder.horzView.setCurrentNum(Double.parseDouble(orderBean.getPercent()));
        GlideUtil.loadImage(event.activity, orderBean.getLender_head_pic(), threeViewHolder.ivLeftHead, R.mipmap.icon_image_loading);
        GlideUtil.loadImage(event.activity, orderBean.getBorrower_head_pic(), threeViewHolder.ivRightHead, R.mipmap.icon_image_loading);
        return convertView;
    }

    class TwoViewHolder {
        @BindView(R.id.tv_leftname)
        TextView tvLeftname;
        @BindView(R.id.tv_rightname)
        TextView tvRightname;
        @BindView(R.id.tv_mid_text)
        TextView tvMidText;
        @BindView(R.id.horz_view)
        HorzTextProgressView horzView;
        @BindView(R.id.iv_identification)
        RoundAngleImageView ivIdentification;
        @BindView(R.id.order_name)
        TextView orderName;
        @BindView(R.id.select_lawyer_layout_view)
        View selectLawyerLayoutView;
        @BindView(R.id.iv_left_head)
        RoundAngleImageView ivLeftHead;
        @BindView(R.id.iv_left_company_logo)
        ImageView ivLeftCompanyLogo;
        @BindView(R.id.iv_right_head)
        RoundAngleImageView ivRightHead;
        @BindView(R.id.iv_right_company_logo)
        ImageView ivRightCompanyLogo;
        @BindView(R.id.view_root)
        LinearLayout viewRoot;
        @BindView(R.id.agency_mission_done_amount)
        TextView agencyMissionDoneAmount;
        @BindView(R.id.agency_mission_amount)
        TextView agencyMissionAmount;
        @BindView(R.id.dialog_edit)
        TextView dialogEdit;

        TwoViewHolder(View view) {
            // ButterKnife.bind finds the binding class named after this holder's class and runs
            // its constructor, which assigns these fields directly. For that to work the fields
            // must not be private.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of a type-three row. Its fields must match the assignments and nulling in
     * SelectLawsuitAdapter$ThreeViewHolder_ViewBinding.
     */
    class ThreeViewHolder {
        @BindView(R.id.iv_identification)
        RoundAngleImageView ivIdentification;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_prosecution)
        ImageView ivProsecution;
        @BindView(R.id.select_lawyer_layout_view)
        View selectLawyerLayoutView;
        @BindView(R.id.iv_left_head)
        RoundAngleImageView ivLeftHead;
        @BindView(R.id.tv_leftname)
        TextView tvLeftname;
        @BindView(R.id.iv_left_company_logo)
        ImageView ivLeftCompanyLogo;

        @BindView(R.id.iv_right_head)
        RoundAngleImageView ivRightHead;
        @BindView(R.id.tv_rightname)
        TextView tvRightname;
        @BindView(R.id.iv_right_company_logo)
        ImageView ivRightCompanyLogo;
        @BindView(R.id.horz_view)
        HorzTextProgressView horzView;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;

        ThreeViewHolder(View view) {
            // Runs the ThreeViewHolder binding constructor, so item_three_select_awsuit must
            // contain all fourteen ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of a type-one row, the largest set, including the guarantor strip. Adding a
     * field here needs a matching assignment and nulling in
     * SelectLawsuitAdapter$OneViewHolder_ViewBinding.
     */
    class OneViewHolder {
        @BindView(R.id.iv_identification)
        RoundAngleImageView ivIdentification;
        @BindView(R.id.tv_left_logo_name)
        TextView tv_left_logo_name;
        @BindView(R.id.tv_right_logo_name)
        TextView tv_right_logo_name;
        @BindView(R.id.ll_top_layout)
        LinearLayout ll_top_layout;
        @BindView(R.id.iv_top_company_logo)
        ImageView ivTopCompanyLogo;
        @BindView(R.id.tv_topname)
        TextView tvTopname;
        @BindView(R.id.rl_top)
        RelativeLayout rl_top;
        @BindView(R.id.iv_top_head)
        ImageView ivTopHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.select_lawyer_layout_view)
        View selectLawyerLayoutView;
        @BindView(R.id.iv_left_head)
        RoundAngleImageView ivLeftHead;
        @BindView(R.id.tv_leftname)
        TextView tvLeftname;
        @BindView(R.id.iv_left_company_logo)
        ImageView ivLeftCompanyLogo;

        @BindView(R.id.iv_right_head)
        RoundAngleImageView ivRightHead;
        @BindView(R.id.tv_rightname)
        TextView tvRightname;
        @BindView(R.id.iv_right_company_logo)
        ImageView ivRightCompanyLogo;

        @BindView(R.id.tv_mid_text)
        TextView tvMidText;
        @BindView(R.id.tv_borrower_amount)
        TextView tvBorrowerAmount;
        @BindView(R.id.tv_mid_text_interest)
        TextView tvMidTextInterest;
        @BindView(R.id.tv_overdue_amount)
        TextView tvOverdueAmount;
        @BindView(R.id.ll_overdue_amount)
        LinearLayout llOverdueAmount;
        @BindView(R.id.horz_view)
        HorzTextProgressView horzView;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.view_root)
        LinearLayout viewRoot;


        OneViewHolder(View view) {
            // Runs the OneViewHolder binding constructor, so item_one_select_awsuit must contain
            // every one of the 25 ids.
            ButterKnife.bind(this, view);
        }
    }
}
