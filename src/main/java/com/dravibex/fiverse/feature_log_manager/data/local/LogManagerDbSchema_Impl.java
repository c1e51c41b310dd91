package com.dravibex.fiverse.feature_log_manager.data.local;

import O4.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2.F_2;
import m2.j_2;
import m2.w_2;

import o2.c_2;
import o2.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogManagerDbSchema_Impl extends LogManagerDbSchema {
  public volatile LogDao_Impl _logDao;

  @Override
  public final r2.b_2 f(final j_2 config) {
    // The second-to-last argument is the same string that the create step writes into
    // room_master_table. The two must stay identical.
    final F_2 _openCallback = new F_2(config, new e_2(1) {
      @Override
      public void a(final s2.b_2 db) {
        // This statement, the ApiLog statement and the expected descriptions in the check method
        // must change together. A mismatch fails the check for that table.
        db.f("CREATE TABLE IF NOT EXISTS `eventLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UID` TEXT, `UserId` TEXT, `moduleName` TEXT, `eventType` TEXT, `details` TEXT, `date` TEXT)");
        // ON DELETE CASCADE removes a row's ApiLog entries when its eventLog row is deleted.
        // SQLite applies this only on connections where foreign_keys is on, which the open step
        // below sets.
        db.f("CREATE TABLE IF NOT EXISTS `ApiLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiName` TEXT, `methodType` TEXT, `req` TEXT, `response` TEXT, `eventId` INTEGER NOT NULL, FOREIGN KEY(`eventId`) REFERENCES `eventLog`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index name and column must match the index description in the check method.
        db.f("CREATE INDEX IF NOT EXISTS `index_ApiLog_eventId` ON `ApiLog` (`eventId`)");
        db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE rewrites the same id on every create, so the table keeps a single row.
        db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffd25068836ea6881dc3f7353ac31c30')");
      }

      @Override
      public void c(final s2.b_2 db) {
        // Dropping both tables discards every stored log row.
        db.f("DROP TABLE IF EXISTS `eventLog`");
        db.f("DROP TABLE IF EXISTS `ApiLog`");
        final List<F2.a_2> _callbacks = LogManagerDbSchema_Impl.this.g;
        if (_callbacks != null) {
          for (F2.a_2 _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void j(final s2.b_2 db) {
        final List<F2.a_2> _callbacks = LogManagerDbSchema_Impl.this.g;
        if (_callbacks != null) {
          for (F2.a_2 _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void l(final s2.b_2 db) {
        LogManagerDbSchema_Impl.this.a = db;
        // SQLite enforces foreign keys per connection and leaves them off by default. Without this
        // the cascade on ApiLog never fires.
        db.f("PRAGMA foreign_keys = ON");
        LogManagerDbSchema_Impl.this.l(db);
        final List<F2.a_2> _callbacks = LogManagerDbSchema_Impl.this.g;
        if (_callbacks != null) {
          for (F2.a_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void m(final s2.b_2 db) {
        v4.i.h(db);
      }

      @Override
      public Z3.a_2 o(final s2.b_2 db) {
        // This mirrors the eventLog CREATE TABLE: seven columns, with id the only entry passed
        // true and 1.
        final HashMap<String, o2.b_2> _columnsEventLog = new HashMap<String, o2.b_2>(7);
        _columnsEventLog.put("id", new o2.b_2("id", "INTEGER", true, null, 1, 1));
        _columnsEventLog.put("UID", new o2.b_2("UID", "TEXT", false, null, 0, 1));
        _columnsEventLog.put("UserId", new o2.b_2("UserId", "TEXT", false, null, 0, 1));
        _columnsEventLog.put("moduleName", new o2.b_2("moduleName", "TEXT", false, null, 0, 1));
        _columnsEventLog.put("eventType", new o2.b_2("eventType", "TEXT", false, null, 0, 1));
        _columnsEventLog.put("details", new o2.b_2("details", "TEXT", false, null, 0, 1));
        _columnsEventLog.put("date", new o2.b_2("date", "TEXT", false, null, 0, 1));
        final HashSet<c_2> _foreignKeysEventLog = new HashSet<c_2>(0);
        final HashSet<o2.e_2> _indicesEventLog = new HashSet<o2.e_2>(0);
        final f_2 _infoEventLog = new f_2("eventLog", _columnsEventLog, _foreignKeysEventLog, _indicesEventLog);
        final f_2 _existingEventLog = f_2.a(db, "eventLog");
        // The first mismatch returns at once, so ApiLog is not checked when eventLog differs. The
        // message carries both descriptions for comparison.
        if (!_infoEventLog.equals(_existingEventLog)) {
          return new Z3.a_2("eventLog(com.dravibex.fiverse.feature_log_manager.data.local.entities.EventLogEntity).\n"
                  + " Expected:\n" + _infoEventLog + "\n"
                  + " Found:\n" + _existingEventLog, false);
        }
        final HashMap<String, o2.b_2> _columnsApiLog = new HashMap<String, o2.b_2>(6);
        _columnsApiLog.put("id", new o2.b_2("id", "INTEGER", true, null, 1, 1));
        _columnsApiLog.put("apiName", new o2.b_2("apiName", "TEXT", false, null, 0, 1));
        _columnsApiLog.put("methodType", new o2.b_2("methodType", "TEXT", false, null, 0, 1));
        _columnsApiLog.put("req", new o2.b_2("req", "TEXT", false, null, 0, 1));
        _columnsApiLog.put("response", new o2.b_2("response", "TEXT", false, null, 0, 1));
        _columnsApiLog.put("eventId", new o2.b_2("eventId", "INTEGER", true, null, 0, 1));
        final HashSet<c_2> _foreignKeysApiLog = new HashSet<c_2>(1);
        // This mirrors the REFERENCES clause: CASCADE on delete, NO ACTION on update, eventId
        // pointing to eventLog.id.
        _foreignKeysApiLog.add(new c_2("eventLog", "CASCADE", "NO ACTION", Arrays.asList("eventId"), Arrays.asList("id")));
        final HashSet<o2.e_2> _indicesApiLog = new HashSet<o2.e_2>(1);
        _indicesApiLog.add(new o2.e_2("index_ApiLog_eventId", false, Arrays.asList("eventId"), Arrays.asList("ASC")));
        final f_2 _infoApiLog = new f_2("ApiLog", _columnsApiLog, _foreignKeysApiLog, _indicesApiLog);
        final f_2 _existingApiLog = f_2.a(db, "ApiLog");
        if (!_infoApiLog.equals(_existingApiLog)) {
          return new Z3.a_2("ApiLog(com.dravibex.fiverse.feature_log_manager.data.local.entities.ApiLogEntity).\n"
                  + " Expected:\n" + _infoApiLog + "\n"
                  + " Found:\n" + _existingApiLog, false);
        }
        // Reached only when both tables matched; the message is null and the flag is true.
        return new Z3.a_2(null, true);
      }
    }, "ffd25068836ea6881dc3f7353ac31c30", "e261dd1dcdbd1f13807ab0dc80b61cdb");
    final Y4.a_2 _sqliteConfig = new Y4.a_2(config.a, config.b, _openCallback, false, false);
    final r2.b_2 _helper = config.c.g(_sqliteConfig);
    return _helper;
  }

  @Override
  public final w_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names are the two tables created above; there are no shadow tables or views.
    return new w_2(this, _shadowTablesMap, _viewTables, "eventLog","ApiLog");
  }

  @Override
  public final Map j() {
    final HashMap _typeConvertersMap = new HashMap();
    // LogDao is registered with an empty converter list.
    _typeConvertersMap.put(LogDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set i() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    // The set is empty, so no auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List g(final LinkedHashMap autoMigrationSpecs) {
    return new ArrayList();
  }

  @Override
  public final LogDao getLogDao() {
    // This is double-checked locking. Because _logDao is volatile, the unlocked read sees a fully
    // built instance, and at most one LogDao_Impl is created per database.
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
