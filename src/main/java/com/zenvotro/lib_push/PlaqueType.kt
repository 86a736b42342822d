/*
 * Plaque formats, image or text; PlaqueNotice defaults to text.
 */
package com.zenvotro.lib_push

enum class PlaqueType {
    image,
    text
}
