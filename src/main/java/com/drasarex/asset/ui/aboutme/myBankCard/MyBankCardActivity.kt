/*
 * Shows the user's bank cards as a refreshable list. Depending on typeId, a tap either opens a
 * card for viewing or editing, or returns a chosen approved card to the caller. BaseListActivity
 * drives loading through httpRequest, which reports back through onStart, onSuccess and onError,
 * while setNewData replaces the adapter's items. httpRequest first replays the JSON held in
 * cachaData and then fetches from the network, writing each fresh network response back into
 * cachaData. An AddOrEditBankEvent triggers a refresh, so the list follows additions and edits
 * made on other screens.
 */
package com.drasarex.asset.ui.aboutme.myBankCard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.UseCacheType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.MD5Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.AddOrEditBankEvent
import com.drasarex.asset.bean.MyBankCard
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.bankIcon
import com.drasarex.asset.bean.bankbg
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.certificateCheck.CertificateCheckHomeActivity
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseListActivity
import com.drasarex.asset.widget.base.LoadType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException

/**
 * 我的银行卡
 */
@RouterAutoInject
@StartEvent
class MyBankCardActivity : BaseListActivity<MyBankCard>() {

    /**
     * 0 lists cards for viewing or editing; any other value makes a tap return the card via
     * selectBankCard. It is filled from the "typeId" intent extra and stays 0 when that extra is
     * absent.
     */
    @JvmField
    var typeId = 0

    /**
     * Backing list the adapter is created with.
     */
    val bankLists = arrayListOf<MyBankCard>()

    val adapter: RecyclerAdapter<MyBankCard> by lazy {
        object : RecyclerAdapter<MyBankCard>(R.layout.item_bank_card, bankLists) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: MyBankCard, position: Int) {
                viewHoder.setTextString(R.id.tv_bank_name, item.bank_name)
                // Status codes: 1 under review, 2 approved, 3 rejected; any other value shows an
                // empty label.
                val bankStatus = item.bank_status
                viewHoder.setTextString(
                    R.id.tv_bank_status,
                    when (bankStatus) {
                        1 -> "审核中"
                        2 -> "审核通过"
                        3 -> "审核失败"
                        else -> ""
                    }
                )
                val statusView = viewHoder.getView(R.id.tv_bank_status) as TextView
                // The label is visible only for 1 and 3, so approved and unknown cards show no
                // status.
                statusView.visibility = if ((bankStatus != 1)&&(bankStatus != 3)) View.GONE else View.VISIBLE
                val bankCard = item.bank_card
                var bankCardNum = ""
                // Keeps the last four characters, e.g. "6222021234567890" shows as "**** 7890"; a
                // number of four characters or fewer shows only "**** ".
                if (bankCard.length > 4) {
                    bankCardNum = bankCard.substring(bankCard.length - 4, bankCard.length)
                }
                viewHoder.setTextString(R.id.tv_bank_card_num, "**** $bankCardNum")
                // Masks the second character of the holder name, e.g. "Alice" becomes "A*ice".
                viewHoder.setTextString(
                    R.id.tv_card_master_name,
                    StringBuilder(item.bank_account).replace(1, 2, "*").toString()
                )
                // These bank ids get the red card background, all others the blue one.
                when(item.bankid){
                    2,14,5,6,10,11->{
                        viewHoder.setBackground(R.id.con_item,resources.getDrawable(R.drawable.shape_bank_card_bg_red,null))
                    }
                    else->{
                        viewHoder.setBackground(R.id.con_item,resources.getDrawable(R.drawable.shape_bank_card_bg_blue,null))
                    }

                }

                val bankIconView = viewHoder.getView(R.id.img_bank_icon) as ImageView
                // Bank ids missing from the bankIcon and bankbg maps fall back to the default icon
                // and the default background.
                bankIconView.setImageResource(bankIcon[item.bankid] ?: R.drawable.icon_bank_def)


