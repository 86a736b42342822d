/*
 * Each click calls the activity's toggleShow with -1.
 */
package com.drasarex.asset.ui.search

import android.view.View

private class ToggleClickListener(private val activity: SearchResultActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.toggleShow(-1)
    }

}
