/*
 * Holds string constants naming message targets, including an unknown value.
 */
package com.drasarex.asset.ui.message

object MessageTarget {
    const val COLLECTION_DYNAMIC: String = "collection_dynamic"
    const val NEWS_LIST: String = "news_list"
    const val UNKNOWN: String = "unknown"
}
