/*
 * Deletes `towerEntity` rows by id. createQuery gives the single-placeholder query, and bind fills
 * it from each entity.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity

class TowerFormDeleteAdapter(__db: RoomDatabase) : EntityDeletionOrUpdateAdapter<TowerFormEntity>(__db) { public override fun createQuery(): String {
        return "DELETE FROM `towerEntity` WHERE `id` = ?"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: TowerFormEntity) {
        // A null id binds NULL, which `id = ?` never matches, so no row is deleted. Otherwise the
        // Long id is bound without conversion.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id)
        }
      } }
