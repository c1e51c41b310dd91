/*
 * Writes a CommercialBuildingFormEntity into the commercialBuildingEntity table through Room's
 * EntityInsertionAdapter. The base class prepares the SQL from createQuery() and calls bind() for
 * each entity inserted, filling 27 placeholders. The adapter keeps the DAO so that its converter
 * can turn the image list and the remarks into text. The database is passed on to the base class.
 * Because the statement is INSERT OR REPLACE, a row that clashes on a primary or unique key is
 * deleted and the new one is stored in its place.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class InsertCommercialBuildingFormEntity(
    private val dao: SurveyorLocalServiceDao_Impl,
    __db: AirtelFtthDbSchema_Impl
) : EntityInsertionAdapter<CommercialBuildingFormEntity>(__db) {
  /**
   * Columns and ?s match by position: the nth column takes placeholder n. Adding a column
   * therefore means adding it here, adding a ?, and shifting every later bind index in bind().
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `commercialBuildingEntity` (`id`,`buildingTypeID`,`imagesPath`,`imagesEntityList`,`buildingName`,`noOfBuildings`,`buildingAddress`,`placeTypeID`,`placeType`,`nameTypeID`,`otherNameType`,`floorCount`,`shopCount`,`homePassCount`,`totalUnit`,`commonArea`,`buildingID`,`userID`,`orderID`,`latLng`,`isSynced`,`surveyTypeId`,`createAtTimeMillis`,`currentTimeMillis`,`source`,`buildingPolygon`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  // Binds each column in order: B binds null, R an integer value, o a text value.
  public override fun bind(statement: SupportSQLiteStatement, entity: CommercialBuildingFormEntity) {
    // Each nullable field is checked first and bound as SQL NULL when absent, since bindLong and
    // bindString take non-null values.
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id.toLong())
    }
    if (entity.buildingTypeID == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, entity.buildingTypeID.toLong())
    }
    if (entity.imagesPath == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.imagesPath)
    }
    // imagesEntityList is always bound as text because the converter's result is typed non-null,
    // so column 4 never receives NULL from this adapter.
    val _tmp: String = dao.converter.listToJson(entity.imagesEntityList)
    statement.bindString(4, _tmp)
    if (entity.buildingName == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.buildingName)
    }
    if (entity.noOfBuildings == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.noOfBuildings)
    }
    if (entity.buildingAddress == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.buildingAddress)
    }
    if (entity.placeTypeID == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.placeTypeID)
    }
    if (entity.placeType == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.placeType)
    }
    if (entity.nameTypeID == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.nameTypeID)
    }
    if (entity.otherNameType == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, entity.otherNameType)
    }
    if (entity.floorCount == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, entity.floorCount.toLong())
    }
    if (entity.shopCount == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, entity.shopCount.toLong())
    }
    if (entity.homePassCount == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, entity.homePassCount.toLong())
    }
    if (entity.totalUnit == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, entity.totalUnit.toLong())
    }
    // commonArea is stored as 1 for true, 0 for false and NULL when absent, which keeps three
    // states.
    val _tmp_1: Int? = entity.commonArea?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmp_1.toLong())
    }
    if (entity.buildingID == null) {
      statement.bindNull(17)
    } else {
      // buildingID, createAtTimeMillis and currentTimeMillis are already Long and are bound as is,
      // while the Int fields go through toLong().
      statement.bindLong(17, entity.buildingID)
    }
    if (entity.userID == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, entity.userID.toLong())
    }
    if (entity.orderID == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, entity.orderID.toLong())
    }
    if (entity.latLng == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, entity.latLng)
    }
    // isSynced is non-nullable, so it always binds 1 or 0; surveyTypeId likewise always binds a
    // number.
    val _tmp_2: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(21, _tmp_2.toLong())
    statement.bindLong(22, entity.surveyTypeId.toLong())
    if (entity.createAtTimeMillis == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, entity.currentTimeMillis)
    }
    if (entity.source == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, entity.source)
    }
    if (entity.buildingPolygon == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, entity.buildingPolygon)
    }
    // remarks may serialize to null, in which case column 27 gets NULL.
    val _tmp_3: String? = dao.converter.serializeList(entity.remarks)
    if (_tmp_3 == null) {
      statement.bindNull(27)
    } else {
      statement.bindString(27, _tmp_3)
    }
  }
}
