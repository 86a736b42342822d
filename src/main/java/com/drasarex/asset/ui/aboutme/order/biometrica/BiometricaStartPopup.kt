/*
 * Shows a centered confirmation popup and reports the user's choice through callback. The ok
 * button reports 0, the cancel image reports 1, and the close image only dismisses, without
 * reporting anything.
 */
package com.drasarex.asset.ui.aboutme.order.biometrica

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.drasarex.asset.R

import org.jetbrains.anko.sdk27.coroutines.onClick

import razerdp.basepopup.BasePopupWindow

class BiometricaStartPopup(context: Context) : BasePopupWindow(context) {

    /**
     * This is null until the caller sets it. Each reporting click calls it before dismissing the
     * popup, so the caller sees the choice while the popup is still shown.
     */
    var callback: ((type: Int) -> Unit)? = null

    init {
        popupGravity = Gravity.CENTER

        findViewById<TextView>(R.id.popup_ok).onClick {
            callback?.invoke(0)
            dismiss()
        }
        findViewById<ImageView>(R.id.popup_close).onClick {
            dismiss()
        }
        findViewById<ImageView>(R.id.popup_cancel).onClick {
            callback?.invoke(1)
            dismiss()
        }
    }


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_biometrica_start)
    }


}
