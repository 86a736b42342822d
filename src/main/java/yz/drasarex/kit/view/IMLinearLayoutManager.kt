/*
 * Extends LinearLayoutManager so that an IndexOutOfBoundsException in a layout pass is logged and
 * swallowed instead of crashing.
 */
package yz.drasarex.kit.view

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 消息列表的 LinearLayoutManager: 数据在别的线程改动后布局时 RecyclerView 可能抛出
 * IndexOutOfBoundsException, 这里只记录不崩溃, 下一次 notify 时会重新布局。
 */
class IMLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The failed pass stops midway, so the laid-out children may be incomplete until the
            // next layout. Other exception types still propagate.
            Log.e("IMLinearLayoutManager", "onLayoutChildren", e)
        }
    }
}
