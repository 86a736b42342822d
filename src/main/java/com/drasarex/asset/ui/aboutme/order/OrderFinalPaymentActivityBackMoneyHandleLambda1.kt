/*
 * Handles the response to a refund request or its cancellation. Any server message is shown as a
 * toast. Inside the success block it changes the refund button label, shows or hides the worker
 * section, and posts a RequestBackMoneyEvent on the default EventBus.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import android.widget.TextView
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.RequestBackMoneyEvent
import org.greenrobot.eventbus.EventBus

class OrderFinalPaymentActivityBackMoneyHandleLambda1(
    private val activity: OrderFinalPaymentActivity,
    private val isBackMoney: Boolean,
    private val params: Map<*, *>
) : (String, Request<String>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<String>, fromCache: Boolean) {
                data.msg?.let { toast(it) }
                data.success {
                    activity.findViewById<TextView>(R.id.tv_request_back_money).text =
                        if (isBackMoney) "取消申请退款" else "申请退款"
                    activity.findViewById<View>(R.id.include_worker_final).visibility =
                        if (!isBackMoney && activity.isShowBuy != 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    EventBus.getDefault()
                        .post(RequestBackMoneyEvent())
                }
            }
}
