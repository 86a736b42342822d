/*
 * Displays a service detail page. It loads the detail with a POST request, draws the data in the
 * scrolling sections and keeps a four-tab indicator in step with the scroll position. onInitView
 * builds the indicator, lists and status manager `sm` first, because the loading, content and
 * error callbacks of `requestNetData` use `sm`. A successful response goes to
 * ServiceDetailResultHandler, and the `internal` init methods below fill each section from parts
 * of the `ServiceDetail2` data. The two request methods guard against duplicate requests through
 * keys in `NetManager.disposableMap`, so a repeat call is dropped while the first is still
 * running.
 */
package com.drasarex.asset.ui.serve

import android.os.Bundle
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.ApplyStep
import com.drasarex.asset.bean.IconBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceApply
import com.drasarex.asset.bean.ServiceBody
import com.drasarex.asset.bean.ServiceDetail2
import com.drasarex.asset.bean.ServiceDetailData2
import com.drasarex.asset.bean.ServiceHeader
import com.drasarex.asset.bean.ServiceRecommend
import com.drasarex.asset.bean.ServiceSelectData
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.popup.ServiceMorePop
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.widget.base.BaseAssetActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.lang.reflect.Type

import kotlinx.android.synthetic.main.activity_service_detail2.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.jetbrains.anko.dip

/**
 * 项目资产服务详情页
 */
@RouterAutoInject
class ServiceDetailActivity2 : BaseAssetActivity(), View.OnClickListener {
    /**
     * All of these heights are in pixels. initIndicator sets `offsetY` and `mNavigatorHeight` from
     * dp values, and the global layout listeners in initListener set the section heights, which
     * stay 0 until the first layout pass.
     */
    var offsetY = 0//菜单序号与详情title的offset偏移
    var mNavigatorHeight = 0//菜单高度
    var detailHeight = 0//服务详情原始高度
    var flowHeight = 0//流程高度
    var dataHeight = 0//资料高度
    var recommentHeight = 0
    var isExpand = false//是否展开了说明书
    lateinit var sm: StatusManager//页面状态管理器
    var isCollect = 0 //是否已经收藏
    /**
     * The detail request sends this as its "id" parameter, as text: a value of 12 goes out as
     * "12".
     */
    @JvmField
    var typeId = 0//传递过来的参数
    var bCustomerServiceOnline = true
    /**
     * The tab labels must stay in the same order as `viewLists`, because the scroll listener
     * selects a tab by its index in that list.
     */
    internal val mTitleDataList = arrayListOf("详情", "流程", "资料", "推荐")
    var selectData: ServiceSelectData? = null //已选择的规格
    /**
     * onInitView fills this with the four sections in order, so `indexOf` maps each view to tabs 0
     * to 3.
     */
    private val viewLists = mutableListOf<View>()
    var requestPersonDatas = arrayListOf<ApplyStep>()//个人申请步骤
    var requestGroupDatas = arrayListOf<ApplyStep>()//团体申请步骤
    var flowDatas = arrayListOf<String>()//流程说明
    val explainDatas = arrayListOf<String>()
    val recommendData = arrayListOf<ServiceRecommend>()
    val recommednAdapter: RecyclerAdapter<ServiceRecommend> by lazy { RecommendAdapterProvider(this)() }//推荐适配器
    val explainAdapter: RecyclerAdapter<String> by lazy { ServiceDetailActivity2ExplainAdapter2(this)() }//服务说明适配器
    val flowAdapter: RecyclerAdapter<String> by lazy { ServiceDetailActivity2FlowAdapter2(this)() } //流程适配器
    val requestPersonAdapter: RecyclerAdapter<ApplyStep> by lazy { RequestPersonAdapterProvider(this)() }
    val requestGroupAdapter: RecyclerAdapter<ApplyStep> by lazy { RequestGroupAdapterProvider(this)() }

    override fun onCreateRootView(): Int? {
        return R.layout.activity_service_detail2
    }


