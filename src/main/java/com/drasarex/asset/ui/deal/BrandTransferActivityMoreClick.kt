/*
 * Click listener for the "more" button that shows a ServiceMorePop anchored to the img_other_brand
 * view. Like the explain click, onClick wraps itself, the view and a join point in a closure. It
 * passes the closure to ClickAspect's around advice, which reaches onClickBody through it.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.ImageView
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.popup.ServiceMorePop
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 服务 更多点击效果
 */
internal class BrandTransferActivityMoreClick(private val activity: BrandTransferActivity) :
    View.OnClickListener {

    //点击交给 ClickAspect 环绕执行
    override fun onClick(p0: View?) {
        val point = Factory.makeJP(staticPart, this, this, p0)
        // The closure unpacks this array by position, so the order must stay listener, view, join
        // point.
        val parameters = arrayOf<Any?>(this, p0, point)
        ClickAspect.aspectOf()
            .aroundClick(BrandTransferActivityMoreClickClosure(parameters).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val staticPart: JoinPoint.StaticPart

        /**
         * The static part is built once when the companion loads, and every click reuses it.
         */
        init {
            val factory = Factory("BrandTransferActivity.kt", BrandTransferActivityMoreClick::class.java)
            staticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "onClick", "com.drasarex.asset.ui.deal.BrandTransferActivityMoreClick",
                    "android.view.View", "it", "", "void"
                ), 158
            )
        }

        fun onClickBody(click: BrandTransferActivityMoreClick, view: View?, point: JoinPoint) {
            // Each click builds a new popup with collectDefIndex 0.
            ServiceMorePop(click.activity, collectDefIndex = 0).showPopupWindow(
                click.activity.findViewById<ImageView>(
                    R.id.img_other_brand
                )
            )
        }
    }

}
