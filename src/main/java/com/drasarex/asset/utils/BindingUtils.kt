/*
 * Data-binding adapters that turn bound values into TextView text, typefaces, and rounded
 * ImageView or TextView backgrounds. Each is a static function so generated binding code can call
 * it, and requireAll = false lets a layout set only some of an adapter's attributes. The price
 * adapters parse whatever is bound through toString, so a null or unparsable value is treated as
 * zero rather than failing. Text built with SpanUtils is styled piece by piece: each size or
 * colour call applies to the piece appended just before it.
 */
package com.drasarex.asset.utils

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.wellanix.framework.util.dp
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R

import java.math.BigDecimal
import java.text.DecimalFormat

object BindingUtils {

    @BindingAdapter(requireAll = false, value = ["bindingTextStyle"])
    @JvmStatic
    fun bindingTextStyle(view: TextView, bindingTextStyle: Int?) {
        // Only 0, 1 and 2 are handled; null or any other value leaves the current typeface as it
        // is.
        when (bindingTextStyle) {
            0 -> view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            1 -> view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            2 -> view.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
        }
    }

    @BindingAdapter(requireAll = false, value = ["variedColorText"])
    @JvmStatic
    fun variedColorText(view: TextView, text: Any?) {
        // A null value becomes the text "null" here. The value is drawn in the blue tone, and a
        // grey " - " separator follows it.
        text.toString().run {
            val spanUtils = SpanUtils()
            spanUtils.append(this).setForegroundColor(0xff598CFCL.toInt())
            spanUtils.append(" - ").setForegroundColor(0xff666666L.toInt())
            view.text = spanUtils.create()
        }
    }

    @BindingAdapter(requireAll = false, value = ["thousandBitSymbolPrice"])
    @JvmStatic
    fun thousandBitSymbolPrice(view: TextView, price: Any?) {
        // Groups of three with two fixed decimals: "1234567.8" shows as 1,234,567.80, while null
        // or non-numeric input shows 0.00.
        val decimalFormat = DecimalFormat(",##0.00")//格式化设置
        view.text =
            decimalFormat.format(price.toString().toBigDecimalOrNull() ?: BigDecimal("0"))//格式化的数据
    }

    //处理人民币格式化
    // isNotShowPre 不显示前缀
    // isNotFormat 不格式化
    // isNotScale 不加大
    // zeroStyle 0 默认 1 面议 2 0.00
    // isHasQi 显示0起
    // detailIsMianyi 非0时显示面议
    @BindingAdapter(
        requireAll = false,
        value = ["priceFormat", "isNotShowPre", "isNotFormat", "isNotScale", "isShowThousandBitSymbol","zeroStyle","isHasQi","detailIsMianyi"]
    )
    @JvmStatic
    fun formatPrice(
        view: TextView,
        priceFormat: Any?,
        isNotShowPre: Boolean = false,
        isNotFormat: Boolean = false,
        isNotScale: Boolean = false,
        isShowThousandBitSymbol: Boolean = false,
        zeroStyle: Int = 0,
        isHasQi: Boolean = true,
        detailIsMianyi: Int = 0
    ) {


        // Null or non-numeric input is treated as 0, which then goes through the zero handling
        // below.
        var doubleValue = priceFormat.toString().toDoubleOrNull() ?: 0.00

        // A non-zero detailIsMianyi outranks everything, including a valid price.
        if(detailIsMianyi != 0){
            view.text = "面议"
            return
        }
        // Only non-positive prices with zeroStyle 1 or 2 end here. With zeroStyle 0 they fall
        // through and print like any other amount, for example ¥0.00.
        if (doubleValue <= 0 && (zeroStyle == 1 || zeroStyle == 2)){
             when(zeroStyle){
                1 -> {
                    view.text = "面议"
                }
                 2 -> {
                     val spanUtils = SpanUtils()
                                    if (!isNotShowPre) {
                        spanUtils.append("¥")
                        if (!isNotScale) {
                            // The shrink applies to the ¥ just appended, drawing it at 70% of the
                            // view's text size.
                            spanUtils.setFontSize((view.textSize * 0.7f).toInt())
                        }
                    }
                    if (isHasQi) {
                        spanUtils.append("0起")

                    } else {
                        spanUtils.append("0.00")
                    }
                     view.text = spanUtils.create()
                 }
             }
            return
        }
        val spanUtils = SpanUtils()
        if (!isNotShowPre) {
            spanUtils.append("¥")
            if (!isNotScale) {
                spanUtils.setFontSize((view.textSize * 0.7f).toInt())
            }
        }


        // Amounts below 10000 skip the unit scaling and go to the plain two-decimal output at the
        // end, as do all amounts when isNotFormat is set.
        if (!isNotFormat) {
            if (doubleValue < 10000) {
            } else if (doubleValue < 1_0000_0000) {
                // Divides into units of 10000, rounds to two decimals and strips trailing zeros.
                // 15000 gives "1.50", then "1.5", shown as 1.5万; 20000 gives "2.00", then "2",
                // shown as 2万; 12345 stays 1.23万.
                val splitData = String.format("%.2f", doubleValue / 10000f).replace(
                    "(0+?$)|(.00$)".toRegex(),
                    ""
                )
                    .split(".")
                spanUtils.append(splitData[0])
                if (splitData.size == 1) {
                    spanUtils.append("万")
                } else {
                    spanUtils.append(".")
                    spanUtils.append(splitData[1] + "万")
                }
                if (!isNotScale) {
                    // Shrinks only the last appended piece: the decimals plus unit, or the bare
                    // unit when the split found no decimals.
                    spanUtils.setFontSize((view.textSize * 0.75f).toInt())
                }
                view.text = spanUtils.create()
                return
            } else {
                // Same reduction in units of 100000000: 250000000 gives 2.5亿.
                val splitData =
                    String.format("%.2f", doubleValue / 100000000f).replace(
                        "(0+?$)|(.00$)".toRegex(),
                        ""
                    )
                        .split(".")
                spanUtils.append(splitData[0])
                if (splitData.size == 1) {
                    spanUtils.append("亿")
                } else {
                    spanUtils.append(".")
                    spanUtils.append(splitData[1] + "亿")
                }
                if (!isNotScale) {

                    spanUtils.setFontSize((view.textSize * 0.75f).toInt())
                }
                view.text = spanUtils.create()
                return
            }
        }

        // On this path the amount always has two decimals: 12.5 gives "12.50", and a negative
        // value under zeroStyle 0 keeps its minus sign.
        val s = DecimalFormat(
            "##0.00"
        ).format(BigDecimal(doubleValue))

        if (!isNotScale) {
            val splitData = s.split(".")
            spanUtils.append(splitData[0])
            if (splitData.size == 2) {
                spanUtils.append(".")
                spanUtils.append(splitData[1])
                // Only the fraction digits are drawn at 75%; the integer part and the point keep
                // full size, so ¥12.50 shows a small ¥ and a small 50.
                spanUtils.setFontSize((view.textSize * 0.75f).toInt())
            }
        } else {
            spanUtils.append(s)
        }
        view.text = spanUtils.create()
    }

