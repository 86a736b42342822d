/*
 * Two extension functions open a full-screen preview of image paths through PictureSelector. They
 * use the picture_default_style theme and the Glide image engine, one from an Activity and one
 * from a Fragment. The start index is clamped to the last index.
 */
package com.drasarex.asset.ui.feedback

import android.app.Activity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.drasarex.asset.R
import com.drasarex.asset.utils.GlideEngine
import kotlin.math.min

fun Activity.openBigImage(selectList: List<String>, position: Int = 0) {
    // Returning on an empty list keeps lastIndex (-1) out of the preview call.
    if (selectList.isEmpty()) {
        return
    }
    // min(position, lastIndex) caps the start page, so position 5 with three paths opens index 2.
    PictureSelector.create(this)
        .themeStyle(R.style.picture_default_style)
        .isNotPreviewDownload(true)
        .loadImageEngine(GlideEngine.createGlideEngine())
        .openExternalPreview(min(position, selectList.lastIndex), selectList.map {
            // Each path is wrapped in a LocalMedia with the generic image type.
            LocalMedia().apply { path = it; mimeType = "image/*" }
        })
}

/**
 * Same flow as the Activity version, with the Fragment as the PictureSelector host.
 */
fun Fragment.openBigImage(selectList: List<String>, position: Int = 0) {
    if (selectList.isEmpty()) {
        return
    }
    PictureSelector.create(this)
        .themeStyle(R.style.picture_default_style)
        .isNotPreviewDownload(true)
        .loadImageEngine(GlideEngine.createGlideEngine())
        .openExternalPreview(min(position, selectList.lastIndex), selectList.map {
            LocalMedia().apply { path = it; mimeType = "image/*" }
        })
}
