/*
 * Runs a form for adding a bank card and submits it to the server. On start it loads the bank list
 * (from a cache when a parsable copy exists, otherwise from the network, which is then cached),
 * fills the name from certificate info and shows the account mobile masked. The bank is picked in
 * AddBankPopup and comes back through the sticky BankSelect subscriber; the area comes from
 * AddressHelper2's picker; the SMS code starts a 60-step countdown. A shared TextWatcher enables
 * submit only when all seven fields are filled. Both requests drop a repeat call while one with
 * the same key in NetManager.disposableMap is still live.
 */
package com.drasarex.asset.ui.aboutme.myBankCard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.rx.RxJavaUtil
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.toast
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.AddBank
import com.drasarex.asset.bean.AddOrEditBankEvent
import com.drasarex.asset.bean.BankInfo
import com.drasarex.asset.bean.BankSelect
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityAddBankCardBinding
import com.drasarex.asset.popup.AddBankPopup
import com.drasarex.asset.ui.aboutme.certificateCheck.getCertificateInfo
import com.drasarex.asset.utils.AddressHelper2
import com.drasarex.asset.utils.CacheHelper
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.hideMobile
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.activity_add_bank_card.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

/**
 * Form activity; receiveSelectBank below is an EventBus subscriber, so bank choices made in the
 * popup arrive as events rather than return values.
 */
@StartEvent
class AddBankCardActivity : BaseAssetActivity() {
    /**
     * Built lazily, but onCreateRootView returns its root, so it is created when the view is set
     * up and before any field is used.
     */
    val binding: ActivityAddBankCardBinding by lazy {
        getDataBinding<ActivityAddBankCardBinding>(R.layout.activity_add_bank_card)
    }

    val data = AddBank()
    /**
     * Starts empty and is filled by requestAllBankList's onSuccess; every AddBankPopup is built
     * with this list.
     */
    val banks = arrayListOf<BankInfo>()
    /**
     * Holds the unmasked mobile from UserConfig; the phone field only shows the masked form, so
     * the SMS request and the submit both read this value, not the field text.
     */
    var phoneNum = ""

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Stays true until the SMS helper's callback runs for the first time.
        binding.isFirstSend = true