    @BindingAdapter(requireAll = false, value = ["trademarkColorPosition"])
    @JvmStatic
    fun trademarkBackground(view: ImageView, trademarkColorPosition: String?) {
        // "9999" is a fixed case that gets a white rounded background before any parsing.
        if (trademarkColorPosition == "9999") {
            view.background =
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .build()
            return
        }
        var position = 0
        try {
            if (!trademarkColorPosition.isNullOrBlank()) {
                // The last two characters pick one of eight colours: "123" gives 23 % 8 = 7. A
                // one-character or non-numeric value throws, the exception is swallowed, and
                // position stays 0.
                position = trademarkColorPosition.substring(trademarkColorPosition.length - 2)
                    .toInt() % 8
            }
        } catch (e: Exception) {
        }

        // Every case uses 6dp corners. Position 0, and any negative remainder from a value like
        // "-5", takes the else colour.
        view.background = when (position) {
            1 -> {
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#F17171"))
                    .build()
            }
            2 -> {
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#E3C182"))
                    .build()
            }
            3 -> {
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#82E3C3"))
                    .build()
            }
            4 -> {
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#F29B7C"))
                    .build()
            }
            5 -> {
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#BA9CF3"))
                    .build()
            }
            6 -> {
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#99EBA3"))
                    .build()
            }
            7 -> {
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#919DFC"))
                    .build()
            }
            else -> {
                DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor("#82AFE3"))
                    .build()
            }
        }
    }

    /**
     * Written as a TextView extension, so in a layout the bound view is the receiver and status is
     * the attribute value.
     */
    @BindingAdapter(requireAll = false, value = ["status"])
    @JvmStatic
    fun TextView.feedBackStatus(status: String? = "0") {
        DrawableCreator.Builder().setCornersRadius(4.dp)
        // Each known status sets both the label and a gradient background, then returns so the
        // fallback below does not overwrite it.
        when (status) {
            "1" -> {
                text = "待受理"
                background =
                    DrawableCreator.Builder().setCornersRadius(4.dp).setGradientAngle(0)
                        .setGradientColor(
                            resources.getColor(R.color.app_btn_orange_start),
                            resources.getColor(R.color.app_btn_orange_end)
                        )
                        .build()
                return
            }
            "2" -> {
                text = "受理中"

                background =
                    DrawableCreator.Builder().setCornersRadius(4.dp).setGradientAngle(0)
                        .setGradientColor(
                            resources.getColor(R.color.app_btn_start),
                            resources.getColor(R.color.app_btn_end)
                        )
                        .build()
                return
            }
            "3" -> {
                text = "已完结"
                background =
                    DrawableCreator.Builder().setCornersRadius(4.dp).setGradientAngle(0)
                        .setGradientColor(
                            resources.getColor(R.color.app_btn_green_start),
                            resources.getColor(R.color.app_btn_green_end)
                        )
                        .build()
                return
            }
        }

        // Null, or any status other than "1", "2" or "3", falls back to the same label and orange
        // gradient as "1".
        text = "待受理"
        background =
            DrawableCreator.Builder().setCornersRadius(4.dp).setGradientAngle(0)
                .setGradientColor(
                    resources.getColor(R.color.app_btn_orange_start),
                    resources.getColor(R.color.app_btn_orange_end)
                )
                .build()
    }
}
