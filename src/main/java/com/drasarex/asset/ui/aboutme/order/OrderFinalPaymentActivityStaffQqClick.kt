/*
 * Each tap on the bound view passes the staff member's qq value to Util.contactFromQq.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.asset.bean.StaffData

internal class OrderFinalPaymentActivityStaffQqClick(private val staff: StaffData) : View.OnClickListener {
  override fun onClick(view: View) {
    Util.contactFromQq(staff.qq)
  }
}
