/*
 * Carries one order's sixteen nullable text fields and hand-writes Parcelable so an order can be
 * passed in an Intent or Bundle. writeToParcel writes every field as a string in declaration
 * order. Creator.createFromParcel reads them back in that same order and passes them to the
 * constructor, so the two sequences must stay in step whenever a field is added, removed or moved.
 * The companion's CREATOR is the object Android uses to rebuild instances.
 */
package com.dravibex.fiverse.feature_home.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderResponse(
    val circleName: String? = null,
    val circleId: String? = null,
    val createdDate: String? = null,
    val localityName: String? = null,
    val orderId: String? = null,
    val uniqueOrderId: String? = null,
    val statusName: String? = null,
    val displayStatusName: String? = null,
    val thumbnailFilePath: String? = null,
    val orderKmlFilePath: String? = null,
    val createdBy: String? = null,
    val lastUpdatedBy: String? = null,
    val lastUpdatedAt: String? = null,
    val lastUpdatedRole: String? = null,
    val statusType: String? = null,
    val statusCode: String? = null
) : Parcelable {
    // Phương thức writeToParcel (để ghi dữ liệu vào Parcel)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel stores no field names, only position; a null string is written as null and
        // comes back as null from readString.
        dest.writeString(circleName)
        dest.writeString(circleId)
        dest.writeString(createdDate)
        dest.writeString(localityName)
        dest.writeString(orderId)
        dest.writeString(uniqueOrderId)
        dest.writeString(statusName)
        dest.writeString(displayStatusName)
        dest.writeString(thumbnailFilePath)
        dest.writeString(orderKmlFilePath)
        dest.writeString(createdBy)
        dest.writeString(lastUpdatedBy)
        dest.writeString(lastUpdatedAt)
        dest.writeString(lastUpdatedRole)
        dest.writeString(statusType)
        dest.writeString(statusCode)
    }

    /**
     * Zero states that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    // Creator (để tạo object từ Parcel)
    class Creator : Parcelable.Creator<OrderResponse> {
        /**
         * Each readString takes the next value in sequence, so this argument order must mirror
         * writeToParcel exactly, or values land silently in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): OrderResponse =
            OrderResponse(
                parcel.readString(),  // circleName
                parcel.readString(),  // circleId
                parcel.readString(),  // createdDate
                parcel.readString(),  // localityName
                parcel.readString(),  // orderId
                parcel.readString(),  // uniqueOrderId
                parcel.readString(),  // statusName
                parcel.readString(),  // displayStatusName
                parcel.readString(),  // thumbnailFilePath
                parcel.readString(),  // orderKmlFilePath
                parcel.readString(),  // createdBy
                parcel.readString(),  // lastUpdatedBy
                parcel.readString(),  // lastUpdatedAt
                parcel.readString(),  // lastUpdatedRole
                parcel.readString(),  // statusType
                parcel.readString()   // statusCode
            )

        override fun newArray(size: Int): Array<OrderResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderResponse> = Creator()
    }
}
