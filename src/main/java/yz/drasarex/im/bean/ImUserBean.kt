/*
 * Holds IM credentials and builds a query-string token from them, using accid or entid depending
 * on isApplication. The class is Parcelable, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order. isApplication is not part of the data-class constructor, so
 * it travels as one extra byte after the eight strings.
 */
package yz.drasarex.im.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * ImUserBean
 *
 */
data class ImUserBean(
    val access_token: String? = "",
    val entid: String? = "",
    val accid: String? = "",
    val random: String? = "",
    val secret: String? = "",
    val signature: String? = "",
    val timestamp: String? = "",
    val user_id: String? = ""
) : Parcelable {

    // true: the token is built with accid, false: with entid
    var isApplication: Boolean = true

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // isApplication is set after the eight strings are read because the primary constructor
        // cannot take it; any nonzero byte reads as true.
        isApplication = parcel.readByte() != 0.toByte()
    }

    val token: String?
        get() {
            // Returns null when any of the four shared fields is null or empty. For example, an
            // empty signature gives no token even when accid is set.
            if (user_id.isNullOrEmpty() || timestamp.isNullOrEmpty() || random.isNullOrEmpty() || signature.isNullOrEmpty()) return null
            return if (isApplication) {
                if (accid.isNullOrEmpty()) null else "accid=$accid&user_id=$user_id&timestamp=$timestamp&random=$random&signature=$signature"
            } else {
                if (entid.isNullOrEmpty()) null else "entid=$entid&user_id=$user_id&timestamp=$timestamp&random=$random&signature=$signature"
            }
        }

    /**
     * The write order must match the Parcel constructor's read order exactly, or values end up in
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(entid)
        parcel.writeString(accid)
        parcel.writeString(random)
        parcel.writeString(secret)
        parcel.writeString(signature)
        parcel.writeString(timestamp)
        parcel.writeString(user_id)
        parcel.writeByte(if (isApplication) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImUserBean> {
        override fun createFromParcel(parcel: Parcel): ImUserBean {
            return ImUserBean(parcel)
        }

        override fun newArray(size: Int): Array<ImUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
