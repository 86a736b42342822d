package com.drasarex.asset.utils

import com.luck.picture.lib.entity.LocalMedia

/**
 * 选图结果中可直接读取的文件路径：压缩图 > 裁剪图 > Android Q 沙盒副本 > 真实路径 > 原 path
 */
fun LocalMedia.getExtendsionPath(): String = when {
    isCompressed && !compressPath.isNullOrEmpty() -> compressPath
    isCut && !cutPath.isNullOrEmpty() -> cutPath
    !androidQToPath.isNullOrEmpty() -> androidQToPath
    !realPath.isNullOrEmpty() -> realPath
    else -> path ?: ""
}
