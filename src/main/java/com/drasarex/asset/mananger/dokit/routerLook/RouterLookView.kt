/*
 * Floating white panel that shows the ARouter path and parameter names registered for the current
 * activity, and copies a route template to the clipboard. onCreateView builds a close icon, two
 * text views and a copy button. changeUI fills the texts when the view is created and on each
 * resume, looking up the activity's class through RouterLookUtils. The RouteMeta it finds is kept
 * in routerText's tag, which is how the copy button reaches it later.
 */
package com.drasarex.asset.mananger.dokit.routerLook

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.blankj.utilcode.util.ConvertUtils
import com.didichuxing.doraemonkit.kit.core.AbsDokitView
import com.didichuxing.doraemonkit.kit.core.DokitViewLayoutParams
import com.didichuxing.doraemonkit.kit.core.DokitViewManager
import com.wellanix.framework.util.ClipboardUtils
import com.wellanix.framework.util.toast
import com.drasarex.asset.R

class RouterLookView : AbsDokitView() {


    override fun onCreate(context: Context?) {

    }

    override fun onCreateView(context: Context?, rootView: FrameLayout?): View? {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL
        linearLayout.z = 5f
        linearLayout.setBackgroundColor(Color.WHITE)
        val padding = ConvertUtils.dp2px(8f)
        linearLayout.setPadding(padding * 2, padding, padding * 2, padding)
        // 关闭图标
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.ic_orange_close)
        val layoutParams =
            LinearLayout.LayoutParams(ConvertUtils.dp2px(30f), ConvertUtils.dp2px(30f))
        layoutParams.gravity = Gravity.RIGHT
        imageView.layoutParams = layoutParams
        imageView.setOnClickListener {
            // Removes this panel from DoKit; the kit's onClick attaches a new one.
            DokitViewManager.getInstance().detach(this)
        }
        linearLayout.addView(imageView)

        routerText = TextView(context)
        val layoutParams2 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams2.topMargin = ConvertUtils.dp2px(8f)
        routerText.layoutParams = layoutParams2
        paramsText = TextView(context)

        linearLayout.addView(routerText)
        linearLayout.addView(paramsText)

        val button = Button(context)
        button.text = "点击复制路由"
        button.setOnClickListener {
            // The tag is null when the activity has no route, so the button then does nothing.
            val meta = routerText.tag as? RouteMeta
            if (meta != null) {
                if (meta.path.isNullOrEmpty()) return@setOnClickListener
                val route = buildString {
                    append(meta.path)

                    // Numbers the placeholders from 1 in key order; keys id and name give
                    // path?id=[参数1]&name=[参数2].
                    var i = 0
                    val params = meta.paramsType?.keys?.joinToString("&") {
                        "$it" + "=" + "[参数${++i}]"
                    }
                    // Routes without parameter types are copied as the bare path with no query
                    // string.
                    if (!params.isNullOrEmpty()) {
                        append("?")
                        append(params)
                    }
                }
                ClipboardUtils.copyText(route)
                "路由地址已复制".toast()

            }
        }
        linearLayout.addView(button)

        return linearLayout
    }

    /**
     * Runs after onCreateView, so the lateinit text views exist before changeUI uses them.
     */
    override fun onViewCreated(rootView: FrameLayout?) {
        changeUI()
    }

    /**
     * Assigned in onCreateView; reading either field before then throws.
     */
    private lateinit var paramsText: TextView
    private lateinit var routerText: TextView
    override fun initDokitViewLayoutParams(params: DokitViewLayoutParams?) {
        params?.let {
            it.width = ConvertUtils.dp2px(300f)
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Left-top gravity makes x and y offsets from the top-left corner; they are raw
            // values, not converted from dp the way width is.
            it.gravity = Gravity.LEFT or Gravity.TOP
            it.y = 200
            it.x = 200
        }
    }

    /**
     * Re-reads the host activity on resume so the labels stay in step with it.
     */
    override fun onResume() {
        changeUI()
    }

    override fun onPause() {

    }

    private fun changeUI() {
        val routerInfo = RouterLookUtils.getRouterInfo(activity.javaClass)

        routerText.text = "当前路由：${routerInfo?.path ?: "无"}"
        routerText.tag = routerInfo
        // Joins the names with the default ", " separator, unlike the & used when copying.
        val params = routerInfo?.paramsType?.keys?.joinToString { it }
        paramsText.text = "参数：${if (params.isNullOrEmpty()) "没有参数" else params}"
    }
}
