package com.drasarex.asset.ui.deal

import android.view.View
import com.drasarex.aspectj.ClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class inlineAskClickListener(private val activity:CopyrightTransferActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val point = Factory.makeJP(staticPart,this,this,v)
        ClickAspect.aspectOf().aroundClick(ContactQqClickClosure(arrayOf(this,v,point)).linkClosureAndJoinPoint(69648))
    }
    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        private fun initStaticPart() {
            val factory = Factory("CopyrightTransferActivity.kt", inlineAskClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.CopyrightTransferActivity\$initWorkerData\$1", "android.view.View", "it", "", "void"), 346)
        }

        /**
         * This block follows staticPart's null initializer in the companion, so the value it
         * assigns is not overwritten.
         */
        init {
            initStaticPart()
        }
        internal fun onClick_aroundBody0(`this`:inlineAskClickListener,it:View?,joinPoint:JoinPoint){
            `this`.activity.contactQQ()
        }



    }
}
