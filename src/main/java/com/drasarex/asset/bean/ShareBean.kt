/*
 * Carries the four read-only strings of a share: link, title, body text and image link.
 */
package com.drasarex.asset.bean

data class ShareBean(val shareUrl: String, val title: String, val content: String, val imageUrl: String)
