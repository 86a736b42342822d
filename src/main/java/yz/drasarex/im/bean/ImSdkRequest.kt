/*
 * Wraps an SDK response's message, code and payload; only code "000000" counts as success and runs
 * the success block.
 */
package yz.drasarex.im.bean

/**
 *
 * ImSdkRequest
 *
 */
data class ImSdkRequest<T>(
    var message: String?,
    var code: String,
    var data: T
) {

    val isSuccess: Boolean get() = code == "000000"

    fun success(data: T.() -> Unit = {}) {
        when (code) {
            "000000" -> data(this.data)
        }
    }

}
