/*
 * Single-layout RecyclerView adapter. Every row inflates layoutId, and onBindViewHolder hands the
 * row's item to the subclass's bindViewHolder after wiring click and long-click to adapterClick,
 * if one is set. datas starts as the caller's list and the edit methods change it in place. When
 * that list refuses changes they fall back to a private ArrayList copy, which ends the sharing.
 * ViewHoder caches child lookups by id and offers chainable setters that skip missing views.
 */
package com.drasarex.asset.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单布局列表适配器：每行用 layoutId 的布局，子类在 bindViewHolder 中用 ViewHoder 按 id 填充视图。
 * datas 就是构造时传入的列表（与调用方共用），调用方改动后 notifyDataSetChanged 即可。
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.ViewHoder> {

    private final int layoutId;
    private List<T> datas;
    private AdapterClick<T> adapterClick;

    public RecyclerAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        // A null list becomes a new ArrayList owned only by the adapter.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    /**
     * 填充一行
     */
    public abstract void bindViewHolder(ViewHoder viewHoder, T item, int position);

    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoder holder, int position) {
        T item = datas.get(position);
        if (adapterClick != null) {
            // The item is captured at bind time but the position is read at click time, so the two
            // can disagree after moves; the position is -1 (NO_POSITION) while the row is being
            // removed.
            holder.itemView.setOnClickListener(v -> adapterClick.Click(v, holder.getAdapterPosition(), item));
            // Returning true consumes the long press, so no click follows it.
            holder.itemView.setOnLongClickListener(v -> {
                adapterClick.LongClick(v, holder.getAdapterPosition(), item);
                return true;
            });
        }
        bindViewHolder(holder, item, position);
    }

    /**
     * 整行的点击与长按
     */
    public void setAdapterClick(AdapterClick<T> adapterClick) {
        this.adapterClick = adapterClick;
        // Rebinds every row, because listeners are attached only in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * 替换全部数据
     */
    public void setNewDatas(List<T> data) {
        if (data != datas) {
            // The copy is taken before clear, so the items still arrive when data reads through
            // datas; passing datas itself only triggers a refresh.
            List<T> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
            try {
                datas.clear();
                datas.addAll(copy);
            } catch (UnsupportedOperationException e) {
                // Fixed-size or read-only lists throw here; the adapter then keeps the copy and
                // stops sharing the caller's list.
                datas = copy;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据（加载更多）
     */
    public void addMoreData(List<T> data) {
        if (data == null || data.isEmpty()) return;
        // The old size is taken first: e.g. 10 rows plus 5 new ones reports 5 inserted at 10.
        int start = datas.size();
        try {
            datas.addAll(data);
        } catch (UnsupportedOperationException e) {
            datas = new ArrayList<>(datas);
            datas.addAll(data);
        }
        notifyItemRangeInserted(start, data.size());
    }

    public int indexOf(T item) {
        return datas.indexOf(item);
    }

    /**
     * 删除一项
     */
    public void removeItem(T item) {
        int index = datas.indexOf(item);
        if (index < 0) return;
        try {
            datas.remove(index);
        } catch (UnsupportedOperationException e) {
            datas = new ArrayList<>(datas);
            datas.remove(index);
        }
        notifyItemRemoved(index);
        // Rows after the removed one are rebound so bindViewHolder sees their shifted positions;
        // e.g. removing index 1 of 5 leaves 4 and rebinds 3 rows starting at 1.
        notifyItemRangeChanged(index, datas.size() - index);
    }

    /**
     * 行内视图点击，参数为该行当前位置
     */
    public interface ItemClick {
        void itemclick(int position);
    }

    public static class ViewHoder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public ViewHoder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // A missing id is stored as null, which get also returns, so such ids are searched
            // again on every call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public ViewHoder setTextString(int id, CharSequence text) {
            TextView view = getView(id);
            if (view != null) view.setText(text);
            return this;
        }

        public ViewHoder setViewVisible(int id, int visibility) {
            View view = getView(id);
            if (view != null) view.setVisibility(visibility);
            return this;
        }

        public ViewHoder setTextColor(int id, int color) {
            TextView view = getView(id);
            if (view != null) view.setTextColor(color);
            return this;
        }

        public ViewHoder setBackColor(int id, int color) {
            View view = getView(id);
            if (view != null) view.setBackgroundColor(color);
            return this;
        }

        public ViewHoder setBackground(int id, Drawable drawable) {
            View view = getView(id);
            if (view != null) view.setBackground(drawable);
            return this;
        }

        public ViewHoder setBackground(int id, int drawableRes, Context context) {
            // Loads the drawable with no theme from the given context's resources.
            return setBackground(id, context.getResources().getDrawable(drawableRes, null));
        }

        public ViewHoder setItemViewClick(int id, ItemClick click) {
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    // A null click does nothing; the position is read when the view is clicked.
                    if (click != null) click.itemclick(getAdapterPosition());
                });
            }
            return this;
        }
    }
}
