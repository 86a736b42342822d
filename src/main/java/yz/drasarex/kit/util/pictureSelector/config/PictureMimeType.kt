/*
 * Forwards each media type constant and mime check to PictureSelector's PictureMimeType, so
 * callers need not import the library class.
 */
package yz.drasarex.kit.util.pictureSelector.config

import com.luck.picture.lib.config.PictureMimeType as LibMimeType

/**
 * 媒体类型, 取自 PictureSelector 的 PictureMimeType。
 */
object PictureMimeType {
    fun ofAll(): Int = LibMimeType.ofAll()

    fun ofImage(): Int = LibMimeType.ofImage()

    fun ofVideo(): Int = LibMimeType.ofVideo()

    fun ofAudio(): Int = LibMimeType.ofAudio()

    /**
     * The mime string goes to isHasVideo unchanged, null included.
     */
    fun eqVideo(mimeType: String?): Boolean = LibMimeType.isHasVideo(mimeType)

    fun eqAudio(mimeType: String?): Boolean = LibMimeType.isHasAudio(mimeType)
}
