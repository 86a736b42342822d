/*
 * Holds a banner's image, link, Int sort key and alt text.
 */
package com.drasarex.asset.bean

data class BannerBean( val img: String, val href: String, val sort: Int, val alt: String)
