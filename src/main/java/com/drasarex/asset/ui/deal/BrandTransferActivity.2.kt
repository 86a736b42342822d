/*
 * Shows one brand-transfer listing and drives its buy, collect, contact and recommendation
 * actions. initData sets up the banner pager, then requestData posts the solesn to
 * api/mark/detail, switching the StatusManager between loading, error and content pages, and hands
 * the parsed Request to a callback object. The init* methods take parts of the returned group and
 * fill the banner, price, tags, staff contact and recommendation views. Both network methods run
 * the same pipeline: subscribe on io, parse with Gson, deliver on the main thread, and keep a weak
 * reference to the running Disposable in NetManager.disposableMap so that a repeat call with the
 * same key is dropped. initWorkerData must run before contactQQ, because it assigns the lateinit
 * data, staff and detail that contactQQ reads.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.youth.banner.BannerConfig
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.BrandTransferBeannerData
import com.drasarex.asset.bean.DealBrandDeailData
import com.drasarex.asset.bean.DealBrandDeailGroup
import com.drasarex.asset.bean.DealBrandRecommendData
import com.drasarex.asset.bean.GoodsAttrs
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.databinding.ActivityBrandTransferBinding
import com.drasarex.asset.im.GoodsMessageContent
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.div
import com.drasarex.asset.widget.DividerItemDecoration
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.widget.indicator.BannerNavigator2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_brand_transfer.*
import kotlinx.android.synthetic.main.layout_top_information_brand.*
import kotlinx.android.synthetic.main.layout_transfer_datum.*
import org.jetbrains.anko.dip
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean
import java.lang.ref.WeakReference
import java.lang.reflect.Type

/**
 * Holds the state shared between the request callbacks and the click handlers. detail, data and
 * staff are lateinit and only assigned in initWorkerData, so reading them earlier throws
 * UninitializedPropertyAccessException.
 */
@RouterAutoInject
class BrandTransferActivity : BaseAssetActivity() {


    /**
     * Created in onInitView; requestData's start, error and finally callbacks all call it, so it
     * must exist before requestData first runs.
     */
    lateinit var sm: StatusManager

    lateinit var detail: DealBrandDeailData
    var dataDetail: DealBrandDeailGroup? = null

    lateinit var data: DealBrandDeailGroup
    lateinit var staff: StaffData

    /**
     * Sent unchanged as the only request parameter, so a null or empty value is posted as it is.
     */
    @JvmField var solesn: String? = ""


    /**
     * initRecommend appends to this list without clearing it first.
     */
    val datas = ArrayList<DealBrandRecommendData>()

    var isCollect = 0

    /**
     * When false, contactQQ skips the in-app message route and goes straight to the QQ fallback.
     */
    var bCustomerServiceOnline = true
    /**
     * Starts true and is only switched off in initWorkerData; nothing shown sets it back to true.
     */
    var buyEnable = true   //能否购买

    /**
     * Inflated on first access, which is onCreateRootView, so the binding and root view are one
     * instance for the activity's lifetime.
     */
    val binding by lazy { getDataBinding<ActivityBrandTransferBinding>(R.layout.activity_brand_transfer) }

    override fun onCreateRootView(): View {
        return binding.root
    }

    val adapter: RecyclerAdapter<DealBrandRecommendData> by lazy { BrandTransferActivityAdapterProvider(this)() }
    /**
     * Filled from data.collect_id in initpriceData.
     */
    var collectId = ""



