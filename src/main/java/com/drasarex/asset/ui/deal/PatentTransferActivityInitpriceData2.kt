/*
 * Toggles the collected state of a patent detail when clicked, after the click passes
 * ClickAspect's around advice through a closure as in the other listeners here. The body asks
 * UserConfig.checkLogin to run a GeneralApiUtil.collect request bound to the activity's lifecycle.
 * The request's callback flips the activity's isCollect and stores any new collectId. It then
 * redraws the tv_patent_collect view through showCollectState.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.TextView
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.bean.DealPatentDetailData
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.utils.UserConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class `PatentTransferActivity$initpriceData$2`(private val activity: PatentTransferActivity, private val detail: DealPatentDetailData) : View.OnClickListener {

    companion object {
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            preClinit()
        }

        private fun preClinit() {
            val factory = Factory("PatentTransferActivity.kt", `PatentTransferActivity$initpriceData$2`::class.java)
            clickJoinPoint = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                            "11",
                            "onClick",
                            "com.drasarex.asset.ui.deal.PatentTransferActivity\$initpriceData\$2",
                            "android.view.View",
                            "it",
                            "",
                            "void"
                    ),
                    251
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(o: `PatentTransferActivity$initpriceData$2`, it: View?, _point: JoinPoint) {
            UserConfig.checkLogin {
                // The last argument is true only when isCollect is 0, so the request's flag
                // reflects the state before the callback toggles it.
                GeneralApiUtil.collect(
                        o.activity.lifecycle,
                        o.detail.solesn, o.activity.collectId,
                        o.detail.staff_style, o.activity.isCollect == 0
                ) { _, collectId ->
                    o.activity.isCollect = if (o.activity.isCollect == 0) 1 else 0
                    // isCollect was flipped just above: 0 becomes 1, and any other value (for
                    // example 1 or 2) becomes 0. collectId changes only when the callback gives a
                    // non-null id; otherwise the old id stays.
                    collectId?.let { o.activity.collectId = collectId }
                    showCollectState(
                            o.activity.isCollect,
                            o.activity.findViewById<TextView>(R.id.tv_patent_collect)
                    )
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
            ClickAspect.aspectOf().aroundClick(`PatentTransferActivity$initpriceData$2$AjcClosure1`(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648))
        } catch (throwable: Throwable) {
            throw throwableHandle(throwable)

        }

    }
}
