/*
 * Holds two ordered lists of bitmap transformations that callers fill through chained calls; each
 * add returns the same instance, so additions keep the order in which the calls were made.
 */
package com.wellanix.framework.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

/**
 * 自定义转换：pre 在缩放与圆角之前执行，post 在之后执行，各自按添加顺序
 */
class ExtendTransformation {
    val pre = mutableListOf<Transformation<Bitmap>>()
    val post = mutableListOf<Transformation<Bitmap>>()

    fun addPre(transformation: Transformation<Bitmap>): ExtendTransformation {
        pre.add(transformation)
        return this
    }

    fun addPost(transformation: Transformation<Bitmap>): ExtendTransformation {
        post.add(transformation)
        return this
    }
}
