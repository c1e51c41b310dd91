/*
 * Maps the first row of a userDetails query into a UserEntity for UserDao_Impl, or returns null
 * when the cursor has no row. Column positions are resolved by name first, so a missing column
 * throws before any row is read. Circles come back from Gson JSON and navigations from the
 * comma-joined text the DAO's insert adapter writes. Every other column except id is read as a
 * nullable string. The cursor is closed and the query released in finally, so the query cannot be
 * reused after call.
 */
package com.dravibex.fiverse.feature_user.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.data.remote.response.Circles
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class UserDetailsQuery(
  private val __dao: UserDao_Impl,
  private val query: RoomSQLiteQuery,
) : Callable<UserEntity?> {
  public override fun call(): UserEntity? {
    val _cursor: Cursor = androidx.room.util.query(__dao.__db, query, false)
    try {
      // getColumnIndexOrThrow fails fast when the schema lacks a column, rather than returning an
      // index that the getters would then misuse.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfBearerToken: Int = getColumnIndexOrThrow(_cursor, "bearerToken")
      val _cursorIndexOfCircles: Int = getColumnIndexOrThrow(_cursor, "circles")
      val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
      val _cursorIndexOfMobileNumber: Int = getColumnIndexOrThrow(_cursor, "mobileNumber")
      val _cursorIndexOfNavigations: Int = getColumnIndexOrThrow(_cursor, "navigations")
      val _cursorIndexOfOlmId: Int = getColumnIndexOrThrow(_cursor, "olmId")
      val _cursorIndexOfPassword: Int = getColumnIndexOrThrow(_cursor, "password")
      val _cursorIndexOfReportingLeadId: Int = getColumnIndexOrThrow(_cursor, "reportingLeadId")
      val _cursorIndexOfReportingLeadName: Int = getColumnIndexOrThrow(_cursor, "reportingLeadName")
      val _cursorIndexOfRoleCode: Int = getColumnIndexOrThrow(_cursor, "roleCode")
      val _cursorIndexOfRoleId: Int = getColumnIndexOrThrow(_cursor, "roleId")
      val _cursorIndexOfRoleName: Int = getColumnIndexOrThrow(_cursor, "roleName")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfTeamName: Int = getColumnIndexOrThrow(_cursor, "teamName")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
      val _cursorIndexOfRefreshToken: Int = getColumnIndexOrThrow(_cursor, "refreshToken")
      val _cursorIndexOfExpiryTime: Int = getColumnIndexOrThrow(_cursor, "expiryTime")
      val _result: UserEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        // id is read without a NULL check, matching the insert adapter, which always binds a value
        // for it.
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpBearerToken: String?
        if (_cursor.isNull(_cursorIndexOfBearerToken)) {
          _tmpBearerToken = null
        } else {
          _tmpBearerToken = _cursor.getString(_cursorIndexOfBearerToken)
        }
        val _tmpCircles: List<Circles>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCircles)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCircles)
        }
        // A parse failure becomes null, the same result as a NULL cell.
        _tmpCircles = if (_tmp != null) {
          try {
              Gson().fromJson(_tmp, object : TypeToken<List<Circles>?>() {
              }.getType())
          } catch (e: Exception) {
              null
          }
        } else {
          null
        }

        val _tmpEmail: String?
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
        }
        val _tmpMobileNumber: String?
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmpMobileNumber = null
        } else {
          _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber)
        }
        val _tmpNavigations: List<String>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfNavigations)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNavigations)
        }
        if (_tmp_1 != null) {
          // Splitting reverses the insert-side join: "home,survey" gives ["home","survey"]. An
          // item that itself contained a comma comes back as two items.
          _tmpNavigations = _tmp_1.split(*arrayOf<String>(","))
        } else {
          _tmpNavigations = null
        }
        // The parts are copied into a fresh mutable list. A NULL navigations cell therefore yields
        // an empty list rather than null.
        val _tmpNavigations_1: MutableList<String> = mutableListOf()
        if (_tmpNavigations != null) {
          for (item in _tmpNavigations) {
            _tmpNavigations_1.add(item)
          }
        }
        val _tmpOlmId: String?
        if (_cursor.isNull(_cursorIndexOfOlmId)) {
          _tmpOlmId = null
        } else {
          _tmpOlmId = _cursor.getString(_cursorIndexOfOlmId)
        }
        val _tmpPassword: String?
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword)
        }
        val _tmpReportingLeadId: String?
        if (_cursor.isNull(_cursorIndexOfReportingLeadId)) {
          _tmpReportingLeadId = null
        } else {
          _tmpReportingLeadId = _cursor.getString(_cursorIndexOfReportingLeadId)
        }
        val _tmpReportingLeadName: String?
        if (_cursor.isNull(_cursorIndexOfReportingLeadName)) {
          _tmpReportingLeadName = null
        } else {
          _tmpReportingLeadName = _cursor.getString(_cursorIndexOfReportingLeadName)
        }
        val _tmpRoleCode: String?
        if (_cursor.isNull(_cursorIndexOfRoleCode)) {
          _tmpRoleCode = null
        } else {
          _tmpRoleCode = _cursor.getString(_cursorIndexOfRoleCode)
        }
        val _tmpRoleId: String?
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId)
        }
        val _tmpRoleName: String?
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName)
        }
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        val _tmpTeamName: String?
        if (_cursor.isNull(_cursorIndexOfTeamName)) {
          _tmpTeamName = null
        } else {
          _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName)
        }
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        val _tmpUserName: String?
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
        }
        val _tmpRefreshToken: String?
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken)
        }
        val _tmpExpiryTime: String?
        if (_cursor.isNull(_cursorIndexOfExpiryTime)) {
          _tmpExpiryTime = null
        } else {
          _tmpExpiryTime = _cursor.getString(_cursorIndexOfExpiryTime)
        }
        // The arguments are positional, so their order must match the UserEntity constructor. The
        // navigations argument is the copied list, not the raw split result.
        _result = UserEntity(_tmpId,_tmpBearerToken,_tmpCircles,_tmpEmail,_tmpMobileNumber,_tmpNavigations_1,_tmpOlmId,_tmpPassword,_tmpReportingLeadId,_tmpReportingLeadName,_tmpRoleCode,_tmpRoleId,_tmpRoleName,_tmpStatus,_tmpTeamName,_tmpUserId,_tmpUserName,_tmpRefreshToken,_tmpExpiryTime)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed before the query is released back to its pool.
      _cursor.close()
      query.release()
    }
  }
}
