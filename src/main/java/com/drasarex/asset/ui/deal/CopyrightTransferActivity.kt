package com.drasarex.asset.ui.deal

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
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
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.DealCopyRightDetailGroupData
import com.drasarex.asset.bean.DealCopyrightDetailData
import com.drasarex.asset.bean.DealCopyrightRecommendData
import com.drasarex.asset.bean.GoodsAttrs
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.databinding.ActivityCopyrightTransferBinding
import com.drasarex.asset.im.GoodsMessageContent
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.DividerItemDecoration
import com.drasarex.asset.widget.banner.CopyRightPageTopBanner
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import org.jetbrains.anko.dip
import yz.drasarex.im.message.Message
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean

@RouterAutoInject
class CopyrightTransferActivity : BaseAssetActivity() {
    /**
     * Kept in a field so the listener can unregister itself by reference from inside its own
     * onGlobalLayout.
     */
    private var heightWatcher: ViewTreeObserver.OnGlobalLayoutListener? = null
    var isCollect = 0
    var isExpand = false
    /**
     * Assigned in onInitView; the start, finish and error callbacks of requestData all call it, so
     * requestData must not run before onInitView.
     */
    lateinit var sm: StatusManager
    lateinit var staff: StaffData
    @JvmField
    var solesn: String? = ""

    /**
     * Starts true and is set to false only in initWorkerData, for a non-positive price or
     * is_mianyi == 1; nothing in this class sets it back to true.
     */
    var buyEnable: Boolean = true

    /**
     * One of the conditions in contactQQ for taking the IM path instead of the QQ fallback.
     */
    var bCustomerServiceOnline = true

    /**
     * initRecommend appends to this list and never clears it, so calling it twice with the same
     * items adds them again.
     */
    val recommendData: ArrayList<DealCopyrightRecommendData> =
        ArrayList<DealCopyrightRecommendData>()

    /**
     * Created on first access, which happens when onInitView attaches it to the recommendation
     * RecyclerView.
     */
    val adapter: RecyclerAdapter<DealCopyrightRecommendData> by lazy {
        CopyrightTransferActivityAdapter2(this)()
    }
    /**
     * Inflated lazily on first access; onCreateRootView returns its root, so that access happens
     * before onInitView uses the binding.
     */
    val binding: ActivityCopyrightTransferBinding by lazy {
        getDataBinding<ActivityCopyrightTransferBinding>(
            R.layout.activity_copyright_transfer
        )
    }
    /**
     * Set by initWorkerData; reading it earlier throws UninitializedPropertyAccessException, which
     * contactQQ catches and prints.
     */
    private lateinit var detail: DealCopyrightDetailData
    var collectId: String = ""
    /**
     * The whole detail response, kept so contactQQ can read the IM fields (im_id, im_business,
     * im_goods_url).
     */
    private lateinit var data: DealCopyRightDetailGroupData


    override fun onCreateRootView(): View {
        return binding.root
    }

