/*
 * Each tap on the bound view passes the staff member's phone value to Util.contactFromMobile.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.asset.bean.StaffData

internal class OrderFinalPaymentActivityStaffPhoneClick(private val staff: StaffData) : View.OnClickListener {
  override fun onClick(view: View) {
    Util.contactFromMobile(staff.phone)
  }
}
