/*
 * Binds contract entries to one of three card layouts and wires their click actions.
 * getItemViewType maps each entry's contract_type to a layout, onCreateViewHolder inflates it, and
 * onBindViewHolder fills it from the bean and hands the entry's status list to a
 * MyUnderwayButtonsAdapter. Status entries picked from the "more" popup go through clickJump,
 * which either opens a native screen by bid, requests a lawyer letter, or opens a URL in the web
 * view. The edit button on agency cards opens a ModificationDialog and stores orderId, index and
 * view first; sure reads those fields when the dialog confirms, so it depends on that earlier
 * click.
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
import com.zalterix.tenet.yuantenet.user.bean.MonthlyBalanceBean;
import com.zalterix.tenet.yuantenet.user.bean.UnderwayBean;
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
 * 首页-利钱合约/悦捷合约/代理合同/其他合同
 */
public class MyUnderwayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ModificationDialog.ModificationDialogListener {
    /**
     * The caller's list is kept by reference and also passed to every button adapter; sure writes
     * into its entries by index, so changes made there show up for the caller too.
     */
    private List<UnderwayBean.ContractionBetweenThemBean> list;
    /**
     * Supplies the activity used for inflation, image loading, dialogs and snackbars, and
     * goActivty for every navigation in this adapter.
     */
    private BaseEvent baseEvent;
    //布局
    final int TYPE_1 = 0;
    /**
     * These three values are the only ones getItemViewType returns, and both onCreateViewHolder
     * and onBindViewHolder switch on them, so they must stay distinct.
     */
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    //利钱合约
    final String LINGQIAN = "linqian";
    //悦捷合约
    final String YUEJIE = "yuejie";
    //代理合同
    final String DAILI = "daili";
    /**
     * index, orderId and view are captured when an agency card's edit button is clicked and read
     * later by sure; each new edit click overwrites them.
     */
    private int index;
    private String orderId;
    private View view;
    /**
     * Holds the popup most recently built by a "more" click; each click replaces it with a new
     * one.
     */
    public AttachPopupView attachPopupView;

    /**
     * Stores the given references without copying; a null list is tolerated by getItemCount, which
     * then reports zero items.
     */
    public MyUnderwayAdapter(BaseEvent baseEvent, List<UnderwayBean.ContractionBetweenThemBean> list) {
        this.baseEvent = baseEvent;
        this.list = list;
    }

