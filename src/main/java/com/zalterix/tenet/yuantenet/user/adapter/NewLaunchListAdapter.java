/*
 * Feeds a ListView with contract entries from a list of NewProjectBean, picking one of three row
 * layouts from each bean's contract type. getView dispatches by getItemViewType to a per-type
 * builder. Each builder inflates or recycles a row, keeps its views in a ButterKnife holder stored
 * as the view tag, and fills every field from the bean. Each row wires a close icon and a shelve
 * label to a confirmation HintDialog. On confirmation, clickX or clickShelve sends the order id
 * through APIManagerUtils, and on result code 0 removes the bean from the list and refreshes the
 * adapter. The list is held by reference, so those removals change the caller's list as well.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.BaseHandler;
import com.zalterix.tenet.yuantenet.user.bean.NewProjectBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.http.APIManagerUtils;
import com.zalterix.tenet.yuantenet.user.ui.TheNewLaunchActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

import java.util.List;

/**
 * The three TYPE constants are the view-type ids; BaseAdapter requires them to stay within 0 to
 * getViewTypeCount() minus one.
 */
public class NewLaunchListAdapter extends BaseAdapter {
    private BaseEvent baseEvent;
    /**
     * The caller's list, stored by reference and not copied. clickShelve, clickX and clickX2
     * remove items from it directly, and getCount reads its size live.
     */
    private List<NewProjectBean> articleBeanList;
    private LayoutInflater mInflater;
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    /**
     * Contract-type codes compared with equals against getContract_type(). The match is exact and
     * case-sensitive, so any other spelling falls through to TYPE_3.
     */
    final String LINGQIAN = "linqian";
    final String YUEJIE = "yuejie";
    final String DAILI = "daili";

    public NewLaunchListAdapter(BaseEvent baseEvent, List<NewProjectBean> articleBeanList) {
        this.baseEvent = baseEvent;
        // The inflater is built from the activity held by baseEvent, so rows inflate with that
        // activity's context and theme.
        this.mInflater = LayoutInflater.from(this.baseEvent.activity);
        this.articleBeanList = articleBeanList;
    }

    /**
     * "linqian" or "yuejie" give TYPE_1 and "daili" gives TYPE_2. Anything else gives TYPE_3,
     * including null, because equals is called on the constant. For example, a bean of type
     * "daili" returns 1 and is drawn by getTypeTwoView.
     */
    @Override
    public int getItemViewType(int position) {
        if (LINGQIAN.equals(getItem(position).getContract_type()) || YUEJIE.equals(getItem(position).getContract_type())) {
            return TYPE_1;
        } else if (DAILI.equals(getItem(position).getContract_type())) {
            return TYPE_2;
        } else {
            return TYPE_3;
        }
    }

