/*
 * Holds one list row that shows a single title. The TextView is looked up once, when the holder is
 * created. update writes a contact's name into it each time the row is bound.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.bean.CompanyContactsBean;

public class TeamViewHolder  extends RecyclerView.ViewHolder{
    private final TextView mTitleView;
    public TeamViewHolder(View itemView) {
        super(itemView);
        mTitleView = itemView.findViewById(R.id.recycler_item_tv_tag);
    }
    public void update(CompanyContactsBean companyContactsBean){
        mTitleView.setText(companyContactsBean.getName());
    }
}
