/*
 * Handles a click on the buy control for one DealBrandDeailGroup, passing the click through
 * ClickAspect like the other listeners here. The listener keeps the activity and the group it was
 * built with, and onClickAroundBody0 reads both back once the closure runs.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.utils.UserConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class InterBrandBuyClickListener(
    private val activity: InterBrandTransferActivity,
    private val data: DealBrandDeailGroup
) : View.OnClickListener {

    // 点击先交给ClickAspect处理，再由其执行onClickAroundBody0
    override fun onClick(it: View?) {
        val point = Factory.makeJP(clickPart, this, this, it)
        ClickAspect.aspectOf().aroundClick(
            InterBrandBuyClickListenerAjcClosure1(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        /**
         * Shared static join point part for onClick, created once when the companion loads and
         * reused for every click.
         */
        private val clickPart: JoinPoint.StaticPart =
            Factory("InterBrandTransferActivity.kt", InterBrandBuyClickListener::class.java).let { factory ->
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11", "onClick", "com.drasarex.asset.ui.deal.InterBrandBuyClickListener",
                        "android.view.View", "it", "", "void"
                    ), 234
                )
            }

        @JvmStatic
        fun onClickAroundBody0(listener: InterBrandBuyClickListener, view: View?, point: JoinPoint) {
            val activity = listener.activity
            val data = listener.data
            // buyEnable picks the branch: true places an order for data.detail inside
            // UserConfig.checkLogin's block, and false falls back to contactQQ.
            if (activity.buyEnable) {
                UserConfig.checkLogin {
                    activity.addOrder(data.detail)
                }
            } else
                activity.contactQQ()
        }
    }

}