    override fun onInitView(savedInstanceState: Bundle?) {
        binding.personBuyer = resources.getString(R.string.brand_person_buyer)
        binding.personSeller = resources.getString(R.string.brand_person_seller)
        binding.personDealed = resources.getString(R.string.brand_person_dealed)
        binding.groupBuyer = resources.getString(R.string.brand_group_buyer)
        binding.groupSeller = resources.getString(R.string.brand_group_seller)
        binding.groupDealed = resources.getString(R.string.brand_group_dealed)
        binding.s1 = resources.getString(R.string.brand_1)
        binding.s2 = resources.getString(R.string.brand_2)
        binding.s3 = resources.getString(R.string.brand_3)
        binding.s4 = resources.getString(R.string.brand_4)

        // The trailing lambda re-runs requestData from the default page.
        sm = DefPageUtils.getDefPage(DefPageType.DETAIL, this, ll_def_group) { requestData() }

        rv_show_more.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL).apply {
                setDrawable(rv_show_more.resources.getDrawable(R.drawable.layer_list_space_line, null))
            })
        rv_show_more.adapter = adapter
        // Turns off the list's own vertical scrolling, so every row is laid out instead of the
        // list scrolling by itself.
        rv_show_more.layoutManager = object :LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }



    }

    /**
     * Kept in a field so the listener can pass itself to removeOnGlobalLayoutListener.
     */
    private var heightWatcher: ViewTreeObserver.OnGlobalLayoutListener? = null
    var isExpand = false

    /**
     * Measures the explanation block once, after layout. Content under 92dp stays at natural
     * height with the tap disabled and the arrow hidden. Taller content is clamped to 92dp with
     * the arrow left showing. Example: 150dp of text collapses to 92dp and can be expanded; 60dp
     * stays at 60dp and tapping does nothing.
     */
    fun initExplain() {
        heightWatcher = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first callback so the check runs once; later height changes from
                // the click toggle don't re-clamp the block.
                ll_explain.viewTreeObserver.removeOnGlobalLayoutListener(heightWatcher)

                if (ll_explain.height < dip(92)) {
                    ll_explain.isEnabled = false
                    img_arrows_bottom.visibility = View.GONE
                } else {
                    ll_explain.layoutParams.apply {
                        height = dip(92)
                        ll_explain.layoutParams = this
                    }
                }
            }
        }

        ll_explain.viewTreeObserver.addOnGlobalLayoutListener(heightWatcher)
    }


    override fun initListener() {

        // Toggles between the 92dp collapsed height and WRAP_CONTENT. isExpand starts false, so
        // the first tap expands. Reassigning layoutParams is what makes the view lay itself out
        // again.
        ll_explain.setOnClickListener {
            if (isExpand){
                isExpand = false
                img_arrows_bottom.visibility = View.VISIBLE
                ll_explain.layoutParams.apply {
                    height = dip(92)
                    ll_explain.layoutParams = this
                }

            }else{
                isExpand = true
                img_arrows_bottom.visibility = View.GONE
                ll_explain.layoutParams.apply {
                    height = RecyclerView.LayoutParams.WRAP_CONTENT
                    ll_explain.layoutParams = this
                }
            }

        }

        stv_title.setOnLeftClick { finish() }

        img_other_brand.setOnClickListener(BrandTransferActivityMoreClick(this))
    }

    override fun initData() {
        initIndexBanner()

        requestData()
    }

    private fun requestData() {
        val params = mutableMapOf(
                "solesn" to solesn
        )
        // onFinally only switches to content while the loading page is still showing.
        // errorConsumer calls onError before it runs the finally action, so an error page stays
        // visible.
        val onStart: () -> Unit = { sm.showLoadingStatus() }
        val onFinally: () -> Unit = { if (sm.isLoadingStatus()) sm.showContextStatus() }
        val onError: (Throwable) -> Unit = { sm.showErrorStatus() }
        // code and msg are read by the callback: a failed or empty answer shows the error or empty
        // status, which onFinally then leaves in place.
        val onSuccess: (Int, String?, Request<DealBrandDeailGroup>) -> Unit = { _, _, result ->
            BrandTransferRequestCallback(this)("", result, false)
        }

        val headers: MutableMap<String, String> = LinkedHashMap()
        // STOP_LATER drops a new call while one with the same key is still running, so repeated
        // retries or taps don't stack requests.
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        // Request's simple name is not "String", so this is false and the Gson branch of the map
        // is the one taken.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // Request<DealBrandDeailGroup> and not a raw map.
        val type: Type = object : TypeToken<Request<DealBrandDeailGroup>>() {}.type
        val url = joinNetUrl("api/mark/detail")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // requests from the same lifecycle with the same url and parameter names share one key
        val key = "$lifecycle&api/mark/detail&" + params.keys.joinToString("_") { it }

        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // Example: a second call while "<lifecycle>&api/mark/detail&solesn" is still live
                // returns here, before onStart, so the current status page is left as it is.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
            }
            // STOP_BEFORE disposes the running request and lets the new one take its key.
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }

        // After a cancellation the earlier request's loading state is already on screen, so
        // onStart is not repeated. The dialog is only shown again if the stored one is no longer
        // showing.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            onStart()
        }

        // The request is made on the io scheduler, JSON is parsed there as well, and results reach
        // the consumers on the main thread where views are touched.
        val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { json ->
                    if (isString) json as Request<DealBrandDeailGroup>
                    else Gson().fromJson<Request<DealBrandDeailGroup>>(json, type)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

        val consumer = Consumer<Request<DealBrandDeailGroup>> { onSuccess(it.code, it.msg, it) }
        val action = Action {
            if (loadingDialog != null) {
                LoadingDialogUtil.dismissDialog(loadingDialog)
            }
            onFinally()
        }
        // RxJava does not call onComplete after onError, so the finally action is run here by hand
        // to dismiss the dialog and settle the status page.
        val errorConsumer = Consumer<Throwable> {
            onError(it)
            action.run()
        }

        // lifecycle is the activity's own and is never null here, so the lifecycle-bound
        // subscription is the one used.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored weakly, so the map doesn't keep a finished subscription alive; the next call
            // checks isDisposed on whatever is still referenced.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }


    /**
     * A null or empty list hides both the list and its heading; a non-empty one is appended to
     * datas and the whole adapter is refreshed.
     */
    fun initRecommend(list: List<DealBrandRecommendData>?) {
        if(list!=null&&list.isNotEmpty()){
            datas.addAll(list)
            adapter.notifyDataSetChanged()
        }else{
            rv_show_more.visibility = View.GONE
            tv_recommend.visibility = View.GONE
        }
    }

    /**
     *初始化顶部banner
     */
    fun initBannerData(detail:DealBrandDeailData) {
        // Pages are ordered video first (type 2, only if video_source is non-empty), then each
        // goods image (type 1), then each template (type 3).
        val list = ArrayList<BrandTransferBeannerData>()
        if (detail.video_source.count() > 0) {
            val data = BrandTransferBeannerData(detail.id,2,detail.video_source,detail.video_cover)
            list.add(data)
        }

        for (it in detail.goods_images) {
            val data = BrandTransferBeannerData(detail.id,1,it)
            list.add(data)
        }
        // Scale factors from the 850 by 540 design size to the banner's current pixel size,
        // rounded to 2 decimals. Example: a 1020px-wide banner gives widthPro 1.2. If the banner
        // isn't laid out yet its size is 0, so every scaled position and size becomes 0.
        var widthPro = div(banner_brand.width.toDouble(), 850.0, 2)
        var heightPro = div(banner_brand.height.toDouble(), 540.0, 2)

        for (i in detail.image_tmp){
            // Mutates the template objects inside detail in place, so running this twice on the
            // same detail scales the coordinates twice.
            i.logo = detail.template_img
            // Each logo box is turned from a centre point into a clamped top-left corner, scaled,
            // then made square with the average of the scaled width and height. Example: x=100,
            // wide=40, high=20, widthPro 1.2, heightPro 1.0 gives x=(100-20)*1.2=96 and a side of
            // (48+20)/2=34.
            for (j in i.logo_param){
                j.x = if (j.x - j.wide/2 < 0) 0f else j.x - j.wide/2
                j.y = if (j.y - j.high/2< 0) 0f else j.y - j.high/2
                j.x = (j.x  * widthPro).toFloat()
                j.y = (j.y  * heightPro).toFloat()
                // The old width is saved because j.wide is overwritten before the side length for
                // j.high is worked out.
                val wide0 = j.wide
                j.wide = ((wide0 * widthPro + j.high * heightPro) / 2).toInt()
                j.high = ((wide0 * widthPro + j.high * heightPro) / 2).toInt()
            }
            val data = BrandTransferBeannerData(detail.id,3,img_tmp = i,banner_width = banner_brand.width,banner_height =  banner_brand.height)
            list.add(data)
        }

        // With no pages the frame is hidden, but the indicator and banner are still updated with
        // the empty list.
        if(list.isEmpty()){
            fl_banner.visibility = View.GONE
        }

        initTopBannerIndicator(list.size)
        banner_brand.update(list)
    }

    /**
     * Wires the buy and collect buttons to listeners that hold this group, shows the deposit, and
     * adds the tag views.
     */
    fun initpriceData(data:DealBrandDeailGroup) {
        collectId = data.collect_id
        val goodsPrice = data.detail.make_price
        tv_now_buy.setOnClickListener(BuyClickListener(this, data))

        tv_make_price.text = "定金:$goodsPrice"

        try {
            tv_make_price.visibility =
                if (goodsPrice.isNullOrEmpty() || (goodsPrice.toDouble() <= 0)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } catch (e: Exception) {
        }


        tv_brand_collect.setOnClickListener(CollectClickListener(this, data))

        addStyleTagView(data.detail.tags, ll_tag)
    }

    /**
     * 跳转到下单
     * @param detail 下单的商品
     */
    fun addOrder(detail:DealBrandDeailData) {
        //商品下单
        val params = mutableMapOf(
                "solesn" to detail.solesn,
                "number" to "1",
                "staff_style" to "1",
                "client" to "3"
        )
        val onSuccess: (Int, String?, Request<AddOrderResult>) -> Unit = { _, _, it -> BrandTransferActivityAddOrderResult("", it, false) }

        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<AddOrderResult>>() {}.type
        val url = joinNetUrl("api/order/add_order")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // mutableMapOf keeps insertion order, so the key always ends in
        // "solesn_number_staff_style_client", and a second tap while an order is pending is
        // dropped.
        val key = "$lifecycle&api/order/add_order&" + params.keys.joinToString("_") { it }

        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：过滤重复请求($key)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($key)".loge()
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }

        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { json ->
                    if (isString) json as Request<AddOrderResult>
                    else Gson().fromJson<Request<AddOrderResult>>(json, type)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

        val consumer = Consumer<Request<AddOrderResult>> { onSuccess(it.code, it.msg, it) }
        val action = Action {
            if (loadingDialog != null) {
                LoadingDialogUtil.dismissDialog(loadingDialog)
            }
        }
        // On failure a message is shown and the dialog is dismissed.
        val errorConsumer = BrandTransferActivityAddOrderPostError<AddOrderResult>(null, action)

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
     * 获取客服信息
     */
    fun initWorkerData(brandData:DealBrandDeailGroup){
        // These assignments make data, staff and detail readable by contactQQ and the contact
        // listener.
        data = brandData
        staff = this.data.staff
        detail = data.detail

        val buyPrice = detail.goods_price
        BindingUtils.formatPrice(tv_low_price, buyPrice, zeroStyle = 1, detailIsMianyi = detail.is_mianyi ?: 0)


        // A missing or non-numeric goods_price counts as 0, and a null is_mianyi counts as 0.
        // Example: price "0" or is_mianyi 1 disables buying and restyles the buy button.
        if ((buyPrice.toFloatOrNull() ?: 0F) <= 0 || (detail.is_mianyi ?: 0) == 1) {
            buyEnable = false

            judgeBuyStatus(tv_now_buy)
        }
        img_show.setImageUrl(staff.avatar, placeHolder = R.drawable.icon_yz_asset_aboutme_defult_head, rdp = 21)

        tv_inline_ask.setOnClickListener {
            contactQQ()
        }

        tv_call_phone.setOnClickListener(ContactStaffClickListener(this))
    }

    /**
     * 联系qq
     */
    fun contactQQ() {
        try {
            // The in-app message route needs a login, a non-empty im_id and
            // bCustomerServiceOnline; otherwise staff.qq is used.
            if (UserConfig.isLogin() && data.im_id?.isNotEmpty() == true && bCustomerServiceOnline) {
                UserConfig.checkLogin {
                    val attr = arrayListOf(GoodsAttrs("商品分类", detail.termInfo))
                    // A null field throws here, and the catch below prints it and falls back to
                    // staff.qq.
                    val content = GoodsMessageContent.createMsgContent(data.im_business!!, detail.solesn!!, data.im_goods_url!!,
                            detail.img!!, detail.accounts!!, detail.goods_price!!, attr, null)
                    val message = YzIM.createMessage(data.im_id, content)
                    // If no message could be built the send is skipped, but the conversation below
                    // is still opened.
                    if (message != null) {

                        YzIM.sendMessage(message, BrandTransferActivityContactQQCallback())
                    }
                    YzIM.startConversation(this, ConversationBean.ConversationType.PRIVATE, data.im_id, staff.name, null)
                }
            } else {
                Util.contactFromQq(staff.qq)
            }
        } catch (e: Exception) {
            // This also catches an uninitialized data or staff. In that case the runCatching
            // fallback fails too, and that failure is swallowed.
            e.printStackTrace()
            runCatching { Util.contactFromQq(staff.qq) }
        }
    }

    /**
     * Turns off the banner's built-in indicator and forwards page events to bannerIndicator, whose
     * navigator initTopBannerIndicator supplies.
     */
    private fun initIndexBanner() {
        banner_brand.setBannerStyle(BannerConfig.NOT_INDICATOR)
        banner_brand.setImageLoader(imageLoader)

        banner_brand.setOnPageChangeListener (object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                bannerIndicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                bannerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                bannerIndicator?.onPageSelected(position)
            }
        })
    }

    /**
     * Property initializers run at construction, so the loader is set before initIndexBanner uses
     * it even though it is declared below.
     */
    private var imageLoader = BrandTransferLoader()

    /**
     * Builds a fresh navigator on each call, so the number of dots matches the page count given by
     * initBannerData.
     */
    private fun initTopBannerIndicator(count: Int) {
        val indicatorCircleNavigator2 = BannerNavigator2(this)
        indicatorCircleNavigator2.run {
            setCircleCount(count)
            setColor(Color.parseColor("#33050505"))
            setCurrentColor(Color.parseColor("#7F050505"))
            bannerIndicator.navigator = this
        }

    }
}
