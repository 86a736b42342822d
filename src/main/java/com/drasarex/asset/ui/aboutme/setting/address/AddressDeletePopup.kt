/*
 * Centered confirmation popup for deleting an address. Cancelling only dismisses it, while
 * confirming runs the caller's onDelete and then dismisses.
 */
package com.drasarex.asset.ui.aboutme.setting.address

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View

import com.drasarex.asset.R

import org.jetbrains.anko.sdk27.coroutines.onClick

import razerdp.basepopup.BasePopupWindow

@SuppressLint("ViewConstructor")
class AddressDeletePopup(context: Context) : BasePopupWindow(context) {

    /**
     * Set by the caller after construction. If it is null, the confirm button only closes the
     * popup.
     */
    var onDelete: (() -> Unit)? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_address_delete)
    }

    init {
        popupGravity = Gravity.CENTER
        findViewById<View>(R.id.popAddressNoDelete).onClick {
            dismiss()
        }
        findViewById<View>(R.id.popAddressDelete).onClick {
            onDelete?.invoke()
            dismiss()
        }
    }
}
