/*
 * Lists the evaluations shown on a lawyer's detail page. Each row shows the user's phone, head
 * image, star rating, submit time and a flow of evaluation tags. getView fills a recycled row
 * through a ButterKnife-bound ViewHolder. A tap on the head image opens
 * CustomerServiceShowActivity through BaseEvent with the head image value.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.bean.LawyerDetailBean;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceShowActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.FlowLayout;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.TagAdapter;
import com.zalterix.tenet.yuantenet.user.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends android.widget.BaseAdapter {
    private LayoutInflater mInflater;
    private BaseEvent baseEvent;
    private List<LawyerDetailBean.ServiceListBean> articleBeanList;

    public EvaluateAdapter(BaseEvent baseEvent, List<LawyerDetailBean.ServiceListBean> list) {
        this.baseEvent = baseEvent;
        mInflater = LayoutInflater.from(baseEvent.activity);
        this.articleBeanList = list;
    }

    public int getCount() {
        return articleBeanList.size();
    }

    public LawyerDetailBean.ServiceListBean getItem(int position) {
        return articleBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once. The holder then travels in the row's tag so
        // recycled rows reuse it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_evaluate_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the last row hides its divider. Every other row must set it visible again, because
        // a recycled last row may still have it hidden.
        if (position == articleBeanList.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        LawyerDetailBean.ServiceListBean bean = getItem(position);
        holder.mobile.setText(bean.getPhone());
        holder.ratingbar.setStarCount(5);
        // getStar must be a plain integer string, since parseInt throws on anything else. For
        // example "4" fills 4 of the 5 stars and the label then reads "4.00".
        holder.ratingbar.setStar(Integer.parseInt(bean.getStar()));
        holder.tv_star.setText(bean.getStar() + ".00");
        holder.submit_time.setText(bean.getSubmit_time());
        GlideUtil.loadImage(baseEvent.activity,bean.getUserHead(),holder.iv_head,R.mipmap.icon_head_default);

        // The evaluation text becomes one tag per comma-separated part, e.g. "Patient,Clear" gives
        // two tags. Text without a comma becomes a single tag, and the text must not be null.
        List<String> list = new ArrayList<>();
        if (bean.getService_evaluation_content().contains(",")) {
            String[] strs = bean.getService_evaluation_content().split(",");
            for (String str : strs) {
                list.add(str);
            }
        }else{
            list.add(bean.getService_evaluation_content());
        }
        LayoutInflater mInflater = LayoutInflater.from(baseEvent.activity);
        // The listener captures this row's bean, so it is set again on every bind to follow
        // recycling.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseEvent.goActivty(CustomerServiceShowActivity.class,bean.getUserHead());
            }
        });
        // A new TagAdapter is built on each bind. Each tag view is inflated against the flow
        // layout without being attached, and the layout adds it itself.
        holder.tagLayout.setAdapter(new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.evalute_tag_tv,
                        holder.tagLayout, false);
                tv.setText((String) o);
                return tv;
            }
        });
        return convertView;
    }
    /**
     * The fields are filled by the generated EvaluateAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.tv_star)
        TextView tv_star;
        @BindView(R.id.tag_layout)
        TagFlowLayout tagLayout;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.submit_time)
        TextView submit_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
