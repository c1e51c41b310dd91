/*
 * Removes rows of `residentialBuildingEntity` by primary key. createQuery supplies a single `?`
 * placeholder, and bind fills index 1 with each entity's id.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity

class ResidentialBuildingFormDeleteAdapter(__db: RoomDatabase) : EntityDeletionOrUpdateAdapter<ResidentialBuildingFormEntity>(__db) { public override fun createQuery(): String {
        return "DELETE FROM `residentialBuildingEntity` WHERE `id` = ?"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: ResidentialBuildingFormEntity) {
        // A null id binds NULL. SQL never treats `id = NULL` as true, so such an entity deletes no
        // row.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
      } }
