package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.ImageView
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.popup.ServiceMorePop
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 *更多按钮
 */
internal class MoreClickListener(private val activity:CopyrightTransferActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        val point = Factory.makeJP(staticPart,this,this,v)
        ClickAspect.aspectOf().aroundClick(MoreClickClosure(arrayOf(this,v,point)).linkClosureAndJoinPoint(69648))
    }
    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        private fun initStaticPart() {
            val factory = Factory("CopyrightTransferActivity.kt", MoreClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.CopyrightTransferActivity\$initListener\$3", "android.view.View", "it", "", "void"), 176)
        }

        /**
         * Creates a new popup on every click with collectDefIndex 2 and passes img_other_compright
         * to showPopupWindow.
         */
        internal fun onClick_aroundBody0(`this`:MoreClickListener,it:View?,joinPoint:JoinPoint){
            // the second constructor parameter keeps its default value
            ServiceMorePop(`this`.activity, collectDefIndex = 2).showPopupWindow(`this`.activity.findViewById<ImageView>(R.id.img_other_compright))
        }
        /**
         * Placed after staticPart's declaration, so the null initializer has already run when
         * initStaticPart assigns the value.
         */
        init {
            initStaticPart()
        }
    }
}
