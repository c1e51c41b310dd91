/*
 * Writes one house pin record into the housePin table for Room. Room compiles the insert from
 * createQuery once and then calls bind for each item. The column list in createQuery and the
 * indexes used in bind must stay in step, because index n fills the nth column named. Nullable
 * fields bind SQL NULL, isSynced becomes 1 or 0, and the remark list is turned into a single
 * string before it is stored.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class HousePinInsertAdapter(
  val __dao: SurveyorLocalServiceDao_Impl,
  __db: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<Any>(__db) {
  /**
   * INSERT OR REPLACE means that a new row clashing with a stored row on a primary or unique key
   * deletes that row and takes its place. Saving the same pin again therefore overwrites it
   * instead of failing.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `housePin` (`id`,`buildingTypeID`,`buildingName`,`noOfBuildings`,`buildingAddress`,`residentialBuildingTypeID`,`floorCount`,`constructionStatusID`,`unitsPerFloor`,`totalUnits`,`housePinID`,`userID`,`orderID`,`latLng`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`surveyTypeId`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // Items arrive typed as Any, so anything other than a HousePinEntity throws ClassCastException
    // here, before any value is bound.
    val entity = item as HousePinEntity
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
    // Unlike the other fields, housePinID is bound with no null check, so column 11 always gets a
    // number.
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
    // SQLite has no boolean type, so true is stored as 1 and false as 0; UpdateHousePinSyncedQuery
    // later sets this same column to 1.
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
    val _tmpremarks: List<Remark>? = entity.remarks
    // Remarks are stored as one string made by RoomDbDataConvertor.serializeList, and when it
    // returns null the column gets NULL.
    val _tmp_1: String? = RoomDbDataConvertor.serializeList(_tmpremarks)
    if (_tmp_1 == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmp_1)
    }
  }
}
