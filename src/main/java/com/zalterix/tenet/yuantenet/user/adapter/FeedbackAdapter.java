/*
 * Backs a grid of feedback picture tiles, three per row, whose last entry is the add-picture slot.
 * Binding wires each tile's click: an unlocked entry is removed, the last slot opens the picture
 * selector dialog while fewer than six pictures exist, and any other locked entry opens
 * CustomerServiceShowActivity with its url. The delete button also removes the entry, and itemMove
 * reorders the shared list without letting anything pass the last slot.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.tenet.yuantenet.user.R;
import com.zalterix.tenet.yuantenet.user.bean.FeedbackBean;
import com.zalterix.tenet.yuantenet.user.dialog.PicSelectorDialog;
import com.zalterix.tenet.yuantenet.user.ui.CustomerServiceShowActivity;
import com.zalterix.tenet.yuantenet.user.ui.FeedBackActivity;
import com.zalterix.tenet.yuantenet.user.util.GlideUtil;
import com.zalterix.tenet.yxtlibrary.easysnackbar.SnackbarUtil;
import com.zalterix.tenet.yxtlibrary.utils.DensityUtil;
import com.zalterix.tenet.yxtlibrary.utils.ScreenUtil;
import com.zalterix.tenet.yxtlibrary.widget.RoundAngleImageView;

import java.util.Collections;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Anchor view for the snackbar shown when the picture limit is reached.
     */
    private View view;
    private List<FeedbackBean> list;
    /**
     * Serves as the context for inflation, image loading and sizing, and starts the viewer
     * activity.
     */
    private FeedBackActivity baseEvent;
    private PicSelectorDialog picSelectorDialog;


    public FeedbackAdapter(View view, FeedBackActivity baseEvent,
                           List<FeedbackBean> list, PicSelectorDialog picSelectorDialog) {
        this.view = view;
        this.baseEvent = baseEvent;
        this.list = list;
        this.picSelectorDialog = picSelectorDialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(baseEvent).inflate(R.layout.item_feedback_layout, parent, false);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setChannel((ChannelHolder) holder, list.get(position));
    }

    private void setChannel(final ChannelHolder holder, final FeedbackBean feedbackBean) {
        // Both listeners below use this position as read at bind time.
        final int position = holder.getLayoutPosition();
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!feedbackBean.isLock){
                    removeFromSelected(holder);
                }else{
                    // The last slot's index equals the picture count: with six pictures plus the
                    // slot it is 6, so the snackbar shows instead of the dialog.
                    if(position == getItemCount()-1){
                        if(position < 6){
                            picSelectorDialog.show();
                        }else{
                            SnackbarUtil.showShorCenter(view, "最多只能上传六张图片");
                        }

                    }else{
                        Intent intent = new Intent(baseEvent, CustomerServiceShowActivity.class);
                        intent.putExtra("EXTRA_STRING", list.get(position).url);
                        baseEvent.startActivity(intent);
                    }
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromSelected(holder);
            }
        });
        // Every entry except the last slot gets a delete button.
        if(position != getItemCount()-1){
            holder.delete.setVisibility(View.VISIBLE);
        }else{
            holder.delete.setVisibility(View.GONE);
        }
        GlideUtil.loadImage(baseEvent, feedbackBean.url, holder.icon,
                R.mipmap.icon_add_picture);

    }


    private void removeFromSelected(ChannelHolder holder) {
        final int position = holder.getLayoutPosition();
        holder.delete.setVisibility(View.GONE);
        notifyItemRemoved(position);
        list.remove(position);
        // The full rebind refreshes the positions captured by each tile's listeners after indices
        // shift.
        notifyDataSetChanged();

    }

    void itemMove(int fromPosition, int toPosition) {
        // the last item is the add-picture slot and always stays last
        if (toPosition == getItemCount()-1) {
            toPosition--;
        }
        // Example with three pictures plus the slot (count 4): moving 0 to 3 clamps to 2, then
        // swaps (0,1) and (1,2), so the first picture ends at index 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles instead of throwing.
        return list == null ? 0 : list.size();
    }

    class ChannelHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView icon;
        LinearLayout delete;

        public ChannelHolder(View itemView) {
            super(itemView);
            icon = (RoundAngleImageView) itemView.findViewById(R.id.item_feedback_icon);
            delete = (LinearLayout) itemView.findViewById(R.id.item_feedback_delete);
            // Splits the screen width, less 50dp and 50px, into three columns; at 1080px wide and
            // 3x density: (1080 - 150 - 50) / 3 = 293px per tile.
            int width = (ScreenUtil.getScreenWidth(baseEvent)
                    - DensityUtil.dp2px(baseEvent, 50.0F) - 50) / 3;
            // Equal width and height make every tile square, with a 10dp top margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            layoutParams.setMargins(0, DensityUtil.dp2px(baseEvent, 10.0F), 0, 0);
            itemView.setLayoutParams(layoutParams);
        }
    }

}
