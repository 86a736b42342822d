// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with one column per level given to setPicker: the second column lists the
 * children of the first column's choice, the third those of the second's. Cancel closes it;
 * confirm closes it and reports the chosen index in each column. Choices are kept between shows
 * until setPicker is called again.
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final int mCancelColor;
    private final int mSubmitColor;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];
    private Dialog mDialog;
    private final ListView[] mColumns = new ListView[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        mContext = context;
        mListener = listener;
        mCancelColor = cancelColor;
        mSubmitColor = submitColor;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
        if (mDialog != null) {
            bindColumns();
        }
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        bindColumns();
        mDialog.show();
    }

    private Dialog createDialog() {
        // A Dialog window holds the picker in this stub; the library by default adds its view to
        // the activity's decor view and uses a dialog only when built as one.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = button("取消", mCancelColor, density);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = button("确定", mSubmitColor, density);
        submit.setOnClickListener(v -> {
            // The dialog closes before the listener runs; the library reports the choice first and
            // dismisses afterwards.
            dialog.dismiss();
            if (mListener != null) {
                mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout columns = new LinearLayout(mContext);
        for (int i = 0; i < mColumns.length; i++) {
            final int column = i;
            ListView list = new ListView(mContext);
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            // A choice is made by tapping a row in a list; the library uses wheels, where the item
            // scrolled to the centre is the choice.
            list.setOnItemClickListener((parent, view, position, id) -> choose(column, position));
            mColumns[i] = list;
            columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    private TextView button(String text, int color, float density) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    /** A row in a column was tapped: the columns after it start again from their first row. */
    private void choose(int column, int position) {
        mSelected[column] = position;
        for (int i = column + 1; i < mSelected.length; i++) {
            mSelected[i] = 0;
        }
        bindColumns();
    }

    /** The rows of each column for the current choices, with the chosen one checked. */
    private void bindColumns() {
        List<T> second = mOptions2 != null ? item(mOptions2, mSelected[0]) : null;
        List<List<T>> thirds = mOptions3 != null ? item(mOptions3, mSelected[0]) : null;
        List<T> third = thirds != null ? item(thirds, mSelected[1]) : null;
        bindColumn(0, mOptions1);
        bindColumn(1, mOptions2 != null ? orEmpty(second) : null);
        bindColumn(2, mOptions3 != null ? orEmpty(third) : null);
    }

    private void bindColumn(int column, List<T> items) {
        ListView list = mColumns[column];
        if (items == null) {
            mSelected[column] = 0;
            list.setVisibility(View.GONE);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        mSelected[column] = Math.max(0, Math.min(mSelected[column], texts.size() - 1));
        list.setVisibility(View.VISIBLE);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, texts));
        if (!texts.isEmpty()) {
            list.setItemChecked(mSelected[column], true);
            list.setSelection(mSelected[column]);
        }
    }

    private static <E> E item(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private List<T> orEmpty(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }
}
