/*
 * Handles taps on the order-payment control: it toggles a detail section chosen by the activity's
 * staff_style, then flips an arrow and its hint text. The arrow ImageView's tag holds the Boolean
 * state, which is read before and written after each tap. imgAngle is a shared mutable float that
 * keeps the target angle the arrow animates to.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drasarex.asset.R
import kotlin.jvm.internal.Ref

internal class OrderFinalPaymentActivityControlClick(
  private val activity: OrderFinalPaymentActivity,
  private val imgAngle: Ref.FloatRef
) : View.OnClickListener {
  override fun onClick(view: View) {

    if (activity.staff_style == 1) {
      // Any visibility other than GONE, INVISIBLE included, becomes GONE, and GONE becomes
      // VISIBLE, so repeated taps toggle the section.
      activity.findViewById<View>(R.id.include_brand).visibility = if (activity.findViewById<View>(R.id.include_brand).visibility != View.GONE) {
        View.GONE
      } else {
        View.VISIBLE
      }
    } else if (activity.staff_style == 3) {
      activity.findViewById<View>(R.id.include_patent).visibility = if (activity.findViewById<View>(R.id.include_patent).visibility != View.GONE) {
        View.GONE
      } else {
        View.VISIBLE
      }
    } else if (activity.staff_style == 4) {
      activity.findViewById<View>(R.id.include_copyright).visibility = if (activity.findViewById<View>(R.id.include_copyright).visibility != View.GONE) {
        View.GONE
      } else {
        View.VISIBLE
      }
    } else if (activity.staff_style == 9) {
      // Style 9 toggles the same include_brand section as style 1.
      activity.findViewById<View>(R.id.include_brand).visibility = if (activity.findViewById<View>(R.id.include_brand).visibility != View.GONE) {
        View.GONE
      } else {
        View.VISIBLE
      }
    } else if (activity.staff_style == 10) {
      activity.findViewById<View>(R.id.include_inter_brand).visibility = if (activity.findViewById<View>(R.id.include_inter_brand).visibility != View.GONE) {
        View.GONE
      } else {
        View.VISIBLE
      }
    } else {
      // For unlisted styles the explanation layout is only ever set to GONE here.
      activity.findViewById<LinearLayout>(R.id.ll_control_explain).visibility = View.GONE
    }

    // The tag must already hold a Boolean for this cast to work. For example, false gives a target
    // of 180 and stores true, and the next tap then gives 0.
    val isRotatedUp = activity.findViewById<ImageView>(R.id.img_arrows_bottom).tag as Boolean
    if (!isRotatedUp) {
      imgAngle.element = 180f

    } else {
      imgAngle.element = 0f
    }
    activity.findViewById<ImageView>(R.id.img_arrows_bottom).tag = !isRotatedUp

    // The text follows the old state: true shows the expand hint as the arrow returns to 0.
    activity.findViewById<TextView>(R.id.tv_control_hint).text = if (isRotatedUp) {
      "展开详情 "
    } else {
      "收起详情"
    }
    activity.findViewById<ImageView>(R.id.img_arrows_bottom).animate().rotation(imgAngle.element).start()
  }
}
