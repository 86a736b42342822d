/*
 * Shows the detail page of one brand transfer listing and lets the user buy it, save it, contact
 * its staff member or load other recommendations. onInitView binds label strings, builds the
 * status page whose retry reruns requestData, and sets up the recommendation list. initData wires
 * the banner and then calls requestData, which posts solesn to api/mark/detail and hands the
 * parsed response to RequestDataHandler. The init* methods fill the banner, price, contact and
 * recommendation views, and addOrder posts an order using the same duplicate-request guard built
 * on NetManager's key maps. initWorkerData sets the lateinit fields data, staff and detail, and
 * contactQQ reads them, so it must run after initWorkerData.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.BrandTransferBeannerData
import com.drasarex.asset.bean.DealBrandDeailData
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.bean.DealBrandRecommendData
import com.drasarex.asset.bean.GoodsAttrs
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.databinding.ActivityInterBrandTransferBinding
import com.drasarex.asset.databinding.ItemListInterBrandRecommondBinding
import com.drasarex.asset.im.GoodsMessageContent
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.DividerItemDecoration
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.indicator.BannerNavigator2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.lang.reflect.Type

import kotlinx.android.synthetic.main.activity_inter_brand_transfer.*
import kotlinx.android.synthetic.main.layout_inter_transfer_datum.*
import kotlinx.android.synthetic.main.layout_top_information_inter_brand.*

import org.jetbrains.anko.dip

import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean

@RouterAutoInject
class InterBrandTransferActivity : BaseAssetActivity() {

    var isCollect: Int = 0
    /**
     * True only after the expanded layout pass of ll_explain has run; reset to false when the
     * click collapses it back to 92dp.
     */
    var isExpand: Boolean = false

    lateinit var sm: StatusManager

    lateinit var staff: StaffData
    /**
     * Nullable, so requestData's parameter map is typed Map<String, String?>; it is the only
     * parameter of the detail request.
     */
    var solesn: String? = ""
    /**
     * Passed to adapter2's constructor; initRecommend appends to it and the other-brand click
     * clears it, and each change is followed by notifyDataSetChanged.
     */
    val datas = ArrayList<DealBrandRecommendData>()

    /**
     * contactQQ opens the in-app conversation only while this is true; otherwise it goes to
     * staff.qq.
     */
    var bCustomerServiceOnline = true  // 客服在线 默认为在线

    /**
     * Set to false in initWorkerData when the price is not positive or is_mianyi is 1; nothing
     * shown here sets it back to true.
     */
    var buyEnable: Boolean = true

    /**
     * Assigned only in initWorkerData; reading it earlier throws
     * UninitializedPropertyAccessException, which contactQQ catches.
     */
    lateinit var data: DealBrandDeailGroup
    var dataDetail: DealBrandDeailGroup? = null

    lateinit var detail: DealBrandDeailData
    /**
     * Built on first access in onInitView; each bind sets the item on the binding and passes
     * binding, index and item on to InterBrandTransferActivityAdapter211.
     */
    private val adapter2 by lazy {
        BaseAdapter<DealBrandRecommendData, ItemListInterBrandRecommondBinding>(
            R.layout.item_list_inter_brand_recommond,
            datas
        ).apply {
            onBind { itemBinding, index, item ->
                itemBinding.item = item
                InterBrandTransferActivityAdapter211(itemBinding, index, item)
            }
        }
    }

    /**
     * Copied from the response in initpriceData.
     */
    var collectId: String = ""

    /**
     * Lazy, so the layout is inflated once, on the first access in onCreateRootView, and
     * onInitView reuses that same binding.
     */
    val binding by lazy {
        getDataBinding<ActivityInterBrandTransferBinding>(R.layout.activity_inter_brand_transfer)
    }

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.apply {
            personBuyer = resources.getString(R.string.brand_person_buyer)
            personSeller = resources.getString(R.string.intet_brand_person_seller)
            personDealed = resources.getString(R.string.inter_brand_person_dealed)

            groupBuyer = resources.getString(R.string.brand_group_buyer)

            groupSeller = resources.getString(R.string.inter_brand_group_seller)
            groupDealed = resources.getString(R.string.inter_brand_group_dealed)

            s1 = resources.getString(R.string.brand_1)
            s2 = resources.getString(R.string.brand_2)
            s3 = resources.getString(R.string.brand_3)
            s4 = resources.getString(R.string.brand_4)
        }
        // requestData's before, after and error callbacks all use sm, so it has to be assigned
        // before any request; its retry action reruns requestData.
        sm = DefPageUtils.getDefPage(DefPageType.DETAIL, this, ll_def_group) {
            requestData()
        }

        val rbShowMore = rv_show_more

        val dividerItemDecoration =
            DividerItemDecoration(this, 1).apply {
                setDrawable(
                    rbShowMore.resources.getDrawable(
                        R.drawable.layer_list_space_line, null
                    )
                )
            }
        rbShowMore.addItemDecoration(dividerItemDecoration)
        rbShowMore.adapter = adapter2
        // Uses the layout manager below, which skips a layout pass instead of crashing when the
        // list changes mid-layout.
        rbShowMore.layoutManager = InitViewLayoutManager(this@InterBrandTransferActivity)
    }

    /**
     * Measures ll_explain once after its first layout. Content under 92dp has nothing to fold, so
     * the click is disabled and the arrow hidden. Taller content is clamped to 92dp. Example:
     * 150dp of text shows as 92dp with the arrow; 80dp stays 80dp with no arrow.
     */
    fun initExplain() {
        heightWatcher = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first because changing layoutParams below triggers another layout pass,
                // which would otherwise run this listener again.
                ll_explain.viewTreeObserver.removeOnGlobalLayoutListener(heightWatcher)
                if (ll_explain.height < dip(92)) {
                    ll_explain.isEnabled = false
                    img_arrows_bottom.visibility = View.GONE
                } else {
                    ll_explain.layoutParams.let {
                        it.height = (dip(92))
                        ll_explain.layoutParams = it
                    }
                }
            }
        }

        ll_explain.viewTreeObserver.addOnGlobalLayoutListener(heightWatcher)
    }

    /**
     * Kept in a field so each listener can remove itself by reference; initExplain and the expand
     * click both overwrite it.
     */
    private var heightWatcher: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun initListener() {
        ll_explain.setOnClickListener {
            ll_explain.apply {
                if (isExpand) {
                    // Collapsing needs no measurement, so the height, arrow and flag change at
                    // once.
                    layoutParams = layoutParams.apply { height = dip(92) }
                    img_arrows_bottom.setImageResource(R.drawable.full_down)
                    isExpand = false
                } else {
                    // Expanding sets WRAP_CONTENT and waits for the next layout before flipping
                    // the arrow and flag, so isExpand turns true only after the view has grown.
                    heightWatcher = object : ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            ll_explain.viewTreeObserver.removeOnGlobalLayoutListener(heightWatcher)
                            img_arrows_bottom.setImageResource(R.drawable.full_top)
                            isExpand = true
                        }
                    }
                    ll_explain.viewTreeObserver.addOnGlobalLayoutListener(heightWatcher)
                    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                }
            }
        }
        stv_title.setOnLeftClick {
            finish()
        }
        img_other_brand.setOnClickListener {
            // Cleared before the new request because initRecommend appends; without this the new
            // recommendations would follow the old ones.
            datas.clear()
            adapter2.notifyDataSetChanged()
            requestData()
        }
    }

    /**
     * 获取详情
     */
    private fun requestData() {
        // Parameter map; its key names also form part of the de-duplication key.
        val papa = mutableMapOf("solesn" to solesn)
        val beforeRequest: () -> Unit = {
            sm.showLoadingStatus()
        }
        val afterRequest: () -> Unit = {
            if (sm.isLoadingStatus) {
                sm.showContextStatus()
            }
        }
        val onError: (Throwable) -> Unit = {
            sm.showErrorStatus()
        }
        val headers = LinkedHashMap<String, String>()
        // With STOP_LATER, a call made while the request for the same key is still undisposed is
        // dropped, and nothing new is shown.
        val requestType = RequestType.STOP_LATER
        val baseApi: BaseAPI? = null
        val method = Method.POST
        // The activity's own lifecycle; it is used in the key and to bind the subscription.
        val lifecycle: Lifecycle? = lifecycle
        // The simple name of Request is "Request", so this is false and every response body goes
        // through Gson.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken keeps the generic argument so Gson can build
        // Request<DealBrandDeailGroup>.
        val type: Type = object : TypeToken<Request<DealBrandDeailGroup>>() {}.type
        val url = joinNetUrl("api/mark/detail")
        // May be null; every dialog step below checks for null first, so the request also works
        // with no dialog.
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // 以生命周期、接口和参数名作为重复请求的标识
        val key = "$lifecycle&api/mark/detail&" + papa.keys.joinToString("_") { it }
        var cancelled = false
        // requestType is fixed to STOP_LATER here, so only the first branch can run.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // Only after a STOP_BEFORE cancel: the dialog is shown only if the one stored for the key
        // is not showing, and beforeRequest is skipped. On any other path, the dialog is stored
        // under the key and sm switches to loading.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            beforeRequest()
        }
        // The request and the Gson parse run on the io scheduler, and results are delivered on the
        // main thread, where the views are touched.
        val observable = whenMethod(method, url, papa, 0, headers, baseApi)
            .subscribeOn(Schedulers.io())
            .map {
                (if (isString) it else Gson().fromJson<Request<DealBrandDeailGroup>>(it, type)) as Request<DealBrandDeailGroup>
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // A failed or empty answer shows the error or empty status, which afterRequest then
        // leaves in place.
        val consumer = Consumer<Request<DealBrandDeailGroup>> { response ->
            RequestDataHandler(this)("", response, false)
        }
        // Used as the completion callback and also called by errorConsumer. RxJava delivers either
        // onError or onComplete, so the dialog dismissal and afterRequest run once per request.
        val action = Action {
            loadingDialog?.dismiss()
            afterRequest()
        }
        val errorConsumer = Consumer<Throwable> {
            onError(it)
            action.run()
        }
        // When lifecycle is non-null, the subscription goes through the framework's
        // bindingLifecycle.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        // Held through a WeakReference, so the shared map does not keep the finished subscription
        // alive; the next call checks isDisposed under the same key.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * 推荐
     */
    fun initRecommend(recommend: List<DealBrandRecommendData>?) {
        // Null or empty hides both views; a non-empty list shows them again.
        if (recommend == null || recommend.isEmpty()) {
            rv_show_more.visibility = View.GONE
            tv_recommend.visibility = View.GONE
            return
        }
        rv_show_more.visibility = View.VISIBLE
        tv_recommend.visibility = View.VISIBLE
        // Appends rather than replaces, which is why the other-brand click clears datas first.
        datas.addAll(recommend)
        adapter2.notifyDataSetChanged()
    }

    /**
     * banner数据填充
     */
    fun initBannerData(data: DealBrandDeailData) {
        // This local list shadows the datas field; it holds banner items only.
        val datas = ArrayList<BrandTransferBeannerData>()
        /**
         * 1.图片
         * 2.视频 优先播放
         */

        //视频播放
        if (data.video_source.isNotEmpty()) {
            // Any video goes first with type 2. Each image follows with type 1. Example: a video
            // and three images give four pages, with the video on page 0 and four indicator
            // circles.
            datas.add(
                BrandTransferBeannerData(
                    data.id, 2, data.video_source, data.video_cover
                )
            )
        }

        //显示图片

        data.goods_images.forEach {
            datas.add(
                BrandTransferBeannerData(
                    data.id, 1, it
                )
            )
        }

        // Only hides the banner frame. The indicator and the banner update still run with zero
        // items, and nothing here makes the frame visible again.
        if (datas.isEmpty()) fl_banner.visibility = View.GONE

        initTopBannerIndicator(datas.size)
        banner_brand.update(datas)
    }

    /**
     * 顶部banner指示器
     */
    private fun initTopBannerIndicator(bannerSize: Int) {
        val bannerNavigator = BannerNavigator2(this)
        // One circle per banner item, matching the list passed to banner_brand.update.
        bannerNavigator.setCircleCount(bannerSize)
        bannerNavigator.setColor(Color.parseColor("#33050505"))
        bannerNavigator.setCurrentColor(Color.parseColor("#7F050505"))
        banner_indicator.navigator = bannerNavigator
    }

    /**
     * 商品详情
     */
    fun initpriceData(data: DealBrandDeailGroup) {
        // Stored for the collect flow, whose listener also receives data.
        collectId = data.collect_id

        //定金
        val makePrice = data.detail.make_price

        tv_now_buy.setOnClickListener(InterBrandBuyClickListener(this, data))

        //详情 定金显示
        tv_make_price.text = "定金:$makePrice"
        try {
            tv_make_price.visibility =
                if (!makePrice.isNullOrEmpty() && !(makePrice.toDouble() <= 0)) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }

        //收藏
        tv_brand_collect.setOnClickListener(InterBrandCollectClickListener(this, data))

        val tags = data.detail.tags
        // Fills ll_tag with the style tags from the detail.
        addStyleTagView(tags, ll_tag)

    }

    //创建订单--生成订单
    fun addOrder(data: DealBrandDeailData) {
        // Fixed order parameters; mutableMapOf keeps insertion order, so the key suffix is
        // "solesn_number_staff_style_client".
        val papa = mutableMapOf(
            "solesn" to data.solesn,
            "number" to "1",
            "staff_style" to "1",
            "client" to "3"
        )
        val headers = LinkedHashMap<String, String>()
        // STOP_LATER drops a second tap while the order request for the same key is still pending,
        // so only one order request is in flight.
        val requestType = RequestType.STOP_LATER
        val baseApi: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<AddOrderResult>>() {}.type
        val url = joinNetUrl("api/order/add_order")
        // A GENERAL dialog, unlike the detail request, which asks for NONE.
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // 以生命周期、接口和参数名作为重复请求的标识
        val key = "$lifecycle&api/order/add_order&" + papa.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val observable = whenMethod(method, url, papa, 0, headers, baseApi)
            .subscribeOn(Schedulers.io())
            .map {
                (if (isString) it else Gson().fromJson<Request<AddOrderResult>>(it, type)) as Request<AddOrderResult>
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // A created order opens its payment page; completion or error dismisses the dialog.
        val consumer = Consumer<Request<AddOrderResult>> { InterBrandTransferActivityAddOrder1("", it, false) }
        val action = Action {
            loadingDialog?.dismiss()
        }
        // Dismisses the dialog before the failure toast; the completion action does not run after
        // an error.
        val errorConsumer = Consumer<Throwable> {
            action.run()
            toast("下单失败，请稍后重试")
        }
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * 商品联系人数据封装
     */
    fun initWorkerData(brandData: DealBrandDeailGroup) {
        // Sets the three lateinit fields that contactQQ and later reads depend on.
        data = brandData
        staff = data.staff
        detail = data.detail

        val tvLowPrice = tv_low_price
        val goodsPrice = detail.goods_price
        BindingUtils.formatPrice(
            tvLowPrice,
            goodsPrice,
            zeroStyle = 1,
            detailIsMianyi = detail.is_mianyi ?: 0
        )

        // Unparseable text counts as 0. Example: "0.00" or "abc" disables buying; "12.5" with
        // is_mianyi 0 leaves buyEnable as it was.
        val price = goodsPrice.toFloatOrNull() ?: 0f
        val mianyi = detail.is_mianyi ?: 0

        if (price <= 0 || mianyi == 1) {
            buyEnable = false
            judgeBuyStatus(tv_now_buy)
        }

        // Loads the staff avatar, with a placeholder while it loads or when it is missing.
        img_show.setImageUrl(staff.avatar, placeHolder = R.drawable.icon_yz_asset_aboutme_defult_head, rdp = 21)

        tv_inline_ask.setOnClickListener(InterBrandContactQqClickListener(this))
        tv_call_phone.setOnClickListener(ContactPhoneClickListener(this))
    }

    fun contactQQ() {
        try {
            // The in-app conversation needs login, a non-empty im_id and the online flag; if any
            // one fails, the QQ contact path runs.
            if (UserConfig.isLogin() && data.im_id != null && data.im_id!!.isNotEmpty() && bCustomerServiceOnline) {
                UserConfig.checkLogin {
                    // A null field makes !! throw. The catch below logs it and falls back to
                    // staff.qq.
                    val content =
                        GoodsMessageContent.createMsgContent(
                            data.im_business!!,
                            detail.solesn!!,
                            data.im_goods_url!!,
                            detail.img!!,
                            detail.accounts!!,
                            detail.goods_price!!,
                            arrayListOf(
                                GoodsAttrs(
                                    "商品分类",
                                    detail.termInfo
                                )
                            ),
                            null
                        )
                    // When createMessage returns null, no goods message is sent, but the
                    // conversation below still opens.
                    YzIM.createMessage(data.im_id, content)
                        ?.let {
                            YzIM.sendMessage(it, InterBrandTransferActivityContactQq11())
                        }
                    YzIM.startConversation(
                        this, ConversationBean.ConversationType.PRIVATE,
                        data.im_id,
                        staff.name,
                        null
                    )
                }
            } else {
                Util.contactFromQq(staff.qq)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { Util.contactFromQq(staff.qq) }
        }
    }

    /**
     * Forwards every ViewPager page event to banner_indicator, so the circles follow swipes; ?.
     * skips forwarding when the view lookup returns null.
     */
    private fun initIndexBanner() {
        val brandBanner = banner_brand
        // 设置banner样式
        brandBanner.setBannerStyle(0)
        // 设置图片加载器
        brandBanner.setImageLoader(imageLoader)
        brandBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                banner_indicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                banner_indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                banner_indicator?.onPageSelected(position)
            }
        })
    }

    /**
     * Initialized when the activity is constructed, so it is ready before initIndexBanner reads
     * it.
     */
    private var imageLoader = BrandTransferLoader()

    /**
     * The banner style, loader and page listener are set before requestData, so they are in place
     * when initBannerData later calls update.
     */
    override fun initData() {
        initIndexBanner()
        requestData()
    }

    /**
     * Catches IndexOutOfBoundsException from the base layout and drops that pass; the next layout
     * uses the updated data.
     */
    class InitViewLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (e: IndexOutOfBoundsException) {
                // 数据刷新时布局越界，忽略本次布局
            }
        }

        override fun canScrollVertically(): Boolean {
            return super.canScrollVertically()
        }
    }
}
