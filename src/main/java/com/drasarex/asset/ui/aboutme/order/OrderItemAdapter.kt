/*
 * Binds each order row and opens the screen that matches its status when the row is tapped.
 * Binding runs with both the view holder and the factory's fragment as receivers, so unqualified
 * helper calls may resolve to either. Prices, order number and time are filled the same way for
 * all orders, while the middle section depends on getOrderType. Taps go through the file-private
 * navigation helper, which turns an activity class into a router path before routing.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.wellanix.framework.glide.setImageUrl
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.OrderData
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route

/**
 * Keeps the factory only to reach its fragment during binding; layoutId and the initial list go
 * straight to RecyclerAdapter.
 */
internal class OrderItemAdapter(
    private val factory: OrderListAdapterFactory,
    layoutId: Int,
    data: List<OrderData>?
) : RecyclerAdapter<OrderData>(layoutId, data) {

    override fun bindViewHolder(viewHoder: ViewHoder, item: OrderData, position: Int) {
        viewHoder.apply {
            factory.fragment.apply {
                val llPriceTag: LinearLayout = getView(R.id.ll_price_tag)
                val viewLine: View = getView(R.id.view_line)
                addHandTag(llPriceTag, viewLine, item)
                judGeStateInfo(viewHoder, item)
                setTextString( R.id.tv_order_number, item.order_sn)//订单编号
                setTextString(R.id.tv_order_will_pay, "\u00A5${item.all_money}")//应付款
                setTextString(R.id.ed_order_payed, "\u00A5${item.paid}")//已付款
                setTextString(R.id.tv_time_order, "下单时间:${item.pat_date}")//下单时间
                judgeImageIsShow(viewHoder, item)
                // Only type 1 gets the brand-service block with image, feature text and work line;
                // any other value shows the simple title block. Both branches set both blocks'
                // visibility so nothing depends on what a previous binding left.
                when (item.getOrderType()) {
                    1 -> {
                        setViewVisible(R.id.ll_brand_service, View.VISIBLE)
                        setViewVisible(R.id.ll_order_title, View.GONE)
                        val imageView: ImageView = getView(R.id.order_img)
                        imageView.setImageUrl(item.goods_info.img)//订单图片显示
                        setTextString( R.id.order_title, item.goods_info.accounts)
                        setViewVisible(R.id.tv_service_explain,
                            if (item.goods_info.feature.isNullOrBlank()) View.GONE else View.VISIBLE)//如果服务说明是空的不显示，不是空的显示
                        setTextString( R.id.tv_service_explain, item.goods_info.feature?:"")
                        // work_line shows the same judeType value that every click branch below
                        // passes as the type extra.
                        setTextString( R.id.work_line, judeType(item))
                    }
                    else -> {
                        setViewVisible(R.id.ll_brand_service, View.GONE)
                        setViewVisible(R.id.ll_order_title, View.VISIBLE)
                        setTextString(R.id.tv_item_name, item.goods_info.accounts)
                        setViewVisible(R.id.tv_item_explain,
                            if (item.goods_info.feature.isNullOrBlank()) View.GONE else View.VISIBLE)//如果服务说明是空的不显示，不是空的显示
                        setTextString(R.id.tv_item_explain, item.goods_info.feature?:"")
                    }
                }
                // The listener reads order_status when tapped; each branch sends goodSn, type and
                // staff_style, differing only in target screen and isShowBuy.
                setItemViewClick(R.id.ll_layout) {
                    //1待支付订单 2已付定金待付尾款 3已付款
                    when (item.order_status) {
                        1 -> {
                            navigation(PayPriceActivity::class.java,
                                "goodSn" to item.order_sn, "type" to judeType(item),
                                "staff_style" to item.staff_style)//代付款订单
                        }
                        2 -> {
                            navigation(OrderFinalPaymentActivity::class.java,
                                "goodSn" to item.order_sn, "type" to judeType(item),
                                "staff_style" to item.staff_style)//最终付款状态
                        }
                        // Status 3 and every other value open the same screen as status 2, told
                        // apart only by isShowBuy 1 versus 2.
                        3 -> {
                            navigation(OrderFinalPaymentActivity::class.java,
                                "goodSn" to item.order_sn, "type" to judeType(item),
                                "isShowBuy" to 1,
                                "staff_style" to item.staff_style)//跳转订单详情明细
                        }
                        else -> {
                            navigation(OrderFinalPaymentActivity::class.java,
                                "goodSn" to item.order_sn, "type" to judeType(item),
                                "isShowBuy" to 2,
                                "staff_style" to item.staff_style)//取消状态
                        }
                    }
                }
            }
        }
    }
}

// 通过 RouterMap 查找页面路径并跳转，找不到路径时只打印异常
private fun navigation(clazz: Class<*>, vararg pairs: Pair<String, Any?>) {
    val callback: NavigationCallback? = null
    try {
        // A class absent from RouterMap.MAP throws inside the try, so a missing registration ends
        // in the catch rather than a route call.
        val path = RouterMap.MAP[clazz.name]
            ?: throw Throwable("class ${clazz.name} has't ARouter")
        route(path, *pairs, callback = callback, requestCode = -1)
    } catch (e: Throwable) {
        // Catching Throwable also swallows errors thrown by route itself, so any failure just
        // prints a stack trace and the tap does nothing.
        e.printStackTrace()
    }
}