    /**
     * A holder is built only for the three known types; since getItemViewType never returns
     * anything else, exactly one case always matches.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(baseEvent.activity);
        switch (viewType) {
            case TYPE_1:
                holder = new TypeOneViewHolder(layoutInflater.inflate(R.layout.typeone_layout, parent, false));
                break;
            case TYPE_2:
                holder = new TypeTwoViewHolder(layoutInflater.inflate(R.layout.typetwo_layout, parent, false));
                break;
            case TYPE_3:
                holder = new TypeThreeViewHolder(layoutInflater.inflate(R.layout.typethree_layout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same position, so the cast in each case matches the
        // holder that onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);
        UnderwayBean.ContractionBetweenThemBean bean = list.get(position);
        switch (viewType) {
            case TYPE_1:
                TypeOneViewHolder viewHolderOne = (TypeOneViewHolder) holder;
                // Only "linqian" gets the icon_u_h badge and lender/borrower labels; every other
                // type-one entry, which can only be "yuejie", gets icon_u_y and supplier/demander
                // labels.
                if (LINGQIAN.equals(bean.getContract_type())) {
                    viewHolderOne.iv_identification.setImageResource(R.mipmap.icon_u_h);
                    viewHolderOne.tv_left_logo_name.setText("出借方");
                    viewHolderOne. tv_right_logo_name.setText("借款方");
                } else {
                    viewHolderOne.iv_identification.setImageResource(R.mipmap.icon_u_y);
                    viewHolderOne.tv_left_logo_name.setText("供方");
                    viewHolderOne.tv_right_logo_name.setText("需方");
                }
                // The red tip is toggled on every bind, so a recycled holder never keeps a
                // previous entry's tip.
                viewHolderOne.tvTip.setVisibility(bean.isIs_show_red_text()?View.VISIBLE:View.GONE);
                // percent must be a numeric string: for example "37.5" gives the progress bar
                // 37.5, while a null or non-numeric value throws.
                viewHolderOne.mHorzView.setCurrentNum(Double.parseDouble(bean.getPercent()));
                viewHolderOne.tv_title.setText(bean.getOrder_name());
                viewHolderOne.tv_leftname.setText(bean.getLender_id_name());
                viewHolderOne.tv_rightname.setText(bean.getBorrower_id_name());
                // The company flags are numeric strings; only a value of 1 shows the badge, so "0"
                // or "2" hide it and a non-numeric value throws.
                viewHolderOne.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                viewHolderOne.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                viewHolderOne.tv_mid_text.setText(bean.getMid_text());
                viewHolderOne.tv_start_date.setText(bean.getStartDate());
                viewHolderOne.tv_end_date.setText(bean.getEndDate());
                // Concatenating with an empty string turns the amount into text whatever its type,
                // since setText with a bare int would be read as a resource id.
                viewHolderOne.tv_borrower_amount.setText("" + bean.getBorrower_amount());
                viewHolderOne.iv_prosecution.setVisibility(bean.isIn_case() ? View.VISIBLE : View.GONE);
                // The overdue block appears only when percent equals exactly 100, for example
                // "100" or "100.0"; "99.9" hides it.
                if (Double.parseDouble(bean.getPercent()) == 100)
                {
                    viewHolderOne.ll_overdue_amount.setVisibility(View.VISIBLE);
                    viewHolderOne.tv_mid_text_interest.setText(bean.getMid_text_interest());
                    viewHolderOne.tv_overdue_amount.setText(bean.getOverdue_amount());
                }

                else {
                    viewHolderOne.ll_overdue_amount.setVisibility(View.GONE);
                }
                // Three-party contracts show an extra top row with the guarantor's name, company
                // badge and avatar; that avatar uses loadOriginalImage while the two side avatars
                // use loadImage.
                if (bean.isIs_three_side_contract())
                {
                    viewHolderOne.ll_top_layout.setVisibility(View.VISIBLE);
                    viewHolderOne.tvTopname.setText(bean.getBondsman_id_name());
                    viewHolderOne.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);
                    GlideUtil.loadOriginalImage(baseEvent.activity,bean.getBondsman_head_pic(), viewHolderOne.ivTopHead,R.mipmap.icon_image_loading);
                }else {
                    viewHolderOne.ll_top_layout.setVisibility(View.GONE);
                }
                viewHolderOne.tv_overdue_amount.setText(bean.getOverdue_amount());
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), viewHolderOne.iv_left_head,R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), viewHolderOne.iv_right_head,R.mipmap.icon_image_loading);
                // Tapping anywhere on the card opens the entry's skipUrl in the web view; types
                // two and three do the same.
                viewHolderOne.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                //底部带状态按钮
                LinearLayoutManager linearLayoutManagerOne = new LinearLayoutManager(baseEvent.activity);
                // A new horizontal layout manager is created on every bind and replaces the one on
                // the nested list.
                linearLayoutManagerOne.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolderOne.rv_button.setLayoutManager(linearLayoutManagerOne);

                // A null or empty status list hides both the button row and the "more" link.
                if (bean.getStatusList()!=null&&bean.getStatusList().size()>0){
                    viewHolderOne.rv_button.setVisibility(View.VISIBLE);
                    // More than four statuses: the first three become buttons and the rest go into
                    // the "more" popup. For example, six statuses give buttons 0 to 2 and popup
                    // rows 3 to 5. Exactly four show as four buttons with no "more".
                    if(  bean.getStatusList().size()>4)
                    {
                        List<MonthlyBalanceBean.ResListBean.StatusListBean> statusBeans = new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            statusBeans.add(bean. getStatusList().get(i));
                        }
                        viewHolderOne.tv_more.setVisibility(View.VISIBLE);
                        // The buttons adapter gets the trimmed list, this card's position, this
                        // adapter, the order id and the full entry list.
                        viewHolderOne.rv_button.setAdapter(new MyUnderwayButtonsAdapter(baseEvent, statusBeans, position, MyUnderwayAdapter.this, bean.getOrder_id(),list));
                        //点击更多查看第三项之后的各项
                        viewHolderOne.tv_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup size is the status count minus three, read when the
                                // link is clicked; with six statuses it lists three items.
                                String[] more = new String[bean.getStatusList().size() - 3];
                                for (int i = 0; i < more.length; i++) {
                                    more[i] = bean.getStatusList().get(3 + i).getValue();
                                }
                                // Anchored to the tapped "more" link, with no dimmed background,
                                // and touches outside it pass through to the views beneath.
                                attachPopupView = new XPopup.Builder(baseEvent.activity)
                                        .hasShadowBg(false)
                                        .isClickThrough(true)
                                        .atView(v) // 相对于哪个View弹出，
                                        .asAttachList(more, null,
                                                new OnSelectListener() {
                                                    @Override
                                                    public void onSelect(int position, String text) {
                                                        // 弹窗中的位置对应列表下标3起的各项
                                                        clickJump(bean. getStatusList().get(3+position), bean);
                                                    }
                                                }, 0, 0);
                                // Rows from this popup are handled by clickJump here, not by the
                                // buttons adapter.
                                attachPopupView.show();
                            }
                        });
                    }else {
                        viewHolderOne.tv_more.setVisibility(View.GONE);
                        // Between one and four statuses: every one is a button, and the "more"
                        // link stays hidden.
                        viewHolderOne.rv_button.setAdapter(new MyUnderwayButtonsAdapter(baseEvent, bean.getStatusList(), position, MyUnderwayAdapter.this, bean.getOrder_id(),list));
                    }
                }else {
                    //无按钮
                    viewHolderOne.tv_more.setVisibility(View.GONE);
                    viewHolderOne.rv_button.setVisibility(View.GONE);
                }
                break;
            case TYPE_2:
                // Agency cards always show the icon_u_d badge, whatever other fields the bean has.
                TypeTwoViewHolder viewHolderTwo = (TypeTwoViewHolder) holder;
                viewHolderTwo.iv_identification.setImageResource(R.mipmap.icon_u_d);
                viewHolderTwo.tv_title.setText(bean.getOrder_name());
                viewHolderTwo.tv_leftname.setText(bean.getLender_id_name());
                viewHolderTwo.tv_rightname.setText(bean.getBorrower_id_name());
                viewHolderTwo.iv_prosecution.setVisibility(bean.isIn_case() ? View.VISIBLE : View.GONE);
                // The repayment date is appended directly after mid_text, with no separator.
                viewHolderTwo.tv_mid_text.setText(bean.getMid_text() + (bean.getRepayment_date()));
                viewHolderTwo.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                viewHolderTwo.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                // The done and total task amounts are shown as given, with the 万元 suffix added
                // here.
                viewHolderTwo.tvCompleted.setText("已完成任务总量："+bean.getAgency_mission_done_amount()+"万元");
                viewHolderTwo.tvQuantum.setText("任务总量："+bean.getAgency_mission_amount()+"万元");
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), viewHolderTwo.iv_left_head,R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), viewHolderTwo.iv_right_head,R.mipmap.icon_image_loading);
                viewHolderTwo.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                // The edit button is shown only when could_edit is set, but its listener is
                // attached in either case.
                viewHolderTwo.dialog_edit.setVisibility(bean.isCould_edit()?View.VISIBLE:View.GONE);
                viewHolderTwo.dialog_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog receives agency_percent cut to an int, for example "66.7"
                        // becomes 66, plus the done and total task amounts.
                        ModificationDialog dialog = new ModificationDialog(baseEvent.activity,baseEvent.activity.getString(R.string.edit_the_number_of_tasks_completed),(int) Double.parseDouble(bean.getAgency_percent()),bean.getAgency_mission_done_amount(),bean.getAgency_mission_amount());
                        // Confirming the dialog calls sure on this adapter.
                        dialog.setListener(MyUnderwayAdapter.this::sure);
                        // The fields set here before show() are the ones sure reads, so they are
                        // written on every edit click.
                        orderId = bean.getOrder_id()+"";
                        // The edit button is kept as the anchor for an error snackbar in sure.
                        MyUnderwayAdapter.this.view=viewHolderTwo.dialog_edit;
                        // The entry is found by reference identity, not by equals, so sure updates
                        // this exact bean object rather than an equal one.
                        for (int i=0;i<list.size();i++){
                            if(list.get(i)==bean){
                                index = i;
                            }
                        }
                        dialog.show();
                    }
                });
                // Agency cards drive the progress bar from agency_percent, not percent, so that
                // value must also be numeric.
                viewHolderTwo.mHorzView.setCurrentNum(Double.parseDouble(bean.getAgency_percent()));
                LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(baseEvent.activity);
                linearLayoutManagerTwo.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolderTwo.rv_button.setLayoutManager(linearLayoutManagerTwo);
                // Types two and three pass the whole status list to the buttons adapter with no
                // "more" split, even when it holds more than four entries.
                viewHolderTwo.rv_button.setAdapter(new MyUnderwayButtonsAdapter(baseEvent, bean.getStatusList(), position, MyUnderwayAdapter.this, bean.getOrder_id(),list));
                if (bean.getStatusList()!=null&&bean.getStatusList().size()>0){
                    viewHolderTwo.rv_button.setVisibility(View.VISIBLE);
                }else {
                    viewHolderTwo.rv_button.setVisibility(View.GONE);
                }
                break;
            case TYPE_3:
                // Reached for any contract_type that is not "linqian", "yuejie" or "daili",
                // including null.
                TypeThreeViewHolder viewHolderThree = (TypeThreeViewHolder) holder;
                viewHolderThree.tv_title.setText(bean.getOrder_name());
                viewHolderThree.tv_leftname.setText(bean.getLender_id_name());
                viewHolderThree.tv_rightname.setText(bean.getBorrower_id_name());
                viewHolderThree.iv_prosecution.setVisibility(bean.isIn_case() ? View.VISIBLE : View.GONE);
                viewHolderThree.iv_left_company_logo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
                viewHolderThree.iv_right_company_logo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
                // The start and end dates are shown as given; this layout has no overdue or amount
                // fields.
                viewHolderThree.tv_date.setText(bean.getStartDate());
                viewHolderThree.tv_enddate.setText(bean.getEndDate());
                // Uses percent like type one, so it must parse as a number.
                viewHolderThree.mHorzView.setCurrentNum(Double.parseDouble(bean.getPercent()));
                GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), viewHolderThree.iv_left_head,R.mipmap.icon_image_loading);
                GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), viewHolderThree.iv_right_head,R.mipmap.icon_image_loading);
                viewHolderThree.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                    }
                });
                // As with the other types, the layout manager is rebuilt on every bind.
                LinearLayoutManager linearLayoutManagerThree = new LinearLayoutManager(baseEvent.activity);
                linearLayoutManagerThree.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolderThree.rv_button.setLayoutManager(linearLayoutManagerThree);
                // The buttons adapter is attached before the null check, so it also receives a
                // null list when the row is hidden.
                viewHolderThree.rv_button.setAdapter(new MyUnderwayButtonsAdapter(baseEvent, bean.getStatusList(), position, MyUnderwayAdapter.this, bean.getOrder_id(),list));
                if (bean.getStatusList()!=null&&bean.getStatusList().size()>0){
                    viewHolderThree.rv_button.setVisibility(View.VISIBLE);
                }else {
                    viewHolderThree.rv_button.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 跳转点击
     */
    private void clickJump(MonthlyBalanceBean.ResListBean.StatusListBean bean, UnderwayBean.ContractionBetweenThemBean order) {
        // A redirect_type of "1" is handled natively by bid; any other value, including null,
        // opens bUrl in the web view. A type "1" entry with an unlisted bid does nothing.
        if ("1".equals(bean.getRedirect_type())) {
            switch (bean.getBid()) {
                case "MONTHLY_SEND_LAWYER_LETTER"://月结寄律师函
                case "TEMPORARY_SEND_LAWYER_LETTER"://临时欠款寄律师函
                case "AGENCY_SEND_LAWYER_LETTER"://代理合同寄律师函
                case "OTHER_SEND_LAWYER_LETTER"://其他合同寄律师函
                    // All four letter bids share one request; the activity's content root is the
                    // anchor for the error snackbar.
                    sendLawyerLetter(order.getOrder_id(),baseEvent.activity.findViewById(android.R.id.content));
                    break;
                case "EXTRACT_EVIDENCE"://提取证据
                    // Evidence extraction opens its screen with the order id.
                    baseEvent.goActivty(WitnessExtractActiviity.class,order.getOrder_id());
                    break;
                case "MONTHLY_START_LAWSUIT"://月结发起诉讼
                case "TEMPORARY_START_LAWSUIT"://临时欠款发起诉讼
                case "AGENCY_START_LAWSUIT"://代理合同发起诉讼
                case "OTHER_START_LAWSUIT"://其他合同发起诉讼
                    // All four lawsuit bids open the lawsuit screen with the order id.
                    baseEvent.goActivty(LawsuitsActivity.class, order.getOrder_id());
                    break;
            }
        } else {
            baseEvent.goActivty(WebviewActivity.class, bean.getBUrl());
        }
    }

