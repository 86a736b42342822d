/*
 * Runs the launch screen: it clears web cookies, counts launches, and then shows up to two dialogs
 * in order before opening MainActivity. The first dialog asks for privacy consent, and the second
 * asks for notification permission. Observable.concat subscribes to the notification check only
 * after the consent step completes. Its completion clears isCheckPermission and schedules the
 * delayed start. If the user is sent to system settings, flag holds the start back until onResume
 * sees the user return.
 */
package com.drasarex.asset.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.SpanUtils
import com.just.agentweb.AgentWebConfig
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import io.reactivex.Observable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip
import org.jetbrains.anko.setHorizontalPadding
import org.jetbrains.anko.setVerticalPadding
import org.jetbrains.anko.startActivity
import kotlin.system.exitProcess

class SplashActivity : AppCompatActivity() {
    private var SLEEP_TIME = 500L
    /**
     * Persisted launch counter in the "statistics" preferences file, raised once per onCreate that
     * gets past the task-root check.
     */
    private var startNumber: Long by preference("startNumber", 0L, name = "statistics")
    /**
     * Persisted in the same file, so once the user accepts, later launches skip the consent
     * dialog.
     */
    var isAgree: Boolean by preference("isAgree", false, name = "statistics")
    var alertDialog: AlertDialog? = null

    // Set when the user is sent to the notification settings; main screen opens on return
    var flag = false

