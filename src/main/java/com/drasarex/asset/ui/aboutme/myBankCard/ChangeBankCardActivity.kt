/*
 * Shows a user's bank card and, when the router extra type is 0, lets the user edit and resubmit
 * it. onInitView parses the bankDataInfo JSON into bankData, binds it to the layout and starts
 * loading the bank list. initListener wires the text watchers and click handlers. The bank picker
 * popup gets the shared banks list, and the chosen bank returns through the sticky BankSelect
 * handler, which writes its id into bankData. changeBankInfo posts the form to api/user/addBank,
 * skips a submit while one with the same key is still running, and then posts AddOrEditBankEvent.
 */
package com.drasarex.asset.ui.aboutme.myBankCard

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.AddOrEditBankEvent
import com.drasarex.asset.bean.BankInfo
import com.drasarex.asset.bean.BankSelect
import com.drasarex.asset.bean.MyBankCard
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityChangeBankCardBinding
import com.drasarex.asset.popup.AddBankPopup
import com.drasarex.asset.utils.AddressHelper2
import com.drasarex.asset.utils.CacheHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.hideMobile
import com.drasarex.asset.widget.base.BaseAssetActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_change_bank_card.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

import retrofit2.HttpException

/**
 * 银行卡信息设置与修改
 */
@RouterAutoInject
@StartEvent
class ChangeBankCardActivity : BaseAssetActivity() {
    /**
     * Mode flag from the router extra of the same name. A value of 0 enables the card number and
     * branch fields, the bank and area pickers and the edit title. Any other value leaves the
     * screen read-only.
     */
    @Autowired
    @JvmField
    var type = 0
    /**
     * JSON of a MyBankCard, parsed once in onInitView. The injector sets it to null when the extra
     * is absent.
     */
    @Autowired
    @JvmField
    var bankDataInfo: String? = ""
    /**
     * Filled by requestAllBankList and passed by reference to AddBankPopup, so the popup shows
     * whatever has loaded when the bank name is tapped. addAll appends, so a second load would
     * duplicate entries.
     */
    private val banks = ArrayList<BankInfo>()
    var bankData: MyBankCard? = null
    /**
     * Sent as the bid parameter. It stays "0" when bankData or its id is null.
     */
    var bid ="0"
    override fun onCreateRootView(): View {
        return banding.root
    }

    override fun initData() {
    }

    private val addressHelper by lazy {
        AddressHelper2()
    }
    /**
     * Both are set from bankData in onInitView and overwritten by the area picker. changeBankInfo
     * reads them, so any read before onInitView throws UninitializedPropertyAccessException.
     */
    lateinit var selectCityName: String
    lateinit var selectProvinceName: String

    override fun onInitView(savedInstanceState: Bundle?) {
        requestAllBankList()
        val gson = GsonUtils.getGson()
        // If parsing yields null, bankData stays null and the ?: fallbacks below give bid "0" and
        // empty province and city names.
        bankData = gson.fromJson(bankDataInfo, object : TypeToken<MyBankCard>() {}.type)
        // isChange on the bound bean mirrors edit mode.
        bankData?.isChange = type == 0

        banding.bean = bankData
        banding.mobile = hideMobile(UserConfig.mobile)
        bid = bankData?.id?:"0"

        selectProvinceName = bankData?.bank_area?:""
        selectCityName = bankData?.bank_city?:""

        stv_bank_info_title.apply {
            setTitleText(if (type == 0) "修改银行卡" else "我的银行卡")
        }
        // The account and phone fields are disabled in both modes. Only the card number and branch
        // follow type.
        et_account.apply {
            isEnabled = false
        }
        ed_input_car_num.apply {
            isEnabled = type == 0
        }
        ed_phone.apply {
            isEnabled = false
        }
        et_branch.apply {
            isEnabled = type == 0
        }
        ed_phone.apply {
            inputType = if (type == 0) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
        }
    }

