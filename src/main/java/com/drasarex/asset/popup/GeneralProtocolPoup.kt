/*
 * A centred popup showing a title, an optional subtitle, close and agree buttons, and a web page
 * embedded through AgentWeb. The constructor fills the views from the GeneralProtocolBean and
 * builds the web view inside the webViewParent container. Nothing is loaded until
 * showPopupWindow(url) shows the window and then passes the URL to go. Agree runs onResult and
 * then dismisses. Close only dismisses, so onResult is not called.
 */
package com.drasarex.asset.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.drasarex.asset.R

import org.jetbrains.anko.sdk27.coroutines.onClick

import razerdp.basepopup.BasePopupWindow

class GeneralProtocolPoup(context: Context, data: GeneralProtocolBean) : BasePopupWindow(context) {

    /**
     * Built in init but left without a page until showPopupWindow(url) loads one.
     */
    private var agentWeb: AgentWeb.PreAgentWeb? = null
    var onResult: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        findViewById<TextView>(R.id.generalTitle).apply {
            text = data.title
        }
        findViewById<TextView>(R.id.generalSubTitle).apply {
            // A null or blank subtitle is set to GONE so it takes no space. Otherwise the view is
            // made visible and shows the text.
            if (data.subTitle.isNullOrBlank()) View.GONE.apply{visibility = this}
            else {
                View.VISIBLE.apply{visibility = this}
                text = data.subTitle
            }
        }
        findViewById<ImageView>(R.id.generalClose).onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.generalAgree).apply {
            // When agreeLable is null or blank, the button keeps the label from the layout.
            if (!data.agreeLable.isNullOrBlank()) text = data.agreeLable
            onClick {
                // The callback runs before dismiss. The close button never reaches it.
                onResult?.invoke()
                dismiss()
            }
        }

        // The context must be an Activity, or this cast throws.
        agentWeb = AgentWeb.with((context as Activity?)!!) //传入Activity
            .setAgentWebParent(
                findViewById(R.id.webViewParent)
                , LinearLayout.LayoutParams(  //传入AgentWeb 的父控件及其布局参数
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()// 使用默认进度条
            .setAgentWebWebSettings(object : AbsAgentWebSettings(){
                // Left empty, so nothing is bound here.
                override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
                }
            })// AgentWebSettings
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)// 打开其他页面时，弹窗质询用户前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Url
            .createAgentWeb()//创建AgentWeb 。
            .ready()
    }

    /**
     * The window is shown first and the page is loaded after. If agentWeb is null, the window
     * appears with no page.
     */
    fun showPopupWindow(url : String) {
        showPopupWindow()
        agentWeb?.go(url)
    }

    /**
     * The init block's findViewById calls look up views in this inflated layout.
     */
    override fun onCreateContentView(): View =
        createPopupById(R.layout.pop_general_protocol)
}
