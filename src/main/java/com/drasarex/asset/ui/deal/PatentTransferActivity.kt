/*
 * Shows a patent listing with fixed transfer step texts, price, tags, description, recommendations
 * and staff contact. requestData posts the patent number to the detail API and passes the result
 * to PatentTransferRequestCallback. initWorkerData, initpriceData, initExplain and initRecommend
 * fill the screen. initWorkerData sets the shared fields data, detail, staff and buyEnable, so it
 * must run before contactQQ or a buy click reads them. Online contact sends a goods card over YzIM
 * when it can and otherwise falls back to QQ.
 */
package com.drasarex.asset.ui.deal

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.post
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.DealPatentDetailData
import com.drasarex.asset.bean.DealPatentDetailGroupData
import com.drasarex.asset.bean.DealPatentRecommendData
import com.drasarex.asset.bean.GoodsAttrs
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.databinding.ActivityPatentTransferBinding
import com.drasarex.asset.im.GoodsMessageContent
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.DividerItemDecoration
import com.drasarex.asset.widget.base.BaseAssetActivity
import org.jetbrains.anko.dip
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.bean.ConversationBean

/**
 * 专利详情：专利信息、价格与标签、收藏、说明展开、推荐专利、联系客服（在线咨询或电话）与下单
 */
@RouterAutoInject
class PatentTransferActivity : BaseAssetActivity() {
    /**
     * Kept as a field so the listener can remove itself by reference on its first call.
     */
    private var heightWatcher: ViewTreeObserver.OnGlobalLayoutListener? = null
    var isCollect = 0
    var isExpand = false
    lateinit var sm: StatusManager
    lateinit var staff: StaffData
    @JvmField
    var solesn: String? = ""

    /**
     * Starts true and is cleared in initWorkerData when the price cannot be bought directly.
     */
    var buyEnable = true   //能否购买

    /**
     * contactQQ uses the in-app conversation only while this is true.
     */
    var bCustomerServiceOnline = true  // 客服在线 默认为在线

    var collectId = ""
    /**
     * data and detail are assigned in initWorkerData, and contactQQ reads them.
     */
    private lateinit var data: DealPatentDetailGroupData
    private lateinit var detail: DealPatentDetailData

    /**
     * Recommended patents shown by the list; initRecommend appends to it.
     */
    val moreData = ArrayList<DealPatentRecommendData>()
    val adapter by lazy { PatentTransferActivityAdapter2(this)() }

    val binding by lazy { getDataBinding<ActivityPatentTransferBinding>(R.layout.activity_patent_transfer) }

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // These binding variables fill the document and step texts that the layout shows for
        // buyer, seller and deal.
        binding.personBuyer = "身份证复印件"
        binding.personSeller = "身份证复印件、专利证书原件"
        binding.personDealed = "专利权转让协议"
        binding.groupBuyer = "营业执照副本复印件（加盖公章）"
        binding.groupSeller = "营业执照副本复印件（加盖公章）、专利证书原件"
        binding.groupDealed = "专利权转让协议（加盖公章）"
        binding.s1 = "转让咨询"
        binding.s2 = "转让协议"
        binding.s3 = "专利局审核"
        binding.s4 = "转让完成"

        findViewById<TextView>(R.id.tv_brand_select).text = "挑选中意专利"
        findViewById<TextView>(R.id.tv_sign_contrace).text = "签订转让协议"
        findViewById<TextView>(R.id.tv_dispose_prove).text = "提交转让材料"
        findViewById<TextView>(R.id.tv_notarization).text = "专利局审核"
        findViewById<TextView>(R.id.tv_dispose_transfer).text = "交易完成"

        findViewById<TextView>(R.id.tv_brand_select_value).text = "客服确认选择专利的交易信息和价格并支付相应款项"
        findViewById<TextView>(R.id.tv_sign_contrace_value).text = "买卖双方签订专利权转让协议"
        findViewById<TextView>(R.id.tv_dispose_prove_value).text = "协助双方准备并提交著录项目变更材料"
        findViewById<TextView>(R.id.tv_notarization_value).text = "等待专利局审核通过"
        findViewById<TextView>(R.id.tv_dispose_transfer_value).text = "专利权人变更完成"

        // 缺省页：重试时重新请求详情
        sm = DefPageUtils.getDefPage(DefPageType.DETAIL, this, binding.llPatentDefGroup) {
            requestData()
        }

