/*
 * Tab click handler that marks the tab as selected and scrolls the page's NestedScrollView to that
 * tab's section. onClick_aroundBody0 computes each scroll target from section heights and offsets
 * stored on the activity.
 */
package com.drasarex.asset.ui.serve

import android.view.View

import androidx.core.widget.NestedScrollView

import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R

import net.lucode.hackware.magicindicator.MagicIndicator

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class ServiceDetailActivity2InitIndicator1GetTitleView1(
        val adapter: ServiceDetailActivity2InitIndicator1,
        val position:Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        // the click goes through ClickAspect, which runs onClick_aroundBody0
        val point = Factory.makeJP(onClickStaticPart, this, this, it)
        ClickAspect.aspectOf().aroundClick(ServiceDetailActivity2InitIndicator1GetTitleView1AjcClosure1(arrayOf<Any>(this, it, point)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Static part built once, naming onClick as a method execution for the aspect.
         */
        private val onClickStaticPart: JoinPoint.StaticPart = Factory("ServiceDetailActivity2.kt", ServiceDetailActivity2InitIndicator1GetTitleView1::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick",
                    "com.drasarex.asset.ui.serve.ServiceDetailActivity2\$initIndicator\$1\$getTitleView\$1",
                    "android.view.View", "it", "", "void"), 257)
        }

        @JvmStatic
        fun onClick_aroundBody0(listener: ServiceDetailActivity2InitIndicator1GetTitleView1, view: View, point: JoinPoint) {
            val activity = listener.adapter.activity
            // Moves the indicator highlight to the clicked tab by hand.
            activity.findViewById<MagicIndicator>(R.id.vp_service_indicator).onPageSelected(listener.position)
            // Targets add up the heights of the sections above and subtract the navigator height.
            // For example, detailHeight 800, mNavigatorHeight 100 and offsetY 20 give 680 for tab
            // 1. Positions above 3 do nothing.
            when(listener.position){
                0 -> activity.findViewById<NestedScrollView>(R.id.nest_scroll).scrollTo(0,0)
                1 -> activity.findViewById<NestedScrollView>(R.id.nest_scroll).scrollTo(0,activity.detailHeight - activity.mNavigatorHeight - activity.offsetY)
                2 -> activity.findViewById<NestedScrollView>(R.id.nest_scroll).scrollTo(0,activity.detailHeight  + activity.flowHeight - activity.mNavigatorHeight)
                3 -> activity.findViewById<NestedScrollView>(R.id.nest_scroll).scrollTo(0,activity.detailHeight + activity.flowHeight+ activity.dataHeight - activity.mNavigatorHeight -activity.offsetY)
            }
        }
    }
}
