/*
 * Asks for a payment password in a popup and submits the order payment as soon as the password
 * field reports complete input. The constructor wires the password watcher and the
 * forgotten-password link, which closes the popup and routes to the password settings screen. When
 * pay calls back, the success data goes to the success screen as JSON and a PaySuccessdEvent is
 * posted. dismiss runs in that callback after dispose, outside its block.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.R
import com.drasarex.asset.bean.PaySuccessdEvent
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.order.PaySucceedActivity
import com.drasarex.asset.ui.aboutme.order.pay
import com.drasarex.asset.ui.aboutme.setting.pay.PayPasswordActivity
import com.drasarex.asset.widget.PswText
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import razerdp.basepopup.BasePopupWindow

class PayPopup(val orderSn: String,private val payment: Int,val discount: String?, context: Context) :
    BasePopupWindow(context) {

    private var payPwdPsw: PswText? = null

    init {

        popupGravity = 17

        payPwdPsw = findViewById(R.id.payPwdPsw)

        payPwdPsw?.setTextWatcher(object : PswText.TextWatcher {
            override fun textChanged(s: String?, complete: Boolean) {
                if (complete) {
                    // Payment is submitted only when the widget reports the entry complete, so
                    // partial input never reaches pay.
                    verification(s!!)
                }
            }
        })


        findViewById<View>(R.id.forgetPayPassword).onClick {
            dismiss()
            // Look up the ARouter path registered for the activity and navigate to it
            try {
                // A missing route mapping throws and is caught below, so the popup is already
                // dismissed but no navigation happens.
                val path = RouterMap.MAP[PayPasswordActivity::class.java.name]
                    ?: throw Throwable("class " + PayPasswordActivity::class.java.name + " has't ARouter")
                route(path, callback = null, requestCode = -1) { it }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_pay_password)
    }

    /**
     * Empties the password field so that a reused popup does not keep the previous entry.
     */
    fun initView() {
        payPwdPsw?.clearPsw()
    }

    private fun verification(password: String) {
        // A null discount is sent as an empty string.
        pay(orderSn, payment, 1, discount?:"", password) { _, data, _ ->
            data.dispose { paySuccess ->
                try {
                    val path = RouterMap.MAP[PaySucceedActivity::class.java.name]
                        ?: throw Throwable("class " + PaySucceedActivity::class.java.name + " has't ARouter")
                    // The success payload is serialized to JSON under the payInfo extra.
                    route(path, "payInfo" to GsonUtils.toJson(paySuccess), callback = null, requestCode = -1) { it }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // This event is posted even when routing failed, because the catch above swallows
                // the error.
                EventBus.getDefault().post(PaySuccessdEvent())
            }
            dismiss()
        }
    }
}
