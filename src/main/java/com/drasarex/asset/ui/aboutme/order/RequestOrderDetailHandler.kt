/*
 * Fills the final-payment order screen from an order-detail response. The handler passes the
 * response wrapper to dispose, together with error and empty handlers built from itself and a
 * success lambda. That lambda stores the order on the activity and runs the activity's setup
 * methods. It also wires the buy button to route to PayTypeSelectActivity. It then uses the
 * order's data_type to convert the untyped goods object into one of four detail beans, binds that
 * bean and fills the header. It writes the activity fields order, auction and mGoodInfo, which the
 * click handler reads later.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.drasarex.asset.R
import com.drasarex.asset.bean.DealBrandDeailData
import com.drasarex.asset.bean.DealCopyrightDetailData
import com.drasarex.asset.bean.DealPatentDetailData
import com.drasarex.asset.bean.Order
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceDetailData
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.widget.MoreTextView

import org.jetbrains.anko.dip

/**
 * Holds the activity whose views and fields it writes, and the goods serial that is sent as
 * orderSn when paying.
 */
internal class RequestOrderDetailHandler(val activity: OrderFinalPaymentActivity, private val goodSn: String) : (@ParameterName("source") String, @ParameterName("data") Request<Order>, @ParameterName("loadCache") Boolean) -> Unit {
    override fun invoke(
        source: String,
        data: Request<Order>,
        loadCache: Boolean
    ) {

        data.dispose(OrderFinalPaymentActivityOrderDetailShowError(this),
            OrderFinalPaymentActivityOrderDetailShowEmpty(this),{  _order ->
                activity.order = _order
                // An apply_refund value of 1 shows the cancel-refund label; any other value,
                // including 0, shows the apply-refund label.
                activity.findViewById<TextView>(R.id.tv_request_back_money).text =  if(_order.order.apply_refund == 1){
                    "取消申请退款"
                }else{
                    "申请退款"
                }
                activity.checkinfo(_order.order)
                activity.binding.orderBean = _order.order
                activity.initOrderInfo(_order.order)
                activity.initDiscoutnInfo(_order)
                _order.staff?.let { activity.initStaffInfo(it) }
                // Stored here so that the buy button's click handler, which reads
                // activity.auction, sends this order's auction value.
                activity.auction = _order.order.auction
                activity.waitPayShow(arrayOf<TextView>(activity.findViewById(R.id.tv_will_pay_price_final_pay),activity.findViewById(R.id.tv_low_price_order)),activity.discountSelected,_order.order.payable)
                activity.findViewById<TextView>(R.id.tv_now_buy).setOnClickListener {
                    // The pairs are rebuilt on each click, so willPayPrice and the selected
                    // discount code are read as they are at that moment, not when the listener was
                    // attached; a null discount sends a null value.
                    val pairs = arrayOf<Pair<String, Any?>>(Pair("orderSn",goodSn),(Pair("payType","1")),(Pair("parice",activity.willPayPrice)),(Pair("discount",activity.discountSelected?.code)),(Pair("auction",activity.auction)))
                    // Resolve the ARouter path registered for the target activity
                    try {
                        // If no ARouter path is registered for the class, the throw goes to the
                        // catch below, which only prints the stack trace, so the click does
                        // nothing.
                        val path = RouterMap.MAP[PayTypeSelectActivity::class.java.name]
                            ?: throw Throwable("class " + PayTypeSelectActivity::class.java.name + " has't ARouter")
                        route(path, *pairs, requestCode = -1)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                when {
                    // A null goods object skips every branch, leaving mGoodInfo and the header as
                    // they were.
                    _order.good ==null -> {}
                    _order.order.data_type=="patent" ->{
                        // The goods arrive untyped, so they are serialised back to JSON and parsed
                        // as DealPatentDetailData; the casts below rely on this parse producing
                        // that class.
                        activity.mGoodInfo = GsonUtils.getGson().fromJson(GsonUtils.toJson( _order.good ),TypeToken.get(DealPatentDetailData::class.java).rawType)
                        activity.binding.patentBean =activity.mGoodInfo as DealPatentDetailData
                        with(activity.mGoodInfo as DealPatentDetailData){
                            activity.showOrderHeadInfo(title = accounts?: "",price = goods_price?: "",foregift = _order.order.foregift?: "")
                        }
                    }
                    _order.order.data_type=="copyright" ->{
                        activity.mGoodInfo =GsonUtils.getGson().fromJson(GsonUtils.toJson( _order.good ),TypeToken.get(DealCopyrightDetailData::class.java).rawType)
                        activity.binding.copyrightBean =activity.mGoodInfo as DealCopyrightDetailData
                        with(activity.mGoodInfo as DealCopyrightDetailData){
                            activity.showOrderHeadInfo(title = goods_name?: "",price = goods_price?: "",foregift = _order.order.foregift?: "")
                        }
                    }
                    _order.order.data_type=="mark" ->{
                        activity.mGoodInfo =GsonUtils.getGson().fromJson(GsonUtils.toJson( _order.good ),TypeToken.get(DealBrandDeailData::class.java).rawType)
                        activity.binding.brandBean =activity.mGoodInfo as DealBrandDeailData
                        with(activity.mGoodInfo as DealBrandDeailData){
                            // A staff_style of 10 always hides the description; otherwise the
                            // description is hidden only when describe is null or blank.
                            if(activity.staff_style  != 10) {
                                if(describe.isNullOrBlank()) activity.findViewById<MoreTextView>(R.id.tv_explain_more).visibility= View.GONE
                                else activity.findViewById<MoreTextView>(R.id.tv_explain_more).setText(this.describe)
                            }else{
                                activity.findViewById<MoreTextView>(R.id.tv_explain_more).visibility= View.GONE
                            }
                            BindingUtils.trademarkBackground(activity.findViewById<ImageView>(R.id.img_order_icon),activity.resources.getString(R.string.inter_bg))
                            activity.showOrderHeadInfo(img,accounts?: "",feature?: "",goods_price?: "",_order.order.foregift?: "")
                        }
                    }
                    _order.order.data_type=="case" ->{
                        activity.mGoodInfo =GsonUtils.getGson().fromJson(GsonUtils.toJson( _order.good ),TypeToken.get(ServiceDetailData::class.java).rawType)
                        activity.binding.serviceBean =activity.mGoodInfo as ServiceDetailData
                        with(activity.mGoodInfo as ServiceDetailData){
                            activity.findViewById<TextView>(R.id.tv_order_explain_final_payment).visibility= View.GONE
                            // Replaces the icon's layout params with new 100 by 53 dp
                            // ConstraintLayout params, using Anko's dip conversion.
                            activity.findViewById<ImageView>(R.id.img_order_icon).layoutParams =
                                ConstraintLayout.LayoutParams(activity.dip(100),activity.dip(53))
                            activity.showOrderHeadInfo(picture,title?: "",intro?: "",real_price?: "",_order.order.foregift?: "")
                        }
                    }
                    else ->{}
                }

            })
    }

    private fun requestStartCallback() {
    }

    private fun requestErrorCallback() {
    }

}
