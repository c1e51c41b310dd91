/*
 * Holds one task record of nullable string and number fields and converts it to and from an
 * Android Parcel so it can be passed between components. writeToParcel and the Parcel constructor
 * must read and write the fields in the same order. If a field is added, reordered or changes
 * type, both methods have to change together, or every later value is read at the wrong offset.
 */
package com.dravibex.fiverse.feasibility_module.data.model

import android.os.Parcel
import android.os.Parcelable

data class TaskCallResponse(
    var task_id: String? = null,
    var grid_id: String? = null,
    var grid_latitude: Double? = null,
    var grid_longitude: Double? = null,
    var xfe_latitude: Double? = null,
    var xfe_longitude: Double? = null,
    var user_rec_type: String? = null,
    var page_no: Int? = null,
    var task_type: String? = null,
    var task_status: String? = null,
    var task_remark: String? = null,
    var task_data: String? = null,
) : Parcelable {


    /**
     * Each readInt before a number is the presence flag: 0 gives null, otherwise the value
     * follows. For example, a null grid_latitude writes only 0, so no double is consumed and the
     * next readInt is grid_longitude's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }



    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so strings need no flag.
        dest.writeString(task_id)
        dest.writeString(grid_id)
        // A local copy is needed because Kotlin cannot smart-cast a mutable var property to
        // non-null.
        val gridLatitude = grid_latitude
        if (gridLatitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(gridLatitude)
        }
        val gridLongitude = grid_longitude
        if (gridLongitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(gridLongitude)
        }
        val xfeLatitude = xfe_latitude
        if (xfeLatitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(xfeLatitude)
        }
        val xfeLongitude = xfe_longitude
        if (xfeLongitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(xfeLongitude)
        }
        dest.writeString(user_rec_type)
        val pageNo = page_no
        if (pageNo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageNo)
        }
        // These four strings must stay in this order to match the constructor's last four reads.
        dest.writeString(task_type)
        dest.writeString(task_status)
        dest.writeString(task_remark)
        dest.writeString(task_data)
    }

    /**
     * Android looks up a static CREATOR field to rebuild instances, and naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<TaskCallResponse> {
        override fun createFromParcel(parcel: Parcel): TaskCallResponse {
            return TaskCallResponse(parcel)
        }

        /**
         * Parcel array reads fill the slots of this null-filled array.
         */
        override fun newArray(size: Int): Array<TaskCallResponse?> {
            return arrayOfNulls(size)
        }
    }
}
