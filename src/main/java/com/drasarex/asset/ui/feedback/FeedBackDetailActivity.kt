/*
 * Shows one feedback ticket's details and message thread, and lets the user reply with text and
 * images and rate how the ticket was resolved. onInitView wires the pull-to-refresh list and
 * title, initListener wires the input, rating and header clicks, and initData starts the first
 * loadData request for feedId. loadData and finishEvaluate repeat the same request flow: a
 * duplicate-request key in NetManager, an optional loading dialog, and a POST whose JSON Gson
 * parses on the io scheduler before results reach the main thread. A successful rating resets
 * pageIndex and list and reloads, and each image returned by the picker is uploaded and its URL
 * handed to inputMessage.
 */
package com.drasarex.asset.ui.feedback

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.wellanix.framework.util.checkPermission
import com.wellanix.framework.util.getCheckOrder
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.getDp
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.bean.CreatFeedBackCompleteEvent
import com.drasarex.asset.bean.Notices
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffDetailBean
import com.drasarex.asset.bean.TicketInfoBean
import com.drasarex.asset.databinding.ActivityFeedBackDetailBinding
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.popup.FeedBackEvaluatePopup
import com.drasarex.asset.popup.InputMessagePop
import com.drasarex.asset.popup.StaffHeaderDetailPopup
import com.drasarex.asset.utils.getExtendsionPath
import com.drasarex.asset.widget.base.BaseAssetActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Type

import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

@RouterAutoInject
class FeedBackDetailActivity : BaseAssetActivity() {

    @JvmField
    var feedId = ""
    /**
     * Used as the title in onInitView and passed to headTitlePop in showTitleInfo; the default
     * applies when nothing sets it first.
     */
    @JvmField
    var typeName = "反馈"

    internal val sm: StatusManager by lazy(FeedBackDetailStatusProvider(this))

    /**
     * Built on first use; initListener sets its uploadImage callback and onActivityResult passes
     * uploaded URLs back to it.
     */
    internal val inputMessage: InputMessagePop by lazy(FeedBackDetailActivityInputMessage2(this))

    internal val headTitlePop: StaffHeaderDetailPopup by lazy {
        StaffHeaderDetailPopup(this)
    }

    var isFinished = false
    var hasSendMsg = false

    /**
     * Copied from each TicketInfoBean in showTitleInfo.
     */
    private var solveResult = 0

    /**
     * Opened from the change listener of the result RadioGroup.
     */
    private val evaluatePopup: FeedBackEvaluatePopup by lazy(FeedBackDetailEvaluatePopupProvider(this))

    /**
     * Reading binding here inflates the layout through its lazy delegate, so later writes to
     * binding.item update this same root view.
     */
    override fun onCreateRootView(): View {
        return binding.root
    }

    internal var status = 1

    internal val list = mutableListOf<Notices>()

    /**
     * Page to request next. loadData calls showLoadingStatus and showErrorStatus only while it is
     * 1, and finishEvaluate resets it to 1 before reloading.
     */
    internal var pageIndex = 1

    internal var orderId = ""

    internal var userHeadPic = ""
    internal val datas = arrayListOf<Any>()
    /**
     * Created on first access in onInitView, where it becomes the RecyclerView's adapter.
     */
    internal val apt: MultiTypeAdapter by lazy(FeedBackDetailAdapterProvider(this))

    /**
     * Rebuilds the thumbnail strip for one message from a "|"-separated file string. Hiding and
     * emptying the strip first means a call with no image parts leaves it hidden and empty rather
     * than showing earlier thumbnails.
     */
    internal fun showItemImage(flItemStaffMessage: LinearLayout, file: String) {

        flItemStaffMessage.visibility = View.GONE
        flItemStaffMessage.removeAllViews()

        // Matching is by substring: "a.jpg|b.pdf|c.png" keeps a.jpg and c.png, giving two
        // thumbnails.
        val images = file.split("|").filter {
            it.contains("jpg") || it.contains("jpeg") || it.contains("png")
        }

        if (images.isEmpty()) return

        flItemStaffMessage.visibility = View.VISIBLE

        images.forEachIndexed { index, data ->

            val imageView = ImageView(this)

            // Each thumbnail is a fixed 45dp square; a 2dp value is also passed to setImageUrl
            // along with the URL.
            imageView.layoutParams = ViewGroup.LayoutParams(
                45.getDp().toInt(),
                45.getDp().toInt()
            )
            imageView.setImageUrl(data, false, 0, 2.getDp().toInt())

            // preview all images of this message, starting at the tapped one
            imageView.setOnClickListener(ItemImageClickListener(data, index, this, images, flItemStaffMessage))

            // Views are added in filtered order, so the index given to each click listener matches
            // its position in images.
            flItemStaffMessage.addView(imageView)
        }


    }

