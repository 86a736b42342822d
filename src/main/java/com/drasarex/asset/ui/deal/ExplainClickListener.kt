/*
 * Toggles the activity's isExpand on each click. onClick packs the listener, the view and a join
 * point into an ExplainClickClosure for ClickAspect.aroundClick. The closure calls
 * onClick_aroundBody0, which passes ll_explain, img_arrows_bottom, the new flag and 92dp in pixels
 * to clickExplain.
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
 *展开说明 按钮
 */
internal class  ExplainClickListener (private val activity: CopyrightTransferActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val point = Factory.makeJP(staticPart,this,this,v)
        ClickAspect.aspectOf().aroundClick(ExplainClickClosure(arrayOf(this,v,point)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        private fun initStaticPart() {
            val factory = Factory("CopyrightTransferActivity.kt", ExplainClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.CopyrightTransferActivity\$initListener\$2", "android.view.View", "it", "", "void"), 173)
        }

        internal fun onClick_aroundBody0(`this`: ExplainClickListener,it:View?,joinPoint:JoinPoint){
            `this`.activity.isExpand = !`this`.activity.isExpand
            // The flag is flipped before this call, so clickExplain gets the new state: if
            // isExpand was false, true is passed.
            clickExplain(`this`.activity.findViewById<LinearLayout>(R.id.ll_explain),  `this`.activity.findViewById<ImageView>(R.id.img_arrows_bottom), `this`.activity.isExpand, `this`.activity.dip(92))
        }

        /**
         * Kept after staticPart's declaration, so the null initializer runs first and does not
         * clear the value.
         */
        init {
            initStaticPart()
        }
    }
}
