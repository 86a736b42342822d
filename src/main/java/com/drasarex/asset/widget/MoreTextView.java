/*
 * Vertical layout with a TextView above an arrow ImageView, where the text is clipped to a set
 * number of rows until a click expands it. The attribute constructor builds both child views,
 * reads color, size, row count and text from XML, and sizes the text view. It then installs an
 * ExpandClickListener that reads contentView, expandView and maxLine directly. The arrow is shown
 * only when the wrapped text has more rows than maxLine, checked after layout.
 */
package com.drasarex.asset.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasarex.asset.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MoreTextView extends LinearLayout {
    public int defaultTextColor = 0xff000000;
    public int defaultTextSize = 12;
    public int defaultLine = 3;

    protected ImageView expandView;
    protected TextView contentView;

    protected String text;
    protected float textSize;
    /**
     * Collapsed row count, and also the height the listener shrinks back to.
     */
    protected int maxLine;

    public MoreTextView(Context context) {
        super(context);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run first, because initWithAttrs writes to contentView and expandView, which
        // initalize creates.
        initalize();
        initWithAttrs(context, attrs);
        bindListener();
    }

    private void bindListener() {
        setOnClickListener(new ExpandClickListener(this));
    }

    protected void bindTextView(int textColor, float textSize, final int line, String text) {
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setText(text);
        // Fixed height per row: line height 40 and 3 rows give (40+12)*3 = 156 px, so any extra
        // lines are cut off.
        contentView.setHeight((contentView.getLineHeight() + 12) * line);
        //提前知道是否显示箭头
        post(new Runnable() {
            @Override
            public void run() {
                //超过最大行数时，显示展开箭头
                if (contentView.getLineCount() > line) {
                    expandView.setVisibility(VISIBLE);
                } else {
                    expandView.setVisibility(GONE);
                }
            }
        });
    }

    private void initWithAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoreTextView);
        int textColor = a.getColor(2, defaultTextColor);
        // Falls back to defaultTextSize converted from dp to pixels, matching the COMPLEX_UNIT_PX
        // unit used in bindTextView.
        this.textSize = a.getDimensionPixelSize(3, UIUtil.dip2px(context, defaultTextSize));
        this.maxLine = a.getInt(0, defaultLine);
        this.text = a.getString(1);

        bindTextView(textColor, textSize, maxLine, text);
        a.recycle();
    }

    private void initalize() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        contentView = new TextView(getContext());
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        expandView = new ImageView(getContext());
        int margin = UIUtil.dip2px(getContext(), 5);
        expandView.setPadding(margin, margin, margin, margin);
        expandView.setImageResource(R.drawable.icon_arrows);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(expandView, layoutParams);
    }


    public void setText(String text) {
        this.text = text;
        contentView.setText(text);
    }
}
