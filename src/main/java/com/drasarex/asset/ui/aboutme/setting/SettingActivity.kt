/*
 * Drives a settings screen. On setup it shows the logout row only for a logged-in user, fills in a
 * readable cache size and mirrors the push preference into a switch. Each navigation row looks up
 * its target activity's route in RouterMap.MAP by class name and opens it via route. The
 * password-change and cancellation rows are wrapped in UserConfig.checkLogin. The cache row clears
 * three app directories and re-measures the same three, the switch writes every change back to
 * PushConfig.pushAllow, and logout clears user data, posts a LogoutEvent and closes the screen.
 */
package com.drasarex.asset.ui.aboutme.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.application.PushConfig
import com.drasarex.asset.bean.LogoutEvent
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.setting.accountSecurity.PrivilegeActivity
import com.drasarex.asset.ui.aboutme.setting.address.AddressActivity
import com.drasarex.asset.ui.aboutme.setting.pay.PayPwdActivity
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import java.util.Locale
import kotlinx.android.synthetic.main.activity_setting.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class SettingActivity : BaseAssetActivity() {

    override fun onCreateRootView(): Int? = R.layout.activity_setting

    override fun initData() {}

    override fun onInitView(savedInstanceState: Bundle?) {
        // Visibility is set only once here, so it stays as it is for as long as the screen remains
        // open.
        settingQuit.visibility = if (UserConfig.isLogin()) View.VISIBLE else View.GONE
        settingCache.text = getTotalCacheSize()
        //推送处理
        app_switch.isChecked = PushConfig.pushAllow
    }

    override fun initListener() {
        settingTitle.setOnLeftClick {
            finish()
        }
        settingUpdate.onClick {
            UserConfig.checkLogin {
                try {
                    // If the class has no entry in the map, the throw lands in the catch below,
                    // which only prints the stack trace, so the tap has no visible effect.
                    val path = RouterMap.MAP[UpdatePasswordActivity::class.java.name]
                            ?: throw Throwable("class " + UpdatePasswordActivity::class.java.name + " has't ARouter")
                    route(path, callback = null, requestCode = -1) { it }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        // Unlike the password-change and cancellation rows, this row and the address, about and
        // privilege rows route directly without going through checkLogin.
        settingPayPassword.onClick {
            try {
                val path = RouterMap.MAP[PayPwdActivity::class.java.name]
                        ?: throw Throwable("class " + PayPwdActivity::class.java.name + " has't ARouter")
                route(path, callback = null, requestCode = -1) { it }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        settingAddress.onClick {
            try {
                val path = RouterMap.MAP[AddressActivity::class.java.name]
                        ?: throw Throwable("class " + AddressActivity::class.java.name + " has't ARouter")
                route(path, callback = null, requestCode = -1) { it }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        settingClear.onClick {
            toast("正在清理缓存")
            // Cleanup finishes before the size is read again on the next line, so the label shows
            // what is left after cleaning.
            clearTotalCache()
            settingCache.text = getTotalCacheSize()
        }
        settingAbout.onClick {
            try {
                val path = RouterMap.MAP[AboutActivity::class.java.name]
                        ?: throw Throwable("class " + AboutActivity::class.java.name + " has't ARouter")
                route(path, callback = null, requestCode = -1) { it }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        settingJurisdiction.onClick {
            try {
                val path = RouterMap.MAP[PrivilegeActivity::class.java.name]
                        ?: throw Throwable("class " + PrivilegeActivity::class.java.name + " has't ARouter")
                route(path, callback = null, requestCode = -1) { it }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        settingCancellation.onClick {
            UserConfig.checkLogin {
                try {
                    val path = RouterMap.MAP[CancellationActivity::class.java.name]
                            ?: throw Throwable("class " + CancellationActivity::class.java.name + " has't ARouter")
                    route(path, callback = null, requestCode = -1) { it }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        settingQuit.onClick {
            logout()
        }
        // Every toggle is written straight to PushConfig.pushAllow, which is also what the switch
        // is initialised from.
        app_switch.setOnCheckedChangeListener { _, isChecked ->
            PushConfig.pushAllow = isChecked
        }
    }

    fun logout() {
        // User data is cleared before the event is posted, so any subscriber handling LogoutEvent
        // runs after the clear.
        UserConfig.clearData()
        EventBus.getDefault().post(LogoutEvent())
        finish()
    }

    /**
     * Sums the same three locations that clearTotalCache empties, so the displayed size covers
     * exactly the area being cleaned.
     */
    private fun getTotalCacheLength(): Long {
        val totalCacheLength = (FileUtils.getLength(PathUtils.getExternalAppCachePath())
                + FileUtils.getLength(PathUtils.getInternalAppCachePath())
                + FileUtils.getLength(PathUtils.getExternalAppDocumentsPath()))
        return totalCacheLength
    }

    private fun getTotalCacheSize(): String {
        val totalCacheLength = getTotalCacheLength()
        var totalCacheSize = "0B"
        // Picks the unit from the thresholds 1024, 1024² and 1024³ and divides by that unit. For
        // example, 1536 bytes falls in the second branch and prints as 1.50KB. Formatting uses the
        // default locale, so the decimal separator may be a comma.
        when {
            // Totals of zero or below return the literal "0B". Values under 1024 still get two
            // decimals, so 512 bytes shows as 512.00B.
            totalCacheLength <= 0 -> return totalCacheSize
            totalCacheLength < 1024 -> {
                totalCacheSize = String.format(Locale.getDefault(), "%.2fB", totalCacheLength.toDouble())
                return totalCacheSize
            }
            totalCacheLength < 1048576 -> {
                totalCacheSize = String.format(Locale.getDefault(), "%.2fKB", totalCacheLength.toDouble() / 1024)
                return totalCacheSize
            }
            totalCacheLength < 1073741824 -> {
                totalCacheSize = String.format(Locale.getDefault(), "%.2fMB", totalCacheLength.toDouble() / 1048576)
                return totalCacheSize
            }
            else -> {
                totalCacheSize = String.format(Locale.getDefault(), "%.2fGB", totalCacheLength.toDouble() / 1073741824)
                return totalCacheSize
            }
        }
    }

    private fun clearTotalCache() {
        CleanUtils.cleanExternalCache()
        CleanUtils.cleanInternalCache()
        // The external documents directory is emptied along with the two caches, so any files kept
        // there are removed as well.
        CleanUtils.cleanCustomDir(PathUtils.getExternalAppDocumentsPath())
    }

}
