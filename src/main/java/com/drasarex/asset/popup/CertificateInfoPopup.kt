/*
 * Shows a centred popup with an order certificate's recipient name, phone number, address, company
 * and order number. It also fetches a random service staff member and wires the contact view to
 * reach that staff member. Close dismisses the popup.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.wellanix.framework.util.Util
import com.drasarex.asset.R
import com.drasarex.asset.bean.OrderCertificate
import com.drasarex.asset.mananger.net.GeneralApiUtil

import razerdp.basepopup.BasePopupWindow

class CertificateInfoPopup(context: Context, lifecycle: Lifecycle,data:OrderCertificate) : BasePopupWindow(context) {
    init {
        popupGravity=Gravity.CENTER
        val connectService=findViewById<TextView>(R.id.tv_connect_service)
        val tvName=findViewById<TextView>(R.id.tv_name)
        val tvPhoneNum=findViewById<TextView>(R.id.tv_phone_num)
        val tvAddress=findViewById<TextView>(R.id.tv_address)
        val tvCompany=findViewById<TextView>(R.id.tv_company)
        val tvOrderNum=findViewById<TextView>(R.id.tv_order_num)
        val close=findViewById<TextView>(R.id.tv_close)
        tvName.text=data.receiveName
        tvPhoneNum.text=data.phonNumber
        tvAddress.text=data.addressInfo
        tvCompany.text=data.company
        tvOrderNum.text=data.num
        // The contact view gets its click listener only inside this callback. Until the staff
        // member has been fetched, tapping it does nothing. The click passes the staff member's
        // `qq` to `Util.contactFromQq`.
        GeneralApiUtil.getRandomService (lifecycle){ staff ->
            connectService.setOnClickListener { Util.contactFromQq(staff.qq) }
        }
        close.setOnClickListener { dismiss() }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_certificate_info)
    }
}
