/*
 * Explains why the app asks for one runtime permission group and lets the user grant or manage it.
 * The intent extra "type" picks an entry from the companion table. onInitView fills the texts from
 * that entry, or closes the screen when there is no entry for the key. The grant button either
 * runs a PermissionUtils request or, when the permissions are already granted, opens the app's
 * system settings page. onResume re-checks the grant state whenever the screen returns, so changes
 * made in settings reach the button through initImpower.
 */
package com.drasarex.asset.ui.aboutme.setting.accountSecurity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.wellanix.framework.util.color
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.sdk27.coroutines.onClick

class PermissionDetailsActivity : BaseAssetActivity() {
    companion object {
        /**
         * Keys 0 to 2 are the only valid "type" values. Each entry holds its title, question,
         * explanation and the manifest permissions that are checked together, so the storage entry
         * counts as granted only when both read and write are granted.
         */
        val data = hashMapOf(
            0 to PermissionDetailsBean("相机权限", "为什么获取我的相机权限？", "我们访问您的相机是为了使用摄像头进行扫码、拍摄，用于登录、发送照片、扫码等特定场景下经您授权的人脸识别等。", arrayOf(android.Manifest.permission.CAMERA)),
            1 to PermissionDetailsBean("麦克风权限", "为什么获取我的麦克风权限？", "我们访问您的麦克风是为了使用摄像头录像时可以进行录音，用于合同认证的场景下经您授权的生物活体认证。", arrayOf(android.Manifest.permission.RECORD_AUDIO)),
            2 to PermissionDetailsBean("相册权限", "为什么获取我的相册权限？", "我们访问您的相册是为了用于实名认证等特定场景下经您授权的相册访问等。", arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE))
        )
    }

    /**
     * Read once on first access; a missing extra yields 0, which selects the camera entry.
     */
    val type by lazy {
        intent.getIntExtra("type", 0)
    }

    class PermissionDetailsBean(val title:String, val whyTitle:String, val whyDesc:String, val permission:Array<String>)

    override fun onCreateRootView(): Int? {
        return R.layout.activity_permission_details
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)
        // An unknown type such as 3 shows an error toast and closes the screen before any view is
        // filled.
        if(null == data[type]) {
            toast("异常数据")
            finish()
            return
        }
        initView(data[type]!!)
    }

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.apdTitle).apply {
            setOnLeftClick { finish() }
        }

        findViewById<TextView>(R.id.apdImpower).apply {
            onClick {
                // Permissions that are already granted are not requested again; that case goes
                // straight to the settings page.
                if(!PermissionUtils.isGranted(*data[type]!!.permission))
                    PermissionUtils
                        .permission(*data[type]!!.permission)
                        .rationale { _, request -> request.again(true) }
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(granted: MutableList<String>) {
                                initImpower(true)
                            }

                            override fun onDenied(
                                deniedForever: MutableList<String>,
                                denied: MutableList<String>
                            ) {
                                // Settings open only when the forever-denied list is as long as
                                // the denied list, e.g. 1 and 1 for camera. With 0 forever-denied
                                // out of 1 denied, nothing happens, so the user can tap again.
                                if(deniedForever.size == denied.size)
                                    PermissionUtils.launchAppDetailsSettings()
                            }

                        })
                        .request()
                else
                    PermissionUtils.launchAppDetailsSettings()
            }
        }

        findViewById<TextView>(R.id.apdPrivacy).apply {
            onClick {
                route<WebActivity>("url" to AppConfig.userPrivacy)
            }
        }

        findViewById<TextView>(R.id.apdHowTitle).apply {
            onClick {
                // The description's current visibility decides the direction. If it is gone, it is
                // shown and the arrow turns to 0 degrees. If it is visible, it is hidden and the
                // arrow turns to 180.
                this@PermissionDetailsActivity.findViewById<TextView>(R.id.apdHowDesc).also {
                    if (it.visibility == View.GONE) {
                        this@PermissionDetailsActivity.findViewById<TextView>(R.id.apdHowDesc).visibility = View.VISIBLE
                        this@PermissionDetailsActivity.findViewById<ImageView>(R.id.apdHowIcon).animate().rotation(0f).start()
                    } else {
                        this@PermissionDetailsActivity.findViewById<TextView>(R.id.apdHowDesc).visibility = View.GONE
                        this@PermissionDetailsActivity.findViewById<ImageView>(R.id.apdHowIcon).animate().rotation(180f).start()
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs after onInitView and again after returning from the settings page, so the button
        // follows grants or revocations made there.
        initImpower(PermissionUtils.isGranted(*data[type]!!.permission))
    }

    @SuppressLint("SetTextI18n")
    private fun initView(pdb: PermissionDetailsBean) {
        findViewById<SimpleTitleView>(R.id.apdTitle).apply {
            setTitleText(pdb.title)
        }

        findViewById<TextView>(R.id.apdWhyTitle).apply {
            text = pdb.whyTitle
        }

        findViewById<TextView>(R.id.apdWhyDesc).apply {
            text = pdb.whyDesc
        }
    }

    /**
     * When granted, the granted text is shown in gray with a gray icon tint. When not granted, the
     * prompt text and the icon are shown in the app blue.
     */
    fun initImpower(isGranted:Boolean) {
        if(isGranted) {
            findViewById<TextView>(R.id.apdImpower).apply {
                text = getString(R.string.grantedPermission)
            }
            findViewById<TextView>(R.id.apdImpower).apply {
                setTextColorResource(R.color.font_grayB)
            }
            findViewById<ImageView>(R.id.apdImpowerIcon).apply {
                imageTintList = ColorStateList.valueOf(color(this@PermissionDetailsActivity, R.color.font_gray3))
            }
        } else {
            findViewById<TextView>(R.id.apdImpower).apply {
                text = getString(R.string.notGrantedPermission)
            }
            findViewById<TextView>(R.id.apdImpower).apply {
                setTextColorResource(R.color.app_bg_blue)
            }
            findViewById<ImageView>(R.id.apdImpowerIcon).apply {
                imageTintList = ColorStateList.valueOf(color(this@PermissionDetailsActivity, R.color.app_bg_blue))
            }
        }
    }
}
