/*
 * Supplies RecyclerView rows for a list of Team entries. Each row is inflated from
 * contacts_recycler_item, and its child views are looked up once and held in a ContactsViewHolder.
 * The list reference can be swapped through updateList, which triggers a full refresh. A
 * ContactsDialogListener can be attached with setListener.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.bean.Team;

import java.util.List;

public class CompanyContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; a null list makes getItemCount throw.
     */
    private List<Team> mList;
    private Context mContext;
    private ContactsDialogListener listener;
    private int type;


    public CompanyContactsAdapter(Context context, List<Team> mList, int type) {
        mContext = context;
        this.mList = mList;
        this.type = type;
    }


    /**
     * notifyDataSetChanged makes RecyclerView re-read the count and rebind every row; without it
     * the old count stays.
     */
    public void updateList(List<Team> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent keeps
        // the XML layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.contacts_recycler_item, parent, false);
        return new ContactsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Team bean = mList.get(position);
        // Null entries are skipped, so a recycled row keeps its previous content.
        if (bean == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only creates ContactsViewHolder.
        final ContactsViewHolder viewHolder = (ContactsViewHolder) holder;
    }

    public class ContactsViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_name, tv_me;
        private TextView tv_tag;
        private RelativeLayout rl;

        /**
         * Lookups happen once per holder, not on every bind.
         */
        public ContactsViewHolder(View rootView) {
            super(rootView);
            tv_tag = (TextView) rootView.findViewById(R.id.recycler_item_tv_tag);
            rl = (RelativeLayout) rootView.findViewById(R.id.recycler_item_rl);
            iv_head = (ImageView) rootView.findViewById(R.id.recycler_item_iv_header);
            tv_name = (TextView) rootView.findViewById(R.id.recycler_item_tv_name);
            tv_me = (TextView) rootView.findViewById(R.id.tv_me);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(ContactsDialogListener listener) {
        this.listener = listener;
    }

    public interface ContactsDialogListener {
        //选人
        void checkPerson(Team bean);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
