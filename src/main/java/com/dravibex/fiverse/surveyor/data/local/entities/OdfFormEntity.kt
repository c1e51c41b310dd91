/*
 * Room entity for the odfDetails table, one row per saved ODF form. The secondary constructor lets
 * the form pass its own parameter names, storing updateAtTimeMillis as currentTimeMillis and
 * leaving isSynced false, while toOdfFormModel turns a stored row back into the domain model.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravibex.fiverse.surveyor.domain.model.OdfFormModel

/**
 * The id stays null until Room inserts the row and generates the key, since a null boxed key
 * counts as unset.
 */
@Entity(tableName = "odfDetails")
data class OdfFormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val orderID: String? = null,
    val userID: String? = null,
    val odfID: String? = null,
    val cableType: String? = null,
    val remarks: String? = null,
    val latLng: String? = null,
    val imagesPath: String? = null,
    val imagesEntityList: List<LocalImageEntity>? = emptyList(),
    val surveyTypeId: Int?,
    var isSynced: Boolean = false,
    val createAtTimeMillis: Long?,
    val currentTimeMillis: Long?,
    var remarkList: List<Remark>? = null
) {
    // The ODF form's save names its fields as the form does.
    constructor(
        id: Int? = null, orderId: String?, userId: String?, odfId: String?, cableType: String? = null, remarks: String? = null,
        latLng: String? = null, imagesPath: String? = null, imagesEntityList: List<LocalImageEntity>? = emptyList(),
        surveyTypeId: Int?, createAtTimeMillis: Long? = null, updateAtTimeMillis: Long? = null, remarkList: List<Remark>? = null
    ) : this(
        id = id, orderID = orderId, userID = userId, odfID = odfId, cableType = cableType, remarks = remarks, latLng = latLng,
        imagesPath = imagesPath, imagesEntityList = imagesEntityList, surveyTypeId = surveyTypeId,
        createAtTimeMillis = createAtTimeMillis, currentTimeMillis = updateAtTimeMillis, remarkList = remarkList
    )

    /**
     * Order, user, survey type and sync flag stay behind; only the form content and both
     * timestamps reach the model.
     */
    fun toOdfFormModel(): OdfFormModel {
        // A null id becomes the text "null", so only inserted rows give a real id such as "7".
        return OdfFormModel(
            id = id.toString(),
            odfId = odfID,
            cableType = cableType,
            remarks = remarks,
            imagesPath = imagesPath,
            imagesEntityList = imagesEntityList,
            latLng = latLng,
            remarkList = remarkList,
            createAtTimeMillis = createAtTimeMillis,
            updateAtTimeMillis=currentTimeMillis
        )
    }
}
