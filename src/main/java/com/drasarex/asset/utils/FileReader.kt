/*
 * previewFile uses the first source it can read, in this order: url as an existing local path,
 * then a non-empty cached copy, then a new download into that cache file. Each branch ends in
 * open, which routes to FileReaderActivity with the absolute path and the type.
 */
package com.drasarex.asset.utils

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils
import com.wellanix.framework.net.download.downloadFile
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.toast
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.FileReaderActivity
import java.io.File

/**
 * 文档预览：网络文件先下载到缓存目录（同一地址只下载一次），再用 FileReaderActivity 打开
 */
object FileReader {

    fun previewFile(context: Context?, url: String?, fileType: String) {
        // A missing context or a blank url returns without any message.
        if (context == null || url.isNullOrBlank()) return
        val local = File(url)
        if (local.exists()) {
            open(local, fileType)
            return
        }
        // The cache name is the MD5 of the url plus the fileType suffix, so the same url opened
        // with a different type is downloaded again.
        val file = File(File(context.cacheDir, "fileReader"), EncryptUtils.encryptMD5ToString(url) + "." + fileType)
        // A zero-length file is treated as missing, so an empty leftover file is downloaded again.
        if (file.exists() && file.length() > 0) {
            open(file, fileType)
            return
        }
        val dialog = LoadingDialogUtil.initCPD(context)
        LoadingDialogUtil.showDialog(dialog)
        // The loading dialog is closed on both success and error before the file is opened or the
        // toast is shown.
        url.downloadFile(file, onComplete = {
            LoadingDialogUtil.dismissDialog(dialog)
            open(file, fileType)
        }, onError = {
            LoadingDialogUtil.dismissDialog(dialog)
            toast("文件下载失败")
        })
    }

    private fun open(file: File, fileType: String) {
        route<FileReaderActivity>("filePath" to file.absolutePath, "fileType" to fileType)
    }
}