        weatchAllInput()
    }

    override fun initListener() {
        stv_add_bank_card_title.setOnLeftClick {
            finish()
        }

        tv_get_code.setOnClickListener {
            // Validates phoneNum, not the masked text shown in hi_bank_phone_num.
            if (!RegexUtils.isMobileSimple(phoneNum)) {
                "请输入正确的电话号码".toast()
                return@setOnClickListener
            }
            // The lifecycle, the raw phone number and a fixed string go to SmsHelper; the trailing
            // lambda runs when SmsHelper calls back.
            SmsHelper.showCaptchaDialog(lifecycle, phoneNum, "1017"
            ) {
                binding.isFirstSend = false
                // Each value from the 60-step countdown goes into binding.time, and the
                // subscription is tied to this activity's lifecycle through bindingLifecycle.
                RxJavaUtil.countDown(60).bindingLifecycle(this@AddBankCardActivity).subscribe {
                    binding.time = it
                }
            }
        }

        tv_notarize_add.setOnClickListener {
            // The card field can hold the spaces added by the formatter below, so they are removed
            // before sending; the bank id comes from the last BankSelect event.
            addBankCard(
                hi_name.getEditText(),
                bankInfo?.id.toString(),
                hi_bank_card.getEditText().replace(" ", ""),
                phoneNum,
                hi_check_num.getEditText(),
                hi_bank_branch.getEditText()
            )
        }

        // 打开选择开户银行
        ll_select_bank.setOnClickListener {
            // Three triggers (the row, the edit click and the view click) open the same popup over
            // the shared banks list.
            AddBankPopup(this, banks).showPopupWindow()
        }
        hi_bank.setEditClickListener {
            AddBankPopup(this, banks).showPopupWindow()
        }
        hi_bank.onClick {
            AddBankPopup(this@AddBankCardActivity, banks).showPopupWindow()
        }
        // 打开选择银行开户地
        ll_select_bank_area.setOnClickListener {
            showAreaSelectPop()
        }
        hi_bank_area.setEditClickListener {
            showAreaSelectPop()
        }
        hi_bank_area.onClick {
            showAreaSelectPop()
        }
    }

    /**
     * Set only by the area picker callback, and read by addBankCard, so an area must be picked
     * before submitting or the lateinit read throws.
     */
    lateinit var selectProvinceName: String
    lateinit var selectCityName: String
    private val addressHelper by lazy { AddressHelper2() }

    /**
     * Concatenating with "" turns each picked name into a non-null String. Example: province "A"
     * with city "B" shows "A-B"; an empty city name shows just "A". Setting the text fires the
     * form watcher.
     */
    fun showAreaSelectPop() {
        addressHelper.showAddressPicker(this@AddBankCardActivity) { province, city ->
            selectProvinceName = "" + province?.name
            selectCityName = "" + city?.name

            hi_bank_area.setEditText(if (selectCityName.isNotEmpty()) "$selectProvinceName-$selectCityName" else selectProvinceName)
        }
    }

    private fun weatchAllInput() {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every watched field re-runs the whole check, so one change in any field updates
                // the button. Next is true only if all seven fields are non-empty.
                val next = hi_name.getEditText().isNotEmpty() &&
                        hi_bank.getEditText().isNotEmpty() &&
                        hi_bank_area.getEditText().isNotEmpty() &&
                        hi_bank_branch.getEditText().isNotEmpty() &&
                        hi_bank_card.getEditText().isNotEmpty() &&
                        hi_bank_phone_num.getEditText().isNotEmpty() &&
                        hi_check_num.getEditText().isNotEmpty()

                // A new 16dp rounded background is built on every change: blue when the form is
                // complete, gray otherwise.
                val background = DrawableCreator.Builder()
                    .setCornersRadius(dip(16).toFloat())
                    .setSolidColor(
                        resources.getColor(if (next) R.color.app_bg_blue else R.color.font_grayB, null)
                    )
                    .build()
                tv_notarize_add.background = background
                // Disabling keeps addBankCard from running while any field is empty.
                tv_notarize_add.isEnabled = next
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        // Used only on the card field.
        val bankNumberWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Formatting runs in onTextChanged, when the cursor already stands after the edit,
                // so the formatter knows where the edit happened.
                Util.formatBankNumber(hi_bank_card.getEditTextView(), s, start, before)
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

        }

        hi_name.addTextChangedListener(textWatcher)
        hi_bank.addTextChangedListener(textWatcher)
        hi_bank_area.addTextChangedListener(textWatcher)
        hi_bank_branch.addTextChangedListener(textWatcher)
        hi_bank_phone_num.addTextChangedListener(textWatcher)
        hi_check_num.addTextChangedListener(textWatcher)
        // The card field gets both watchers: this one updates the button state and the next one
        // formats the number.
        hi_bank_card.addTextChangedListener(textWatcher)
        hi_bank_card.addTextChangedListener(bankNumberWatcher)
    }

    /**
     * Phone number is assigned before getCertificateInfo so its callback masks the account number;
     * the bank list request is started first and does not depend on either.
     */
    override fun initData() {
        // 获取银行列表
        requestAllBankList()

        // 设置默认手机号
        phoneNum = UserConfig.mobile

        // 获取个人认证信息
        getCertificateInfo { data ->
            data.dispose {

                // 用户姓名
                hi_name.setEditText(it.realname)

                // 手机号
                hi_bank_phone_num.setEditText(hideMobile(phoneNum))

            }
        }
    }

    /**
     * Cache store keyed by this class's simple name, shared by all instances of this screen.
     */
    val allBanksData by lazy { CacheHelper(javaClass.simpleName) }

    /**
     * Null until a BankSelect event arrives; addBankCard sends its id.
     */
    var bankInfo: BankInfo? = null

    /**
     * 添加银行卡
     */
    fun addBankCard(
        name: String, bankId: String,
        bankCard: String, bankPhoneNum: String, checkNum: String, branchName: String
    ) {
        // Each submit sends this fixed Accept header.
        val headers = mutableMapOf("Accept" to "application/vnd.RDrasarexApp.v2+json")
        // Built with mutableMapOf, which keeps insertion order, so the keys join in this order
        // into requestKey below.
        val params = mutableMapOf(
            "bank_account" to name,
            "bankid" to bankId,
            "bank_card" to bankCard,
            "mobile" to bankPhoneNum,
            "code" to checkNum,
            "bank_area" to selectProvinceName,
            "bank_city" to selectCityName,
            "branch_name" to branchName
        )
        // Shows the server's message and posts AddOrEditBankEvent on every parsed reply; the
        // screen closes only if request.success runs its block.
        val onSuccess: (String, Request<String>, Boolean) -> Unit = { dataStr, request, isFromCache ->
            request.msg?.toast()

            EventBus.getDefault().post(AddOrEditBankEvent())
            request.success {
                finish()
            }
        }
        // Both are null, so failures fall back to the built-in toasts in onFail and nothing extra
        // runs at the end.
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // STOP_LATER drops a new submit while an earlier one with the same key is still running.
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.POST
        val requestLifecycle: Lifecycle? = lifecycle
        // Compares Request's simple class name with "String"; when they differ, map parses the
        // body with Gson.
        val isString = Request::class.java.simpleName == "String"
        // Anonymous TypeToken subclass keeps the full generic type Request<String> for Gson, which
        // erased generics alone would lose.
        val token: Type = object : TypeToken<Request<String>>() {}.type
        val url = joinNetUrl("api/user/addBank")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 以生命周期、接口和参数名标识同一个请求
        val requestKey = "$requestLifecycle&api/user/addBank&" + params.keys.joinToString("_") { it }
        // Set only when STOP_BEFORE cancels a running call, so an existing dialog can be reused.
        var stoppedBefore = false
        // Example key:
        // "<lifecycle>&api/user/addBank&bank_account_bankid_bank_card_mobile_code_bank_area_bank_city_branch_name";
        // a second tap while the first call is live finds it here and returns.
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references; a cleared reference reads as null and counts as
                // not running.
                val running: Disposable? = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running: Disposable? = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    running.dispose()
                    stoppedBefore = true
                }
            }
            else -> {
            }
        }
        // After a cancel, a dialog is shown only if none is already showing for this key;
        // otherwise any dialog is stored and shown.
        if (RequestType.STOP_BEFORE == requestType && stoppedBefore) {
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
        // The request and the JSON parsing run on the io scheduler, and results reach the main
        // thread. The raw string is paired with the parsed object so the success handler can cache
        // it.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) it to GsonUtils.fromJson<Request<String>>(it, token)
                else it to (it as Any as Request<String>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<String>>> {
            onSuccess(it.first, it.second, false)
        }
        // Dismisses the dialog and runs onEnd; RxJava calls either onComplete or onError, so
        // onFail calls this itself.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFail = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // HTTP errors become a service-unavailable toast, IOException or
                // NoNetworkException become a poor-network toast, and any other error shows its
                // message.
                val msg = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                msg.toast()
            } else {
                onError(e)
            }
            onComplete.run()
        }
        // With a lifecycle the subscription is bound to it, so the call is dropped when the
        // activity's lifecycle ends.
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFail, onComplete)
        } else {
            observable.subscribe(onNext, onFail, onComplete)
        }
        // Saving the disposable under requestKey is what lets the STOP_LATER check above see a
        // call that is still running.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    /**
     * Cache first: with ONLY_CACHE, a parsable cached copy fills the list and no network call is
     * made. A missing, blank or unparsable cache falls through to the request, whose raw reply is
     * then stored.
     */
    private fun requestAllBankList() {
        val onSuccess: (String, Request<List<BankInfo>>, Boolean) -> Unit = { dataStr, request, isFromCache ->
            request.dispose {
                // Appends rather than replaces; initData calls this once per screen.
                banks.addAll(it)
                // 保存数据
                allBanksData.setCache(dataStr, isFromCache)
            }
        }
        // Raw JSON saved from an earlier reply, or null or blank when none exists.
        val cacheStr = allBanksData.getCache()
        val cacheType = UseCacheType.ONLY_CACHE
        val headers = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.GET
        val requestLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token: Type = object : TypeToken<Request<List<BankInfo>>>() {}.type
        // A parse exception is caught and gives null, so a corrupt cache leads to a network fetch
        // instead of a crash.
        if (!cacheStr.isNullOrBlank()) {
            val cached: Request<List<BankInfo>>? = try {
                if (!isString) GsonUtils.fromJson<Request<List<BankInfo>>>(cacheStr, token)
                else cacheStr as? Request<List<BankInfo>>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cached != null) {
                loge("请求网络使用了缓存数据")
                // The isFromCache flag reaches setCache, so CacheHelper knows the data came from
                // the cache.
                onSuccess.invoke(cacheStr, cached, true)

                if (UseCacheType.ONLY_CACHE == cacheType) {
                    return
                }
            }
        }
        val url = joinNetUrl("api/getAllBanks")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 以生命周期、接口和参数名标识同一个请求
        val requestKey = "$requestLifecycle&api/getAllBanks&" + params.keys.joinToString("_") { it }
        var stoppedBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running: Disposable? = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running: Disposable? = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    running.dispose()
                    stoppedBefore = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && stoppedBefore) {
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
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) it to GsonUtils.fromJson<Request<List<BankInfo>>>(it, token)
                else it to (it as Any as Request<List<BankInfo>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<List<BankInfo>>>> {
            onSuccess(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFail = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val msg = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                msg.toast()
            } else {
                onError(e)
            }
            onComplete.run()
        }
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFail, onComplete)
        } else {
            observable.subscribe(onNext, onFail, onComplete)
        }
        // The network path uses the same duplicate check as addBankCard, keyed on this path.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    /**
     * Sticky delivery on the main thread, so a BankSelect posted just before this subscriber
     * registers is still received.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveSelectBank(event: BankSelect) {
        // Overwrites any earlier choice; the next submit sends this bank's id.
        bankInfo = event.bankInfo

        // The !! throws if the event carries no bank. Setting the text fires the form watcher,
        // which can enable submit.
        hi_bank.setEditText(bankInfo!!.bank_name)
    }
}
