/*
 * Keeps one process-wide callback, told the position and text of a chosen common phrase; each set
 * replaces the previous one.
 */
package yz.drasarex.kit.interfaces

class CommonWordsManager {
    interface OnCommonWordsCallBack {
        fun onCommonWords(position: Int, content: String)
    }

    companion object {
        var onCommonWordsCallBack: OnCommonWordsCallBack? = null

        internal fun setOnCommonWordsCallBack(onCommonWordsCallBack: OnCommonWordsCallBack) {
            Companion.onCommonWordsCallBack = onCommonWordsCallBack
        }

    }
}
