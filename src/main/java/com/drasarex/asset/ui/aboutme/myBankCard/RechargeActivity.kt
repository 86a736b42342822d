/*
 * Shows the user's dedicated recharge accounts as swipeable bank cards, with a numbered list of
 * tips below them. On start, requestData posts to /api/getSpecialAccounts and fills accountList
 * and tipList, which the card pager and tip adapter read directly, then refreshes both. The same
 * response sets staffData, isHave and mobile, and the bottom button reads them to decide between
 * contacting staff and sending the account by SMS. A successful SMS request starts a 60-second
 * countdown that locks the button, and onDestroy cancels it.
 */
package com.drasarex.asset.ui.aboutme.myBankCard

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.ClipboardUtils
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.AccountBean
import com.drasarex.asset.bean.RechargeData
import com.drasarex.asset.bean.RechargeTipBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.bean.bankIcon
import com.drasarex.asset.bean.bankName
import com.drasarex.asset.bean.bankbg
import com.drasarex.asset.databinding.ItemRechargeTipBinding
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.hideMobile
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_recharge.*
import org.jetbrains.anko.textColor
import retrofit2.HttpException
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean

class RechargeActivity : BaseAssetActivity() {

    //账号列表
    var accountList = ArrayList<AccountBean>()
    /**
     * Backing list of the tip adapter apt, filled from the response's tips.
     */
    var tipList = ArrayList<RechargeTipBean>()
    /**
     * Staff contact from the response, used by the bottom button when the user has no dedicated
     * account; while null, that click does nothing.
     */
    var staffData: StaffData? = null
    /**
     * True only when the response's is_have equals 1, and switches the bottom button to sending
     * the SMS.
     */
    var isHave = false
    /**
     * Drives the loading, error and content states around the scroll view; it must be set before
     * requestData runs, because every callback there uses it.
     */
    lateinit var mStatusManager: StatusManager

    /**
     * Phone number of the first returned account, or null when there is none; the SMS dialog needs
     * it.
     */
    var mobile:String? = null

    /**
     * Resend countdown; at most one runs at a time, because startCountDown cancels the old one
     * first.
     */
    private var timer: CountDownTimer? = null


    override fun onCreateRootView(): Int? {
        return R.layout.activity_recharge
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
        // The default page wraps the scroll view and calls requestData again on retry.
        mStatusManager =
            DefPageUtils.getDefPage(
                DefPageType.DETAIL,
                baseContext,
                scrollView
            ) { requestData() }



        stv_recharge_title.setOnLeftClick { this@RechargeActivity.finish() }

        //初始化viewPager
        cardPager.adapter = pagerAdapter
        rv_tips.layoutManager = LinearLayoutManager(baseContext)
        rv_tips.adapter = apt
        // Called after mStatusManager is assigned, because onStart shows its loading state
        // straight away.
        requestData()
    }

    override fun initListener() {

        btnBottom.setOnClickListener {

            if(isHave) {
                sendSpecialAccount()
            }else{
                staffData?.let { data ->
                    if(!data.im_id.isNullOrBlank() && UserConfig.isLogin()){
                        YzIM.startConversation(this,ConversationBean.ConversationType.CUSTOMER_SERVICE,data.im_id!!,data.name,null)
                    }else{
                        Util.contactFromQq(data.qq)
                    }
                }
            }

        }

    }

    override fun initData() {

    }

