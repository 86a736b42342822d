package yz.drasarex.kit.util.pictureSelector.interfaces

/**
 * 图片加载引擎, 即 PictureSelector 的 ImageEngine。
 */
interface ImageEngine : com.luck.picture.lib.engine.ImageEngine
