/*
 * Feeds a RecyclerView with the list of contracts awaiting signature, and picks one of three row
 * layouts from each item's contract_type. getItemViewType maps the type string to a view type.
 * onCreateViewHolder inflates the matching layout into a holder that caches its child views, and
 * onBindViewHolder fills those views from the item. Tapping a row opens WebviewActivity with the
 * item's skip URL. Tapping the shelve label asks for confirmation and then calls clickShelve,
 * which removes the item from the shared list and redraws when the server reports success.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.os.Message;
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
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.AfteriSignedBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

/**
 * "我的-待签"
 */
public class WhenISignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the activity used for inflating, image loading and dialogs, and provides goActivty
     * for navigation.
     */
    private BaseEvent baseEvent;
    /**
     * Held by reference and not copied, so the removal in clickShelve also changes the caller's
     * list. It may be null, in which case getItemCount reports zero rows.
     */
    private List<AfteriSignedBean.Need2SignListBean> list;

    public WhenISignAdapter(BaseEvent baseEvent, List<AfteriSignedBean.Need2SignListBean> list) {
        this.baseEvent=baseEvent;
        this.list=list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is whatever getItemViewType returned for this row, so each constant pairs with
        // exactly one layout and one holder class.
        switch (viewType) {
            case TYPE_1:
                return new TypeOneViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.whenisignone_layout, parent, false));
            case TYPE_2:
                return new TypeTwoViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.whenisigntwo_layout, parent, false));
            case TYPE_3:
                return new TypeThreeViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.whenisignthree_layout, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The type is computed from the same item that onCreateViewHolder was given, so the cast
        // in each case matches the holder class built for that type.
        int itemViewType = getItemViewType(position);
        final AfteriSignedBean.Need2SignListBean bean = list.get(position);
        switch (itemViewType) {
            case TYPE_1:
                final TypeOneViewHolder typeOneViewHolder = (TypeOneViewHolder) holder;
                // Both "linqian" and "yuejie" items reach this case. "linqian" rows get the middle
                // text block, one icon and the lender/borrower captions. "yuejie" rows hide the
                // block and use the other caption pair and icon.
                if (LINGQIAN.equals(bean.getContract_type())) {
                    typeOneViewHolder.ll_mid_text.setVisibility(View.VISIBLE);
                    typeOneViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_h);
                    //logo下标题
                    typeOneViewHolder.tv_left_logo_name.setText("出借方");
                    typeOneViewHolder.tv_right_logo_name.setText("借款方");

                } else {
                    typeOneViewHolder.ll_mid_text.setVisibility(View.GONE);
                    typeOneViewHolder.tv_left_logo_name.setText("供方");
                    typeOneViewHolder.tv_right_logo_name.setText("需方");
                    typeOneViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_y);

                }
                // Both branches set ll_top_layout explicitly because holders are recycled. Without
                // the GONE below, a row reused from a three-party contract would keep showing the
                // guarantor.
                if (bean.isIs_three_side_contract()) {
                    //是三方合同
                    typeOneViewHolder.ll_top_layout.setVisibility(View.VISIBLE);
                    typeOneViewHolder.tvTopname.setText(bean.getBondsman_id_name());//保证人姓名
                    // The company flag arrives as a decimal string. "1" shows the badge and any
                    // other number hides it; non-numeric text makes parseInt throw
                    // NumberFormatException.
                    typeOneViewHolder.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);//保证人公司
                    GlideUtil.loadOriginalImage(baseEvent.activity, bean.getBondsman_head_pic(), typeOneViewHolder.ivTopHead, R.mipmap.icon_image_loading);//保证人头像
                } else {
                    //不是三方合同
                    typeOneViewHolder.ll_top_layout.setVisibility(View.GONE);
                }
                // The shelve label shows only when the item allows shelving, but its click
                // listener is attached below either way.
                typeOneViewHolder.tv_shelve.setVisibility(bean.isShow_shelve() ? View.VISIBLE : View.GONE);
                typeOneViewHolder.tv_title.setText(bean.getOrder_name());//签署名称
                typeOneViewHolder.tv_leftname1.setText(bean.getLender_id_name());//左侧姓名
                typeOneViewHolder.tv_rightname.setText(bean.getBorrower_id_name());//右侧
                typeOneViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);//左侧是否公司
                typeOneViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);//右侧是否公司
                typeOneViewHolder.tv_mid_text.setText(bean.getMid_text());//中间的文字
                typeOneViewHolder.tv_borrower_amount.setText(bean.getBorrower_amount());//借款金额
                // The footer row is toggled by its own flag, while its text is set unconditionally
                // on the next line.
                typeOneViewHolder.ll_log.setVisibility(bean.isIs_show_down_text_msg() ? View.VISIBLE : View.GONE);
                typeOneViewHolder.tv_text_log.setText(bean.getDown_text_msg());//消息
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), typeOneViewHolder.iv_left_head, R.mipmap.icon_image_loading);//左侧头像
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), typeOneViewHolder.iv_right_head, R.mipmap.icon_image_loading);//右侧头像
                //item点击事件
                typeOneViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //暂存点击事件
                typeOneViewHolder.tv_shelve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a confirmation dialog with setOnlyConfirm(false), applied before
                        // show. Only sure() acts; cancel() does nothing here.
                        final HintDialog dialog = new HintDialog(baseEvent.activity,"点击确定，本次签署处于暂停状态，可在“我的_草稿箱”中查阅，否则请点击取消。",baseEvent.activity.getResources().getString(R.string.warm_prompt));
                        dialog.setOnlyConfirm(false);
                        dialog.setListener(new HintDialog.HintDialogListener() {
                            // Passes this holder's tv_shelve along so that a failure message is
                            // anchored to the tapped row.
                            @Override
                            public void sure() {
                                //暂存接口
                                clickShelve(bean,position,typeOneViewHolder.tv_shelve);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                    }
                });
                break;
            case TYPE_2:
                final TypeTwoViewHolder typeTwoViewHolder = (TypeTwoViewHolder) holder;
                // Agency rows always use the same identification icon because no sub-type is
                // checked here.
                typeTwoViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_d);
                typeTwoViewHolder.tv_shelve.setVisibility(bean.isShow_shelve() ? View.VISIBLE : View.GONE);
                typeTwoViewHolder.tv_title.setText(bean.getOrder_name());//签署名称
                typeTwoViewHolder.tv_leftname2.setText(bean.getLender_id_name());//左侧姓名
                typeTwoViewHolder.tv_rightname.setText(bean.getBorrower_id_name());//右侧
                typeTwoViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);//左侧是否公司
                typeTwoViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);//右侧是否公司
                typeTwoViewHolder.ll_log.setVisibility(bean.isIs_show_down_text_msg() ? View.VISIBLE : View.GONE);
                // Amounts are shown as received, with the ten-thousand-yuan unit appended. For
                // example, a done amount of 12 and a total of 50 read "已完成任务总量：12万元" and
                // "任务总量：50万元".
                typeTwoViewHolder.tvCompleted.setText("已完成任务总量：" + bean.getAgency_mission_done_amount() + "万元");
                typeTwoViewHolder.tvQuantum.setText("任务总量：" + bean.getAgency_mission_amount() + "万元");
                typeTwoViewHolder.tv_text_log.setText(bean.getDown_text_msg());//消息
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), typeTwoViewHolder.iv_left_head, R.mipmap.icon_image_loading);//左侧头像
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), typeTwoViewHolder.iv_right_head, R.mipmap.icon_image_loading);//右侧头像
                //item点击事件
                typeTwoViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());

                    }
                });
                //暂存点击事件
                typeTwoViewHolder.tv_shelve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final HintDialog dialog = new HintDialog(baseEvent.activity,"点击确定，本次签署处于暂停状态，可在“我的_草稿箱”中查阅，否则请点击取消。",baseEvent.activity.getResources().getString(R.string.warm_prompt));
                        dialog.setOnlyConfirm(false);
                        dialog.setListener(new HintDialog.HintDialogListener() {
                            @Override
                            public void sure() {
                                //暂存接口
                                clickShelve(bean,position,typeTwoViewHolder.tv_shelve);
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                        dialog.show();
                    }
                });
                break;
            case TYPE_3:
                // Fallback layout for any contract type other than the three constants, including
                // a null type. It has no identification icon or amount fields but shows the start
                // date.
                final TypeThreeViewHolder typeThreeViewHolder = (TypeThreeViewHolder) holder;
                typeThreeViewHolder.tv_shelve.setVisibility(bean.isShow_shelve() ? View.VISIBLE : View.GONE);
                typeThreeViewHolder.tv_title.setText(bean.getOrder_name());//签署名称
                typeThreeViewHolder.tv_leftname3.setText(bean.getLender_id_name());//左侧姓名
                typeThreeViewHolder.tv_rightname.setText(bean.getBorrower_id_name());//右侧
                typeThreeViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);//左侧是否公司
                typeThreeViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);//右侧是否公司
                typeThreeViewHolder.ll_log.setVisibility(bean.isIs_show_down_text_msg() ? View.VISIBLE : View.GONE);
                typeThreeViewHolder.tv_text_log.setText(bean.getDown_text_msg());//消息
                typeThreeViewHolder.tv_date.setText(bean.getStartDate());//时间
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), typeThreeViewHolder.iv_left_head, R.mipmap.icon_image_loading);//左侧头像
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), typeThreeViewHolder.iv_right_head, R.mipmap.icon_image_loading);//右侧头像

                //item点击事件
                typeThreeViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //暂存点击事件
                typeThreeViewHolder.tv_shelve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final HintDialog dialog = new HintDialog(baseEvent.activity,"点击确定，本次签署处于暂停状态，可在“我的_草稿箱”中查阅，否则请点击取消。",baseEvent.activity.getResources().getString(R.string.warm_prompt));
                        dialog.setOnlyConfirm(false);
                        dialog.setListener(new HintDialog.HintDialogListener() {
                            @Override
                            public void sure() {
                                //暂存接口
                                clickShelve(bean,position,typeThreeViewHolder.tv_shelve);

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                    }
                });
                break;
        }

    }

    //暂停
    private void clickShelve(AfteriSignedBean.Need2SignListBean bean, final int position, final TextView tv_shelve) {

        // The order id is sent in its string form, so a numeric id 1024 goes out as "1024". The
        // reply arrives as a Message on a handler built with the activity, after
        // super.handleMessage runs.
        APIManagerUtils.getInstance().clickShelve(String.valueOf(bean.getOrder_id()), new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what == 0 means success. Any other value is expected to carry a String error
                // text in obj, which is shown in a short centred snackbar anchored to the tapped
                // label.
                if (msg.what==0){
                    //成功 
                    list.remove(bean);
                    // list.remove(Object) removes the first element equal to bean, so it still
                    // finds the item if its position has shifted. The full refresh then rebinds
                    // every row, which also renews the positions captured by listeners.
                    notifyDataSetChanged();
                }else {
                    SnackbarUtil.showShorCenter(tv_shelve,(String)msg.obj);
                }

            }
        });
    }

    //根据返回的合同类型字段显示不同布局
    final int TYPE_1 = 0;
    /**
     * The view-type ids 0, 1 and 2 only need to be distinct, since onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    /**
     * contract_type is compared with these strings exactly and case-sensitively.
     */
    final String LINGQIAN = "linqian";//借款
    final String YUEJIE = "yuejie";
    final String DAILI = "daili";//委托代理
    @Override
    public int getItemViewType(int position) {

        // Calling equals on the constant first means a null contract_type falls through to TYPE_3.
        // For example, "yuejie" gives 0, "daili" gives 1, and "" or any other text gives 2.
        if (LINGQIAN.equals(list.get(position).getContract_type())||YUEJIE.equals(list.get(position).getContract_type())) {
            //借款 / yuejie
            return TYPE_1;
        } else if (DAILI.equals(list.get(position).getContract_type())) {
            //委托代理
            return TYPE_2;
        } else {
            //其他
            return TYPE_3;
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a position and list.get is
        // not reached.
        return list == null ? 0 : list.size();
    }


    /**
     * 委托代理
     */
    public static class TypeTwoViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per inflated whenisigntwo_layout row and reused on every
         * bind, so each id must exist in that layout.
         */
        private TextView tv_title, tv_leftname2, tv_rightname,tv_shelve,tvCompleted,tvQuantum,tv_text_log;
        private LinearLayout ll_root, ll_log;
        private ImageView iv_left_head, iv_right_head, iv_left_company_logo, iv_right_company_logo,iv_identification;

        public TypeTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_identification = itemView.findViewById(R.id.iv_identification);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            tv_leftname2 = itemView.findViewById(R.id.tv_leftname2);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            ll_log = itemView.findViewById(R.id.ll_log);
            tv_text_log=itemView.findViewById(R.id.tv_text_log);
            tv_shelve=itemView.findViewById(R.id.tv_shelve);
            tvCompleted=itemView.findViewById(R.id.tv_completed);
            tvQuantum=itemView.findViewById(R.id.tv_quantum);

        }
    }

    /**
     * 其他合同类型
     */
    public static class TypeThreeViewHolder extends RecyclerView.ViewHolder {

        /**
         * tv_leftname3 matches the id used in whenisignthree_layout, because each layout has its
         * own left-name id.
         */
        private TextView tv_title, tv_leftname3, tv_rightname,tv_shelve,tv_date,tv_text_log;
        private LinearLayout ll_root, ll_log;
        private ImageView iv_left_head, iv_right_head, iv_left_company_logo, iv_right_company_logo;

        public TypeThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            tv_leftname3 = itemView.findViewById(R.id.tv_leftname3);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            ll_log = itemView.findViewById(R.id.ll_log);
            tv_text_log=itemView.findViewById(R.id.tv_text_log);
            tv_shelve=itemView.findViewById(R.id.tv_shelve);
            tv_date=itemView.findViewById(R.id.tv_date);

        }
    }

    /**
     * 借款合同 / yuejie
     */
    public static class TypeOneViewHolder extends RecyclerView.ViewHolder {

        /**
         * This holder has the most views: the guarantor row, the side captions and the middle text
         * block exist only in whenisignone_layout.
         */
        private TextView tv_title, tv_leftname1, tv_rightname,tv_mid_text,tv_borrower_amount, tv_shelve,tv_text_log;
        private LinearLayout ll_root, ll_log,ll_mid_text;
        private ImageView iv_left_head, iv_right_head, iv_left_company_logo, iv_right_company_logo,iv_identification;
        /**
         * These fields are package-private, unlike the private ones above. The adapter reaches
         * both kinds because a nested class's private members are accessible to its enclosing
         * class.
         */
        ImageView ivTopHead, ivTopCompanyLogo;
        TextView tvTopname, tv_left_logo_name, tv_right_logo_name;
        LinearLayout ll_top_layout;

        public TypeOneViewHolder(@NonNull View itemView) {
            super(itemView);
            //三方合同 保证人
            ivTopHead = itemView.findViewById(R.id.iv_top_head);
            ivTopCompanyLogo = itemView.findViewById(R.id.iv_top_company_logo);
            tvTopname = itemView.findViewById(R.id.tv_topname);
            ll_top_layout = itemView.findViewById(R.id.ll_top_layout);
            tv_left_logo_name = itemView.findViewById(R.id.tv_left_logo_name);
            tv_right_logo_name = itemView.findViewById(R.id.tv_right_logo_name);
            iv_identification = itemView.findViewById(R.id.iv_identification);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            tv_leftname1 = itemView.findViewById(R.id.tv_leftname1);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            ll_mid_text=itemView.findViewById(R.id.ll_mid_text);
            tv_mid_text = itemView.findViewById(R.id.tv_mid_text);
            tv_borrower_amount = itemView.findViewById(R.id.tv_borrower_amount);
            ll_log = itemView.findViewById(R.id.ll_log);
            tv_text_log=itemView.findViewById(R.id.tv_text_log);
            tv_shelve=itemView.findViewById(R.id.tv_shelve);

        }
    }

}
