/*
 * Calls the activity's contactQQ when clicked, but only by way of ClickAspect's around advice.
 * preClinit builds the static part once when the companion initializes, and onClick creates a join
 * point from it. onClick then hands aroundClick a closure holding this listener, the view and the
 * join point. The closure later calls onClick_aroundBody0, so contactQQ runs only if the advice
 * proceeds; throwables are rethrown unchanged.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.drasarex.aspectj.ClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class `PatentTransferActivity$initWorkerData$1`(private val activity: PatentTransferActivity) : View.OnClickListener {

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            preClinit()
        }

        private fun preClinit() {
            val factory = Factory("PatentTransferActivity.kt", `PatentTransferActivity$initWorkerData$1`::class.java)
            clickJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "11",
                            "onClick",
                            "com.drasarex.asset.ui.deal.PatentTransferActivity\$initWorkerData\$1",
                            "android.view.View",
                            "it",
                            "",
                            "void"
                    ),
                    301
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(o: `PatentTransferActivity$initWorkerData$1`, it: View?, _point: JoinPoint) {
            o.activity.contactQQ()
        }

        private fun throwableHandle(throwable: Throwable): RuntimeException {
            throw throwable
        }
    }

    override fun onClick(it: View?) {
        // clickJoinPoint is already set when this line runs, because reading it first initializes
        // the companion, whose init block calls preClinit.
        val point = Factory.makeJP(clickJoinPoint!!, this, this, it)
        try {
            ClickAspect.aspectOf().aroundClick(`PatentTransferActivity$initWorkerData$1$AjcClosure1`(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648))
        } catch (throwable: Throwable) {
            throw throwableHandle(throwable)

        }

    }
}
