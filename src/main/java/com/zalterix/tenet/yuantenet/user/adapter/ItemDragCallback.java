/*
 * Lets a FeedbackAdapter's rows be reordered by drag through ItemTouchHelper. getMovementFlags and
 * onMove both single out the last row so it is not moved. onMove forwards each step to the
 * adapter's itemMove, and clearView rebinds everything once the drag ends.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    private FeedbackAdapter mAdapter;

    public ItemDragCallback(FeedbackAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    // 允许何种方式移动
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        FeedbackAdapter adapter = (FeedbackAdapter) recyclerView.getAdapter();
        // 判断是否为最后一项布局来决定是否能拖拽
        if (viewHolder.getLayoutPosition() == adapter.getItemCount() - 1) {
            return adapter.getItemCount() - 1;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Zero swipe flags mean ItemTouchHelper never starts a swipe, which is why onSwiped is
        // left empty.
        int swipeFlags = 0;

        // 不处理滑动事件
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        // 最后一项不能拖拽换位置
        int fromPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        int viewPosition = viewHolder.getLayoutPosition();

        // Adapter positions drive the data swap, while the last-row check uses the layout
        // position, as in getMovementFlags.
        if (viewPosition == mAdapter.getItemCount() - 1) {
            return false;
        }
        // itemMove()是自定义方法，用来交换RecyclerView不同位置的数据
        mAdapter.itemMove(fromPosition, targetPosition);
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the dragged
        // view at its new spot.
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
