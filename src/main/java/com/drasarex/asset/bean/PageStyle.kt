/*
 * Requires implementers to expose pageStyleValue as a readable and writable integer.
 */
package com.drasarex.asset.bean

interface PageStyle {
    var pageStyleValue: Int
}