    /**
     * Holds the delayed start so that onDestroy can cancel it.
     */
    private var launchJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched again from the launcher while the task already exists: just close
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            // Only a fresh launcher MAIN intent on a non-root instance is dropped; other intents
            // continue through initialisation.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        onInitView()
        initListener()
        initData()

    }

    fun onInitView() {
        AgentWebConfig.removeAllCookies()
        startNumber++
        checkPermission()
    }

    /**
     * True from the start of checkPermission until the concat chain completes; while it is true,
     * startMainActivity does nothing.
     */
    private var isCheckPermission: Boolean = false

    private fun checkPermission() {
        isCheckPermission = true

        // Emits true once consent is known, either stored earlier or accepted now; declining calls
        // exitProcess(0), so the chain never continues without consent.
        val tips = Observable.create<Boolean> { emitter ->
            if (!isAgree) {
                val view = TextView(this)
                view.setVerticalPadding(dip(10))
                view.setHorizontalPadding(dip(20))
                view.textSize = 14f
                view.text = SpanUtils().append("亲，感谢您一直以来的信任！\n")
                    .append("我们依据最新的监管要求更新了")
                    .append("《隐私政策》").setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Both links open WebActivity through the router with a url extra, one
                            // with the privacy policy and one with the user agreement.
                            val pairs = arrayOf("url" to AppConfig.userPrivacy)
                            val callback: NavigationCallback? = null
                            try {
                                // The route path is looked up by class name; a missing entry
                                // throws and is only printed, so the tap then does nothing.
                                val path = RouterMap.MAP[WebActivity::class.java.name]
                                    ?: throw Throwable("class " + WebActivity::class.java.name + " has't ARouter")
                                route(path, *pairs, callback = callback, requestCode = -1) { it }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Sets the link colour without calling super, so the default underline
                            // is not applied.
                            ds.color = ds.linkColor
                        }
                    })
                    .append("和")
                    .append("《用户协议》").setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val pairs = arrayOf("url" to AppConfig.userAgreement)
                            val callback: NavigationCallback? = null
                            try {
                                val path = RouterMap.MAP[WebActivity::class.java.name]
                                    ?: throw Throwable("class " + WebActivity::class.java.name + " has't ARouter")
                                route(path, *pairs, callback = callback, requestCode = -1) { it }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                        }
                    })
                    .append("，特向您说明如下：\n")
                    .append("1、为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n")
                    .append("2、为保障您的账号与使用安全，您需要授权我们获取您的设备权限，您有权拒绝或取消授权，取消后将不影响您使用我们提供的其他服务；\n")
                    .append("3、我们会采取业界先进的安全措施保护您的信息安全；\n")
                    .append("4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n")
                    .append("5、您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。")
                    .create()

                // Without LinkMovementMethod the ClickableSpans would render but never receive
                // taps.
                view.movementMethod = LinkMovementMethod.getInstance()

                AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle("温馨提示")
                    .setView(view)
                    .setNegativeButton("不同意", DialogInterface.OnClickListener { dialog, which ->
                        exitProcess(0)
                    })
                    .setPositiveButton("同意", DialogInterface.OnClickListener { dialog, which ->
                        isAgree = true
                        emitter.onNext(true)
                        emitter.onComplete()
                    }).create().apply {
                        // Not cancelable, so the dialog can only close through one of its two
                        // buttons.
                        setCancelable(false)
                        show()
                    }

            } else {
                emitter.onNext(true)
                emitter.onComplete()
            }
        }

        // Runs only after tips completes; when notifications are already enabled it emits true at
        // once without a dialog.
        val notification = Observable.create<Boolean> { emitter ->
            val mNotifyMgr = NotificationManagerCompat.from(this)
            val isEnabled = mNotifyMgr.areNotificationsEnabled()
            if (!isEnabled) {
                alertDialog = AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle("权限申请")
                    .setMessage("我们检测到您没有打开通知权限，是否去打开")
                    .setPositiveButton(
                        android.R.string.ok,
                        DialogInterface.OnClickListener { dialog, which ->
                            flag = true
                            val intent = Intent()
                            try {
                                // Extras are supplied under both the platform key names and the
                                // older app_package/app_uid keys, so that either style of settings
                                // screen can read them.
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                                intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                                intent.putExtra("app_package", packageName)
                                intent.putExtra("app_uid", applicationInfo.uid)
                                startActivity(intent)
                            } catch (e: Exception) {
                                // Fall back to the application details screen
                                e.printStackTrace()
                                // Reuses the same Intent and its earlier extras, changing only the
                                // action and adding a "package" extra.
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                intent.putExtra("package", packageName)
                                startActivity(intent)
                            }
                            emitter.onNext(true)
                            emitter.onComplete()
                        })
                    .setNegativeButton(
                        android.R.string.cancel,
                        DialogInterface.OnClickListener { _, _ ->
                            emitter.onNext(false)
                            emitter.onComplete()
                        })
                    .create()
                alertDialog?.show()

            } else {
                emitter.onNext(true)
                emitter.onComplete()
            }
        }

        // Emitted values are only logged; the completion callback alone drives navigation, and an
        // error skips it.
        Observable.concat(tips, notification)
            .bindingLifecycle(this)
            .subscribe({
                it.loge()
            }, {
                it.printStackTrace()
            }, {
                isCheckPermission = false
                startMainActivity()
            })
    }

    override fun onResume() {
        super.onResume()
        // Clears flag before calling startMainActivity, which refuses to run while flag is set.
        if (flag) {
            flag = false
            startMainActivity()
        }
    }

    /**
     * Example: with the default 500 ms delay, MainActivity starts half a second after the call
     * unless the activity is finishing or destroyed by then.
     */
    private fun startMainActivity(sleepTime: Long = SLEEP_TIME) {
        if (!isCheckPermission && !flag) {
            // Both guards must be false; a call made while either is set is dropped rather than
            // queued.
            launchJob = GlobalScope.launch {
                delay(sleepTime)
                // Guards against the activity having been closed during the delay.
                if (isFinishing || isDestroyed) return@launch
                startActivity<MainActivity>()
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling here stops a pending delayed start from opening MainActivity after this
        // screen is gone.
        launchJob?.cancel()
        super.onDestroy()
    }

    /**
     * Called from onCreate after onInitView, so it runs after the permission chain has been
     * subscribed and any first dialog shown.
     */
    fun initListener() {

    }

    fun initData() {

    }

}
