/*
 * Collects a feedback ticket and posts it to api/ticket/store. vm holds the form fields bound
 * through binding.item, and the two radio groups write their checked order into it. Picked images
 * are uploaded one by one and their URLs kept in picPathList, which imageApt shows with an add
 * button in the last slot. commit checks the fields and builds the parameters. storeTicket sends
 * them through an RxJava chain that drops a new request while one with the same key is still
 * running. On success it posts CreatFeedBackCompleteEvent, sets RESULT_OK and finishes.
 */
package com.drasarex.asset.ui.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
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
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.toast
import com.luck.picture.lib.PictureSelector
import com.drasarex.asset.R
import com.drasarex.asset.bean.CreatFeedBackCompleteEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityAddFeedbackBinding
import com.drasarex.asset.databinding.ItemStaffAddBinding
import com.drasarex.asset.databinding.ItemStaffAddImageBinding
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.popup.OrderSelectPop
import com.drasarex.asset.ui.adapter.BaseBinder
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.getExtendsionPath
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

/**
 * 新建反馈工单（/feedback/AddFeedBackActivity）
 * 类型：0 服务人员 1 功能建议 2 订单问题；订单问题可再选择是否针对订单对接人员
 */
class AddFeedBackActivity : BaseAssetActivity() {

    val binding: ActivityAddFeedbackBinding by lazy { getDataBinding<ActivityAddFeedbackBinding>(R.layout.activity_add_feedback) }

    /**
     * Form state shared with the layout; commit reads every field from it.
     */
    val vm = BtnEnabledCheckVM()

    /**
     * 已上传图片的地址，最后一项 "" 是添加按钮；最多 4 张，满了去掉添加按钮
     */
    private val picPathList = arrayListOf("")

    /**
     * Picking an order stores its number and shows the goods name, or the order number when the
     * name is blank.
     */
    private val orderSelectPop: OrderSelectPop by lazy {
        OrderSelectPop(this).apply {
            commit = {
                vm.orderSn.set(it.order_sn)
                vm.orderString.set(it.goods_name.ifBlank { it.order_sn })
            }
        }
    }

