/*
 * Passes the activity's staff phone number to Util.contactFromMobile when clicked, with the click
 * routed through ClickAspect's around advice. onClick makes a join point from the static part that
 * preClinit creates once on companion initialization. It wraps this listener, the view and the
 * join point in a closure and gives that closure to aroundClick. The body, onClick_aroundBody0,
 * runs only if the advice proceeds through that closure, and any throwable is rethrown unchanged.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.aspectj.ClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class `PatentTransferActivity$initWorkerData$2`(private val activity: PatentTransferActivity) : View.OnClickListener {

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            preClinit()
        }

        private fun preClinit() {
            val factory = Factory("PatentTransferActivity.kt", `PatentTransferActivity$initWorkerData$2`::class.java)
            clickJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "11",
                            "onClick",
                            "com.drasarex.asset.ui.deal.PatentTransferActivity\$initWorkerData\$2",
                            "android.view.View",
                            "it",
                            "",
                            "void"
                    ),
                    303
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(o: `PatentTransferActivity$initWorkerData$2`, it: View?, _point: JoinPoint) {
            // staff is read at the moment the body runs, not when the listener is created, so
            // later changes to it are picked up.
            Util.contactFromMobile(o.activity.staff.phone)
        }

        private fun throwableHandle(throwable: Throwable): RuntimeException {
            throw throwable
        }
    }

    override fun onClick(it: View?) {
        val point = Factory.makeJP(clickJoinPoint!!, this, this, it)
        try {
            ClickAspect.aspectOf().aroundClick(`PatentTransferActivity$initWorkerData$2$AjcClosure1`(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648))
        } catch (throwable: Throwable) {
            throw throwableHandle(throwable)

        }

    }
}
