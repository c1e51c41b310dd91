/*
 * Holds one page of string filter values with limit, offset, page and totalRecords paging fields.
 * It parcels them in declaration order: a string, a string list, then four ints.
 */
package com.dravibex.fiverse.feasibility_module.data.response

import android.os.Parcel
import android.os.Parcelable

data class XfeFilterResponseData(
    var tabName: String = "",
    val data: List<String> = listOf(),
    val limit: Int = 20,
    val offset: Int = 0,
    val page: Int = 1,
    val totalRecords: Int = 0
):Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tabName)
        dest.writeStringList(data)
        dest.writeInt(limit)
        dest.writeInt(offset)
        dest.writeInt(page)
        dest.writeInt(totalRecords)
    }

    companion object CREATOR : Parcelable.Creator<XfeFilterResponseData> {
        override fun createFromParcel(parcel: Parcel): XfeFilterResponseData {
            return XfeFilterResponseData(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<XfeFilterResponseData?> {
            return arrayOfNulls(size)
        }
    }

}
