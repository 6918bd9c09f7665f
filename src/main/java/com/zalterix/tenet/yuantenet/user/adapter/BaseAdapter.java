/*
 * Base RecyclerView adapter that inflates one layout per row, wraps it in a BaseViewHolder
 * carrying the item-click listener, and hands each row's holder and data item to the subclass's
 * convert. The index being bound is stored in position just before convert runs, so convert can
 * read the current row from that field.
 */
package com.zalterix.tenet.yuantenet.user.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final Context context;
    protected int layoutResId;
    /**
     * Never null after construction: a null list passed in is replaced by an empty ArrayList.
     */
    protected List<T> datas;
    protected Handler handler;
    /** 当前 convert 的行 */
    protected int position;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseAdapter(Context context) {
        this(context, 0);
    }

    public BaseAdapter(Context context, int layoutResId, List<T> datas) {
        this(context, layoutResId, datas, null);
    }

    public BaseAdapter(Context context, int layoutResId, List<T> datas, Handler handler) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.handler = handler;
    }

    /**
     * Only holders created after this call receive the listener, because onCreateViewHolder passes
     * it to each holder when the holder is made.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses layoutResId as it stands at this moment; the Context-only constructor leaves it 0,
        // so a subclass using that constructor must assign it before rows are created.
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseViewHolder(view, mOnItemClickListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        this.position = position;
        convert((H) holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected abstract void convert(H holder, T item);
}
