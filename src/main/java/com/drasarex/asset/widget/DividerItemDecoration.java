/*
 * Reserves space for a divider after every item except the adapter's last, and draws it there.
 * getItemOffsets and onDraw both use isLast, so space is reserved exactly where a divider is
 * drawn. Both do nothing when no drawable is set. The default drawable is the theme's listDivider,
 * which setDrawable can replace.
 */
package com.drasarex.asset.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在相邻两项之间画 drawable（最后一项之后不画）。
 * orientation 为 VERTICAL(1) 时画在项的下方，HORIZONTAL(0) 时画在项的右侧。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // With a null context the divider stays null, so nothing is reserved or drawn until
        // setDrawable is called.
        if (context != null) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            // The TypedArray is recycled once the drawable has been read from it.
            a.recycle();
        }
    }

    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: with 5 items, positions 0 to 3 get a divider and 4 does not. NO_POSITION, such
        // as a view being removed, also counts as last, and with no adapter the count is 0, so
        // every view counts as last.
        return position == RecyclerView.NO_POSITION || position >= count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // The space goes below the item and is as tall as the drawable's intrinsic height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Any orientation other than VERTICAL is handled as horizontal.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) return;
        // Only the attached children are visited, and each uses its adapter position to decide
        // whether it is last.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (orientation == VERTICAL) {
                // The divider fills the gap reserved by getItemOffsets, starting at the child's
                // bottom edge.
                int top = child.getBottom();
                divider.setBounds(child.getLeft(), top, child.getRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, child.getTop(), left + divider.getIntrinsicWidth(), child.getBottom());
            }
            divider.draw(c);
        }
    }
}
