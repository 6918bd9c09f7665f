/*
 * Shows a RecyclerView list of legal-letter orders in three card layouts, chosen from each item's
 * contract type, and drives the actions offered on each card. getItemViewType maps the contract
 * type to a layout, onCreateViewHolder inflates it, and onBindViewHolder fills the shared parts
 * (parties, optional bondsman row, progress bar, tap-to-open web page) plus the layout-specific
 * parts. Each card's action buttons go to LegalLettersButtonsAdapter. Actions beyond the first
 * three on a type-one card open a popup handled by clickJump, which sends a lawyer letter, opens
 * evidence extraction or a lawsuit, or opens a web page. Editing an agency card's done amount
 * records the order id, anchor view and index, and the later sure callback reads them.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.LegalLetterBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.dialog.ModificationDialog;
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
 * Adapter over one shared list that also serves as the ModificationDialog listener. The edit click
 * on a type-two card stores which order is being edited, and sure, called when that dialog is
 * confirmed, reads that stored state.
 */
public class LegalLettersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ModificationDialog.ModificationDialogListener{
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct and match in both places.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;

    /**
     * Contract-type strings compared with getContract_type(); the first two select the type-one
     * layout, the third the type-two layout, and any other value the type-three layout.
     */
    final String LINGQIAN = "linqian";//借贷
    final String YUEJIE = "yuejie";//约借
    final String DAILI = "daili";//代理

    /**
     * The caller's list reference is stored as is, so changes the caller makes to it, and the
     * updates made in sure, are both seen here after a notify call.
     */
    private List<LegalLetterBean.HelpListBean> list;
    private BaseEvent baseEvent;
    /**
     * Holds the most recent "more" popup built in onBindViewHolder; it is replaced on every click
     * of a more button.
     */
    public AttachPopupView attachPopupView;
    /**
     * Edit state written by the type-two edit click and read by sure: the edit button used to
     * anchor the error snackbar, the order id sent to the server, and the list index to update.
     */
    private View view;
    private String orderId;
    private int index;

    /**
     * baseEvent supplies the activity used to inflate layouts, load images, build dialogs and
     * popups, and start activities.
     */
    public LegalLettersAdapter(BaseEvent baseEvent, List<LegalLetterBean.HelpListBean> list) {
        this.baseEvent = baseEvent;
        this.list = list;
    }

