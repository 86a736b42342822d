/*
 * Wraps the list of Android banners as a single field.
 */
package com.drasarex.asset.bean

data class GroupBannerBean(val android_banner: List<BannerBean>)
