package com.drasarex.asset.ui.aboutme.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.mananger.update.UpdateApk
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_about.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class AboutActivity : BaseAssetActivity() {

    override fun onCreateRootView(): Int? {
        return R.layout.activity_about
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        versionName.text = AppUtils.getAppVersionName()
    }

    override fun initListener() {
        aboutTitle.setOnLeftClick {
            finish()
        }

        userAgreement.onClick {
            route<WebActivity>(
                "url" to AppConfig.userAgreement
            )
        }

        privcyClause.onClick {
            route<WebActivity>(
                "url" to AppConfig.userPrivacy
            )
        }

        currentVersion.onClick {
            getApkInfo(false, false)
        }

        // The end year comes from the device clock each time listeners are set up, so it is never
        // fixed in the text.
        aboutCopyright.text = "版权所有©2017-" + Calendar.getInstance().get(Calendar.YEAR) +
                "\nassets.example公司版权所有京ICP备16020933号" +
                "\n示例资产集团"
    }

    override fun initData() {
        // The startup check passes isShowLoading true and leaves isReturn at its default of true,
        // while the tap on currentVersion passes both as false.
        getApkInfo(true)
    }

    /**
     * 获取apk信息
     */
    private fun getApkInfo(isShowLoading: Boolean = false, isReturn: Boolean = true) {
        // The callback only ever sets newView to VISIBLE, so a later check that finds no update
        // leaves a badge shown by an earlier check.
        UpdateApk.getInstance().getNewApkInfo(this, AppConfig.apkTag(), isShowLoading, isReturn) {
            if (UpdateApk.getInstance().needUpdateApk(it)) {
                newView.visibility = View.VISIBLE
            }
        }
    }
}
