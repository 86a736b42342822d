/*
 * A bottom popup lets the user pick service options and a purchase quantity, shows the price for
 * the current choices, and places the order. initFirstRv turns selectListData into the first-page
 * category list, creates a helper for each category that is present, and clears that category's
 * ready flag. Choices come back through notifcationRefresh, which stores them, may fetch dependent
 * option lists, and calls refreshData. refreshData enables the confirm button and requests a price
 * only when all four flags are set. The quantity row, the text watcher and the keyboard listener
 * all keep numSelect inside minBuyNum..maxBuyNum and re-price on change.
 */
package com.drasarex.asset.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.request
import com.wellanix.framework.util.onFastClick
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingType
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.DeatilPrice
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.SelectDetailData
import com.drasarex.asset.bean.ServiceSelectData
import com.drasarex.asset.ui.serve.buy
import com.drasarex.asset.ui.serve.requestSelectData
import org.jetbrains.anko.dip
import org.aspectj.lang.JoinPoint
import razerdp.basepopup.BasePopupWindow

/**
 * orderId is sent as "id" to get_price and is passed to requestSelectData and buy. The number of
 * comma-separated entries in options decides how many dependent option requests follow a choice.
 * Quantity is bounded by minBuyNum and maxBuyNum, which default to 1 and 500.
 */
