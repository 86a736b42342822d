/*
 * Starts either an order or a contact request for a patent detail when clicked. The click first
 * goes through ClickAspect's around advice, using a once-built static join point part and a
 * closure as the other listeners here do. The body then asks UserConfig.checkLogin to run a lambda
 * that either places an order for the captured detail or falls back to contactQQ. Throwables from
 * the advice are rethrown unchanged.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.DealPatentDetailData
import com.drasarex.asset.utils.UserConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * detail is fixed when the listener is created, so the order is placed for that object even if the
 * activity later loads another.
 */
class `PatentTransferActivity$initpriceData$1`(private val activity: PatentTransferActivity, private val detail: DealPatentDetailData) : View.OnClickListener {

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            preClinit()
        }

        private fun preClinit() {
            val factory = Factory("PatentTransferActivity.kt", `PatentTransferActivity$initpriceData$1`::class.java)
            clickJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "11",
                            "onClick",
                            "com.drasarex.asset.ui.deal.PatentTransferActivity\$initpriceData\$1",
                            "android.view.View",
                            "it",
                            "",
                            "void"
                    ),
                    242
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(o: `PatentTransferActivity$initpriceData$1`, it: View?, _point: JoinPoint) {
            UserConfig.checkLogin {
                // buyEnable is read when the lambda runs: true calls addOrder(detail), false calls
                // contactQQ.
                if (o.activity.buyEnable) {
                    o.activity.addOrder(o.detail)
                } else {
                    o.activity.contactQQ()
                }
            }
        }

        private fun throwableHandle(throwable: Throwable): RuntimeException {
            throw throwable
        }
    }

    override fun onClick(it: View?) {
        val point = Factory.makeJP(clickJoinPoint!!, this, this, it)
        try {
            ClickAspect.aspectOf().aroundClick(`PatentTransferActivity$initpriceData$1$AjcClosure1`(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648))
        } catch (throwable: Throwable) {
            throw throwableHandle(throwable)

        }

    }
}
