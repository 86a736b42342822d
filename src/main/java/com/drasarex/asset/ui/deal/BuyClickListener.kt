/*
 * Handles the buy button. onClick builds a join point from the static part set once in the
 * companion init and passes a closure to ClickAspect.aroundClick. The buy action itself lives in
 * onClickAroundBody and runs only when the advice proceeds the closure.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.utils.UserConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class BuyClickListener(private val activity: BrandTransferActivity,
                                private val data: DealBrandDeailGroup) : View.OnClickListener {

    // The click body runs through ClickAspect.aroundClick via an AroundClosure
    override fun onClick(view: View) {
        val joinPoint: JoinPoint = Factory.makeJP(staticPart, this, this, view)
        ClickAspect.aspectOf().aroundClick(
                BuyAjcClosure(arrayOf<Any?>(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val staticPart: JoinPoint.StaticPart

        @JvmStatic
        fun onClickAroundBody(obj: BuyClickListener, view: View, joinPoint: JoinPoint) {
            // When buyEnable is true, addOrder is handed to UserConfig.checkLogin as a block.
            // Otherwise the click goes to contactQQ instead.
            if(obj.activity.buyEnable) {
                UserConfig.checkLogin {
                    obj.activity.addOrder(obj.data.detail)
                }
            }else{

                obj.activity.contactQQ()
            }
        }

        init {
            val factory = Factory("BrandTransferActivity.kt", BuyClickListener::class.java)
            // The signature and static part are built once, when the class loads, and every
            // instance shares them.
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.BrandTransferActivity\$initpriceData\$1", "android.view.View", "it", "", "void"), 269)
        }
    }
}
