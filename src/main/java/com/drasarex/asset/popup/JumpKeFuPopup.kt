/*
 * Shows a centered-gravity popup built from the popup_jump_qq layout, with one close button and
 * two confirm buttons. Each confirm button runs its own optional callback, which the caller
 * assigns through okCallback or okPhoneBack, and then dismisses the popup.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.View
import com.drasarex.asset.R
import org.jetbrains.anko.sdk27.coroutines.onClick
import razerdp.basepopup.BasePopupWindow

class JumpKeFuPopup(context: Context) :
    BasePopupWindow(context) {

    /**
     * Both callbacks are read when the button is clicked, so they can be set after construction;
     * if one is null, its button just dismisses the popup.
     */
    var okCallback:(()-> Unit) ?= null
    var okPhoneBack:(()-> Unit) ?= null

    init {

        popupGravity = 17

        findViewById<View>(R.id.popup_jump_qq_close).onClick {
            dismiss()
        }

        findViewById<View>(R.id.popup_jump_qq_ok).onClick {
            okCallback?.invoke()
            dismiss()
        }

        findViewById<View>(R.id.popup_jump_phone_ok).onClick {
            okPhoneBack?.invoke()
            dismiss()
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_jump_qq)
    }


}
