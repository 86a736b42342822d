/*
 * Centered popup that asks whether to save an address. Declining closes the popup and finishes the
 * top activity. Confirming runs onSave and then dismisses.
 */
package com.drasarex.asset.ui.aboutme.setting.address

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.drasarex.asset.R

import org.jetbrains.anko.sdk27.coroutines.onClick

import razerdp.basepopup.BasePopupWindow

@SuppressLint("ViewConstructor")
class AddressSavePopup(context: Context) : BasePopupWindow(context) {
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_address_save)
    }


    init {
        popupGravity = Gravity.CENTER
        findViewById<View>(R.id.popAddressNoSave).onClick {
            dismiss()
            // Finishes whichever activity is on top at click time, so the user leaves that screen
            // without saving.
            ActivityUtils.getTopActivity().finish()
        }
        findViewById<View>(R.id.popAddressSave).onClick {
            onSave?.invoke()
            dismiss()
        }

    }

    /**
     * This is declared below init, but it is read only when the button is clicked, so a value
     * assigned after construction still takes effect. If it is null, saving only dismisses.
     */
    var onSave: (() -> Unit)? = null
}
