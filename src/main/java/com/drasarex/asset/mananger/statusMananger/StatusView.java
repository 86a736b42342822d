/*
 * Base for a state page: a subclass builds its view once in createView, and getView hands that
 * same view to StatusManager on every later show.
 */
package com.drasarex.asset.mananger.statusMananger;

import android.content.Context;
import android.view.View;

/**
 * 一种状态页（加载中/空数据/错误）。StatusManager 第一次显示该状态时调用 createView 创建视图，之后复用。
 * 视图中的点击通过 statusManager.setOnClickEvent(tag) 通知调用方。
 */
public abstract class StatusView {

    private View view;

    public abstract View createView(Context context, StatusManager statusManager);

    View getView(Context context, StatusManager statusManager) {
        if (view == null) {
            view = createView(context, statusManager);
        }
        return view;
    }
}
