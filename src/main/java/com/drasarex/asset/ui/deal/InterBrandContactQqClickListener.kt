/*
 * Calls the activity's contactQQ when the bound view is clicked, with ClickAspect wrapping the
 * call. onClick creates a join point from clickPart, bundles listener, view and join point into an
 * InterBrandContactQqClickListenerAjcClosure1, and passes it to aroundClick. The closure's run
 * later calls onClickAroundBody0 with the same three values.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.drasarex.aspectj.ClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class InterBrandContactQqClickListener(private val activity: InterBrandTransferActivity) : View.OnClickListener {

    // 点击先交给ClickAspect处理，再由其执行onClickAroundBody0
    override fun onClick(it: View?) {
        val point = Factory.makeJP(clickPart, this, this, it)
        ClickAspect.aspectOf().aroundClick(
            InterBrandContactQqClickListenerAjcClosure1(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        /**
         * Static part created once for the class and reused by every click's join point; it
         * describes a void onClick that takes a View.
         */
        private val clickPart: JoinPoint.StaticPart =
            Factory("InterBrandTransferActivity.kt", InterBrandContactQqClickListener::class.java).let { factory ->
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11", "onClick", "com.drasarex.asset.ui.deal.InterBrandContactQqClickListener",
                        "android.view.View", "it", "", "void"
                    ), 303
                )
            }

        @JvmStatic
        fun onClickAroundBody0(listener: InterBrandContactQqClickListener, view: View?, point: JoinPoint) {
            // The clicked view and join point go unused. InterBrandBuyClickListener reaches this same action
            // when buying is disabled.
            listener.activity.contactQQ()
        }
    }

}
