/*
 * Converts model lists and objects to and from the single strings Room stores in columns. Most
 * conversions go through Gson with this package's TypeToken subclasses so element types survive
 * erasure. Competitors and dropdown items instead use compact comma-joined "a:b" text. Only
 * functions marked @TypeConverter are used by Room; the rest are called directly, and several are
 * aliases that delegate to one shared decoder. Null or empty input gives an empty list, null, or
 * whatever Gson returns, depending on the function.
 */
package com.dravibex.fiverse.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.surveyor.data.remote.response.BuildingMetaData
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.data.remote.response.FatConnection
import com.dravibex.fiverse.surveyor.data.remote.response.FatboxIdMetaData
import com.dravibex.fiverse.surveyor.data.remote.response.LinearConnectivity
import com.dravibex.fiverse.surveyor.data.remote.response.OdfConnection
import com.dravibex.fiverse.surveyor.data.remote.response.OltConnection
import com.dravibex.fiverse.surveyor.data.remote.response.OtbConnection
import com.dravibex.fiverse.surveyor.data.remote.response.RingConnectivity
import java.lang.reflect.Type

object RoomDbDataConvertor {

    /**
     * Unlike listToJson, which writes a null list as the text null, this keeps a null list as a
     * null column.
     */
    fun listToJsonOrNull(list: List<*>?): String? {
        if (list == null) return null
        val gson = Gson()
        return gson.toJson(list)
    }

    // Stored as comma-separated "operatorName:homePassCount" pairs
    @TypeConverter
    fun competitorsToString(competitors: List<CompetitorInfo>?): String {
        // Each pair is appended with a comma, and the last comma is trimmed. For example, names X
        // and Y with counts 3 and 7 give "X:3,Y:7", and a null or empty list gives "".
        var joined = ""
        competitors?.forEach {
            joined += "${it.operatorName}:${it.homePassCount},"
        }
        val json: String = joined.trimEnd(',')
        return json
    }

    // Stored as comma-separated "id:name" pairs
    @TypeConverter
    fun dropdownItemsToString(items: List<DropdownItem>?): String {
        // For example, items (1, Red) and (2, Blue) give "1:Red,2:Blue"; null or empty input gives
        // "".
        var joined = ""
        items?.forEach {
            joined += "${it.id}:${it.name},"
        }
        val json: String = joined.trimEnd(',')
        return json
    }

    /**
     * A null or empty string, or a stored JSON null, gives an empty list.
     */
    fun toImagesEntityList(data: String?): List<LocalImageEntity> =
        if (data.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(data, ToImagesEntityListType().type) ?: emptyList()
        }

    /**
     * Null or "" returns null without calling Gson; anything else is decoded as one object, not a
     * list.
     */
    fun stringToFatboxIdMetaData(popBoxIdNumber: String?): FatboxIdMetaData? {
        return if (popBoxIdNumber.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(popBoxIdNumber, StringToFatboxIdMetaDataType().type)
        }
    }

    @TypeConverter
    fun stringToCompetitorInfos(data: String?): List<CompetitorInfo>? {
        // Empty text gives an empty list, but null stays null. For example, "X:3,Y:7" yields
        // CompetitorInfo("3","X") and CompetitorInfo("7","Y"), so the count goes first and the
        // name second. An entry without ':' throws IndexOutOfBoundsException.
        if (data != null && data.isEmpty()) return emptyList()
        return data?.split(",")?.map {
            val parts = it.split(":")
            CompetitorInfo(parts[1], parts[0])
        }
    }

    @TypeConverter
    fun stringToDropdownItems(data: String?): List<DropdownItem> {
        // Null and "" both give an empty list. For example, "1:Red,2:Blue" yields
        // DropdownItem(1,"Red") and DropdownItem(2,"Blue"), and a non-numeric id throws
        // NumberFormatException.
        if (data.isNullOrEmpty()) return emptyList()
        return data.split(",").map {
            val parts = it.split(":")
            DropdownItem(parts[0].toLong(), parts[1])
        }
    }

    /**
     * A null list is stored as the text null.
     */
    fun listToJson(value: List<*>?): String = Gson().toJson(value)


