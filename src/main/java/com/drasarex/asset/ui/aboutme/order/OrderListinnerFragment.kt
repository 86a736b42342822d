/*
 * Shows one tab of an order list. It loads rows from "api/order/lists", filtered by the type
 * argument, and passes them to the adapter through the BaseListFragment callbacks. It also gives
 * the row binding helpers that fill the status label, the trademark image and the action buttons.
 * Cancel and refund calls go to the server, then post EventBus events; the subscribers here
 * refresh or remove rows when those events arrive. When isMySelf is true, the next order-changed
 * or cancel event is skipped once and the flag is reset.
 */
package com.drasarex.asset.ui.aboutme.order

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.post
import com.wellanix.framework.util.showToast
import com.wellanix.framework.util.loading.LoadingType
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.OrderBean
import com.drasarex.asset.bean.OrderCancelEvent
import com.drasarex.asset.bean.OrderData
import com.drasarex.asset.bean.OrderInfoChangedEvent
import com.drasarex.asset.bean.PaySuccessdEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.RequestBackMoneyEvent
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.widget.base.BaseListFragment
import com.drasarex.asset.widget.base.LoadType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

@StartEvent
class OrderListinnerFragment : BaseListFragment<OrderData>() {
    /**
     * Filled from the "type" argument in onInitView. When it is non-empty, httpRequest sends it as
     * "status", and in backMoneyHandle a value of "1" selects the "订单已预约" toast.
     */
    var type = ""
    /**
     * Built on first access by OrderListAdapterFactory with this fragment. setAdapter attaches it,
     * and every load, remove and lookup here goes through its datas.
     */
    internal val orderListAdapter by lazy(OrderListAdapterFactory(this))
    /**
     * One-shot skip flag: onOrderInfoChanged and onOrderCancel return early and reset it when it
     * is true.
     */
    var isMySelf = false

    /**
     * The row is removed locally and OrderCancelEvent is broadcast only after the server reports
     * success.
     */
    fun cancelOrder(order: OrderData) {
        post<Request<Any?>>("api/order/cancel", mutableMapOf("order_sn" to order.order_sn)) { _, request, _ ->
            if (!request.isSuccess()) return@post request.dispose()
            showToast("取消成功")
            //订单取消
            EventBus.getDefault().post(
                OrderCancelEvent(
                    order.order_sn
                )
            )
            orderListAdapter.removeItem(order)
            // Once the last row is gone, the empty page is shown and load-more is stopped.
            if (orderListAdapter.datas.isNullOrEmpty()) {
                mStatusManager.showEmptyStatus()
                mSmartRefresh.setNoMoreData(true)
            }
        }
    }

    /**
     * apply_refund == 1 means a refund was already requested, so type=2 is added. For example,
     * apply_refund 0 sends {order_sn}, while apply_refund 1 sends {type: "2", order_sn}.
     */
    fun backMoneyHandle(order: OrderData) {
        val apply = order.apply_refund == 1
        val map = mutableMapOf<String, String>()
        if (apply) {
            //已申请退款时传 type=2
            map["type"] = "2"
        }
        map["order_sn"] = order.order_sn
        post<Request<Any?>>("api/order/apply_refund", map) { _, request, _ ->
            if (!request.isSuccess()) return@post request.dispose()
            // The message is picked in order: the apply_refund value, then whether this tab's type
            // is "1", then the generic text.
            showToast(if (order.apply_refund == 1) "取消退款成功" else if (type == "1") "订单已预约" else "请求成功")
            // requestBackMoneySuccess in each subscribed list, including this one, handles this
            // event and reloads from the first page.
            EventBus.getDefault()
                .post(RequestBackMoneyEvent())
            // This flag is cleared, so the next OrderInfoChangedEvent or OrderCancelEvent handled
            // here is not skipped. The RequestBackMoneyEvent posted just above already triggers a
            // refresh.
            isMySelf = false
        }
    }


