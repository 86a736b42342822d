/*
 * Shows a list of discount coupons decoded from a JSON string and lets the user check at most one,
 * then hands the choice back to the caller. The discount and selectNum fields are filled from the
 * launching intent by the companion injector class. The lazy list parses discount on first use,
 * and the adapter reads and writes selectNum to draw which row is checked. The title bar's back
 * action, the commit button and every key press all call selectDiscount, which stores the chosen
 * coupon as JSON, or an empty string if none is checked, and sets result code 100.
 */
package com.drasarex.asset.ui.aboutme

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.view.BLTextView
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.DiscountData
import com.drasarex.asset.utils.TimeFormatUtil
import com.drasarex.asset.widget.base.BaseAssetActivity
import android.widget.ImageView

@RouterAutoInject
class DiscountSelectActivity: BaseAssetActivity() {

  /**
   * 优惠券数据
   */
  @JvmField
  var discount: String? = ""

  /**
   * Index of the checked coupon. Its default of 0 pre-checks the first row, and -1 means nothing
   * is checked, so getOrNull in selectDiscount then yields null.
   */
  @JvmField
  var selectNum = 0

  /**
   * Parsed only once, on first access. The list may be null, since Gson returns null for null
   * input, which is why its callers use ?.
   */
  val discountCouponDataList by lazy {
    GsonUtils.getGson().fromJson<ArrayList<DiscountData>>(discount,
      object : com.google.gson.reflect.TypeToken<ArrayList<DiscountData>>() {}.type)
  }

  val discountAdapter: RecyclerAdapter<DiscountData> by lazy {
    object : RecyclerAdapter<DiscountData>(R.layout.item_discount_coupon, discountCouponDataList) {
      override fun bindViewHolder(viewHoder: ViewHoder, item: DiscountData, position: Int) {
        viewHoder.setViewVisible(R.id.img_select,View.VISIBLE)
        viewHoder.setTextString(R.id.tv_full_reduce,item.description?.trim())
        //使用时间
        viewHoder.setTextString(R.id.tv_time,
          "${TimeFormatUtil.format(item.get_time.toLong()*1000,TimeFormatUtil.DOT_TIME_HOUR)}至${TimeFormatUtil.format(item.overdue_time.toLong()*1000,TimeFormatUtil.DOT_TIME_HOUR)}")
        //使用状态
        viewHoder.setTextString(R.id.tv_discount_status,
          when(item.style) {
            0 -> "多单"
            1 -> "单额"
            2 -> "立减券"
            3 -> "折扣券"
            4 -> "条件券"
            5 -> ""
            6 -> "立减券"
            else -> ""
          })
        //优惠券面值
        viewHoder.setTextString(R.id.ntv_price,item.money.toFloat().toInt().toString())
        (viewHoder.getView<ImageView>(R.id.img_select))
          .setImageResource(if (position == selectNum) R.drawable.icon_select_blue else R.drawable.icon_unselect_gray)

        // Tapping the checked row clears the selection, and tapping any other row moves it there.
        // For example, with selectNum 2, a tap on row 5 rebinds rows 2 and 5.
        viewHoder.setItemViewClick(R.id.cl_item_parent, RecyclerAdapter.ItemClick {
          val lastNum = selectNum
          if (selectNum == it) {
            selectNum = -1
          } else {
            selectNum = it
          }
          notifyItemChanged(lastNum)
          notifyItemChanged(selectNum)
        })
      }
    }
  }
  override fun onInitView(savedInstanceState: Bundle?) {
    findViewById<RecyclerView>(R.id.rv_select_discount).apply {
      adapter = discountAdapter
      // A change duration of 0 makes the check icon swap at once when a row is rebound.
      itemAnimator?.run { changeDuration = 0 }
      layoutManager = LinearLayoutManager(this@DiscountSelectActivity)
    }

    findViewById<TextView>(R.id.tv_use_discount_num).text = "可用优惠券(${discountCouponDataList?.size})"
  }

  override fun onCreateRootView(): Int? = R.layout.activity_discount_select

  override fun initData() {
  }

  override fun initListener() {
    findViewById<SimpleTitleView>(R.id.stv_select_discount).setOnLeftClick {
      selectDiscount()
      finish()
    }

    findViewById<BLTextView>(R.id.tv_discount_commit).setOnClickListener {
      selectDiscount()
      finish()
    }
  }

  /**
   * Runs for every key, not only back. It stores the current pick before the default handling, but
   * it does not finish the activity.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    selectDiscount()
    return super.onKeyDown(keyCode, event)
  }


  private fun selectDiscount() {
    // Overwrites the incoming discount extra on the activity's own intent, which is then returned
    // as the result.
    intent.putExtra("discount", discountCouponDataList?.getOrNull(selectNum)?.let { GsonUtils.toJson(it) } ?: "")
    setResult(100, getIntent())
  }
}
