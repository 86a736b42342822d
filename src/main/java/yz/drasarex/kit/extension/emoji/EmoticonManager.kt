/*
 * Holds one shared, ordered list of emoticon tabs, starting with two built-in tabs, that the
 * extension pages through. Positions in this list act as emoticon indexes.
 */
package yz.drasarex.kit.extension.emoji

import android.content.Context

object EmoticonManager {
    private val allEmoticon: ArrayList<BaseEmoticonTab> = arrayListOf(DefaultEmoticonTab(), CurrencyEmoticonTab())

    val allEmoticonLayout: List<BaseEmoticonTab>
        get() = allEmoticon

    val allEmoticonRegex: List<Regex>
        get() = allEmoticon.map { it.mRegex }

    fun addEmoticonLayout(baseEmoticonTab: BaseEmoticonTab) {
        allEmoticon.add(baseEmoticonTab)
    }


    /**
     * Returns null for an index outside the list instead of throwing.
     */
    fun encodingEmoticon(context: Context, string: String, emoticonIndex: Int): Int? =
            allEmoticon.getOrNull(emoticonIndex)?.encodingEmoticonRes(context, string)
}