    /**
     * Both binders take String items; the linker sends the empty string to the add button binder
     * (index 1) and any URL to the image binder (index 0).
     */
    private val imageApt: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(String::class.java).to(
                BaseBinder<ItemStaffAddImageBinding, String>(R.layout.item_staff_add_image).setOnBind { binding, path, index ->
                    binding.imgDelect.setOnClickListener {
                        // When four images fill the list, there is no empty entry, so the add
                        // button is put back after a delete; for example 4 URLs become 3 URLs plus
                        // "".
                        picPathList.remove(path)
                        if (picPathList.lastOrNull() != "") picPathList.add("")
                        notifyDataSetChanged()
                    }
                    binding.imgShowSelect.setOnClickListener {
                        // URLs always come before the empty entry, so the adapter index matches
                        // the position in the filtered list.
                        openBigImage(picPathList.filter { it.isNotEmpty() }, index)
                    }
                },
                BaseBinder<ItemStaffAddBinding, String>(R.layout.item_staff_add).setOnBind { binding, _, _ ->
                    binding.root.setOnClickListener { getPhotograph() }
                }
            ).withLinker { _, path -> if (path.isEmpty()) 1 else 0 }
            // The adapter uses picPathList itself, so changes show after notifyDataSetChanged.
            items = picPathList
        }
    }

    override fun onCreateRootView(): View = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.item = vm
        // 默认联系电话为登录手机号，不填写时提交它
        vm.hintPhone.set(UserConfig.mobile.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2"))
        // Four columns match the four-image limit.
        binding.rvSelectImg.layoutManager = GridLayoutManager(this, 4)
        binding.rvSelectImg.adapter = imageApt
        binding.rgType.setOnCheckedChangeListener { group, _ ->
            vm.checkButton.set(group.getCheckOrder())
        }
        binding.rgPerson.setOnCheckedChangeListener { group, _ ->
            vm.feedPerson.set(group.getCheckOrder())
        }
        // The listeners are set above, so checking these buttons also writes the default type and
        // person into vm.
        binding.rb1Type.isChecked = true
        binding.rb1Person.isChecked = true
    }

    override fun initListener() {
        binding.stvTitle.setOnLeftClick { finish() }
        binding.stvTitle.setOnRightClick { route("/feedback/FeedBackActivity") }
        binding.llOrderlist.setOnClickListener {
            // The popup is shown first, and then its order list is loaded.
            orderSelectPop.showPopupWindow()
            orderSelectPop.getOrderList()
        }
        binding.tvCommit.setOnClickListener { commit() }
    }

    override fun initData() {
    }

    private fun getPhotograph() {
        checkPermission(
            perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            tips = "相册"
        ) {
            FeedBackDetailActivityGetPhotograph1(this)()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 188 with RESULT_OK is handled; each picked file is uploaded on its own
        // and added by addPic when its callback runs.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            PictureSelector.obtainMultipleResult(data)?.forEach { localMedia ->
                GeneralApiUtil.uploadFile(File(localMedia.getExtendsionPath()), this, this) {
                    // A missing URL becomes "", which addPic ignores.
                    addPic(it.qiniu_url ?: "")
                }
            }
        }
    }

    private fun addPic(url: String) {
        if (url.isBlank()) return
        // The new URL goes before the trailing add entry; for example ["a",""] becomes
        // ["a","b",""].
        picPathList.add(picPathList.size - 1, url)
        // On the fourth image, for example ["a","b","c","d",""], the add entry is removed and 4
        // URLs remain.
        if (picPathList.size > 4) picPathList.remove("")
        imageApt.notifyDataSetChanged()
    }

    /**
     * 检查后提交工单
     */
    private fun commit() {
        // -1 means no type is chosen yet.
        val type = vm.checkButton.get() ?: -1
        val staff = if (type == 0) vm.staffString.get().orEmpty() else if (type == 2 && vm.feedPerson.get() == 1) vm.staffString2.get().orEmpty() else ""
        // All warning flags are set before the early returns, so every invalid field is marked at
        // once.
        binding.isShowWarnStaff1 = type == 0 && staff.isBlank()
        binding.isShowWarnStaff2 = type == 2 && vm.feedPerson.get() == 1 && staff.isBlank()
        // A blank phone falls back to the login mobile, which is then checked with the same
        // pattern.
        val phone = vm.turePhone.get().orEmpty().ifBlank { UserConfig.mobile }
        binding.isShowWarnPhone = !RegexUtils.isMobileSimple(phone)
        if (type < 0) {
            toast("请选择反馈类型")
            return
        }
        if (vm.feedTitle.get().isNullOrBlank() || vm.feedContent.get().isNullOrBlank()) {
            toast("请填写反馈标题和内容")
            return
        }
        if (type == 2 && vm.orderSn.get().isNullOrBlank()) {
            toast("请选择订单")
            return
        }
        if (binding.isShowWarnStaff1 || binding.isShowWarnStaff2 || binding.isShowWarnPhone) return

        // The server type is the choice plus one, for example an order issue (2) sends "3"; images
        // are joined like "u1|u2", and no images gives "".
        val params = mutableMapOf(
            "type" to (type + 1).toString(),
            "title" to vm.feedTitle.get().orEmpty(),
            "content" to vm.feedContent.get().orEmpty(),
            "phone" to phone,
            "file" to picPathList.filter { it.isNotEmpty() }.joinToString("|")
        )
        if (staff.isNotBlank()) params["staff"] = staff
        if (type == 2) params["order_sn"] = vm.orderSn.get().orEmpty()
        storeTicket(params)
    }

    private fun storeTicket(params: MutableMap<String, String>) {
        // On success, the block passed to data.dispose shows the message, tells other screens,
        // sets the result and closes this one.
        val onResult: (String, Request<Any>, Boolean) -> Unit = { _, data, _ ->
            data.dispose {
                toast(data.msg ?: "提交成功")
                EventBus.getDefault().post(CreatFeedBackCompleteEvent())
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        val headers = mutableMapOf<String, String>()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val lifecycle: Lifecycle? = this.lifecycle
        // This is false, since the class name is Request.
        val isString = Request::class.java.simpleName == "String"
        val token = RequestTypeToken().type
        val url = joinNetUrl("api/ticket/store")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // 同一页面、同一接口、同一组参数名共用一个请求标识
        val key = "$lifecycle&api/ticket/store&" + params.keys.joinToString("_") { it }
        if (requestType == RequestType.STOP_LATER) {
            // The reference is weak, so a cleared reference counts as not running.
            val running = NetManager.disposableMap[key]?.get()
            if (running != null && !running.isDisposed) {
                loge("请求网络：过滤重复请求($key)")
                return
            }
        }
        if (loadingDialog != null) {
            // The dialog is stored weakly under the same key as the request.
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val onComplete = CompleteAction(loadingDialog, onEnd)
        // The request and its mapping run on the io scheduler, and results are observed on the
        // main thread, so onResult may touch views.
        val observable = whenMethod(Method.POST, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map(StringToPairMapper<Request<Any>, Any>(isString, token))
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext: Consumer<Pair<String, Request<Any>>> = PairResultConsumer(onResult)
        val onFail = ErrorConsumer<Any>(onError, onComplete)
        // lifecycle is always this.lifecycle here, so the first branch is used and the request is
        // tied to this screen's lifecycle.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFail, onComplete)
        } else {
            observable.subscribe(onNext, onFail, onComplete)
        }
        // Saving the disposable under the key lets the check above drop repeat taps while this
        // request runs.
        NetManager.disposableMap[key] = WeakReference(disposable)
    }
}
