/*
 * Opens a ServiceMorePop of type 0 when the bound view is clicked, going through ClickAspect
 * first. The closure built in onClick carries the listener, view and join point to
 * onClickAroundBody0.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.ImageView
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.popup.ServiceMorePop
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class MoreClickListener(private val activity: InterBrandTransferActivity) : View.OnClickListener {

    // 点击先交给ClickAspect处理，再由其执行onClickAroundBody0
    override fun onClick(it: View?) {
        val point = Factory.makeJP(clickPart, this, this, it)
        ClickAspect.aspectOf().aroundClick(
            MoreClickListenerAjcClosure1(arrayOf<Any?>(this, it, point)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        /**
         * Created once and shared by every click; it describes onClick as a void method taking one
         * View.
         */
        private val clickPart: JoinPoint.StaticPart =
            Factory("InterBrandTransferActivity.kt", MoreClickListener::class.java).let { factory ->
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11", "onClick", "com.drasarex.asset.ui.deal.MoreClickListener",
                        "android.view.View", "it", "", "void"
                    ), 150
                )
            }

        @JvmStatic
        fun onClickAroundBody0(listener: MoreClickListener, view: View?, point: JoinPoint) {
            val activity = listener.activity
            // The popup is anchored to img_other_brand, looked up from the activity, not to the
            // clicked view.
            ServiceMorePop(activity, type = 0).showPopupWindow(activity.findViewById<ImageView>(R.id.img_other_brand))
        }
    }

}