    /**
     * 寄律师函
     */
    private void sendLawyerLetter(String id,View view) {
        // The request result arrives as a message: what 0 means success; any other value carries
        // the error text in obj.
        APIManagerUtils.getInstance().sendLawyerLetter(id, new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On success, a confirm-only hint dialog says the request was sent and the result
                // will be pushed later.
                if (msg.what == 0) {
                    HintDialog dialog = new HintDialog(baseEvent.activity, "您的请求已发送平台，平台将立刻安排办理，并将办理结果推送您。",baseEvent.activity.getString(R.string.initiating_letter_of_solicitor));
                    dialog.setOnlyConfirm(true);
                    dialog.show();
                } else {
                    // On failure, obj is cast to String and shown briefly in the center of the
                    // anchor view.
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    // 已完成任务总量点击确定
    @Override
    public void sure(Double doneAmount, int percent) {
        // The done amount is sent as String.valueOf of the Double, so 12.0 is sent as "12.0". The
        // order id comes from the fields set by the last edit click, so the dialog must have been
        // opened through that button.
        APIManagerUtils.getInstance().editAgencyDoneAmount(orderId, String.valueOf(doneAmount), new BaseHandler.MyHandler(baseEvent.activity) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==0){
                    // Only after the server reports success are the local percent and done amount
                    // replaced, and the whole list redrawn so the progress bar and labels update.
                    // A percent of 66 is stored as "66".
                    list.get(index).setAgency_percent(percent+"");
                    list.get(index).setAgency_mission_done_amount(String.valueOf(doneAmount));
                    MyUnderwayAdapter.this.notifyDataSetChanged();
                }else {
                    // On failure the local data stays as it was, and the error text is shown on
                    // the edit button saved at click time.
                    SnackbarUtil.showShorCenter(view, (String) msg.obj);
                }
            }
        });
    }

