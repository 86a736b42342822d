/*
 * Toggles the brand's collected state. onClick wraps the click in a join point and a closure for
 * ClickAspect.aroundClick. When the advice proceeds, onClickAroundBody calls
 * GeneralApiUtil.collect inside UserConfig.checkLogin. The callback then updates the activity's
 * isCollect and collectId and refreshes the collect label.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import android.widget.TextView
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.utils.UserConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CollectClickListener(private val activity: BrandTransferActivity,
                                    private val data: DealBrandDeailGroup) : View.OnClickListener {

    // The click body runs through ClickAspect.aroundClick via an AroundClosure
    override fun onClick(view: View) {
        val joinPoint: JoinPoint = Factory.makeJP(staticPart, this, this, view)
        ClickAspect.aspectOf().aroundClick(
                CollectAjcClosure(arrayOf<Any?>(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val staticPart: JoinPoint.StaticPart

        @JvmStatic
        fun onClickAroundBody(obj: CollectClickListener, view: View, joinPoint: JoinPoint) {
            UserConfig.checkLogin {
                // The final argument is true when isCollect is 0 at the time of the click. For
                // example, an uncollected item sends true.
                GeneralApiUtil.collect(obj.activity.lifecycle,
                        obj.data.detail.solesn,
                        obj.activity.collectId,
                        obj.data.detail.staff_style,
                        obj.activity.isCollect == 0) { success, id ->
                    // 收藏状态 0 未收藏 1收藏
                    obj.activity.isCollect = if (obj.activity.isCollect == 0) 1 else 0
                    // Only a non-null id replaces collectId; a null id keeps the previous value.
                    id?.let { obj.activity.collectId = it }
                    // isCollect has already been toggled when this reads it, so a 0 to 1 change
                    // passes 1 along with the tv_brand_collect view.
                    showCollectState(obj.activity.isCollect, obj.activity.findViewById<TextView>(R.id.tv_brand_collect))
                }
            }
        }

        init {
            val factory = Factory("BrandTransferActivity.kt", CollectClickListener::class.java)
            // Shared by every instance and set once when the class loads.
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.BrandTransferActivity\$initpriceData\$2", "android.view.View", "it", "", "void"), 282)
        }
    }
}
