/*
 * Opens the image picker over the gallery for images only, loading thumbnails through GlideEngine,
 * with preview and compression on and cropping off. The picked result comes back to the activity's
 * onActivityResult under request code 188. The class is a no-argument function, so the activity
 * can start the picker just by invoking it.
 */
package com.drasarex.asset.ui.feedback

import androidx.activity.ComponentActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.drasarex.asset.utils.GlideEngine

/**
 * The activity is held for the whole picker session and is where the result is delivered.
 */
class FeedBackDetailActivityGetPhotograph1(private val activity: ComponentActivity) : () -> Unit {
    override fun invoke() {
        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(1) // 多选 or 单选
            .previewImage(true) // 是否可预览图片
            .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
            .showCropFrame(true) // 是否显示裁剪框
            .showCropGrid(true) // 是否显示裁剪矩形网格
            .scaleEnabled(true) // 裁剪是否可放大缩小图片
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .isDragFrame(true) // 是否可拖动裁剪框(固定)
            .minimumCompressSize(2048) // 小于2048kb的图片不压缩
            .compress(true) // 是否压缩
            .cutOutQuality(100)
            .enableCrop(false) // 是否裁剪
            .forResult(188) //结果回调onActivityResult code
    }
}
