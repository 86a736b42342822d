/*
 * Turns plain text into spanned text in which emoticon codes show as images. Matches from every
 * regex in EmoticonManager.allEmoticonRegex are gathered by start index and then walked in order.
 * Each match that does not overlap an earlier span and that EmoticonManager resolves to a positive
 * drawable id gets an ImageSpan over its characters.
 */
package yz.drasarex.kit.extension.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

object EmojiUtils {

    /**
     * endIndex is the inclusive last character of a match, and emoticonIndex is the position of
     * the regex that found it.
     */
    data class EmojiEncoding(
        val endIndex: Int,
        val emoticonIndex: Int
    )

    /**
     * The span covers all of string, so the underlying text stays in place while srcRes is drawn
     * over it.
     */
    fun createSimpleImageSpan(context: Context, string: String, @SuppressLint("SupportAnnotationUsage") @DrawableRes srcRes: Int): SpannableStringBuilder {
        val spStr = SpannableStringBuilder(string)
        val span = ImageSpan(context, srcRes, DynamicDrawableSpan.ALIGN_BOTTOM)
        spStr.setSpan(span, 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spStr
    }

    /**
     * 编码指定的字符串为img
     */
    fun encoding(context: Context, text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)

        if (text.isEmpty()) return spannableStringBuilder

        val matchRegexRanges = EmoticonManager.allEmoticonRegex

        // Keyed by start index in ascending order, so matches are visited from left to right.
        val sorted = sortedMapOf<Int, EmojiEncoding>()

        matchRegexRanges.forEachIndexed { index, function ->
            function?.findAll(text)
                ?.map { it.range }
                ?.forEach { range ->
                    sorted[range.first]?.let {
                        // For the same start, the match that ends first is kept; on a tie the
                        // earlier regex wins.
                        if (it.endIndex <= range.last) return@forEach
                    }
                    sorted[range.first] = EmojiEncoding(range.last, index)
                }
        }

        var lastEndIndex = 0

        // lastEndIndex moves only when a span is set, so an unresolved match blocks nothing.
        // Example: in "a[b]c" the match spanning 1 to 3 gives the substring "[b]", a span from 1
        // until 4, and lastEndIndex 4.
        sorted.forEach { (startIndex, value) ->
            if (startIndex < lastEndIndex) return@forEach

            val encodingEmoticon = EmoticonManager.encodingEmoticon(context, text.substring(startIndex, value.endIndex + 1), value.emoticonIndex)

            if (encodingEmoticon != null && encodingEmoticon > 0) {
                val span = ImageSpan(context, encodingEmoticon, DynamicDrawableSpan.ALIGN_BOTTOM)
                spannableStringBuilder.setSpan(span, startIndex, value.endIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                lastEndIndex = value.endIndex + 1
            }
        }

        return spannableStringBuilder
    }
}
