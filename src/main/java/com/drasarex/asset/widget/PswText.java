/*
 * A six-cell PIN entry view that stores typed digits in a StringBuilder and draws one bordered
 * cell per slot, with a filled dot for each digit entered. Key events reach onKeyDown, which maps
 * digit and delete keys to inputDigit and deleteDigit. Both of those change the buffer, redraw and
 * report to the TextWatcher, while clearPsw only redraws. A touch release focuses the view and
 * asks the input method for the numeric password keyboard that onCreateInputConnection describes.
 * onMeasure makes the height one cell wide unless the height is exact, so cells come out square.
 */
package com.drasarex.asset.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 支付密码输入框：一排 6 个格子，输入的数字显示为圆点。
 * 每次输入或删除都回调 TextWatcher.textChanged(当前密码, 是否已输满)。
 */
public class PswText extends View {

    public interface TextWatcher {
        void textChanged(String password, boolean isMax);
    }

    /**
     * Number of cells and the maximum buffer length. It also divides the width in onMeasure and
     * onDraw.
     */
    private static final int PSW_LENGTH = 6;

    /**
     * Holds at most PSW_LENGTH characters, each in '0'..'9', because inputDigit is the only method
     * that appends.
     */
    private final StringBuilder psw = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private TextWatcher textWatcher;

    public PswText(Context context) {
        this(context, null);
    }

    public PswText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one density unit wide, e.g. 3 px at density 3. onDraw insets each cell by
        // half of it so the outer edge of the stroke is not clipped.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        // Focus is required before the view can receive key events or an input method connection.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public String getPsw() {
        return psw.toString();
    }

    /** 清空已输入的密码 */
    public void clearPsw() {
        // Unlike inputDigit and deleteDigit, this does not call the TextWatcher, so a listener
        // tracking the password does not see the reset.
        psw.setLength(0);
        invalidate();
    }

    /** 输入一位数字（满 6 位后忽略） */
    public void inputDigit(char digit) {
        // Rejects a digit once the buffer is full, and rejects any non-digit, so a seventh digit
        // or a letter changes nothing and fires no callback.
        if (psw.length() >= PSW_LENGTH || digit < '0' || digit > '9') return;
        psw.append(digit);
        invalidate();
        notifyChanged();
    }

    /** 删除最后一位 */
    public void deleteDigit() {
        // Deleting from an empty buffer returns before the redraw and sends no callback.
        if (psw.length() == 0) return;
        psw.deleteCharAt(psw.length() - 1);
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        // isMax is true only when all six digits are present, e.g. right after the sixth
        // inputDigit. A delete after that reports false.
        if (textWatcher != null) textWatcher.textChanged(psw.toString(), psw.length() == PSW_LENGTH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on release. Returning true for every action keeps the gesture, so the UP event
        // arrives here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            // Goes through performClick so click listeners and accessibility see the tap.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the framework this view accepts text input, so the input method can attach to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric keypad with the password variation and a Done action. Digits are
        // added to psw only by inputDigit, which onKeyDown calls for key codes 0 to 9.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes 0 to 9 are consecutive, so KEYCODE_7 maps to '0' + 7, which is '7'.
            inputDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 360 px and a height that is not exact, the height becomes 360 / 6 = 60
        // px, which gives square cells.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / PSW_LENGTH;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division lets the six cells fill the width exactly, with no remainder left over.
        float cell = (float) getWidth() / PSW_LENGTH;
        float half = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < PSW_LENGTH; i++) {
            // Cell i spans i*cell to (i+1)*cell, shrunk by half a stroke on every side. With a 60
            // px cell and a 3 px stroke, the first rect runs from 1.5,1.5 to 58.5,height-1.5.
            rect.set(i * cell + half, half, (i + 1) * cell - half, getHeight() - half);
            canvas.drawRect(rect, borderPaint);
            if (i < psw.length()) {
                // Dots fill the first psw.length() cells. The radius is one eighth of the smaller
                // of cell width and view height, e.g. 7.5 px for 60 px cells.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(cell, getHeight()) / 8, dotPaint);
            }
        }
    }
}
