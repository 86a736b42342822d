// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
// The setters the app calls as functions (a Kotlin extension property cannot be called as
// setX(...)); they share the work of the properties in Properties.kt.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

fun View.setBackgroundColorResource(colorId: Int) {
    backgroundColorResource = colorId
}

fun TextView.setTextColorResource(colorId: Int) {
    textColorResource = colorId
}

fun View.setHorizontalPadding(value: Int) {
    horizontalPadding = value
}

fun View.setVerticalPadding(value: Int) {
    verticalPadding = value
}
