/*
 * Handles the QQ contact button. onClick builds a join point from the shared static part and hands
 * a closure to ClickAspect.aroundClick. onClickAroundBody calls contactQQ only when the advice
 * proceeds.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.drasarex.aspectj.ClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ContactQqClickListener(private val activity: BrandTransferActivity) : View.OnClickListener {

    // The click body runs through ClickAspect.aroundClick via an AroundClosure
    override fun onClick(view: View) {
        val joinPoint: JoinPoint = Factory.makeJP(staticPart, this, this, view)
        ClickAspect.aspectOf().aroundClick(
                ContactQqAjcClosure(arrayOf<Any?>(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val staticPart: JoinPoint.StaticPart

        @JvmStatic
        fun onClickAroundBody(obj: ContactQqClickListener, view: View, joinPoint: JoinPoint) {
            // Same fallback that BuyClickListener uses when buying is disabled.
            obj.activity.contactQQ()
        }

        init {
            val factory = Factory("BrandTransferActivity.kt", ContactQqClickListener::class.java)
            // Set once when the class loads and shared by every instance.
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.BrandTransferActivity\$initWorkerData\$1", "android.view.View", "it", "", "void"), 336)
        }
    }
}
