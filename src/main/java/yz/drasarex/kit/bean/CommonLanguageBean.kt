/*
 * Holds one reusable phrase with its text, numeric id and needOpen flag.
 */
package yz.drasarex.kit.bean

class CommonLanguageBean {
    var content: String? = null
    var id = 0
    var needOpen = false
}
