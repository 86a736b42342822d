/*
 * Single-method callback that is handed one image message's content.
 */
package yz.drasarex.kit.interfaces

import yz.drasarex.im.message.ImageMessageContent

interface OnBinderViewlargeListener {
    fun onBinderViewlarge(imsg: ImageMessageContent)
}