    /**
     * Pushes the fixed label strings into the binding, then builds the status manager, the
     * recommendation list and the banner; initData later uses sm when it starts the first request.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        binding.setPersonBuyer(
            resources.getString(R.string.copyright_person_buyer)
        )
        binding.setPersonSeller(
            resources.getString(R.string.copyright_person_seller)
        )
        binding.setPersonDealed(
            resources.getString(R.string.copyright_person_dealed)
        )

        binding.setGroupBuyer(
            resources.getString(R.string.copyright_group_buyer)
        )
        binding.setGroupSeller(
            resources.getString(R.string.copyright_group_seller)
        )
        binding.setGroupDealed(
            resources.getString(R.string.copyright_group_dealed)
        )

        binding.setS1(
            resources.getString(R.string.copyright_1)
        )
        binding.setS2(
            resources.getString(R.string.copyright_2)
        )
        binding.setS3(
            resources.getString(R.string.copyright_3)
        )

        // The step titles and descriptions are set as literal text here, so they replace whatever
        // text the layout declares.
        findViewById<TextView>(R.id.tv_brand_select).text = "挑选中意版权"
        findViewById<TextView>(R.id.tv_sign_contrace).text = "办理转让材料"
        findViewById<TextView>(R.id.tv_dispose_prove).text = "签订协议"
        findViewById<TextView>(R.id.tv_notarization).text = "进行备受程序"
        findViewById<TextView>(R.id.tv_dispose_transfer).text = "交易完成"

        findViewById<TextView>(R.id.tv_brand_select_value).text = "客服确认选择版权的交易信息和价格并支付相应款项"
        findViewById<TextView>(R.id.tv_sign_contrace_value).text = "协助双方准备相应材料"
        findViewById<TextView>(R.id.tv_dispose_prove_value).text = "协助卖家签订协议"
        findViewById<TextView>(R.id.tv_notarization_value).text = "买卖双方达成一致后"
        findViewById<TextView>(R.id.tv_dispose_transfer_value).text = "交易完成可投入使用"

        // The trailing lambda calls requestData, so when the default page invokes it, the detail
        // is fetched again with the same solesn.
        sm = DefPageUtils.getDefPage(
            DefPageType.DETAIL, this,
            findViewById<LinearLayout>(R.id.ll_def_group)
        ) {
            requestData()
        }
        val viewRecommend = findViewById<RecyclerView>(R.id.rv_show_more)
        val itemDecoration = DividerItemDecoration(
            this,
            1
        )
        itemDecoration.setDrawable(
            viewRecommend.resources.getDrawable(
                R.drawable.layer_list_space_line,
                null
            )
        )
        viewRecommend.addItemDecoration(itemDecoration)
        viewRecommend.adapter = adapter
        // The list gets this activity passed twice to its layout manager, as context and as a
        // second argument.
        viewRecommend.layoutManager = NoVerticalScrollLayoutManager(this, this)

        initIndexBanner()
    }


    /**
     * Clamps the explanation block once its real height is known after layout; it must be called
     * after the block's content is set so the measured height reflects it.
     */
    fun initExplain() {
        heightWatcher = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Unregisters first so this runs once; the height change below triggers another
                // layout pass that would otherwise call the listener again.
                findViewById<LinearLayout>(R.id.ll_explain).viewTreeObserver.removeOnGlobalLayoutListener(
                    heightWatcher
                )
                // For example, a block 60dp tall stays as is, loses its click and hides the arrow;
                // a block 150dp tall is cut to 92dp and shows the arrow.
                if (findViewById<LinearLayout>(R.id.ll_explain).height < dip(92)) {
                    findViewById<LinearLayout>(R.id.ll_explain).isEnabled = false
                    findViewById<ImageView>(R.id.img_arrows_bottom).visibility = View.GONE
                } else {
                    val layoutParams =
                        findViewById<LinearLayout>(R.id.ll_explain).layoutParams
                    layoutParams.height = dip(92)
                    findViewById<LinearLayout>(R.id.ll_explain).layoutParams =
                        layoutParams
                    findViewById<ImageView>(R.id.img_arrows_bottom).visibility = View.VISIBLE
                }
            }
        }
        findViewById<LinearLayout>(R.id.ll_explain).viewTreeObserver.addOnGlobalLayoutListener(
            heightWatcher
        )
    }

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.stv_title).setOnLeftClick {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_explain)
            .setOnClickListener(ExplainClickListener(this))

        findViewById<ImageView>(R.id.img_other_compright).setOnClickListener(
            MoreClickListener(this)
        )
    }


    /**
     * Starts the only load of the page; later reloads come through the retry lambda given to the
     * status manager.
     */
    override fun initData() {
        requestData()
    }

    /**
     * Round-corner clipping comes from the outline: clipToOutline makes the banner clip its
     * drawing to the shape BannerOutlineProvider supplies.
     */
    private fun initIndexBanner() {
        val banner = findViewById<com.youth.banner.Banner>(R.id.banner_copyright)
        banner.setBannerStyle(0)
        banner.setImageLoader(CopyRightPageTopBanner())
        banner.isClipToOutline = true
        banner.outlineProvider = BannerOutlineProvider(banner)
    }

    /**
     * Loads the detail for solesn. It switches the page to loading, posts the request on the io
     * scheduler, parses it on that thread and delivers the result on the main thread.
     */
    private fun requestData() {
        val params = mutableMapOf(
            "solesn" to solesn
        )
        val onStart: () -> Unit = {
            sm.showLoadingStatus()
        }
        // Only leaves the loading state; if onError has already set the error status, this check
        // sees that status instead.
        val onFinish: () -> Unit = {
            if (sm.isLoadingStatus()) {
                sm.showContextStatus()
            }
        }
        // Runs before the shared finish action (see errorConsumer), so the error status is already
        // set when onFinish checks the state.
        val onError: (Throwable) -> Unit = {
            sm.showErrorStatus()
        }
        val onSuccess: (Request<DealCopyRightDetailGroupData>, Int, String?) -> Unit = { request, _, _ ->
            CopyrightRequestCallback(this)("", request, false)
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<DealCopyRightDetailGroupData>>() {}.type
        val url = joinNetUrl("api/copyright/detail")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Identifies the request by page, path and parameter names
        val key = "$lifecycle&api/copyright/detail&" + params.keys.joinToString("_") { it }
        var stopped = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so a collected Disposable reads as null and
                // counts as not running.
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
                    stopped = true
                }
            }
            else -> {
            }
        }
        // After cancelling an earlier request, a dialog is shown only if the one recorded for this
        // key is not already showing; otherwise the dialog (if any) is recorded and shown, and the
        // page enters loading state.
        if (RequestType.STOP_BEFORE == requestType && stopped) {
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
            onStart()
        }
        // Gson parses with the TypeToken type so the generic DealCopyRightDetailGroupData argument
        // survives erasure; parsing on io keeps JSON work off the main thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                @Suppress("UNCHECKED_CAST")
                if (isString) json as Request<DealCopyRightDetailGroupData>
                else Gson().fromJson<Request<DealCopyRightDetailGroupData>>(json.toString(), type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // Success passes the response's own code and msg along with it.
        val consumer = Consumer<Request<DealCopyRightDetailGroupData>> {
            onSuccess(it, it.code, it.msg)
        }
        val action = Action {
            loadingDialog?.dismiss()
            onFinish()
        }
        // RxJava does not call the completion action after an error, so the error path runs it by
        // hand to dismiss the dialog and run onFinish.
        val errorConsumer = Consumer<Throwable> {
            onError(it)
            action.run()
        }
        // The subscription is tied to this page's lifecycle through bindingLifecycle when a
        // lifecycle is present.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        // Recording the Disposable under the key is what lets the duplicate check above drop a
        // second call made while this one is in flight.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Null or empty hides both the list and its heading; otherwise items are appended and the
     * adapter is told the whole data set changed.
     */
    fun initRecommend(recommend: List<DealCopyrightRecommendData>?) {
        if (recommend.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rv_show_more).visibility = View.GONE
            findViewById<TextView>(R.id.tv_recommend).visibility = View.GONE
        } else {
            recommendData.addAll(recommend)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Fills the price, the authorisation range text and the tag row, and binds the buy and collect
     * buttons to this detail.
     */
    fun initpriceData(detail: DealCopyrightDetailData) {

        BindingUtils.formatPrice(
            findViewById(R.id.tv_copyright_price),
            detail.goods_price,
            zeroStyle = 1,
            detailIsMianyi = detail.is_mianyi ?: 0
        )

        findViewById<TextView>(R.id.tv_now_buy).setOnClickListener(
            nowBuyClickListener(this, detail)
        )

        findViewById<TextView>(R.id.img_tag_copyright_patent).text =
            detail.auth_range_str

        findViewById<TextView>(R.id.tv_copyright_collect)
            .setOnClickListener(collectClickListener(this, detail))

        val view = findViewById<LinearLayout>(R.id.ll_copyright_tag)
        addStyleTagView(detail.tags, view)
    }


    fun addOrder(detail: DealCopyrightDetailData) {
        val params = mutableMapOf(
            "solesn" to detail.solesn,
            "number" to "1",
            "staff_style" to "4",
            "client" to "3"
        )
        val onSuccess: (Request<AddOrderResult>, Int, String?) -> Unit = { it, _, _ -> CopyrightTransferActivityAddOrder1("", it, false) }
        // Unlike the detail request, this one asks for a visible loading dialog.
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onFinish: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<AddOrderResult>>() {}.type
        val url = joinNetUrl("api/order/add_order")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Identifies the request by page, path and parameter names
        val key = "$lifecycle&api/order/add_order&" + params.keys.joinToString("_") { it }
        var stopped = false
        // mutableMapOf keeps insertion order, so the key ends in
        // "&api/order/add_order&solesn_number_staff_style_client" every time, and a second tap
        // while the order is pending is dropped.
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
                    stopped = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && stopped) {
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
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                @Suppress("UNCHECKED_CAST")
                if (isString) json as Request<AddOrderResult>
                else Gson().fromJson<Request<AddOrderResult>>(json.toString(), type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val consumer = Consumer<Request<AddOrderResult>> {
            onSuccess(it, it.code, it.msg)
        }
        // onFinish and onError are null here, so completion and error only dismiss the dialog.
        val action = Action {
            loadingDialog?.dismiss()
            onFinish?.invoke()
        }
        val errorConsumer = Consumer<Throwable> {
            onError?.invoke(it)
            action.run()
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
     * Records a consultation with the given service id for the current solesn. The response is
     * ignored, and solesn!! throws if solesn is null. contactQQ wraps the call so that throw does
     * not stop the contact flow.
     */
    private fun addConsultLog(serviceId: String) {
        val params = mutableMapOf(
            "service_id" to serviceId,
            "sole_sn" to solesn!!
        )
        // The reply is discarded; only the side effect on the server matters to this page.
        val onSuccess: (Request<Any>, Int, String?) -> Unit = { _, _, _ -> }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onFinish: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/addConsultLog")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Identifies the request by page, path and parameter names
        val key = "$lifecycle&api/addConsultLog&" + params.keys.joinToString("_") { it }
        var stopped = false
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
                    stopped = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && stopped) {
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
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                @Suppress("UNCHECKED_CAST")
                if (isString) json as Request<Any>
                else Gson().fromJson<Request<Any>>(json.toString(), type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val consumer = Consumer<Request<Any>> {
            onSuccess(it, it.code, it.msg)
        }
        val action = Action {
            loadingDialog?.dismiss()
            onFinish?.invoke()
        }
        val errorConsumer = Consumer<Throwable> {
            onError?.invoke(it)
            action.run()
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
     * Must run before contactQQ, since it sets the lateinit staff, detail and data that contactQQ
     * reads.
     */
    fun initWorkerData(data: DealCopyRightDetailGroupData) {
        this.staff = data.staff;
        this.detail = data.detail;
        this.data = data
        BindingUtils.formatPrice(
            findViewById(R.id.tv_low_price),
            detail.goods_price,
            zeroStyle = 1,
            detailIsMianyi = detail.is_mianyi ?: 0
        )

        // The price string is parsed with a fallback of 0: "0" or unparsable text such as "abc"
        // disables buying, as does is_mianyi == 1; "12.5" with is_mianyi 0 leaves buyEnable true.
        if (detail.goods_price.toFloatOrNull() ?: 0f <= 0 || detail.is_mianyi == 1) {
            buyEnable = false
            judgeBuyStatus(findViewById(R.id.tv_now_buy))
        }

        // Loads the staff avatar, with the default head image as placeholder.
        findViewById<ImageView>(R.id.img_show).setImageUrl(
            staff.avatar,
            placeHolder = R.drawable.icon_yz_asset_aboutme_defult_head,
            rdp = 21
        )

        // The chat button and the phone button get listener objects holding this activity.
        findViewById<TextView>(R.id.tv_inline_ask).setOnClickListener(
            inlineAskClickListener(this)
        )
        findViewById<TextView>(R.id.tv_call_phone).setOnClickListener(
            ContactMobileClickListener(this)
        )
    }

    /**
     * Logs the consultation, then opens an IM chat with a goods card or falls back to QQ. Any
     * exception, including an unset lateinit field, is printed and does not crash the page.
     */
    fun contactQQ() {
        try {
            // The failure is caught here, so a failed log call (for example a null solesn) still
            // lets the contact step below run.
            runCatching { addConsultLog(detail.id) }.onFailure { it.printStackTrace() }
            // The IM path needs a login, a non-empty im_id, the business and goods urls and an
            // online service flag. Otherwise the code falls back to QQ with staff.qq.
            if (UserConfig.isLogin() && data.im_id.isNullOrEmpty().not() && data.im_business != null && data.im_goods_url != null && bCustomerServiceOnline) {
                // Everything below runs inside the checkLogin callback; the !! on im_business and
                // im_goods_url rely on the null checks in the condition above.
                UserConfig.checkLogin {
                    val msgContent = GoodsMessageContent.createMsgContent(
                        data.im_business!!,
                        detail.solesn,
                        data.im_goods_url!!,
                        "",
                        detail.goods_name,
                        detail.goods_price,
                        arrayListOf(GoodsAttrs("商品分类", detail.goods_industry_str)),
                        null
                    )
                    // The goods card is sent only when createMessage returns a message; the
                    // conversation opens either way.
                    val message: Message? = YzIM.createMessage(data.im_id!!, msgContent)
                    if (message != null) {
                        YzIM.sendMessage(
                            message,
                            ContactQqMessageCallback()
                        )
                    }
                    // Opens a private chat with im_id, titled with the staff name.
                    YzIM.startConversation(this@CopyrightTransferActivity, ConversationBean.ConversationType.PRIVATE, data.im_id!!, staff.name, null)
                }
            } else {
                // Taken when any IM condition fails, using the staff's qq value.
                Util.contactFromQq(staff.qq)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
