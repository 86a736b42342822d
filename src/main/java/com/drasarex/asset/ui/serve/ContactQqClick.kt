package com.drasarex.asset.ui.serve

import android.view.View
import com.wellanix.framework.util.Util
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.ServiceDetail2
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Click listener that contacts the staff member of this service by QQ, using staff.qq.
 */
internal class ContactQqClick(val data: ServiceDetail2): View.OnClickListener {

    override fun onClick(it: View?) {
        // the click runs through ClickAspect, which invokes onClick_aroundBody0
        val point = Factory.makeJP(joinPointStaticPart, this, this, it)
        val aspect = ClickAspect.aspectOf()
        // This order is the state layout that ContactQqClosure reads by index.
        val args = arrayOf<Any?>(this, it, point)
        aspect.aroundClick(ContactQqClosure(args).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val joinPointStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("ServiceDetailActivity2.kt", ContactQqClick::class.java)
            // Built once when the class loads and shared by the join points of every click.
            joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11", "onClick", "com.drasarex.asset.ui.serve.ServiceDetailActivity2\$initbuyData\$2",
                    "android.view.View", "it", "", "void"
                ),
                441
            )
        }

        @JvmStatic
        fun onClick_aroundBody0(click: ContactQqClick, view: View?, point: JoinPoint) {
            // Reached only if ClickAspect.aroundClick proceeds into the closure.
            Util.contactFromQq(click.data.staff.qq)
        }
    }
}
