/*
 * Updates an existing housePin row from a HousePinEntity through Room's
 * EntityDeletionOrUpdateAdapter. bind() fills the 19 SET values in the order createQuery() lists
 * them, then binds the id a second time as the WHERE key, so the entity's own id chooses the row
 * to change. With OR ABORT, a constraint violation stops this statement, undoes its changes and
 * reports an error instead of replacing or skipping.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class UpdateHousePinEntity(
    private val dao: SurveyorLocalServiceDao_Impl,
    __db: AirtelFtthDbSchema_Impl
) : EntityDeletionOrUpdateAdapter<HousePinEntity>(__db) {
  /**
   * SET includes id itself, but the value written is the same id used in the WHERE clause, so the
   * key is rewritten to its own value. Placeholder 20 belongs to the WHERE clause.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `housePin` SET `id` = ?,`buildingTypeID` = ?,`buildingName` = ?,`noOfBuildings` = ?,`buildingAddress` = ?,`residentialBuildingTypeID` = ?,`floorCount` = ?,`constructionStatusID` = ?,`unitsPerFloor` = ?,`totalUnits` = ?,`housePinID` = ?,`userID` = ?,`orderID` = ?,`latLng` = ?,`isSynced` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`surveyTypeId` = ?,`remarks` = ? WHERE `id` = ?"

  // Binds the SET columns in order, then the id again for the WHERE clause.
  public override fun bind(statement: SupportSQLiteStatement, entity: HousePinEntity) {
    // Nullable fields bind SQL NULL when absent. buildingTypeID, userID and orderID are bound as
    // text here.
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id.toLong())
    }
    if (entity.buildingTypeID == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.buildingTypeID)
    }
    if (entity.buildingName == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.buildingName)
    }
    if (entity.noOfBuildings == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.noOfBuildings)
    }
    if (entity.buildingAddress == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.buildingAddress)
    }
    if (entity.residentialBuildingTypeID == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.residentialBuildingTypeID)
    }
    if (entity.floorCount == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, entity.floorCount.toLong())
    }
    if (entity.constructionStatusID == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.constructionStatusID)
    }
    if (entity.unitsPerFloor == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, entity.unitsPerFloor.toLong())
    }
    if (entity.totalUnits == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, entity.totalUnits.toLong())
    }
    // housePinID is bound with no null check, as a non-null Long.
    statement.bindLong(11, entity.housePinID)
    if (entity.userID == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, entity.userID)
    }
    if (entity.orderID == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, entity.orderID)
    }
    if (entity.latLng == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, entity.latLng)
    }
    // isSynced is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(15, _tmp.toLong())
    if (entity.createAtTimeMillis == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, entity.currentTimeMillis)
    }
    if (entity.surveyTypeId == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, entity.surveyTypeId.toLong())
    }
    // remarks are serialized through the DAO's converter, and a null result binds NULL.
    val _tmp_1: String? = dao.converter.serializeList(entity.remarks)
    if (_tmp_1 == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmp_1)
    }
    // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so no row
    // is updated. For id 7, placeholders 1 and 20 both get 7.
    if (entity.id == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, entity.id.toLong())
    }
  }
}
