/*
 * Supplies a centred text view as the empty page. A tap passes TAG to
 * StatusManager.setOnClickEvent, which stores it and forwards it to the click listener, so callers
 * can tell this page's tap apart.
 */
package com.drasarex.asset.mananger.statusMananger.statusView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drasarex.asset.mananger.statusMananger.StatusManager;
import com.drasarex.asset.mananger.statusMananger.StatusView;

/**
 * 默认空数据页：居中文字，点击时通知 StatusManager（tag 为 {@link #TAG}）
 */
public class EmptyView extends StatusView {

    public static final String TAG = "EmptyView";

    @Override
    public View createView(Context context, StatusManager statusManager) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无数据");
        textView.setOnClickListener(v -> statusManager.setOnClickEvent(TAG));
        return textView;
    }
}
