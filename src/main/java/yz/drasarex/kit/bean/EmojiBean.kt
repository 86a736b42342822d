/*
 * Pairs an emoji code with two resource ids, all defaulting to zero.
 */
package yz.drasarex.kit.bean

public data class EmojiBean(
    var code: Int = 0,
    var resId: Int = 0,
    var strId: Int = 0
)