    /**
     * Must equal the number of distinct values getItemViewType can return, three here, so ListView
     * keeps a separate recycle pool for each layout.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return this.articleBeanList.size();
    }

    @Override
    public NewProjectBean getItem(int position) {
        // Delegates to List.get, so a position outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        return articleBeanList.get(position);
    }

    /**
     * The id is just the position, so an item's id shifts when an earlier item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView hands back a convertView only from the pool of the same view type, so each builder
     * can cast the recycled view's tag to its own holder class. The switch needs no default
     * because getItemViewType returns only the three constants.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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
        return convertView;
    }

    /**
     * Builds the TYPE_3 row, which adds a start date and uses the icon_u_m badge. Each visibility
     * is set in both directions on every call, because a recycled row still carries the previous
     * bean's state.
     */
    private View getTypeThreeView(final int position, View convertView) {
        ThreeViewHolder threeViewHolder;
        // The first use inflates the layout and stores the bound holder as the tag. Later calls
        // reuse that holder and skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.threeproject_layout, null);
            threeViewHolder = new ThreeViewHolder(convertView);
            convertView.setTag(threeViewHolder);
        } else {
            threeViewHolder = (ThreeViewHolder) convertView.getTag();
        }
        // The bean is final so the listeners below can capture it. A dialog that is already open
        // keeps the bean it was opened for, even if the row is rebound meanwhile.
        final NewProjectBean bean = getItem(position);
        threeViewHolder.ivIdentification.setImageResource(R.mipmap.icon_u_m);
        threeViewHolder.tvShelve.setVisibility(bean.isShow_shelve() ? View.VISIBLE : View.GONE);
        threeViewHolder.tvTitle.setText(bean.getOrder_name());
        threeViewHolder.tvTip.setVisibility(bean.isIs_show_red_text_msg() ? View.VISIBLE : View.GONE);
        threeViewHolder.tvTip.setText(bean.getRed_text_msg());
        threeViewHolder.tvLeftname.setText(bean.getLender_id_name());
        threeViewHolder.tvDate.setText(bean.getStart_date());
        threeViewHolder.tvRightname.setText(bean.getBorrower_id_name());
        // The company flags arrive as strings and are parsed. "1" shows the badge and any other
        // integer hides it. A null or non-numeric value makes Integer.parseInt throw
        // NumberFormatException during layout.
        threeViewHolder.ivLeftCompanyLogo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
        threeViewHolder.ivRightCompanyLogo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
        threeViewHolder.llLog.setVisibility(bean.isIs_show_down_text_msg() ? View.VISIBLE : View.GONE);
        threeViewHolder.ivDel.setVisibility(bean.isShow_x() ? View.VISIBLE : View.GONE);
        // The holder variable is assigned in two branches, so it is not effectively final. This
        // final copy lets the anonymous listeners below capture it.
        final ThreeViewHolder finalHolder = threeViewHolder;
        // Listeners are replaced on every bind so they capture this call's bean and position, not
        // those of whatever row the view showed before.
        threeViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before closing the contract. Only sure() sends the
                // request; cancel() is empty, so dismissing leaves the row unchanged.
                HintDialog hintDialog = new HintDialog(baseEvent.activity,
                        "点击确定即关闭该合同，可在“我的_草稿箱”中查看，否则请点击取消。", baseEvent.activity.getResources().getString(R.string.warm_prompt));
                hintDialog.setOnlyConfirm(false);
                hintDialog.setListener(new HintDialog.HintDialogListener() {
                    @Override
                    public void sure() {
                        clickX(bean, position, finalHolder.ivDel);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                hintDialog.show();
            }
        });
        threeViewHolder.tvTextLog.setText(bean.getDown_text_msg());
        GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), threeViewHolder.ivLeftHead, R.mipmap.icon_image_loading);
        GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), threeViewHolder.ivRightHead, R.mipmap.icon_image_loading);
        // Tapping the row opens WebviewActivity with the bean's skip URL. TextUtils.isEmpty treats
        // null and "" alike, so rows without a URL ignore taps.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getSkipUrl())) {
                    baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                }
            }
        });
        // Confirmation for pausing the signing. On sure(), clickShelve sends the request and
        // anchors any error snackbar to this label.
        threeViewHolder.tvShelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hintDialog = new HintDialog(baseEvent.activity,
                        "点击确定，本次签署处于暂停状态，可在“我的_草稿箱”中查阅，否则请点击取消。", baseEvent.activity.getResources().getString(R.string.warm_prompt));
                hintDialog.setOnlyConfirm(false);
                hintDialog.setListener(new HintDialog.HintDialogListener() {
                    @Override
                    public void sure() {
                        clickShelve(bean, position, finalHolder.tvShelve);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                hintDialog.show();
            }
        });
        return convertView;
    }

    /**
     * Builds the TYPE_2 row with the same recycle-and-bind steps as getTypeThreeView. It shows
     * mission totals instead of a date and uses the icon_u_d badge.
     */
    private View getTypeTwoView(final int position, View convertView) {
        TwoViewHolder twoViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.twoproject_layout, null);
            twoViewHolder = new TwoViewHolder(convertView);
            convertView.setTag(twoViewHolder);
        } else {
            twoViewHolder = (TwoViewHolder) convertView.getTag();
        }
        final NewProjectBean bean = getItem(position);
        twoViewHolder.ivIdentification.setImageResource(R.mipmap.icon_u_d);
        twoViewHolder.tvShelve.setVisibility(bean.isShow_shelve() ? View.VISIBLE : View.GONE);
        twoViewHolder.tvTitle.setText(bean.getOrder_name());
        twoViewHolder.tvTip.setVisibility(bean.isIs_show_red_text_msg() ? View.VISIBLE : View.GONE);
        twoViewHolder.tvTip.setText(bean.getRed_text_msg());
        twoViewHolder.tvLeftname.setText(bean.getLender_id_name());
        twoViewHolder.tvRightname.setText(bean.getBorrower_id_name());
        twoViewHolder.ivLeftCompanyLogo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
        twoViewHolder.ivRightCompanyLogo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
        twoViewHolder.llLog.setVisibility(bean.isIs_show_down_text_msg() ? View.VISIBLE : View.GONE);
        twoViewHolder.ivDel.setVisibility(bean.isShow_x() ? View.VISIBLE : View.GONE);
        // The amounts are joined into labels with a 万元 suffix. For example, a done amount of 12
        // renders as 已完成任务总量：12万元.
        twoViewHolder.tvCompleted.setText("已完成任务总量：" + bean.getAgency_mission_done_amount() + "万元");
        twoViewHolder.tvQuantum.setText("任务总量：" + bean.getAgency_mission_amount() + "万元");
        final TwoViewHolder finalHolder = twoViewHolder;
        twoViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hintDialog = new HintDialog(baseEvent.activity,
                        "点击确定即关闭该合同，可在“我的_草稿箱”中查看，否则请点击取消。", baseEvent.activity.getResources().getString(R.string.warm_prompt));
                hintDialog.setOnlyConfirm(false);
                hintDialog.setListener(new HintDialog.HintDialogListener() {
                    @Override
                    public void sure() {
                        clickX(bean, position, finalHolder.ivDel);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                hintDialog.show();
            }
        });
        twoViewHolder.tvTextLog.setText(bean.getDown_text_msg());
        GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), twoViewHolder.ivLeftHead, R.mipmap.icon_image_loading);
        GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), twoViewHolder.ivRightHead, R.mipmap.icon_image_loading);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getSkipUrl())) {
                    baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                }
            }
        });
        twoViewHolder.tvShelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hintDialog = new HintDialog(baseEvent.activity,
                        "点击确定，本次签署处于暂停状态，可在“我的_草稿箱”中查阅，否则请点击取消。", baseEvent.activity.getResources().getString(R.string.warm_prompt));
                hintDialog.setOnlyConfirm(false);
                hintDialog.setListener(new HintDialog.HintDialogListener() {
                    @Override
                    public void sure() {
                        clickShelve(bean, position, finalHolder.tvShelve);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                hintDialog.show();
            }
        });
        return convertView;
    }

    /**
     * Builds the TYPE_1 row, which is shared by "linqian" and "yuejie" beans. The contract type is
     * therefore checked again here to pick the badge, the side labels and whether the middle text
     * block shows.
     */
    private View getTypeOneView(final int position, View convertView) {
        OneViewHolder oneViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.oneproject_layout, null);
            oneViewHolder = new OneViewHolder(convertView);
            convertView.setTag(oneViewHolder);
        } else {
            oneViewHolder = (OneViewHolder) convertView.getTag();
        }
        final NewProjectBean bean = getItem(position);

        // "linqian" shows the middle text and labels the sides 出借方 and 借款方. The only other type
        // that reaches here, "yuejie", hides that block and uses 供方 and 需方.
        if (LINGQIAN.equals(bean.getContract_type())) {
            oneViewHolder.ll_mid_text.setVisibility(View.VISIBLE);
            oneViewHolder.ivIdentification.setImageResource(R.mipmap.icon_u_h);
            oneViewHolder.tv_left_logo_name.setText("出借方");
            oneViewHolder.tv_right_logo_name.setText("借款方");
        } else {
            oneViewHolder.ll_mid_text.setVisibility(View.GONE);
            oneViewHolder.ivIdentification.setImageResource(R.mipmap.icon_u_y);
            oneViewHolder.tv_left_logo_name.setText("供方");
            oneViewHolder.tv_right_logo_name.setText("需方");
        }

        // A three-sided contract reveals the top party row with the bondsman's name, company badge
        // and picture. Otherwise the row is hidden, which also clears whatever a recycled view
        // showed there.
        if (bean.isIs_three_side_contract()) {
            oneViewHolder.ll_top_layout.setVisibility(View.VISIBLE);
            oneViewHolder.tvTopname.setText(bean.getBondsman_id_name());
            oneViewHolder.ivTopCompanyLogo.setVisibility(Integer.parseInt(bean.getBondsman_is_company()) == 1 ? View.VISIBLE : View.GONE);
            GlideUtil.loadOriginalImage(baseEvent.activity, bean.getBondsman_head_pic(), oneViewHolder.ivTopHead, R.mipmap.icon_image_loading);
        } else {
            oneViewHolder.ll_top_layout.setVisibility(View.GONE);
        }
        oneViewHolder.tvShelve.setVisibility(bean.isShow_shelve() ? View.VISIBLE : View.GONE);
        oneViewHolder.tvTitle.setText(bean.getOrder_name());
        oneViewHolder.tvTip.setVisibility(bean.isIs_show_red_text_msg() ? View.VISIBLE : View.GONE);
        oneViewHolder.tvTip.setText(bean.getRed_text_msg());
        oneViewHolder.tvLeftname.setText(bean.getLender_id_name());
        oneViewHolder.tvRightname.setText(bean.getBorrower_id_name());
        oneViewHolder.ivLeftCompanyLogo.setVisibility(Integer.parseInt(bean.getLender_is_company()) == 1 ? View.VISIBLE : View.GONE);
        oneViewHolder.ivRightCompanyLogo.setVisibility(Integer.parseInt(bean.getBorrower_is_company()) == 1 ? View.VISIBLE : View.GONE);
        oneViewHolder.tvMidText.setText(bean.getMid_text());
        oneViewHolder.tvBorrowerAmount.setText(bean.getBorrower_amount());
        // The divider v_view and the log block llLog take opposite visibilities from the same
        // flag, so exactly one of them shows.
        oneViewHolder.v_view.setVisibility(bean.isIs_show_down_text_msg() ? View.GONE : View.VISIBLE);
        oneViewHolder.llLog.setVisibility(bean.isIs_show_down_text_msg() ? View.VISIBLE : View.GONE);
        oneViewHolder.ivDel.setVisibility(bean.isShow_x() ? View.VISIBLE : View.GONE);
        final OneViewHolder finalHolder = oneViewHolder;
        oneViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hintDialog = new HintDialog(baseEvent.activity,
                        "点击确定即关闭该合同，可在“我的_草稿箱”中查看，否则请点击取消。", baseEvent.activity.getResources().getString(R.string.warm_prompt));
                hintDialog.setOnlyConfirm(false);
                hintDialog.setListener(new HintDialog.HintDialogListener() {
                    @Override
                    public void sure() {
                        clickX(bean, position, finalHolder.ivDel);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                hintDialog.show();
            }
        });
        oneViewHolder.tvTextLog.setText(bean.getDown_text_msg());
        GlideUtil.loadImage(baseEvent.activity, bean.getLender_head_pic(), oneViewHolder.ivLeftHead, R.mipmap.icon_image_loading);
        GlideUtil.loadImage(baseEvent.activity, bean.getBorrower_head_pic(), oneViewHolder.ivRightHead, R.mipmap.icon_image_loading);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getSkipUrl())) {
                    baseEvent.goActivty(WebviewActivity.class, bean.getSkipUrl());
                }
            }
        });
        oneViewHolder.tvShelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hintDialog = new HintDialog(baseEvent.activity,
                        "点击确定，本次签署处于暂停状态，可在“我的_草稿箱”中查阅，否则请点击取消。", baseEvent.activity.getResources().getString(R.string.warm_prompt));
                hintDialog.setOnlyConfirm(false);
                hintDialog.setListener(new HintDialog.HintDialogListener() {
                    @Override
                    public void sure() {
                        clickShelve(bean, position, finalHolder.tvShelve);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                hintDialog.show();
            }
        });
        return convertView;
    }


    /**
     * Sends the shelve request for the bean's order id. The handler is built with the activity,
     * and the base class handling runs before the switch on msg.what.
     */
    private void clickShelve(final NewProjectBean bean, final int position, final View v) {
        APIManagerUtils.getInstance().clickShelve(bean.getOrder_id(), new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 0 removes the bean, shows the activity's empty-list view once nothing
                // remains, and refreshes the list. Any other code shows msg.obj, cast to String,
                // in a short centered snackbar anchored to v.
                switch (msg.what) {
                    case 0:
                        // Removal goes by object equality, not by index, so it still finds the
                        // bean if earlier rows were removed after this row was bound.
                        articleBeanList.remove(bean);
                        if (articleBeanList.size() == 0) {
                            // Requires baseEvent.activity to be a TheNewLaunchActivity; any other
                            // activity makes this cast throw ClassCastException.
                            TheNewLaunchActivity theNewLaunchActivity = (TheNewLaunchActivity) baseEvent.activity;
                            theNewLaunchActivity.lvNoneMessage.setVisibility(View.VISIBLE);
                        }
                        // Without this call, the ListView keeps the old count and could ask for a
                        // position past the end of the shrunk list.
                        notifyDataSetChanged();
                        break;
                    default:
                        SnackbarUtil.showShorCenter(v, (String) msg.obj);
                        break;
                }
            }
        });

    }

    /**
     * Same flow as clickShelve, but through APIManagerUtils.clickX, the request behind the close
     * icon's confirmation.
     */
    private void clickX(final NewProjectBean bean, final int position, final View v) {
        APIManagerUtils.getInstance().clickX(bean.getOrder_id(), new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        articleBeanList.remove(bean);
                        if (articleBeanList.size() == 0) {
                            TheNewLaunchActivity theNewLaunchActivity = (TheNewLaunchActivity) baseEvent.activity;
                            theNewLaunchActivity.lvNoneMessage.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                        break;
                    default:
                        SnackbarUtil.showShorCenter(v, (String) msg.obj);
                        break;

                }
            }
        });

    }

    /**
     * Sends deleteOrderForNew for the bean's order id. On code 0 it removes the bean and refreshes
     * like clickX; other codes show msg.obj in a snackbar on v.
     */
    private void clickX2(final NewProjectBean bean, final int position, final View v) {
        APIManagerUtils.getInstance().deleteOrderForNew(bean.getOrder_id(), new BaseHandler.MyHandler(baseEvent.activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        articleBeanList.remove(bean);
                        if (articleBeanList.size() == 0) {
                            TheNewLaunchActivity theNewLaunchActivity = (TheNewLaunchActivity) baseEvent.activity;
                            theNewLaunchActivity.lvNoneMessage.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                        break;
                    default:
                        SnackbarUtil.showShorCenter(v, (String) msg.obj);
                        break;
                }
            }
        });

    }

    /**
     * Views of the TYPE_1 layout, bound by ButterKnife from resource ids. Besides the party views
     * common to all rows, it holds the middle-text block, the top third-party row and the two side
     * labels.
     */
    class OneViewHolder {
        @BindView(R.id.iv_left_head)
        ImageView ivLeftHead;
        @BindView(R.id.iv_right_head)
        ImageView ivRightHead;
        @BindView(R.id.tv_shelve)
        TextView tvShelve;
        @BindView(R.id.iv_identification)
        RoundAngleImageView ivIdentification;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        /**
         * Each layout has its own left-name id (tv_leftname1, 2 or 3), so the holder classes are
         * not interchangeable even where their fields match.
         */
        @BindView(R.id.tv_leftname1)
        TextView tvLeftname;
        @BindView(R.id.iv_left_company_logo)
        ImageView ivLeftCompanyLogo;
        @BindView(R.id.tv_rightname)
        TextView tvRightname;
        @BindView(R.id.iv_right_company_logo)
        ImageView ivRightCompanyLogo;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_mid_text)
        TextView tvMidText;
        @BindView(R.id.v_view)
        View v_view;

        @BindView(R.id.ll_log)
        LinearLayout llLog;
        @BindView(R.id.tv_text_log)
        TextView tvTextLog;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.ll_mid_text)
        LinearLayout ll_mid_text;
        @BindView(R.id.ll_top_layout)
        LinearLayout ll_top_layout;
        @BindView(R.id.iv_top_head)
        ImageView ivTopHead;
        @BindView(R.id.tv_topname)
        TextView tvTopname;
        @BindView(R.id.iv_top_company_logo)
        ImageView ivTopCompanyLogo;

        @BindView(R.id.tv_borrower_amount)
        TextView tvBorrowerAmount;
        @BindView(R.id.tv_left_logo_name)
        TextView tv_left_logo_name;
        @BindView(R.id.tv_right_logo_name)
        TextView tv_right_logo_name;

        OneViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the TYPE_2 layout, with the mission amount labels in place of the middle and top
     * blocks.
     */
    class TwoViewHolder {
        @BindView(R.id.iv_left_head)
        ImageView ivLeftHead;
        @BindView(R.id.iv_right_head)
        ImageView ivRightHead;
        @BindView(R.id.tv_shelve)
        TextView tvShelve;
        @BindView(R.id.iv_identification)
        RoundAngleImageView ivIdentification;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_leftname2)
        TextView tvLeftname;
        @BindView(R.id.iv_left_company_logo)
        ImageView ivLeftCompanyLogo;
        @BindView(R.id.tv_rightname)
        TextView tvRightname;
        @BindView(R.id.iv_right_company_logo)
        ImageView ivRightCompanyLogo;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_quantum)
        TextView tvQuantum;
        @BindView(R.id.tv_completed)
        TextView tvCompleted;

        @BindView(R.id.ll_log)
        LinearLayout llLog;
        @BindView(R.id.tv_text_log)
        TextView tvTextLog;
        @BindView(R.id.horz_view)
        HorzTextProgressView horzView;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        /**
         * Binding happens once, when the row is first inflated; recycled rows reuse these
         * references through the view tag.
         */
        TwoViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Views of the TYPE_3 layout, which adds the date label to the common party views.
     */
    class ThreeViewHolder {
        @BindView(R.id.iv_left_head)
        ImageView ivLeftHead;
        @BindView(R.id.iv_right_head)
        ImageView ivRightHead;
        @BindView(R.id.tv_shelve)
        TextView tvShelve;
        @BindView(R.id.iv_identification)
        RoundAngleImageView ivIdentification;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_leftname3)
        TextView tvLeftname;
        @BindView(R.id.iv_left_company_logo)
        ImageView ivLeftCompanyLogo;
        @BindView(R.id.tv_rightname)
        TextView tvRightname;
        @BindView(R.id.iv_right_company_logo)
        ImageView ivRightCompanyLogo;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.ll_log)
        LinearLayout llLog;
        @BindView(R.id.tv_text_log)
        TextView tvTextLog;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.view_root)
        LinearLayout viewRoot;

        ThreeViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