@SuppressLint("SetTextI18n")
class ServiceDetailSelectPopup(context: Activity, val selectListData: ServiceSelectData?, val options: String, val orderId: String, val staffId: String, val minBuyNum: Int = 1
                          , val maxBuyNum: Int = 500) : BasePopupWindow(context), View.OnClickListener {
    /**
     * Read by the tv_confirm_select branch of onClick to pick which validation and helper callback
     * run. Values 1 to 4 match the dataType cases of notifcationRefresh. The default 0 skips
     * validation and calls no callback.
     */
    var selectType = 0
    var countSelectDetail: SelectDetailData? = null
    var riskSelectDetail: SelectDetailData? = null
    var patentSelectDetail: SelectDetailData? = null
    lateinit var llMainPage: LinearLayout
    lateinit var llSecondPae: LinearLayout
    lateinit var tvSelectItem: TextView
    /**
     * Flags start true so that a category missing from the data never blocks confirming.
     * initFirstRv clears the flag of each category it finds, and notifcationRefresh sets it again
     * once a choice arrives.
     */
    var isSelectCount = true
    var isSelectRisk = true
    var isSelectPatent = true
    /**
     * The first entry's id becomes the "hy" parameter, and each entry's type decides which id list
     * it joins in requestPrice and buyOrder.
     */
    var hangyeSelectDetails = arrayListOf<SelectDetailData>()
    var isSelectHangye = true
    var countryHelper: ServicePopUpCountryHelper? = null
    var hangyeHelper: ServicePopUpHangyeHelper? = null
    /**
     * Current quantity, starting at minBuyNum, so the first price request already carries a valid
     * number.
     */
    var numSelect = minBuyNum
    /**
     * Loaded once and reused on every page switch by showSecondPage and backMainPage.
     */
    var leftToLeft = AnimationUtils.loadAnimation(context, R.anim.slide_left_to_left)
    var leftToLeftIn = AnimationUtils.loadAnimation(context, R.anim.slide_left_to_left_in)
    var leftToRight = AnimationUtils.loadAnimation(context, R.anim.slide_left_to_right)
    var rightToLeft = AnimationUtils.loadAnimation(context, R.anim.slide_right_to_left)
    /**
     * These lookups run as property initializers, in declaration order and before the init block,
     * so every view is bound before initView uses it.
     */
    var llHangye = findViewById<LinearLayout>(R.id.ll_hangye)
    val rvHangye = findViewById<RecyclerView>(R.id.rv_hangye_type)
    var llTwo = findViewById<LinearLayout>(R.id.ll_two)
    val rvOther = findViewById<RecyclerView>(R.id.rv_other)
    var llCountryInfo = findViewById<LinearLayout>(R.id.ll_country_info)
    var tvCountryType = findViewById<TextView>(R.id.tv_country_type)
    val rvCountType = findViewById<RecyclerView>(R.id.rv_count_type)
    var rvCountDetail = findViewById<RecyclerView>(R.id.rv_count_detail)
    var confimTv = findViewById<TextView>(R.id.tv_confirm)
    private val edNum = findViewById<TextView>(R.id.ed_num)
    private val tvSubtract = findViewById<TextView>(R.id.tv_num_subtract)
    private val tvAdd = findViewById<TextView>(R.id.tv_num_add)
    /**
     * Needs rvOther from the line above to be initialized first. One instance serves both
     * selectType 2 and 3.
     */
    var otherHelper: ServicePopUpOtherHelper = ServicePopUpOtherHelper(context, rvOther, this)
    /**
     * Filled once in initFirstRv from the mapped selectListData.
     */
    val dataLists = arrayListOf<Map.Entry<String, ArrayList<SelectDetailData>>>()
    /**
     * Lazy, so the adapter is built on first use: in initFirstRv, or in refreshData when
     * selectListData is null.
     */
    private val firstAdapter by lazy(FirstAdapterInitializer(this))

    init {
        // KeyboardUtils keeps only the last listener it registers on the window for its
        // unregister, which onDismiss calls: the price listener comes last
        KeyboardUtils.registerSoftInputChangedListener(context, SoftInputListener)
        // A height of 0 means the keyboard closed, and the typed quantity is committed then. With
        // minBuyNum 1, an empty field reads as 0, so the text is reset to "1" and numSelect
        // becomes 1. The price is then fetched without a loading indicator.
        KeyboardUtils.registerSoftInputChangedListener(context, object :
            KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                when (height) {
                    0 -> {
                        val numStr = if (edNum.text.toString().isEmpty()) 0 else edNum.text.toString().toInt()
                        if (numStr < minBuyNum) {
                            edNum.text = minBuyNum.toString()
                            numSelect = minBuyNum
                        } else {
                            numSelect = numStr
                        }
                        setSubtractBg()
                        setAddBg()
                        requestPrice(true, numSelect)
                    }
                }
            }
        })
        // Taps outside do not close the popup, but the back key does.
        setPopupGravity(Gravity.BOTTOM)
        setOutSideDismiss(false)
        setBackPressEnable(true)
        // initView runs refreshData, which may request a price using numSelect. That value was
        // already set to minBuyNum by its initializer.
        initView()
        initNumberSelect()
    }

    private fun initNumberSelect() {
        val llNum = findViewById<LinearLayout>(R.id.ll_num)
        // A minimum below 1 hides the quantity row, yet numSelect still starts at minBuyNum and is
        // sent as the number.
        if (minBuyNum < 1) {
            llNum.visibility = View.GONE
        }
        val tvSubtract = findViewById<TextView>(R.id.tv_num_subtract)
        val edNum = findViewById<EditText>(R.id.ed_num)
        val tvAdd = findViewById<TextView>(R.id.tv_num_add)
        numSelect = minBuyNum
        edNum.setText(numSelect.toString())

        // The buttons only change the text. The text watcher below clamps the value, updates the
        // button states and requests the price.
        tvSubtract.onFastClick {
            // 最小购买数量
            if (numSelect <= minBuyNum) {
                return@onFastClick
            }
            numSelect --
            edNum.setText(numSelect.toString())
        }

        tvAdd.onFastClick {
            // 最大购买数量
            if (numSelect >= maxBuyNum) {
                return@onFastClick
            }
            numSelect ++
            edNum.setText(numSelect.toString())
        }

        edNum.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    var num = s.toString().toInt()
                    // With bounds 1..500, typing 600 calls setText("500"). That re-enters this
                    // watcher with 500, which is in range, so the buttons and the price are
                    // updated by the nested call. The outer call then stores 500 and moves the
                    // cursor to the end.
                    if (num < minBuyNum) {
                        edNum.setText(minBuyNum.toString())
                        num = minBuyNum
                    } else if (num > maxBuyNum) {
                        edNum.setText(maxBuyNum.toString())
                        num = maxBuyNum
                    } else {
                        setSubtractBg(num)
                        setAddBg(num)
                        requestPrice(true, num)
                    }
                    numSelect = num
                    edNum.setSelection(numSelect.toString().length)
                } catch (e: Exception) {
                    if(!s.isNullOrEmpty()) {
                        numSelect = minBuyNum
                        edNum.setText(minBuyNum.toString())
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }
    /**
     * Subtract is enabled only above the minimum, and add only below the maximum. For example, at
     * num 1 with minimum 1, subtract is greyed out and disabled.
     */
    private fun setSubtractBg(num: Int = numSelect) {
        val numIsTrue = num > minBuyNum
        val textColor = if (numIsTrue) R.color.font_gray58 else R.color.font_grayd8
        val bgColor = if (numIsTrue) R.color.font_grayf8 else R.color.font_grayf0
        val sbbgDrawable = DrawableCreator.Builder()
            .setCornersRadius(context.dip(2))
            .setSolidColor(context.resources.getColor(bgColor, null)).build()
        tvSubtract.setTextColor(context.resources.getColor(textColor, null))
        tvSubtract.background = sbbgDrawable
        tvSubtract.isEnabled = numIsTrue
    }
    private fun setAddBg(num: Int = numSelect) {
        val numIsTrue = num < maxBuyNum
        val textColor = if (numIsTrue) R.color.font_gray58 else R.color.font_grayd8
        val bgColor = if (numIsTrue) R.color.font_grayf8 else R.color.font_grayf0
        val addDrawable = DrawableCreator.Builder()
            .setCornersRadius(context.dip(2))
            .setSolidColor(context.resources.getColor(bgColor, null)).build()
        tvAdd.setTextColor(context.resources.getColor(textColor, null))
        tvAdd.background = addDrawable
        tvAdd.isEnabled = numIsTrue
    }

    /**
     * initFirstRv must run first so the helpers and flags exist before refreshData decides the
     * confirm button state.
     */
    private fun initView() {
        initFirstRv()
        llMainPage = findViewById(R.id.ll_main_page)
        llSecondPae = findViewById(R.id.ll_second_page)
        val tvBack = findViewById<TextView>(R.id.tv_back)
        val tvCountryBack = findViewById<TextView>(R.id.tv_country_back)
        val tvConfirmSelect = findViewById<TextView>(R.id.tv_confirm_select)
        tvSelectItem = findViewById(R.id.tv_select_item)
        confimTv.setOnClickListener(this)
        tvCountryBack.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        tvConfirmSelect.setOnClickListener(this)
        refreshData()
    }

    private fun initFirstRv() {
        val firstRv = findViewById<RecyclerView>(R.id.rv_select_first)
        // With no data there is no list and no helpers, all flags stay true, and refreshData
        // enables confirm and requests a price right away.
        selectListData ?: return
        val map = ServiceSelectDataMate().SelectDataMap(selectListData)
        // Keys are matched against fixed labels. Entries with any other key leave the flags
        // untouched but are still listed.
        map.forEach { type ->
            when (type.key) {
                "专利类型" -> {
                    isSelectPatent = false
                }
                "申请体系" -> {
                    isSelectRisk = false
                }
                "选择行业" -> {
                    isSelectHangye = false
                    val hangye = type.value
                    hangyeHelper = ServicePopUpHangyeHelper(context, rvHangye, llTwo, hangye, this)
                }
                "选择国家地区" -> {
                    isSelectCount = false
                    val count = type.value
                    countryHelper = ServicePopUpCountryHelper(context, rvCountType, rvCountDetail,
                        tvCountryType, count, this)
                }
                else -> {

                }
            }
        }
        dataLists.addAll(map)
        firstRv.adapter = firstAdapter
        firstRv.layoutManager = LinearLayoutManager(firstRv.context)

        firstAdapter.notifyDataSetChanged()
    }

    /**
     * dataType 1 to 4 selects the category, and any other value is ignored.
     */
    fun notifcationRefresh(dataType: Int, datas: List<SelectDetailData> = emptyList(), data: SelectDetailData? = null) {
        when (dataType) {
            1 -> { // 选择国家
                countSelectDetail = data
                // A null country clears the selection and disables confirm until another is
                // chosen.
                isSelectCount = data != null
                // With options "a" the split has size 1, so the button is refreshed directly. With
                // "a,b" the risks list is fetched for the chosen country id instead, and
                // refreshData is not called here.
                if (options.split(",").size < 2) {
                    refreshData()
                } else {
                    val risksOption = countSelectDetail?.id.toString()
                    requestSelectData("risks", orderId, risksOption, onResult = RiskConfigRefreshHandler(this))
                }
            }
            2 -> { // 选择申请体系
                riskSelectDetail = data
                isSelectRisk = true
                // With three or more options, the services list is fetched using both the country
                // and the application-system ids.
                if (options.split(",").size < 3) {
                    refreshData()
                } else {
                    val seviceOption = countSelectDetail?.id.toString()
                    val riskOption = riskSelectDetail?.id.toString()
                    requestSelectData("serivces", orderId, seviceOption, riskOption, onResult = ServiceConfigRefreshHandler(this))
                }
            }
            3 -> { // 选择专利类型
                patentSelectDetail = data
                isSelectPatent = true
                refreshData()
            }
            4 -> { // 选择行业
                // The whole list is replaced on every callback, not merged with earlier choices.
                hangyeSelectDetails.clear()
                hangyeSelectDetails.addAll(datas)
                isSelectHangye = true
                refreshData()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun refreshData() {
        var isCanClick = false
        // When all four flags are set, the button turns red and enabled, and the price is fetched
        // with the general loading indicator. Otherwise the text goes back to the plain label,
        // dropping any price shown before.
        val bgColor = if (isSelectCount && isSelectRisk && isSelectPatent && isSelectHangye) {
            isCanClick = true
            requestPrice(false)
            R.color.red
        } else {
            confimTv.text = "确定"
            R.color.font_grayB
        }

        val drawable = DrawableCreator.Builder()
            .setCornersRadius(context.dip(25))
            .setSolidColor(context.resources.getColor(bgColor, null))
            .build()
        confimTv.background = drawable
        confimTv.isEnabled = isCanClick
        // Rebinds the first-page rows so they reflect the current selections.
        firstAdapter.notifyDataSetChanged()
    }

    /**
     * Optional parameters are added only when non-empty, so a null selection leaves its key out of
     * the request entirely.
     */
    private fun requestPrice(isNumber: Boolean, number: Int = numSelect) {
        val pCount = countSelectDetail?.id?.toString() ?: ""
        val pRisk = riskSelectDetail?.id?.toString() ?: ""
        val pPateny = patentSelectDetail?.id?.toString() ?: ""
        var hyOption = ""
        val bhfl = StringBuffer()
        val zyfl = StringBuffer()
        val glfl = StringBuffer()
        // With entries [3 重要类别, 7 重要类别, 9 关联类别], hy is "3". zy builds ",3,7", which substring(1)
        // turns into "3,7", and gl becomes "9".
        if (hangyeSelectDetails.size > 0) {
            hyOption = hangyeSelectDetails[0].id.toString()
            hangyeSelectDetails.forEach {
                when (it.type) {
                    "包含分类" -> {
                        bhfl.append(",")
                        bhfl.append(it.id)
                    }
                    "重要类别" -> {
                        zyfl.append(",")
                        zyfl.append(it.id)
                    }
                    "关联类别" -> {
                        glfl.append(",")
                        glfl.append(it.id)
                    }
                }
            }
        }
        val params = mutableMapOf<String, String>()
        params["id"] = orderId
        params["number"] = number.toString()
        if (pCount.isNotEmpty()) {
            params["country"] = pCount
        }
        if (pRisk.isNotEmpty()) {
            params["risk"] = pRisk
        }
        if (pPateny.isNotEmpty()) {
            params["serivce"] = pPateny
        }
        if (hyOption.isNotEmpty()) {
            params["hy"] = hyOption
        }

        if (zyfl.isNotEmpty()) {
            params["zy"] = zyfl.substring(1)
        }
        if (glfl.isNotEmpty()) {
            params["gl"] = glfl.substring(1)
        }
        // Quantity-driven calls pass isNumber true and show no loading indicator. Code 0 updates
        // the texts, and any other code shows msg as a toast.
        request<Request<DeatilPrice>>("api/case/get_price", params = params, loadingType = if(isNumber) LoadingType.NONE else LoadingType.GENERAL, method = Method.POST, requestType = RequestType.STOP_BEFORE, callback = { code, msg, result ->
            when(code) {
                0 -> {
                    val data = result?.data
                    if (data != null) {
                        // The button shows the label, then on a new line a literal "$" followed by
                        // the price. The yixuan text goes into the summary line.
                        confimTv.text = "确定\r\n$${data.price}"
                        tvSelectItem.text = data.yixuan
                    }
                }
                else -> {
                    toast(msg)
                }
            }
        })
    }

    override fun onDismiss() {
        // The listener is unregistered by window before the base class finishes dismissing.
        KeyboardUtils.unregisterSoftInputChangedListener(context.window)
        super.onDismiss()
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_service_select)
    }

    override fun onClick(v: View?) {
        // tv_back closes the popup. tv_country_back returns to the main page without calling any
        // helper callback, so the choice made on the second page is not applied.
        when(v!!.id) {
            R.id.tv_back -> {
                dismiss()
            }
            R.id.tv_country_back -> {
                backMainPage(llSecondPae)
            }
            R.id.tv_confirm_select -> {
                // A failed check shows a toast and returns early, which keeps the second page
                // open.
                when(selectType) {
                    1 -> if (countryHelper?.getSelectDatas()?.id?.toString().isNullOrBlank()) {
                        toast("请选择国家")
                        return
                    }
                    2 -> if (otherHelper.getSelectDatas()?.id?.toString().isNullOrBlank()) {
                        toast("请选择申请体系")
                        return
                    }
                    3 -> if (otherHelper.getSelectDatas()?.id?.toString().isNullOrBlank()) {
                        toast("请选择专利类型")
                        return
                    }
                    4 -> {
                        var hyOption = ""
                        val bhfl = StringBuffer()
                        val zyfl = StringBuffer()
                        val glfl = StringBuffer()
                        val selectDatas = hangyeHelper?.getSelectDatas()!!
                        // Here each id is followed by a comma, and the trailing one is then
                        // removed: "3,7," becomes "3,7".
                        if (selectDatas.size > 0) {
                            hyOption = selectDatas[0].id.toString()
                            selectDatas.forEach {
                                when (it.type) {
                                    "包含分类" -> {
                                        bhfl.append(it.id)
                                        bhfl.append(",")
                                    }
                                    "重要类别" -> {
                                        zyfl.append(it.id)
                                        zyfl.append(",")
                                    }
                                    "关联类别" -> {
                                        glfl.append(it.id)
                                        glfl.append(",")
                                    }
                                }
                            }
                            if (bhfl.isNotEmpty()) {
                                bhfl.deleteCharAt(bhfl.lastIndex)
                            }
                            if (zyfl.isNotEmpty()) {
                                zyfl.deleteCharAt(zyfl.lastIndex)
                            }
                            if (glfl.isNotEmpty()) {
                                glfl.deleteCharAt(glfl.lastIndex)
                            }
                        }
                        // Checks run in this order: industry first, then 关联类别, then 重要类别. 包含分类 is
                        // not required.
                        if (hyOption.isEmpty()) {
                            toast("请选择行业类别")
                            return
                        } else if (glfl.isEmpty()) {
                            toast("请选择关联类别")
                            return
                        } else if (zyfl.isEmpty()) {
                            toast("请选择重要类别")
                            return
                        }
                    }
                }
                // The view returns to the main page first, and then the matching helper's callback
                // runs.
                backMainPage(llSecondPae)
                when (selectType) {
                    1 -> countryHelper?.callBack()
                    2, 3 -> otherHelper.callBack()
                    4 -> hangyeHelper?.callBack()
                }
            }
            R.id.tv_confirm -> {
                buyOrder()
            }
        }
    }

    companion object {
        /** The body of onClick as the click aspect runs it (see OnClickAroundClosure). */
        @JvmStatic
        fun onClick_aroundBody0(popup: ServiceDetailSelectPopup, v: View, point: JoinPoint) {
            popup.onClick(v)
        }
    }

    /**
     * Builds the same id strings as requestPrice and also includes the 包含分类 list. Missing choices
     * are passed as empty strings, together with the current numSelect.
     */
    private fun buyOrder() {
        val pCount = countSelectDetail?.id?.toString() ?: ""
        val pRisk = riskSelectDetail?.id?.toString() ?: ""
        val pPateny = patentSelectDetail?.id?.toString() ?: ""
        var hyOption = ""
        val bhfl = StringBuffer()
        val zyfl = StringBuffer()
        val glfl = StringBuffer()
        if (hangyeSelectDetails.size > 0) {
            hyOption = hangyeSelectDetails[0].id.toString()
            hangyeSelectDetails.forEach {
                when (it.type) {
                    "包含分类" -> {
                        bhfl.append(",")
                        bhfl.append(it.id)
                    }
                    "重要类别" -> {
                        zyfl.append(",")
                        zyfl.append(it.id)
                    }
                    "关联类别" -> {
                        glfl.append(",")
                        glfl.append(it.id)
                    }
                }
            }
        }
        // Each id list drops its leading comma, or becomes "" when nothing of that type was
        // chosen.
        buy(orderId, staffId, numSelect.toString(), pCount, pRisk, pPateny, hyOption, if(bhfl.isEmpty()) "" else bhfl.substring(1), if(zyfl.isEmpty()) "" else zyfl.substring(1), if(glfl.isEmpty()) "" else glfl.substring(1), onResult = BuyOrderResultHandler)
    }

    /**
     * Views are shown first and hidden second, so a view that appears in both lists ends up
     * hidden.
     */
    fun showOrGoneView(showView: ArrayList<View>, goneView: ArrayList<View>) {
        showView.forEach {
            it.visibility = View.VISIBLE
        }
        goneView.forEach {
            it.visibility = View.GONE
        }
    }

    /**
     * The main page slides out and the given page slides in. It is internal, so callers elsewhere
     * in the module can open a second page.
     */
    internal fun showSecondPage(view: View) {
        llMainPage.animation = leftToLeft
        llMainPage.startAnimation(leftToLeft)
        llMainPage.visibility = View.GONE
        view.animation = rightToLeft
        view.startAnimation(rightToLeft)
        view.visibility = View.VISIBLE
    }

    /**
     * Reverses showSecondPage: the given page slides out and the main page slides back in.
     */
    private fun backMainPage(view: View) {
        view.animation = leftToRight
        view.startAnimation(leftToRight)
        view.visibility = View.GONE
        llMainPage.animation = leftToLeftIn
        llMainPage.startAnimation(leftToLeftIn)
        llMainPage.visibility = View.VISIBLE
    }
}
