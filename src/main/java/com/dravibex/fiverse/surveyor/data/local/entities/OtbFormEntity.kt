package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.surveyor.domain.model.OtbDetailsModel

/**
 * Every new row starts with isSynced false. It is a var, so it can be changed on an existing
 * instance.
 */
@Entity(tableName = "otbDetails")
data class OtbFormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val orderID: String? = null,
    val userID: String? = null,
    val otbID: String? = null,
    val cableTypeId: String? = null,
    val cableNameId: String? = null,
    val homePassCount: String? = null,
    val latLng: String? = null,
    var isSynced: Boolean = false,
    val surveyTypeId: Int?,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    var remarkList: List<Remark>? = null
) {
    /**
     * A null id becomes the string "null". orderID, userID, surveyTypeId, isSynced and remarkList
     * are not passed to the model.
     */
    fun toOtbDetailModel(): OtbDetailsModel {
        return OtbDetailsModel(
            id = id.toString(),
            otbId = otbID,
            cableTypeId = cableTypeId,
            cableNameId = cableNameId,
            latLng = latLng,
            homePassCount = homePassCount,
            location = latLng,
            updateAtTimeMillis = currentTimeMillis,
            createAtTimeMillis = createAtTimeMillis,
        )
    }

}
