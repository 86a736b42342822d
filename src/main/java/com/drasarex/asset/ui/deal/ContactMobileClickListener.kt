package com.drasarex.asset.ui.deal

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.aspectj.ClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ContactMobileClickListener(private val activity:CopyrightTransferActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val point = Factory.makeJP(staticPart,this,this,v)
        ClickAspect.aspectOf().aroundClick(ContactMobileClickClosure(arrayOf(this,v,point)).linkClosureAndJoinPoint(69648))
    }
    companion object {
        /**
         * The init block below sets this when the companion initializes, so that block must stay
         * after this declaration.
         */
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        private fun initStaticPart() {
            val factory = Factory("CopyrightTransferActivity.kt", ContactMobileClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.CopyrightTransferActivity\$initWorkerData\$2", "android.view.View", "it", "", "void"), 348)
        }

        internal fun onClick_aroundBody0(`this`:ContactMobileClickListener,it:View?,joinPoint:JoinPoint){
            Util.contactFromMobile(`this`.activity.staff.phone)
        }
    }
}
