/*
 * Supplies one other_project_layout row per string in the given list, inflating a row only when no
 * recycled view is offered and storing a holder in its tag for reuse. It also implements the
 * ModificationDialog listener, whose sure callback receives a done amount and a percent.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.base.BaseEvent;
import com.zalterix.tenet.yuantenet.user.dialog.ModificationDialog;

import java.util.List;

public class ProjectOtherAdapter extends android.widget.BaseAdapter implements ModificationDialog.ModificationDialogListener {
    private LayoutInflater mInflater;
    private List<String> articleBeanList;
    private BaseEvent baseEvent;
    public ProjectOtherAdapter(BaseEvent baseEvent, List<String> list) {
        this.baseEvent = baseEvent;
        this.mInflater = LayoutInflater.from(baseEvent.activity);
        this.articleBeanList = list;
    }

    @Override
    public int getCount() {
        // The count follows the list given to the constructor, which is stored rather than copied,
        // so changes to that list alter the row count once the adapter is notified.
        return articleBeanList.size();
    }

    @Override
    public String getItem(int position) {
        return articleBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created and tagged only for a newly inflated row. A recycled row keeps the
        // tag set when it was first inflated.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.other_project_layout, null);
            convertView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    @Override
    public void sure(Double doneAmount, int percent) {

    }

    class ViewHolder {

    }

}
