/*
 * Defines the Room database that holds event logs and the API calls tied to each event. It builds
 * the open helper whose delegate creates, opens and checks the two tables, sets up change tracking
 * over both, wipes them on request and hands out one lazily built LogDao. On open, foreign keys
 * are switched on before the registered onOpen callbacks run, so ApiLog rows are deleted along
 * with their parent event.
 */
package com.dravibex.fiverse.feature_log_manager.data.local;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogManagerDbSchema_Impl extends LogManagerDbSchema {
  // Built at most once, by getLogDao; volatile so a thread taking the unlocked fast path sees a
  // fully constructed instance.
  public volatile LogDao_Impl _logDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 is the schema version RoomOpenHelper compares with the stored database to decide
    // whether to create, migrate or open the file as it is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column except the autoincrement key is nullable TEXT, including the date, so a row
        // may carry any subset of fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UID` TEXT, `UserId` TEXT, `moduleName` TEXT, `eventType` TEXT, `details` TEXT, `date` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ApiLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiName` TEXT, `methodType` TEXT, `req` TEXT, `response` TEXT, `eventId` INTEGER NOT NULL, FOREIGN KEY(`eventId`) REFERENCES `eventLog`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column spares cascading deletes and per-event lookups a scan of all
        // of ApiLog; onValidateSchema expects this exact index name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ApiLog_eventId` ON `ApiLog` (`eventId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string that is also given to RoomOpenHelper below, which compares
        // the two on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffd25068836ea6881dc3f7353ac31c30')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs on a destructive migration; once both tables are gone, each registered callback
        // receives onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `eventLog`");
        db.execSQL("DROP TABLE IF EXISTS `ApiLog`");
        final List<? extends RoomDatabase.Callback> _callbacks = LogManagerDbSchema_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = LogManagerDbSchema_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        LogManagerDbSchema_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        LogManagerDbSchema_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = LogManagerDbSchema_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column takes the name, type, not-null flag, primary key position (1 for id, 0 for the
        // rest), default value and creation source; the map is compared with what TableInfo.read
        // finds on disk.
        final HashMap<String, TableInfo.Column> _columnsEventLog = new HashMap<String, TableInfo.Column>(7);
        _columnsEventLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEventLog.put("UID", new TableInfo.Column("UID", "TEXT", false, 0, null, 1));
        _columnsEventLog.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0, null, 1));
        _columnsEventLog.put("moduleName", new TableInfo.Column("moduleName", "TEXT", false, 0, null, 1));
        _columnsEventLog.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, 1));
        _columnsEventLog.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        _columnsEventLog.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventLog = new TableInfo("eventLog", _columnsEventLog, _foreignKeysEventLog, _indicesEventLog);
        final TableInfo _existingEventLog = TableInfo.read(db, "eventLog");
        // On any difference the result carries both descriptions, and RoomOpenHelper fails the
        // open with that message instead of using a table of the wrong shape.
        if (!_infoEventLog.equals(_existingEventLog)) {
          return new RoomOpenHelper.ValidationResult(false, "eventLog(com.dravibex.fiverse.feature_log_manager.data.local.entities.EventLogEntity).\n"
                  + " Expected:\n" + _infoEventLog + "\n"
                  + " Found:\n" + _existingEventLog);
        }
        final HashMap<String, TableInfo.Column> _columnsApiLog = new HashMap<String, TableInfo.Column>(6);
        _columnsApiLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsApiLog.put("apiName", new TableInfo.Column("apiName", "TEXT", false, 0, null, 1));
        _columnsApiLog.put("methodType", new TableInfo.Column("methodType", "TEXT", false, 0, null, 1));
        _columnsApiLog.put("req", new TableInfo.Column("req", "TEXT", false, 0, null, 1));
        _columnsApiLog.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, 1));
        // eventId is the only not-null column besides id, matching the NOT NULL in the CREATE
        // statement.
        _columnsApiLog.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiLog = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, then the
        // child and parent columns, so CASCADE and NO ACTION line up with the CREATE statement.
        _foreignKeysApiLog.add(new TableInfo.ForeignKey("eventLog", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesApiLog = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index; if the index on disk is missing or has another name, that
        // also counts as a mismatch.
        _indicesApiLog.add(new TableInfo.Index("index_ApiLog_eventId", false, Arrays.asList("eventId"), Arrays.asList("ASC")));
        final TableInfo _infoApiLog = new TableInfo("ApiLog", _columnsApiLog, _foreignKeysApiLog, _indicesApiLog);
        final TableInfo _existingApiLog = TableInfo.read(db, "ApiLog");
        if (!_infoApiLog.equals(_existingApiLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ApiLog(com.dravibex.fiverse.feature_log_manager.data.local.entities.ApiLogEntity).\n"
                  + " Expected:\n" + _infoApiLog + "\n"
                  + " Found:\n" + _existingApiLog);
        }
        // Reached only when both tables matched; the flag is true and the message is null.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ffd25068836ea6881dc3f7353ac31c30", "e261dd1dcdbd1f13807ab0dc80b61cdb");
    // The callback is wrapped with the database name from config, and the factory chosen in config
    // builds the real helper, so the delegate above runs when that helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker needs only the two table names and
    // notifies observers of queries over either one when it changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "eventLog","ApiLog");
  }

  @Override
  public void clearAllTables() {
    // Bulk deletes block, so a call from the main thread fails here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // ApiLog rows point at eventLog, so the key check waits for the end of the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `eventLog`");
      _db.execSQL("DELETE FROM `ApiLog`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flushes the write-ahead log into the main file once the transaction has ended, whether it
      // committed or rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LogDao needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(LogDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // There are no auto migrations, so this method and getAutoMigrations both return empty
    // collections.
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public final LogDao getLogDao() {
    // Double-checked locking: the common case returns without taking the lock, and the null check
    // inside the lock stops two racing threads from each building a DAO.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