    /**
     * 0 利钱合约/悦捷合约 类型一
     * <p>
     * 1 代理合同 类型二
     * <p>
     * 2 其他 类型三
     *
     * @param position 列表位置
     * @return 布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // The constants are on the left of equals, so a null contract_type matches neither branch
        // and falls through to TYPE_3.
        if (LINGQIAN.equals(list.get(position).getContract_type()) || YUEJIE.equals(list.get(position).getContract_type())) {
            return TYPE_1;
        } else if (DAILI.equals(list.get(position).getContract_type())) {
            return TYPE_2;
        } else {
            return TYPE_3;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binds happen and list.get is never called.
        return list == null ? 0 : list.size();
    }

    /**
     * 利钱合约/悦捷合约
     */
    public static class TypeOneViewHolder extends RecyclerView.ViewHolder {
        /**
         * Labels for the left and right parties; onBindViewHolder sets them from the contract
         * type.
         */
        TextView tv_left_logo_name;
        TextView tv_right_logo_name;
        private RecyclerView rv_button;
        private LinearLayout ll_root;
        private ImageView iv_identification;
        private ImageView iv_left_head;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private ImageView iv_right_company_logo;
        private ImageView iv_prosecution;
        private TextView tv_title;
        private TextView tv_leftname;
        private TextView tv_rightname;
        private TextView tv_mid_text;
        private TextView tv_start_date;
        private TextView tv_end_date;
        private TextView tv_borrower_amount;
        private TextView tv_overdue_amount;
        /**
         * Progress bar driven by percent; the overdue row below it shows only at 100.
         */
        private HorzTextProgressView mHorzView;
        private  LinearLayout ll_overdue_amount;
        private TextView tv_mid_text_interest;
        private TextView tv_more,tvTip;
        /**
         * Guarantor row, shown only for three-party contracts.
         */
        private LinearLayout ll_top_layout;
        private TextView tvTopname;
        private ImageView ivTopHead;
        private ImageView ivTopCompanyLogo;

