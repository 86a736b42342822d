/*
 * Toggles the activity's isCollect flag through GeneralApiUtil.collect when the control is
 * clicked, after ClickAspect has seen the click. The request is tied to the activity's lifecycle,
 * and its callback writes the new isCollect and collectId back onto the activity, then refreshes
 * tv_brand_collect.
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

internal class InterBrandCollectClickListener(
    private val activity: InterBrandTransferActivity,
    private val data: DealBrandDeailGroup
) : View.OnClickListener {

    // 点击先交给ClickAspect处理，再由其执行onClickAroundBody0
    override fun onClick(p0: View?) {
        val point = Factory.makeJP(clickPart, this, this, p0)
        ClickAspect.aspectOf().aroundClick(
            InterBrandCollectClickListenerAjcClosure1(arrayOf<Any?>(this, p0, point)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        private val clickPart: JoinPoint.StaticPart =
            Factory("InterBrandTransferActivity.kt", InterBrandCollectClickListener::class.java).let { factory ->
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11", "onClick", "com.drasarex.asset.ui.deal.InterBrandCollectClickListener",
                        "android.view.View", "it", "", "void"
                    ), 247
                )
            }

        @JvmStatic
        fun onClickAroundBody0(listener: InterBrandCollectClickListener, view: View?, point: JoinPoint) {
            val activity = listener.activity
            val data = listener.data
            // The fifth argument is worked out before the request is sent: isCollect 0 sends true,
            // and any other value sends false.
            UserConfig.checkLogin {
                // The callback ignores its first argument and flips isCollect from 0 to 1 and any
                // other value to 0. For example, 1 and 2 both become 0.
                GeneralApiUtil.collect(
                    activity.lifecycle,
                    data.detail.solesn,
                    activity.collectId,
                    data.detail.staff_style,
                    activity.isCollect == 0
                ) { _, id ->
                    (if (activity.isCollect == 0)
                        1
                    else
                        0).apply { activity.isCollect = this }
                    // collectId is replaced only when a non-null id comes back, so a null keeps
                    // the previous id.
                    if (id != null) {
                        activity.collectId = id
                    }
                    // This reads the isCollect value set just above, so the text view shows the
                    // new state.
                    showCollectState(activity.isCollect, activity.findViewById<TextView>(R.id.tv_brand_collect))
                }
            }
        }
    }

}
