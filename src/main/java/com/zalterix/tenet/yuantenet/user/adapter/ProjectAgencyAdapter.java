/*
 * Shows a list of strings as rows in a list view, reusing row views through a ViewHolder stored as
 * each view's tag. Each time a row is bound, its horizontal progress view is animated from 0 to
 * 30, and its edit label opens a modification dialog. When that dialog is confirmed, it reports
 * back through this adapter's sure method.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.dialog.ModificationDialog;
import com.zalterix.tenet.yuantenet.user.widget.HorzTextProgressView;

import java.util.List;

public class ProjectAgencyAdapter extends android.widget.BaseAdapter implements ModificationDialog.ModificationDialogListener {

    /**
     * Only the list reference is stored, so getCount and getItem always read the caller's current
     * list contents.
     */
    private List<String> articleBeanList;
    private LayoutInflater mInflater;
    private BaseEvent baseEvent;

    public ProjectAgencyAdapter(BaseEvent baseEvent, List<String> articleBeanList) {
        this.baseEvent = baseEvent;
        // The inflater comes from the activity held by baseEvent, so that activity must be set
        // before the adapter is built.
        mInflater = LayoutInflater.from(baseEvent.activity);
        this.articleBeanList = articleBeanList;
    }

    @Override
    public int getCount() {
        return articleBeanList.size();
    }

    @Override
    public String getItem(int position) {
        return articleBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // On first use the row is inflated and its subviews are cached in the holder; recycled
        // views fetch the holder from the tag instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.agency_project_layout, null);
            holder.mHorzView = convertView.findViewById(R.id.horz_view);
            holder.dialog_edit = convertView.findViewById(R.id.dialog_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        getItem(position);
        // A new animator starts on every bind, so a row scrolled back into view replays its fill
        // from 0 to 30 over 3000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 30);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values, so this cast unboxes each frame's value in the
                // range 0 to 30.
                int num = (int) animation.getAnimatedValue();
                holder.mHorzView.setCurrentNum(num);
            }
        });
        valueAnimator.start();
        holder.dialog_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改任务完成数
                ModificationDialog modificationDialog=new ModificationDialog(baseEvent.activity,baseEvent.activity.getString(R.string.edit_the_number_of_tasks_completed),30,"","");
                // The dialog's confirm callback is routed to sure, which receives the done amount
                // and a percent.
                modificationDialog.setListener(ProjectAgencyAdapter.this::sure);
                modificationDialog.show();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return convertView;
    }

    @Override
    public void sure(Double doneAmount, int percent) {

    }

    /**
     * Holds the two row subviews so binding a recycled row skips the view lookups.
     */
    class ViewHolder {

        HorzTextProgressView mHorzView;
        TextView dialog_edit;
    }
}