        /**
         * Every view is looked up once here so binds can reuse them; each id must exist in
         * typeone_layout or the field stays null.
         */
        public TypeOneViewHolder(View view) {
            super(view);
            tv_left_logo_name = view.findViewById(R.id.tv_left_logo_name);
            tv_right_logo_name = view.findViewById(R.id.tv_right_logo_name);
            ivTopHead=view.findViewById(R.id.iv_top_head);
            tvTopname=view.findViewById(R.id.tv_topname);
            ivTopCompanyLogo=view.findViewById(R.id.iv_top_company_logo);
            ll_top_layout=view.findViewById(R.id.ll_top_layout);
            tv_more = view.findViewById(R.id.tv_more);
            ll_overdue_amount=view.findViewById(R.id.ll_overdue_amount);
            rv_button = view.findViewById(R.id.rv_button);
            tv_overdue_amount=view.findViewById(R.id.tv_overdue_amount);
            tv_mid_text_interest=view.findViewById(R.id.tv_mid_text_interest);
            tv_start_date = view.findViewById(R.id.tv_start_date);
            tv_end_date = view.findViewById(R.id.tv_end_date);
            iv_identification = view.findViewById(R.id.iv_identification);
            tv_title = view.findViewById(R.id.tv_title);
            ll_root = view.findViewById(R.id.ll_root);
            iv_left_head = view.findViewById(R.id.iv_left_head);
            tv_leftname = view.findViewById(R.id.tv_leftname);
            iv_left_company_logo = view.findViewById(R.id.iv_left_company_logo);
            iv_right_head = view.findViewById(R.id.iv_right_head);
            tv_rightname = view.findViewById(R.id.tv_rightname);
            iv_right_company_logo = view.findViewById(R.id.iv_right_company_logo);
            tv_mid_text = view.findViewById(R.id.tv_mid_text);
            tv_borrower_amount = view.findViewById(R.id.tv_borrower_amount);
            iv_prosecution = view.findViewById(R.id.iv_prosecution);
            mHorzView = view.findViewById(R.id.horz_view);
            tvTip=view.findViewById(R.id.tv_tip);
        }

    }

