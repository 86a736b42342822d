/*
 * Wraps the picture selector library behind kit types. create(activity) followed by openGallery,
 * openCamera or themeStyle gives a PictureSelectionModel around the library's model. Most setters
 * forward straight to that model and return the wrapper for chaining. glideOverride and
 * loadCacheResourcesCallback are kept on the wrapper instead and read later by OverrideEngine and
 * openExternalPreview. forResult turns LocalMedia results into MediaBean, and openExternalPreview
 * converts MediaBean back, swapping in cached local files where they exist.
 */
package yz.drasarex.kit.util.pictureSelector

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelectionModel as LibSelectionModel
import com.luck.picture.lib.PictureSelector as LibSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener as LibResultListener
import java.io.File
import yz.drasarex.kit.interfaces.CacheResourcesEngine
import yz.drasarex.kit.util.pictureSelector.bean.MediaBean
import yz.drasarex.kit.util.pictureSelector.interfaces.ImageEngine
import yz.drasarex.kit.util.pictureSelector.interfaces.OnResultCallbackListener

/**
 * kit 的选图入口, 基于 PictureSelector (com.luck.picture.lib): 结果与预览用 MediaBean。
 */
class PictureSelector private constructor(private val activity: Activity) {

    /**
     * Each entry call creates a new library selector from the activity, so no options carry over
     * between selections.
     */
    fun openGallery(chooseMode: Int) = PictureSelectionModel(activity, LibSelector.create(activity).openGallery(chooseMode))

    fun openCamera(chooseMode: Int) = PictureSelectionModel(activity, LibSelector.create(activity).openCamera(chooseMode))

    fun themeStyle(themeStyleId: Int) = PictureSelectionModel(activity, LibSelector.create(activity).themeStyle(themeStyleId))

    companion object {
        fun create(activity: Activity) = PictureSelector(activity)
    }
}

/**
 * 选图参数, 逐项交给 PictureSelector 的 PictureSelectionModel。
 */
