package com.dravibex.fiverse.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.dravibex.fiverse.feature_polygon.data.remote.request.CompetitorInfo
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.surveyor.data.remote.response.BuildingMetaData
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.data.remote.response.FatConnection
import com.dravibex.fiverse.surveyor.data.remote.response.FatboxIdMetaData
import com.dravibex.fiverse.surveyor.data.remote.response.OdfConnection
import com.dravibex.fiverse.surveyor.data.remote.response.OtbConnection
import java.lang.reflect.Type

object RoomDbDataConvertor {

    /**
     * Null input returns null rather than the text "null", unlike serializeList.
     */
    fun listToJsonOrNull(list: List<String>?): String? {
        if (list == null) return null
        val gson = Gson()
        return gson.toJson(list)
    }

    // Stored as comma-separated "operatorName:homePassCount" pairs
    @TypeConverter
    fun competitorsToString(competitors: List<CompetitorInfo>?): String {
        // Each pair is followed by a comma. For example, names A and B with counts 10 and 5 join
        // to "A:10,B:5,". A null or empty list joins to "".
        var joined = ""
        competitors?.forEach {
            joined += "${it.operatorName}:${it.homePassCount},"
        }
        val json: String = Gson().toJson(joined.trimEnd(','))
        return json.removeSurrounding("\"")
    }

    // Stored as comma-separated "id:name" pairs
    @TypeConverter
    fun dropdownItemsToString(items: List<DropdownItem>?): String {
        // The same joining scheme as the competitors, for example id 3 named X gives "3:X,".
        var joined = ""
        items?.forEach {
            joined += "${it.id}:${it.name},"
        }
        val json: String = Gson().toJson(joined.trimEnd(','))
        return json.removeSurrounding("\"")
    }

    /**
     * A null or empty string returns null without calling Gson.
     */
    fun toImagesEntityList(data: String?): List<LocalImageEntity>? =
        if (data.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(data, ToImagesEntityListType().type)
        }

    /**
     * The token describes one FatboxIdMetaData object, not a list.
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
        // An empty string gives an empty list, while null gives null.
        if (data != null && data.isEmpty()) return emptyList()
        return data?.split(",")?.map {
            val parts = it.split(":")
            // The text after the colon is passed first. Every item needs a colon, and values must
            // contain no ',' or ':'. Otherwise they split into extra parts or parts[1] throws.
            CompetitorInfo(parts[1], parts[0])
        }
    }

    @TypeConverter
    fun stringToDropdownItems(data: String?): List<DropdownItem>? {
        if (data != null && data.isEmpty()) return emptyList()
        return data?.split(",")?.map {
            val parts = it.split(":")
            // The part before the colon must parse as a Long, or NumberFormatException is thrown.
            DropdownItem(parts[0].toLong(), parts[1])
        }
    }

    fun listToJson(value: List<LinkedMarker>?): String = Gson().toJson(value)


    @TypeConverter
    fun jsonToList(value: String?): List<LinkedMarker>? {
        // Null and "" both map to null instead of an empty list.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val json = Gson()
            val listType = FromJsonToListType().type

            json.fromJson(value, listType)
        }
    }


    /**
     * A null list serializes to the string "null", not to null.
     */
    fun serializeList(list: List<String>?): String? {
        val gson = Gson()
        return gson.toJson(list)
    }

    /**
     * There is no empty check. Gson returns null for null or empty input, and so do the sibling
     * readers below.
     */
    fun stringToMetaDataList(value: String?): List<BuildingMetaData>? {
        val gson = Gson()
        val listType: Type = StringToMetaDataListType().type
        return gson.fromJson(value, listType)
    }

    fun stringToRemarksList(value: String?): List<Remark>? {
        val gson = Gson()
        val listType: Type = StringToRemarksListType().type
        return gson.fromJson(value, listType)
    }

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
     * Expects nested arrays, for example "[[1.0,2.0],[3.0,4.0]]" gives two inner lists of two
     * doubles.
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
}
