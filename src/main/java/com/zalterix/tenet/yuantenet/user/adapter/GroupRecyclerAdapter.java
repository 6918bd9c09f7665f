/*
 * Flattens a list of groups into one RecyclerView list in which each group contributes a header
 * row followed by getChildCount(group) child rows. getPositions maps a flat index to a group index
 * and a child index, and view-type choice, binding and child clicks all go through it, so the
 * subclass works only with group and child positions. Only child rows get a click listener, which
 * reports those two positions to the OnChildClickListener.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.listener.OnChildClickListener;

import java.util.List;

/**
 * 分组列表适配器：每组一个标题行，后面跟着该组的子项
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private List<G> groups;
    private OnChildClickListener onChildClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups;
    }

    public void updateList(List<G> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    protected abstract int getChildCount(G group);

    /**
     * 列表位置 → {组位置, 子项位置}，标题行的子项位置为 -1
     */
    private int[] getPositions(int position) {
        int start = 0;
        for (int i = 0; i < groups.size(); i++) {
            // end is one past this group's last row. Example: child counts 2 and 3 give flat rows
            // 0 to 2 for group 0 and 3 to 6 for group 1; for position 4 the first group ends at 3,
            // the second at 7, so the result is {1, 4 - 3 - 1 = 0}.
            int end = start + 1 + getChildCount(groups.get(i));
            if (position < end) {
                return new int[]{i, position - start - 1};
            }
            start = end;
        }
        // Reached only for positions at or beyond the total count; child index -1 makes such a
        // position read as a header row.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getPositions(position)[1] == -1 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent);
        }
        final CVH holder = onCreateChildViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at creation, so it stays
                // correct after rows are rebound or shifted.
                int position = holder.getAdapterPosition();
                if (onChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    int[] positions = getPositions(position);
                    onChildClickListener.onChildClick(v, positions[0], positions[1]);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] positions = getPositions(position);
        if (positions[1] == -1) {
            onBindGroupViewHolder((GVH) holder, positions[0]);
        } else {
            onBindChildViewHolder((CVH) holder, positions[0], positions[1]);
        }
    }
}
