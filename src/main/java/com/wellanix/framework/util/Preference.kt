/*
 * A property delegate that reads and writes one SharedPreferences key on every access, so separate
 * instances with the same file and key see the same value. Reads dispatch on the type of default
 * and writes on the type of value. Any other type throws IllegalArgumentException. setValueFromAny
 * first converts loosely to the type of default, then goes through setValue. preference() is a
 * shorthand for the constructor.
 */
package com.wellanix.framework.util

import android.content.Context
import android.content.SharedPreferences
import com.wellanix.framework.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences属性委托：每次读写都直接访问文件fileName中的key，所以不同实例共享同一个值。
 * 支持String、Int、Long、Boolean、Float，类型由default决定
 */
class Preference<T>(val key: String, val default: T, val fileName: String = DEFAULT_FILE) :
    ReadWriteProperty<Any?, T> {

    companion object {
        const val DEFAULT_FILE = "framework_preference"
    }

    /**
     * Not stored: every access fetches the preferences for fileName from the application context.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(value)

    @Suppress("UNCHECKED_CAST")
    fun getValue(): T = with(prefs) {
        // A value stored earlier under the same key with a different type makes the typed getter
        // throw ClassCastException. A null default falls into the else branch and throws.
        when (default) {
            is String -> getString(key, default) ?: default
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("Preference does not support ${(default as Any?)?.javaClass}")
        } as T
    }

    fun setValue(value: T) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Preference does not support ${(value as Any?)?.javaClass}")
        }
        // apply updates the in-memory values at once and writes the file in the background, so the
        // next getValue already sees the new value.
        editor.apply()
    }

    /**
     * 把任意值转成default的类型后保存，如服务器返回的数字存进String的委托；转不了的值不保存
     */
    @Suppress("UNCHECKED_CAST")
    fun setValueFromAny(value: Any) {
        // Examples: for an Int default, "12.7" parses to 12.7 and becomes 12, and 3.9 becomes 3.
        // For a Boolean default, "true" gives true, "1" gives true, "0" gives false, and "yes"
        // gives null, so nothing is saved.
        val converted: Any? = when (default) {
            is String -> value.toString()
            is Int -> (value as? Number)?.toInt() ?: value.toString().toDoubleOrNull()?.toInt()
            is Long -> (value as? Number)?.toLong() ?: value.toString().toDoubleOrNull()?.toLong()
            is Float -> (value as? Number)?.toFloat() ?: value.toString().toFloatOrNull()
            is Boolean -> when (value) {
                is Boolean -> value
                is Number -> value.toInt() != 0
                else -> value.toString().toBooleanStrictOrNull() ?: value.toString().toIntOrNull()?.let { it != 0 }
            }
            else -> null
        }
        // The cast is unchecked, but converted already has default's type, so setValue takes the
        // matching branch.
        converted?.let { setValue(it as T) }
    }
}

/**
 * by preference(key, default[, 文件名])
 */
fun <T> preference(key: String, default: T, name: String = Preference.DEFAULT_FILE): Preference<T> =
    Preference(key, default, name)
