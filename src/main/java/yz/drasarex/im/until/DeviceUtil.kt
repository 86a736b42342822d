/*
 * Builds a device id as the upper-case MD5 of a fixed id literal, Build.SERIAL, a digit string
 * from Build fields and a UUID kept in shared preferences. The result is cached in uniqueId and is
 * recomputed only when it is empty or isNew is true.
 */
package yz.drasarex.im.until

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import java.util.UUID

object DeviceUtil {
    private var uniqueId = "";

    fun getUniqueId(context: Context?, isNew: Boolean = false): String {

        if (uniqueId.isEmpty() || isNew)
            uniqueId = MD5Util.getMD5Str(
                getAndroidId() + getSerialNumber()
                        + getUniquePsuedoId() + getUuid(context),
                MD5Util.MD5_UPPER_CASE
            )
        return uniqueId

    }

    private fun getUuid(context: Context?): String {
        // Without a context the UUID part is empty, and the id cached from that call stays until
        // isNew is passed.
        context ?: return ""
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        var uuid = preferences.getString("key_uuid", "") ?: ""
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            preferences.edit().putString("key_uuid", uuid).apply()
        }
        return uuid
    }

    private fun getSerialNumber(): String {
        return Build.SERIAL
    }

    private fun getUniquePsuedoId(): String {
        // The string is "35" plus one digit per field, each being that field's length mod 10, so a
        // 7-character BOARD adds 7, giving 15 characters in all.
        var m_szDevIDShort =
            "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 +
                    Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                    Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10 //13 位
        return m_szDevIDShort
    }

    private fun getAndroidId(): String {
        return "android_id"
    }
}
