/*
 * Receives a selection: the chosen items, or a cancel.
 */
package yz.drasarex.kit.util.pictureSelector.interfaces

/**
 * 选图结果回调。
 */
interface OnResultCallbackListener<T> {
    fun onResult(result: List<T>)

    fun onCancel()
}