    override fun initListener() {
        weatchAllInput()
        tv_change_commit.apply {
            setOnClickListener {
                changeBankInfo()
            }
        }
        tv_bank_name.apply {
            setOnClickListener {
                // In read-only mode the tap does nothing.
                if (type == 0) {
                    val addPopup = AddBankPopup(this@ChangeBankCardActivity, banks)
                    addPopup.showPopupWindow()
                }
            }
        }
        tv_bank_area.apply {
            setOnClickListener {
                if (type == 0) {
                    showAreaSelectPop()
                }
            }
        }
        stv_bank_info_title.apply {
            setOnLeftClick {
                finish()
            }
        }
    }

    /**
     * Both the submit button state and the card formatting are driven from these watchers.
     */
    private fun weatchAllInput() {
        val inputWatch =  object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only if all four fields are non-empty. For example,
                // account "A" with an empty branch gives false, so the button turns gray and is
                // disabled.
                val isBtnEnable = et_account.text.isNotEmpty() && et_branch.text.isNotEmpty() &&
                        ed_input_car_num.text.isNotEmpty() && ed_phone.text.isNotEmpty()
                // A new rounded drawable is built on every change in any of the four fields.
                val btnBg = DrawableCreator.Builder()
                    .setCornersRadius(dip(16).toFloat()) //数值越大，角越圆
                    .setSolidColor(resources.getColor(
                        if (isBtnEnable) R.color.app_bg_blue else R.color.font_grayB,null)
                    )
                    .build()
                tv_change_commit.apply {
                    background = btnBg
                    isEnabled = isBtnEnable
                }
            }
        }

        val carNumFormatter = object :  TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Formatting runs during onTextChanged of the card field. changeBankInfo strips
                // spaces again before sending.
                Util.formatBankNumber(ed_input_car_num,s,start,before)
            }
            override fun afterTextChanged(s: Editable?) {

            }
        }

        et_account.addTextChangedListener(inputWatch)
        et_branch.addTextChangedListener(inputWatch)
        ed_phone.addTextChangedListener(inputWatch)
        ed_input_car_num.addTextChangedListener(inputWatch)
        // The card field carries both watchers, with inputWatch registered first.
        ed_input_car_num.addTextChangedListener(carNumFormatter)
    }

    private fun showAreaSelectPop(){
        addressHelper.showAddressPicker(this){
                provinceBean, cityBean ->
            selectProvinceName = provinceBean?.name.toString()
            selectCityName = cityBean?.name.toString()
            tv_bank_area.apply {
                // For example, province "A" with city "B" shows "A-B", and with an empty city it
                // shows just "A".
                text = if (selectCityName.isEmpty()) selectProvinceName else "$selectProvinceName-$selectCityName"
            }
        }
    }

    private fun changeBankInfo() {
        // Insertion order matters because the key names, joined in this order, form part of
        // requestKey.
        val params = mutableMapOf(
            "bank_account" to et_account.text.toString(),
            "bankid" to bankData?.bankid.toString(),
            "bank_card" to ed_input_car_num.text.toString().replace(" ",""),
            "mobile" to UserConfig.mobile,
            "bid" to bid,
            "bank_area" to selectProvinceName,
            "bank_city" to selectCityName,
            "branch_name" to et_branch.text.toString()
        )
        val headers = mutableMapOf("Accept" to "application/vnd.RDrasarexApp.v2+json")
        // The toast and AddOrEditBankEvent happen for every parsed response. finish is called only
        // inside result.success.
        val onResult: (String, Request<String>, Boolean) -> Unit = { _, result, _ ->
            result.msg?.let { toast(it) }
            EventBus.getDefault().post(AddOrEditBankEvent())
            result.success {
                finish()
            }
        }
        val requestType = RequestType.STOP_LATER
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<String>>() {}.type
        val url = joinNetUrl("api/user/addBank")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // requests are keyed by lifecycle, path and parameter names to detect duplicates
        val requestKey = "$requestLifecycle&api/user/addBank&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The entry is a WeakReference, so a collected or missing disposable reads as null
                // and counts as not running.
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：过滤重复请求($requestKey)".loge()
                    // A duplicate submit returns before any dialog or toast is shown.
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($requestKey)".loge()
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        // requestType here is STOP_LATER, so the else branch runs: any dialog returned is stored
        // under requestKey and shown.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // The raw response string is parsed into Request<String> on the io scheduler, and the
        // result is delivered on the main thread.
        val observable = whenMethod(Method.POST, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (!isString) {
                    // The raw string is kept beside the parsed object so onResult receives both.
                    response to GsonUtils.fromJson<Request<String>>(response, token)
                } else {
                    response to (response as Any as Request<String>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<String>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        // RxJava calls onError or onComplete but never both, so this path runs onComplete itself
        // to dismiss the loading dialog.
        val onFailure = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            toast(
                when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
            )
            onComplete.run()
        }
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Storing the disposable lets a later call with the same key detect this request while
            // it is still running.
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    private val allBanksData by lazy {
        // The cache is named by this activity's simple class name.
        CacheHelper(this::class.java.simpleName)
    }

    private fun requestAllBankList() {
        // source is the raw JSON string, and isCache tells setCache whether the data came from the
        // cache or the network.
        val onResult: (String, Request<List<BankInfo>>, Boolean) -> Unit = { source, result, isCache ->
            result.dispose {
                this@ChangeBankCardActivity.banks.addAll(it)
                allBanksData.setCache(source, isCache)
            }
        }
        val cache = allBanksData.getCache()
        // With ONLY_CACHE, a parsed cache entry ends the method early. Only a blank or unparseable
        // cache leads to the network request.
        val useCacheType = UseCacheType.ONLY_CACHE
        val headers = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, String>()
        val requestType = RequestType.STOP_LATER
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<BankInfo>>>() {}.type
        // cached data is delivered first; with ONLY_CACHE the network is skipped
        if (!cache.isNullOrBlank()) {
            // Malformed cached JSON is caught and treated as absent, so the method falls through
            // to the network.
            val cached: Request<List<BankInfo>>? = try {
                if (!isString) {
                    GsonUtils.fromJson<Request<List<BankInfo>>>(cache, token)
                } else {
                    cache as? Request<List<BankInfo>>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cached != null) {
                "请求网络使用了缓存数据".loge()
                onResult(cache, cached, true)
                if (UseCacheType.ONLY_CACHE == useCacheType) {
                    return
                }
            }
        }
        val url = joinNetUrl("api/getAllBanks")
        // LoadingType.NONE here, unlike GENERAL for the submit. A null dialog is skipped below.
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // params is empty, so the key is "<lifecycle>&api/getAllBanks&" and all bank-list calls
        // from one lifecycle collide.
        val requestKey = "$requestLifecycle&api/getAllBanks&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：过滤重复请求($requestKey)".loge()
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    "请求网络：取消未完成请求,开始新的请求($requestKey)".loge()
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // A GET request with no parameters or headers, parsed into a list of BankInfo the same way
        // as the submit.
        val observable = whenMethod(Method.GET, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (!isString) {
                    response to GsonUtils.fromJson<Request<List<BankInfo>>>(response, token)
                } else {
                    response to (response as Any as Request<List<BankInfo>>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<List<BankInfo>>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        val onFailure = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            toast(
                when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
            )
            onComplete.run()
        }
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    /**
     * Sticky, so a BankSelect posted before this subscriber registers is still delivered. It runs
     * on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiveSelectBank(event: BankSelect) {
        bankInfo = event.bankInfo
        banding.tvBankName.text = event.bankInfo.bank_name
        // changeBankInfo sends this value as "bankid". When bankData is null, only the label
        // changes.
        bankData?.bankid = event.bankInfo.id.toInt()
    }

    var bankInfo :BankInfo? = null

    /**
     * Lazy, so the first access in onCreateRootView inflates the layout and later accesses reuse
     * the same binding.
     */
    val banding by lazy {
        getDataBinding<ActivityChangeBankCardBinding>(R.layout.activity_change_bank_card)
    }
}