    /**
     * The status manager wraps `llContent`, and its retry callback runs requestNetData again. It
     * must exist before initData sends the first request, because `showBefore` calls
     * `sm.showLoadingStatus()`.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        initIndicator()
        initRecyclers()//初始化服务详情页的数据显示列表
        sm = DefPageUtils.getDefPage(DefPageType.DETAIL, this, llContent) {
            //重新加载出错回调
            requestNetData()
        }
        viewLists.add(detailView)
        viewLists.add(flowView)
        viewLists.add(dataView)
        viewLists.add(recommendView)
    }

    private fun initRecyclers() {
        rv_flow.apply {
            adapter = flowAdapter
            layoutManager = LinearLayoutManager(this@ServiceDetailActivity2)
        }

        rv_personRequest.apply {
            adapter = requestPersonAdapter
            layoutManager = LinearLayoutManager(this@ServiceDetailActivity2)
        }

        rv_group.apply {
            adapter = requestGroupAdapter
            layoutManager = LinearLayoutManager(this@ServiceDetailActivity2)
        }

        rv_what_service.apply {
            adapter = explainAdapter
            layoutManager = LinearLayoutManager(this@ServiceDetailActivity2)
        }

        // A two-column grid, so the recommended items fill the rows left to right, two at a time.
        rv_recommend.apply {
            adapter = recommednAdapter
            layoutManager = GridLayoutManager(this@ServiceDetailActivity2, 2)
            recommednAdapter.setAdapterClick(RecommendItemClick())
        }
    }

    private fun initIndicator() {
        // The 16dp and 45dp values become pixels for the current screen density. The scroll
        // thresholds subtract both of them, so a tab switches a little before its section reaches
        // the top.
        offsetY = dip(16)
        mNavigatorHeight = dip(45)
        val commonNavigator = CommonNavigator(this).apply {
            adapter = ServiceDetailActivity2InitIndicator1(this@ServiceDetailActivity2)
            isAdjustMode = true
        }
        vp_service_indicator.navigator = commonNavigator
    }

    override fun initListener() {
        stv_title.setOnLeftClick {
            finish()
        }

        img_share.setOnClickListener(this)
        img_other.setOnClickListener(this)
        ll_what_service.setOnClickListener(this)

        // Each listener runs on every layout pass, so the stored heights follow the sections when
        // content loads or the explanation expands. The listeners are never removed.
        detailView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                detailHeight = detailView.height
            }
        })
        flowView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                flowHeight = flowView.height
            }
        })
        dataView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dataHeight = dataView.height
            }
        })
        recommendView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recommentHeight = recommendView.height
            }
        })
        // The indicator is shown only after more than 100px of scroll, and it is hidden again at
        // 100px or less.
        nest_scroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val r = Rect()
            nest_scroll.getHitRect(r)
            vp_service_indicator.visibility = if (scrollY > 100) View.VISIBLE else View.GONE
            // The branches are checked from the bottom section upward, so the first match wins.
            // For example, with a density of 3 (navigator 135px, offset 48px) and heights of 1200,
            // 600 and 800px, the thresholds are 2417 for the fourth tab, 1617 for the third and
            // 1017 for the second.
            if (scrollY >= (detailHeight + flowHeight + dataHeight - mNavigatorHeight - offsetY)) {//越过前三块高度时选中推荐
                vp_service_indicator.onPageSelected(viewLists.indexOf(recommendView))//更新菜单位置4
            } else if (scrollY >= (detailHeight + flowHeight - mNavigatorHeight - offsetY)) {
                vp_service_indicator.onPageSelected(viewLists.indexOf(dataView))//更新菜单位置3
            } else if (scrollY >= (detailHeight - mNavigatorHeight - offsetY)) {
                vp_service_indicator.onPageSelected(viewLists.indexOf(flowView))//更新菜单位置2
            } else {
                vp_service_indicator.onPageSelected(viewLists.indexOf(detailView))//更新菜单位置1
            }
        })
    }

    override fun initData() {
        requestNetData()

    }

    /**
     * `v!!` throws if onClick gets a null view. The receiver, the view and the join point are
     * packed into a closure and handed to ClickAspect's around advice.
     */
    override fun onClick(v: View?) {
        // the click goes through ClickAspect, which runs onClick_aroundBody0
        val point = Factory.makeJP(onClickStaticPart, this, this, v)
        ClickAspect.aspectOf().aroundClick(ServiceDetailActivity2AjcClosure1(arrayOf<Any>(this, v!!, point)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * The static part of the join point is built once for the class and reused by every
         * onClick call.
         */
        private val onClickStaticPart: JoinPoint.StaticPart = Factory("ServiceDetailActivity2.kt", ServiceDetailActivity2::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.drasarex.asset.ui.serve.ServiceDetailActivity2", "android.view.View", "v", "", "void"), 217)
        }

        /**
         * A static entry point that takes the activity, the view and the join point, and passes
         * the view to clickBody.
         */
        @JvmStatic
        fun onClick_aroundBody0(activity: ServiceDetailActivity2, view: View, point: JoinPoint) = activity.clickBody(view)
    }

    private fun clickBody(v: View) {
        when (v.id) {
            R.id.img_share -> {

            }
            R.id.img_other -> {
                ServiceMorePop(this, false).showPopupWindow(img_other)
            }
            R.id.ll_what_service -> {
                // The flag is flipped before the call, so clickExplain receives the new expanded
                // state. The first tap passes true.
                isExpand = !isExpand
                clickExplain(ll_what_service, img_arrows_bottom, isExpand, dip(56))
            }
        }
    }

    private fun requestNetData() {
        // The url is relative; `joinNetUrl` turns it into the full address used for the request
        // and passed to `success`.
        val url = "api/case/getDetailRepair"
        val params = mutableMapOf("id" to typeId.toString())
        val showBefore: () -> Unit = { sm.showLoadingStatus() }
        // This switches to content only while `sm` still reports the loading state, so a state set
        // earlier in the same run stays in place.
        val hideAfter: () -> Unit = { if (sm.isLoadingStatus()) sm.showContextStatus() }
        val error: (Throwable) -> Unit = { sm.showErrorStatus() }
        val success: (Request<ServiceDetail2>, String, Map<String, String>) -> Unit = { result, source, _ -> ServiceDetailResultHandler(this)(source, result, false) }
        val headers = mutableMapOf<String, String>()
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        // This compares the simple name of `Request`, which is "Request", so the result is false
        // and the map step below parses the response with Gson.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
        // `Request<ServiceDetail2>` and not a raw map.
        val type: Type = object : TypeToken<Request<ServiceDetail2>>() {}.type
        val fullUrl = joinNetUrl(url)
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // 同一页面、同一接口、同一组参数名共用一个请求标识
        val key = "$lifecycle&$url&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so an entry whose disposable has been collected
                // reads as null and does not block a new request.
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    // If a matching request is still active, the method returns here, before any
                    // dialog or loading state is shown.
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // After a cancel, the dialog is shown only if the dialog stored for this key is not
        // already showing, so two dialogs do not stack up. In every other case, a new dialog is
        // recorded and the loading status is shown.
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
            showBefore()
        }
        val observable = whenMethod(method, fullUrl, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (isString) it as Request<ServiceDetail2>
                else Gson().fromJson<Request<ServiceDetail2>>(it, type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Request<ServiceDetail2>> { success(it, fullUrl, params) }
        val onComplete = Action {
            loadingDialog?.dismiss()
            hideAfter()
        }
        // The error path runs `error` first and then the completion action, so the dialog is
        // closed on failure as well as on success.
        val onError = Consumer<Throwable> {
            error(it)
            onComplete.run()
        }
        // With a lifecycle, the subscription is bound to it through `bindingLifecycle`.
        // `this.lifecycle` is never null here, so the first branch is the one used.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onError, onComplete)
        } else {
            observable.subscribe(onNext, onError, onComplete)
        }
        // Storing the disposable under the key is what lets a later call find this request and
        // filter or cancel it.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * 提示信息
     */
    internal fun initHintData(data: ServiceDetail2) {
        // The block runs only when `help_title` is not null. A blank title then hides `ll_hint`
        // but still sets the text and the click listener.
        data.detail.help_title?.run {
            ll_hint.visibility = if (data.detail.help_title.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tv_hint.text = this
            ll_hint.setOnClickListener(ServiceDetailActivity2InitHintDataInlinedLetLambda1(this@ServiceDetailActivity2, data))
        }
    }

    /**
     * 规格与优惠信息
     */
    internal fun initDiscountInfo(detail: ServiceDetailData2) {
        // The price tiers are read by position. Tier 0 fills the first row, tier 1 the second and
        // tier 2 the third, and any further tiers are ignored.
        val num_range_price = detail.num_range_price
        if (num_range_price.isNullOrEmpty()) {
            ll_discount.visibility = View.GONE
            return
        } else {
            ll_discount.visibility = View.VISIBLE
        }
        tv_first_price.text = "¥" + num_range_price[0].value + "/件"
        tv_first_num.text = num_range_price[0].name.toString()
        // With two tiers, for example, the first and second rows get text, and the `size < 3`
        // check then hides the third row.
        if (num_range_price.size < 2) {
            ll_second_discount.visibility = View.GONE
            ll_thirdly_discount.visibility = View.GONE
            return
        } else {
            tv_second_price.text = "¥" + num_range_price[1].value + "/件"
            tv_second_num.text = num_range_price[1].name.toString()
        }
        if (num_range_price.size < 3) {
            ll_thirdly_discount.visibility = View.GONE
            return
        } else {
            tv_thirdly_price.text = "¥" + num_range_price[2].value + "/件"
            tv_thirdly_num.text = num_range_price[2].name.toString()
        }
    }

    /**
     * 购买信息
     */
    internal fun initbuyData(data: ServiceDetail2) {
        val detail = data.detail
        val staff = data.staff
        tv_type_name.text = detail.title
        BindingUtils.formatPrice(tv_low_price, data.detail.real_price)
        img_show.setImageUrl(data.staff.avatar, true, R.drawable.icon_yz_asset_aboutme_defult_head, 21)
        tv_name.text = staff.name
        tv_title.text = staff.post_name
        // The options request is made only when the list is non-null and not empty.
        data.options?.run {
            if (isNotEmpty()) requestSelectData(this, data.detail.id, onResult = BuyDataHandler(this@ServiceDetailActivity2))
        }
        tv_inline_ask.setOnClickListener(ContactQqClick(this, data))
        tv_call_phone.setOnClickListener(ContactMobileClick(data))
        tv_now_buy.setOnClickListener(BuyButtonClick(this, data))
    }

    /**
     * 推荐
     */
    internal fun initRecommand(recommend: List<ServiceRecommend>) {
        // This appends to the existing list, so a second call keeps the earlier recommendations
        // and adds the new ones after them.
        recommendData.addAll(recommend)
        recommednAdapter.notifyDataSetChanged()
    }

    /**
     * 关于信息
     */
    internal fun initAbout(data: ServiceBody<IconBean>) {
        tv_about_drasarex.text = data.title
        tv_drasarex_explain.text = data.describe
        // The items are placed by position: item 0 fills the asset row with two images (`url` and
        // `url_2`), item 1 the team row and item 2 the pledge row. Items after 2 are ignored.
        data.content_list.forEachIndexed { index, iconBean ->
            when (index) {
                0 -> {
                    tv_asset_show.text = iconBean.name
                    img_asset_one.setImageUrl(iconBean.url)
                    img_asset_two.setImageUrl(iconBean.url_2)
                }
                1 -> {
                    tv_team.text = iconBean.name
                    img_team.setImageUrl(iconBean.url)
                }
                2 -> {
                    tv_brand_pledge.text = iconBean.name
                    img_pledge_deal.setImageUrl(iconBean.url)
                }
            }
        }
    }

    /**
     * 荣誉资质
     */
    internal fun initCertificate(data: ServiceBody<IconBean>) {
        tv_honour_prove.text = data.title
        tv_honour_prove_explain.text = data.describe
        // Up to four certificate images are filled by position, and any further items are ignored.
        data.content_list.forEachIndexed { index, iconBean ->
            when (index) {
                0 -> img_certificate_one.setImageUrl(iconBean.url)
                1 -> img_certificate_two.setImageUrl(iconBean.url)
                2 -> img_certificate_three.setImageUrl(iconBean.url)
                3 -> img_certificate_four.setImageUrl(iconBean.url)
            }
        }
    }

    /**
     * 申请登记材料
     */
    internal fun initDocData(data: ServiceBody<ServiceApply>) {
        val apply = data.content_list
        // An empty or null list returns before the title and description are set, so those views
        // keep their previous text.
        if (apply.isNullOrEmpty()) return
        tv_register_doc.text = data.title
        tv_register_doc_explain.text = data.describe
        // The first entry goes to the personal steps list and the second to the group list.
        // Entries after the second are ignored.
        apply.forEachIndexed { index, list ->
            when (index) {
                0 -> {
                    tv_personage_request.text = list.title
                    requestPersonAdapter.setNewDatas(list.step_list)
                }
                1 -> {
                    tv_group_request.text = list.title
                    requestGroupAdapter.setNewDatas(list.step_list)
                }
            }
        }
    }

    /**
     * 变更标签数据
     */
    internal fun initTagList(header: ServiceHeader) {
        val icon_list = header.icon_list
        if (icon_list.isNullOrEmpty()) {
            ll_img.visibility = View.GONE
        } else {
            ll_img.visibility = View.VISIBLE
        }

        // Tag rows 2 to 5 are shown only when the list has enough items. Three icons, for example,
        // show rows 2 and 3 and hide rows 4 and 5.
        llTag2.visibility = if (icon_list.size > 1) View.VISIBLE else View.GONE
        llTag3.visibility = if (icon_list.size > 2) View.VISIBLE else View.GONE
        llTag4.visibility = if (icon_list.size > 3) View.VISIBLE else View.GONE
        llTag5.visibility = if (icon_list.size > 4) View.VISIBLE else View.GONE
        icon_list.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    tvTag1.text = s.name
                    ivTag1.setImageUrl(s.url)
                }
                1 -> {
                    tvTag2.text = s.name
                    ivTag2.setImageUrl(s.url)
                }
                2 -> {
                    tvTag3.text = s.name
                    ivTag3.setImageUrl(s.url)
                }
                3 -> {
                    tvTag4.text = s.name
                    ivTag4.setImageUrl(s.url)
                }
                4 -> {
                    tvTag5.text = s.name
                    ivTag5.setImageUrl(s.url)
                }
            }
        }
    }

    /**
     * 流程数据展示
     */
    internal fun initFlowData(flow: ServiceBody<String>) {
        tv_register_course.text = flow.title
        tv_register_course_explain.text = flow.describe
        // `setNewDatas` gives the flow list the server's content, unlike initHeaderData, which
        // appends to its list.
        flowAdapter.setNewDatas(flow.content_list)
    }

    /**
     * 资产服务优势数据
     */
    internal fun initHeaderData(serviceHeader: ServiceHeader) {
        // A null intro or concept is stored as an empty string. Each call adds two more entries to
        // `explainDatas`.
        explainDatas.add(serviceHeader.intro ?: "")
        explainDatas.add(serviceHeader.concept ?: "")
        img_service_bg.setImageUrl(serviceHeader.banner ?: "")
        explainAdapter.notifyDataSetChanged()
    }

    /**
     * The duplicate check works like the one in requestNetData. The key here uses the parameter
     * names "service_id" and "sole_sn", so the two requests never block each other.
     */
    internal fun addConsultLog(serviceId: String, sole_sn: String) {
        val url = "api/addConsultLog"
        val params = mutableMapOf("service_id" to serviceId, "sole_sn" to sole_sn)
        // The response is parsed but not used, and with `hideAfter` and `error` both null, a
        // failure only closes the dialog.
        val success: (Request<Any>, String, Map<String, String>) -> Unit = { _, _, _ -> }
        val headers = mutableMapOf<String, String>()
        val hideAfter: (() -> Unit)? = null
        val error: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<Any>>() {}.type
        val fullUrl = joinNetUrl(url)
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // 同一页面、同一接口、同一组参数名共用一个请求标识
        val key = "$lifecycle&$url&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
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
        val observable = whenMethod(method, fullUrl, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (isString) it as Request<Any>
                else Gson().fromJson<Request<Any>>(it, type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Request<Any>> { success(it, fullUrl, params) }
        val onComplete = Action {
            loadingDialog?.dismiss()
            hideAfter?.invoke()
        }
        val onError = Consumer<Throwable> {
            error?.invoke(it)
            onComplete.run()
        }
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onError, onComplete)
        } else {
            observable.subscribe(onNext, onError, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The disposable is recorded under the key, so a second call with the same parameter
            // names is dropped while this request is still active.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
}
