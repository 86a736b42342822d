// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Runs on every new layout, in its constructor. */
public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