    @TypeConverter
    fun jsonToList(value: String?): List<LinkedMarker> {
        // Null and "" both map to an empty list.
        return if (value.isNullOrEmpty()) {
            emptyList()
        } else {
            val json = Gson()
            val listType = FromJsonToListType().type

            // The stored text null also decodes to null, so it falls back to an empty list too.
            json.fromJson(value, listType) ?: emptyList()
        }
    }


    /**
     * The return type is nullable, but Gson returns the text null for a null list rather than null
     * itself.
     */
    fun serializeList(list: List<*>?): String? {
        val gson = Gson()
        return gson.toJson(list)
    }

    /**
     * There is no guard here: null, empty or null-literal input makes Gson return null, and that
     * null is returned to the caller.
     */
    fun stringToMetaDataList(value: String?): List<BuildingMetaData>? {
        val gson = Gson()
        val listType: Type = StringToMetaDataListType().type
        return gson.fromJson(value, listType)
    }

    /**
     * Same decoding as stringToMetaDataList, but a null result becomes an empty list.
     */
    fun stringToRemarksList(data: String?): List<Remark> {
        val gson = Gson()
        val listType: Type = StringToRemarksListType().type
        return gson.fromJson(data, listType) ?: emptyList()
    }

    /**
     * Like stringToMetaDataList, this returns null for null, empty or null-literal input.
     */
    fun stringToOdfConnectionList(value: String?): List<OdfConnection>? {
        val gson = Gson()
        val listType: Type = StringToOdfConnectionListType().type
        return gson.fromJson(value, listType)
    }

    fun stringToFatConnectionList(value: String?): List<FatConnection>? {
        val gson = Gson()
        val listType: Type = StringToFatConnectionListType().type
        return gson.fromJson(value, listType)
    }

    fun stringToOtbConnectionList(value: String?): List<OtbConnection>? {
        val gson = Gson()
        val listType: Type = StringToOtbConnectionListType().type
        return gson.fromJson(value, listType)
    }

    /**
     * Null or "" returns null. For example, "[[1.0,2.0],[3.0,4.0]]" gives two inner lists of two
     * doubles each.
     */
    fun stringToListOfListOfDouble(value: String?): List<List<Double>>? {
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val gson = Gson()
            val listType = StringToListOfListOfDoubleType().type
            gson.fromJson(value, listType)
        }
    }

    /**
     * A null list is written as the text null, which toImagesEntityList later reads back as an
     * empty list.
     */
    fun fromLocalImageEntityList(list: List<LocalImageEntity>?): String = Gson().toJson(list)

    /**
     * A null list stays a null column, and stringToRemarksList turns that null back into an empty
     * list.
     */
    fun fromRemarkList(list: List<Remark>?): String? = list?.let { Gson().toJson(it) }

    /**
     * These one-line functions are other names for the converters above and share their null and
     * empty handling.
     */
    fun remarksListToString(list: List<Remark>?): String? = fromRemarkList(list)

    fun toRemarkList(data: String?): List<Remark> = stringToRemarksList(data)

    fun toImageEntityList(data: String?): List<LocalImageEntity> = toImagesEntityList(data)

    fun toHousingBuildingFormAdditionalImageEntityList(data: String?): List<LocalImageEntity> = toImagesEntityList(data)

    fun fromString(value: String?): List<List<Double>>? = stringToListOfListOfDouble(value)

    fun stringToPolylineList(value: String?): List<List<Double>>? = stringToListOfListOfDouble(value)

    /**
     * An inline anonymous TypeToken gives the same type as StringToOltConnectionListType; null or
     * empty input returns null.
     */
    fun stringToOltConnectionList(value: String?): List<OltConnection>? =
        Gson().fromJson(value, object : TypeToken<List<OltConnection>>() {}.type)

    /**
     * The result is decoded as a list of lists, so the stored JSON must be a nested array.
     */
    fun stringToLinearConnectivityList(value: String?): List<List<LinearConnectivity>>? =
        Gson().fromJson(value, object : TypeToken<List<List<LinearConnectivity>>>() {}.type)

    fun stringToRingConnectivityList(value: String?): List<List<RingConnectivity>>? =
        Gson().fromJson(value, object : TypeToken<List<List<RingConnectivity>>>() {}.type)
}
