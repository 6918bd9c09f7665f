/*
 * Shows a RecyclerView list of contracts waiting to be signed, picking one of three row layouts
 * from each item's contract_type string. getItemViewType maps the string to a view type.
 * onCreateViewHolder inflates the matching layout through the activity held by baseEvent.
 * onBindViewHolder re-reads the type for the same position, casts the holder to match, fills its
 * views, and sets a row click that opens WebviewActivity with the item's skip URL. The adapter
 * keeps the caller's list by reference and reads it directly on every call.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.ToBeSignedBean;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

import java.util.List;

public class ToBeSignAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the three values must stay distinct.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;

    /**
     * The three contract_type values are compared as constant.equals(value), so a null
     * contract_type matches none of them and falls to the third layout instead of throwing.
     */
    final String LINGQIAN = "linqian";//个人间借款
    final String YUEJIE = "yuejie";//与"linqian"共用同一种布局
    final String DAILI = "daili";

    /**
     * Supplies the activity used for inflating layouts and loading images, and goActivty for
     * opening the web page on a row click.
     */
    private BaseEvent baseEvent;
    /**
     * Kept without copying, so later changes to it appear only when the RecyclerView rebinds. A
     * null list gives a count of 0, so no other method reads it.
     */
    private List<ToBeSignedBean.OppositeNeedToSignListBean> list;
     public ToBeSignAdapter(BaseEvent baseEvent , List<ToBeSignedBean.OppositeNeedToSignListBean> list){
         this.baseEvent = baseEvent;
         this.list = list;
     }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType only ever returns 0, 1 or 2, so one of these cases always matches and
        // the trailing null return is not reached.
        switch (viewType){
            case TYPE_1:
                return new TypeOneViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.tobesignone_layout , parent , false));
            case TYPE_2:
                return new TypeTwoViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.tobesigntwo_layout , parent , false));
            case TYPE_3:
                return new TypeThreeViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.tobesignthree_layout , parent , false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the list rather than read from the holder, and the cast in
        // each case relies on it matching the layout created for this position.
        int viewType = getItemViewType(position);
        // Final because the anonymous click listeners below capture it to read the skip URL when
        // tapped.
        final ToBeSignedBean.OppositeNeedToSignListBean bean = list.get(position);
         switch (viewType){
             case TYPE_1:
                 TypeOneViewHolder typeOneViewHolder = (TypeOneViewHolder) holder;
                 // Both layout-one types share this row. "linqian" shows the middle text block,
                 // icon_u_h and the labels 出借方/借款方, while "yuejie" hides the block and uses
                 // icon_u_y with 供方/需方. Every branch sets every one of these views because holders
                 // are recycled, and a missed setter would keep the previous item's value.
                 if(LINGQIAN.equals(bean.getContract_type())){
                     typeOneViewHolder.ll_mid_text.setVisibility(View.VISIBLE);
                     typeOneViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_h);
                     typeOneViewHolder.tv_left_logo_name.setText("出借方");;
                     typeOneViewHolder.tv_right_logo_name.setText("借款方");
                 }else {
                     typeOneViewHolder.ll_mid_text.setVisibility(View.GONE);
                     typeOneViewHolder.tv_left_logo_name.setText("供方");
                     typeOneViewHolder.tv_right_logo_name.setText("需方");
                     typeOneViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_y);
                 }
                 // For a three-party contract the top row shows the guarantor's name, company
                 // badge and head image. Otherwise the row is hidden, and the else is needed so a
                 // recycled holder does not keep a previous item's guarantor row.
                 if(bean.isIs_three_side_contract()){

                     typeOneViewHolder.ll_top_layout.setVisibility(View.VISIBLE);
                     typeOneViewHolder.tvTopname.setText(bean.getBondsman_id_name());
                     // The company flag arrives as a string. "1" shows the badge and any other
                     // integer hides it, while null or non-numeric text makes parseInt throw
                     // NumberFormatException and stops the bind.
                     typeOneViewHolder.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1? View.VISIBLE : View.GONE);
                     // The guarantor's head goes through loadOriginalImage, while the two side
                     // heads below use loadImage. All of them use the loading icon as the
                     // placeholder.
                     GlideUtil.loadOriginalImage(baseEvent.activity , bean.getBondsman_head_pic() , typeOneViewHolder.ivTopHead , R.mipmap.icon_image_loading);
                 }else {
                     typeOneViewHolder.ll_top_layout.setVisibility(View.GONE);
                 }

                 typeOneViewHolder.red_text_msg.setText(bean.getRed_text_msg());
                 typeOneViewHolder.tv_title.setText(bean.getOrder_name());
                 typeOneViewHolder.tv_leftname.setText(bean.getLender_id_name());
                 typeOneViewHolder.tv_rightname.setText(bean.getBorrower_id_name());
                 typeOneViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1? View.VISIBLE : View.GONE);
                 typeOneViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) ==1? View.VISIBLE : View.GONE);
                 typeOneViewHolder.tv_mid_text.setText(bean.getMid_text());
                 typeOneViewHolder.tv_borrower_amount.setText(bean.getBorrower_amount());

                 // Image loads run for every bind, so a recycled ImageView is given the current
                 // item's picture, or the placeholder while it loads.
                 GlideUtil.loadImage(baseEvent.activity , bean.getLender_head_pic() , typeOneViewHolder.iv_left_head , R.mipmap.icon_image_loading);
                 GlideUtil.loadImage(baseEvent.activity , bean.getBorrower_head_pic() , typeOneViewHolder.iv_right_head , R.mipmap.icon_image_loading);

                 // A new listener replaces the previous one on each bind, so a recycled row opens
                 // the URL of the bean it now shows.
                 typeOneViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         baseEvent.goActivty(WebviewActivity.class , bean.getSkipUrl());
                     }
                 });
                 break;
             case TYPE_2:

                 TypeTwoViewHolder typeTwoViewHolder = (TypeTwoViewHolder) holder;
                 // The "daili" layout always uses icon_u_d and has no middle text, amount or
                 // guarantor row. Instead it shows mission totals.
                 typeTwoViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_d);
                 typeTwoViewHolder.tv_title.setText(bean.getOrder_name());
                 typeTwoViewHolder.red_text_msg.setText(bean.getRed_text_msg());
                 typeTwoViewHolder.tv_leftname.setText(bean.getLender_id_name());
                 typeTwoViewHolder.tv_rightname.setText(bean.getBorrower_id_name());
                 typeTwoViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1? View.VISIBLE : View.GONE);
                 typeTwoViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) ==1? View.VISIBLE : View.GONE);

                 // The amounts are joined as text with the unit 万元 appended. For example, a done
                 // amount of 30 and a total of 100 render as "已完成任务总量：30万元" and "任务总量：100万元".
                 typeTwoViewHolder.tvCompleted.setText("已完成任务总量："+bean.getAgency_mission_done_amount()+"万元");
                 typeTwoViewHolder.tvQuantum.setText("任务总量："+bean.getAgency_mission_amount()+"万元");

                 GlideUtil.loadImage(baseEvent.activity , bean.getLender_head_pic() , typeTwoViewHolder.iv_left_head , R.mipmap.icon_image_loading);
                 GlideUtil.loadImage(baseEvent.activity , bean.getBorrower_head_pic() , typeTwoViewHolder.iv_right_head , R.mipmap.icon_image_loading);
                 typeTwoViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         baseEvent.goActivty(WebviewActivity.class , bean.getSkipUrl());
                     }
                 });

                 break;
             // Any contract_type other than the three constants, including null, lands here. This
             // layout has no identification icon and shows the start date as given by the bean.
             case TYPE_3:
                 TypeThreeViewHolder typeThreeViewHolder = (TypeThreeViewHolder) holder;
                 typeThreeViewHolder.red_text_msg.setText(bean.getRed_text_msg());
                 typeThreeViewHolder.tv_title.setText(bean.getOrder_name());
                 typeThreeViewHolder.tv_leftname.setText(bean.getLender_id_name());
                 typeThreeViewHolder.tv_rightname.setText(bean.getBorrower_id_name());
                 typeThreeViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1? View.VISIBLE : View.GONE);
                 typeThreeViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) ==1? View.VISIBLE : View.GONE);
                 typeThreeViewHolder.tv_date.setText(bean.getStartDate());

                 GlideUtil.loadImage(baseEvent.activity , bean.getLender_head_pic() , typeThreeViewHolder.iv_left_head , R.mipmap.icon_image_loading);
                 GlideUtil.loadImage(baseEvent.activity , bean.getBorrower_head_pic() , typeThreeViewHolder.iv_right_head , R.mipmap.icon_image_loading);
                 typeThreeViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         baseEvent.goActivty(WebviewActivity.class , bean.getSkipUrl());
                     }
                 });
                 break;
         }

    }

    @Override
    public int getItemViewType(int position) {
        // "linqian" and "yuejie" are checked first and share layout one, then "daili" gets layout
        // two, and every other value gets layout three. The list is read for the same position as
        // in onBindViewHolder, so both agree while the list is unchanged.
        if(LINGQIAN.equals(list.get(position).getContract_type()) || YUEJIE.equals(list.get(position).getContract_type())){
            return TYPE_1;
        }else if(DAILI.equals(list.get(position).getContract_type())){
            return TYPE_2;
        }else {
            return TYPE_3;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is shown rather than throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the views of tobesignone_layout, each looked up once when the holder is created so
     * binds need no lookups. An id missing from the layout leaves its field null, and binding
     * would then throw.
     */
    public static class TypeOneViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_top_layout;
        ImageView ivTopHead;
        TextView tvTopname;
        ImageView ivTopCompanyLogo;
        TextView tv_left_logo_name;
        TextView tv_right_logo_name;
        private ImageView iv_identification;
        private TextView tv_title;
        private LinearLayout ll_root;
        private ImageView iv_left_head;
        private TextView tv_leftname;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private TextView tv_rightname;
        private ImageView iv_right_company_logo;
        private LinearLayout ll_mid_text;
        private TextView tv_mid_text;
        private TextView tv_borrower_amount;
        private TextView red_text_msg;

        public TypeOneViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTopHead = (ImageView) itemView.findViewById(R.id.iv_top_head);
            ivTopCompanyLogo = (ImageView) itemView.findViewById(R.id.iv_top_company_logo);
            tvTopname = (TextView) itemView.findViewById(R.id.tv_topname);
            ll_top_layout = (LinearLayout) itemView.findViewById(R.id.ll_top_layout);
            tv_left_logo_name = (TextView) itemView.findViewById(R.id.tv_left_logo_name);
            tv_right_logo_name = (TextView) itemView.findViewById(R.id.tv_right_logo_name);
            iv_identification = (ImageView) itemView.findViewById(R.id.iv_identification);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_left_head = (ImageView) itemView.findViewById(R.id.iv_left_head);
            tv_leftname = (TextView) itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo = (ImageView) itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = (ImageView) itemView.findViewById(R.id.iv_right_head);
            tv_rightname = (TextView) itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = (ImageView) itemView.findViewById(R.id.iv_right_company_logo);
            ll_mid_text = (LinearLayout) itemView.findViewById(R.id.ll_mid_text);
            tv_mid_text = (TextView) itemView.findViewById(R.id.tv_mid_text);
            tv_borrower_amount = (TextView) itemView.findViewById(R.id.tv_borrower_amount);
            red_text_msg = (TextView) itemView.findViewById(R.id.red_text_msg);

        }
    }

    /**
     * Holds the views of tobesigntwo_layout for "daili" rows. It has no guarantor row or middle
     * text, but adds the two mission-total texts.
     */
    public static class TypeTwoViewHolder extends RecyclerView.ViewHolder{
        private TextView red_text_msg;
        private ImageView iv_identification;
        private TextView tv_title;
        private LinearLayout ll_root;
        private ImageView iv_left_head;
        private TextView tv_leftname;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private TextView tv_rightname;
        private ImageView iv_right_company_logo;
        private TextView tvCompleted;
        private TextView tvQuantum;//任务总量：

        public TypeTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            red_text_msg = (TextView) itemView.findViewById(R.id.red_text_msg);
            iv_identification = (ImageView) itemView.findViewById(R.id.iv_identification);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_left_head = (ImageView) itemView.findViewById(R.id.iv_left_head);
            tv_leftname = (TextView) itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo = (ImageView) itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = (ImageView) itemView.findViewById(R.id.iv_right_head);
            tv_rightname = (TextView) itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = (ImageView) itemView.findViewById(R.id.iv_right_company_logo);
            tvCompleted = (TextView) itemView.findViewById(R.id.tv_completed);
            tvQuantum = (TextView) itemView.findViewById(R.id.tv_quantum);
        }
    }

    /**
     * Holds the views of tobesignthree_layout for all other contract types. It has only the two
     * parties, the title, the red message and the date, with no identification icon.
     */
    public static class TypeThreeViewHolder extends RecyclerView.ViewHolder{
        private TextView red_text_msg;
        private TextView tv_title;
        private LinearLayout ll_root;
        private ImageView iv_left_head;
        private TextView tv_leftname;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private TextView tv_rightname;
        private ImageView iv_right_company_logo;
        private TextView tv_date;

        public TypeThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            red_text_msg = (TextView) itemView.findViewById(R.id.red_text_msg);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_left_head = (ImageView) itemView.findViewById(R.id.iv_left_head);
            tv_leftname = (TextView) itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo = (ImageView) itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = (ImageView) itemView.findViewById(R.id.iv_right_head);
            tv_rightname = (TextView) itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = (ImageView) itemView.findViewById(R.id.iv_right_company_logo);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
