/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView that
 * uses it does not scroll vertically.
 */
package com.drasarex.asset.ui.deal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoVerticalScrollLayoutManager(context: Context?, private val activity: CopyrightTransferActivity) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
