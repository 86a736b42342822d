/*
 * Handles the staff contact button. onClick wraps the click in a join point and a closure for
 * ClickAspect.aroundClick. onClickAroundBody passes the staff phone to Util.contactFromMobile only
 * when the advice proceeds.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.aspectj.ClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ContactStaffClickListener(private val activity: BrandTransferActivity) : View.OnClickListener {

    // The click body runs through ClickAspect.aroundClick via an AroundClosure
    override fun onClick(view: View) {
        val joinPoint: JoinPoint = Factory.makeJP(staticPart, this, this, view)
        ClickAspect.aspectOf().aroundClick(
                ContactStaffAjcClosure(arrayOf<Any?>(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val staticPart: JoinPoint.StaticPart

        @JvmStatic
        fun onClickAroundBody(obj: ContactStaffClickListener, view: View, joinPoint: JoinPoint) {
            // staff is read from the activity at click time, so the staff held when tapped is
            // used.
            Util.contactFromMobile(obj.activity.staff.phone)
        }

        init {
            val factory = Factory("BrandTransferActivity.kt", ContactStaffClickListener::class.java)
            // Set once when the class loads and shared by every instance.
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.drasarex.asset.ui.deal.BrandTransferActivity\$initWorkerData\$2", "android.view.View", "it", "", "void"), 338)
        }
    }
}