    override fun onInitView(savedInstanceState: Bundle?) {

        val layout = findViewById<SmartRefreshLayout>(R.id.sfl_refresh_feed)
        // Load-more is turned off both in general and for short content, so the list is refreshed
        // only by pulling down.
        layout.setEnableLoadMoreWhenContentNotFull(false)
        layout.setEnableLoadMore(false)
        layout.setOnRefreshListener(FeedBackDetailActivityOnRefreshListener(layout, this))


        val findViewById = findViewById<RecyclerView>(R.id.rv_show_message)
        findViewById.adapter = apt
        findViewById.layoutManager = LinearLayoutManager(this)


        // typeName is read here, so any value set for it must be in place before onInitView runs.
        findViewById<SimpleTitleView>(R.id.yaf_title).setTitleText(typeName)
        findViewById<SimpleTitleView>(R.id.yaf_title).setOnLeftClick {
            finish()
        }

    }

    /**
     * Fetches ticket details for feedId at pageIndex and hands each parsed Request to
     * FeedBackDetailActivityLoadData2. A call made while an identical request is still running is
     * dropped, and failures change the status views only for the first page.
     */
    internal fun loadData() {
        if (pageIndex == 1) {
            sm.showLoadingStatus()
        }
        // Passed to whenMethod as the request parameters; for pageIndex 2 the map is {id=feedId,
        // page="2"}.
        val params = mutableMapOf(
            "id" to feedId,
            "page" to pageIndex.toString()
        )
        val onError: (Throwable) -> Unit = {
            if (pageIndex == 1) {
                sm.showErrorStatus()
            }
        }
        val onSuccess: (Request<StaffDetailBean>, Int, String) -> Unit = { result, _, _ -> FeedBackDetailActivityLoadData2(this)("", result, false) }
        val headers = LinkedHashMap<String, String>()
        val onComplete: (() -> Unit)? = null
        // With STOP_LATER, the when block below drops this call while an earlier one with the same
        // key is still undisposed, rather than cancelling that earlier one.
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        // Request's simple name is "Request", so isString is false and every response is parsed by
        // Gson with the type below.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the generic argument StaffDetailBean at runtime,
        // which a plain class literal would lose to erasure.
        val type: Type = object : TypeToken<Request<StaffDetailBean>>() {}.type
        val url = joinNetUrl("api/ticket/particulars")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // one key per lifecycle, path and parameter names, used to detect duplicate requests
        val key = "$lifecycle&api/ticket/particulars&" + params.keys.joinToString("_") { it }
        // Set only when a running request was disposed; below it decides whether a dialog already
        // showing for the key is reused.
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so a disposable that has been collected counts as
                // not running and the request goes ahead.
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
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // After a cancel, a dialog still showing for this key stays in place instead of a second
        // one being stacked; otherwise any dialog returned is registered under the key and shown.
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
        // The request runs on the io scheduler, the JSON is parsed there in map, and only the
        // parsed Request reaches the main thread.
        val observable: Observable<Request<StaffDetailBean>> = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                @Suppress("UNCHECKED_CAST")
                (if (isString) json else Gson().fromJson<Request<StaffDetailBean>>(json, type)) as Request<StaffDetailBean>
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        // Passes code and msg from the Request to onSuccess separately; a null msg becomes an
        // empty string.
        val consumer = Consumer<Request<StaffDetailBean>> { onSuccess(it, it.code, it.msg.orEmpty()) }
        val action = Action {
            loadingDialog?.dismiss()
            onComplete?.invoke()
        }
        // RxJava calls either onError or onComplete, not both, so the error path runs action
        // itself to dismiss the dialog.
        val errorConsumer = Consumer<Throwable> {
            onError(it)
            action.run()
        }
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        // Storing the disposable under the key is what lets the next call with the same key see
        // this one as running; for STOP_LATER it is always stored.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Assigning binding.item hands the ticket to the layout's data binding, and the same bean
     * fills headTitlePop.
     */
    internal fun showTitleInfo(ticketInfo: TicketInfoBean) {
        binding.item = ticketInfo
        headTitlePop.setData(ticketInfo, typeName)
        solveResult = ticketInfo.solve_result
    }


    override fun initListener() {
        // Choosing to add an image in the input pop goes through getPhotograph with this activity.
        inputMessage.uploadImage = {
            getPhotograph(this)
        }

        // Any change of the checked result button opens the evaluation popup; finishEvaluate reads
        // the checked position later.
        findViewById<RadioGroup>(R.id.rg_result).setOnCheckedChangeListener { group, checkedId ->
            evaluatePopup.showPopupWindow()
        }

        findViewById<ConstraintLayout>(R.id.cl_feed_detail).setOnClickListener(FeedBackDetailActivityInitListener3(this))

        findViewById<TextView>(R.id.tv_feed_input).setOnClickListener(FeedBackDetailActivityInitListener4(this))

    }

    /**
     * loadData reads feedId and pageIndex, so both must already hold their values when initData
     * runs.
     */
    override fun initData() {
        loadData()
    }


    val binding: ActivityFeedBackDetailBinding by lazy {
        // getDataBinding inflates activity_feed_back_detail, and the cast relies on that layout
        // producing ActivityFeedBackDetailBinding.
        getDataBinding(R.layout.activity_feed_back_detail) as ActivityFeedBackDetailBinding
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results come back under request code 188, and each chosen file is uploaded on its
        // own, so three files mean three uploads and three callSelectPic calls; a null qiniu_url
        // is passed as an empty string.
        if (requestCode == 188) {
            val list = PictureSelector.obtainMultipleResult(data)
            if (list != null) {
                for (localMedia in list) {
                    GeneralApiUtil.uploadFile(File(localMedia.getExtendsionPath()), this, this) {
                        inputMessage.callSelectPic(it.qiniu_url ?: "")
                    }
                }
            }
        }

        // Request code 12 with RESULT_OK reloads the details and posts CreatFeedBackCompleteEvent
        // to EventBus subscribers.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            loadData()
            EventBus.getDefault().post(CreatFeedBackCompleteEvent())
        }
    }