    /**
     * Inflates the layout that belongs to the view type, without attaching it to the parent;
     * RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_1:
                return new TypeOneViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.collectionaidone_layout, parent, false));
            case TYPE_2:
                return new TypeTwoViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.collectionaidtwo_layout, parent, false));
            case TYPE_3:
                return new TypeThreeViewHolder(LayoutInflater.from(baseEvent.activity).inflate(R.layout.collectionaidthree_layout, parent, false));



        }
        // getItemViewType only returns the three handled types, so this fallback is not reached
        // through it.
        return null;
    }

    /**
     * Binds one card by filling the holder for the item's type; a recycled holder may still show
     * an earlier item, so each branch sets both the visible and hidden states instead of relying
     * on defaults.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the bean, so it matches the holder class that
        // onCreateViewHolder built for this position and the casts below hold.
        int type = getItemViewType(position);
        final LegalLetterBean.HelpListBean bean = list.get(position);
        switch (type) {
            case TYPE_1:
                final TypeOneViewHolder typeOneViewHolder = (TypeOneViewHolder) holder;
                // Type one covers only two contract types, so the else branch is the YUEJIE case.
                // Lending cards get the lender and borrower labels; the other case gets supplier
                // and demander labels.
                if (LINGQIAN.equals(bean.getContract_type())){
                    typeOneViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_h);
                    typeOneViewHolder.tv_left_logo_name.setText("出借方");
                    typeOneViewHolder.tv_right_logo_name.setText("借款方");
                }else{
                    typeOneViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_y);
                    typeOneViewHolder.tv_left_logo_name.setText("供方");
                    typeOneViewHolder.tv_right_logo_name.setText("需方");
                }
                // Three-party contracts show a top row for the bondsman; the other cards hide that
                // row, so a recycled holder does not keep a previous bondsman.
                if (bean.isIs_three_side_contract()){
                    typeOneViewHolder.ll_top_layout.setVisibility(View.VISIBLE);
                    typeOneViewHolder.tvTopname.setText(bean.getBondsman_id_name());
                    // The is_company flags are numeric strings; only a value parsing to 1 shows
                    // the company logo, and for example "0" hides it.
                    typeOneViewHolder.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);
                    GlideUtil.loadOriginalImage(baseEvent.activity, bean.getBondsman_head_pic(),typeOneViewHolder.ivTopHead,R.mipmap.icon_image_loading);
                }else{
                    typeOneViewHolder.ll_top_layout.setVisibility(View.GONE);
                }
                // percent arrives as a string; for example "37.5" sets the bar to 37.5.
                typeOneViewHolder.mHorzView.setCurrentNum(Double.parseDouble(bean.getPercent()));
                typeOneViewHolder.tv_title.setText(bean.getOrder_name());
                typeOneViewHolder.tv_leftname.setText(bean.getLender_id_name());
                typeOneViewHolder.tv_rightname.setText(bean.getBorrower_id_name());
                typeOneViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                typeOneViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                typeOneViewHolder.tv_mid_text.setText(bean.getMid_text());
                typeOneViewHolder.tv_start_date.setText(bean.getStartDate());
                typeOneViewHolder.iv_prosecution.setVisibility(bean.isIn_case() ? View.VISIBLE : View.GONE);
                typeOneViewHolder.tv_end_date.setText("到期时间："+bean.getEndDate());
                typeOneViewHolder.tv_borrower_amount.setText(bean.getBorrower_amount()+"");
                // The overdue interest and amount block is shown only once the progress is exactly
                // 100. For example "100" or "100.0" shows it and "99.9" hides it.
                if (Double.parseDouble(bean.getPercent()) == 100){
                    typeOneViewHolder.llOverdueAmount.setVisibility(View.VISIBLE);
                    typeOneViewHolder.tvMidTextInterest.setText(bean.getMid_text_interest());
                    typeOneViewHolder.tvOverdueAmount.setText(bean.getOverdue_amount());
                }else{
                    typeOneViewHolder.llOverdueAmount.setVisibility(View.GONE);
                }

                typeOneViewHolder.tv_mid_text_interest.setText(bean.getMid_text_interest());
                typeOneViewHolder.tv_overdue_amount.setText(bean.getOverdue_amount());
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), typeOneViewHolder.iv_left_head, R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), typeOneViewHolder.iv_right_head, R.mipmap.icon_image_loading);

                // Tapping anywhere on the card opens the item's skip URL in WebviewActivity;
                // binding again replaces this listener, so it always refers to the current bean.
                typeOneViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });

                // A new horizontal layout manager is attached on every bind, so the buttons lie in
                // one row.
                LinearLayoutManager manager = new LinearLayoutManager(baseEvent.activity);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                typeOneViewHolder.rv_button.setLayoutManager(manager);

                // A null or empty status list hides both the button row and the more link.
                if (bean.getStatusList() != null && bean.getStatusList().size() > 0){
                    typeOneViewHolder.rv_button.setVisibility(View.VISIBLE);
                    // Lists of one to four entries show every entry as a button; five or more are
                    // split. For example, six entries give three buttons and a popup with three
                    // items.
                    if (bean.getStatusList().size() > 4){
                        // Buttons show entries 0..2; the rest are offered in the "more" popup
                        List<LegalLetterBean.HelpListBean.StatusListBean> statusListBeans = new ArrayList<>();
                        for (int i = 0; i < 3; i++){
                            statusListBeans.add(bean.getStatusList().get(i));
                        }
                        typeOneViewHolder.tv_more.setVisibility(View.VISIBLE);
                        // The button adapter receives the trimmed three-entry list, along with the
                        // position, this adapter, the order id and the full item list.
                        typeOneViewHolder.rv_button.setAdapter(new LegalLettersButtonsAdapter(baseEvent,statusListBeans,position,this,bean.getOrder_id(),list));

                        typeOneViewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup labels are built at click time from entries 3 onward.
                                // With six entries the array has length 3 and holds the values of
                                // entries 3, 4 and 5.
                                String[] more = new String[bean.getStatusList().size() - 3];
                                for (int i = 0; i < more.length; i++){
                                    more[i] = bean.getStatusList().get(3 + i).getValue();
                                }
                                // The popup is anchored to the clicked more link, draws no shadow,
                                // and lets touches pass through to the views under it.
                                attachPopupView = new XPopup.Builder(baseEvent.activity)
                                        .hasShadowBg(false).isClickThrough(true)//点击透传
                                        .atView(v)
                                        .asAttachList(more, null,
                                                new OnSelectListener() {
                                                    @Override
                                                    public void onSelect(int position, String text) {
                                                        // This position is the index within the popup, not
                                                        // the adapter position; adding 3 maps it back to the
                                                        // status list, so popup item 1 with six entries
                                                        // selects entry 4.
                                                        clickJump(bean.getStatusList().get(3 + position),bean);
                                                    }
                                                }, 0, 0);
                                attachPopupView.show();
                            }
                        });
                    }else{
                        typeOneViewHolder.tv_more.setVisibility(View.GONE);
                        // Four or fewer entries: the full status list goes to the button adapter
                        // and no overflow is needed.
                        typeOneViewHolder.rv_button.setAdapter(new LegalLettersButtonsAdapter(baseEvent,bean.getStatusList(),position,this,bean.getOrder_id(),list));
                    }
                }else{
                    typeOneViewHolder.tv_more.setVisibility(View.GONE);
                    typeOneViewHolder.rv_button.setVisibility(View.GONE);
                }

                break;
            case TYPE_2:
                // Type two is the agency card. It adds an edit button for the done amount and
                // bases its progress on agency_percent instead of percent.
                final TypeTwoViewHolder typeTwoViewHolder = (TypeTwoViewHolder) holder;
                if (bean.isIs_three_side_contract()){
                    typeTwoViewHolder.ll_top_layout.setVisibility(View.VISIBLE);
                    typeTwoViewHolder.tvTopname.setText(bean.getBondsman_id_name());
                    typeTwoViewHolder.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);
                    GlideUtil.loadOriginalImage(baseEvent.activity, bean.getBondsman_head_pic(),typeTwoViewHolder.ivTopHead,R.mipmap.icon_image_loading);
                }else{
                    typeTwoViewHolder.ll_top_layout.setVisibility(View.GONE);
                }

                // The listener is set on every bind, even when the button is hidden below, so only
                // visibility controls whether the user can edit.
                typeTwoViewHolder.dialog_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // agency_percent is parsed and truncated to an int for the dialog, so
                        // "66.7" becomes 66. The done and total mission amounts are passed as the
                        // bean holds them.
                        ModificationDialog modificationDialog = new ModificationDialog(baseEvent.activity,baseEvent.activity.getString(R.string.edit_the_number_of_tasks_completed),
                                (int) Double.parseDouble(bean.getAgency_percent()), bean.getAgency_mission_done_amount(), bean.getAgency_mission_amount());
                        // Must run before show so the confirm reaches this adapter's sure, which
                        // depends on the orderId, view and index set just after.
                        modificationDialog.setListener(LegalLettersAdapter.this);
                        orderId = bean.getOrder_id()+"";
                        view = typeTwoViewHolder.dialog_edit;
                        // index is found by reference comparison against the bound bean, not by
                        // the bind position. The loop does not break, so the last matching slot is
                        // the one kept.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) == bean){
                                index = i;
                            }
                        }

                        modificationDialog.show();
                    }
                });
                if (bean.isCould_edit()){
                    typeTwoViewHolder.dialog_edit.setVisibility(View.VISIBLE);
                }else{
                    typeTwoViewHolder.dialog_edit.setVisibility(View.GONE);
                }
                typeTwoViewHolder.iv_identification.setImageResource(R.mipmap.icon_u_d);
                typeTwoViewHolder.tv_title.setText(bean.getOrder_name());
                typeTwoViewHolder.tv_leftname.setText(bean.getLender_id_name());
                typeTwoViewHolder.tv_rightname.setText(bean.getBorrower_id_name());
                typeTwoViewHolder.iv_prosecution.setVisibility(bean.isIn_case() ? View.VISIBLE : View.GONE);
                // The mid text and the repayment date are joined with no separator, into one line.
                typeTwoViewHolder.tv_mid_text.setText(bean.getMid_text()+bean.getRepayment_date());
                typeTwoViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                typeTwoViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                // Both mission amounts are shown in units of ten thousand yuan, using the strings
                // as they come from the bean.
                typeTwoViewHolder.tvCompleted.setText("已完成任务总量：" + bean.getAgency_mission_done_amount() + "万元");
                typeTwoViewHolder.tvQuantum.setText("任务总量：" + bean.getAgency_mission_amount() + "万元");
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(),typeTwoViewHolder.iv_left_head,R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(),typeTwoViewHolder.iv_right_head,R.mipmap.icon_image_loading);
                typeTwoViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                typeTwoViewHolder.mHorzView.setCurrentNum(Double.parseDouble(bean.getAgency_percent()));

                LinearLayoutManager manager1 = new LinearLayoutManager(baseEvent.activity);
                manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                typeTwoViewHolder.rv_button.setLayoutManager(manager1);
                // Type-two and type-three cards pass the whole status list with no overflow popup.
                // The adapter is set even for a null or empty list, and the row is then hidden
                // below.
                typeTwoViewHolder.rv_button.setAdapter(new LegalLettersButtonsAdapter(baseEvent, bean.getStatusList(),position,this,bean.getOrder_id(),list));

                if (bean.getStatusList() != null && bean.getStatusList().size() > 0){
                    typeTwoViewHolder.rv_button.setVisibility(View.VISIBLE);
                }else{
                    typeTwoViewHolder.rv_button.setVisibility(View.GONE);
                }
                break;

            case TYPE_3:
                // Type three is the fallback card for any contract type not handled above. It
                // shows start and end dates in separate views and uses percent for progress.
                final TypeThreeViewHolder typeThreeViewHolder = (TypeThreeViewHolder) holder;
                if (bean.isIs_three_side_contract()){
                    typeThreeViewHolder.ll_top_layout.setVisibility(View.VISIBLE);
                    typeThreeViewHolder.tvTopname.setText(bean.getBondsman_id_name());
                    typeThreeViewHolder.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);
                    GlideUtil.loadOriginalImage(baseEvent.activity,bean.getBondsman_head_pic(),typeThreeViewHolder.ivTopHead,R.mipmap.icon_image_loading);
                }else{
                    typeThreeViewHolder.ll_top_layout.setVisibility(View.GONE);
                }


                typeThreeViewHolder.tv_title.setText(bean.getOrder_name());
                typeThreeViewHolder.tv_leftname.setText(bean.getLender_id_name());
                typeThreeViewHolder.tv_rightname.setText(bean.getBorrower_id_name());
                typeThreeViewHolder.iv_prosecution.setVisibility(bean.isIn_case() ? View.VISIBLE : View.GONE);



                typeThreeViewHolder.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                typeThreeViewHolder.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                // tv_date and tv_enddate are bound to the start- and end-date ids in the holder.
                typeThreeViewHolder.tv_date.setText(bean.getStartDate());
                typeThreeViewHolder.tv_enddate.setText(bean.getEndDate());
                typeThreeViewHolder.mHorzView.setCurrentNum(Double.parseDouble(bean.getPercent()));
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), typeThreeViewHolder.iv_left_head, R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), typeThreeViewHolder.iv_right_head, R.mipmap.icon_image_loading);

                typeThreeViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });

                LinearLayoutManager manager3 = new LinearLayoutManager(baseEvent.activity);
                manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                typeThreeViewHolder.rv_button.setLayoutManager(manager3);
                typeThreeViewHolder.rv_button.setAdapter(new LegalLettersButtonsAdapter(baseEvent,bean.getStatusList(),position,this,bean.getOrder_id(),list));

                if (bean.getStatusList() != null && bean.getStatusList().size() > 0){
                    typeThreeViewHolder.rv_button.setVisibility(View.VISIBLE);
                }else{
                    typeThreeViewHolder.rv_button.setVisibility(View.GONE);
                }

                break;

        }
    }

    /**
     * 点击跳转
     */
    private void clickJump(LegalLetterBean.HelpListBean.StatusListBean statusListBean, LegalLetterBean.HelpListBean bean) {
        // Only redirect type "1" is handled inside the app, by switching on the bid; every other
        // redirect type opens the entry's BUrl in the web view. A bid of type "1" that matches no
        // case does nothing.
        if ("1".equals(statusListBean.getRedirect_type())) {
            switch (statusListBean.getBid()){
                case "TEMPORARY_SEND_LAWYER_LETTER":
                case "AGENCY_SEND_LAWYER_LETTER":
                case "MONTHLY_SEND_LAWYER_LETTER":
                case "OTHER_SEND_LAWYER_LETTER":
                    // Popup items have no view of their own, so the activity's root content view
                    // is passed as the anchor for an error snackbar.
                    sendLawyerLetter(bean.getOrder_id(),baseEvent.activity.findViewById(android.R.id.content));
                    break;
                case "EXTRACT_EVIDENCE":
                    // Evidence extraction and lawsuit screens receive the order id; the four
                    // send-letter bids all go through the same request.
                    baseEvent.goActivty(WitnessExtractActiviity.class, bean.getOrder_id());
                    break;

                case "TEMPORARY_START_LAWSUIT":
                case "MONTHLY_START_LAWSUIT":
                case "AGENCY_START_LAWSUIT":
                case "OTHER_START_LAWSUIT":
                    baseEvent.goActivty(LawsuitsActivity.class, bean.getOrder_id());
                    break;
            }
        } else {
            baseEvent.goActivty(WebviewActivity.class, statusListBean.getBUrl());
        }
    }