class PictureSelectionModel internal constructor(
    private val activity: Activity,
    private val model: LibSelectionModel
) {
    /**
     * These fields are read when they are used, not copied when the engine is set, so
     * glideOverride works whether it is called before or after loadImageEngine.
     */
    private var cacheEngine: CacheResourcesEngine? = null
    private var overrideWidth = 0
    private var overrideHeight = 0

    /**
     * Runs the block on the library model but returns the wrapper, so chained calls stay on kit
     * types.
     */
    private fun set(block: LibSelectionModel.() -> Unit): PictureSelectionModel {
        model.block()
        return this
    }

    /** 图片引擎; 设置了 glideOverride 时宫格图按该尺寸解码 */
    fun loadImageEngine(engine: ImageEngine) = set { loadImageEngine(OverrideEngine(engine)) }

    fun theme(themeStyleId: Int) = set { theme(themeStyleId) }
    fun isWeChatStyle(b: Boolean) = set { isWeChatStyle(b) }
    fun isUseCustomCamera(b: Boolean) = set { isUseCustomCamera(b) }
    fun setPictureStyle(style: PictureParameterStyle) = set { setPictureStyle(style) }
    fun setPictureWindowAnimationStyle(style: PictureWindowAnimationStyle) = set { setPictureWindowAnimationStyle(style) }
    fun isWithVideoImage(b: Boolean) = set { isWithVideoImage(b) }
    fun maxSelectNum(n: Int) = set { maxSelectNum(n) }
    fun minSelectNum(n: Int) = set { minSelectNum(n) }
    fun imageSpanCount(n: Int) = set { imageSpanCount(n) }
    fun isReturnEmpty(b: Boolean) = set { isReturnEmpty(b) }
    fun isAndroidQTransform(b: Boolean) = set { isAndroidQTransform(b) }
    fun setRequestedOrientation(orientation: Int) = set { setRequestedOrientation(orientation) }
    fun isOriginalImageControl(b: Boolean) = set { isOriginalImageControl(b) }
    fun selectionMode(mode: Int) = set { selectionMode(mode) }
    fun isSingleDirectReturn(b: Boolean) = set { isSingleDirectReturn(b) }
    fun previewImage(b: Boolean) = set { previewImage(b) }
    fun previewVideo(b: Boolean) = set { previewVideo(b) }
    fun enablePreviewAudio(b: Boolean) = set { enablePreviewAudio(b) }
    fun isCamera(b: Boolean) = set { isCamera(b) }
    fun isZoomAnim(b: Boolean) = set { isZoomAnim(b) }
    fun enableCrop(b: Boolean) = set { enableCrop(b) }
    fun compress(b: Boolean) = set { compress(b) }
    fun compressQuality(quality: Int) = set { compressQuality(quality) }
    fun synOrAsy(b: Boolean) = set { synOrAsy(b) }
    fun isGif(b: Boolean) = set { isGif(b) }
    fun openClickSound(b: Boolean) = set { openClickSound(b) }
    fun minimumCompressSize(kb: Int) = set { minimumCompressSize(kb) }
    fun setOutputCameraPath(path: String) = set { setOutputCameraPath(path) }
    fun cameraFileName(name: String) = set { cameraFileName(name) }
    fun imageFormat(suffix: String) = set { imageFormat(suffix) }
    fun cutOutQuality(quality: Int) = set { cutOutQuality(quality) }
    fun isNotPreviewDownload(b: Boolean) = set { isNotPreviewDownload(b) }

    /** 宫格图的解码尺寸 (Glide override) */
    fun glideOverride(width: Int, height: Int): PictureSelectionModel {
        // A width or height of 0 or less turns the override off. For example, glideOverride(300,
        // 0) keeps the wrapped engine's own grid loading.
        overrideWidth = width
        overrideHeight = height
        return this
    }

    /** 已缓存的网络图片在预览时改用本地缓存文件 */
    fun loadCacheResourcesCallback(engine: CacheResourcesEngine): PictureSelectionModel {
        // Used only by openExternalPreview. With no engine set, preview paths stay unchanged.
        cacheEngine = engine
        return this
    }

    fun forResult(listener: OnResultCallbackListener<MediaBean>) {
        // Each LocalMedia is converted with MediaBean.from, keeping the order. Cancel is forwarded
        // as it is.
        model.forResult(object : LibResultListener<LocalMedia> {
            override fun onResult(result: List<LocalMedia>) = listener.onResult(result.map { MediaBean.from(it) })

            override fun onCancel() = listener.onCancel()
        })
    }

    /** 预览图片, 从第 position 张开始 */
    fun openExternalPreview(position: Int, medias: List<MediaBean>) {
        model.openExternalPreview(position, medias.map { bean ->
            bean.toLocalMedia().also { media ->
                val url = bean.path ?: ""
                // Only paths starting with "http" (which includes https) are looked up. A null
                // path becomes empty and is skipped.
                val cached = if (url.startsWith("http")) cacheEngine?.onCachePath(activity, url) else null
                // The path is replaced only when the engine returns a non-empty path to a file
                // that exists. Otherwise the preview uses the original URL.
                if (!cached.isNullOrEmpty() && File(cached).exists()) media.path = cached
            }
        })
    }

    /**
     * All ImageEngine calls are delegated to the wrapped engine except loadGridImage.
     */
    private inner class OverrideEngine(private val engine: ImageEngine) : ImageEngine by engine {
        override fun loadGridImage(context: android.content.Context, url: String, imageView: ImageView) {
            if (overrideWidth <= 0 || overrideHeight <= 0) {
                engine.loadGridImage(context, url, imageView)
            } else {
                // With an override of 150 × 150, Glide decodes the grid cell at that size and
                // centre-crops it directly, without calling the wrapped engine.
                Glide.with(context).load(url).override(overrideWidth, overrideHeight).centerCrop().into(imageView)
            }
        }
    }
}