    /**
     * Submits the rating. The caller's parms get the ticket id from orderId and solve_result from
     * the checked RadioGroup position, and the request then follows loadData's flow with a GENERAL
     * loading type and the store_appraise path.
     */
    internal fun finishEvaluate(parms: MutableMap<String, String>) {
        parms["id"] = orderId.toString()
        // getCheckOrder's value is raised by one, so a value of 0 is sent as "1".
        parms["solve_result"] = (findViewById<RadioGroup>(R.id.rg_result).getCheckOrder() + 1).toString()
        val loadingType = LoadingType.GENERAL
        // A network or parse failure only shows a toast; pageIndex and list are left unchanged.
        val onError: (Throwable) -> Unit = {
            toast("评价失败")
        }
        val onSuccess: (Request<Any>, Int, String) -> Unit = success@{ t, _, _ ->
            // another code: its message (or the login prompt), and the ticket stays as it was
            if (!t.isSuccess()) return@success t.dispose()
            toast("评价成功")
            // reload from the first page, which alone carries the ticket's (now closed) state
            pageIndex = 1
            list.clear()
            loadData()
            EventBus.getDefault().post(CreatFeedBackCompleteEvent())
        }
        val headers = LinkedHashMap<String, String>()
        val onComplete: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/ticket/store_appraise")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // one key per lifecycle, path and parameter names, used to detect duplicate requests
        val key = "$lifecycle&api/ticket/store_appraise&" + parms.keys.joinToString("_") { it }
        // The key above joins the keys of parms in iteration order, including id and solve_result
        // added here, so callers that pass different keys produce different keys.
        var cancelled = false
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
        val observable: Observable<Request<Any>> = whenMethod(method, url, parms, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                @Suppress("UNCHECKED_CAST")
                (if (isString) json else Gson().fromJson<Request<Any>>(json, type)) as Request<Any>
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val consumer = Consumer<Request<Any>> { onSuccess(it, it.code, it.msg.orEmpty()) }
        val action = Action {
            loadingDialog?.dismiss()
            onComplete?.invoke()
        }
        val errorConsumer = Consumer<Throwable> {
            onError(it)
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
     * Requests camera and storage permissions with the given tip text and passes checkPermission a
     * block that runs FeedBackDetailActivityGetPhotograph1 built for the given activity.
     */
    fun getPhotograph(activity: ComponentActivity) {
        checkPermission(
            perms = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            tips = "拍照"
        ) {
            FeedBackDetailActivityGetPhotograph1(activity)()
        }
    }
}
