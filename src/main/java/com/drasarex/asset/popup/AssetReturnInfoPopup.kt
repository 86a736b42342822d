/*
 * Shows a centered list of issued files, each row with the file name, the issue time and a preview
 * button. The lazily built adapter binds every AssetDepartmentReturnInfo. On a preview click it
 * reads the extension from the path and either refuses archives with a toast or opens a document
 * reader, an image viewer or a web page. The close text dismisses the popup.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.AssetDepartmentReturnInfo
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.FileReader
import com.drasarex.asset.utils.GlideEngine
import razerdp.basepopup.BasePopupWindow
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 文件下发详情
 */
class AssetReturnInfoPopup(context: Context, data: MutableList<AssetDepartmentReturnInfo>) :
    BasePopupWindow(context) {
    /**
     * Lazy, so the adapter is built when init assigns it to the RecyclerView; sdf, declared below,
     * is already set by then because initializers and init run in declaration order.
     */
    private val assetReturnAdapter: RecyclerAdapter<AssetDepartmentReturnInfo> by lazy {
        object :
            RecyclerAdapter<AssetDepartmentReturnInfo>(R.layout.item_asset_retrun, data) {
            override fun bindViewHolder(
                viewHoder: ViewHoder,
                item: AssetDepartmentReturnInfo,
                position: Int
            ) {
                viewHoder.setTextString(R.id.tv_info, "名称:\n${item.file_name}")
                // add_time is in seconds and Date takes milliseconds, so 1,600,000,000 becomes
                // 1,600,000,000,000 before formatting.
                viewHoder.setTextString(R.id.tv_time, "发放时间:\n${sdf.format(Date(item.add_time * 1000))}")
                viewHoder.setItemViewClick(R.id.tv_preview, object : ItemClick {
                    override fun itemclick(pos: Int) {
                        // The checks below compare exact, case-sensitive extensions, so ".PDF" or
                        // a path without a dot matches no list and falls to WebActivity.
                        val fileType = getFileType(item.path)
                        // Archives are refused first, and nothing is opened.
                        if (fileType == "rar" || fileType == "zip") {
                            toast("手机不支持该文件，请在示例平台网页端查看")
                            return
                        }
                        if (fileType == "doc" || fileType == "pdf" || fileType == "ppt" || fileType == "txt" || fileType == "xls" || fileType == "docx" || fileType == "epub" || fileType == "pptx" || fileType == "xlsx") {
                            FileReader.previewFile(context, item.path, fileType)
                        } else if (fileType == "jpg" || fileType == "png" || fileType == "jpeg") {
                            previewImage(item.path)
                        } else {
                            // Any other extension, including an empty one, is passed to the in-app
                            // web page as the url extra.
                            WebActivity::class.java.route(
                                "url" to item.path
                            )
                        }
                    }
                })
            }
        }
    }
    var sdf= SimpleDateFormat("yyyy-MM-dd HH:mm")
    init {
        val recy = findViewById<RecyclerView>(R.id.rv_asset_return_info)
        val close = findViewById<TextView>(R.id.tv_close)
        close.setOnClickListener {
            dismiss()
        }
        recy.adapter = assetReturnAdapter
        recy.layoutManager = LinearLayoutManager(context)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_asset_return_info)
    }

    /**
     * Returns the text after the last dot, so "files/plan.docx" gives "docx". A path with no dot,
     * or whose only dot is at index 0, gives "".
     */
    fun getFileType(path: String): String {
        val index = path.lastIndexOf(".")
        return if (index > 0) {
            path.substring(index + 1)
        } else {
            ""
        }
    }

    /**
     * Opens the external viewer on a one-item list at index 0. The item is marked as an image so
     * that Glide loads it.
     */
    fun previewImage(path:String){
        PictureSelector.create(context)
            .themeStyle(R.style.picture_default_style) // 主题样式
            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
            .loadImageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(
                0, arrayListOf(LocalMedia().apply { this.path = path; mimeType = "image/*" })
            )
    }
}