        // Adds the layer-list drawable as a divider between recommendation rows.
        val rvShowMore = findViewById<RecyclerView>(R.id.rv_show_more)
        rvShowMore.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL).apply {
            setDrawable(rvShowMore.resources.getDrawable(R.drawable.layer_list_space_line, null))
        })
        rvShowMore.adapter = adapter
        rvShowMore.layoutManager = `PatentTransferActivity$onInitView$$inlined$apply$lambda$1`(this, this)
    }

    override fun initListener() {
        binding.stvTitle.setOnLeftClick { finish() }
        findViewById<LinearLayout>(R.id.ll_explain).setOnClickListener(PatentTransferActivityInitListener2(this))
        // 点专利号复制
        binding.tvValidTimeValue.setOnClickListener(PatentTransferActivityInitListener3(this))
        findViewById<ImageView>(R.id.img_other_patent).setOnClickListener(`PatentTransferActivity$initListener$4`(this))
    }

    override fun initData() {
        requestData()
    }

    /**
     * 获取详情
     */
    private fun requestData() {
        // No loading dialog is used because sm shows the loading page.
        post<Request<DealPatentDetailGroupData>>(
            "api/patent/detail", mutableMapOf("solesn" to solesn),
            loadingType = LoadingType.NONE,
            lifecycle = lifecycle,
            onStart = { sm.showLoadingStatus() },
            onError = { sm.showErrorStatus() },
            // 出错或无数据时保留对应的缺省页
            onEnd = { if (sm.isLoadingStatus()) sm.showContextStatus() },
            onResult = PatentTransferRequestCallback(this)
        )
    }

    /**
     * 说明超过92dp时折叠并显示展开箭头
     */
    fun initExplain() {
        // This waits for the next layout pass, so it must be called after the description text is
        // set, or the measured height is not final.
        val llExplain = findViewById<LinearLayout>(R.id.ll_explain)
        val imgArrowsBottom = findViewById<ImageView>(R.id.img_arrows_bottom)
        heightWatcher = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes the check run only once.
                llExplain.viewTreeObserver.removeOnGlobalLayoutListener(heightWatcher)
                // dip(92) turns 92dp into pixels; for example, a 60dp block stays as it is with no
                // arrow, and a 150dp block is cut to 92dp with the arrow shown.
                if (llExplain.height < dip(92)) {
                    llExplain.isEnabled = false
                    imgArrowsBottom.visibility = View.GONE
                } else {
                    // Assigning layoutParams again makes the new height take effect in a new
                    // layout pass.
                    llExplain.layoutParams = llExplain.layoutParams.apply { height = dip(92) }
                    imgArrowsBottom.visibility = View.VISIBLE
                }
            }
        }
        llExplain.viewTreeObserver.addOnGlobalLayoutListener(heightWatcher)
    }

    /**
     * 推荐
     */
    fun initRecommend(recommend: List<DealPatentRecommendData>?) {
        // null and an empty list both hide the list and its heading.
        if (recommend.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rv_show_more).visibility = View.GONE
            findViewById<TextView>(R.id.tv_recommend).visibility = View.GONE
        } else {
            // Each call appends, so items add up across calls.
            moreData.addAll(recommend)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 价格、标签、购买与收藏
     */
    fun initpriceData(detail: DealPatentDetailData) {
        BindingUtils.formatPrice(
            findViewById(R.id.tv_patent_price), detail.goods_price,
            zeroStyle = 1, detailIsMianyi = detail.is_mianyi ?: 0
        )
        findViewById<TextView>(R.id.tv_now_buy).setOnClickListener(`PatentTransferActivity$initpriceData$1`(this, detail))
        findViewById<TextView>(R.id.tv_patent_collect).setOnClickListener(`PatentTransferActivity$initpriceData$2`(this, detail))
        addStyleTagView(detail.tags, findViewById(R.id.ll_patent_tag))
    }

    //创建订单--生成订单，成功后去支付
    fun addOrder(detail: DealPatentDetailData) {
        // The order always asks for one unit; the detail passed in takes the place of the field of
        // the same name, and the result goes to PatentTransferActivityAddOrder1.
        post<Request<AddOrderResult>>(
            "api/order/add_order",
            mutableMapOf("solesn" to detail.solesn, "number" to "1", "staff_style" to "3", "client" to "3"),
            lifecycle = lifecycle,
            onResult = PatentTransferActivityAddOrder1
        )
    }

    /**
     * 商品联系人数据封装；contactQQ 和各点击读取的 staff、detail、data 在这里赋值
     */
    fun initWorkerData(data: DealPatentDetailGroupData) {
        this.data = data
        staff = data.staff
        detail = data.detail
        BindingUtils.formatPrice(
            findViewById(R.id.tv_low_price), detail.goods_price,
            zeroStyle = 1, detailIsMianyi = detail.is_mianyi ?: 0
        )
        // 价格缺失、不大于0或面议时不能直接购买，按钮改为咨询
        if ((detail.goods_price.toFloatOrNull() ?: 0f) <= 0 || detail.is_mianyi == 1) {
            buyEnable = false
            judgeBuyStatus(findViewById(R.id.tv_now_buy))
        }
        findViewById<ImageView>(R.id.img_show).setImageUrl(
            staff.avatar, placeHolder = R.drawable.icon_yz_asset_aboutme_defult_head, rdp = 21
        )
        findViewById<TextView>(R.id.tv_inline_ask).setOnClickListener(`PatentTransferActivity$initWorkerData$1`(this))
        findViewById<TextView>(R.id.tv_call_phone).setOnClickListener(`PatentTransferActivity$initWorkerData$2`(this))
    }

    /**
     * 在线咨询：已登录、有客服 im_id 且客服在线时发商品卡片并打开会话，否则用 QQ 联系
     */
    fun contactQQ() {
        try {
            // All three checks must pass; otherwise the QQ number of staff is used.
            if (UserConfig.isLogin() && !data.im_id.isNullOrEmpty() && bCustomerServiceOnline) {
                UserConfig.checkLogin {
                    val content = GoodsMessageContent.createMsgContent(
                        data.im_business, detail.solesn, data.im_goods_url, detail.img ?: "",
                        detail.accounts, detail.goods_price,
                        arrayListOf(GoodsAttrs("商品分类", detail.goods_industry_str)), null
                    )
                    // If createMessage returns null, no card is sent, but the conversation still
                    // opens.
                    YzIM.createMessage(data.im_id, content)?.let {
                        YzIM.sendMessage(it, PatentTransferActivityContactQQ11())
                    }
                    YzIM.startConversation(this, ConversationBean.ConversationType.PRIVATE, data.im_id, staff.name, null)
                }
            } else {
                Util.contactFromQq(staff.qq)
            }
        } catch (e: Exception) {
            // Any exception falls back to QQ contact, and runCatching swallows a failure of that
            // fallback too.
            e.printStackTrace()
            runCatching { Util.contactFromQq(staff.qq) }
        }
    }
}
