package com.dravibex.fiverse.feature_user.data.local;

import Y4.a_2;

import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao;
import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao_Impl;
import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao;
import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao_Impl;
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao;
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao_Impl;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl;

import java.util.ArrayList;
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

import s2.b_2;

/**
 * Table names in e() and the DELETE statements in d() must list the same tables, so a new entity
 * table has to be added to both.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirtelFtthDbSchema_Impl extends AirtelFtthDbSchema {
  // The DAO fields are volatile so the unlocked null check in each accessor sees a DAO that
  // another thread has fully built, never a partly constructed one.
  public volatile PolygonDao_Impl polygonDao;

  public volatile UserDao_Impl userDao;

  public volatile SurveyorLocalServiceDao_Impl surveyorLocalServiceDao;

  public volatile FeasibilityLocalServiceDao_Impl feasibilityLocalServiceDao;

  public volatile PermissionTrackerDao_Impl permissionTrackerDao;

  // Builds the open helper from the configuration, checked against the schema's identity hashes.
  @Override
  public r2.b_2 f(final j_2 config) {
    final F_2 _openCallback = new F_2(config, new AirtelFtthDbSchema_Impl$1(this), "7ee20c58c50774f672ea4b0d6ddf01ff", "75cd471412415ae50b87c6486cc3e072");
    final a_2 _sqliteConfig = new a_2(config.a, config.b, _openCallback, false, false);
    final r2.b_2 _helper = config.c.g(_sqliteConfig);
    return _helper;
  }

  // Change tracking over every entity table, with no shadow tables or views.
  @Override
  public w_2 e() {
    // Both maps stay empty and are never filled, hence initial capacity 0; nothing is registered
    // as a shadow table or a view.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are exact, case-sensitive table names; a name missing here is not tracked for changes.
    return new w_2(AirtelFtthDbSchema_Impl.this, _shadowTablesMap, _viewTables, "Polygon","userDetails","KmlFileInfo","form","PolygonOrder","UnSyncOrder","housingBuildingEntity","towerEntity","shaftEntity","visionBuilding","visionOlt","visionOdf","visionFat","visionRoad","surveyorTraversedRoadEntity","commercialBuildingEntity","fatDetails","poleDetails","otbDetails","manholeDetails","handholeDetails","roadClosureDetails","StartEndPointDetails","surveyorMetaDataEntity","odfDetails","surveyor_master","residentialBuildingEntity","addMarkerEntity","delete_entity","userCircle","childOrderEntity","localImageEntity","ftthFeasible","fwaFeasible","notFeasible","fwaGrid","feasibilityModuleMetaData","laneSurveyDetails","housePin","targetGrid","sub_polygon");
  }

  // Empties every table in one transaction, then checkpoints the WAL and vacuums.
  @Override
  public void d() {
    a();
    final b_2 _db = h().b0();
    // The finally block runs even if any DELETE below throws.
    try {
      c();
      _db.f("DELETE FROM `Polygon`");
      _db.f("DELETE FROM `userDetails`");
      _db.f("DELETE FROM `KmlFileInfo`");
      _db.f("DELETE FROM `form`");
      _db.f("DELETE FROM `PolygonOrder`");
      _db.f("DELETE FROM `UnSyncOrder`");
      _db.f("DELETE FROM `housingBuildingEntity`");
      _db.f("DELETE FROM `towerEntity`");
      _db.f("DELETE FROM `shaftEntity`");
      _db.f("DELETE FROM `visionBuilding`");
      _db.f("DELETE FROM `visionOlt`");
      _db.f("DELETE FROM `visionOdf`");
      _db.f("DELETE FROM `visionFat`");
      _db.f("DELETE FROM `visionRoad`");
      _db.f("DELETE FROM `surveyorTraversedRoadEntity`");
      _db.f("DELETE FROM `commercialBuildingEntity`");
      _db.f("DELETE FROM `fatDetails`");
      _db.f("DELETE FROM `poleDetails`");
      _db.f("DELETE FROM `otbDetails`");
      _db.f("DELETE FROM `manholeDetails`");
      _db.f("DELETE FROM `handholeDetails`");
      _db.f("DELETE FROM `roadClosureDetails`");
      _db.f("DELETE FROM `StartEndPointDetails`");
      _db.f("DELETE FROM `surveyorMetaDataEntity`");
      _db.f("DELETE FROM `odfDetails`");
      _db.f("DELETE FROM `surveyor_master`");
      _db.f("DELETE FROM `residentialBuildingEntity`");
      _db.f("DELETE FROM `addMarkerEntity`");
      _db.f("DELETE FROM `delete_entity`");
      _db.f("DELETE FROM `userCircle`");
      _db.f("DELETE FROM `childOrderEntity`");
      _db.f("DELETE FROM `localImageEntity`");
      _db.f("DELETE FROM `ftthFeasible`");
      _db.f("DELETE FROM `fwaFeasible`");
      _db.f("DELETE FROM `notFeasible`");
      _db.f("DELETE FROM `fwaGrid`");
      _db.f("DELETE FROM `feasibilityModuleMetaData`");
      _db.f("DELETE FROM `laneSurveyDetails`");
      _db.f("DELETE FROM `housePin`");
      _db.f("DELETE FROM `targetGrid`");
      _db.f("DELETE FROM `sub_polygon`");
      // Reached only when every DELETE succeeded; a throw above skips it and goes straight to the
      // finally block.
      p();
    } finally {
      k();
      _db.u("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.k()) {
        // Compacts the file after the deletes, but only when _db.k() returns false.
        _db.f("VACUUM");
      }
    }
  }

  // No DAO needs a type converter.
  @Override
  public Map j() {
    // Every DAO needs its own entry here, even when its list is empty, so a new DAO means a new
    // put.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PolygonDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(SurveyorLocalServiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(FeasibilityLocalServiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(PermissionTrackerDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set i() {
    // No auto-migration specs; each call returns a new empty set.
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List g(final LinkedHashMap autoMigrationSpecs) {
    // Always empty, so the autoMigrationSpecs argument is never read.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public PolygonDao polygonDao() {
    // Unlocked fast path once the DAO exists.
    if (polygonDao != null) {
      return polygonDao;
    } else {
      // The second null check under the lock stops two racing threads from each building a DAO, so
      // one database object holds at most one instance.
      synchronized(this) {
        if(polygonDao == null) {
          polygonDao = new PolygonDao_Impl(this);
        }
        return polygonDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same double-checked creation as polygonDao().
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public SurveyorLocalServiceDao surveyorLocalServiceDao() {
    // Same double-checked creation as polygonDao().
    if (surveyorLocalServiceDao != null) {
      return surveyorLocalServiceDao;
    } else {
      synchronized(this) {
        if(surveyorLocalServiceDao == null) {
          surveyorLocalServiceDao = new SurveyorLocalServiceDao_Impl(this);
        }
        return surveyorLocalServiceDao;
      }
    }
  }

  @Override
  public FeasibilityLocalServiceDao feasibilityLocalServiceDao() {
    // Same double-checked creation as polygonDao().
    if (feasibilityLocalServiceDao != null) {
      return feasibilityLocalServiceDao;
    } else {
      synchronized(this) {
        if(feasibilityLocalServiceDao == null) {
          feasibilityLocalServiceDao = new FeasibilityLocalServiceDao_Impl(this);
        }
        return feasibilityLocalServiceDao;
      }
    }
  }

  @Override
  public PermissionTrackerDao permissionTrackerDao() {
    // Same double-checked creation as polygonDao().
    if (permissionTrackerDao != null) {
      return permissionTrackerDao;
    } else {
      synchronized(this) {
        if(permissionTrackerDao == null) {
          permissionTrackerDao = new PermissionTrackerDao_Impl(this);
        }
        return permissionTrackerDao;
      }
    }
  }
}
