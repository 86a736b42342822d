/*
 * A centered notice popup; its only wired control is the OK text, which dismisses it.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.drasarex.asset.R
import org.jetbrains.anko.sdk27.coroutines.onClick
import razerdp.basepopup.BasePopupWindow

class BiometricaErrorCountPopup(context: Context) : BasePopupWindow(context) {

    init {

        this.setPopupGravity(Gravity.CENTER)

        // Anko's coroutine onClick runs the handler as a coroutine on the main thread.
        findViewById<TextView>(R.id.popup_ok).onClick {
            dismiss()
        }

    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_biometrica_error_count)


}