    /**
     * 代理合同
     */

    public static class TypeTwoViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_button;
        private LinearLayout ll_root;
        private ImageView iv_identification;
        private ImageView iv_left_head;
        private ImageView iv_left_company_logo;
        private ImageView iv_right_head;
        private ImageView iv_right_company_logo;
        private ImageView iv_prosecution;
        private TextView tv_title;
        private TextView tv_leftname;
        private TextView tv_rightname;
        private TextView tv_mid_text;
        /**
         * Completed and total task amounts; the completed one is changed through the edit dialog.
         */
        private TextView tvCompleted;
        private TextView tvQuantum;
        private HorzTextProgressView mHorzView;
        private TextView dialog_edit;

        /**
         * Here the title comes from the order_name id rather than the tv_title id used by type
         * one, and the task fields use the agency_* ids.
         */
        public TypeTwoViewHolder(View view) {
            super(view);
            rv_button = view.findViewById(R.id.rv_button);
            tv_mid_text = view.findViewById(R.id.tv_mid_text);
            iv_identification = view.findViewById(R.id.iv_identification);
            tv_title = view.findViewById(R.id.order_name);
            ll_root = view.findViewById(R.id.ll_root);
            tv_leftname = view.findViewById(R.id.tv_leftname);
            iv_left_head = view.findViewById(R.id.iv_left_head);
            iv_left_company_logo = view.findViewById(R.id.iv_left_company_logo);
            iv_right_head = view.findViewById(R.id.iv_right_head);
            tv_rightname = view.findViewById(R.id.tv_rightname);
            iv_right_company_logo = view.findViewById(R.id.iv_right_company_logo);
            tvCompleted = view.findViewById(R.id.agency_mission_done_amount);
            tvQuantum = view.findViewById(R.id.agency_mission_amount);
            iv_prosecution = view.findViewById(R.id.iv_prosecution);
            mHorzView = view.findViewById(R.id.horz_view);
            dialog_edit=view.findViewById(R.id.dialog_edit);
        }
    }

    /**
     * 其他合同
     */
    public static class TypeThreeViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_button;
        private LinearLayout ll_root;
        private TextView tv_title;
        private ImageView iv_left_head;
        private ImageView iv_left_company_logo;
        private TextView tv_leftname;
        private ImageView iv_right_head;
        private ImageView iv_right_company_logo;
        private TextView tv_rightname;
        private TextView tv_date;
        private TextView tv_enddate;
        private ImageView iv_prosecution;
        private HorzTextProgressView mHorzView;

        /**
         * The date fields map to tv_start_date and tv_end_date, and the title uses order_name, so
         * typethree_layout must provide those ids.
         */
        public TypeThreeViewHolder(View view) {
            super(view);
            rv_button = view.findViewById(R.id.rv_button);
            tv_title = view.findViewById(R.id.order_name);
            ll_root = view.findViewById(R.id.ll_root);
            iv_left_head = view.findViewById(R.id.iv_left_head);
            tv_leftname = view.findViewById(R.id.tv_leftname);
            iv_left_company_logo = view.findViewById(R.id.iv_left_company_logo);
            iv_right_head = view.findViewById(R.id.iv_right_head);
            tv_rightname = view.findViewById(R.id.tv_rightname);
            iv_right_company_logo = view.findViewById(R.id.iv_right_company_logo);
            iv_prosecution = view.findViewById(R.id.iv_prosecution);
            tv_date = view.findViewById(R.id.tv_start_date);
            tv_enddate = view.findViewById(R.id.tv_end_date);
            mHorzView = view.findViewById(R.id.horz_view);
        }

    }

}
