/*
 * Builds its two children in code instead of inflating a layout: a title TextView, and a
 * borderless single-line EditText that takes the remaining width. Sizes come from one 15dp unit:
 * 15dp side padding, a 45dp minimum height and a 90dp minimum title width. The getters and
 * listeners pass straight to the EditText, and setEditClickListener turns it into a tap target
 * that cannot take focus.
 */
package com.drasarex.asset.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表单的一行：左边标题，右边输入框。标题取 android:text，输入提示取 android:hint。
 */
public class HeadInputView extends LinearLayout {

    private final TextView titleView;
    private final EditText editText;

    public HeadInputView(Context context) {
        // Built from code with no attributes, the title and the hint stay empty until they are
        // set.
        this(context, null);
    }

    public HeadInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Example: at density 2 this is 30px, giving a 90px minimum height and a 180px minimum
        // title width.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(padding * 3);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(0xFF333333);
        titleView.setMinWidth(padding * 6);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setTextColor(0xFF333333);
        // A width of 0 with weight 1 lets the field fill the space left after the title.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        if (attrs != null) {
            // Indices 0 and 1 follow the order of the requested attribute array: text, then hint.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            titleView.setText(a.getText(0));
            editText.setHint(a.getText(1));
            a.recycle();
        }
    }

    /** 输入的文字 */
    public String getEditText() {
        // The Editable is converted to a String, so an empty field gives "".
        return editText.getText().toString();
    }

    public void setEditText(String text) {
        editText.setText(text);
        // The cursor is moved to the end of the new text. A null text skips this step.
        if (text != null) editText.setSelection(editText.getText().length());
    }

    public EditText getEditTextView() {
        return editText;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /** 输入框不可编辑，点击时回调（用于弹出选择） */
    public void setEditClickListener(OnClickListener listener) {
        // Both focus flags are cleared so the field never takes focus or shows a cursor, and a tap
        // goes to the listener instead.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(listener);
    }
}
