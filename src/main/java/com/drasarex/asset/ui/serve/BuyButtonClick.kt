/*
 * Handles the buy button on the service detail screen. A click builds an AspectJ join point and
 * passes it, wrapped in a BuyButtonClosure, to ClickAspect's around advice. The advice decides
 * whether onClick_aroundBody0 runs. That body either submits an order at once through buy, with
 * OrderSubmitCallback taking the result, or opens a ServiceDetailSelectPopup fed by
 * activity.selectData, which BuyDataConfigHandler fills once the config request returns.
 */
package com.drasarex.asset.ui.serve

import android.view.View
import com.wellanix.framework.util.toast
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.ServiceDetail2
import com.drasarex.asset.popup.ServiceDetailSelectPopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 无数据
 *  购买直接提交
 */
internal class BuyButtonClick(val activity: ServiceDetailActivity2, val data: ServiceDetail2): View.OnClickListener {

    override fun onClick(it: View?) {
        // the click runs through ClickAspect, which invokes onClick_aroundBody0
        val point = Factory.makeJP(joinPointStaticPart, this, this, it)
        val aspect = ClickAspect.aspectOf()
        // The array order (listener, view, join point) is the order BuyButtonClosure.run reads
        // back by index, so both must change together.
        val args = arrayOf<Any?>(this, it, point)
        aspect.aroundClick(BuyButtonClosure(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Created once when the class initializes and shared by every instance; it describes the
         * advised onClick as a method-execution join point.
         */
        private val joinPointStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("ServiceDetailActivity2.kt", BuyButtonClick::class.java)
            joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "onClick", "com.drasarex.asset.ui.serve.ServiceDetailActivity2\$initbuyData\$4",
                    "android.view.View", "it", "", "void"
                ),
                459
            )
        }

        /**
         * The order is submitted directly only when options is null or empty and min_num is null
         * or below 1. For example, min_num null becomes 0 and the order is bought at once, while
         * min_num 2 goes on to the popup.
         */
        @JvmStatic
        fun onClick_aroundBody0(click: BuyButtonClick, view: View?, point: JoinPoint) {

            //无数据 直接购买
            if (click.data.options.isNullOrEmpty() && (click.data.detail.min_num ?: 0) < 1)
            {
                buy(
                    serviceId = click.data.detail.id,
                    staffId = click.data.staff.uid,
                    onResult = OrderSubmitCallback
                )
                return
            }

            // If options exist but selectData has not arrived from the config request yet, the
            // user gets a retry toast instead of a popup without choices.
            if (!click.data.options.isNullOrEmpty() && click.activity.selectData == null) {
                toast("请稍后再试")
                return
            }

            // Buy limits fall back to 1 and 500 when the detail gives none.
            ServiceDetailSelectPopup(
                context = click.activity,
                selectListData = click.activity.selectData,
                options = click.data.options!!,
                orderId = click.data.detail.id,
                staffId = click.data.staff.uid,
                minBuyNum = click.data.detail.min_num ?: 1,
                maxBuyNum = click.data.detail.max_num ?: 500
            ).showPopupWindow()
        }
    }
}
