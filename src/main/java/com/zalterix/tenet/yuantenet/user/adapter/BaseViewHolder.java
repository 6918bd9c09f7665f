/*
 * RecyclerView row holder that caches child views by id and forwards taps on the whole row to an
 * optional item-click listener. Every typed getter goes through retrieveView, so each id is looked
 * up with findViewById at most once while it resolves to a view.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private SparseArray<View> views;
    private BaseAdapter.OnItemClickListener mOnItemClickListener;


    public BaseViewHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        // The holder registers itself on the row view, so onClick below receives every tap on
        // itemView.
        itemView.setOnClickListener(this);
        this.mOnItemClickListener=onItemClickListener;
        this.views = new SparseArray<View>();
    }

    public TextView getTextView(int id) {
        return retrieveView(id);
    }

    /**
     * Returned as TextView, so callers needing EditText-specific methods must cast.
     */
    public TextView getEditText(int id) {
        return retrieveView(id);
    }
    public ListView getListView(int id) {
        return retrieveView(id);
    }
    public CheckBox getCheckBox(int id) {
        return retrieveView(id);
    }
    public Button getButton(int id) {
        return retrieveView(id);
    }
    public ImageView getImageView(int id) {
        return retrieveView(id);
    }

    public ProgressBar getProgressBar(int id) {
        return retrieveView(id);
    }
    public View getView(int id) {
        return retrieveView(id);
    }

    /**
     * The cast is unchecked: asking for the wrong type fails with ClassCastException at the
     * caller's assignment. A missing id caches null, which fails the null check, so it is searched
     * again on the next call.
     */
    protected <T extends View> T retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    @Override
    public void onClick(View view) {
        if (mOnItemClickListener!=null){
            // Without a listener, row taps are ignored; the position comes from the latest layout
            // pass.
            mOnItemClickListener.onItemClick(view,getLayoutPosition());
        }
    }
}
