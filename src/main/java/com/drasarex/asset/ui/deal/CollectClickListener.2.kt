package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.TextView
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.bean.DealCopyrightDetailData
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.utils.UserConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 *收藏
 */
internal class collectClickListener(private val activity:CopyrightTransferActivity, private val detail: DealCopyrightDetailData):View.OnClickListener {
    override fun onClick(v: View?) {
        val point = Factory.makeJP(staticPart,this,this,v)
        ClickAspect.aspectOf().aroundClick(CollectClickClosure(arrayOf(this,v,point)).linkClosureAndJoinPoint(69648))
    }
    companion object  {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        private fun initStaticPart() {
            val factory = Factory("CopyrightTransferActivity.kt", collectClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.CopyrightTransferActivity\$initpriceData\$2", "android.view.View", "it", "", "void"), 286)
        }

        internal fun onClick_aroundBody0(`this`:collectClickListener,it:View?,joinPoint:JoinPoint){
            UserConfig.checkLogin {
                // The final argument is true only when isCollect is 0 at the time of the click.
                GeneralApiUtil.collect(`this`.activity.lifecycle, `this`.detail.solesn, `this`.activity.collectId, `this`.detail.staff_style,`this`.activity.isCollect==0){ _:Boolean, _id:String? ->
                    `this`.activity.isCollect = if (`this`.activity.isCollect == 0) 1 else 0
                    // A null id keeps the previous collectId.
                    _id?.let {
                        `this`.activity.collectId = _id
                    }
                    showCollectState(`this`.activity.isCollect, `this`.activity.findViewById<TextView>(R.id.tv_copyright_collect))
                }
            }
        }
    }
}
