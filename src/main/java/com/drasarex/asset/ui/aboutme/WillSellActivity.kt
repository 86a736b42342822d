package com.drasarex.asset.ui.aboutme

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.HideSoftInput
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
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
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.drasarex.asset.R
import com.drasarex.asset.bean.BuyBaseInfos
import com.drasarex.asset.bean.PageBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.ServiceInfo
import com.drasarex.asset.bean.SimpleKeyValue
import com.drasarex.asset.bean.WillSell
import com.drasarex.asset.bean.WillSellSelectType
import com.drasarex.asset.databinding.ActivityWillSellBinding
import com.drasarex.asset.popup.GeneralSinglePopup
import com.drasarex.asset.popup.SimpleGeneralSingleBean
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import retrofit2.HttpException

@HideSoftInput
@StartEvent
class WillSellActivity : BaseAssetActivity(), View.OnClickListener {

    /**
     * Inflated on first access; onCreateRootView hands its root to the base class, so every later
     * findViewById resolves inside this layout.
     */
    val dataBinding: ActivityWillSellBinding by lazy {
        getDataBinding(R.layout.activity_will_sell) as ActivityWillSellBinding
    }

    override fun onCreateRootView(): View {
        return dataBinding.root
    }

    /**
     * Set only by the result callback in reuestTypeData. Code that reads it must first check
     * ::typeData.isInitialized, because reading it before the first successful response throws.
     */
    lateinit var typeData: BuyBaseInfos

    /**
     * Holds one of the three literal type strings set by the radio listener. onClick and
     * publishSell branch on exact matches, so any other value makes those branches do nothing.
     */
    var type: String = ""

    // A brand has no number field; the placeholder keeps the input check satisfied
    var brandBean: WillSell = WillSell(
        "商标注册号",
        "商标类别",
        "",
        "出售底价",
        "联系方式",
        "请输入您的商标注册号（必填）",
        "请选择商标类别（必填）",
        "",
        "请输入出售底价（必填）",
        "请输入您的联系方式（必填）",
        2,
        0,
        0,
        2,
        2,
        numberInput = "def"
    )

    /**
     * Each type keeps its own WillSell instance, so values typed for one type are kept in that
     * object when the user switches to another type.
     */
    var patentBean: WillSell = WillSell(
        "专利名称",
        "专利类型",
        "专利号",
        "出售底价",
        "联系方式",
        "请输入专利名称（必填）",
        "请选择专利类型（必填）",
        "请输入专利号（必填）",
        "请输入出售底价（必填）",
        "请输入您的联系方式（必填）",
        1,
        0,
        2,
        2,
        2
    )

    var copyrightBean: WillSell = WillSell(
        "版权名称",
        "版权分类",
        "版权号",
        "出售底价",
        "联系方式",
        "请输入版权名称（必填）",
        "请选择版权类型（必填）",
        "请输入版权号（必填）",
        "请输入出售底价（必填）",
        "请输入您的联系方式（必填）",
        1,
        0,
        2,
        2,
        2
    )

