/*
 * Converts between PictureSelector's LocalMedia and MediaBean, a Serializable copy used in kit
 * code. from copies the fields and picks extendsionPath. toLocalMedia copies back only path,
 * fileName, mimeType, width and height, so size, extendsionPath and messageTempId do not survive a
 * round trip.
 */
package yz.drasarex.kit.util.pictureSelector.bean

import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

/**
 * 选图结果 / 预览图片: PictureSelector 的 LocalMedia 在 kit 中的形式。
 */
class MediaBean : Serializable {
    /** 原始路径 (本地路径、content:// 或网络 url) */
    var path: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var width: Int = 0
    var height: Int = 0
    var size: Long = 0

    /** 可直接读取的本地文件: 压缩图、裁剪图、Android Q 的副本或真实路径, 依次取第一个有的 */
    var extendsionPath: String = ""

    /** 上传时关联的消息 (Message.getMessageTempId) */
    var messageTempId: String? = null

    fun toLocalMedia(): LocalMedia = LocalMedia().also {
        it.path = path
        it.fileName = fileName
        it.mimeType = mimeType
        it.width = width
        it.height = height
    }

    companion object {
        fun from(media: LocalMedia): MediaBean = MediaBean().apply {
            path = media.path
            fileName = media.fileName
            mimeType = media.mimeType
            width = media.width
            height = media.height
            size = media.size
            // The order decides the result: a compressed and cropped image yields compressPath.
            // Null or empty paths are skipped, and a compressPath is ignored unless isCompressed
            // is set.
            extendsionPath = listOf(
                if (media.isCompressed) media.compressPath else null,
                if (media.isCut) media.cutPath else null,
                media.androidQToPath,
                media.realPath,
                media.path
            ).firstOrNull { !it.isNullOrEmpty() } ?: ""
        }
    }
}
