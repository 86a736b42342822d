package yz.drasarex.kit.util.pictureSelector

/** 选图界面的进出动画 */
typealias PictureWindowAnimationStyle = com.luck.picture.lib.style.PictureWindowAnimationStyle
