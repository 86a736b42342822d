/*
 * Shows a centered popup with a new version's number and change log, and lets the user start
 * downloading it. showPopupWindow stores the info bean and target file, and the Update handler
 * reads them later. After showing, it uses the bean's method value to decide whether the user may
 * dismiss the popup. Update starts UpdateApk's download with the stored file and the bean's url.
 */
package com.drasarex.asset.mananger.update

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import org.jetbrains.anko.sdk27.coroutines.onClick
import razerdp.basepopup.BasePopupWindow
import java.io.File

/**
 * apk升级弹窗
 */
class ApkUpPopup constructor(context: Context) : BasePopupWindow(context) {


    //文件储存地址
    private var file: File? = null
    //apk详情实体类
    private var apkInfoBean: ApkInfoBean? = null

    private var version: TextView? = null

    private var message: TextView? = null

    private var update: TextView? = null

    private var close: ImageView? = null

    init {
        setPopupGravity(Gravity.CENTER)
        version = findViewById(R.id.popup_apk_up_version)
        message = findViewById(R.id.popup_apk_up_message)
        update = findViewById(R.id.popup_apk_up_update)
        close = findViewById(R.id.popup_apk_up_close)

        close?.onClick { dismiss() }
        update?.onClick {
            val f = file
            val info = apkInfoBean
            // Both values are set only in showPopupWindow, so a tap before that call does nothing.
            // Otherwise the download starts and the popup closes.
            if (f != null && info != null) {
                toast("正在下载新版本")
                UpdateApk.instance.downloadApk(f, info.url)
                dismiss()
            }
        }
    }

    fun showPopupWindow(
        apkInfoBean: ApkInfoBean,
        file: File
    ) {
        this.apkInfoBean = apkInfoBean
        this.file = file
        version?.text = apkInfoBean.version
        message?.text = apkInfoBean.log
        super.showPopupWindow()
        // Only method 1 lets the user dismiss the popup: the close icon shows, and outside taps
        // and the back key close it. Any other value hides the icon and blocks both.
        val fogard = apkInfoBean.method == 1
        close?.visibility = if (fogard) View.VISIBLE else View.GONE
        setOutSideDismiss(fogard)
        setBackPressEnable(fogard)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_apk_up)
    }


}
