/*
 * Callback for a delete tap, giving the tapped view and its list position.
 */
package yz.drasarex.kit.interfaces

import android.view.View

interface OnDeleteClickListener {
    fun onDeleteClick(view: View, position : Int)
}
