/*
 * Shows a promotion screen whose layout comes from a lazily created data binding, fills its four
 * menu entries with labels and icons, and shows a commission total from UserConfig. Three entries
 * open other screens through route, the poster entry only shows a toast, and the title bar's left
 * action closes the activity.
 */
package com.drasarex.asset.ui.aboutme.myGeneralize

import android.os.Bundle
import android.view.View
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.databinding.ActivityMyGeneralizeBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.formatPriceOfLogogram
import com.drasarex.asset.widget.base.BaseAssetActivity
import kotlinx.android.synthetic.main.activity_my_generalize.*

/** 我的推广 */
class MyGeneralizeActivity : BaseAssetActivity() {

    // Created on first access, so onCreateRootView and initData work on the same binding instance.
    val binding: ActivityMyGeneralizeBinding by lazy {
        getDataBinding<ActivityMyGeneralizeBinding>(R.layout.activity_my_generalize)
    }

    override fun onCreateRootView(): View {
        return binding.root
    }

    // Nothing is set up here; clicks are wired in initListener and the bound values are filled in
    // initData.
    override fun onInitView(savedInstanceState: Bundle?) {}

    override fun initListener() {
        include_guest.setOnClickListener {
            route<NowGuestActivity>()
        }

        include_generalize_money.setOnClickListener {
            route<GeneralizeMoneyActivity>()
        }

        include_poster.setOnClickListener {
            toast("敬请期待")
        }

        include_rule.setOnClickListener {
            // The help page address is passed to WebActivity under the key "url".
            route<WebActivity>("url" to "http://assets.test.example/api/help/extend")
        }

        stv_generalize.setOnLeftClick {
            finish()
        }
    }

    override fun initData() {
        binding.guestName = "现有客户"
        binding.guestIcon = R.drawable.icon_guest
        binding.generalizeMoneyName = "订单佣金"
        binding.generalizeMoneyIcon = R.drawable.icon_generalize_money
        binding.posterName = "我的海报"
        binding.posterIcon = R.drawable.icon_poster
        binding.ruleName = "推广规则"
        binding.ruleIcon = R.drawable.icon_guest

        tv_brokerage.formatPriceOfLogogram(UserConfig.total_extend)
    }
}
