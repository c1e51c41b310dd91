/*
 * An abstract database lifecycle callback that fixes the schema version at construction and has
 * subclasses supply the create, open, configure, migration, drop, downgrade and validation hooks
 * plus five integer settings, while a static helper deletes a database file by path.
 */
package db.helper

import android.database.sqlite.SQLiteDatabase
import sqlite.SupportSQLiteDatabase
import validation.IntegrityResult
import java.io.File

abstract class DatabaseCallback(
    @JvmField val version: Int
) {
    abstract fun onCreate(db: SupportSQLiteDatabase)
    abstract fun onOpen(db: SupportSQLiteDatabase)
    abstract fun entryCount(): Int
    abstract fun flags(): Int
    abstract fun mode(): Int
    abstract fun priority(): Int
    abstract fun capacity(): Int
    abstract fun onConfigure(db: SupportSQLiteDatabase)
    abstract fun onPreMigrate(db: SupportSQLiteDatabase)
    abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)
    abstract fun onPostMigrate(db: SupportSQLiteDatabase)
    abstract fun onDrop(db: SupportSQLiteDatabase)
    abstract fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)
    abstract fun onValidate(db: SupportSQLiteDatabase): IntegrityResult

    companion object {
        @JvmStatic
        fun deleteDatabaseFile(path: String) {
            // SQLite's in-memory database name has no file behind it, so there is nothing to
            // delete.
            if (path.equals(":memory:", ignoreCase = true)) return
            // Spaces and control characters are trimmed, so a path made only of them counts as
            // blank.
            val isBlank = path.trim { it <= ' ' }.isEmpty()
            if (isBlank) return
            try {
                SQLiteDatabase.deleteDatabase(File(path))
            } catch (e: Exception) { /* no op */ }
        }
    }
}
