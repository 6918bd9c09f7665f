/*
 * Binds each recommended-lawyer item to an item_lawyer row: avatar, name, province tag,
 * specialties, years of practice, star text and answer count. Tapping a row goes through baseEvent
 * either to the lawyer detail screen or to login, depending on the global login flag. As a
 * HintDialog listener, confirming opens the certification page in a web view.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.base.Constants;
import com.zalterix.tenet.yuantenet.user.bean.LawyerBean;
import com.zalterix.tenet.yuantenet.user.dialog.HintDialog;
import com.zalterix.tenet.yuantenet.user.ui.LawyerDetailActivity;
import com.zalterix.tenet.yuantenet.user.ui.LoginActivity;
import com.zalterix.tenet.yuantenet.user.ui.WebviewActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;

import java.util.List;

public class AllLawyerAdapter extends SimpleAdapter<LawyerBean.RecommendLawyerListBean> implements HintDialog.HintDialogListener{

    private BaseEvent baseEvent;
    private LayoutInflater mInflater = LayoutInflater.from(context);

    /**
     * baseEvent must be non-null, since its activity is passed to the superclass before the field
     * is assigned.
     */
    public AllLawyerAdapter(final BaseEvent baseEvent, List<LawyerBean.RecommendLawyerListBean> data) {
        super(baseEvent.activity, R.layout.item_lawyer, data);
        this.baseEvent = baseEvent;
    }

    @Override
    protected void convert(BaseViewHolder holder, final LawyerBean.RecommendLawyerListBean item) {
        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so each row navigates with its own captured item.
        holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flag is read when the row is clicked, not when it is bound, so logging
                // in after the list is shown takes effect without rebinding.
                if (Constants.IS_LOGIN) {
                    baseEvent.goActivty(LawyerDetailActivity.class,item.getUser_id());
                }else {
                    baseEvent.goActivty(LoginActivity.class);
                }
            }
        });
        GlideUtil.loadImage(context,item.getUserHead(),holder.getImageView(R.id.head),R.mipmap.icon_image_loading);
        holder.getTextView(R.id.tv_real_name).setText(item.getReal_name());
        // Set to visible on every bind rather than relying on the layout's default.
        holder.getView(R.id.rl_tag).setVisibility(View.VISIBLE);
        holder.getTextView(R.id.tv_tag).setText(item.getProvince());
        holder.getTextView(R.id.good_at_lawsuits).setText("擅长："+item.getGood_at_lawsuits());
        holder.getTextView(R.id.operation_year).setText("执业"+item.getYears_of_practice());
        holder.getTextView(R.id.tv_star).setText(item.getStar());
        holder.getTextView(R.id.number_of_answers).setText("解答"+item.getNumber_of_answers()+"次");
    }

    @Override
    public void sure() {
        // Confirming the hint dialog opens the web view on the certification address from
        // Constants.
        baseEvent.goActivty(WebviewActivity.class,Constants.CERTIFICATION_URL);
    }

    @Override
    public void cancel() {

    }
}
