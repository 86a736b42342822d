/*
 * A bottom-anchored popup with shortcut entries to home, search, the user's collection and
 * feedback. The init block sets the gravity and a transparent background, finds the four text
 * views and makes the popup their click listener. Each tap routes to the matching activity and
 * then dismisses the popup. The collection entry can be hidden with isShowCollect, and
 * collectDefIndex is passed along as its index extra.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.myCollect.MyCollectActivity
import com.drasarex.asset.ui.feedback.FeedBackActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.search.SearchActivity
import razerdp.basepopup.BasePopupWindow

/**
 * @description 全部服务的弹框
 */
class ServiceMorePop constructor(
    context: Context, isShowCollect: Boolean = true, val collectDefIndex: Int = 0
) : BasePopupWindow(context), View.OnClickListener {
    private lateinit var mTvServiceHome: TextView
    private lateinit var mTvServiceHeart: TextView
    private lateinit var mTvServiceSearch: TextView
    private lateinit var mTvServicesuggest: TextView

    init {
        popupGravity = Gravity.BOTTOM
        setBackgroundColor(context.color(R.color.transparent))
        mTvServiceHome = findViewById(R.id.tv_pop_home)
        mTvServiceHome.setOnClickListener(this)
        mTvServiceSearch = findViewById(R.id.tv_pop_search)
        mTvServiceSearch.setOnClickListener(this)
        mTvServiceHeart = findViewById(R.id.tv_pop_heart)
        mTvServiceHeart.setOnClickListener(this)
        mTvServicesuggest = findViewById(R.id.tv_pop_suggest)
        mTvServicesuggest.setOnClickListener(this)
        // A hidden entry uses GONE, so it takes no space in the layout.
        mTvServiceHeart.visibility = if (isShowCollect) View.VISIBLE else View.GONE
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_service_more)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_pop_home -> {//路由到首页
                route<MainActivity>()
            }
            R.id.tv_pop_search -> {//路由到搜索
                route<SearchActivity>("type" to 0)
            }
            R.id.tv_pop_heart -> {//路由到我的收藏
                // Opens the collection screen at collectDefIndex, which is 0 by default.
                route<MyCollectActivity>("index" to collectDefIndex)
            }
            R.id.tv_pop_suggest -> {//跳转到意见反馈
                route<FeedBackActivity>()
            }
        }
        // Runs after whichever branch matched, so each tap closes the popup.
        dismiss()
    }
}
