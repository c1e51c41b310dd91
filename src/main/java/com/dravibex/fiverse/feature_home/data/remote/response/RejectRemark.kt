/*
 * Holds the code and text of a reject remark and makes it Parcelable by hand: both strings go out
 * in order and come back through CREATOR.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class RejectRemark(

    val code: String? = null,

    val text: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RejectRemark> {
        override fun createFromParcel(parcel: Parcel): RejectRemark {
            // The reads must match the write order, code first and then text; swapping them would
            // swap the two fields.
            return RejectRemark(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RejectRemark?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RejectRemark> = Creator()
    }
}