    /**
     * 发律师函
     */
    private void sendLawyerLetter(String id,View view){
        // The handler is built with the activity and calls the base handling first. A what of 0
        // means success and shows a confirm-only notice. Any other value takes msg.obj as the
        // error text to show in a snackbar.
        APIManagerUtils.getInstance().sendLawyerLetter(id,new BaseHandler.MyHandler(baseEvent.activity){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0){
                    HintDialog dialog = new HintDialog(baseEvent.activity, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。", baseEvent.activity.getString(R.string.initiating_letter_of_solicitor));
                    dialog.setOnlyConfirm(true);
                    dialog.show();
                }else{
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    /**
     * Caches the type-one card's child views once per inflation so that binding does not repeat
     * findViewById.
     */
    public static class TypeOneViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_top_layout; //标题布局
        private TextView tvTopname;//标题名
        private ImageView ivTopCompanyLogo;
        private ImageView ivTopHead;
        private TextView tv_more; //更多按钮

        private TextView tv_left_logo_name;//左边logo名字
        private TextView tv_right_logo_name;//右边logo名字
        private LinearLayout ll_root; //整体布局
        private ImageView iv_identification;//借贷类型
        private TextView tv_title; //标题名称
        private TextView tv_leftname;//左边名称
        private TextView tv_rightname;//右边名称
        private ImageView iv_left_company_logo;//左边公司logo
        private ImageView iv_right_company_logo;//右边公司logo
        private TextView tv_mid_text;//中间文字description
        private TextView tv_borrower_amount;//借款金额
        private ImageView iv_left_head;//左边头像
        private ImageView iv_right_head;//右边头像
        private ImageView iv_prosecution;
        private HorzTextProgressView mHorzView;//进度条
        private TextView tv_mid_text_interest;//到期利息
        private TextView tv_overdue_amount;//到期金额
        private RecyclerView rv_button;//操作按钮
        private TextView tv_start_date;//开始日期
        private TextView tv_end_date;//结束日期
        /**
         * Fields for the overdue block, which onBindViewHolder shows only when percent equals 100.
         */
        private TextView tvMidTextInterest;
        private TextView tvOverdueAmount;
        private LinearLayout llOverdueAmount;

        public TypeOneViewHolder(View itemView) {
            super(itemView);
            tv_left_logo_name = itemView.findViewById(R.id.tv_left_logo_name);
            tv_right_logo_name = itemView.findViewById(R.id.tv_right_logo_name);
            ll_top_layout = itemView.findViewById(R.id.ll_top_layout);
            tvTopname = itemView.findViewById(R.id.tv_topname);
            ivTopCompanyLogo = itemView.findViewById(R.id.iv_top_company_logo);
            ivTopHead = itemView.findViewById(R.id.iv_top_head);
            tv_more = itemView.findViewById(R.id.tv_more);
            rv_button = itemView.findViewById(R.id.rv_button);
            tvMidTextInterest = itemView.findViewById(R.id.tv_mid_text_interest);
            tvOverdueAmount = itemView.findViewById(R.id.tv_overdue_amount);
            llOverdueAmount = itemView.findViewById(R.id.ll_overdue_amount);

            tv_overdue_amount = itemView.findViewById(R.id.tv_overdue_amount);
            tv_mid_text_interest = itemView.findViewById(R.id.tv_mid_text_interest);
            tv_start_date = itemView.findViewById(R.id.tv_start_date);
            tv_end_date = itemView.findViewById(R.id.tv_end_date);
            iv_identification = itemView.findViewById(R.id.iv_identification);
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
            iv_prosecution = itemView.findViewById(R.id.iv_prosecution);
            mHorzView = itemView.findViewById(R.id.horz_view);

        }
    }

    /**
     * Caches the agency card's views, including the edit button that opens the modification
     * dialog.
     */
    public static class TypeTwoViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_top_layout; //标题布局
        private TextView tvTopname;//标题名
        private ImageView ivTopCompanyLogo;
        private ImageView ivTopHead;
        private TextView dialog_edit;//修改按钮
        private LinearLayout ll_root;//整体布局
        private ImageView iv_identification;//借贷类型
        private TextView tv_title; //标题名称
        private TextView tv_leftname;//左边名称
        private TextView tv_rightname;//右边名称
        private ImageView iv_left_company_logo;//左边公司logo
        private ImageView iv_right_company_logo;//右边公司logo
        private ImageView iv_left_head;//左边头像
        private TextView tv_mid_text;//中间标题  时间
        private ImageView iv_right_head;//右边头像
        private ImageView iv_prosecution;//是否诉讼
        private RecyclerView rv_button;//操作按钮
        private HorzTextProgressView mHorzView;
        private TextView tvCompleted;//已完成任务总量
        private TextView tvQuantum;//任务总量


        public TypeTwoViewHolder(View itemView) {
            super(itemView);
            dialog_edit = itemView.findViewById(R.id.dialog_edit);
            ll_top_layout = itemView.findViewById(R.id.ll_top_layout);
            tvTopname = itemView.findViewById(R.id.tv_topname);
            ivTopCompanyLogo = itemView.findViewById(R.id.iv_top_company_logo);
            ivTopHead = itemView.findViewById(R.id.iv_top_head);
            rv_button = itemView.findViewById(R.id.rv_button);
            tv_mid_text = itemView.findViewById(R.id.tv_mid_text);
            iv_identification = itemView.findViewById(R.id.iv_identification);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_leftname = itemView.findViewById(R.id.tv_leftname);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            tvCompleted = itemView.findViewById(R.id.tv_completed);
            tvQuantum = itemView.findViewById(R.id.tv_quantum);
            iv_prosecution = itemView.findViewById(R.id.iv_prosecution);
            mHorzView = itemView.findViewById(R.id.horz_view);
        }
    }

    /**
     * Caches the fallback card's views; its date fields are read from the start- and end-date ids.
     */
    public static class TypeThreeViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_top_layout; //标题布局
        private TextView tvTopname;//标题名
        private ImageView ivTopCompanyLogo;
        private ImageView ivTopHead;
        private ImageView iv_prosecution;//是否诉讼
        private LinearLayout ll_root;//整体布局
        private ImageView iv_left_head;//左边头像
        private TextView tv_title;//标题名称
        private TextView tv_leftname;//左边名称
        private ImageView iv_left_company_logo;//左边公司logo
        private ImageView iv_right_head;//右边头像
        private TextView tv_rightname;//右边名称
        private ImageView iv_right_company_logo;//右边公司logo
        private TextView tv_date;//开始时间
        private TextView tv_enddate;//结束时间
        private HorzTextProgressView mHorzView;//进度条
        private RecyclerView rv_button;//操作按钮


        public TypeThreeViewHolder(View itemView) {
            super(itemView);
            ll_top_layout = itemView.findViewById(R.id.ll_top_layout);
            tvTopname = itemView.findViewById(R.id.tv_topname);
            ivTopCompanyLogo = itemView.findViewById(R.id.iv_top_company_logo);
            ivTopHead = itemView.findViewById(R.id.iv_top_head);
            rv_button = itemView.findViewById(R.id.rv_button);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_left_head = itemView.findViewById(R.id.iv_left_head);
            tv_leftname = itemView.findViewById(R.id.tv_leftname);
            iv_left_company_logo = itemView.findViewById(R.id.iv_left_company_logo);
            iv_right_head = itemView.findViewById(R.id.iv_right_head);
            tv_rightname = itemView.findViewById(R.id.tv_rightname);
            iv_right_company_logo = itemView.findViewById(R.id.iv_right_company_logo);
            iv_prosecution = itemView.findViewById(R.id.iv_prosecution);
            // The start- and end-date views are looked up by the same ids the type-one layout
            // uses.
            tv_date = itemView.findViewById(R.id.tv_start_date);
            tv_enddate = itemView.findViewById(R.id.tv_end_date);
            mHorzView = itemView.findViewById(R.id.horz_view);
        }
    }

    /**
     * 提交修改
     */
    @Override
    public void sure(Double doneAmount, final int percent) {
        APIManagerUtils.getInstance().editAgencyDoneAmount(orderId, String.valueOf(doneAmount), new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    list.get(index).setAgency_percent(percent+"");
                    list.get(index).setAgency_mission_done_amount(String.valueOf(doneAmount));
                    // A full rebind updates the edited card's progress bar and mission text from
                    // the changed bean.
                    notifyDataSetChanged();
                } else {
                    // On failure the message is anchored to the edit button saved when the dialog
                    // was opened.
                    SnackbarUtil.showShorCenter(view,(String) msg.obj);
                }
            }
        });
    }


    /**
     * The constant is on the left of equals, so a null contract type falls through to TYPE_3. For
     * example "daili" gives 1, "yuejie" gives 0, and anything else gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (LINGQIAN.equals(list.get(position).getContract_type()) || YUEJIE.equals(list.get(position).getContract_type())){
            return TYPE_1;
        }else if (DAILI.equals(list.get(position).getContract_type())){
            return TYPE_2;
        }else{
            return TYPE_3;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no cards are bound.
        return list == null ? 0 : list.size();
    }
}
