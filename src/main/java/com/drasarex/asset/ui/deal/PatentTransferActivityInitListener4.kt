/*
 * Handles a click by passing it through ClickAspect's AspectJ around advice instead of running the
 * body directly. The body, onClick_aroundBody0, opens a ServiceMorePop for the activity, anchored
 * to its img_other_patent image. onClick builds a join point from a static part that is created
 * once when the companion initializes. It packs this listener, the clicked view and that join
 * point into a closure and gives the closure to aroundClick, so the body runs only if that advice
 * proceeds. Any throwable from the advice is rethrown as is.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.ImageView
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.popup.ServiceMorePop
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class `PatentTransferActivity$initListener$4`(private val activity: PatentTransferActivity) : View.OnClickListener {

    companion object {
        /**
         * Shared by all instances; written once by preClinit and read by every onClick.
         */
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            preClinit()
        }

        private fun preClinit() {
            val factory = Factory("PatentTransferActivity.kt", `PatentTransferActivity$initListener$4`::class.java)
            clickJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "11",
                            "onClick",
                            "com.drasarex.asset.ui.deal.PatentTransferActivity\$initListener\$4",
                            "android.view.View",
                            "it",
                            "",
                            "void"
                    ),
                    181
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(o: `PatentTransferActivity$initListener$4`, it: View?, _point: JoinPoint) {
            ServiceMorePop(o.activity, collectDefIndex = 1).showPopupWindow(o.activity.findViewById<ImageView>(R.id.img_other_patent))
        }

        private fun throwableHandle(throwable: Throwable): RuntimeException {
            throw throwable
        }
    }

    override fun onClick(it: View?) {
        val point = Factory.makeJP(clickJoinPoint!!, this, this, it)
        try {
            ClickAspect.aspectOf().aroundClick(`PatentTransferActivity$initListener$4$AjcClosure1`(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648))
        } catch (throwable: Throwable) {
            throw throwableHandle(throwable)

        }

    }
}