    fun requestData(){
        // Both lists are emptied up front so that a reload or retry does not append to earlier
        // data.
        accountList.clear()
        tipList.clear()
        val onStart: () -> Unit = { mStatusManager.showLoadingStatus() }
        val onError: ((Throwable) -> Unit)? = {
            mStatusManager.showErrorStatus()
        }
        val onResult: (String, Request<RechargeData>, Boolean) -> Unit = { _, data, _ ->
            data.dispose({
                mStatusManager.showErrorStatus()
            }) {
                staffData = it.staffs
                // A null or empty account list becomes one blank AccountBean, so the pager still
                // shows one card with the masked placeholder text.
                accountList.addAll(it.account?.takeIf { list -> list.isNotEmpty() } ?: arrayListOf(AccountBean()))
                tipList.addAll(it.tips ?: arrayListOf())
                mobile = it.account?.firstOrNull()?.user_mobile
                pagerAdapter.notifyDataSetChanged()
                isHave = it.is_have == 1
                apt.notifyDataSetChanged()

                // Only 0 hides the copy hint and tips and offers to get an account; any other
                // value shows the SMS mode with the masked phone.
                if(it.is_have == 0){
                    tvCopy.visibility = View.INVISIBLE
                    tvTips.visibility = View.INVISIBLE
                    btnBottom.text = "获取专属账号"
                }else{
                    tvTips.text = "将专属账号信息免费发送至手机：${hideMobile(mobile)}"
                    btnBottom.text = "发送短信"
                    tvCopy.visibility = View.VISIBLE
                    tvTips.visibility = View.VISIBLE
                }

                // Content is shown only after the views and adapters are updated, so no stale
                // layout appears.
                mStatusManager.showContextStatus()

            }
        }
        val onEnd: (() -> Unit)? = null

        val headers = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, String>()
        // With STOP_LATER, a call made while the same request is still running just returns, and
        // the running request keeps going.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val lifecycle: Lifecycle? = getLifecycle()
        // Request's simple name is "Request", so this is false, and the map step always parses the
        // JSON with Gson.
        val isString = Request::class.java.simpleName == "String"
        // The TypeToken keeps the generic type Request<RechargeData>, which Gson needs to parse
        // the nested data.
        val token = object : TypeToken<Request<RechargeData>>() {}.type
        val url = joinNetUrl("/api/getSpecialAccounts")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        //请求标识，用于过滤或取消重复请求
        val key = "$lifecycle&/api/getSpecialAccounts&" + params.keys.joinToString("_") { it }

        var stopped = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so a collected or disposed subscription counts as
                // not running.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    running.dispose()
                    stopped = true
                }
            }
            else -> {
            }
        }

        // The STOP_BEFORE case skips onStart because an earlier request already showed loading;
        // with STOP_LATER the else branch always runs, so the loading state is shown.
        if (RequestType.STOP_BEFORE == requestType && stopped) {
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

        // Sends a POST on the IO thread, parses there, and delivers the raw JSON and parsed object
        // on the main thread.
        val observable = whenMethod(Method.POST, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json ->
                if (!isString) json to GsonUtils.fromJson<Request<RechargeData>>(json, token)
                else json to (json as Any as Request<RechargeData>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<RechargeData>>> { onResult(it.first, it.second, false) }
        // Closes the loading dialog if one was made, then runs onEnd, which is null here.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // onError is set here, so a failure shows the error page instead of a toast; onComplete
        // then runs by hand, because RxJava does not call it after an error.
        val onFail = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e !is IOException && e !is NoNetworkException -> "${e.message}"
                    else -> "您的网络不给力，请稍后再试"
                }
                toast(message)
            } else {
                onError(e)
            }
            onComplete.run()
        }
        // Binding to the activity lifecycle ties the subscription to this screen.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFail, onComplete)
        } else {
            observable.subscribe(onNext, onFail, onComplete)
        }
        // Stores the subscription under the key, so the duplicate check above can find it on the
        // next call.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }

    }

    //ViewPager的适配器
    private val pagerAdapter by lazy {
        object : PagerAdapter() {
            /**
             * Builds one card per account, filling missing fields with masked text and a default
             * bank name.
             */
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val childView = LayoutInflater.from(baseContext).inflate(R.layout.layout_bank_card, null, false)
                accountList[position]?.let { bean ->
                    //设置银行名
                    childView.findViewById<TextView>(R.id.tv_bank_name).text = bankName[bean.bank_id] ?: "招商银行"
                    //设置卡号
                    childView.findViewById<TextView>(R.id.tv_bank_card_num).text = bean.special_account ?: "****  ****  ****  ****  ****  ****"
                    //持卡人姓名
                    childView.findViewById<TextView>(R.id.tv_account_name).text = bean.account_name ?: "**************"
                    //开户行
                    childView.findViewById<TextView>(R.id.tv_branch_name).text = bean.account_bank ?: "********"
                    //设置背景
                    val bgRes =
                        if (bean.bank_id in arrayOf(2,14,5,6,10,11))
                            R.drawable.shape_bank_card_bg_red
                        else
                            R.drawable.shape_bank_card_bg_blue
                    childView.findViewById<View>(R.id.con_item).setBackgroundResource(bgRes)
                    //银行图标
                    childView.findViewById<ImageView>(R.id.img_bank_icon).setImageResource(bankIcon[bean.bank_id]?:R.drawable.icon_bank_def)
                    childView.findViewById<ImageView>(R.id.img_bank_bg).setImageResource(bankbg[bean.bank_id]?:R.drawable.bg_bank_def)

                    //长按复制
                    childView.findViewById<View>(R.id.con_item).setOnLongClickListener {
                        // Reads the account at the pager's current position, not the bean this
                        // card was built from.
                        accountList[cardPager.currentItem]?.let { bean->
                            if(bean.account_name !=null && bean.account_bank != null && bean.special_account!=null){
                                val test = "账户户名：${bean.account_name}\n开户地区：${bean.account_bank}\n专属账号：${bean.special_account}"
                                ClipboardUtils.copyText(test)
                                toast("复制成功")
                            }
                        }

                        // Returning true consumes the long press.
                        true
                    }



                }
                container.addView(childView)
                return childView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // The page object is the view itself, as returned by instantiateItem, so it can be
                // removed directly; isViewFromObject relies on the same identity.
                container.removeView(obj as View)
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun getCount(): Int {
                // One page per account, and at least one after a successful load.
                return accountList.size
            }
        }
    }

    val apt by lazy { BaseAdapter<RechargeTipBean, ItemRechargeTipBinding>(R.layout.item_recharge_tip, tipList).apply {
        // Tips are numbered from their position, so position 0 shows "1.".
        onBind { binding, position, item ->
            if(item.focus == 0) {
                binding.tvContent.text = item.content
                binding.tvContent.textColor = resources.getColor(R.color.font_gray6)
                binding.tvNumber.textColor = resources.getColor(R.color.font_gray6)
            }else{
                val content = Html.fromHtml("<font color ='#FF5D17'>${item.content}</font>${item.remark}")
                binding.tvContent.text = content
                binding.tvNumber.textColor = resources.getColor(R.color.font_orange_1)
            }
            binding.tvNumber.text = (position+1).toString() + "."
        }
    } }

    //发送短信
    fun sendSpecialAccount(){

        // If mobile is null, the !! throws, and the catch only prints the error, so no dialog
        // appears.
        try{
            // Sends the special_id of the card on screen, and starts the countdown only when the
            // dialog's callback runs.
            SmsHelper.showCaptchaDialog(lifecycle, mobile!!,"1020",accountList[cardPager.currentItem].special_id){
                startCountDown()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }





    private fun startCountDown() {
        //如果存在倒计时取消之前的倒计时
        if (timer != null) {
            timer!!.cancel()
        }
        //创建新的倒计时
        timer = object : CountDownTimer(60000, 1000) {
            // Keeps the button disabled and shows whole seconds left; for example, 42000 ms shows
            // "42s后重新发送".
            override fun onTick(millisUntilFinished: Long) {
                //设置button不可点击
                btnBottom.isEnabled = false
                btnBottom.text = "${millisUntilFinished / 1000}s后重新发送"
            }

            // After 60 seconds, the button is enabled again with its SMS label.
            override fun onFinish() {
                //设置button可点击
                btnBottom.text = "发送短信"
                btnBottom.isEnabled = true
            }
        }
        //启动新建的倒计时
        timer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the timer from calling back into the button after the activity is
        // gone.
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }



}
