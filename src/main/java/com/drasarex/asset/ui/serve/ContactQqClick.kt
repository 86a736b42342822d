/*
 * Routes the online consultation button through ClickAspect the same way as the other click
 * listeners: a join point plus a ContactQqClosure carrying the listener, view and join point. The
 * body first logs the consultation on the activity. It then picks a channel: IM chat when
 * possible, otherwise the staff member's QQ.
 */
package com.drasarex.asset.ui.serve

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.GoodsAttrs
import com.drasarex.asset.bean.ServiceDetail2
import com.drasarex.asset.im.GoodsMessageContent
import com.drasarex.asset.utils.UserConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean

/**
 * Click listener of 在线咨询: logs the consultation, then chats with the staff member of this
 * service over IM (with the service card) when logged in and the staff member has an IM account,
 * otherwise by QQ, using staff.qq.
 */
internal class ContactQqClick(val activity: ServiceDetailActivity2, val data: ServiceDetail2): View.OnClickListener {

    override fun onClick(it: View?) {
        // the click runs through ClickAspect, which invokes onClick_aroundBody0
        val point = Factory.makeJP(joinPointStaticPart, this, this, it)
        val aspect = ClickAspect.aspectOf()
        val args = arrayOf<Any?>(this, it, point)
        // ContactQqClosure.run reads the args array back by index, so the array's order is fixed.
        aspect.aroundClick(ContactQqClosure(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val joinPointStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("ServiceDetailActivity2.kt", ContactQqClick::class.java)
            joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "onClick", "com.drasarex.asset.ui.serve.ServiceDetailActivity2\$initbuyData\$2",
                    "android.view.View", "it", "", "void"
                ),
                441
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(click: ContactQqClick, view: View?, point: JoinPoint) {
            val data = click.data
            // The log call runs before the branch, so both the IM and the QQ path are recorded.
            click.activity.addConsultLog(data.staff.uid, data.detail.id)
            // IM is chosen only when all three conditions hold. For example, a logged-out user, or
            // an empty im_id, always falls through to QQ, even if customer service is online.
            if (UserConfig.isLogin() && data.im_id.isNotEmpty() && click.activity.bCustomerServiceOnline) {
                val content = GoodsMessageContent.createMsgContent(data.im_business, data.detail.id, data.im_goods_url, "",
                    data.detail.title, data.detail.real_price, arrayListOf(GoodsAttrs("服务", data.detail.title)), null)
                // If createMessage returns null, no goods card is sent, but the conversation below
                // is still opened.
                YzIM.createMessage(data.im_id, content)?.let { YzIM.sendMessage(it, null) }
                YzIM.startConversation(click.activity, ConversationBean.ConversationType.PRIVATE, data.im_id, data.staff.name, null)
            } else {
                Util.contactFromQq(data.staff.qq)
            }
        }
    }
}
