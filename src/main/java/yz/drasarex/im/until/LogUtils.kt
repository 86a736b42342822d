package yz.drasarex.im.until

import android.util.Log

fun Any?.loge() {
    Log.e("IM", "${this ?: "value is null"}")
}

fun Any?.logv() {
    Log.v("IM", "${this ?: "value is null"}")
}

fun Any?.logi() {
    Log.i("IM", "${this ?: "value is null"}")
}

fun Any?.logd() {
    Log.d("IM", "${this ?: "value is null"}")
}

fun Any?.logw() {
    Log.w("IM", "${this ?: "value is null"}")
}
