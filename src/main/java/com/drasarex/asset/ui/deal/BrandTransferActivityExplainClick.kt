/*
 * Click listener that expands or collapses the explanation section. onClick packs itself, the view
 * and a join point into a closure and hands it to ClickAspect's around advice. The closure then
 * calls onClickBody, which flips the activity's isExpand flag and passes the section, arrow and
 * state to clickExplain.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.ui.serve.clickExplain
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.jetbrains.anko.dip

/**
 * 点击展开或收起说明
 */
internal class BrandTransferActivityExplainClick(private val activity: BrandTransferActivity) :
    View.OnClickListener {

    //点击交给 ClickAspect 环绕执行
    override fun onClick(p0: View?) {
        // The join point combines the method signature built once in the companion with this
        // listener and the clicked view.
        val point = Factory.makeJP(staticPart, this, this, p0)
        // Order matters: the closure reads index 0 as the listener, 1 as the view and 2 as the
        // join point.
        val parameters = arrayOf<Any?>(this, p0, point)
        ClickAspect.aspectOf()
            .aroundClick(BrandTransferActivityExplainClickClosure(parameters).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val staticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("BrandTransferActivity.kt", BrandTransferActivityExplainClick::class.java)
            staticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "onClick", "com.drasarex.asset.ui.deal.BrandTransferActivityExplainClick",
                    "android.view.View", "it", "", "void"
                ), 154
            )
        }

        fun onClickBody(click: BrandTransferActivityExplainClick, view: View?, point: JoinPoint) {
            val activity = click.activity
            // The flag lives on the activity, so it persists between clicks. Each click flips it.
            activity.isExpand = !activity.isExpand
            val llExplain = activity.findViewById<LinearLayout>(R.id.ll_explain)
            val imgArrowsBottom = activity.findViewById<ImageView>(R.id.img_arrows_bottom)
            // 92dp is converted to pixels for the current screen density before it is passed.
            clickExplain(llExplain, imgArrowsBottom, activity.isExpand, activity.dip(92))
        }
    }

}
