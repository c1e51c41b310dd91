/*
 * Implements UserDao on a Room database for three tables: userDetails, surveyor_master and
 * userCircle. Every suspend method hands a Callable to CoroutinesRoom.execute. Writes run an
 * insert adapter or a shared statement between beginTransaction and endTransaction. Reads acquire
 * a pooled RoomSQLiteQuery, map the cursor, then close the cursor and release the query in a
 * finally block. Lists have no column type of their own, so they are flattened to text on write
 * and parsed on read: Gson JSON, a comma-joined string, or the RoomDbDataConvertor methods.
 * FirstStringQuery, UpdateUserCirclePath and UserDetailsQuery receive this DAO so they can reach
 * its database and shared statement.
 */
package com.dravibex.fiverse.feature_user.data.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.data.remote.response.Circles
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.data.remote.response.RaiseRequestType
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Every query and transaction in this class and in its helper classes runs against this
   * database. It is not private because those helpers read it through their DAO reference.
   */
  val __db: RoomDatabase

  /**
   * Each insert adapter compiles its INSERT statement once and binds an entity's fields by
   * position on every insert. The bind indices must stay in step with the column list in
   * createQuery.
   */
  val __insertAdapterOfUserEntity: EntityInsertionAdapter<UserEntity>

  val __insertAdapterOfSurveyorMasterEntity: EntityInsertionAdapter<SurveyorMasterEntity>

  val __insertAdapterOfUserCircleEntity: EntityInsertionAdapter<UserCircleEntity>

  /**
   * Both the write and the read paths of the dropdown-list columns in surveyor_master use this
   * converter, so the two stay in the same text format.
   */
  val __roomDbDataConvertor: RoomDbDataConvertor = RoomDbDataConvertor

  /**
   * A shared statement keeps one compiled statement for reuse. Callers acquire it, bind it, run it
   * and then release it; the release must happen even when execution throws.
   */
  val __preparedStmtOfDeleteUserDetails: SharedSQLiteStatement

  /**
   * UpdateUserCirclePath acquires and releases this statement, which is why it is visible outside
   * the class.
   */
  val __preparedStmtOfUpdateUserCirclePath: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfUserEntity = object : EntityInsertionAdapter<UserEntity>(__db) {
      // OR REPLACE means a row that clashes with an existing key replaces the old row instead of
      // failing the insert. The 19 placeholders map to bind indices 1 through 19 in this column
      // order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `userDetails` (`id`,`bearerToken`,`circles`,`email`,`mobileNumber`,`navigations`,`olmId`,`password`,`reportingLeadId`,`reportingLeadName`,`roleCode`,`roleId`,`roleName`,`status`,`teamName`,`userId`,`userName`,`refreshToken`,`expiryTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
        // The id is a non-null Int widened to Long, so this column is never bound as NULL.
        statement.bindLong(1, entity.id.toLong())
        val _tmpBearerToken: String? = entity.bearerToken
        if (_tmpBearerToken == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpBearerToken)
        }
        // Circles are stored as Gson JSON. A null list and a list that Gson fails to serialise
        // both store NULL, and UserDetailsQuery reads either one back as null.
        val _tmpCircles: List<Circles>? = entity.circles
        val _tmp: String?
        if (_tmpCircles != null) {
          _tmp = try {
              Gson().toJson(_tmpCircles)
          } catch (e: Exception) {
              null
          }
        } else {
          _tmp = null
        }
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpEmail)
        }
        val _tmpMobileNumber: String? = entity.mobileNumber
        if (_tmpMobileNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpMobileNumber)
        }
        // navigations are joined with commas before being serialised
        val _tmpNavigations: List<String>? = entity.navigations
        // Worked example: ["home","survey"] builds "home,survey,", trimEnd gives "home,survey",
        // and toJson wraps that text in quotes. A null list skips the loop, so the column still
        // receives a string and never NULL.
        var _stringBuilder: String = ""
        if (_tmpNavigations != null) {
          for (x in _tmpNavigations) {
            _stringBuilder = _stringBuilder + x + ","
          }
        }
        // trimEnd removes every trailing comma, including any that belonged to the last item
        // itself.
        val _listString = Gson().toJson(_stringBuilder.trimEnd(','))
        // Gson encodes a string as a quoted JSON literal. removeSurrounding strips those outer
        // quotes, so the column holds the bare joined text that UserDetailsQuery splits on commas.
        statement.bindString(6, _listString.removeSurrounding("\""))
        val _tmpOlmId: String? = entity.olmId
        if (_tmpOlmId == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpOlmId)
        }
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpPassword)
        }
        val _tmpReportingLeadId: String? = entity.reportingLeadId
        if (_tmpReportingLeadId == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpReportingLeadId)
        }
        val _tmpReportingLeadName: String? = entity.reportingLeadName
        if (_tmpReportingLeadName == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpReportingLeadName)
        }
        val _tmpRoleCode: String? = entity.roleCode
        if (_tmpRoleCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpRoleCode)
        }
        val _tmpRoleId: String? = entity.roleId
        if (_tmpRoleId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpRoleId)
        }
        val _tmpRoleName: String? = entity.roleName
        if (_tmpRoleName == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpRoleName)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpStatus)
        }
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpTeamName)
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpUserId)
        }
        val _tmpUserName: String? = entity.userName
        if (_tmpUserName == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpUserName)
        }
        val _tmpRefreshToken: String? = entity.refreshToken
        if (_tmpRefreshToken == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpRefreshToken)
        }
        val _tmpExpiryTime: String? = entity.expiryTime
        if (_tmpExpiryTime == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpExpiryTime)
        }
      }
    }
    // Maps SurveyorMasterEntity to surveyor_master. Most columns are dropdown lists stored through
    // the converter; two columns are stored as Gson JSON.
    this.__insertAdapterOfSurveyorMasterEntity = object : EntityInsertionAdapter<SurveyorMasterEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `surveyor_master` (`id`,`dropdownItem`,`residentialDropdownItem`,`constructionStatus`,`unitType`,`fatPlacment`,`poleType`,`electricalPoleType`,`ownPoleType`,`fatBoxType`,`cableType`,`cableName`,`roadClosure`,`cablingLane`,`laneType`,`mobileNetworkStrength`,`dataValidations`,`permissionTrackingModule`,`lastUpdatedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SurveyorMasterEntity) {
        // This id is a nullable Int, unlike the userDetails id, so a null id binds NULL.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        val _tmpDropdownItem: List<DropdownItem>? = entity.dropdownItem
        // The converter turns a null list into an empty string, which goes through bindString, so
        // these columns have no NULL branch on write.
        val _tmp: String = __roomDbDataConvertor.dropdownItemsToString(_tmpDropdownItem)
        statement.bindString(2, _tmp)
        val _tmpResidentialDropdownItem: List<DropdownItem>? = entity.residentialDropdownItem
        val _tmp_1: String = __roomDbDataConvertor.dropdownItemsToString(_tmpResidentialDropdownItem)
        statement.bindString(3, _tmp_1)
        val _tmp_2: String = __roomDbDataConvertor.dropdownItemsToString(entity.constructionStatus)
        statement.bindString(4, _tmp_2)
        val _tmp_3: String = __roomDbDataConvertor.dropdownItemsToString(entity.unitType)
        statement.bindString(5, _tmp_3)
        val _tmp_4: String = __roomDbDataConvertor.dropdownItemsToString(entity.fatPlacment)
        statement.bindString(6, _tmp_4)
        val _tmp_5: String = __roomDbDataConvertor.dropdownItemsToString(entity.poleType)
        statement.bindString(7, _tmp_5)
        val _tmp_6: String = __roomDbDataConvertor.dropdownItemsToString(entity.electricalPoleType)
        statement.bindString(8, _tmp_6)
        val _tmp_7: String = __roomDbDataConvertor.dropdownItemsToString(entity.ownPoleType)
        statement.bindString(9, _tmp_7)
        val _tmp_8: String = __roomDbDataConvertor.dropdownItemsToString(entity.fatBoxType)
        statement.bindString(10, _tmp_8)
        val _tmp_9: String = __roomDbDataConvertor.dropdownItemsToString(entity.cableType)
        statement.bindString(11, _tmp_9)
        val _tmp_10: String = __roomDbDataConvertor.dropdownItemsToString(entity.cableName)
        statement.bindString(12, _tmp_10)
        val _tmp_11: String = __roomDbDataConvertor.dropdownItemsToString(entity.roadClosure)
        statement.bindString(13, _tmp_11)
        val _tmp_12: String = __roomDbDataConvertor.dropdownItemsToString(entity.cablingLane)
        statement.bindString(14, _tmp_12)
        val _tmp_13: String = __roomDbDataConvertor.dropdownItemsToString(entity.laneType)
        statement.bindString(15, _tmp_13)
        val _tmp_14: String = __roomDbDataConvertor.dropdownItemsToString(entity.mobileNetworkStrength)
        statement.bindString(16, _tmp_14)
        // Follows the same pattern as circles: JSON text when serialisation succeeds, and NULL
        // when the list is null or Gson throws.
        val _tmpDataValidations: List<DataValidation>? = entity.dataValidations
        val _tmp_15: String?
        if (_tmpDataValidations != null) {
          _tmp_15 = try {
              Gson().toJson(_tmpDataValidations)
          } catch (e: Exception) {
              null
          }
        } else {
          _tmp_15 = null
        }
        if (_tmp_15 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_15)
        }
        val _tmpPermissionTrackingModule: List<RaiseRequestType>? = entity.permissionTrackingModule
        // This column has no try/catch and no null branch. Gson turns a null list into the text
        // null, which is bound as a string, and getSurveyorMaster reads that text back as null.
        val _tmp_16: String = Gson().toJson(_tmpPermissionTrackingModule)
        statement.bindString(18, _tmp_16)
        val _tmpLastUpdatedOn: String? = entity.lastUpdatedOn
        if (_tmpLastUpdatedOn == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpLastUpdatedOn)
        }
      }
    }
    this.__insertAdapterOfUserCircleEntity = object : EntityInsertionAdapter<UserCircleEntity>(__db) {
      // Every userCircle field is nullable on write. getUserCircles, however, requires a non-null
      // id when it reads a row back.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `userCircle` (`id`,`name`,`url`,`timeStamp`,`path`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: UserCircleEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name)
        }
        if (entity.url == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.url)
        }
        if (entity.timeStamp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.timeStamp!!)
        }
        if (entity.path == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.path!!)
        }
      }
    }
    // The statement has no WHERE clause, so executing it removes every row in userDetails.
    this.__preparedStmtOfDeleteUserDetails = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from userDetails"
        return _query
      }
    }
    this.__preparedStmtOfUpdateUserCirclePath = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // SQLite compares identifiers without regard to case, so `timestamp` refers to the
        // `timeStamp` column. The three placeholders are bound as path, timestamp and id, in that
        // order, by UpdateUserCirclePath.
        val _query: String = "UPDATE userCircle SET path = ?, timestamp = ?  WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Looks up one userDetails row by id. The query is pooled and takes one argument, matching the
   * single placeholder. UserDetailsQuery maps the row and releases the query, so it must not be
   * used after execute returns. The CancellationSignal lets coroutine cancellation cancel the
   * running query.
   */
  public override suspend fun getUserById(userId: Int): UserEntity? {
    val _sql: String = "select * from userDetails where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, userId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, UserDetailsQuery(this, _statement))
  }

  /**
   * roleCode is the only selected column, so it sits at index 0, which is the index
   * FirstStringQuery reads. The result is null both when no user has this id and when roleCode is
   * NULL.
   */
  public override suspend fun getRoleCodeById(userId: Int): String? {
    val _sql: String = "select roleCode from userDetails where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, userId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, FirstStringQuery(this, _statement))
  }

  /**
   * The arguments are reordered because circleId binds to the third placeholder, after path and
   * timestamp. circleId is a non-null String here, so the NULL branch in UpdateUserCirclePath is
   * never reached from this call.
   */
  public override suspend fun updateUserSyncTime(circleId: String, path: String, timestamp: Long): Unit =
      CoroutinesRoom.execute(__db, true, UpdateUserCirclePath(this, path, timestamp, circleId))

  /**
   * The explicit transaction is needed because setTransactionSuccessful is called only after
   * insert returns. If insert throws, endTransaction rolls back, and the exception reaches the
   * suspend caller.
   */
  public override suspend fun insertUser(userEntity: UserEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfUserEntity.insert(userEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Follows the same transaction pattern as insertUser, applied to the single surveyor_master row
   * being replaced or added.
   */
  public override suspend fun insertSurveyorMaster(surveyorMaster: SurveyorMasterEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfSurveyorMasterEntity.insert(surveyorMaster)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Follows the same transaction pattern, writing one userCircle row.
   */
  public override suspend fun insertUserCircle(userCircle: UserCircleEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfUserCircleEntity.insert(userCircle)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The shared statement is acquired before the transaction begins and released in the outer
   * finally. The release therefore runs whether the delete commits or rolls back.
   */
  public override suspend fun deleteUserDetails(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteUserDetails.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteUserDetails.release(_stmt)
      }
    }
  })

  /**
   * The query has no WHERE clause, and only the first row the cursor yields is mapped. An empty
   * table returns null.
   */
  public override suspend fun getSurveyorMaster(): SurveyorMasterEntity? {
    val _sql: String = "select * from surveyor_master"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<SurveyorMasterEntity?> {
      public override fun call(): SurveyorMasterEntity? {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false)
        try {
          // Column indexes are looked up before moveToFirst. A column missing from the schema
          // therefore throws even when the table is empty.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDropdownItem: Int = getColumnIndexOrThrow(_cursor,
              "dropdownItem")
          val _cursorIndexOfResidentialDropdownItem: Int =
              getColumnIndexOrThrow(_cursor, "residentialDropdownItem")
          val _cursorIndexOfConstructionStatus: Int = getColumnIndexOrThrow(_cursor,
              "constructionStatus")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfFatPlacment: Int = getColumnIndexOrThrow(_cursor,
              "fatPlacment")
          val _cursorIndexOfPoleType: Int = getColumnIndexOrThrow(_cursor, "poleType")
          val _cursorIndexOfElectricalPoleType: Int = getColumnIndexOrThrow(_cursor,
              "electricalPoleType")
          val _cursorIndexOfOwnPoleType: Int = getColumnIndexOrThrow(_cursor,
              "ownPoleType")
          val _cursorIndexOfFatBoxType: Int = getColumnIndexOrThrow(_cursor, "fatBoxType")
          val _cursorIndexOfCableType: Int = getColumnIndexOrThrow(_cursor, "cableType")
          val _cursorIndexOfCableName: Int = getColumnIndexOrThrow(_cursor, "cableName")
          val _cursorIndexOfRoadClosure: Int = getColumnIndexOrThrow(_cursor,
              "roadClosure")
          val _cursorIndexOfCablingLane: Int = getColumnIndexOrThrow(_cursor,
              "cablingLane")
          val _cursorIndexOfLaneType: Int = getColumnIndexOrThrow(_cursor, "laneType")
          val _cursorIndexOfMobileNetworkStrength: Int = getColumnIndexOrThrow(_cursor,
              "mobileNetworkStrength")
          val _cursorIndexOfDataValidations: Int = getColumnIndexOrThrow(_cursor,
              "dataValidations")
          val _cursorIndexOfPermissionTrackingModule: Int =
              getColumnIndexOrThrow(_cursor, "permissionTrackingModule")
          val _cursorIndexOfLastUpdatedOn: Int = getColumnIndexOrThrow(_cursor,
              "lastUpdatedOn")
          val _result: SurveyorMasterEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpDropdownItem: List<DropdownItem>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDropdownItem)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDropdownItem)
            }
            // A NULL cell passes null into stringToDropdownItems. The writer binds the converter's
            // string for these columns, so this path sees NULL only in rows that hold NULL in that
            // cell.
            _tmpDropdownItem = __roomDbDataConvertor.stringToDropdownItems(_tmp)
            val _tmpResidentialDropdownItem: List<DropdownItem>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfResidentialDropdownItem)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResidentialDropdownItem)
            }
            _tmpResidentialDropdownItem = __roomDbDataConvertor.stringToDropdownItems(_tmp_1)
            val _tmpConstructionStatus: List<DropdownItem>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfConstructionStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfConstructionStatus)
            }
            _tmpConstructionStatus = __roomDbDataConvertor.stringToDropdownItems(_tmp_2)
            val _tmpUnitType: List<DropdownItem>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfUnitType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUnitType)
            }
            _tmpUnitType = __roomDbDataConvertor.stringToDropdownItems(_tmp_3)
            val _tmpFatPlacment: List<DropdownItem>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfFatPlacment)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFatPlacment)
            }
            _tmpFatPlacment = __roomDbDataConvertor.stringToDropdownItems(_tmp_4)
            val _tmpPoleType: List<DropdownItem>?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfPoleType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPoleType)
            }
            _tmpPoleType = __roomDbDataConvertor.stringToDropdownItems(_tmp_5)
            val _tmpElectricalPoleType: List<DropdownItem>?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfElectricalPoleType)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfElectricalPoleType)
            }
            _tmpElectricalPoleType = __roomDbDataConvertor.stringToDropdownItems(_tmp_6)
            val _tmpOwnPoleType: List<DropdownItem>?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfOwnPoleType)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfOwnPoleType)
            }
            _tmpOwnPoleType = __roomDbDataConvertor.stringToDropdownItems(_tmp_7)
            val _tmpFatBoxType: List<DropdownItem>?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfFatBoxType)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFatBoxType)
            }
            _tmpFatBoxType = __roomDbDataConvertor.stringToDropdownItems(_tmp_8)
            val _tmpCableType: List<DropdownItem>?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfCableType)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCableType)
            }
            _tmpCableType = __roomDbDataConvertor.stringToDropdownItems(_tmp_9)
            val _tmpCableName: List<DropdownItem>?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfCableName)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCableName)
            }
            _tmpCableName = __roomDbDataConvertor.stringToDropdownItems(_tmp_10)
            val _tmpRoadClosure: List<DropdownItem>?
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfRoadClosure)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRoadClosure)
            }
            _tmpRoadClosure = __roomDbDataConvertor.stringToDropdownItems(_tmp_11)
            val _tmpCablingLane: List<DropdownItem>?
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfCablingLane)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCablingLane)
            }
            _tmpCablingLane = __roomDbDataConvertor.stringToDropdownItems(_tmp_12)
            val _tmpLaneType: List<DropdownItem>?
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfLaneType)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLaneType)
            }
            _tmpLaneType = __roomDbDataConvertor.stringToDropdownItems(_tmp_13)
            val _tmpMobileNetworkStrength: List<DropdownItem>?
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfMobileNetworkStrength)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfMobileNetworkStrength)
            }
            _tmpMobileNetworkStrength = __roomDbDataConvertor.stringToDropdownItems(_tmp_14)
            val _tmpDataValidations: List<DataValidation>?
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfDataValidations)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfDataValidations)
            }
            // A Gson parse failure becomes null, the same result as a NULL cell, so the caller
            // cannot tell the two apart.
            _tmpDataValidations = if (_tmp_15 != null) {
              try {
                  Gson().fromJson(_tmp_15, object : TypeToken<List<DataValidation>?>() {
                  }.getType())
              } catch (e: Exception) {
                  null
              }
            } else {
              null
            }

            val _tmpPermissionTrackingModule: List<RaiseRequestType>?
            val _tmp_16: String?
            if (_cursor.isNull(_cursorIndexOfPermissionTrackingModule)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfPermissionTrackingModule)
            }
            val _tmp_17: String? = _tmp_16
            // An empty string becomes an empty list. Any other text goes to Gson, where the text
            // null and a NULL cell both give null. Unlike dataValidations, a parse error here is
            // not caught and escapes the whole call.
            _tmpPermissionTrackingModule = if (_tmp_17 != null && _tmp_17.isEmpty()) {
              emptyList<RaiseRequestType>()
            } else {
              Gson().fromJson(_tmp_17, object : TypeToken<List<RaiseRequestType>?>() {
              }.getType())
            }
            val _tmpLastUpdatedOn: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdatedOn)) {
              _tmpLastUpdatedOn = null
            } else {
              _tmpLastUpdatedOn = _cursor.getString(_cursorIndexOfLastUpdatedOn)
            }
            // The arguments are positional, so their order must match the SurveyorMasterEntity
            // constructor exactly.
            _result = SurveyorMasterEntity(_tmpId,_tmpDropdownItem,_tmpResidentialDropdownItem,_tmpConstructionStatus,_tmpUnitType,_tmpFatPlacment,_tmpPoleType,_tmpElectricalPoleType,_tmpOwnPoleType,_tmpFatBoxType,_tmpCableType,_tmpCableName,_tmpRoadClosure,_tmpCablingLane,_tmpLaneType,_tmpMobileNetworkStrength,_tmpDataValidations,_tmpPermissionTrackingModule,_tmpLastUpdatedOn)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query is released, because release hands the query
          // back to the shared pool.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every userCircle row. With no ORDER BY, the order of the list is whatever order SQLite
   * returns.
   */
  public override suspend fun getUserCircles(): List<UserCircleEntity> {
    val _sql: String = "select * from userCircle"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<UserCircleEntity>> {
      public override fun call(): List<UserCircleEntity> {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "timeStamp")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          // The list is presized from the row count. An empty table yields an empty list, never
          // null.
          val _result: MutableList<UserCircleEntity> = ArrayList<UserCircleEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UserCircleEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpTimeStamp: Long?
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null
            } else {
              _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
            }
            val _tmpPath: String?
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath)
            }
            // UserCircleEntity requires a non-null id, so a row whose id is NULL throws here and
            // the call returns no list at all.
            _item = UserCircleEntity(_tmpId!!,_tmpName,_tmpUrl,_tmpTimeStamp,_tmpPath)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The query is released only after the cursor is closed, and even when mapping throws.
          _statement.release()
        }
      }
    })
  }
}