    /**
     * The image URL is loaded even when the view is hidden, so a recycled holder never keeps a
     * previous row's image.
     */
    fun judgeImageIsShow(
        viewHoder: RecyclerAdapter.ViewHoder,
        item: OrderData
    ) {
        //staff_style 为 1、9、10 时显示商标
        viewHoder.setTextString(R.id.tv_order_type, judeType(item))
        val iv_img = viewHoder.getView(R.id.iv_img_order) as ImageView
        // Only staff_style 1, 9 or 10 shows the trademark; any other value, such as 2, hides the
        // image.
        if (item.staff_style == 1 || item.staff_style == 9 || item.staff_style == 10) {
            BindingUtils.trademarkBackground(iv_img, resources.getString(R.string.inter_bg))
            viewHoder.setViewVisible(R.id.iv_img_order, View.VISIBLE)
        } else {
            viewHoder.setViewVisible(R.id.iv_img_order, View.GONE)
        }
        iv_img.setImageUrl(item.goods_info.img)

    }

    /**
     * Statuses 2 and 3 show "退款中" instead of their normal label while apply_refund is 1. Unknown
     * statuses fall back to "无状态".
     */
    fun judGeStateInfo(
        viewHoder: RecyclerAdapter.ViewHoder,
        item: OrderData
    ) {
        //设置订单状态对应值
        var resid: String = "无状态"
        when (item.order_status) {
            1 -> {
                resid = "待付款"
            }
            2 -> {
                resid = if (item.apply_refund == 1) "退款中" else "已预定"
            }
            3 -> {
                resid = if (item.apply_refund == 1) "退款中" else "交接中"
            }
            4 -> {
                resid = "已完成"
            }
            5 -> {
                resid = "已退罚"
            }
            6 -> {
                resid = "已退款"
            }
            7 -> {
                resid = "已取消"
            }
            else -> {
                resid = "无状态"
            }
        }
        viewHoder.setTextString(R.id.tv_state_order, resid)
        // Only "已完成" gets gray text; every other label, including "无状态", is orange.
        viewHoder.setTextColor(
            R.id.tv_state_order,
            resources.getColor(
                if (resid == "已完成") R.color.font_gray3 else R.color.font_orange_1,
                null
            )
        )
    }


