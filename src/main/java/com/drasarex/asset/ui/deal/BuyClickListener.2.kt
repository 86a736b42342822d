package com.drasarex.asset.ui.deal

import android.view.View
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.DealCopyrightDetailData
import com.drasarex.asset.utils.UserConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 *购买/联系客服
 */
internal class nowBuyClickListener (private val activity: CopyrightTransferActivity, private val detail: DealCopyrightDetailData): View.OnClickListener {
    override fun onClick(v: View?) {
        val point = Factory.makeJP(staticPart,this,this,v)
        ClickAspect.aspectOf().aroundClick(BuyClickClosure(arrayOf(this,v,point)).linkClosureAndJoinPoint(69648))
    }
    companion object {
        /**
         * The init block below fills this in; it must stay declared above init, since a null
         * initializer that ran later would overwrite it.
         */
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        private fun initStaticPart() {
            val factory = Factory("CopyrightTransferActivity.kt", nowBuyClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.CopyrightTransferActivity\$initpriceData\$1", "android.view.View", "it", "", "void"), 275)
        }
        internal fun onClick_aroundBody0(`this`:nowBuyClickListener,it:View?,joinPoint:JoinPoint){
            UserConfig.checkLogin {
                if (`this`.activity.buyEnable) {
                    `this`.activity.addOrder(`this`.detail)
                } else
                    `this`.activity.contactQQ()

            }

        }

    }
}
