/*
 * Shows a user's draft contracts as a RecyclerView list with three row layouts, chosen per item
 * from its contract type string. getItemViewType maps each item to a type, onCreateViewHolder
 * inflates the matching layout into its holder, and onBindViewHolder fills that holder's views and
 * sets its click listeners. Row and edit clicks both open the item's skip URL through the shared
 * BaseEvent. A delete click asks for confirmation, then calls the delete API. On success it
 * removes the item from the shared list and redraws the whole list.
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
import com.zalterix.tenet.yuantenet.user.bean.DraftsBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;

import java.util.List;

public class MyDraftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. Each value returned by getItemViewType must have a case in
     * onCreateViewHolder and onBindViewHolder, or the row gets no holder or no binding.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;

    /**
     * Contract type values compared against DraftsListBean.getContract_type(). The first two both
     * lead to TYPE_1 and the third to TYPE_2.
     */
    final String LINGQIAN = "linqian";
    final String YUEJIE = "yuejie";
    final String DAILI = "daili";

    /**
     * Supplies the activity used for inflating, image loading, dialogs and strings, and the
     * goActivty call used for navigation.
     */
    private BaseEvent baseEvent;

    /**
     * Item source. It is read by position during binding and shrunk by delete on success. It may
     * be null, which getItemCount treats as empty.
     */
    private List<DraftsBean.DraftsListBean> list;

    /**
     * Both references are stored as given, so the list is shared with the caller and edits on
     * either side reach the other.
     */
    public MyDraftsAdapter(BaseEvent baseEvent, List<DraftsBean.DraftsListBean> list) {
        this.baseEvent = baseEvent;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The three cases cover every value getItemViewType can return, so the null fallback below
        // is not reached for this adapter's own types.
        switch (viewType) {
            case TYPE_1:
                return new TypeOneViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.draftsone_layout, parent, false));
            case TYPE_2:
                return new TypeTwoViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.draftstwo_layout, parent, false));
            case TYPE_3:
                return new TypeThreeViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.draftsthree_layout, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // RecyclerView hands onBindViewHolder a holder created for this same view type, so the
        // casts in each case match the holder class.
        int type = getItemViewType(position);

        // Declared final so the click listeners below capture this position's item rather than
        // whatever the holder shows later.
        final DraftsBean.DraftsListBean bean = list.get(position);
        switch (type) {
            case TYPE_1: {
                TypeOneViewHolder holder1 = (TypeOneViewHolder) holder;

                // Only "linqian" rows get the lender/borrower labels and icon. The other TYPE_1
                // value, "yuejie", falls to the else branch with supplier/demander labels.
                if (LINGQIAN.equals(bean.getContract_type())) {
                    holder1.iv_identification.setImageResource(R.mipmap.icon_u_h);
                    holder1.tv_left_logo_name.setText("出借方");
                    holder1.tv_right_logo_name.setText("借款方");
                } else {
                    holder1.iv_identification.setImageResource(R.mipmap.icon_u_y);
                    holder1.tv_left_logo_name.setText("供方");
                    holder1.tv_right_logo_name.setText("需方");
                }

                // Both branches set the guarantor row's visibility because holders are recycled.
                // Without the GONE branch a two-party row could keep a previous row's guarantor
                // block.
                if (bean.isIs_three_side_contract()) {
                    holder1.ll_top_layout.setVisibility(View.VISIBLE);
                    holder1.tvTopname.setText(bean.getBondsman_id_name());
                    // The company badge shows only when the field parses to exactly 1.
                    // Integer.parseInt throws NumberFormatException for null or non-numeric text,
                    // so these fields must hold integer strings.
                    holder1.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);
                    GlideUtil.loadOriginalImage(baseEvent.activity, bean.getBondsman_head_pic(), holder1.ivTopHead, R.mipmap.icon_image_loading);
                } else {
                    holder1.ll_top_layout.setVisibility(View.GONE);
                }
                view = holder1.tv_delete;

                holder1.tv_title.setText(bean.getOrder_name());
                holder1.tv_leftname.setText(bean.getLender_id_name());
                holder1.tv_rightname.setText(bean.getBorrower_id_name());
                holder1.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                holder1.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                holder1.tv_mid_text.setText(bean.getMid_text());
                // The amount is shown as the raw string from the bean, with no formatting.
                holder1.tv_borrower_amount.setText(bean.getBorrower_amount());

                // Each avatar shows the loading placeholder resource while its URL is fetched.
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), holder1.iv_left_head, R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), holder1.iv_right_head, R.mipmap.icon_image_loading);

                //项目
                holder1.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row click and an edit click open the same skip URL in WebviewActivity.
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //编辑
                holder1.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //删除
                holder1.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is never immediate. It waits for the confirm button of this
                        // dialog, and the cancel callback does nothing.
                        HintDialog hintDialog = new HintDialog(baseEvent.activity, "点击确定永久删除该合同，否则请点击取消。", "删除合同");
                        hintDialog.setOnlyConfirm(false);
                        hintDialog.setListener(new HintDialog.HintDialogListener() {
                            @Override
                            public void sure() {
                                // The tapped delete view is passed on so the result snackbar
                                // anchors to it. The captured bean tells delete which list entry
                                // to remove.
                                delete(bean.getOrder_id(), bean, v);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hintDialog.show();
                    }
                });

                break;
            }
            case TYPE_2: {
                TypeTwoViewHolder holder2 = (TypeTwoViewHolder) holder;
                view = holder2.tv_delete;

                // TYPE_2 rows always use the same icon, since only one contract type maps here.
                holder2.iv_identification.setImageResource(R.mipmap.icon_u_d);
                holder2.tv_title.setText(bean.getOrder_name());
                holder2.tv_leftname.setText(bean.getLender_id_name());
                holder2.tv_rightname.setText(bean.getBorrower_id_name());
                holder2.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                holder2.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                // Both mission totals are joined to a 万元 suffix as given. For example, 12 done out
                // of 50 reads "已完成任务总量：12万元" and "任务总量：50万元".
                holder2.tvCompleted.setText("已完成任务总量：" + bean.getAgency_mission_done_amount() + "万元");

                holder2.tvQuantum.setText("任务总量：" + bean.getAgency_mission_amount() + "万元");

                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), holder2.iv_left_head, R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), holder2.iv_right_head, R.mipmap.icon_image_loading);

                //项目
                holder2.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //编辑
                holder2.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //删除
                holder2.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HintDialog hintDialog = new HintDialog(baseEvent.activity, "点击确定永久删除该合同，否则请点击取消。", "删除合同");
                        hintDialog.setOnlyConfirm(false);
                        hintDialog.setListener(new HintDialog.HintDialogListener() {
                            @Override
                            public void sure() {
                                // The flow matches the TYPE_1 delete: it goes through the captured
                                // bean and the tapped view.
                                delete(bean.getOrder_id(), bean, v);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hintDialog.show();
                    }
                });
                break;
            }
            case TYPE_3: {
                TypeThreeViewHolder holder3 = (TypeThreeViewHolder) holder;
                view = holder3.tv_delete;

                holder3.tv_title.setText(bean.getOrder_name());
                holder3.tv_leftname.setText(bean.getLender_id_name());
                holder3.tv_rightname.setText(bean.getBorrower_id_name());
                holder3.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                holder3.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);

                // TYPE_3 rows show a start date instead of an amount or mission totals.
                holder3.tv_date.setText(bean.getStartDate());

                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), holder3.iv_left_head, R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), holder3.iv_right_head, R.mipmap.icon_image_loading);

                //项目
                holder3.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //编辑
                holder3.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //删除
                holder3.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HintDialog hintDialog = new HintDialog(baseEvent.activity, "点击确定永久删除该合同，否则请点击取消。", "删除合同");
                        hintDialog.setOnlyConfirm(false);
                        hintDialog.setListener(new HintDialog.HintDialogListener() {
                            @Override
                            public void sure() {
                                // The flow is the same as the other delete buttons.
                                delete(bean.getOrder_id(), bean, v);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hintDialog.show();
                    }
                });
                break;
            }
        }

    }

    private View view;

    /**
     * Sends the delete request for order_id. The response arrives later through the handler, so
     * the row may have been rebound by then. The captured bean, not a position, identifies what to
     * remove.
     */
    private void delete(String order_id, final DraftsBean.DraftsListBean bean, final View view) {

        APIManagerUtils.getInstance().deleteDrafts(order_id, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A what value of 0 is success. The result message is shown on the passed view,
                // which is the parameter and not the field of the same name.
                if (msg.what == 0) {
                    SnackbarUtil.showShorCenter(view, baseEvent.activity.getString(R.string.operate_successfully));
                    // List.remove(Object) drops the first element equal to bean. The full
                    // notifyDataSetChanged then rebinds every row, so positions and captured
                    // listeners stay consistent after the shift.
                    list.remove(bean);
                    MyDraftsAdapter.this.notifyDataSetChanged();
                } else {
                    // On failure, msg.obj must be a String, or the cast throws ClassCastException.
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the constant tolerates a null contract type, which falls through to
        // TYPE_3. For example, "yuejie" gives 0, "daili" gives 1, and any other value gives 2.
        if (LINGQIAN.equals(list.get(position).getContract_type()) || YUEJIE.equals(list.get(position).getContract_type())) {
            return TYPE_1;
        } else if (DAILI.equals(list.get(position).getContract_type())) {
            return TYPE_2;
        }

        return TYPE_3;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never dereferences it.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the TYPE_1 views, looked up once when the layout is inflated. This includes the
     * guarantor block and the side labels that only this type uses.
     */
    public static class TypeOneViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_top_layout;
        private TextView tvTopname;
        private ImageView ivTopCompanyLogo;
        private ImageView ivTopHead;

        TextView tv_left_logo_name, tv_right_logo_name;

        private ImageView iv_identification;//图标
        private TextView tv_title;
        private LinearLayout ll_root;
        private ImageView iv_left_head;
        private TextView tv_leftname;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private TextView tv_rightname;
        private ImageView iv_right_company_logo;
        private LinearLayout ll_mid_text;//描述性文字
        private TextView tv_mid_text;//描述性文字
        private TextView tv_borrower_amount;//合同金额
        private TextView tv_delete;
        private TextView tv_edit;

        public TypeOneViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_top_layout = itemView.findViewById(R.id.ll_top_layout);
            tvTopname = itemView.findViewById(R.id.tv_topname);
            ivTopCompanyLogo = itemView.findViewById(R.id.iv_top_company_logo);
            ivTopHead = itemView.findViewById(R.id.iv_top_head);

            tv_left_logo_name = itemView.findViewById(R.id.tv_left_logo_name);
            tv_right_logo_name = itemView.findViewById(R.id.tv_right_logo_name);

            iv_identification = itemView.findViewById(R.id.iv_identification);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);

            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            tv_leftname = itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);

            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            ll_mid_text = itemView.findViewById(R.id.ll_mid_text);
            tv_mid_text = itemView.findViewById(R.id.tv_mid_text);
            tv_borrower_amount = itemView.findViewById(R.id.tv_borrower_amount);

            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_edit = itemView.findViewById(R.id.tv_edit);

        }
    }

    /**
     * Holds the TYPE_2 views. The two mission total fields are found under the IDs of the same
     * names.
     */
    public static class TypeTwoViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_identification;//图标
        private TextView tv_title;
        private LinearLayout ll_root;
        private ImageView iv_left_head;
        private TextView tv_leftname;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private TextView tv_rightname;
        private ImageView iv_right_company_logo;
        private TextView tvCompleted, tvQuantum;
        private TextView tv_delete;
        private TextView tv_edit;

        public TypeTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_identification = itemView.findViewById(R.id.iv_identification);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);

            tv_leftname = itemView.findViewById(R.id.tv_leftname);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);

            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            tvCompleted = itemView.findViewById(R.id.agency_mission_done_amount);
            tvQuantum = itemView.findViewById(R.id.agency_mission_amount);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_edit = itemView.findViewById(R.id.tv_edit);
        }
    }

    /**
     * Holds the TYPE_3 views. These are the shared two-party fields plus the start date.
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
        private TextView tv_delete;
        private TextView tv_edit;
        private TextView tv_shelve;
        private TextView tv_date;

        public TypeThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);

            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            tv_leftname = itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);

            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);

            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_shelve = itemView.findViewById(R.id.tv_shelve);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }


}
