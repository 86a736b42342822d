/*
 * Passes the activity's staff phone number to Util.contactFromMobile when the bound view is
 * clicked, with each click routed through ClickAspect first. onClick packs itself, the view and a
 * join point built from the shared clickPart into a ContactPhoneClickListenerAjcClosure1, whose
 * run hands those three values back to onClickAroundBody0.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.aspectj.ClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ContactPhoneClickListener(private val activity: InterBrandTransferActivity) : View.OnClickListener {

    // 点击先交给ClickAspect处理，再由其执行onClickAroundBody0
    override fun onClick(it: View?) {
        val point = Factory.makeJP(clickPart, this, this, it)
        ClickAspect.aspectOf().aroundClick(
            ContactPhoneClickListenerAjcClosure1(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        /**
         * Built once for the class and shared by every click's join point; it describes onClick as
         * a void method taking one View.
         */
        private val clickPart: JoinPoint.StaticPart =
            Factory("InterBrandTransferActivity.kt", ContactPhoneClickListener::class.java).let { factory ->
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11", "onClick", "com.drasarex.asset.ui.deal.ContactPhoneClickListener",
                        "android.view.View", "it", "", "void"
                    ), 305
                )
            }

        @JvmStatic
        fun onClickAroundBody0(listener: ContactPhoneClickListener, view: View?, point: JoinPoint) {
            Util.contactFromMobile(listener.activity.staff.phone)
        }
    }

}
