/*
 * Provides a property delegate that keeps one value in the default MMKV instance under the key
 * "<defaultFileName>-<name>". Reads choose the decode call from the runtime type of default, and
 * writes choose the encode call from the runtime type of the value. Only Long, String, Int,
 * Boolean and Float are handled, and any other type throws. initMMKV must run before any
 * Preference is constructed, because kv is fetched at construction.
 */
package com.zenvotro.lib_push.utils

import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 基于MMKV的偏好设置委托
 */
class Preference<T>(val context: Context, val name: String, val default: T, private val defaultFileName: String = "kotlinDefault") :
    ReadWriteProperty<Any?, T> {
    companion object{
        fun initMMKV(context: Context){
            MMKV.initialize(context)
        }
    }
    /**
     * Fetched once when the delegate is created, so it requires MMKV.initialize to have run first.
     */
    private val kv = MMKV.defaultMMKV()

    /**
     * For example, with name "count" and default 0, this decodes the Int at "kotlinDefault-count"
     * and returns 0 if that key is absent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Long -> kv.decodeLong("$defaultFileName-$name", default)
        is String -> kv.decodeString("$defaultFileName-$name", default)
        is Int -> kv.decodeInt("$defaultFileName-$name", default)
        is Boolean -> kv.decodeBool("$defaultFileName-$name", default)
        is Float -> kv.decodeFloat("$defaultFileName-$name", default)
        else -> throw IllegalArgumentException("This type can be saved into Preferences")
    }as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        saveValue(value)

    /**
     * The branch is chosen from the value's own type, not from T, and a null value matches no
     * branch and throws.
     */
    fun <U> saveValue(value: U) {
        when (value) {
            is Long -> kv.encode("$defaultFileName-$name", value)
            is String -> kv.encode("$defaultFileName-$name", value)
            is Int -> kv.encode("$defaultFileName-$name", value)
            is Boolean -> kv.encode("$defaultFileName-$name", value)
            is Float -> kv.encode("$defaultFileName-$name", value)
            else -> throw IllegalArgumentException("This type can be saved into Preferences")
        }
    }
}
