/*
 * Passes the staff member's qq value to Util.contactFromQq when the view is clicked. onClick
 * builds a join point and hands the listener, the view and that join point to
 * ClickAspect.aroundClick inside a closure. The closure's run calls onClickAroundBody0. The
 * companion's init sets the static join point once, at class load, before any click can use it.
 */
package com.drasarex.asset.ui.aboutme.order

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.StaffData
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class StaffQqClickListener(private val staff: StaffData) : View.OnClickListener {

    override fun onClick(it: View) {
        // The click goes through ClickAspect, which then runs onClickAroundBody0
        val point = Factory.makeJP(joinPoint, this, this, it)
        // StaffQqClickListenerAjcClosure1 reads its state slots in the order of this array.
        val os = arrayOf<Any?>(this, it, point)
        ClickAspect.aspectOf().aroundClick(StaffQqClickListenerAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var joinPoint: JoinPoint.StaticPart? = null

        init {
            preClinit()
        }

        /** Builds the static join point describing onClick for ClickAspect. */
        private fun preClinit() {
            val factory: Factory = Factory("PayPriceActivity.kt", StaffQqClickListener::class.java)
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.aboutme.order.PayPriceActivity\$initstaffData\$1", "android.view.View", "it", "", "void"), 289)
        }

        fun onClickAroundBody0(inv: StaffQqClickListener, it: View, joinPoint: JoinPoint) {
            Util.contactFromQq(inv.staff.qq)
        }
    }
}
