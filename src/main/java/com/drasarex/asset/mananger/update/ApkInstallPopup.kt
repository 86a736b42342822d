/*
 * Shows a centred dialog for an update that is already downloaded. showPopupWindow stores the
 * file, fills the version and log text, displays the dialog and then sets whether it can be
 * dismissed. The install button hands the stored file to AppUtils.installApp, and the close button
 * dismisses.
 */
package com.drasarex.asset.mananger.update

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.drasarex.asset.R
import org.jetbrains.anko.sdk27.coroutines.onClick
import razerdp.basepopup.BasePopupWindow
import java.io.File

/**
 * apk安装弹窗：新版本已下载好，点击安装
 */
class ApkInstallPopup constructor(context: Context) : BasePopupWindow(context) {

    private var file: File? = null

    private val version: TextView? = findViewById(R.id.popup_apk_up_version)

    private val message: TextView? = findViewById(R.id.popup_apk_up_message)

    private val install: TextView? = findViewById(R.id.popup_apk_up_update)

    private val close: ImageView? = findViewById(R.id.popup_apk_up_close)

    init {
        setPopupGravity(Gravity.CENTER)
        install?.text = "立即安装"
        close?.onClick { dismiss() }
        install?.onClick {
            // Before showPopupWindow has run, the file is null and a tap does nothing.
            file?.let { AppUtils.installApp(it) }
        }
    }

    fun showPopupWindow(apkInfoBean: ApkInfoBean, file: File) {
        this.file = file
        version?.text = apkInfoBean.version
        message?.text = "已下载最新版本，请点击安装吧\n\n${apkInfoBean.log}"
        super.showPopupWindow()
        // method == 1 时可关闭
        val cancelable = apkInfoBean.method == 1
        close?.visibility = if (cancelable) View.VISIBLE else View.GONE
        setOutSideDismiss(cancelable)
        setBackPressEnable(cancelable)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_apk_up)
    }
}