    /**
     * Rebuilds the buttons on every bind. removeAllViews drops buttons left from the item this
     * recycled row showed before. For example, status 2 with apply_refund 0 yields "申请退款" and
     * "支付尾款", while apply_refund 1 yields only "取消申请退款".
     */
    fun addHandTag(group: LinearLayout, line: View, item: OrderData) {
        var list = mutableListOf<String>()
        group.removeAllViews()

        when (item.order_status) {
            1 -> {
                list.add("取消订单")
                list.add("立即支付")
            }
            2 -> {
                //加状态判断
                if (item.apply_refund == 1) {
                    list.add("取消申请退款")
                } else {
                    list.add("申请退款")
                }
                if (item.apply_refund != 1) {
                    list.add("支付尾款")
                }
            }
            3 -> {
                //加状态判断
                if (item.apply_refund == 1) {
                    list.add("取消申请退款")
                } else {
                    list.add("申请退款")
                }
                //回执信息
                if (item.is_receipt == 1) {
                    list.add("回执信息")
                }
                //证书快递
                if (item.is_address == 1) {
                    list.add("证书快递")
                }
            }
            4 -> {
                //回执信息
                if (item.is_receipt == 1) {
                    list.add("回执信息")
                }
                //证书快递
                if (item.is_address == 1) {
                    list.add("证书快递")
                }

            }
            // Statuses 5 to 7, and any unmatched status, add no buttons.
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
        }
        // An empty list hides both the group and its divider line, so rows without actions show no
        // blank bar.
        group.visibility = if (list.size == 0) View.GONE else View.VISIBLE
        line.visibility = if (list.size == 0) View.GONE else View.VISIBLE
        list.forEach { it ->
            val isFont = (it == "支付尾款" || it == "申请退款" || it == "立即支付")
            val fontColor = if (isFont) R.color.font_orange_1 else R.color.font_gray3
            val btn = TextView(group.context)
            val btnLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                group.context.dip(30)
            ).apply {
                marginStart = group.context.dip(8)
            }
            btn.layoutParams = btnLp

            val drawable =
                DrawableCreator.Builder()
                    .setCornersRadius(requireActivity().dip(16).toFloat())
                    .setStrokeColor(resources.getColor(if (isFont) R.color.font_orange_1 else R.color.font_grayB, null))
                    .setStrokeWidth(group.context.dip(1))
                    .build()
            btn.apply {
                text = it
                setPadding(dip(14), dip(6), dip(14), dip(6))
                setTextColor(btn.resources.getColor(R.color.font_gray6, null))
                textSize = 12f
                btn.background = drawable
                textColor = group.context.getColor(fontColor)
                gravity = Gravity.CENTER
                // The listener receives this button's label, this fragment, the group and the
                // bound order.
                setOnClickListener(HandTagClickListener(it, this@OrderListinnerFragment, group, item))

            }
            group.addView(btn)
        }
    }


    fun judeType(item: OrderData): String {
        return item.lines_name
    }


    companion object {
        /**
         * The type is stored in the arguments and read back in onInitView. An empty string means
         * no status filter is sent.
         */
        fun getInstance(type: String): OrderListinnerFragment {
            return OrderListinnerFragment().apply {
                arguments = bundleOf(
                    "type" to type
                )
            }
        }
    }

    @Subscribe
    fun paySuccessRefresh(event: PaySuccessdEvent) {
        // A payment success reloads this list from the first page.
        requestData(LoadType.LOAD_REFRESH)
    }

    @Subscribe
    fun requestBackMoneySuccess(event: RequestBackMoneyEvent) {
        requestData(LoadType.LOAD_REFRESH)
    }

    /**
     * Refreshes only when the changed order is in this list. requestData runs once for each row
     * whose order_sn matches.
     */
    @Subscribe
    fun onOrderInfoChanged(event: OrderInfoChangedEvent) {
        //防止数据更新之后又去执行接口方法请求数据
        if (isMySelf) {
            isMySelf = false
            return
        }

        // The OrderData cast throws for any other item type. Any exception is printed and the
        // event is dropped.
        try {
            var orderSn = event.orderSn;
            orderListAdapter.datas.forEachIndexed { index, orderData ->
                if ((orderData as OrderData).order_sn.equals(orderSn)) {
                    requestData(LoadType.LOAD_REFRESH)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onOrderCancel(event: OrderCancelEvent) {
        //防止数据更新之后又去执行接口方法请求数据
        if (isMySelf) {
            isMySelf = false
            return
        }
        val orderSn = event.orderSn;
        // Iterates over a copy, because removeItem changes datas during the loop.
        orderListAdapter.datas.toList().forEachIndexed { index, orderData ->
            if ((orderData as OrderData).order_sn.equals(orderSn)) {
                orderListAdapter.removeItem(orderData);
                // Checked after each removal, so the empty state appears as soon as the list
                // empties.
                if (orderListAdapter.datas.isNullOrEmpty()) {
                    mStatusManager.showEmptyStatus()
                    mSmartRefresh.setNoMoreData(true)
                }
            }
        }


    }

    override fun setStatusManager() {
        // The retry action of the order empty or error page reloads with LOAD_INIT.
        mStatusManager =
            DefPageUtils.getDefPage(DefPageType.ORDER, context!!, mSmartRefresh) {
                requestData(LoadType.LOAD_INIT)
            }
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        // type is set before super.onInitView runs, so any request the base class starts there
        // already carries the status filter.
        type = arguments?.getString("type", "") as String
        super.onInitView(savedInstanceState)
    }

    override fun setAdapter(recyclerView: RecyclerView) {
        setEnableRefresh(true)
        setEnableLoadMore(true)

        // Replaces the layout params with margin params to add a 16dp top offset.
        recyclerView.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = requireActivity().dip(16)
            }
        recyclerView.adapter = orderListAdapter
    }

    override fun httpRequest(
        loadType: LoadType,
        prams: Map<String, String>,
        loadingType: LoadingType
    ) {
        // The base paging params are copied into a mutable map before status is added.
        val params = prams.toMutableMap()
        if (type.length > 0) {
            params["status"] = type
        }
        post<Request<OrderBean>>(
            "api/order/lists",
            params,
            loadingType,
            onStart = { onStart(loadType) },
            onError = { onError(loadType) }
        ) { _, request, _ ->
            if (!request.isSuccess()) { onError(loadType); return@post request.dispose() }
            // A successful response without data or order_data returns here without calling
            // onSuccess.
            val data = request.data ?: return@post
            val orders = data.order_data ?: return@post
            onSuccess(loadType, orders)
        }
    }

    /**
     * Hands a page to the adapter, replacing its current rows.
     */
    override fun setNewData(data: List<OrderData>?) {
        orderListAdapter.setNewDatas(data)
    }

    /**
     * Hands a following page to the adapter to append after the current rows.
     */
    override fun addMoreData(data: List<OrderData>?) {
        orderListAdapter.addMoreData(data)
    }
}
