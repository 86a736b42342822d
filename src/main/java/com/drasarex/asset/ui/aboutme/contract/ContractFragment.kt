/*
 * Lists contracts in a RecyclerView and turns a tapped contract into the next step of its signing
 * flow. updateData refills the adapter and picks the content or empty state, and onCreatRootView
 * must run first because it is what assigns sm. isShowPop shows the agreement popup for contracts
 * whose terms_agreement is not "1", and confirmAgreement marks the contract agreed before handing
 * it to operation, which dispatches on sign_status. Every network method follows one pattern: a
 * key built from the lifecycle, the endpoint and the parameter names guards
 * NetManager.disposableMap against a second live call, a loading dialog is shown, JSON is parsed
 * on the io scheduler, and callbacks run on the main thread.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.DividerItemDecoration
import com.wellanix.framework.adapter.baseAdapter
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.checkPermission
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.bean.ContractBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemContractBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.popup.GeneralProtocolPoup
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.ui.defWidget.NoDataStatusView
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.verticalPadding

class ContractFragment : BaseAssetFragment() {

    /**
     * Assigned only in onCreatRootView. onInitView and updateData call it without a check, so
     * calling updateData before the root view exists throws UninitializedPropertyAccessException,
     * because the property is lateinit.
     */
    lateinit var sm: StatusManager
    /**
     * Nullable because it is created in onCreatRootView rather than at construction; the !! used
     * there relies on it having just been assigned.
     */
    private var recyclerView: RecyclerView? = null

    /** 选择的合同信息 */
    internal var selectData: ContractBean? = null


    /**
     * Builds the view tree in code: a full-size, centred LinearLayout holding the RecyclerView,
     * with sm derived from that RecyclerView. It uses context!!, so it throws if the fragment is
     * not attached.
     */
    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Any {
        val layout = LinearLayout(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        }
        // The padding is 12dp left and right and 16dp top and bottom. With clipToPadding false,
        // rows still draw inside that padding while scrolling, so the padding only offsets the
        // first and last rows.
        recyclerView = RecyclerView(context!!).apply {
            id = R.id.temp_2
            horizontalPadding = context.dip(12)
            verticalPadding = context.dip(16)
            clipToPadding = false
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(12f))
            // Reading apt here triggers its lazy initializer if it has not run yet, so the adapter
            // is built with this fragment before the list is shown.
            adapter = apt
        }
        layout.addView(recyclerView)

        // Runs after the RecyclerView has been added to the layout; the result is stored in sm and
        // later used by onInitView and updateData to switch between content and empty states.
        sm = DefPageUtils.getDefPage(DefPageType.DETAIL, context!!, recyclerView!!)

        return layout
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Sets the empty-page hint on the lazily built noData object. The text says that no
        // contract information was obtained.
        noData.setNoDataHint("未获取到合同信息")

        // The adapter lives on the fragment, so when the view is re-created after data arrived,
        // its rows are still there and the content state is restored. A fresh fragment has no rows
        // and starts in the empty state.
        if (apt.datas.isNotEmpty()) {
            sm.showContextStatus()
        } else {
            sm.showEmptyStatus()
        }

    }


    /**
     * Both are created on first use, each from a factory object that is given this fragment.
     */
    private val apt by lazy(ContractAdapterFactory(this))
    private val generalProtocolPoup by lazy(GeneralProtocolPoupProvider(this))


    /**
     * Created on first use, which happens in onInitView; unlike the two above, its factory
     * receives no fragment.
     */
    private val noData by lazy(NoDataStatusFactory)


    /**
     * Switches the state before replacing the rows, so an empty list shows the empty state and is
     * still passed to clearAddAllData.
     */
    fun updateData(list: List<ContractBean>) {
        if (list.isNotEmpty()) {
            sm.showContextStatus()
        } else {
            sm.showEmptyStatus()
        }
        apt.clearAddAllData(list)
    }


    /**
     * 核身：sign_level 为 2 时请求 api/contract/getHighVerify，否则进入 IdentityCheckActivity 第 0 步
     */
    private fun operationIdCheck(data: ContractBean) {
        // A sign_level of 2 takes the request path; any other value takes the routed
        // identity-check path at step 0.
        if(data.sign_level == 2){
            // The platform is sent as the fixed string "1" together with the contract id.
            val params = mutableMapOf("contract_id" to data.id, "platform" to "1")
            val headers = LinkedHashMap<String, String>()
            // Only a non-null data string in the parsed response goes on to seniorSign. A response
            // without data ends silently, with no toast.
            val onSuccess: (String?, Request<String>?, Boolean) -> Unit = { _, bean, _ ->
                bean?.data?.let { seniorSign(it) }
            }
            val requestType = RequestType.STOP_LATER
            val isString = Request::class.java.simpleName == "String"
            val type = object : TypeToken<Request<String>>() {}.type
            val url = joinNetUrl("api/contract/getHighVerify")
            val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
            // 由生命周期、接口和参数名组成的请求标识，用于处理重复请求
            val key = "$lifecycle&api/contract/getHighVerify&" + params.keys.joinToString("_") { it }
            // With the keys contract_id and platform, the key ends in
            // "&api/contract/getHighVerify&contract_id_platform". Values are not part of the key,
            // so a live request for one contract also blocks this request for any other contract.
            // requestType is STOP_LATER, so only the first branch applies and cancelled is always
            // false.
            val cancelled = when (requestType) {
                RequestType.STOP_LATER -> {
                    // disposableMap holds weak references. A missing or garbage-collected entry
                    // reads as null and counts as no pending request.
                    val disposable = NetManager.disposableMap[key]?.get()
                    if (disposable != null && !disposable.isDisposed) {
                        loge("请求网络：过滤重复请求($key)")
                        // This return leaves operationIdCheck itself, before any dialog or
                        // request, so repeated taps during a live request only log.
                        return
                    }
                    false
                }
                RequestType.STOP_BEFORE -> {
                    val disposable = NetManager.disposableMap[key]?.get()
                    if (disposable != null && !disposable.isDisposed) {
                        loge("请求网络：取消未完成请求,开始新的请求($key)")
                        disposable.dispose()
                        true
                    } else {
                        false
                    }
                }
                else -> false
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
            // subscribeOn(io) runs the request and the JSON parsing in map off the main thread,
            // and observeOn(mainThread) lets onSuccess start activities. An exception thrown while
            // parsing reaches the error consumer, which shows a toast and dismisses the dialog.
            val observable = whenMethod(Method.POST, url, params, 0, headers, null)
                .subscribeOn(Schedulers.io())
                .map { json: String ->
                    val bean: Request<String>? =
                        if (!isString) GsonUtils.fromJson<Request<String>>(json, type) else json as? Request<String>
                    Pair(json, bean)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
            // This is used both as the error handler and as the completion action, so the loading
            // dialog is dismissed either way. A failed request here also shows a network error toast.
            val onComplete = Action { loadingDialog?.dismiss() }
            val disposable = observable.bindingLifecycle(lifecycle)
                .subscribe(
                    Consumer { onSuccess(it.first, it.second, false) },
                    Consumer {
                        toast("网络异常,请稍后重试")
                        onComplete.run()
                    },
                    onComplete
                )
            // This is always true here. Storing the disposable after subscribe is what lets the
            // next call with this key find a live request. RxJava's lambda observer reports
            // isDisposed once the stream completes or fails, so the guard lifts when the request
            // ends.
            if (RequestType.NO_PROCESSING != requestType) {
                NetManager.disposableMap[key] = WeakReference(disposable)
            }

        }else{
            try {
                // If the router map has no entry for IdentityCheckActivity, the thrown Throwable
                // is caught below and only printed, so the tap does nothing.
                val path = RouterMap.MAP[IdentityCheckActivity::class.java.name]
                    ?: throw Throwable("class " + IdentityCheckActivity::class.java.name + " has't ARouter")
                // Passes step 0 with the contract. operationUploadCer and operationWait use the
                // same route with steps 1 and 2.
                route(path, "contract" to data, "step" to 0, callback = null, requestCode = -1) { it }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 获取签署地址后进入签章
     */
    private fun operationSignContract(data: ContractBean){
        // Uses the same parameters and request pattern as the sign_level 2 path, but calls
        // api/contract/getContractUrl. Its key ends in
        // "&api/contract/getContractUrl&contract_id_platform", so it does not collide with
        // getHighVerify.
        val params = mutableMapOf("contract_id" to data.id, "platform" to "1")
        val headers = LinkedHashMap<String, String>()
        // The returned data string goes to seniorSign, which opens SignWebActivity through the
        // permission check.
        val onSuccess: (String?, Request<String>?, Boolean) -> Unit = { _, bean, _ ->
            bean?.data?.let { seniorSign(it) }
        }
        val requestType = RequestType.STOP_LATER
        val isString = Request::class.java.simpleName == "String"
        val type = object : TypeToken<Request<String>>() {}.type
        val url = joinNetUrl("api/contract/getContractUrl")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // 由生命周期、接口和参数名组成的请求标识，用于处理重复请求
        val key = "$lifecycle&api/contract/getContractUrl&" + params.keys.joinToString("_") { it }
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    // Leaves operationSignContract entirely while an earlier getContractUrl call
                    // is still live.
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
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
        // The request is POSTed with an empty header map; parsing happens on the io thread before
        // the result reaches the main thread.
        val observable = whenMethod(Method.POST, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                val bean: Request<String>? =
                    if (!isString) GsonUtils.fromJson<Request<String>>(json, type) else json as? Request<String>
                Pair(json, bean)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onComplete = Action { loadingDialog?.dismiss() }
        val disposable = observable.bindingLifecycle(lifecycle)
            .subscribe(
                Consumer { onSuccess(it.first, it.second, false) },
                Consumer {
                    // Any network or parsing failure shows the generic retry toast and closes the
                    // loading dialog; onSuccess is not called.
                    toast("网络异常,请稍后重试")
                    onComplete.run()
                },
                onComplete
            )
        if (RequestType.NO_PROCESSING != requestType) {
            // Recording the subscription makes a second tap during this request hit the early
            // return above.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }

    }

    /**
     * 获取合同查看地址
     */
    private fun operationCheckContract(data: ContractBean){
        // Only contract_id is sent, with no platform, so the key ends in
        // "&api/contract/getViewPdfUrl&contract_id".
        val params = mutableMapOf("contract_id" to data.id)
        val headers = LinkedHashMap<String, String>()
        // Unlike the signing paths, the view URL opens SignWebActivity directly, without going
        // through seniorSign's permission check.
        val onSuccess: (String?, Request<String>?, Boolean) -> Unit = { _, bean, _ ->
            bean?.data?.let { startActivity<SignWebActivity>("url" to it) }
        }
        val requestType = RequestType.STOP_LATER
        val isString = Request::class.java.simpleName == "String"
        val type = object : TypeToken<Request<String>>() {}.type
        val url = joinNetUrl("api/contract/getViewPdfUrl")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // 由生命周期、接口和参数名组成的请求标识，用于处理重复请求
        val key = "$lifecycle&api/contract/getViewPdfUrl&" + params.keys.joinToString("_") { it }
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    // A live getViewPdfUrl request makes this method return before showing another
                    // dialog.
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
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
        val observable = whenMethod(Method.POST, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                val bean: Request<String>? =
                    if (!isString) GsonUtils.fromJson<Request<String>>(json, type) else json as? Request<String>
                Pair(json, bean)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onComplete = Action { loadingDialog?.dismiss() }
        val disposable = observable.bindingLifecycle(lifecycle)
            .subscribe(
                Consumer { onSuccess(it.first, it.second, false) },
                Consumer {
                    toast("网络异常,请稍后重试")
                    onComplete.run()
                },
                onComplete
            )
        if (RequestType.NO_PROCESSING != requestType) {
            // Kept until the stream ends; after that the disposed entry no longer blocks a new
            // view request.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }


    /**
     * 上传证书
     **/
    private fun operationUploadCer(data: ContractBean){
        try {
            val path = RouterMap.MAP[IdentityCheckActivity::class.java.name]
                ?: throw Throwable("class " + IdentityCheckActivity::class.java.name + " has't ARouter")
            // Step 1 of IdentityCheckActivity, with the same lookup and the same print-only
            // failure handling as the identity-check branch.
            route(path, "contract" to data, "step" to 1, callback = null, requestCode = -1) { it }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * 确认提交
     */
    private fun operationConfirm(data: ContractBean){
        // Started directly with the contract id rather than through RouterMap, so there is no
        // router lookup that can fail here.
        startActivity<IdentityCheck3Activity>("contractId" to data.id)
    }

    /**
     * 进入 IdentityCheckActivity 第 2 步
     **/
    private fun operationWait(data: ContractBean){
        try {
            val path = RouterMap.MAP[IdentityCheckActivity::class.java.name]
                ?: throw Throwable("class " + IdentityCheckActivity::class.java.name + " has't ARouter")
            // Step 2 of IdentityCheckActivity, reached when sign_status is 4.
            route(path, "contract" to data, "step" to 2, callback = null, requestCode = -1) { it }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private var agreementUrl: String = ""/* 协议接口的缓存数据 */
    /**
     * 已同意协议时直接操作，否则先展示协议
     */
    fun isShowPop(data: ContractBean){
        // For example, terms_agreement "1" goes straight to operation; "0" with a non-empty
        // agreementUrl shows that URL in the popup; "0" with a null or empty agreementUrl fetches
        // the text first. Any value other than "1", including null, counts as not agreed.
        if (data.terms_agreement == "1") {
            operation(data)
        } else {
            if (data.agreementUrl.isNullOrEmpty()) {
                // The fetched text is not written back into data.agreementUrl, so each tap on such
                // a contract requests it again.
                getAgreementContet(data)
            }else{
                /* 弹框 */
                selectData = data
                generalProtocolPoup.showPopupWindow(data.agreementUrl)
            }
        }
    }

    /**
     * 获取合同的协议内容
     */
    private fun getAgreementContet(data: ContractBean) {
        // This is the only request here with a form-urlencoded Content-Type header; the other
        // methods send an empty header map.
        val headers = mutableMapOf("Content-Type" to "application/x-www-form-urlencoded")
        val cache = agreementUrl
        val params = mutableMapOf("contract_id" to data.id)
        val onFail: (Throwable) -> Unit = {
            toast("网络异常,请稍后重试")
        }
        // The popup is shown even when the response has no data, with an empty string as its
        // content.
        val onSuccess: (String?, Request<String>?, Boolean) -> Unit = { _, bean, _ ->
            /* 弹框 */
            selectData = data
            generalProtocolPoup.showPopupWindow(bean?.data.orEmpty())
        }
        val requestType = RequestType.STOP_LATER
        val useCacheType = UseCacheType.CACHE_NET
        val isString = Request::class.java.simpleName == "String"
        val type = object : TypeToken<Request<String>>() {}.type
        // 有缓存数据时先用缓存回调
        if (cache.isNotBlank()) {
            val bean: Request<String>? = try {
                if (!isString) GsonUtils.fromJson<Request<String>>(cache, type) else cache as? Request<String>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (bean != null) {
                loge("请求网络使用了缓存数据")
                onSuccess(cache, bean, true)
                if (UseCacheType.ONLY_CACHE == useCacheType) {
                    return
                }
            }
        }
        val url = joinNetUrl("api/contract/getAgreement")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // 由生命周期、接口和参数名组成的请求标识，用于处理重复请求
        val key = "$lifecycle&api/contract/getAgreement&" + params.keys.joinToString("_") { it }
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    // Returning here skips both the loading dialog and the request.
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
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
        val observable = whenMethod(Method.POST, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                val bean: Request<String>? =
                    if (!isString) GsonUtils.fromJson<Request<String>>(json, type) else json as? Request<String>
                Pair(json, bean)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onComplete = Action { loadingDialog?.dismiss() }
        val disposable = observable.bindingLifecycle(lifecycle)
            .subscribe(
                Consumer { onSuccess(it.first, it.second, false) },
                Consumer {
                    // A failure goes through onFail's toast before the dialog is dismissed.
                    onFail(it)
                    onComplete.run()
                },
                onComplete
            )
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * 按签署状态分发操作
     */
   fun operation(data: ContractBean){

       // For example, status 0 fetches the signing URL, 1 fetches the view URL, 2, 5, 6 and 9 go
       // to identity checking, 3 and 4 route to steps 1 and 2, and 7 opens the confirm screen. Any
       // other status does nothing.
       when (data.sign_status) {
           0 -> {
               operationSignContract(data)
           }
           1 -> {
               operationCheckContract(data)
           }
           2,
           5,
           6,
           9 -> {
               operationIdCheck(data)
           }
           3 -> {
               operationUploadCer(data)
           }
           4 -> {
               operationWait(data)
           }
           7 -> {  // 确认提交
               operationConfirm(data)
           }
           else -> {}
       }
       // Runs after every branch, including the empty else, and before any started request
       // finishes, so selectData never outlives a dispatch.
       selectData = null


    }


    private fun operationCaConfirm(){
    }


    fun confirmAgreement(contractBean: ContractBean?){

        // A null contract stops here with a toast, before any key, dialog or request is created.
        if(contractBean == null){
            toast("数据异常，请重试")
            return
        }
        val params = mutableMapOf("contract_id" to contractBean.id, "platform" to "1")
        val headers = LinkedHashMap<String, String>()
        // The response body is ignored. Any successful result marks the contract agreed in memory
        // and dispatches it, so a later isShowPop on the same object skips the popup.
        val onSuccess: (String?, Request<Any>?, Boolean) -> Unit = { _, _, _ ->
            // 标记已同意协议
            contractBean.terms_agreement = "1"
            operation(contractBean)
        }
        val requestType = RequestType.STOP_LATER
        val isString = Request::class.java.simpleName == "String"
        // Parses into Request<Any>, since only whether the call succeeded is used.
        val type = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/contract/confirmAgreement")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // 由生命周期、接口和参数名组成的请求标识，用于处理重复请求
        val key = "$lifecycle&api/contract/confirmAgreement&" + params.keys.joinToString("_") { it }
        // The key ends in "&api/contract/confirmAgreement&contract_id_platform". A repeated
        // confirm during a live call returns without sending.
        val cancelled = when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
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
        val observable = whenMethod(Method.POST, url, params, 0, headers, null)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                val bean: Request<Any>? =
                    if (!isString) GsonUtils.fromJson<Request<Any>>(json, type) else json as? Request<Any>
                Pair(json, bean)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onComplete = Action { loadingDialog?.dismiss() }
        val disposable = observable.bindingLifecycle(lifecycle)
            .subscribe(
                Consumer { onSuccess(it.first, it.second, false) },
                Consumer {
                    // On failure terms_agreement stays unchanged, so the next tap shows the
                    // agreement again.
                    toast("网络异常,请稍后重试")
                    onComplete.run()
                },
                onComplete
            )
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }

    }

    /**
     * Receives the URL returned by getHighVerify or getContractUrl; it is public, so it can also
     * be called from outside this fragment.
     */
    fun seniorSign(url:String){

        // Camera, external storage write and read, and audio permissions are requested together.
        // SignWebActivity is started only from the trailing lambda given to checkPermission, not
        // directly here.
        checkPermission(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            ), "签章权限", false, {}
        ){
            startActivity<SignWebActivity>("url" to url)
        }

    }
}
