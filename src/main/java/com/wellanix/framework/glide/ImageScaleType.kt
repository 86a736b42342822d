/*
 * Enumerates the scaling modes an image load can choose from.
 */
package com.wellanix.framework.glide

/**
 * 图片的裁剪方式；NONE 不加缩放步骤
 */
enum class ImageScaleType {
    FitCenter,
    FitXY,
    CenterCrop,
    CenterInside,
    NONE
}
