/*
 * Shows the payment-success screen. The payInfo JSON string, set by the ARouter injector, is
 * parsed once into a PaySuccess bean that feeds both the price text and the data binding. Every
 * exit action posts a PaySuccessdEvent on EventBus first. The order-list button goes back to an
 * OrderListActivity that is already open, or else routes to one through its RouterMap path.
 */
package com.drasarex.asset.ui.aboutme.order

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.util.Util
import com.drasarex.asset.R
import com.drasarex.asset.bean.PaySuccess
import com.drasarex.asset.bean.PaySuccessdEvent
import com.drasarex.asset.databinding.ActivityPaySucceedBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.formatPrice
import com.drasarex.asset.widget.base.BaseAssetActivity
import kotlinx.android.synthetic.main.activity_pay_succeed.*
import org.greenrobot.eventbus.EventBus

@RouterAutoInject
class PaySucceedActivity : BaseAssetActivity() {
    private val bind: ActivityPaySucceedBinding by lazy { getDataBinding(R.layout.activity_pay_succeed) }
    override fun onCreateRootView(): View = bind.root

    @JvmField
    var payInfo: String? = ""

    /**
     * Parsed on first access, so payInfo must already hold its final value. Gson returns null for
     * null or empty input, which the ?. calls below allow for.
     */
    val paySucceedBean: PaySuccess? by lazy {
        GsonUtils.getGson().fromJson<PaySuccess>(
            payInfo,
            object : TypeToken<PaySuccess>() {}.type
        )
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.TRANSPARENT, false)
        StatusBarUtil.setStatusBarLightMode(this, false)
        tv_price.formatPrice(paySucceedBean?.pay_money ?: "")
    }

    override fun initListener() {
        stv_pay_succeed_title.setOnLeftClick {
            EventBus.getDefault().post(PaySuccessdEvent())
            finish()
        }
        tv_connect_service_pay.setOnClickListener {
            EventBus.getDefault().post(PaySuccessdEvent())
            Util.contactFromQq(paySucceedBean?.staff?.staff_qq)
        }
        tv_check_order.setOnClickListener {
            val activity = ActivityUtils.getActivityList()
                .firstOrNull { it is OrderListActivity }
            // Finishing this screen returns to the OrderListActivity already in the activity list,
            // so a second copy is not opened.
            if (activity != null) {
                EventBus.getDefault().post(PaySuccessdEvent())
                finish()
                return@setOnClickListener
            }
            // Open the order list through its registered router path
            try {
                // With no RouterMap entry this throws, and the catch only prints it, so the tap
                // then does nothing.
                val path = RouterMap.MAP[OrderListActivity::class.java.name]
                    ?: throw Throwable("class " + OrderListActivity::class.java.name + " has't ARouter")
                route(path, callback = null, requestCode = -1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {
        // This is the same possibly-null bean that the price text reads.
        bind.bean = paySucceedBean
    }
}