    override fun onInitView(savedInstanceState: Bundle?) {
        // Sets the activity as lifecycle owner for the binding's observable data.
        dataBinding.lifecycleOwner = this

        // Pre-fills the contact field of all three forms with the stored mobile number, so
        // switching type does not clear it.
        brandBean.phoneNumInput = UserConfig.mobile
        patentBean.phoneNumInput = UserConfig.mobile
        copyrightBean.phoneNumInput = UserConfig.mobile
        dataBinding.data = brandBean
    }

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.stv_will_sell).setOnLeftClick { finish() }
        findViewById<TextView>(R.id.tv_connect_counselor).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tv_verify_publish).setOnClickListener(this)
        findViewById<EditText>(R.id.ed_type).setOnClickListener(this)
        findViewById<RadioGroup>(R.id.rg_select_type).setOnCheckedChangeListener { group, checkedId ->
            dataBinding.data = when (checkedId) {
                R.id.rb_brand -> {
                    showOrHind(View.GONE)
                    type = "商标"
                    brandBean
                }
                R.id.rb_patent -> {
                    showOrHind()
                    type = "专利"
                    patentBean
                }
                R.id.rb_copyright -> {
                    showOrHind()
                    type = "版权"
                    copyrightBean
                }
                else -> {
                    showOrHind(View.GONE)
                    brandBean
                }

            }
        }
        // Checking this button after the listener above is attached fires that listener if the
        // button was not already checked, which sets type and the bound form for the default case.
        val defualtButton = findViewById<RadioButton>(R.id.rb_brand)
        defualtButton.isChecked = true

        // Runs after the default form is bound, because the watcher reads dataBinding.data with a
        // non-null assertion.
        weatchAllInput()


    }


    private val generalSinglePopup: Array<GeneralSinglePopup<SimpleGeneralSingleBean<String>>> by lazy {


        arrayOf(
            GeneralSinglePopup<SimpleGeneralSingleBean<String>>(
                this, "商标类型", ArrayList(typeData.brand_category.map {
                    // The label joins the category id, a fixed suffix and the name; id "9" with
                    // name "X" gives the label "9类-X".
                    SimpleGeneralSingleBean(it.id, it.id + "类-" + it.name)
                })
            ).apply {
                // The popup's chosen pair goes straight into receiveSelectType as a key/value, not
                // through the event bus.
                onResult = { _, data ->
                    receiveSelectType(WillSellSelectType(SimpleKeyValue(data.first, data.second)))
                }
            },
            GeneralSinglePopup<SimpleGeneralSingleBean<String>>(
                this, "专利类型", ArrayList(typeData.patent_goods_type.map {
                    SimpleGeneralSingleBean(
                        it.key,
                        it.value
                    )
                })
            ).apply {
                onResult = { _, data ->
                    receiveSelectType(WillSellSelectType(SimpleKeyValue(data.first, data.second)))
                }
            },
            GeneralSinglePopup<SimpleGeneralSingleBean<String>>(
                this, "版权类型", ArrayList(typeData.copyright_cats.map {
                    SimpleGeneralSingleBean(
                        it.key,
                        it.value
                    )
                })
            ).apply {
                onResult = { _, data ->
                    receiveSelectType(WillSellSelectType(SimpleKeyValue(data.first, data.second)))
                }
            }

        )
    }

    /**
     * Registers one shared watcher on all five inputs, so an edit to any of them re-checks the
     * whole form.
     */
    private fun weatchAllInput() {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the bound bean, not the EditText text. The check therefore relies on the
                // bean fields already holding the typed values when afterTextChanged runs.
                dataBinding.data!!.apply {
                    // The brand form has no number field but passes this check because of the
                    // placeholder numberInput it is given at construction.
                    val isNotNull =
                        nameInput.isNotEmpty() && selectType.id.isNotEmpty() && numberInput.isNotEmpty()
                                && lowPariceInput.isNotEmpty() && phoneNumInput.isNotEmpty()

                    // Builds a new rounded drawable on every keystroke: blue when all five fields
                    // are non-empty, gray otherwise.
                    findViewById<BLTextView>(R.id.tv_verify_publish).background =
                        DrawableCreator.Builder()
                            .setCornersRadius(dip(20))
                            .setSolidColor(
                                resources.getColor(
                                    if (isNotNull) R.color.app_bg_blue
                                    else R.color.font_grayB, null
                                )
                            )
                            .build()
                    findViewById<BLTextView>(R.id.tv_verify_publish).isClickable = isNotNull
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                return
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                return
            }
        }

        findViewById<EditText>(R.id.ed_input_name).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.ed_type).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.ed_number).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.ed_price).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.ed_phone).addTextChangedListener(textWatcher)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_connect_counselor -> {
                // If the category data has not arrived (first request still running or failed),
                // this asks again and tells the user to retry. The STOP_LATER key check stops a
                // duplicate while the first request is still live.
                if (!::typeData.isInitialized) {
                    reuestTypeData()
                    toast("正在获取数据，请稍后重试")
                    return
                }
                var serviceInfo: ServiceInfo? = null
                // Picks the counselor record for the current type. If typeData has no record for
                // that type, or type matches none of the strings, nothing opens.
                when (type) {
                    "专利" -> {
                        serviceInfo = typeData.patent_ke_fu
                    }
                    "商标" -> {
                        serviceInfo = typeData.brand_ke_fu
                    }
                    "版权" -> {
                        serviceInfo = typeData.copyright_ke_fu
                    }

                }
                serviceInfo?.also {
                    Util.contactFromQq(it.qq)
                }
            }

            R.id.tv_verify_publish -> {
                publishSell(dataBinding.data!!, type)
            }
            R.id.ed_type -> {
                // The type field opens a popup, not the keyboard, so the keyboard is hidden first.
                KeyboardUtils.hideSoftInput(this)
                if (!::typeData.isInitialized) {
                    reuestTypeData()
                    toast("正在获取数据，请稍后重试")
                    return
                }
                when (type) {
                    "商标" -> {
                        generalSinglePopup[0].showPopupWindow()
                    }
                    "专利" -> {
                        generalSinglePopup[1].showPopupWindow()
                    }
                    "版权" -> {
                        generalSinglePopup[2].showPopupWindow()
                    }
                }
            }
        }
    }

    override fun initData() {
        reuestTypeData()
    }

    /**
     * Loads the buy-side base data into typeData. It is called from initData and again from
     * onClick whenever the data is still missing.
     */
    private fun reuestTypeData() {
        val onResult: (String, Request<BuyBaseInfos>, Boolean) -> Unit = { _, response, _ ->
            response.dispose {
                typeData = it
            }
        }
        val url = "api/buy/getBuyBaseinfos"
        val headers = mutableMapOf<String, String>()
        val params = mutableMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.GET
        val lifecycle: Lifecycle? = this.lifecycle
        // Request's simple class name is "Request", so this is false and every response is parsed
        // as JSON.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
        // Request<BuyBaseInfos> and not a raw map.
        val token = object : TypeToken<Request<BuyBaseInfos>>() {}.type
        val fullUrl = joinNetUrl(url)
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // The key joins the lifecycle's string form, the url and the parameter names, but not the
        // parameter values. With no params it ends in "&", so every call from this activity
        // instance shares one key.
        val key = "$lifecycle&$url&" + params.keys.joinToString("_") { it }

        // Skip a repeated request, or cancel the running one, depending on the request type
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references. A collected entry returns null here and counts as
                // no running request.
                val running: Disposable? = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running: Disposable? = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    running.dispose()
                    cancelled = true
                }
            }
            else -> Unit
        }
        // When an older request was cancelled, a new dialog is shown only if the dialog stored
        // under the key is not already showing. In every other case a non-null dialog is
        // registered and shown.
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

        // Sends on the IO scheduler, parses there, and delivers results on the main thread, so the
        // callbacks may touch views.
        val observable = whenMethod(method, fullUrl, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) Pair(it, GsonUtils.fromJson<Request<BuyBaseInfos>>(it, token))
                else Pair(it, it as Request<BuyBaseInfos>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<BuyBaseInfos>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // Chooses a user message: HTTP errors get the service-unavailable text, IO and no-network
        // errors keep the default network text, and anything else shows its own message. A null
        // message becomes the text "null".
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                var message = "您的网络不给力，请稍后再试"
                if (e is HttpException) {
                    message = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                onError.invoke(e)
            }
            // RxJava never calls onComplete after onError, so it is run here by hand to dismiss
            // the loading dialog on failure too.
            onComplete.run()
        }
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Storing the disposable under the key lets the next call with the same key see
            // whether this request is still live.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Defaults to visible. The brand form passes GONE because it has no number row.
     */
    private fun showOrHind(status: Int = View.VISIBLE) {
        findViewById<LinearLayout>(R.id.ll_number).visibility = status
        findViewById<View>(R.id.view_space).visibility = status
    }

    /**
     * Also reachable through the event bus as a sticky main-thread subscriber. A sticky
     * WillSellSelectType posted before this activity subscribed can be delivered on registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiveSelectType(event: WillSellSelectType) {
        // Writes the chosen category into the bean that is bound now, so it lands in the form of
        // the current type only.
        dataBinding.data!!.apply {
            selectType = event.selectType
            // Reassigns the same object so the layout re-reads the bean and shows the new
            // selection.
            dataBinding.data = this
        }
    }

    /**
     * Builds and POSTs the sell request for the given form and type. The click that calls it
     * passes the bound bean and the current type.
     */
    fun publishSell(willSell: WillSell, type: String) {

        val selectType = willSell.selectType
        val map = mutableMapOf<String, String>()


        var url = ""
        // The phone check runs before any other parameter is added. An invalid number stops here
        // with a toast and sends nothing.
        if (!RegexUtils.isMobileSimple(willSell.phoneNumInput)) {
            toast("手机号格式不正确")
            return
        }
        map["phone"] = willSell.phoneNumInput
        // Each type sends a different parameter set. For a brand, the first field (the
        // registration number) goes out as reg_number and the category id as term, and no
        // numberInput is sent, so the placeholder never reaches the server.
        when (type) {
            "专利" -> {
                url = "api/sell/sellPatent"
                map["reg_number"] = willSell.numberInput
                map["accounts"] = willSell.nameInput
                map["goods_type"] = selectType.id
                map["goods_price"] = willSell.lowPariceInput

            }
            "商标" -> {
                url = "api/sell/sellBrand"

                map["term"] = selectType.id
                map["reg_number"] = willSell.nameInput
                map["goods_price"] = willSell.lowPariceInput

            }
            "版权" -> {
                url = "api/sell/sellCopyRight"
                map["goods_name"] = willSell.nameInput
                map["reg_number"] = willSell.numberInput
                map["goods_price"] = willSell.lowPariceInput
                map["goods_industry"] = selectType.id
            }
        }

        // Any server message is toasted whether or not the call succeeded. The activity closes
        // only through the success branch.
        val onResult: (String, Request<PageBean<String>>, Boolean) -> Unit = { _, response, _ ->
            response.also {
                it.msg?.also {
                    toast(it)
                }
                it.success {
                    finish()
                }
            }
        }
        val headers = mutableMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<PageBean<String>>>() {}.type
        val fullUrl = joinNetUrl(url)
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        var cancelled = false
        // mutableMapOf keeps insertion order. A brand publish gets a key ending in
        // "&api/sell/sellBrand&phone_term_reg_number_goods_price". Repeated taps while one publish
        // is pending therefore share a key and are dropped by the STOP_LATER check.
        val key = "$lifecycle&$url&" + map.keys.joinToString("_") { it }

        // Skip a repeated request, or cancel the running one, depending on the request type
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running: Disposable? = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running: Disposable? = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    running.dispose()
                    cancelled = true
                }
            }
            else -> Unit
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

        // Same pipeline as the base-data request, with method POST and the form map as the
        // parameters.
        val observable = whenMethod(method, fullUrl, map, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) Pair(it, GsonUtils.fromJson<Request<PageBean<String>>>(it, token))
                else Pair(it, it as Request<PageBean<String>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<PageBean<String>>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                var message = "您的网络不给力，请稍后再试"
                if (e is HttpException) {
                    message = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                onError.invoke(e)
            }
            // Dismisses the dialog on failure, since the Action passed as onComplete is not
            // invoked after an error.
            onComplete.run()
        }
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Registers this publish under its key, so a second tap before it finishes is filtered.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }

    }
}
