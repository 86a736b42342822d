/*
 * Click listener whose body, onClick_aroundBody0, opens WebActivity with the help URL of the
 * detail it holds. onClick packs the listener, the view and a join point into a closure and hands
 * it to ClickAspect.aroundClick. Routing failures are caught and only printed, so a click never
 * throws.
 */
package com.drasarex.asset.ui.serve

import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.drasarex.aspectj.ClickAspect
import com.drasarex.asset.bean.ServiceDetail2
import com.drasarex.asset.mananger.router.RouterKtRoute1
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class ServiceDetailActivity2InitHintDataInlinedLetLambda1(val activity: ServiceDetailActivity2, val data: ServiceDetail2): View.OnClickListener {
    override fun onClick(it: View) {
        // the click goes through ClickAspect, which runs onClick_aroundBody0
        val point = Factory.makeJP(onClickStaticPart, this, this, it)
        ClickAspect.aspectOf().aroundClick(ServiceDetailActivity2InitHintDataInlinedLetLambda1AjcClosure1(arrayOf<Any>(this, it, point)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Join-point static part that describes onClick as a method execution, built once for the
         * class.
         */
        private val onClickStaticPart: JoinPoint.StaticPart = Factory("ServiceDetailActivity2.kt", ServiceDetailActivity2InitHintDataInlinedLetLambda1::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick",
                    "com.drasarex.asset.ui.serve.ServiceDetailActivity2\$initHintData\$\$inlined\$let\$lambda\$1",
                    "android.view.View", "it", "", "void"), 391)
        }

        @JvmStatic
        fun onClick_aroundBody0(listener: ServiceDetailActivity2InitHintDataInlinedLetLambda1, view: View, point: JoinPoint) {
            // A null help_url becomes an empty string, so the url parameter is always passed.
            val params = arrayOf("url" to listener.data.detail.help_url.orEmpty())
            val callback: NavigationCallback? = null
            val function: (Postcard) -> Postcard = RouterKtRoute1
            try {
                // Looks up WebActivity's route path by class name; a missing entry throws, and the
                // catch below handles it.
                val path = RouterMap.MAP[WebActivity::class.java.name]
                        ?: throw Throwable("class " + WebActivity::class.java.name + " has't ARouter")
                // The single url pair is spread as the route parameters, with requestCode -1 and
                // no callback.
                route(path, *params, callback = callback, requestCode = -1, function = function)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
