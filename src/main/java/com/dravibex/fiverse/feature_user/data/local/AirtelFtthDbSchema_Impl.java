/*
 * Defines the Room database implementation for forty-one tables and the five DAOs that work on
 * them. Room gets the open helper from createOpenHelper, and that helper drives the nested
 * delegate. The delegate creates the tables on a new file, drops them in a destructive migration,
 * checks each table's columns against fixed descriptions, and installs the connection on open. The
 * DAO accessors build each DAO lazily and use the database instance as their shared lock. The
 * table list is repeated in the invalidation tracker, clearAllTables, createAllTables,
 * dropAllTables and onValidateSchema, and the identity hash appears twice, so a schema change has
 * to touch all of those places.
 */
package com.dravibex.fiverse.feature_user.data.local;

import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao;
import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao_Impl;
import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao;
import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao_Impl;
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao;
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao_Impl;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl;

import helper.IntHashHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Subclass of the abstract schema that Room instantiates. It owns the five DAO caches below and
 * the delegate that knows the schema. The raw HashMap and HashSet used in onValidateSchema are
 * what the unchecked suppression covers, since the nested delegate falls under the class-level
 * annotation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirtelFtthDbSchema_Impl extends AirtelFtthDbSchema {
  // Null until polygonDao() first runs, then holds the single PolygonDao_Impl for this database.
  // volatile lets the unlocked read in the accessor see an instance that was assigned inside the
  // synchronized block, together with its constructed state.
  public volatile PolygonDao_Impl polygonDao;

  // Cached UserDao_Impl. This class writes it only inside userDao(), under the lock on this
  // database, and later calls read it without the lock.
  public volatile UserDao_Impl userDao;

  // Cached SurveyorLocalServiceDao_Impl. It stays null for the life of the database if
  // surveyorLocalServiceDao() is never called, so an unused DAO is never constructed.
  public volatile SurveyorLocalServiceDao_Impl surveyorLocalServiceDao;

  // Cached FeasibilityLocalServiceDao_Impl, built on the first request and returned unchanged
  // after that.
  public volatile FeasibilityLocalServiceDao_Impl feasibilityLocalServiceDao;

  // Cached PermissionTrackerDao_Impl. Like the other four fields, this class assigns it at most
  // once, inside the synchronized block of its accessor.
  public volatile PermissionTrackerDao_Impl permissionTrackerDao;

  // Builds the open helper from the configuration, checked against the schema's identity hashes.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The third argument is the identity hash that createAllTables writes into room_master_table,
    // and the fourth is a second hash accepted alongside it. When an existing file is opened,
    // RoomOpenHelper compares the stored value with both and refuses a file that matches neither.
    // The delegate receives this instance so it can read mCallbacks and set mDatabase.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AirtelFtthDbSchema_Impl$1(this), "7ee20c58c50774f672ea4b0d6ddf01ff", "75cd471412415ae50b87c6486cc3e072");
    // Context, file name and the RoomOpenHelper callback are passed through unchanged. That
    // RoomOpenHelper is what later calls createAllTables, dropAllTables, onValidateSchema and
    // onOpen on the delegate. The two trailing false flags are fixed here rather than taken from
    // config.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // The factory carried in the configuration produces the concrete helper. No connection is
    // opened yet; that happens on the first getWritableDatabase or getReadableDatabase call, as in
    // clearAllTables.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Change tracking over every entity table, with no shadow tables or views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is an FTS shadow table and the schema defines no
    // views, so the tracker watches only the named tables themselves.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tables are passed as varargs, 41 in all, in the same order as createAllTables. The
    // tracker knows only the tables named here, so a table left out cannot be watched for changes
    // through it.
    return new InvalidationTracker(AirtelFtthDbSchema_Impl.this, _shadowTablesMap, _viewTables, "Polygon","userDetails","KmlFileInfo","form","PolygonOrder","UnSyncOrder","housingBuildingEntity","towerEntity","shaftEntity","visionBuilding","visionOlt","visionOdf","visionFat","visionRoad","surveyorTraversedRoadEntity","commercialBuildingEntity","fatDetails","poleDetails","otbDetails","manholeDetails","handholeDetails","roadClosureDetails","StartEndPointDetails","surveyorMetaDataEntity","odfDetails","surveyor_master","residentialBuildingEntity","addMarkerEntity","delete_entity","userCircle","childOrderEntity","localImageEntity","ftthFeasible","fwaFeasible","notFeasible","fwaGrid","feasibilityModuleMetaData","laneSurveyDetails","housePin","targetGrid","sub_polygon");
  }

  // Empties every table in one transaction, then checkpoints the WAL and vacuums.
  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main-thread queries.
    // Forty-one deletes, a checkpoint and a VACUUM can take long enough to block the UI.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet. That open can run
    // creation or migration through the delegate before any DELETE runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the RoomDatabase methods rather than on _db, so Room's
      // own transaction handling wraps all the deletes. The connection object is used only to run
      // SQL.
      super.beginTransaction();
      // No CREATE statement declares a FOREIGN KEY, so the deletes could run in any order; they
      // follow the tracker's order. DELETE without WHERE empties a table but keeps the table and
      // its schema, unlike dropAllTables. AUTOINCREMENT counters stored in sqlite_sequence are not
      // reset by it, so new ids continue past the old highest value.
      _db.execSQL("DELETE FROM `Polygon`");
      _db.execSQL("DELETE FROM `userDetails`");
      _db.execSQL("DELETE FROM `KmlFileInfo`");
      _db.execSQL("DELETE FROM `form`");
      _db.execSQL("DELETE FROM `PolygonOrder`");
      _db.execSQL("DELETE FROM `UnSyncOrder`");
      _db.execSQL("DELETE FROM `housingBuildingEntity`");
      _db.execSQL("DELETE FROM `towerEntity`");
      _db.execSQL("DELETE FROM `shaftEntity`");
      _db.execSQL("DELETE FROM `visionBuilding`");
      _db.execSQL("DELETE FROM `visionOlt`");
      _db.execSQL("DELETE FROM `visionOdf`");
      _db.execSQL("DELETE FROM `visionFat`");
      _db.execSQL("DELETE FROM `visionRoad`");
      _db.execSQL("DELETE FROM `surveyorTraversedRoadEntity`");
      _db.execSQL("DELETE FROM `commercialBuildingEntity`");
      _db.execSQL("DELETE FROM `fatDetails`");
      _db.execSQL("DELETE FROM `poleDetails`");
      _db.execSQL("DELETE FROM `otbDetails`");
      _db.execSQL("DELETE FROM `manholeDetails`");
      _db.execSQL("DELETE FROM `handholeDetails`");
      _db.execSQL("DELETE FROM `roadClosureDetails`");
      _db.execSQL("DELETE FROM `StartEndPointDetails`");
      _db.execSQL("DELETE FROM `surveyorMetaDataEntity`");
      _db.execSQL("DELETE FROM `odfDetails`");
      _db.execSQL("DELETE FROM `surveyor_master`");
      _db.execSQL("DELETE FROM `residentialBuildingEntity`");
      _db.execSQL("DELETE FROM `addMarkerEntity`");
      _db.execSQL("DELETE FROM `delete_entity`");
      _db.execSQL("DELETE FROM `userCircle`");
      _db.execSQL("DELETE FROM `childOrderEntity`");
      _db.execSQL("DELETE FROM `localImageEntity`");
      _db.execSQL("DELETE FROM `ftthFeasible`");
      _db.execSQL("DELETE FROM `fwaFeasible`");
      _db.execSQL("DELETE FROM `notFeasible`");
      _db.execSQL("DELETE FROM `fwaGrid`");
      _db.execSQL("DELETE FROM `feasibilityModuleMetaData`");
      _db.execSQL("DELETE FROM `laneSurveyDetails`");
      _db.execSQL("DELETE FROM `housePin`");
      _db.execSQL("DELETE FROM `targetGrid`");
      _db.execSQL("DELETE FROM `sub_polygon`");
      // Marked successful only after the last DELETE. If any statement throws, this line is
      // skipped and endTransaction rolls back every table, so the database is never left half
      // cleared.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction always ends, committed or rolled back, before the
      // checkpoint and VACUUM. Those two therefore run even when a DELETE failed, and the original
      // exception propagates after them unless one of them throws first.
      super.endTransaction();
      // A FULL checkpoint moves committed changes from the write-ahead log into the main database
      // file. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. It is therefore skipped when clearAllTables
      // was called while an outer transaction is still open on this connection, and in that case
      // the freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No DAO needs a type converter.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by each DAO interface. An empty list says that DAO needs no type converter instance
    // from the builder, and the five keys match the five accessors below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PolygonDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(SurveyorLocalServiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(FeasibilityLocalServiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(PermissionTrackerDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns a new, empty set on every call, because nothing here relies on an AutoMigrationSpec.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are defined, so the list is empty and the autoMigrationSpecs argument
  // is never read.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked volatile read serves every call after the first,
  // and only a thread that sees null locks this database and checks again. Example: threads A and
  // B both see null; A takes the lock and builds the DAO; B then enters, finds the field set and
  // returns A's instance. One PolygonDao_Impl therefore exists per database object.
  @Override
  public PolygonDao polygonDao() {
    if (polygonDao != null) {
      return polygonDao;
    } else {
      synchronized(this) {
        if(polygonDao == null) {
          polygonDao = new PolygonDao_Impl(this);
        }
        return polygonDao;
      }
    }
  }

  // Same pattern as polygonDao(). All five accessors synchronize on this same object, so the first
  // creation of one DAO briefly waits while another is being created, but later calls never lock.
  @Override
  public UserDao userDao() {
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

  // Returns the cached SurveyorLocalServiceDao_Impl and creates it under the database lock on
  // first use. The inner null check stops a thread that waited on the lock from replacing an
  // instance another thread built in the meantime.
  @Override
  public SurveyorLocalServiceDao surveyorLocalServiceDao() {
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

  // The declared return type is the DAO interface while the field holds the implementation, so
  // callers see only interface methods. Creation follows the same lock-and-recheck steps as the
  // other accessors.
  @Override
  public FeasibilityLocalServiceDao feasibilityLocalServiceDao() {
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

  // Lazy PermissionTrackerDao_Impl with the same guarantees as the other accessors: at most one
  // instance per database object, visible to every thread once assigned.
  @Override
  public PermissionTrackerDao permissionTrackerDao() {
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

  // Supplies the schema to RoomOpenHelper: table creation, destructive drop, lifecycle callbacks
  // and validation. Because the class is static, it reaches the database only through the explicit
  // field below and never through a hidden outer reference.
  static final class AirtelFtthDbSchema_Impl$1 extends RoomOpenHelper.Delegate {
      /**
       * Set once in the constructor. The callback methods read its mCallbacks list, and onOpen
       * writes its mDatabase.
       */
      public final AirtelFtthDbSchema_Impl database;

      public AirtelFtthDbSchema_Impl$1(AirtelFtthDbSchema_Impl impl) {
          // Passes 5 to the Delegate constructor as the schema version. When a file at another
          // version is opened, RoomOpenHelper migrates toward this number, and when destructive
          // fallback applies it calls dropAllTables and then createAllTables.
          super(5);
          this.database = impl;
      }

      /**
       * Builds the schema on a new file. The CREATE statements go to IntHashHelper.executeAll four
       * at a time together with the connection, while the last table and Room's bookkeeping table
       * go through execSQL directly. Every CREATE uses IF NOT EXISTS, so a table that already
       * exists is left as it is, columns included, and only onValidateSchema would notice a
       * difference.
       */
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
          // Polygon and KmlFileInfo use INTEGER PRIMARY KEY AUTOINCREMENT. That makes id an alias
          // of SQLite's rowid, and AUTOINCREMENT keeps the ids of deleted rows from being handed
          // out again. userDetails instead declares id INTEGER NOT NULL with a separate PRIMARY
          // KEY clause and no AUTOINCREMENT, which is why its validation entry marks id as not
          // null.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `Polygon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `polygonName` TEXT NOT NULL, `coordinatedList` TEXT NOT NULL, `polygonType` TEXT NOT NULL)",
                  "CREATE TABLE IF NOT EXISTS `userDetails` (`id` INTEGER NOT NULL, `bearerToken` TEXT, `circles` TEXT, `email` TEXT, `mobileNumber` TEXT, `navigations` TEXT, `olmId` TEXT, `password` TEXT, `reportingLeadId` TEXT, `reportingLeadName` TEXT, `roleCode` TEXT, `roleId` TEXT, `roleName` TEXT, `status` TEXT, `teamName` TEXT, `userId` TEXT, `userName` TEXT, `refreshToken` TEXT, `expiryTime` TEXT, PRIMARY KEY(`id`))",
                  "CREATE TABLE IF NOT EXISTS `KmlFileInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileName` TEXT NOT NULL, `status` TEXT NOT NULL, `timeStamp` TEXT NOT NULL)",
                  "CREATE TABLE IF NOT EXISTS `form` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `houseHoldCount` TEXT, `homePassCount` TEXT, `mobilityUserCount` TEXT, `b2bUserCount` TEXT, `voWifiUserCount` TEXT, `leadsCount` TEXT, `operatorList` TEXT, `orderId` TEXT)");
          // In PolygonOrder only isSynced and subPolygonCount are NOT NULL; in UnSyncOrder no
          // column is NOT NULL. housingBuildingEntity requires buildingID, userID, orderID,
          // latLng, surveyTypeId and isSynced. towerEntity keys on a nullable id without
          // AUTOINCREMENT and requires towerId, userID, orderID and surveyTypeId.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `PolygonOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` TEXT, `uniqueId` TEXT, `polygonName` TEXT, `kmlFilePath` TEXT, `imgUrl` TEXT, `isSynced` INTEGER NOT NULL, `subPolygonCount` INTEGER NOT NULL, `circleName` TEXT, `statusName` TEXT, `createdDate` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `UnSyncOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` TEXT, `localityName` TEXT, `statusCode` TEXT, `remark` TEXT, `updatedDate` TEXT, `statusName` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `housingBuildingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `buildingTypeID` INTEGER, `buildingName` TEXT, `noOfBuildings` TEXT, `buildingAddress` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `floorCount` INTEGER, `floorWiseFlatCount` INTEGER, `isCommonBasement` INTEGER, `isCommercialShopsConnectivity` INTEGER, `commercialShopCount` INTEGER, `towerCount` INTEGER, `buildingID` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `orderID` TEXT NOT NULL, `latLng` TEXT NOT NULL, `surveyTypeId` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `source` TEXT, `buildingPolygon` TEXT, `remarks` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `towerEntity` (`id` INTEGER, `towerId` INTEGER NOT NULL, `shaftCount` INTEGER, `buildingID` INTEGER, `userID` INTEGER NOT NULL, `orderID` TEXT NOT NULL, `isExpanded` INTEGER, `surveyTypeId` INTEGER NOT NULL, `currentTimeMillis` INTEGER, PRIMARY KEY(`id`))");
          // shaftEntity requires only shaftId and surveyTypeId. The three vision tables keep
          // orderId as TEXT and userId as INTEGER, both NOT NULL, and store REAL latitude and
          // longitude beside a TEXT lat_long column. Of these three, only visionOdf also makes
          // source NOT NULL.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `shaftEntity` (`id` INTEGER, `shaftId` TEXT NOT NULL, `fatCount` INTEGER, `fatVSConnectableFlatsCount` INTEGER, `fatPlacementID` INTEGER, `buildingID` INTEGER, `towerID` INTEGER, `userID` INTEGER, `orderID` TEXT, `surveyTypeId` INTEGER NOT NULL, `currentTimeMillis` INTEGER, PRIMARY KEY(`id`))",
                  "CREATE TABLE IF NOT EXISTS `visionBuilding` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `isFormFilled` INTEGER, `surveyTypeId` INTEGER, `building_area_sq_mt` REAL, `building_cetroid_lat_long` TEXT, `building_floor_count` INTEGER, `building_id` INTEGER, `building_meta_data` TEXT, `building_polygon` TEXT, `building_type` INTEGER, `fatbox_id_meta_data` TEXT, `home_pass_count` INTEGER, `mapped_road_id` REAL, `source` TEXT, `units_count_per_floor` INTEGER, `latitude` REAL, `longitude` REAL)",
                  "CREATE TABLE IF NOT EXISTS `visionOlt` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `surveyTypeId` INTEGER, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `linear_connectivity` TEXT, `oltConnection` TEXT, `olt_id` TEXT, `olt_lat_long` TEXT, `olt_name` TEXT, `ring_connectivity` TEXT, `source` TEXT, `latitude` REAL, `longitude` REAL)",
                  "CREATE TABLE IF NOT EXISTS `visionOdf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `surveyTypeId` INTEGER, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `capacity` TEXT, `connected_olt_id` TEXT, `fatConnection` TEXT, `odfConnection` TEXT, `odf_id` INTEGER, `odf_lat_long` TEXT, `odf_name` TEXT, `primarySplitter` TEXT, `source` TEXT NOT NULL, `latitude` REAL, `longitude` REAL)");
          // surveyorTraversedRoadEntity is the first table whose key reads AUTOINCREMENT NOT NULL,
          // and it stores orderID as INTEGER, while visionFat and visionRoad use a TEXT orderId.
          // visionRoad also requires isTraversed and isSynced. commercialBuildingEntity requires
          // latLng, isSynced, surveyTypeId, source and buildingPolygon, whereas
          // housingBuildingEntity leaves source and buildingPolygon nullable.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `visionFat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `updatedLat` REAL, `updatedLng` REAL, `isFormFilled` INTEGER, `surveyTypeId` INTEGER, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `capacity` TEXT, `connected_odf_id` INTEGER, `fatConnection` TEXT, `fat_id` INTEGER, `fat_lat_long` TEXT, `fat_name` TEXT, `otbConnection` TEXT, `secondarySplitter` TEXT, `source` TEXT, `latitude` REAL, `longitude` REAL)",
                  "CREATE TABLE IF NOT EXISTS `visionRoad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `isTraversed` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `updatedTimeMillis` INTEGER, `laneId` INTEGER, `surveyTypeId` INTEGER, `mapped_building` TEXT, `road_id` INTEGER, `road_length_mt` REAL, `road_polyline_data` TEXT, `road_type` TEXT, `road_width_mt` REAL, `source` TEXT, `latitude` REAL, `longitude` REAL)",
                  "CREATE TABLE IF NOT EXISTS `surveyorTraversedRoadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderID` INTEGER NOT NULL, `roadID` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `latLngStart` TEXT NOT NULL, `latLngEnd` TEXT NOT NULL, `surveyTypeId` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `laneID` INTEGER, `isStartNode` INTEGER NOT NULL, `isEndNode` INTEGER NOT NULL)",
                  "CREATE TABLE IF NOT EXISTS `commercialBuildingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `buildingTypeID` INTEGER, `imagesPath` TEXT, `imagesEntityList` TEXT, `buildingName` TEXT, `noOfBuildings` TEXT, `buildingAddress` TEXT, `placeTypeID` TEXT, `placeType` TEXT, `nameTypeID` TEXT, `otherNameType` TEXT, `floorCount` INTEGER, `shopCount` INTEGER, `homePassCount` INTEGER, `totalUnit` INTEGER, `commonArea` INTEGER, `buildingID` INTEGER, `userID` INTEGER, `orderID` INTEGER, `latLng` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `source` TEXT NOT NULL, `buildingPolygon` TEXT NOT NULL, `remarks` TEXT)");
          // These four detail tables store orderID and userID as TEXT and keep isSynced NOT NULL,
          // and fatDetails additionally requires isValidated. fatDetails and poleDetails end with
          // remarks, otbDetails ends with remarkList, and manholeDetails carries both remarks and
          // remarkList.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `fatDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `fatID` TEXT, `source` TEXT, `linkedMarker` TEXT, `isValidated` INTEGER NOT NULL, `fatBoxType` TEXT, `cableType` TEXT, `cablingLane` TEXT, `homePassCount` TEXT, `latLng` TEXT, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarks` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `poleDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `poleID` TEXT, `poleName` TEXT, `poleType` TEXT, `poleNumber` TEXT, `latLng` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarks` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `otbDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `otbID` TEXT, `cableTypeId` TEXT, `cableNameId` TEXT, `homePassCount` TEXT, `latLng` TEXT, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `manholeDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `manholeID` TEXT, `remarks` TEXT, `latLng` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)");
          // handholeDetails matches manholeDetails column for column, with handholeID in place of
          // manholeID. StartEndPointDetails is the only table that spells its survey type column
          // surveyTypeID, and it keeps two positions, initialLatLng and updateLatLng.
          // surveyorMetaDataEntity has just five columns, all nullable except its key.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `handholeDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `handholeID` TEXT, `remarks` TEXT, `latLng` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `roadClosureDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `roadClosureID` TEXT, `closureTypeId` TEXT, `date` TEXT, `remarks` TEXT, `latLng` TEXT, `imagesEntityList` TEXT, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `StartEndPointDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `startEndPointID` TEXT, `surveyTypeID` INTEGER, `type` TEXT, `initialLatLng` TEXT, `updateLatLng` TEXT, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `surveyorMetaDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderID` INTEGER, `userID` INTEGER, `currentTimeMillis` INTEGER, `lastSyncedTimeMillis` INTEGER)");
          // surveyor_master has eighteen nullable TEXT columns around a plain INTEGER key without
          // AUTOINCREMENT. residentialBuildingEntity requires buildingID, userID, orderID, latLng
          // and isSynced, and its orderID is INTEGER rather than TEXT. addMarkerEntity requires
          // only isSynced, and odfDetails follows the manholeDetails layout with odfID and
          // cableType.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `odfDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `odfID` TEXT, `cableType` TEXT, `remarks` TEXT, `latLng` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `surveyor_master` (`id` INTEGER, `dropdownItem` TEXT, `residentialDropdownItem` TEXT, `constructionStatus` TEXT, `unitType` TEXT, `fatPlacment` TEXT, `poleType` TEXT, `electricalPoleType` TEXT, `ownPoleType` TEXT, `fatBoxType` TEXT, `cableType` TEXT, `cableName` TEXT, `roadClosure` TEXT, `cablingLane` TEXT, `laneType` TEXT, `mobileNetworkStrength` TEXT, `dataValidations` TEXT, `permissionTrackingModule` TEXT, `lastUpdatedOn` TEXT, PRIMARY KEY(`id`))",
                  "CREATE TABLE IF NOT EXISTS `residentialBuildingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `buildingTypeID` INTEGER, `buildingName` TEXT, `noOfBuildings` TEXT, `buildingAddress` TEXT, `residentialBuildingTypeID` INTEGER, `imagesPath` TEXT, `imagesEntityList` TEXT, `floorCount` INTEGER, `constructionStatusID` INTEGER, `unitsPerFloor` INTEGER, `unitTypeID` INTEGER, `isCommonAreaConnectivity` INTEGER, `isCommercialShopsConnectivity` INTEGER, `commercialShopCount` INTEGER, `buildingID` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `orderID` INTEGER NOT NULL, `latLng` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `surveyTypeId` INTEGER, `source` TEXT, `buildingPolygon` TEXT, `remarks` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `addMarkerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` INTEGER, `latLng` TEXT, `userID` INTEGER, `markerID` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER)");
          // delete_entity keys on entityID rather than id, so two rows cannot share an entityID.
          // userCircle is keyed by a TEXT id marked NOT NULL. localImageEntity keys on imageID and
          // requires isDeleted and isSynced. childOrderEntity requires every column except
          // kmlEndpoint.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `delete_entity` (`entityID` INTEGER, `type` TEXT, `userID` INTEGER, `orderID` INTEGER, PRIMARY KEY(`entityID`))",
                  "CREATE TABLE IF NOT EXISTS `userCircle` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `timeStamp` INTEGER, `path` TEXT, PRIMARY KEY(`id`))",
                  "CREATE TABLE IF NOT EXISTS `childOrderEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentOrderId` TEXT NOT NULL, `childOrderId` TEXT NOT NULL, `kmlEndpoint` TEXT, `status` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `lastUpdatedTime` INTEGER NOT NULL)",
                  "CREATE TABLE IF NOT EXISTS `localImageEntity` (`imageID` INTEGER, `orderID` INTEGER, `userID` INTEGER, `localImagePath` TEXT, `networkImagePath` TEXT, `thumbnailPath` TEXT, `remark` TEXT, `entityID` INTEGER, `entityTypeID` INTEGER, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `timeMillis` INTEGER, PRIMARY KEY(`imageID`))");
          // ftthFeasible, fwaFeasible and notFeasible share one column list keyed by a non-null
          // TEXT key, and their id column is ordinary nullable data rather than the key. fwaGrid
          // uses the same key scheme with grid columns instead of building ones.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `ftthFeasible` (`key` TEXT NOT NULL, `boundary` TEXT, `building_id` TEXT, `building_lat` REAL, `building_lon` REAL, `fiber_feasibility` TEXT, `final_feasibility` TEXT, `fwa_feasibility` TEXT, `id` INTEGER, `top_150_city` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))",
                  "CREATE TABLE IF NOT EXISTS `fwaFeasible` (`key` TEXT NOT NULL, `boundary` TEXT, `building_id` TEXT, `building_lat` REAL, `building_lon` REAL, `fiber_feasibility` TEXT, `final_feasibility` TEXT, `fwa_feasibility` TEXT, `id` INTEGER, `top_150_city` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))",
                  "CREATE TABLE IF NOT EXISTS `notFeasible` (`key` TEXT NOT NULL, `boundary` TEXT, `building_id` TEXT, `building_lat` REAL, `building_lon` REAL, `fiber_feasibility` TEXT, `final_feasibility` TEXT, `fwa_feasibility` TEXT, `id` INTEGER, `top_150_city` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))",
                  "CREATE TABLE IF NOT EXISTS `fwaGrid` (`key` TEXT NOT NULL, `circle_name` TEXT, `grid_id` TEXT, `id` INTEGER, `lat` REAL, `lon` REAL, `polygon_json` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))");
          // feasibilityModuleMetaData requires timeMillis, the four northEast and southWest
          // coordinates, and feasibilityLayerId. laneSurveyDetails requires laneID and isSynced.
          // housePin stores buildingTypeID and the other id columns as TEXT and requires
          // housePinID, userID, orderID and isSynced. targetGrid is keyed by a TEXT key.
          IntHashHelper.executeAll(_db,
                  "CREATE TABLE IF NOT EXISTS `feasibilityModuleMetaData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timeMillis` INTEGER NOT NULL, `northEastLat` REAL NOT NULL, `northEastLng` REAL NOT NULL, `southWestLat` REAL NOT NULL, `southWestLng` REAL NOT NULL, `feasibilityLayerId` INTEGER NOT NULL, `category` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `laneSurveyDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` INTEGER, `userID` INTEGER, `laneID` INTEGER NOT NULL, `roadIDs` TEXT, `lowLaneType` TEXT, `lowUnitCount` INTEGER, `lowFloorCount` INTEGER, `lowHomePassCount` INTEGER, `midLaneType` TEXT, `midUnitCount` INTEGER, `midFloorCount` INTEGER, `midHomePassCount` INTEGER, `residentialCount` INTEGER, `shopsCount` INTEGER, `officesCount` INTEGER, `competitionCount` INTEGER, `mobilityNwStrengthID` INTEGER, `mobileNetworkStrength` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarks` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `housePin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `buildingTypeID` TEXT, `buildingName` TEXT, `noOfBuildings` TEXT, `buildingAddress` TEXT, `residentialBuildingTypeID` TEXT, `floorCount` INTEGER, `constructionStatusID` TEXT, `unitsPerFloor` INTEGER, `totalUnits` INTEGER, `housePinID` INTEGER NOT NULL, `userID` TEXT NOT NULL, `orderID` TEXT NOT NULL, `latLng` TEXT, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `surveyTypeId` INTEGER, `remarks` TEXT)",
                  "CREATE TABLE IF NOT EXISTS `targetGrid` (`key` TEXT NOT NULL, `grid_centroid_lat` REAL, `grid_centroid_long` REAL, `gridId` TEXT, `polygon_json` TEXT, `schema` TEXT, `category` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))");
          // sub_polygon, the last entity table, goes through execSQL on its own. isSynced and
          // isDeleted are its only required columns besides the key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `sub_polygon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subPolygonID` INTEGER, `orderID` TEXT, `name` TEXT, `remarks` TEXT, `isSynced` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
          // Room's bookkeeping table, created after all the entity tables. It appears in none of
          // the tracker, clear or drop lists.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // INSERT OR REPLACE on the fixed id 42 keeps a single row however often this runs. The
          // hash must equal the first hash string in createOpenHelper, otherwise Room refuses the
          // file when it is next opened.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ee20c58c50774f672ea4b0d6ddf01ff')");
      }

      /**
       * Drops every entity table, grouped as in createAllTables, then tells each registered
       * callback that a destructive migration happened. IF EXISTS turns the drop of a table the
       * file never had into a no-op, so this also works on a file from a schema that lacked some
       * of these tables. All rows in the dropped tables are lost.
       */
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `Polygon`", "DROP TABLE IF EXISTS `userDetails`",
                  "DROP TABLE IF EXISTS `KmlFileInfo`", "DROP TABLE IF EXISTS `form`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `PolygonOrder`", "DROP TABLE IF EXISTS `UnSyncOrder`",
                  "DROP TABLE IF EXISTS `housingBuildingEntity`", "DROP TABLE IF EXISTS `towerEntity`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `shaftEntity`", "DROP TABLE IF EXISTS `visionBuilding`",
                  "DROP TABLE IF EXISTS `visionOlt`", "DROP TABLE IF EXISTS `visionOdf`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `visionFat`", "DROP TABLE IF EXISTS `visionRoad`",
                  "DROP TABLE IF EXISTS `surveyorTraversedRoadEntity`", "DROP TABLE IF EXISTS `commercialBuildingEntity`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `fatDetails`", "DROP TABLE IF EXISTS `poleDetails`",
                  "DROP TABLE IF EXISTS `otbDetails`", "DROP TABLE IF EXISTS `manholeDetails`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `handholeDetails`", "DROP TABLE IF EXISTS `roadClosureDetails`",
                  "DROP TABLE IF EXISTS `StartEndPointDetails`", "DROP TABLE IF EXISTS `surveyorMetaDataEntity`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `odfDetails`", "DROP TABLE IF EXISTS `surveyor_master`",
                  "DROP TABLE IF EXISTS `residentialBuildingEntity`", "DROP TABLE IF EXISTS `addMarkerEntity`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `delete_entity`", "DROP TABLE IF EXISTS `userCircle`",
                  "DROP TABLE IF EXISTS `childOrderEntity`", "DROP TABLE IF EXISTS `localImageEntity`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `ftthFeasible`", "DROP TABLE IF EXISTS `fwaFeasible`",
                  "DROP TABLE IF EXISTS `notFeasible`", "DROP TABLE IF EXISTS `fwaGrid`");
          IntHashHelper.executeAll(_db, "DROP TABLE IF EXISTS `feasibilityModuleMetaData`", "DROP TABLE IF EXISTS `laneSurveyDetails`",
                  "DROP TABLE IF EXISTS `housePin`", "DROP TABLE IF EXISTS `targetGrid`");
          // sub_polygon is dropped on its own, matching its single CREATE, so all 41 entity tables
          // are covered.
          _db.execSQL("DROP TABLE IF EXISTS `sub_polygon`");
          // The list is read into a local once, so the null check and the loop below work on the
          // same reference even if the field is reassigned meanwhile.
          List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
          // database.mCallbacks can be null. Without this check the enhanced for loop would throw
          // NullPointerException.
          if (_callbacks != null) {
              // Callbacks run in list order on this thread. An exception from one of them ends the
              // loop, and later callbacks are not notified.
              for (RoomDatabase.Callback callback : _callbacks) {
                  callback.onDestructiveMigration(_db);
              }
          }
      }

      /**
       * Calls each registered callback's onCreate with the new connection, in list order.
       */
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
          List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
          if (_callbacks != null) {
              for (RoomDatabase.Callback callback : _callbacks) {
                  callback.onCreate(_db);
              }
          }
      }

      /**
       * Runs with an open connection, and the order of the three steps matters. The connection goes
       * into database.mDatabase first, then internalInitInvalidationTracker runs, and only then are callbacks notified. Any code
       * in it or a callback that reads database.mDatabase therefore sees this connection rather than
       * an earlier one.
       */
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
          database.mDatabase = _db;
          database.internalInitInvalidationTracker(_db);
          List<? extends RoomDatabase.Callback> _callbacks = database.mCallbacks;
          if (_callbacks != null) {
              for (RoomDatabase.Callback callback : _callbacks) {
                  // Like the loops in c and j, this loop calls each callback, here its onOpen with
                  // the connection, in list order.
                  callback.onOpen(_db);
              }
          }
      }

      /**
       * Passes the connection straight to DBUtil.dropFtsSyncTriggers and does nothing more.
       */
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
          DBUtil.dropFtsSyncTriggers(_db);
      }

      /**
       * Checks each table against a description built in code, in the same order a creates them, and
       * stops at the first table that differs. Throughout this file the third argument of TableInfo.Column is
       * true exactly where the CREATE statement says NOT NULL. The fourth argument is 1 only on the
       * primary-key column and 0 elsewhere. A change to a column's name, type, nullability or key in
       * a must therefore be made here as well. HashMap keeps no order, so these descriptions carry
       * names, types and flags but not column position.
       */
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
          // Polygon expects four columns, hence capacity 4; the capacity is only a sizing hint,
          // and the comparison uses the entries. id is the primary key yet marked nullable because
          // its CREATE reads INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. The three TEXT
          // columns are NOT NULL and marked true.
          HashMap hashMap = new HashMap(4);
          hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap.put("polygonName", new TableInfo.Column("polygonName", "TEXT", true, 0, null, 1));
          hashMap.put("coordinatedList", new TableInfo.Column("coordinatedList", "TEXT", true, 0, null, 1));
          // Polygon expects no indices. createAllTables issues no CREATE INDEX, and every table
          // below likewise gets an empty set.
          HashSet hashSet = new HashSet(0);
          // The last column of every table goes in through putLastColumn, and that call's return
          // value fills the third position of TableInfo. To append a column, turn the current last column
          // into an ordinary put and pass the new column here.
          TableInfo tableInfo = new TableInfo("Polygon", hashMap, IntHashHelper.putLastColumn(hashMap, "polygonType", new TableInfo.Column("polygonType", "TEXT", true, 0, null, 1), 0), hashSet);
          // TableInfo.read receives the open connection and the table name. Its result is what the
          // description above must equal.
          TableInfo tableInfoRead = TableInfo.read(_db, "Polygon");
          // Any difference in a column's name, type, not-null flag or key position makes the two
          // descriptions unequal. Validation stops at the first unequal table and reports it, and
          // the later tables are left unchecked.
          if (!tableInfo.equals(tableInfoRead)) {
              // The first string names the table and, in parentheses, its entity class.
              // mismatchMessage joins it with the expected and found descriptions, and Room
              // reports this text when it rejects the file, so comparing the two halves shows
              // which column differs.
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("Polygon(com.dravibex.fiverse.feature_polygon.data.local.enities.PolygonEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfoRead));
          }
          // userDetails expects nineteen columns. Unlike Polygon, its id was declared INTEGER NOT
          // NULL with a separate PRIMARY KEY clause, so id is the one column marked true, and all
          // eighteen TEXT columns may be null.
          HashMap hashMap3 = new HashMap(19);
          hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
          hashMap3.put("bearerToken", new TableInfo.Column("bearerToken", "TEXT", false, 0, null, 1));
          hashMap3.put("circles", new TableInfo.Column("circles", "TEXT", false, 0, null, 1));
          hashMap3.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
          hashMap3.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, 1));
          hashMap3.put("navigations", new TableInfo.Column("navigations", "TEXT", false, 0, null, 1));
          hashMap3.put("olmId", new TableInfo.Column("olmId", "TEXT", false, 0, null, 1));
          hashMap3.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
          hashMap3.put("reportingLeadId", new TableInfo.Column("reportingLeadId", "TEXT", false, 0, null, 1));
          hashMap3.put("reportingLeadName", new TableInfo.Column("reportingLeadName", "TEXT", false, 0, null, 1));
          hashMap3.put("roleCode", new TableInfo.Column("roleCode", "TEXT", false, 0, null, 1));
          hashMap3.put("roleId", new TableInfo.Column("roleId", "TEXT", false, 0, null, 1));
          hashMap3.put("roleName", new TableInfo.Column("roleName", "TEXT", false, 0, null, 1));
          hashMap3.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
          hashMap3.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0, null, 1));
          hashMap3.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
          hashMap3.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
          hashMap3.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
          HashSet hashSet2 = new HashSet(0);
          TableInfo tableInfo2 = new TableInfo("userDetails", hashMap3, IntHashHelper.putLastColumn(hashMap3, "expiryTime", new TableInfo.Column("expiryTime", "TEXT", false, 0, null, 1), 0), hashSet2);
          TableInfo tableInfoRead2 = TableInfo.read(_db, "userDetails");
          if (!tableInfo2.equals(tableInfoRead2)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("userDetails(com.dravibex.fiverse.feature_user.data.local.entities.UserEntity).\n Expected:\n", tableInfo2, "\n Found:\n", tableInfoRead2));
          }
          // KmlFileInfo expects four columns. fileName, status and timeStamp are NOT NULL TEXT and
          // each is marked true, while the AUTOINCREMENT id stays false as in Polygon.
          HashMap hashMap5 = new HashMap(4);
          hashMap5.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap5.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
          hashMap5.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
          HashSet hashSet3 = new HashSet(0);
          TableInfo tableInfo3 = new TableInfo("KmlFileInfo", hashMap5, IntHashHelper.putLastColumn(hashMap5, "timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, null, 1), 0), hashSet3);
          TableInfo tableInfoRead3 = TableInfo.read(_db, "KmlFileInfo");
          if (!tableInfo3.equals(tableInfoRead3)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("KmlFileInfo(com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfoRead3));
          }
          // form expects nine columns, none of them required. The count columns are declared TEXT,
          // not INTEGER, so they are described as TEXT here; changing the type on only one side
          // would fail this check.
          HashMap hashMap7 = new HashMap(9);
          hashMap7.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap7.put("houseHoldCount", new TableInfo.Column("houseHoldCount", "TEXT", false, 0, null, 1));
          hashMap7.put("homePassCount", new TableInfo.Column("homePassCount", "TEXT", false, 0, null, 1));
          hashMap7.put("mobilityUserCount", new TableInfo.Column("mobilityUserCount", "TEXT", false, 0, null, 1));
          hashMap7.put("b2bUserCount", new TableInfo.Column("b2bUserCount", "TEXT", false, 0, null, 1));
          hashMap7.put("voWifiUserCount", new TableInfo.Column("voWifiUserCount", "TEXT", false, 0, null, 1));
          hashMap7.put("leadsCount", new TableInfo.Column("leadsCount", "TEXT", false, 0, null, 1));
          hashMap7.put("operatorList", new TableInfo.Column("operatorList", "TEXT", false, 0, null, 1));
          HashSet hashSet4 = new HashSet(0);
          TableInfo tableInfo4 = new TableInfo("form", hashMap7, IntHashHelper.putLastColumn(hashMap7, "orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1), 0), hashSet4);
          TableInfo tableInfoRead4 = TableInfo.read(_db, "form");
          if (!tableInfo4.equals(tableInfoRead4)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("form(com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity).\n Expected:\n", tableInfo4, "\n Found:\n", tableInfoRead4));
          }
          // PolygonOrder expects eleven columns. Only isSynced and subPolygonCount, both INTEGER
          // NOT NULL, are marked true; orderId, uniqueId and the remaining columns are nullable
          // TEXT.
          HashMap hashMap9 = new HashMap(11);
          hashMap9.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap9.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
          hashMap9.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, 1));
          hashMap9.put("polygonName", new TableInfo.Column("polygonName", "TEXT", false, 0, null, 1));
          hashMap9.put("kmlFilePath", new TableInfo.Column("kmlFilePath", "TEXT", false, 0, null, 1));
          hashMap9.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
          hashMap9.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap9.put("subPolygonCount", new TableInfo.Column("subPolygonCount", "INTEGER", true, 0, null, 1));
          hashMap9.put("circleName", new TableInfo.Column("circleName", "TEXT", false, 0, null, 1));
          hashMap9.put("statusName", new TableInfo.Column("statusName", "TEXT", false, 0, null, 1));
          HashSet hashSet5 = new HashSet(0);
          TableInfo tableInfo5 = new TableInfo("PolygonOrder", hashMap9, IntHashHelper.putLastColumn(hashMap9, "createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1), 0), hashSet5);
          TableInfo tableInfoRead5 = TableInfo.read(_db, "PolygonOrder");
          if (!tableInfo5.equals(tableInfoRead5)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("PolygonOrder(com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfoRead5));
          }
          // UnSyncOrder expects seven columns. No column has a NOT NULL constraint, so every
          // not-null flag is false, and the key is the AUTOINCREMENT id.
          HashMap hashMap11 = new HashMap(7);
          hashMap11.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap11.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
          hashMap11.put("localityName", new TableInfo.Column("localityName", "TEXT", false, 0, null, 1));
          hashMap11.put("statusCode", new TableInfo.Column("statusCode", "TEXT", false, 0, null, 1));
          hashMap11.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
          hashMap11.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, 1));
          HashSet hashSet6 = new HashSet(0);
          TableInfo tableInfo6 = new TableInfo("UnSyncOrder", hashMap11, IntHashHelper.putLastColumn(hashMap11, "statusName", new TableInfo.Column("statusName", "TEXT", false, 0, null, 1), 0), hashSet6);
          TableInfo tableInfoRead6 = TableInfo.read(_db, "UnSyncOrder");
          if (!tableInfo6.equals(tableInfoRead6)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("UnSyncOrder(com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity).\n Expected:\n", tableInfo6, "\n Found:\n", tableInfoRead6));
          }
          // housingBuildingEntity expects twenty-four columns, six of them required: buildingID,
          // userID, orderID, latLng, surveyTypeId and isSynced. orderID is TEXT here, while userID
          // and buildingID are INTEGER.
          HashMap hashMap13 = new HashMap(24);
          hashMap13.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap13.put("buildingTypeID", new TableInfo.Column("buildingTypeID", "INTEGER", false, 0, null, 1));
          hashMap13.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0, null, 1));
          hashMap13.put("noOfBuildings", new TableInfo.Column("noOfBuildings", "TEXT", false, 0, null, 1));
          hashMap13.put("buildingAddress", new TableInfo.Column("buildingAddress", "TEXT", false, 0, null, 1));
          hashMap13.put("imagesPath", new TableInfo.Column("imagesPath", "TEXT", false, 0, null, 1));
          hashMap13.put("imagesEntityList", new TableInfo.Column("imagesEntityList", "TEXT", false, 0, null, 1));
          hashMap13.put("floorCount", new TableInfo.Column("floorCount", "INTEGER", false, 0, null, 1));
          hashMap13.put("floorWiseFlatCount", new TableInfo.Column("floorWiseFlatCount", "INTEGER", false, 0, null, 1));
          hashMap13.put("isCommonBasement", new TableInfo.Column("isCommonBasement", "INTEGER", false, 0, null, 1));
          hashMap13.put("isCommercialShopsConnectivity", new TableInfo.Column("isCommercialShopsConnectivity", "INTEGER", false, 0, null, 1));
          hashMap13.put("commercialShopCount", new TableInfo.Column("commercialShopCount", "INTEGER", false, 0, null, 1));
          hashMap13.put("towerCount", new TableInfo.Column("towerCount", "INTEGER", false, 0, null, 1));
          hashMap13.put("buildingID", new TableInfo.Column("buildingID", "INTEGER", true, 0, null, 1));
          hashMap13.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0, null, 1));
          hashMap13.put("orderID", new TableInfo.Column("orderID", "TEXT", true, 0, null, 1));
          hashMap13.put("latLng", new TableInfo.Column("latLng", "TEXT", true, 0, null, 1));
          hashMap13.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", true, 0, null, 1));
          hashMap13.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap13.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap13.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap13.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
          hashMap13.put("buildingPolygon", new TableInfo.Column("buildingPolygon", "TEXT", false, 0, null, 1));
          HashSet hashSet7 = new HashSet(0);
          TableInfo tableInfo7 = new TableInfo("housingBuildingEntity", hashMap13, IntHashHelper.putLastColumn(hashMap13, "remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1), 0), hashSet7);
          TableInfo tableInfoRead7 = TableInfo.read(_db, "housingBuildingEntity");
          if (!tableInfo7.equals(tableInfoRead7)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("housingBuildingEntity(com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfoRead7));
          }
          // towerEntity expects nine columns. Its id uses a separate PRIMARY KEY clause with
          // neither AUTOINCREMENT nor NOT NULL, so it is the key but nullable. towerId, userID,
          // orderID and surveyTypeId are required.
          HashMap hashMap15 = new HashMap(9);
          hashMap15.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap15.put("towerId", new TableInfo.Column("towerId", "INTEGER", true, 0, null, 1));
          hashMap15.put("shaftCount", new TableInfo.Column("shaftCount", "INTEGER", false, 0, null, 1));
          hashMap15.put("buildingID", new TableInfo.Column("buildingID", "INTEGER", false, 0, null, 1));
          hashMap15.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0, null, 1));
          hashMap15.put("orderID", new TableInfo.Column("orderID", "TEXT", true, 0, null, 1));
          hashMap15.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", false, 0, null, 1));
          hashMap15.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", true, 0, null, 1));
          HashSet hashSet8 = new HashSet(0);
          TableInfo tableInfo8 = new TableInfo("towerEntity", hashMap15, IntHashHelper.putLastColumn(hashMap15, "currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1), 0), hashSet8);
          TableInfo tableInfoRead8 = TableInfo.read(_db, "towerEntity");
          if (!tableInfo8.equals(tableInfoRead8)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("towerEntity(com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity).\n Expected:\n", tableInfo8, "\n Found:\n", tableInfoRead8));
          }
          // shaftEntity expects eleven columns and is keyed by a nullable id as in towerEntity.
          // shaftId (TEXT) and surveyTypeId are its only required columns, so userID and orderID,
          // which towerEntity requires, are optional here.
          HashMap hashMap17 = new HashMap(11);
          hashMap17.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap17.put("shaftId", new TableInfo.Column("shaftId", "TEXT", true, 0, null, 1));
          hashMap17.put("fatCount", new TableInfo.Column("fatCount", "INTEGER", false, 0, null, 1));
          hashMap17.put("fatVSConnectableFlatsCount", new TableInfo.Column("fatVSConnectableFlatsCount", "INTEGER", false, 0, null, 1));
          hashMap17.put("fatPlacementID", new TableInfo.Column("fatPlacementID", "INTEGER", false, 0, null, 1));
          hashMap17.put("buildingID", new TableInfo.Column("buildingID", "INTEGER", false, 0, null, 1));
          hashMap17.put("towerID", new TableInfo.Column("towerID", "INTEGER", false, 0, null, 1));
          hashMap17.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, 1));
          hashMap17.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap17.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", true, 0, null, 1));
          HashSet hashSet9 = new HashSet(0);
          TableInfo tableInfo9 = new TableInfo("shaftEntity", hashMap17, IntHashHelper.putLastColumn(hashMap17, "currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1), 0), hashSet9);
          TableInfo tableInfoRead9 = TableInfo.read(_db, "shaftEntity");
          if (!tableInfo9.equals(tableInfoRead9)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("shaftEntity(com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfoRead9));
          }
          // visionBuilding expects nineteen columns; orderId (TEXT) and userId (INTEGER) are
          // required. building_area_sq_mt, mapped_road_id, latitude and longitude are REAL, so
          // changing any of them to INTEGER in the CREATE would show up here as a type mismatch.
          HashMap hashMap19 = new HashMap(19);
          hashMap19.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap19.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
          hashMap19.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
          hashMap19.put("isFormFilled", new TableInfo.Column("isFormFilled", "INTEGER", false, 0, null, 1));
          hashMap19.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap19.put("building_area_sq_mt", new TableInfo.Column("building_area_sq_mt", "REAL", false, 0, null, 1));
          hashMap19.put("building_cetroid_lat_long", new TableInfo.Column("building_cetroid_lat_long", "TEXT", false, 0, null, 1));
          hashMap19.put("building_floor_count", new TableInfo.Column("building_floor_count", "INTEGER", false, 0, null, 1));
          hashMap19.put("building_id", new TableInfo.Column("building_id", "INTEGER", false, 0, null, 1));
          hashMap19.put("building_meta_data", new TableInfo.Column("building_meta_data", "TEXT", false, 0, null, 1));
          hashMap19.put("building_polygon", new TableInfo.Column("building_polygon", "TEXT", false, 0, null, 1));
          hashMap19.put("building_type", new TableInfo.Column("building_type", "INTEGER", false, 0, null, 1));
          hashMap19.put("fatbox_id_meta_data", new TableInfo.Column("fatbox_id_meta_data", "TEXT", false, 0, null, 1));
          hashMap19.put("home_pass_count", new TableInfo.Column("home_pass_count", "INTEGER", false, 0, null, 1));
          hashMap19.put("mapped_road_id", new TableInfo.Column("mapped_road_id", "REAL", false, 0, null, 1));
          hashMap19.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
          hashMap19.put("units_count_per_floor", new TableInfo.Column("units_count_per_floor", "INTEGER", false, 0, null, 1));
          hashMap19.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet10 = new HashSet(0);
          TableInfo tableInfo10 = new TableInfo("visionBuilding", hashMap19, IntHashHelper.putLastColumn(hashMap19, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet10);
          TableInfo tableInfoRead10 = TableInfo.read(_db, "visionBuilding");
          if (!tableInfo10.equals(tableInfoRead10)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("visionBuilding(com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding).\n Expected:\n", tableInfo10, "\n Found:\n", tableInfoRead10));
          }
          // visionOlt expects thirteen columns, with orderId and userId required as in
          // visionBuilding. The lat_long and connectivity columns are plain nullable TEXT, and
          // only latitude and longitude are REAL.
          HashMap hashMap21 = new HashMap(13);
          hashMap21.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap21.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap21.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
          hashMap21.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
          hashMap21.put("linear_connectivity", new TableInfo.Column("linear_connectivity", "TEXT", false, 0, null, 1));
          hashMap21.put("oltConnection", new TableInfo.Column("oltConnection", "TEXT", false, 0, null, 1));
          hashMap21.put("olt_id", new TableInfo.Column("olt_id", "TEXT", false, 0, null, 1));
          hashMap21.put("olt_lat_long", new TableInfo.Column("olt_lat_long", "TEXT", false, 0, null, 1));
          hashMap21.put("olt_name", new TableInfo.Column("olt_name", "TEXT", false, 0, null, 1));
          hashMap21.put("ring_connectivity", new TableInfo.Column("ring_connectivity", "TEXT", false, 0, null, 1));
          hashMap21.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
          hashMap21.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet11 = new HashSet(0);
          TableInfo tableInfo11 = new TableInfo("visionOlt", hashMap21, IntHashHelper.putLastColumn(hashMap21, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet11);
          TableInfo tableInfoRead11 = TableInfo.read(_db, "visionOlt");
          if (!tableInfo11.equals(tableInfoRead11)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("visionOlt(com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfoRead11));
          }
          // visionOdf expects fifteen columns. Besides orderId and userId, source is required
          // here, while visionBuilding, visionOlt and visionFat allow a null source. odf_id is
          // INTEGER but connected_olt_id is TEXT.
          HashMap hashMap23 = new HashMap(15);
          hashMap23.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap23.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap23.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
          hashMap23.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
          hashMap23.put("capacity", new TableInfo.Column("capacity", "TEXT", false, 0, null, 1));
          hashMap23.put("connected_olt_id", new TableInfo.Column("connected_olt_id", "TEXT", false, 0, null, 1));
          hashMap23.put("fatConnection", new TableInfo.Column("fatConnection", "TEXT", false, 0, null, 1));
          hashMap23.put("odfConnection", new TableInfo.Column("odfConnection", "TEXT", false, 0, null, 1));
          hashMap23.put("odf_id", new TableInfo.Column("odf_id", "INTEGER", false, 0, null, 1));
          hashMap23.put("odf_lat_long", new TableInfo.Column("odf_lat_long", "TEXT", false, 0, null, 1));
          hashMap23.put("odf_name", new TableInfo.Column("odf_name", "TEXT", false, 0, null, 1));
          hashMap23.put("primarySplitter", new TableInfo.Column("primarySplitter", "TEXT", false, 0, null, 1));
          hashMap23.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
          hashMap23.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet12 = new HashSet(0);
          TableInfo tableInfo12 = new TableInfo("visionOdf", hashMap23, IntHashHelper.putLastColumn(hashMap23, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet12);
          TableInfo tableInfoRead12 = TableInfo.read(_db, "visionOdf");
          if (!tableInfo12.equals(tableInfoRead12)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("visionOdf(com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf).\n Expected:\n", tableInfo12, "\n Found:\n", tableInfoRead12));
          }
          // visionFat expects eighteen columns, including two coordinate pairs,
          // updatedLat/updatedLng and latitude/longitude, all REAL and nullable. connected_odf_id
          // and fat_id are INTEGER, and orderId and userId are required.
          HashMap hashMap25 = new HashMap(18);
          hashMap25.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap25.put("updatedLat", new TableInfo.Column("updatedLat", "REAL", false, 0, null, 1));
          hashMap25.put("updatedLng", new TableInfo.Column("updatedLng", "REAL", false, 0, null, 1));
          hashMap25.put("isFormFilled", new TableInfo.Column("isFormFilled", "INTEGER", false, 0, null, 1));
          hashMap25.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap25.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
          hashMap25.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
          hashMap25.put("capacity", new TableInfo.Column("capacity", "TEXT", false, 0, null, 1));
          hashMap25.put("connected_odf_id", new TableInfo.Column("connected_odf_id", "INTEGER", false, 0, null, 1));
          hashMap25.put("fatConnection", new TableInfo.Column("fatConnection", "TEXT", false, 0, null, 1));
          hashMap25.put("fat_id", new TableInfo.Column("fat_id", "INTEGER", false, 0, null, 1));
          hashMap25.put("fat_lat_long", new TableInfo.Column("fat_lat_long", "TEXT", false, 0, null, 1));
          hashMap25.put("fat_name", new TableInfo.Column("fat_name", "TEXT", false, 0, null, 1));
          hashMap25.put("otbConnection", new TableInfo.Column("otbConnection", "TEXT", false, 0, null, 1));
          hashMap25.put("secondarySplitter", new TableInfo.Column("secondarySplitter", "TEXT", false, 0, null, 1));
          hashMap25.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
          hashMap25.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet13 = new HashSet(0);
          TableInfo tableInfo13 = new TableInfo("visionFat", hashMap25, IntHashHelper.putLastColumn(hashMap25, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet13);
          TableInfo tableInfoRead13 = TableInfo.read(_db, "visionFat");
          if (!tableInfo13.equals(tableInfoRead13)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("visionFat(com.dravibex.fiverse.surveyor.data.local.entities.VisionFat).\n Expected:\n", tableInfo13, "\n Found:\n", tableInfoRead13));
          }
          // visionRoad expects seventeen columns. isTraversed and isSynced join orderId and userId
          // as required columns; road_length_mt and road_width_mt are REAL, and road_id is
          // INTEGER.
          HashMap hashMap27 = new HashMap(17);
          hashMap27.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap27.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
          hashMap27.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
          hashMap27.put("isTraversed", new TableInfo.Column("isTraversed", "INTEGER", true, 0, null, 1));
          hashMap27.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap27.put("updatedTimeMillis", new TableInfo.Column("updatedTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap27.put("laneId", new TableInfo.Column("laneId", "INTEGER", false, 0, null, 1));
          hashMap27.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap27.put("mapped_building", new TableInfo.Column("mapped_building", "TEXT", false, 0, null, 1));
          hashMap27.put("road_id", new TableInfo.Column("road_id", "INTEGER", false, 0, null, 1));
          hashMap27.put("road_length_mt", new TableInfo.Column("road_length_mt", "REAL", false, 0, null, 1));
          hashMap27.put("road_polyline_data", new TableInfo.Column("road_polyline_data", "TEXT", false, 0, null, 1));
          hashMap27.put("road_type", new TableInfo.Column("road_type", "TEXT", false, 0, null, 1));
          hashMap27.put("road_width_mt", new TableInfo.Column("road_width_mt", "REAL", false, 0, null, 1));
          hashMap27.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
          hashMap27.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet14 = new HashSet(0);
          TableInfo tableInfo14 = new TableInfo("visionRoad", hashMap27, IntHashHelper.putLastColumn(hashMap27, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet14);
          TableInfo tableInfoRead14 = TableInfo.read(_db, "visionRoad");
          if (!tableInfo14.equals(tableInfoRead14)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("visionRoad(com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad).\n Expected:\n", tableInfo14, "\n Found:\n", tableInfoRead14));
          }
          // surveyorTraversedRoadEntity expects twelve columns, eleven of them required. Its key
          // was declared AUTOINCREMENT NOT NULL, so id is marked true, unlike the AUTOINCREMENT
          // keys above, and laneID is its only nullable column.
          HashMap hashMap29 = new HashMap(12);
          hashMap29.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
          hashMap29.put("orderID", new TableInfo.Column("orderID", "INTEGER", true, 0, null, 1));
          hashMap29.put("roadID", new TableInfo.Column("roadID", "INTEGER", true, 0, null, 1));
          hashMap29.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0, null, 1));
          hashMap29.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
          hashMap29.put("latLngStart", new TableInfo.Column("latLngStart", "TEXT", true, 0, null, 1));
          hashMap29.put("latLngEnd", new TableInfo.Column("latLngEnd", "TEXT", true, 0, null, 1));
          hashMap29.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", true, 0, null, 1));
          hashMap29.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap29.put("laneID", new TableInfo.Column("laneID", "INTEGER", false, 0, null, 1));
          hashMap29.put("isStartNode", new TableInfo.Column("isStartNode", "INTEGER", true, 0, null, 1));
          HashSet hashSet15 = new HashSet(0);
          TableInfo tableInfo15 = new TableInfo("surveyorTraversedRoadEntity", hashMap29, IntHashHelper.putLastColumn(hashMap29, "isEndNode", new TableInfo.Column("isEndNode", "INTEGER", true, 0, null, 1), 0), hashSet15);
          TableInfo tableInfoRead15 = TableInfo.read(_db, "surveyorTraversedRoadEntity");
          if (!tableInfo15.equals(tableInfoRead15)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("surveyorTraversedRoadEntity(com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity).\n Expected:\n", tableInfo15, "\n Found:\n", tableInfoRead15));
          }
          // commercialBuildingEntity expects twenty-seven columns. latLng, isSynced, surveyTypeId,
          // source and buildingPolygon are required. buildingID, userID and orderID are all
          // INTEGER and optional here, whereas housingBuildingEntity requires them.
          HashMap hashMap31 = new HashMap(27);
          hashMap31.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap31.put("buildingTypeID", new TableInfo.Column("buildingTypeID", "INTEGER", false, 0, null, 1));
          hashMap31.put("imagesPath", new TableInfo.Column("imagesPath", "TEXT", false, 0, null, 1));
          hashMap31.put("imagesEntityList", new TableInfo.Column("imagesEntityList", "TEXT", false, 0, null, 1));
          hashMap31.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0, null, 1));
          hashMap31.put("noOfBuildings", new TableInfo.Column("noOfBuildings", "TEXT", false, 0, null, 1));
          hashMap31.put("buildingAddress", new TableInfo.Column("buildingAddress", "TEXT", false, 0, null, 1));
          hashMap31.put("placeTypeID", new TableInfo.Column("placeTypeID", "TEXT", false, 0, null, 1));
          hashMap31.put("placeType", new TableInfo.Column("placeType", "TEXT", false, 0, null, 1));
          hashMap31.put("nameTypeID", new TableInfo.Column("nameTypeID", "TEXT", false, 0, null, 1));
          hashMap31.put("otherNameType", new TableInfo.Column("otherNameType", "TEXT", false, 0, null, 1));
          hashMap31.put("floorCount", new TableInfo.Column("floorCount", "INTEGER", false, 0, null, 1));
          hashMap31.put("shopCount", new TableInfo.Column("shopCount", "INTEGER", false, 0, null, 1));
          hashMap31.put("homePassCount", new TableInfo.Column("homePassCount", "INTEGER", false, 0, null, 1));
          hashMap31.put("totalUnit", new TableInfo.Column("totalUnit", "INTEGER", false, 0, null, 1));
          hashMap31.put("commonArea", new TableInfo.Column("commonArea", "INTEGER", false, 0, null, 1));
          hashMap31.put("buildingID", new TableInfo.Column("buildingID", "INTEGER", false, 0, null, 1));
          hashMap31.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, 1));
          hashMap31.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, 1));
          hashMap31.put("latLng", new TableInfo.Column("latLng", "TEXT", true, 0, null, 1));
          hashMap31.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap31.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", true, 0, null, 1));
          hashMap31.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap31.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap31.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
          hashMap31.put("buildingPolygon", new TableInfo.Column("buildingPolygon", "TEXT", true, 0, null, 1));
          HashSet hashSet16 = new HashSet(0);
          TableInfo tableInfo16 = new TableInfo("commercialBuildingEntity", hashMap31, IntHashHelper.putLastColumn(hashMap31, "remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1), 0), hashSet16);
          TableInfo tableInfoRead16 = TableInfo.read(_db, "commercialBuildingEntity");
          if (!tableInfo16.equals(tableInfoRead16)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("commercialBuildingEntity(com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity).\n Expected:\n", tableInfo16, "\n Found:\n", tableInfoRead16));
          }
          // fatDetails expects seventeen columns. orderID and userID are optional TEXT,
          // isValidated and isSynced are the two required columns, and homePassCount is TEXT here
          // rather than INTEGER as in commercialBuildingEntity.
          HashMap hashMap33 = new HashMap(17);
          hashMap33.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap33.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap33.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, 1));
          hashMap33.put("fatID", new TableInfo.Column("fatID", "TEXT", false, 0, null, 1));
          hashMap33.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
          hashMap33.put("linkedMarker", new TableInfo.Column("linkedMarker", "TEXT", false, 0, null, 1));
          hashMap33.put("isValidated", new TableInfo.Column("isValidated", "INTEGER", true, 0, null, 1));
          hashMap33.put("fatBoxType", new TableInfo.Column("fatBoxType", "TEXT", false, 0, null, 1));
          hashMap33.put("cableType", new TableInfo.Column("cableType", "TEXT", false, 0, null, 1));
          hashMap33.put("cablingLane", new TableInfo.Column("cablingLane", "TEXT", false, 0, null, 1));
          hashMap33.put("homePassCount", new TableInfo.Column("homePassCount", "TEXT", false, 0, null, 1));
          hashMap33.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap33.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap33.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap33.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap33.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet17 = new HashSet(0);
          TableInfo tableInfo17 = new TableInfo("fatDetails", hashMap33, IntHashHelper.putLastColumn(hashMap33, "remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1), 0), hashSet17);
          TableInfo tableInfoRead17 = TableInfo.read(_db, "fatDetails");
          if (!tableInfo17.equals(tableInfoRead17)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("fatDetails(com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity).\n Expected:\n", tableInfo17, "\n Found:\n", tableInfoRead17));
          }
          // poleDetails expects fifteen columns, and isSynced is the only required one.
          // surveyTypeId, which several building tables require, may be null here.
          HashMap hashMap35 = new HashMap(15);
          hashMap35.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap35.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap35.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, 1));
          hashMap35.put("poleID", new TableInfo.Column("poleID", "TEXT", false, 0, null, 1));
          hashMap35.put("poleName", new TableInfo.Column("poleName", "TEXT", false, 0, null, 1));
          hashMap35.put("poleType", new TableInfo.Column("poleType", "TEXT", false, 0, null, 1));
          hashMap35.put("poleNumber", new TableInfo.Column("poleNumber", "TEXT", false, 0, null, 1));
          hashMap35.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap35.put("imagesPath", new TableInfo.Column("imagesPath", "TEXT", false, 0, null, 1));
          hashMap35.put("imagesEntityList", new TableInfo.Column("imagesEntityList", "TEXT", false, 0, null, 1));
          hashMap35.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap35.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap35.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap35.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet18 = new HashSet(0);
          TableInfo tableInfo18 = new TableInfo("poleDetails", hashMap35, IntHashHelper.putLastColumn(hashMap35, "remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1), 0), hashSet18);
          TableInfo tableInfoRead18 = TableInfo.read(_db, "poleDetails");
          if (!tableInfo18.equals(tableInfoRead18)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("poleDetails(com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity).\n Expected:\n", tableInfo18, "\n Found:\n", tableInfoRead18));
          }
          // otbDetails expects thirteen columns and ends with remarkList rather than remarks.
          // isSynced alone is required, and the cable id columns are TEXT.
          HashMap hashMap37 = new HashMap(13);
          hashMap37.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap37.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap37.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, 1));
          hashMap37.put("otbID", new TableInfo.Column("otbID", "TEXT", false, 0, null, 1));
          hashMap37.put("cableTypeId", new TableInfo.Column("cableTypeId", "TEXT", false, 0, null, 1));
          hashMap37.put("cableNameId", new TableInfo.Column("cableNameId", "TEXT", false, 0, null, 1));
          hashMap37.put("homePassCount", new TableInfo.Column("homePassCount", "TEXT", false, 0, null, 1));
          hashMap37.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap37.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap37.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap37.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap37.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet19 = new HashSet(0);
          TableInfo tableInfo19 = new TableInfo("otbDetails", hashMap37, IntHashHelper.putLastColumn(hashMap37, "remarkList", new TableInfo.Column("remarkList", "TEXT", false, 0, null, 1), 0), hashSet19);
          TableInfo tableInfoRead19 = TableInfo.read(_db, "otbDetails");
          if (!tableInfo19.equals(tableInfoRead19)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("otbDetails(com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity).\n Expected:\n", tableInfo19, "\n Found:\n", tableInfoRead19));
          }
          // manholeDetails expects thirteen columns carrying both remarks and remarkList. As in
          // the other detail tables, isSynced is the only required column.
          HashMap hashMap39 = new HashMap(13);
          hashMap39.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap39.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap39.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, 1));
          hashMap39.put("manholeID", new TableInfo.Column("manholeID", "TEXT", false, 0, null, 1));
          hashMap39.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
          hashMap39.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap39.put("imagesPath", new TableInfo.Column("imagesPath", "TEXT", false, 0, null, 1));
          hashMap39.put("imagesEntityList", new TableInfo.Column("imagesEntityList", "TEXT", false, 0, null, 1));
          hashMap39.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap39.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap39.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap39.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet20 = new HashSet(0);
          TableInfo tableInfo20 = new TableInfo("manholeDetails", hashMap39, IntHashHelper.putLastColumn(hashMap39, "remarkList", new TableInfo.Column("remarkList", "TEXT", false, 0, null, 1), 0), hashSet20);
          TableInfo tableInfoRead20 = TableInfo.read(_db, "manholeDetails");
          if (!tableInfo20.equals(tableInfoRead20)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("manholeDetails(com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity).\n Expected:\n", tableInfo20, "\n Found:\n", tableInfoRead20));
          }
          // handholeDetails expects the same thirteen-column layout as manholeDetails, with
          // handholeID in place of manholeID. The two blocks are independent, so editing one
          // leaves the other unchanged; here too only isSynced is required.
          HashMap hashMap41 = new HashMap(13);
          hashMap41.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap41.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap41.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, 1));
          hashMap41.put("handholeID", new TableInfo.Column("handholeID", "TEXT", false, 0, null, 1));
          hashMap41.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
          hashMap41.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap41.put("imagesPath", new TableInfo.Column("imagesPath", "TEXT", false, 0, null, 1));
          hashMap41.put("imagesEntityList", new TableInfo.Column("imagesEntityList", "TEXT", false, 0, null, 1));
          hashMap41.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap41.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap41.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap41.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet21 = new HashSet(0);
          TableInfo tableInfo21 = new TableInfo("handholeDetails", hashMap41, IntHashHelper.putLastColumn(hashMap41, "remarkList", new TableInfo.Column("remarkList", "TEXT", false, 0, null, 1), 0), hashSet21);
          TableInfo tableInfoRead21 = TableInfo.read(_db, "handholeDetails");
          if (!tableInfo21.equals(tableInfoRead21)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("handholeDetails(com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity).\n Expected:\n", tableInfo21, "\n Found:\n", tableInfoRead21));
          }
          // roadClosureDetails expects fourteen columns, including a TEXT date column and
          // imagesEntityList without imagesPath. isSynced is required.
          HashMap hashMap43 = new HashMap(14);
          hashMap43.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap43.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap43.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, 1));
          hashMap43.put("roadClosureID", new TableInfo.Column("roadClosureID", "TEXT", false, 0, null, 1));
          hashMap43.put("closureTypeId", new TableInfo.Column("closureTypeId", "TEXT", false, 0, null, 1));
          hashMap43.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
          hashMap43.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
          hashMap43.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap43.put("imagesEntityList", new TableInfo.Column("imagesEntityList", "TEXT", false, 0, null, 1));
          hashMap43.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap43.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap43.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap43.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet22 = new HashSet(0);
          TableInfo tableInfo22 = new TableInfo("roadClosureDetails", hashMap43, IntHashHelper.putLastColumn(hashMap43, "remarkList", new TableInfo.Column("remarkList", "TEXT", false, 0, null, 1), 0), hashSet22);
          TableInfo tableInfoRead22 = TableInfo.read(_db, "roadClosureDetails");
          if (!tableInfo22.equals(tableInfoRead22)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("roadClosureDetails(com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity).\n Expected:\n", tableInfo22, "\n Found:\n", tableInfoRead22));
          }
          // StartEndPointDetails expects twelve columns. Its survey type column is named
          // surveyTypeID, and the description must keep that spelling because column names are
          // compared as written. isSynced is required.
          HashMap hashMap45 = new HashMap(12);
          hashMap45.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap45.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap45.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, 1));
          hashMap45.put("startEndPointID", new TableInfo.Column("startEndPointID", "TEXT", false, 0, null, 1));
          hashMap45.put("surveyTypeID", new TableInfo.Column("surveyTypeID", "INTEGER", false, 0, null, 1));
          hashMap45.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
          hashMap45.put("initialLatLng", new TableInfo.Column("initialLatLng", "TEXT", false, 0, null, 1));
          hashMap45.put("updateLatLng", new TableInfo.Column("updateLatLng", "TEXT", false, 0, null, 1));
          hashMap45.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap45.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap45.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet23 = new HashSet(0);
          TableInfo tableInfo23 = new TableInfo("StartEndPointDetails", hashMap45, IntHashHelper.putLastColumn(hashMap45, "remarkList", new TableInfo.Column("remarkList", "TEXT", false, 0, null, 1), 0), hashSet23);
          TableInfo tableInfoRead23 = TableInfo.read(_db, "StartEndPointDetails");
          if (!tableInfo23.equals(tableInfoRead23)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("StartEndPointDetails(com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity).\n Expected:\n", tableInfo23, "\n Found:\n", tableInfoRead23));
          }
          // surveyorMetaDataEntity expects five columns. Its id was declared AUTOINCREMENT NOT
          // NULL, so it is marked true as in surveyorTraversedRoadEntity, while orderID and userID
          // are optional INTEGER columns.
          HashMap hashMap47 = new HashMap(5);
          hashMap47.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
          hashMap47.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, 1));
          hashMap47.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, 1));
          hashMap47.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet24 = new HashSet(0);
          TableInfo tableInfo24 = new TableInfo("surveyorMetaDataEntity", hashMap47, IntHashHelper.putLastColumn(hashMap47, "lastSyncedTimeMillis", new TableInfo.Column("lastSyncedTimeMillis", "INTEGER", false, 0, null, 1), 0), hashSet24);
          TableInfo tableInfoRead24 = TableInfo.read(_db, "surveyorMetaDataEntity");
          if (!tableInfo24.equals(tableInfoRead24)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("surveyorMetaDataEntity(com.dravibex.fiverse.surveyor.data.local.entities.SurveyorMetaDataEntity).\n Expected:\n", tableInfo24, "\n Found:\n", tableInfoRead24));
          }
          // odfDetails expects fourteen columns: the manholeDetails layout with odfID in place of
          // manholeID plus an extra cableType column. isSynced is the only required column.
          HashMap hashMap49 = new HashMap(14);
          hashMap49.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap49.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap49.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, 1));
          hashMap49.put("odfID", new TableInfo.Column("odfID", "TEXT", false, 0, null, 1));
          hashMap49.put("cableType", new TableInfo.Column("cableType", "TEXT", false, 0, null, 1));
          hashMap49.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
          hashMap49.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap49.put("imagesPath", new TableInfo.Column("imagesPath", "TEXT", false, 0, null, 1));
          hashMap49.put("imagesEntityList", new TableInfo.Column("imagesEntityList", "TEXT", false, 0, null, 1));
          hashMap49.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap49.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap49.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap49.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet25 = new HashSet(0);
          TableInfo tableInfo25 = new TableInfo("odfDetails", hashMap49, IntHashHelper.putLastColumn(hashMap49, "remarkList", new TableInfo.Column("remarkList", "TEXT", false, 0, null, 1), 0), hashSet25);
          TableInfo tableInfoRead25 = TableInfo.read(_db, "odfDetails");
          if (!tableInfo25.equals(tableInfoRead25)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("odfDetails(com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity).\n Expected:\n", tableInfo25, "\n Found:\n", tableInfoRead25));
          }
          // surveyor_master expects nineteen columns: a nullable INTEGER key and eighteen nullable
          // TEXT columns. No column here is required.
          HashMap hashMap51 = new HashMap(19);
          hashMap51.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap51.put("dropdownItem", new TableInfo.Column("dropdownItem", "TEXT", false, 0, null, 1));
          hashMap51.put("residentialDropdownItem", new TableInfo.Column("residentialDropdownItem", "TEXT", false, 0, null, 1));
          hashMap51.put("constructionStatus", new TableInfo.Column("constructionStatus", "TEXT", false, 0, null, 1));
          hashMap51.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, 1));
          hashMap51.put("fatPlacment", new TableInfo.Column("fatPlacment", "TEXT", false, 0, null, 1));
          hashMap51.put("poleType", new TableInfo.Column("poleType", "TEXT", false, 0, null, 1));
          hashMap51.put("electricalPoleType", new TableInfo.Column("electricalPoleType", "TEXT", false, 0, null, 1));
          hashMap51.put("ownPoleType", new TableInfo.Column("ownPoleType", "TEXT", false, 0, null, 1));
          hashMap51.put("fatBoxType", new TableInfo.Column("fatBoxType", "TEXT", false, 0, null, 1));
          hashMap51.put("cableType", new TableInfo.Column("cableType", "TEXT", false, 0, null, 1));
          hashMap51.put("cableName", new TableInfo.Column("cableName", "TEXT", false, 0, null, 1));
          hashMap51.put("roadClosure", new TableInfo.Column("roadClosure", "TEXT", false, 0, null, 1));
          hashMap51.put("cablingLane", new TableInfo.Column("cablingLane", "TEXT", false, 0, null, 1));
          hashMap51.put("laneType", new TableInfo.Column("laneType", "TEXT", false, 0, null, 1));
          hashMap51.put("mobileNetworkStrength", new TableInfo.Column("mobileNetworkStrength", "TEXT", false, 0, null, 1));
          hashMap51.put("dataValidations", new TableInfo.Column("dataValidations", "TEXT", false, 0, null, 1));
          hashMap51.put("permissionTrackingModule", new TableInfo.Column("permissionTrackingModule", "TEXT", false, 0, null, 1));
          HashSet hashSet26 = new HashSet(0);
          TableInfo tableInfo26 = new TableInfo("surveyor_master", hashMap51, IntHashHelper.putLastColumn(hashMap51, "lastUpdatedOn", new TableInfo.Column("lastUpdatedOn", "TEXT", false, 0, null, 1), 0), hashSet26);
          TableInfo tableInfoRead26 = TableInfo.read(_db, "surveyor_master");
          if (!tableInfo26.equals(tableInfoRead26)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("surveyor_master(com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity).\n Expected:\n", tableInfo26, "\n Found:\n", tableInfoRead26));
          }
          // residentialBuildingEntity expects twenty-six columns. buildingID, userID, orderID,
          // latLng and isSynced are required, and orderID is INTEGER here but TEXT in
          // housingBuildingEntity; surveyTypeId may be null.
          HashMap hashMap53 = new HashMap(26);
          hashMap53.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap53.put("buildingTypeID", new TableInfo.Column("buildingTypeID", "INTEGER", false, 0, null, 1));
          hashMap53.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0, null, 1));
          hashMap53.put("noOfBuildings", new TableInfo.Column("noOfBuildings", "TEXT", false, 0, null, 1));
          hashMap53.put("buildingAddress", new TableInfo.Column("buildingAddress", "TEXT", false, 0, null, 1));
          hashMap53.put("residentialBuildingTypeID", new TableInfo.Column("residentialBuildingTypeID", "INTEGER", false, 0, null, 1));
          hashMap53.put("imagesPath", new TableInfo.Column("imagesPath", "TEXT", false, 0, null, 1));
          hashMap53.put("imagesEntityList", new TableInfo.Column("imagesEntityList", "TEXT", false, 0, null, 1));
          hashMap53.put("floorCount", new TableInfo.Column("floorCount", "INTEGER", false, 0, null, 1));
          hashMap53.put("constructionStatusID", new TableInfo.Column("constructionStatusID", "INTEGER", false, 0, null, 1));
          hashMap53.put("unitsPerFloor", new TableInfo.Column("unitsPerFloor", "INTEGER", false, 0, null, 1));
          hashMap53.put("unitTypeID", new TableInfo.Column("unitTypeID", "INTEGER", false, 0, null, 1));
          hashMap53.put("isCommonAreaConnectivity", new TableInfo.Column("isCommonAreaConnectivity", "INTEGER", false, 0, null, 1));
          hashMap53.put("isCommercialShopsConnectivity", new TableInfo.Column("isCommercialShopsConnectivity", "INTEGER", false, 0, null, 1));
          hashMap53.put("commercialShopCount", new TableInfo.Column("commercialShopCount", "INTEGER", false, 0, null, 1));
          hashMap53.put("buildingID", new TableInfo.Column("buildingID", "INTEGER", true, 0, null, 1));
          hashMap53.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0, null, 1));
          hashMap53.put("orderID", new TableInfo.Column("orderID", "INTEGER", true, 0, null, 1));
          hashMap53.put("latLng", new TableInfo.Column("latLng", "TEXT", true, 0, null, 1));
          hashMap53.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap53.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap53.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap53.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap53.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
          hashMap53.put("buildingPolygon", new TableInfo.Column("buildingPolygon", "TEXT", false, 0, null, 1));
          HashSet hashSet27 = new HashSet(0);
          TableInfo tableInfo27 = new TableInfo("residentialBuildingEntity", hashMap53, IntHashHelper.putLastColumn(hashMap53, "remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1), 0), hashSet27);
          TableInfo tableInfoRead27 = TableInfo.read(_db, "residentialBuildingEntity");
          if (!tableInfo27.equals(tableInfoRead27)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("residentialBuildingEntity(com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity).\n Expected:\n", tableInfo27, "\n Found:\n", tableInfoRead27));
          }
          // addMarkerEntity expects nine columns, and isSynced is the only required one. markerID
          // is TEXT, while orderID and userID are INTEGER.
          HashMap hashMap55 = new HashMap(9);
          hashMap55.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap55.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, 1));
          hashMap55.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap55.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, 1));
          hashMap55.put("markerID", new TableInfo.Column("markerID", "TEXT", false, 0, null, 1));
          hashMap55.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap55.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap55.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet28 = new HashSet(0);
          TableInfo tableInfo28 = new TableInfo("addMarkerEntity", hashMap55, IntHashHelper.putLastColumn(hashMap55, "currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1), 0), hashSet28);
          TableInfo tableInfoRead28 = TableInfo.read(_db, "addMarkerEntity");
          if (!tableInfo28.equals(tableInfoRead28)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("addMarkerEntity(com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity).\n Expected:\n", tableInfo28, "\n Found:\n", tableInfoRead28));
          }
          // delete_entity expects four columns keyed by entityID instead of id. The key is
          // nullable because its CREATE has no NOT NULL, so key position 1 sits on entityID with a
          // false not-null flag.
          HashMap hashMap57 = new HashMap(4);
          hashMap57.put("entityID", new TableInfo.Column("entityID", "INTEGER", false, 1, null, 1));
          hashMap57.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
          hashMap57.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, 1));
          HashSet hashSet29 = new HashSet(0);
          TableInfo tableInfo29 = new TableInfo("delete_entity", hashMap57, IntHashHelper.putLastColumn(hashMap57, "orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, 1), 0), hashSet29);
          TableInfo tableInfoRead29 = TableInfo.read(_db, "delete_entity");
          if (!tableInfo29.equals(tableInfoRead29)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("delete_entity(com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity).\n Expected:\n", tableInfo29, "\n Found:\n", tableInfoRead29));
          }
          // userCircle expects five columns keyed by a TEXT id, marked true because the CREATE
          // says TEXT NOT NULL. A TEXT key is not a rowid alias, so every row needs an id supplied
          // by the writer.
          HashMap hashMap59 = new HashMap(5);
          hashMap59.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
          hashMap59.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
          hashMap59.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
          hashMap59.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, 1));
          HashSet hashSet30 = new HashSet(0);
          TableInfo tableInfo30 = new TableInfo("userCircle", hashMap59, IntHashHelper.putLastColumn(hashMap59, "path", new TableInfo.Column("path", "TEXT", false, 0, null, 1), 0), hashSet30);
          TableInfo tableInfoRead30 = TableInfo.read(_db, "userCircle");
          if (!tableInfo30.equals(tableInfoRead30)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("userCircle(com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity).\n Expected:\n", tableInfo30, "\n Found:\n", tableInfoRead30));
          }
          // childOrderEntity expects seven columns. Every column except the key and kmlEndpoint is
          // required, the two INTEGER timestamps included.
          HashMap hashMap61 = new HashMap(7);
          hashMap61.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap61.put("parentOrderId", new TableInfo.Column("parentOrderId", "TEXT", true, 0, null, 1));
          hashMap61.put("childOrderId", new TableInfo.Column("childOrderId", "TEXT", true, 0, null, 1));
          hashMap61.put("kmlEndpoint", new TableInfo.Column("kmlEndpoint", "TEXT", false, 0, null, 1));
          hashMap61.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
          hashMap61.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
          HashSet hashSet31 = new HashSet(0);
          TableInfo tableInfo31 = new TableInfo("childOrderEntity", hashMap61, IntHashHelper.putLastColumn(hashMap61, "lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", true, 0, null, 1), 0), hashSet31);
          TableInfo tableInfoRead31 = TableInfo.read(_db, "childOrderEntity");
          if (!tableInfo31.equals(tableInfoRead31)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("childOrderEntity(com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity).\n Expected:\n", tableInfo31, "\n Found:\n", tableInfoRead31));
          }
          // localImageEntity expects twelve columns keyed by imageID. isDeleted and isSynced are
          // required, and entityID and entityTypeID are nullable INTEGER columns.
          HashMap hashMap63 = new HashMap(12);
          hashMap63.put("imageID", new TableInfo.Column("imageID", "INTEGER", false, 1, null, 1));
          hashMap63.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, 1));
          hashMap63.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, 1));
          hashMap63.put("localImagePath", new TableInfo.Column("localImagePath", "TEXT", false, 0, null, 1));
          hashMap63.put("networkImagePath", new TableInfo.Column("networkImagePath", "TEXT", false, 0, null, 1));
          hashMap63.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, 1));
          hashMap63.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
          hashMap63.put("entityID", new TableInfo.Column("entityID", "INTEGER", false, 0, null, 1));
          hashMap63.put("entityTypeID", new TableInfo.Column("entityTypeID", "INTEGER", false, 0, null, 1));
          hashMap63.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
          hashMap63.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          HashSet hashSet32 = new HashSet(0);
          TableInfo tableInfo32 = new TableInfo("localImageEntity", hashMap63, IntHashHelper.putLastColumn(hashMap63, "timeMillis", new TableInfo.Column("timeMillis", "INTEGER", false, 0, null, 1), 0), hashSet32);
          TableInfo tableInfoRead32 = TableInfo.read(_db, "localImageEntity");
          if (!tableInfo32.equals(tableInfoRead32)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("localImageEntity(com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity).\n Expected:\n", tableInfo32, "\n Found:\n", tableInfoRead32));
          }
          // ftthFeasible expects twelve columns keyed by a required TEXT key. The INTEGER id
          // column gets key position 0 here: it is ordinary data, not the primary key.
          HashMap hashMap65 = new HashMap(12);
          hashMap65.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
          hashMap65.put("boundary", new TableInfo.Column("boundary", "TEXT", false, 0, null, 1));
          hashMap65.put("building_id", new TableInfo.Column("building_id", "TEXT", false, 0, null, 1));
          hashMap65.put("building_lat", new TableInfo.Column("building_lat", "REAL", false, 0, null, 1));
          hashMap65.put("building_lon", new TableInfo.Column("building_lon", "REAL", false, 0, null, 1));
          hashMap65.put("fiber_feasibility", new TableInfo.Column("fiber_feasibility", "TEXT", false, 0, null, 1));
          hashMap65.put("final_feasibility", new TableInfo.Column("final_feasibility", "TEXT", false, 0, null, 1));
          hashMap65.put("fwa_feasibility", new TableInfo.Column("fwa_feasibility", "TEXT", false, 0, null, 1));
          hashMap65.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
          hashMap65.put("top_150_city", new TableInfo.Column("top_150_city", "TEXT", false, 0, null, 1));
          hashMap65.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet33 = new HashSet(0);
          TableInfo tableInfo33 = new TableInfo("ftthFeasible", hashMap65, IntHashHelper.putLastColumn(hashMap65, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet33);
          TableInfo tableInfoRead33 = TableInfo.read(_db, "ftthFeasible");
          if (!tableInfo33.equals(tableInfoRead33)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("ftthFeasible(com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity).\n Expected:\n", tableInfo33, "\n Found:\n", tableInfoRead33));
          }
          // fwaFeasible expects the same twelve-column description as ftthFeasible; only the table
          // name and the entity class in the message differ. A column change meant for all three
          // feasibility tables has to be repeated in each block.
          HashMap hashMap67 = new HashMap(12);
          hashMap67.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
          hashMap67.put("boundary", new TableInfo.Column("boundary", "TEXT", false, 0, null, 1));
          hashMap67.put("building_id", new TableInfo.Column("building_id", "TEXT", false, 0, null, 1));
          hashMap67.put("building_lat", new TableInfo.Column("building_lat", "REAL", false, 0, null, 1));
          hashMap67.put("building_lon", new TableInfo.Column("building_lon", "REAL", false, 0, null, 1));
          hashMap67.put("fiber_feasibility", new TableInfo.Column("fiber_feasibility", "TEXT", false, 0, null, 1));
          hashMap67.put("final_feasibility", new TableInfo.Column("final_feasibility", "TEXT", false, 0, null, 1));
          hashMap67.put("fwa_feasibility", new TableInfo.Column("fwa_feasibility", "TEXT", false, 0, null, 1));
          hashMap67.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
          hashMap67.put("top_150_city", new TableInfo.Column("top_150_city", "TEXT", false, 0, null, 1));
          hashMap67.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet34 = new HashSet(0);
          TableInfo tableInfo34 = new TableInfo("fwaFeasible", hashMap67, IntHashHelper.putLastColumn(hashMap67, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet34);
          TableInfo tableInfoRead34 = TableInfo.read(_db, "fwaFeasible");
          if (!tableInfo34.equals(tableInfoRead34)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("fwaFeasible(com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity).\n Expected:\n", tableInfo34, "\n Found:\n", tableInfoRead34));
          }
          // notFeasible is the third copy of the feasibility layout, again keyed by key and
          // holding an id that is not the key.
          HashMap hashMap69 = new HashMap(12);
          hashMap69.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
          hashMap69.put("boundary", new TableInfo.Column("boundary", "TEXT", false, 0, null, 1));
          hashMap69.put("building_id", new TableInfo.Column("building_id", "TEXT", false, 0, null, 1));
          hashMap69.put("building_lat", new TableInfo.Column("building_lat", "REAL", false, 0, null, 1));
          hashMap69.put("building_lon", new TableInfo.Column("building_lon", "REAL", false, 0, null, 1));
          hashMap69.put("fiber_feasibility", new TableInfo.Column("fiber_feasibility", "TEXT", false, 0, null, 1));
          hashMap69.put("final_feasibility", new TableInfo.Column("final_feasibility", "TEXT", false, 0, null, 1));
          hashMap69.put("fwa_feasibility", new TableInfo.Column("fwa_feasibility", "TEXT", false, 0, null, 1));
          hashMap69.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
          hashMap69.put("top_150_city", new TableInfo.Column("top_150_city", "TEXT", false, 0, null, 1));
          hashMap69.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet35 = new HashSet(0);
          TableInfo tableInfo35 = new TableInfo("notFeasible", hashMap69, IntHashHelper.putLastColumn(hashMap69, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet35);
          TableInfo tableInfoRead35 = TableInfo.read(_db, "notFeasible");
          if (!tableInfo35.equals(tableInfoRead35)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("notFeasible(com.dravibex.fiverse.core.data.local.entities.NotFeasibleEntity).\n Expected:\n", tableInfo35, "\n Found:\n", tableInfoRead35));
          }
          // fwaGrid expects nine columns keyed by a TEXT key. It carries two REAL coordinate
          // pairs, lat/lon and latitude/longitude, all nullable.
          HashMap hashMap71 = new HashMap(9);
          hashMap71.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
          hashMap71.put("circle_name", new TableInfo.Column("circle_name", "TEXT", false, 0, null, 1));
          hashMap71.put("grid_id", new TableInfo.Column("grid_id", "TEXT", false, 0, null, 1));
          hashMap71.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
          hashMap71.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
          hashMap71.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1));
          hashMap71.put("polygon_json", new TableInfo.Column("polygon_json", "TEXT", false, 0, null, 1));
          hashMap71.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet36 = new HashSet(0);
          TableInfo tableInfo36 = new TableInfo("fwaGrid", hashMap71, IntHashHelper.putLastColumn(hashMap71, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet36);
          TableInfo tableInfoRead36 = TableInfo.read(_db, "fwaGrid");
          if (!tableInfo36.equals(tableInfoRead36)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("fwaGrid(com.dravibex.fiverse.core.data.local.entities.FwaGridEntity).\n Expected:\n", tableInfo36, "\n Found:\n", tableInfoRead36));
          }
          // feasibilityModuleMetaData expects eight columns. timeMillis, the four northEast and
          // southWest coordinates and feasibilityLayerId are required, and category is the only
          // nullable column besides the AUTOINCREMENT key.
          HashMap hashMap73 = new HashMap(8);
          hashMap73.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap73.put("timeMillis", new TableInfo.Column("timeMillis", "INTEGER", true, 0, null, 1));
          hashMap73.put("northEastLat", new TableInfo.Column("northEastLat", "REAL", true, 0, null, 1));
          hashMap73.put("northEastLng", new TableInfo.Column("northEastLng", "REAL", true, 0, null, 1));
          hashMap73.put("southWestLat", new TableInfo.Column("southWestLat", "REAL", true, 0, null, 1));
          hashMap73.put("southWestLng", new TableInfo.Column("southWestLng", "REAL", true, 0, null, 1));
          hashMap73.put("feasibilityLayerId", new TableInfo.Column("feasibilityLayerId", "INTEGER", true, 0, null, 1));
          HashSet hashSet37 = new HashSet(0);
          TableInfo tableInfo37 = new TableInfo("feasibilityModuleMetaData", hashMap73, IntHashHelper.putLastColumn(hashMap73, "category", new TableInfo.Column("category", "TEXT", false, 0, null, 1), 0), hashSet37);
          TableInfo tableInfoRead37 = TableInfo.read(_db, "feasibilityModuleMetaData");
          if (!tableInfo37.equals(tableInfoRead37)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("feasibilityModuleMetaData(com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity).\n Expected:\n", tableInfo37, "\n Found:\n", tableInfoRead37));
          }
          // laneSurveyDetails expects twenty-four columns, with laneID and isSynced required. The
          // low and mid groups each have a TEXT lane type and three INTEGER counts.
          HashMap hashMap75 = new HashMap(24);
          hashMap75.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap75.put("orderID", new TableInfo.Column("orderID", "INTEGER", false, 0, null, 1));
          hashMap75.put("userID", new TableInfo.Column("userID", "INTEGER", false, 0, null, 1));
          hashMap75.put("laneID", new TableInfo.Column("laneID", "INTEGER", true, 0, null, 1));
          hashMap75.put("roadIDs", new TableInfo.Column("roadIDs", "TEXT", false, 0, null, 1));
          hashMap75.put("lowLaneType", new TableInfo.Column("lowLaneType", "TEXT", false, 0, null, 1));
          hashMap75.put("lowUnitCount", new TableInfo.Column("lowUnitCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("lowFloorCount", new TableInfo.Column("lowFloorCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("lowHomePassCount", new TableInfo.Column("lowHomePassCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("midLaneType", new TableInfo.Column("midLaneType", "TEXT", false, 0, null, 1));
          hashMap75.put("midUnitCount", new TableInfo.Column("midUnitCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("midFloorCount", new TableInfo.Column("midFloorCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("midHomePassCount", new TableInfo.Column("midHomePassCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("residentialCount", new TableInfo.Column("residentialCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("shopsCount", new TableInfo.Column("shopsCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("officesCount", new TableInfo.Column("officesCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("competitionCount", new TableInfo.Column("competitionCount", "INTEGER", false, 0, null, 1));
          hashMap75.put("mobilityNwStrengthID", new TableInfo.Column("mobilityNwStrengthID", "INTEGER", false, 0, null, 1));
          hashMap75.put("mobileNetworkStrength", new TableInfo.Column("mobileNetworkStrength", "TEXT", false, 0, null, 1));
          hashMap75.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          hashMap75.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap75.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap75.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          HashSet hashSet38 = new HashSet(0);
          TableInfo tableInfo38 = new TableInfo("laneSurveyDetails", hashMap75, IntHashHelper.putLastColumn(hashMap75, "remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1), 0), hashSet38);
          TableInfo tableInfoRead38 = TableInfo.read(_db, "laneSurveyDetails");
          if (!tableInfo38.equals(tableInfoRead38)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("laneSurveyDetails(com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity).\n Expected:\n", tableInfo38, "\n Found:\n", tableInfoRead38));
          }
          // housePin expects nineteen columns. buildingTypeID, residentialBuildingTypeID and
          // constructionStatusID are TEXT here, whereas residentialBuildingEntity stores the same
          // names as INTEGER. housePinID, userID, orderID and isSynced are required.
          HashMap hashMap77 = new HashMap(19);
          hashMap77.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap77.put("buildingTypeID", new TableInfo.Column("buildingTypeID", "TEXT", false, 0, null, 1));
          hashMap77.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0, null, 1));
          hashMap77.put("noOfBuildings", new TableInfo.Column("noOfBuildings", "TEXT", false, 0, null, 1));
          hashMap77.put("buildingAddress", new TableInfo.Column("buildingAddress", "TEXT", false, 0, null, 1));
          hashMap77.put("residentialBuildingTypeID", new TableInfo.Column("residentialBuildingTypeID", "TEXT", false, 0, null, 1));
          hashMap77.put("floorCount", new TableInfo.Column("floorCount", "INTEGER", false, 0, null, 1));
          hashMap77.put("constructionStatusID", new TableInfo.Column("constructionStatusID", "TEXT", false, 0, null, 1));
          hashMap77.put("unitsPerFloor", new TableInfo.Column("unitsPerFloor", "INTEGER", false, 0, null, 1));
          hashMap77.put("totalUnits", new TableInfo.Column("totalUnits", "INTEGER", false, 0, null, 1));
          hashMap77.put("housePinID", new TableInfo.Column("housePinID", "INTEGER", true, 0, null, 1));
          hashMap77.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, 1));
          hashMap77.put("orderID", new TableInfo.Column("orderID", "TEXT", true, 0, null, 1));
          hashMap77.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, 1));
          hashMap77.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          hashMap77.put("createAtTimeMillis", new TableInfo.Column("createAtTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap77.put("currentTimeMillis", new TableInfo.Column("currentTimeMillis", "INTEGER", false, 0, null, 1));
          hashMap77.put("surveyTypeId", new TableInfo.Column("surveyTypeId", "INTEGER", false, 0, null, 1));
          HashSet hashSet39 = new HashSet(0);
          TableInfo tableInfo39 = new TableInfo("housePin", hashMap77, IntHashHelper.putLastColumn(hashMap77, "remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1), 0), hashSet39);
          TableInfo tableInfoRead39 = TableInfo.read(_db, "housePin");
          if (!tableInfo39.equals(tableInfoRead39)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("housePin(com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity).\n Expected:\n", tableInfo39, "\n Found:\n", tableInfoRead39));
          }
          // targetGrid expects nine columns keyed by a TEXT key. It includes a column literally
          // named schema, which the CREATE quotes with backticks.
          HashMap hashMap79 = new HashMap(9);
          hashMap79.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
          hashMap79.put("grid_centroid_lat", new TableInfo.Column("grid_centroid_lat", "REAL", false, 0, null, 1));
          hashMap79.put("grid_centroid_long", new TableInfo.Column("grid_centroid_long", "REAL", false, 0, null, 1));
          hashMap79.put("gridId", new TableInfo.Column("gridId", "TEXT", false, 0, null, 1));
          hashMap79.put("polygon_json", new TableInfo.Column("polygon_json", "TEXT", false, 0, null, 1));
          hashMap79.put("schema", new TableInfo.Column("schema", "TEXT", false, 0, null, 1));
          hashMap79.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
          hashMap79.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
          HashSet hashSet40 = new HashSet(0);
          TableInfo tableInfo40 = new TableInfo("targetGrid", hashMap79, IntHashHelper.putLastColumn(hashMap79, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1), 0), hashSet40);
          TableInfo tableInfoRead40 = TableInfo.read(_db, "targetGrid");
          if (!tableInfo40.equals(tableInfoRead40)) {
              return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("targetGrid(com.dravibex.fiverse.core.data.local.entities.TargetGridEntity).\n Expected:\n", tableInfo40, "\n Found:\n", tableInfoRead40));
          }
          // sub_polygon expects seven columns and is the last table checked; isSynced and
          // isDeleted are required.
          HashMap hashMap81 = new HashMap(7);
          hashMap81.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
          hashMap81.put("subPolygonID", new TableInfo.Column("subPolygonID", "INTEGER", false, 0, null, 1));
          hashMap81.put("orderID", new TableInfo.Column("orderID", "TEXT", false, 0, null, 1));
          hashMap81.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
          hashMap81.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
          hashMap81.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
          HashSet hashSet41 = new HashSet(0);
          TableInfo tableInfo41 = new TableInfo("sub_polygon", hashMap81, IntHashHelper.putLastColumn(hashMap81, "isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1), 0), hashSet41);
          TableInfo tableInfoRead41 = TableInfo.read(_db, "sub_polygon");
          // The last table is tested the other way round. Reaching this line means the forty
          // earlier tables all matched, so equality here gives the method's only success result,
          // which carries no message.
          if (tableInfo41.equals(tableInfoRead41)) {
              return new RoomOpenHelper.ValidationResult(true, null);
          }
          // Reached only when sub_polygon differs. The result carries its expected and found
          // descriptions, like every other failure.
          return new RoomOpenHelper.ValidationResult(false, IntHashHelper.mismatchMessage("sub_polygon(com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity).\n Expected:\n", tableInfo41, "\n Found:\n", tableInfoRead41));
      }
  }
}