                val bankBgIcon = viewHoder.getView(R.id.img_bank_bg) as ImageView
                bankBgIcon.setImageResource(bankbg[item.bankid] ?: R.drawable.bg_bank_def)
                viewHoder.setItemViewClick(R.id.con_item, object : ItemClick {
                    override fun itemclick(position: Int) {
                        // In list mode a rejected card opens for editing (type 0), and any other
                        // status opens read-only (type 1); the card is passed as JSON.
                        if (0 == typeId) {
                            val type = if (item.bank_status == 3) {
                                //修改
                                0
                            } else {
                                //查看
                                1
                            }
                            route<ChangeBankCardActivity>(
                                "bankDataInfo" to GsonUtils.toJson(item),
                                "type" to type
                            )

                        } else {
                            selectBankCard(item)
                        }
                    }
                })
            }

        }
    }

    /**
     * 选择银行卡
     */
    fun selectBankCard(item: MyBankCard) {
        // Only approved cards (status 2) can be returned; any other card keeps the screen open and
        // shows a toast.
        if (item.bank_status != 2) {
            toast("该银行卡审核未通过,请使用其他银行卡")
            return
        }
        // The card goes back as JSON under "bankInfo" with result code 100, reusing this
        // activity's own intent.
        intent.putExtra("bankInfo", GsonUtils.toJson(item))
        setResult(100, intent)
        finish()
    }

    override fun onCreateRootView(): Int? = R.layout.activity_my_bank_card

    override fun initData() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_add_bank_card).setOnClickListener {
            // Adding a card requires authentication state 2; otherwise the user is sent to
            // certificate checking first.
            if (UserConfig.authentication == 2) {
                route<AddBankCardActivity>()
            } else {
                route<CertificateCheckHomeActivity>()
            }
        }
    }

    /**
     * Reloads the list with the general loading style whenever a card has been added or edited.
     */
    @Subscribe
    fun receiveAddOrEditBank(event: AddOrEditBankEvent) {
        //添加完、修改完成银行卡，刷新页面
        requestData(LoadType.LOAD_REFRESH, LoadingType.GENERAL)
    }

    /**
     * Load-more is off because the list is fetched in one request without paging parameters, and
     * addMoreData stays empty.
     */
    override fun setAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
        setEnableLoadMore(false)
        setEnableRefresh(true)
    }

    override fun httpRequest(loadType: LoadType, prams: Map<String, String>, loadingType: LoadingType) {
        val onStartCall = { onStart(loadType) }
        // With no cached list a failure shows the error state; with a cache, the cached content
        // stays on screen.
        val onErrorCall: ((Throwable) -> Unit)? = {
            if (cachaData.isNullOrEmpty()) onError(loadType) else mStatusManager.showContextStatus()
        }
        // Only network results are written to the cache, so replaying the cache never rewrites it.
        val onResultCall = { source: String, response: Request<List<MyBankCard>>, fromCache: Boolean ->
            response.dispose({ onError(loadType) }, { onSuccess(loadType, null) }, {
                if (!fromCache)
                    cachaData = source
                onSuccess(loadType, it)
            })
        }
        val cache = cachaData
        // CACHE_NET replays the cache and then still requests the network; only ONLY_CACHE stops
        // after the cache.
        val useCacheType = UseCacheType.CACHE_NET
        val headers = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, Any>()
        val onEndCall: (() -> Unit)? = null
        // STOP_LATER drops a new call while an earlier call with the same key is still running.
        val requestType = RequestType.STOP_LATER
        val dialogType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.GET
        val requestLifecycle = lifecycle
        // a String response is passed through, anything else is parsed from JSON
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<MyBankCard>>>() {}.type

        // deliver the cached response first, if there is one
        if (!cache.isNullOrBlank()) {
            // A cache that fails to parse is logged and ignored, and the network request goes
            // ahead.
            val cacheResponse: Request<List<MyBankCard>>? = try {
                if (!isString) {
                    GsonUtils.fromJson<Request<List<MyBankCard>>>(cache, token)
                } else {
                    cache as? Request<List<MyBankCard>>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cacheResponse != null) {
                loge("请求网络使用了缓存数据")
                onResultCall(cache, cacheResponse, true)
                if (UseCacheType.ONLY_CACHE == useCacheType) return
            }
        }

        val url = joinNetUrl("api/user/bankLists")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(dialogType)
        // The key joins the lifecycle, the path and the parameter names; params is empty here, so
        // every call from this screen's lifecycle shares one key.
        val requestKey = "$requestLifecycle&api/user/bankLists&" + params.keys.joinToString("_") { it }
        // whether a running request with the same key was cancelled
        var disposedBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val disposable = NetManager.disposableMap[requestKey]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[requestKey]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    disposable.dispose()
                    disposedBefore = true
                }
            }
            else -> {
            }
        }
        // After an earlier request is cancelled, the dialog is only shown if none is already
        // showing, and onStart is not repeated; otherwise the dialog is shown and onStart runs.
        if (RequestType.STOP_BEFORE == requestType && disposedBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            onStartCall()
        }

        // Subscription and JSON parsing run on the io scheduler because map comes before
        // observeOn. Results reach the callbacks on the main thread, paired with the raw text so
        // it can be cached.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                if (!isString) it to GsonUtils.fromJson<Request<List<MyBankCard>>>(it, token)
                else it to (it as Request<List<MyBankCard>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val resultConsumer = Consumer<Pair<String, Request<List<MyBankCard>>>> {
            onResultCall(it.first, it.second, false)
        }
        val onCompleteAction = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEndCall?.invoke()
        }
        // onErrorCall is set above, so errors are passed to it instead of raising a toast.
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onErrorCall == null) {
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onErrorCall(e)
            }
            // RxJava does not call onComplete after onError, so the dialog cleanup is run here by
            // hand.
            onCompleteAction.run()
        }
        val disposable = if (requestLifecycle != null) {
            observable.bindingLifecycle(requestLifecycle).subscribe(resultConsumer, errorConsumer, onCompleteAction)
        } else {
            observable.subscribe(resultConsumer, errorConsumer, onCompleteAction)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // The entry is held weakly so the map does not keep a finished subscription alive. The
            // next call checks it to detect a request that is still running.
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    override fun setNewData(data: List<MyBankCard>?) {
        adapter.setNewDatas(data)
    }

    override fun addMoreData(data: List<MyBankCard>?) {

    }
    /**
     * Persisted preference holding the raw JSON of the last network response, empty by default.
     * Its third argument is built by MD5Util from UserConfig.id and "bank", read when the activity
     * is created.
     */
    private var cachaData by preference("bankCachaData", "", MD5Util.getMD5Str(UserConfig.id + "bank", 1))
}
