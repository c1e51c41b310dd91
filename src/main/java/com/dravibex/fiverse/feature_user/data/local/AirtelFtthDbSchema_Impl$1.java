package com.dravibex.fiverse.feature_user.data.local;

import helper.IntHashHelper;

import F2.a_2;

import O4.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import o2.f_2;

import s2.b_2;

import app.map.callback.i;

/**
 * Schema helper bound to one schema implementation. a creates the tables, c drops them, l runs
 * once a connection is open, and o checks every table against the columns this class expects. The
 * CREATE strings in a and the descriptions in o cover the same 41 tables and must be edited
 * together.
 */
class AirtelFtthDbSchema_Impl$1 extends e_2 {
    /**
     * Set once in the constructor. l writes the open connection into it, and c, j and l read its
     * callback list.
     */
    public final AirtelFtthDbSchema_Impl database;

    /**
     * The instance is stored without a null check. c, j and l all dereference it, so a null here
     * would fail on first use.
     */
    public AirtelFtthDbSchema_Impl$1(AirtelFtthDbSchema_Impl impl) {
        super(5);
        this.database = impl;
    }

    /**
     * Creates all 41 tables. Every statement uses IF NOT EXISTS, so running against a database
     * that already holds some tables adds only those not yet present and leaves existing rows
     * untouched. A table that exists with an older column list is not altered here; that
     * difference surfaces only in the comparison in o.
     */
    @Override
    public final void a(b_2 _db) {
        // Statements run four per executeAll call. Polygon and KmlFileInfo require every data
        // column, and form allows every column to be null. userDetails keys on an INTEGER id
        // without AUTOINCREMENT, so SQLite may reuse the id of a deleted highest row.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `Polygon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `polygonName` TEXT NOT NULL, `coordinatedList` TEXT NOT NULL, `polygonType` TEXT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `userDetails` (`id` INTEGER NOT NULL, `bearerToken` TEXT, `circles` TEXT, `email` TEXT, `mobileNumber` TEXT, `navigations` TEXT, `olmId` TEXT, `password` TEXT, `reportingLeadId` TEXT, `reportingLeadName` TEXT, `roleCode` TEXT, `roleId` TEXT, `roleName` TEXT, `status` TEXT, `teamName` TEXT, `userId` TEXT, `userName` TEXT, `refreshToken` TEXT, `expiryTime` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `KmlFileInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileName` TEXT NOT NULL, `status` TEXT NOT NULL, `timeStamp` TEXT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `form` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `houseHoldCount` TEXT, `homePassCount` TEXT, `mobilityUserCount` TEXT, `b2bUserCount` TEXT, `voWifiUserCount` TEXT, `leadsCount` TEXT, `operatorList` TEXT, `orderId` TEXT)");
        // PolygonOrder, UnSyncOrder and housingBuildingEntity use AUTOINCREMENT, so SQLite never
        // hands out the same id twice, even after deletes. towerEntity declares id INTEGER with a
        // separate PRIMARY KEY(`id`). In SQLite that still makes id the rowid: inserting NULL
        // assigns the next id, but without AUTOINCREMENT a deleted highest id can come back.
        // housingBuildingEntity stores orderID as TEXT NOT NULL.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `PolygonOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` TEXT, `uniqueId` TEXT, `polygonName` TEXT, `kmlFilePath` TEXT, `imgUrl` TEXT, `isSynced` INTEGER NOT NULL, `subPolygonCount` INTEGER NOT NULL, `circleName` TEXT, `statusName` TEXT, `createdDate` TEXT)",
                "CREATE TABLE IF NOT EXISTS `UnSyncOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` TEXT, `localityName` TEXT, `statusCode` TEXT, `remark` TEXT, `updatedDate` TEXT, `statusName` TEXT)",
                "CREATE TABLE IF NOT EXISTS `housingBuildingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `buildingTypeID` INTEGER, `buildingName` TEXT, `noOfBuildings` TEXT, `buildingAddress` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `floorCount` INTEGER, `floorWiseFlatCount` INTEGER, `isCommonBasement` INTEGER, `isCommercialShopsConnectivity` INTEGER, `commercialShopCount` INTEGER, `towerCount` INTEGER, `buildingID` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `orderID` TEXT NOT NULL, `latLng` TEXT NOT NULL, `surveyTypeId` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `source` TEXT, `buildingPolygon` TEXT, `remarks` TEXT)",
                "CREATE TABLE IF NOT EXISTS `towerEntity` (`id` INTEGER, `towerId` INTEGER NOT NULL, `shaftCount` INTEGER, `buildingID` INTEGER, `userID` INTEGER NOT NULL, `orderID` TEXT NOT NULL, `isExpanded` INTEGER, `surveyTypeId` INTEGER NOT NULL, `currentTimeMillis` INTEGER, PRIMARY KEY(`id`))");
        // shaftEntity keys on id the same way towerEntity does, and requires only shaftId and
        // surveyTypeId. visionOdf is the only vision table whose source column is NOT NULL;
        // visionBuilding, visionOlt and visionFat leave it nullable. o must keep the same flags.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `shaftEntity` (`id` INTEGER, `shaftId` TEXT NOT NULL, `fatCount` INTEGER, `fatVSConnectableFlatsCount` INTEGER, `fatPlacementID` INTEGER, `buildingID` INTEGER, `towerID` INTEGER, `userID` INTEGER, `orderID` TEXT, `surveyTypeId` INTEGER NOT NULL, `currentTimeMillis` INTEGER, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `visionBuilding` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `isFormFilled` INTEGER, `surveyTypeId` INTEGER, `building_area_sq_mt` REAL, `building_cetroid_lat_long` TEXT, `building_floor_count` INTEGER, `building_id` INTEGER, `building_meta_data` TEXT, `building_polygon` TEXT, `building_type` INTEGER, `fatbox_id_meta_data` TEXT, `home_pass_count` INTEGER, `mapped_road_id` REAL, `source` TEXT, `units_count_per_floor` INTEGER, `latitude` REAL, `longitude` REAL)",
                "CREATE TABLE IF NOT EXISTS `visionOlt` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `surveyTypeId` INTEGER, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `linear_connectivity` TEXT, `oltConnection` TEXT, `olt_id` TEXT, `olt_lat_long` TEXT, `olt_name` TEXT, `ring_connectivity` TEXT, `source` TEXT, `latitude` REAL, `longitude` REAL)",
                "CREATE TABLE IF NOT EXISTS `visionOdf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `surveyTypeId` INTEGER, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `capacity` TEXT, `connected_olt_id` TEXT, `fatConnection` TEXT, `odfConnection` TEXT, `odf_id` INTEGER, `odf_lat_long` TEXT, `odf_name` TEXT, `primarySplitter` TEXT, `source` TEXT NOT NULL, `latitude` REAL, `longitude` REAL)");
        // surveyorTraversedRoadEntity is the one table in this batch whose id also carries NOT
        // NULL, and it stores orderID as INTEGER NOT NULL. visionFat and visionRoad store orderId
        // as TEXT NOT NULL. commercialBuildingEntity makes source and buildingPolygon NOT NULL,
        // unlike the same columns in housingBuildingEntity.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `visionFat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `updatedLat` REAL, `updatedLng` REAL, `isFormFilled` INTEGER, `surveyTypeId` INTEGER, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `capacity` TEXT, `connected_odf_id` INTEGER, `fatConnection` TEXT, `fat_id` INTEGER, `fat_lat_long` TEXT, `fat_name` TEXT, `otbConnection` TEXT, `secondarySplitter` TEXT, `source` TEXT, `latitude` REAL, `longitude` REAL)",
                "CREATE TABLE IF NOT EXISTS `visionRoad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `isTraversed` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `updatedTimeMillis` INTEGER, `laneId` INTEGER, `surveyTypeId` INTEGER, `mapped_building` TEXT, `road_id` INTEGER, `road_length_mt` REAL, `road_polyline_data` TEXT, `road_type` TEXT, `road_width_mt` REAL, `source` TEXT, `latitude` REAL, `longitude` REAL)",
                "CREATE TABLE IF NOT EXISTS `surveyorTraversedRoadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderID` INTEGER NOT NULL, `roadID` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `latLngStart` TEXT NOT NULL, `latLngEnd` TEXT NOT NULL, `surveyTypeId` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `laneID` INTEGER, `isStartNode` INTEGER NOT NULL, `isEndNode` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `commercialBuildingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `buildingTypeID` INTEGER, `imagesPath` TEXT, `imagesEntityList` TEXT, `buildingName` TEXT, `noOfBuildings` TEXT, `buildingAddress` TEXT, `placeTypeID` TEXT, `placeType` TEXT, `nameTypeID` TEXT, `otherNameType` TEXT, `floorCount` INTEGER, `shopCount` INTEGER, `homePassCount` INTEGER, `totalUnit` INTEGER, `commonArea` INTEGER, `buildingID` INTEGER, `userID` INTEGER, `orderID` INTEGER, `latLng` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `source` TEXT NOT NULL, `buildingPolygon` TEXT NOT NULL, `remarks` TEXT)");
        // All four tables keep orderID and userID as nullable TEXT. isSynced is the only NOT NULL
        // column in poleDetails, otbDetails and manholeDetails. fatDetails also requires
        // isValidated.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `fatDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `fatID` TEXT, `source` TEXT, `linkedMarker` TEXT, `isValidated` INTEGER NOT NULL, `fatBoxType` TEXT, `cableType` TEXT, `cablingLane` TEXT, `homePassCount` TEXT, `latLng` TEXT, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarks` TEXT)",
                "CREATE TABLE IF NOT EXISTS `poleDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `poleID` TEXT, `poleName` TEXT, `poleType` TEXT, `poleNumber` TEXT, `latLng` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarks` TEXT)",
                "CREATE TABLE IF NOT EXISTS `otbDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `otbID` TEXT, `cableTypeId` TEXT, `cableNameId` TEXT, `homePassCount` TEXT, `latLng` TEXT, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                "CREATE TABLE IF NOT EXISTS `manholeDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `manholeID` TEXT, `remarks` TEXT, `latLng` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)");
        // surveyorMetaDataEntity stores orderID and userID as INTEGER, while the other three
        // tables store them as TEXT. StartEndPointDetails spells its column surveyTypeID with a
        // capital D, and o must match that name letter for letter.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `handholeDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `handholeID` TEXT, `remarks` TEXT, `latLng` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                "CREATE TABLE IF NOT EXISTS `roadClosureDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `roadClosureID` TEXT, `closureTypeId` TEXT, `date` TEXT, `remarks` TEXT, `latLng` TEXT, `imagesEntityList` TEXT, `isSynced` INTEGER NOT NULL, `surveyTypeId` INTEGER, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                "CREATE TABLE IF NOT EXISTS `StartEndPointDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `startEndPointID` TEXT, `surveyTypeID` INTEGER, `type` TEXT, `initialLatLng` TEXT, `updateLatLng` TEXT, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                "CREATE TABLE IF NOT EXISTS `surveyorMetaDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderID` INTEGER, `userID` INTEGER, `currentTimeMillis` INTEGER, `lastSyncedTimeMillis` INTEGER)");
        // surveyor_master keys on id like towerEntity, and every other column is nullable TEXT.
        // residentialBuildingEntity requires buildingID, userID, orderID, latLng and isSynced.
        // addMarkerEntity requires only isSynced.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `odfDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` TEXT, `userID` TEXT, `odfID` TEXT, `cableType` TEXT, `remarks` TEXT, `latLng` TEXT, `imagesPath` TEXT, `imagesEntityList` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarkList` TEXT)",
                "CREATE TABLE IF NOT EXISTS `surveyor_master` (`id` INTEGER, `dropdownItem` TEXT, `residentialDropdownItem` TEXT, `constructionStatus` TEXT, `unitType` TEXT, `fatPlacment` TEXT, `poleType` TEXT, `electricalPoleType` TEXT, `ownPoleType` TEXT, `fatBoxType` TEXT, `cableType` TEXT, `cableName` TEXT, `roadClosure` TEXT, `cablingLane` TEXT, `laneType` TEXT, `mobileNetworkStrength` TEXT, `dataValidations` TEXT, `permissionTrackingModule` TEXT, `lastUpdatedOn` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `residentialBuildingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `buildingTypeID` INTEGER, `buildingName` TEXT, `noOfBuildings` TEXT, `buildingAddress` TEXT, `residentialBuildingTypeID` INTEGER, `imagesPath` TEXT, `imagesEntityList` TEXT, `floorCount` INTEGER, `constructionStatusID` INTEGER, `unitsPerFloor` INTEGER, `unitTypeID` INTEGER, `isCommonAreaConnectivity` INTEGER, `isCommercialShopsConnectivity` INTEGER, `commercialShopCount` INTEGER, `buildingID` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `orderID` INTEGER NOT NULL, `latLng` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `surveyTypeId` INTEGER, `source` TEXT, `buildingPolygon` TEXT, `remarks` TEXT)",
                "CREATE TABLE IF NOT EXISTS `addMarkerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` INTEGER, `latLng` TEXT, `userID` INTEGER, `markerID` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER)");
        // delete_entity keys on entityID and localImageEntity on imageID. Both are INTEGER, so
        // both act as rowid aliases and take an assigned value when NULL is inserted. userCircle
        // keys on a TEXT id. SQLite lets a non-integer primary key hold NULL unless NOT NULL is
        // declared, so that NOT NULL is what keeps null keys out. childOrderEntity requires every
        // column except id and kmlEndpoint.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `delete_entity` (`entityID` INTEGER, `type` TEXT, `userID` INTEGER, `orderID` INTEGER, PRIMARY KEY(`entityID`))",
                "CREATE TABLE IF NOT EXISTS `userCircle` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `timeStamp` INTEGER, `path` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `childOrderEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentOrderId` TEXT NOT NULL, `childOrderId` TEXT NOT NULL, `kmlEndpoint` TEXT, `status` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `lastUpdatedTime` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `localImageEntity` (`imageID` INTEGER, `orderID` INTEGER, `userID` INTEGER, `localImagePath` TEXT, `networkImagePath` TEXT, `thumbnailPath` TEXT, `remark` TEXT, `entityID` INTEGER, `entityTypeID` INTEGER, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `timeMillis` INTEGER, PRIMARY KEY(`imageID`))");
        // The three feasibility tables share one column list and differ only in name. A change to
        // one list must be made in all three, both here and in o. Each keys on a TEXT key that
        // carries NOT NULL for the same reason as userCircle. Their id is an ordinary nullable
        // column, not the key. fwaGrid is keyed the same way.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `ftthFeasible` (`key` TEXT NOT NULL, `boundary` TEXT, `building_id` TEXT, `building_lat` REAL, `building_lon` REAL, `fiber_feasibility` TEXT, `final_feasibility` TEXT, `fwa_feasibility` TEXT, `id` INTEGER, `top_150_city` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))",
                "CREATE TABLE IF NOT EXISTS `fwaFeasible` (`key` TEXT NOT NULL, `boundary` TEXT, `building_id` TEXT, `building_lat` REAL, `building_lon` REAL, `fiber_feasibility` TEXT, `final_feasibility` TEXT, `fwa_feasibility` TEXT, `id` INTEGER, `top_150_city` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))",
                "CREATE TABLE IF NOT EXISTS `notFeasible` (`key` TEXT NOT NULL, `boundary` TEXT, `building_id` TEXT, `building_lat` REAL, `building_lon` REAL, `fiber_feasibility` TEXT, `final_feasibility` TEXT, `fwa_feasibility` TEXT, `id` INTEGER, `top_150_city` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))",
                "CREATE TABLE IF NOT EXISTS `fwaGrid` (`key` TEXT NOT NULL, `circle_name` TEXT, `grid_id` TEXT, `id` INTEGER, `lat` REAL, `lon` REAL, `polygon_json` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))");
        // feasibilityModuleMetaData requires timeMillis, the four corner coordinates and
        // feasibilityLayerId; only category may be null. housePin declares buildingTypeID,
        // residentialBuildingTypeID and constructionStatusID as TEXT, so SQLite's text affinity
        // stores a number written there as text. targetGrid is keyed like fwaGrid.
        IntHashHelper.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `feasibilityModuleMetaData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timeMillis` INTEGER NOT NULL, `northEastLat` REAL NOT NULL, `northEastLng` REAL NOT NULL, `southWestLat` REAL NOT NULL, `southWestLng` REAL NOT NULL, `feasibilityLayerId` INTEGER NOT NULL, `category` TEXT)",
                "CREATE TABLE IF NOT EXISTS `laneSurveyDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderID` INTEGER, `userID` INTEGER, `laneID` INTEGER NOT NULL, `roadIDs` TEXT, `lowLaneType` TEXT, `lowUnitCount` INTEGER, `lowFloorCount` INTEGER, `lowHomePassCount` INTEGER, `midLaneType` TEXT, `midUnitCount` INTEGER, `midFloorCount` INTEGER, `midHomePassCount` INTEGER, `residentialCount` INTEGER, `shopsCount` INTEGER, `officesCount` INTEGER, `competitionCount` INTEGER, `mobilityNwStrengthID` INTEGER, `mobileNetworkStrength` TEXT, `surveyTypeId` INTEGER, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `remarks` TEXT)",
                "CREATE TABLE IF NOT EXISTS `housePin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `buildingTypeID` TEXT, `buildingName` TEXT, `noOfBuildings` TEXT, `buildingAddress` TEXT, `residentialBuildingTypeID` TEXT, `floorCount` INTEGER, `constructionStatusID` TEXT, `unitsPerFloor` INTEGER, `totalUnits` INTEGER, `housePinID` INTEGER NOT NULL, `userID` TEXT NOT NULL, `orderID` TEXT NOT NULL, `latLng` TEXT, `isSynced` INTEGER NOT NULL, `createAtTimeMillis` INTEGER, `currentTimeMillis` INTEGER, `surveyTypeId` INTEGER, `remarks` TEXT)",
                "CREATE TABLE IF NOT EXISTS `targetGrid` (`key` TEXT NOT NULL, `grid_centroid_lat` REAL, `grid_centroid_long` REAL, `gridId` TEXT, `polygon_json` TEXT, `schema` TEXT, `category` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))");
        // sub_polygon, the 41st table, is created on its own after the ten batches of four. It
        // requires isSynced and isDeleted.
        _db.f("CREATE TABLE IF NOT EXISTS `sub_polygon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subPolygonID` INTEGER, `orderID` TEXT, `name` TEXT, `remarks` TEXT, `isSynced` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
        // room_master_table uses plain, unquoted names and is left out of the drop list in c. Its
        // row survives a drop of all tables, and the next run of a overwrites it through the
        // replace below.
        _db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema hash string. INSERT OR REPLACE overwrites that single row
        // instead of failing when it already exists, so repeated creation never leaves two hash
        // rows. Edit this string only together with the CREATE statements above; it is the one
        // value this class writes to describe the schema as a whole.
        _db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ee20c58c50774f672ea4b0d6ddf01ff')");
    }

    /**
     * Drops the same 41 tables that a creates, in the same groups of four. IF EXISTS keeps a
     * partly created database from stopping the drop midway. room_master_table is deliberately
     * absent from this list.
     */
    @Override
    public final void c(b_2 _db) {
        // The drop batches list tables in the same groups and order as the create batches. A table
        // added to a also needs a DROP here, or it survives the drop of everything else.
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
        // sub_polygon is dropped alone, just as it is created alone.
        _db.f("DROP TABLE IF EXISTS `sub_polygon`");
        ArrayList<a_2> _callbacks = database.g;
        // database.g can be null. Without this check the enhanced for loop would throw
        // NullPointerException.
        if (_callbacks != null) {
            for (a_2 callback : _callbacks) {
                // registered callbacks take no action on this event
            }
        }
    }

    /**
     * Besides reading database.g, this method has no effect, because the loop body does nothing.
     */
    @Override
    public final void j(b_2 _db) {
        ArrayList<a_2> _callbacks = database.g;
        if (_callbacks != null) {
            for (a_2 callback : _callbacks) {
                // registered callbacks take no action on this event
            }
        }
    }

    /**
     * Runs with an open connection, and the order of the three steps matters. The connection goes
     * into database.a first, then database.l runs, and only then are callbacks notified. Any code
     * in database.l or a callback that reads database.a therefore sees this connection rather than
     * an earlier one.
     */
    @Override
    public final void l(b_2 _db) {
        // The field is overwritten on every call, so the most recent connection passed here is the
        // one held.
        database.a = _db;
        database.l(_db);
        ArrayList<a_2> _callbacks = database.g;
        if (_callbacks != null) {
            for (a_2 callback : _callbacks) {
                // Unlike the loops in c and j, this loop calls each callback's a with the
                // connection, in list order.
                callback.a(_db);
            }
        }
    }

    /**
     * Passes the connection straight to i.h and does nothing more.
     */
    @Override
    public final void m(b_2 _db) {
        i.h(_db);
    }

    /**
     * Checks each table against a description built in code, in the same order a creates them, and
     * stops at the first table that differs. Throughout this file the third argument of o2.b_2 is
     * true exactly where the CREATE statement says NOT NULL. The fifth argument is 1 only on the
     * primary-key column and 0 elsewhere. A change to a column's name, type, nullability or key in
     * a must therefore be made here as well. HashMap keeps no order, so these descriptions carry
     * names, types and flags but not column position.
     */
    @Override
    public final Z3.a_2 o(b_2 _db) {
        // Polygon has four columns, matching new HashMap(4): three plain puts plus polygonType
        // through putLastColumn. The capacity is only a sizing hint; a wrong number would not
        // change the comparison.
        HashMap hashMap = new HashMap(4);
        // The flags false and 1 mean no NOT NULL in the CREATE, but this is the key column. Every
        // AUTOINCREMENT id below follows the same pattern.
        hashMap.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap.put("polygonName", new o2.b_2("polygonName", "TEXT", true, null, 0, 1));
        hashMap.put("coordinatedList", new o2.b_2("coordinatedList", "TEXT", true, null, 0, 1));
        HashSet hashSet = new HashSet(0);
        // The last column of every table goes in through putLastColumn, and that call's return
        // value fills the third position of f_2. To append a column, turn the current last column
        // into an ordinary put and pass the new column here.
        f_2 tableInfo = new f_2("Polygon", hashMap, IntHashHelper.putLastColumn(hashMap, "polygonType", new o2.b_2("polygonType", "TEXT", true, null, 0, 1), 0), hashSet);
        // f_2.a receives the open connection and the table name. Its result is what the
        // description above must equal.
        f_2 tableInfoRead = f_2.a(_db, "Polygon");
        // equals decides the match, so each type string ("INTEGER", "TEXT", "REAL") and each flag
        // in the map must agree exactly.
        if (!tableInfo.equals(tableInfoRead)) {
            // Returns at the first mismatch with a message giving the table name, the entity
            // class, the expected description and the found one. Tables after this one are not
            // checked in that call.
            return new Z3.a_2(IntHashHelper.mismatchMessage("Polygon(com.dravibex.fiverse.feature_polygon.data.local.enities.PolygonEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfoRead), false);
        }
        // userDetails has 19 columns: 18 plain puts plus expiryTime, matching HashMap(19).
        HashMap hashMap3 = new HashMap(19);
        // Unlike Polygon, id is flagged true here because the CREATE declares `id` INTEGER NOT
        // NULL.
        hashMap3.put("id", new o2.b_2("id", "INTEGER", true, null, 1, 1));
        hashMap3.put("bearerToken", new o2.b_2("bearerToken", "TEXT", false, null, 0, 1));
        hashMap3.put("circles", new o2.b_2("circles", "TEXT", false, null, 0, 1));
        hashMap3.put("email", new o2.b_2("email", "TEXT", false, null, 0, 1));
        hashMap3.put("mobileNumber", new o2.b_2("mobileNumber", "TEXT", false, null, 0, 1));
        hashMap3.put("navigations", new o2.b_2("navigations", "TEXT", false, null, 0, 1));
        hashMap3.put("olmId", new o2.b_2("olmId", "TEXT", false, null, 0, 1));
        hashMap3.put("password", new o2.b_2("password", "TEXT", false, null, 0, 1));
        hashMap3.put("reportingLeadId", new o2.b_2("reportingLeadId", "TEXT", false, null, 0, 1));
        hashMap3.put("reportingLeadName", new o2.b_2("reportingLeadName", "TEXT", false, null, 0, 1));
        hashMap3.put("roleCode", new o2.b_2("roleCode", "TEXT", false, null, 0, 1));
        hashMap3.put("roleId", new o2.b_2("roleId", "TEXT", false, null, 0, 1));
        hashMap3.put("roleName", new o2.b_2("roleName", "TEXT", false, null, 0, 1));
        hashMap3.put("status", new o2.b_2("status", "TEXT", false, null, 0, 1));
        hashMap3.put("teamName", new o2.b_2("teamName", "TEXT", false, null, 0, 1));
        hashMap3.put("userId", new o2.b_2("userId", "TEXT", false, null, 0, 1));
        hashMap3.put("userName", new o2.b_2("userName", "TEXT", false, null, 0, 1));
        hashMap3.put("refreshToken", new o2.b_2("refreshToken", "TEXT", false, null, 0, 1));
        HashSet hashSet2 = new HashSet(0);
        f_2 tableInfo2 = new f_2("userDetails", hashMap3, IntHashHelper.putLastColumn(hashMap3, "expiryTime", new o2.b_2("expiryTime", "TEXT", false, null, 0, 1), 0), hashSet2);
        f_2 tableInfoRead2 = f_2.a(_db, "userDetails");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("userDetails(com.dravibex.fiverse.feature_user.data.local.entities.UserEntity).\n Expected:\n", tableInfo2, "\n Found:\n", tableInfoRead2), false);
        }
        // KmlFileInfo mirrors Polygon: an AUTOINCREMENT id plus three required TEXT columns, four
        // in all.
        HashMap hashMap5 = new HashMap(4);
        hashMap5.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap5.put("fileName", new o2.b_2("fileName", "TEXT", true, null, 0, 1));
        hashMap5.put("status", new o2.b_2("status", "TEXT", true, null, 0, 1));
        HashSet hashSet3 = new HashSet(0);
        f_2 tableInfo3 = new f_2("KmlFileInfo", hashMap5, IntHashHelper.putLastColumn(hashMap5, "timeStamp", new o2.b_2("timeStamp", "TEXT", true, null, 0, 1), 0), hashSet3);
        f_2 tableInfoRead3 = f_2.a(_db, "KmlFileInfo");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("KmlFileInfo(com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfoRead3), false);
        }
        // All eight data columns of form are flagged false, matching a CREATE with no NOT NULL
        // besides none at all.
        HashMap hashMap7 = new HashMap(9);
        hashMap7.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap7.put("houseHoldCount", new o2.b_2("houseHoldCount", "TEXT", false, null, 0, 1));
        hashMap7.put("homePassCount", new o2.b_2("homePassCount", "TEXT", false, null, 0, 1));
        hashMap7.put("mobilityUserCount", new o2.b_2("mobilityUserCount", "TEXT", false, null, 0, 1));
        hashMap7.put("b2bUserCount", new o2.b_2("b2bUserCount", "TEXT", false, null, 0, 1));
        hashMap7.put("voWifiUserCount", new o2.b_2("voWifiUserCount", "TEXT", false, null, 0, 1));
        hashMap7.put("leadsCount", new o2.b_2("leadsCount", "TEXT", false, null, 0, 1));
        hashMap7.put("operatorList", new o2.b_2("operatorList", "TEXT", false, null, 0, 1));
        HashSet hashSet4 = new HashSet(0);
        f_2 tableInfo4 = new f_2("form", hashMap7, IntHashHelper.putLastColumn(hashMap7, "orderId", new o2.b_2("orderId", "TEXT", false, null, 0, 1), 0), hashSet4);
        f_2 tableInfoRead4 = f_2.a(_db, "form");
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("form(com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity).\n Expected:\n", tableInfo4, "\n Found:\n", tableInfoRead4), false);
        }
        // isSynced and subPolygonCount are the only columns flagged true, matching their NOT NULL
        // in a.
        HashMap hashMap9 = new HashMap(11);
        hashMap9.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap9.put("orderId", new o2.b_2("orderId", "TEXT", false, null, 0, 1));
        hashMap9.put("uniqueId", new o2.b_2("uniqueId", "TEXT", false, null, 0, 1));
        hashMap9.put("polygonName", new o2.b_2("polygonName", "TEXT", false, null, 0, 1));
        hashMap9.put("kmlFilePath", new o2.b_2("kmlFilePath", "TEXT", false, null, 0, 1));
        hashMap9.put("imgUrl", new o2.b_2("imgUrl", "TEXT", false, null, 0, 1));
        hashMap9.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap9.put("subPolygonCount", new o2.b_2("subPolygonCount", "INTEGER", true, null, 0, 1));
        hashMap9.put("circleName", new o2.b_2("circleName", "TEXT", false, null, 0, 1));
        hashMap9.put("statusName", new o2.b_2("statusName", "TEXT", false, null, 0, 1));
        HashSet hashSet5 = new HashSet(0);
        f_2 tableInfo5 = new f_2("PolygonOrder", hashMap9, IntHashHelper.putLastColumn(hashMap9, "createdDate", new o2.b_2("createdDate", "TEXT", false, null, 0, 1), 0), hashSet5);
        f_2 tableInfoRead5 = f_2.a(_db, "PolygonOrder");
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("PolygonOrder(com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfoRead5), false);
        }
        // Seven columns, all data columns nullable, matching HashMap(7).
        HashMap hashMap11 = new HashMap(7);
        hashMap11.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap11.put("orderId", new o2.b_2("orderId", "TEXT", false, null, 0, 1));
        hashMap11.put("localityName", new o2.b_2("localityName", "TEXT", false, null, 0, 1));
        hashMap11.put("statusCode", new o2.b_2("statusCode", "TEXT", false, null, 0, 1));
        hashMap11.put("remark", new o2.b_2("remark", "TEXT", false, null, 0, 1));
        hashMap11.put("updatedDate", new o2.b_2("updatedDate", "TEXT", false, null, 0, 1));
        HashSet hashSet6 = new HashSet(0);
        f_2 tableInfo6 = new f_2("UnSyncOrder", hashMap11, IntHashHelper.putLastColumn(hashMap11, "statusName", new o2.b_2("statusName", "TEXT", false, null, 0, 1), 0), hashSet6);
        f_2 tableInfoRead6 = f_2.a(_db, "UnSyncOrder");
        if (!tableInfo6.equals(tableInfoRead6)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("UnSyncOrder(com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity).\n Expected:\n", tableInfo6, "\n Found:\n", tableInfoRead6), false);
        }
        // housingBuildingEntity has 24 columns: 23 plain puts plus remarks.
        HashMap hashMap13 = new HashMap(24);
        hashMap13.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap13.put("buildingTypeID", new o2.b_2("buildingTypeID", "INTEGER", false, null, 0, 1));
        hashMap13.put("buildingName", new o2.b_2("buildingName", "TEXT", false, null, 0, 1));
        hashMap13.put("noOfBuildings", new o2.b_2("noOfBuildings", "TEXT", false, null, 0, 1));
        hashMap13.put("buildingAddress", new o2.b_2("buildingAddress", "TEXT", false, null, 0, 1));
        hashMap13.put("imagesPath", new o2.b_2("imagesPath", "TEXT", false, null, 0, 1));
        hashMap13.put("imagesEntityList", new o2.b_2("imagesEntityList", "TEXT", false, null, 0, 1));
        hashMap13.put("floorCount", new o2.b_2("floorCount", "INTEGER", false, null, 0, 1));
        hashMap13.put("floorWiseFlatCount", new o2.b_2("floorWiseFlatCount", "INTEGER", false, null, 0, 1));
        hashMap13.put("isCommonBasement", new o2.b_2("isCommonBasement", "INTEGER", false, null, 0, 1));
        hashMap13.put("isCommercialShopsConnectivity", new o2.b_2("isCommercialShopsConnectivity", "INTEGER", false, null, 0, 1));
        hashMap13.put("commercialShopCount", new o2.b_2("commercialShopCount", "INTEGER", false, null, 0, 1));
        hashMap13.put("towerCount", new o2.b_2("towerCount", "INTEGER", false, null, 0, 1));
        // The true flags on buildingID, userID, orderID, latLng, surveyTypeId and isSynced match
        // the six NOT NULL data columns in a. orderID stays "TEXT" for this table.
        hashMap13.put("buildingID", new o2.b_2("buildingID", "INTEGER", true, null, 0, 1));
        hashMap13.put("userID", new o2.b_2("userID", "INTEGER", true, null, 0, 1));
        hashMap13.put("orderID", new o2.b_2("orderID", "TEXT", true, null, 0, 1));
        hashMap13.put("latLng", new o2.b_2("latLng", "TEXT", true, null, 0, 1));
        hashMap13.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", true, null, 0, 1));
        hashMap13.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap13.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap13.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap13.put("source", new o2.b_2("source", "TEXT", false, null, 0, 1));
        hashMap13.put("buildingPolygon", new o2.b_2("buildingPolygon", "TEXT", false, null, 0, 1));
        HashSet hashSet7 = new HashSet(0);
        f_2 tableInfo7 = new f_2("housingBuildingEntity", hashMap13, IntHashHelper.putLastColumn(hashMap13, "remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1), 0), hashSet7);
        f_2 tableInfoRead7 = f_2.a(_db, "housingBuildingEntity");
        if (!tableInfo7.equals(tableInfoRead7)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("housingBuildingEntity(com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfoRead7), false);
        }
        // towerEntity's id reads false and 1 like the AUTOINCREMENT tables, even though a declares
        // its key with a separate PRIMARY KEY clause.
        HashMap hashMap15 = new HashMap(9);
        hashMap15.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap15.put("towerId", new o2.b_2("towerId", "INTEGER", true, null, 0, 1));
        hashMap15.put("shaftCount", new o2.b_2("shaftCount", "INTEGER", false, null, 0, 1));
        hashMap15.put("buildingID", new o2.b_2("buildingID", "INTEGER", false, null, 0, 1));
        hashMap15.put("userID", new o2.b_2("userID", "INTEGER", true, null, 0, 1));
        hashMap15.put("orderID", new o2.b_2("orderID", "TEXT", true, null, 0, 1));
        hashMap15.put("isExpanded", new o2.b_2("isExpanded", "INTEGER", false, null, 0, 1));
        hashMap15.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", true, null, 0, 1));
        HashSet hashSet8 = new HashSet(0);
        f_2 tableInfo8 = new f_2("towerEntity", hashMap15, IntHashHelper.putLastColumn(hashMap15, "currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1), 0), hashSet8);
        f_2 tableInfoRead8 = f_2.a(_db, "towerEntity");
        if (!tableInfo8.equals(tableInfoRead8)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("towerEntity(com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity).\n Expected:\n", tableInfo8, "\n Found:\n", tableInfoRead8), false);
        }
        // shaftId and surveyTypeId are the only columns flagged true.
        HashMap hashMap17 = new HashMap(11);
        hashMap17.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap17.put("shaftId", new o2.b_2("shaftId", "TEXT", true, null, 0, 1));
        hashMap17.put("fatCount", new o2.b_2("fatCount", "INTEGER", false, null, 0, 1));
        hashMap17.put("fatVSConnectableFlatsCount", new o2.b_2("fatVSConnectableFlatsCount", "INTEGER", false, null, 0, 1));
        hashMap17.put("fatPlacementID", new o2.b_2("fatPlacementID", "INTEGER", false, null, 0, 1));
        hashMap17.put("buildingID", new o2.b_2("buildingID", "INTEGER", false, null, 0, 1));
        hashMap17.put("towerID", new o2.b_2("towerID", "INTEGER", false, null, 0, 1));
        hashMap17.put("userID", new o2.b_2("userID", "INTEGER", false, null, 0, 1));
        hashMap17.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap17.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", true, null, 0, 1));
        HashSet hashSet9 = new HashSet(0);
        f_2 tableInfo9 = new f_2("shaftEntity", hashMap17, IntHashHelper.putLastColumn(hashMap17, "currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1), 0), hashSet9);
        f_2 tableInfoRead9 = f_2.a(_db, "shaftEntity");
        if (!tableInfo9.equals(tableInfoRead9)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("shaftEntity(com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfoRead9), false);
        }
        // visionBuilding has 19 columns. orderId and userId are required, and mapped_road_id is
        // declared REAL in a, so it stays "REAL" here.
        HashMap hashMap19 = new HashMap(19);
        hashMap19.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap19.put("orderId", new o2.b_2("orderId", "TEXT", true, null, 0, 1));
        hashMap19.put("userId", new o2.b_2("userId", "INTEGER", true, null, 0, 1));
        hashMap19.put("isFormFilled", new o2.b_2("isFormFilled", "INTEGER", false, null, 0, 1));
        hashMap19.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap19.put("building_area_sq_mt", new o2.b_2("building_area_sq_mt", "REAL", false, null, 0, 1));
        hashMap19.put("building_cetroid_lat_long", new o2.b_2("building_cetroid_lat_long", "TEXT", false, null, 0, 1));
        hashMap19.put("building_floor_count", new o2.b_2("building_floor_count", "INTEGER", false, null, 0, 1));
        hashMap19.put("building_id", new o2.b_2("building_id", "INTEGER", false, null, 0, 1));
        hashMap19.put("building_meta_data", new o2.b_2("building_meta_data", "TEXT", false, null, 0, 1));
        hashMap19.put("building_polygon", new o2.b_2("building_polygon", "TEXT", false, null, 0, 1));
        hashMap19.put("building_type", new o2.b_2("building_type", "INTEGER", false, null, 0, 1));
        hashMap19.put("fatbox_id_meta_data", new o2.b_2("fatbox_id_meta_data", "TEXT", false, null, 0, 1));
        hashMap19.put("home_pass_count", new o2.b_2("home_pass_count", "INTEGER", false, null, 0, 1));
        hashMap19.put("mapped_road_id", new o2.b_2("mapped_road_id", "REAL", false, null, 0, 1));
        hashMap19.put("source", new o2.b_2("source", "TEXT", false, null, 0, 1));
        hashMap19.put("units_count_per_floor", new o2.b_2("units_count_per_floor", "INTEGER", false, null, 0, 1));
        hashMap19.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet10 = new HashSet(0);
        f_2 tableInfo10 = new f_2("visionBuilding", hashMap19, IntHashHelper.putLastColumn(hashMap19, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet10);
        f_2 tableInfoRead10 = f_2.a(_db, "visionBuilding");
        if (!tableInfo10.equals(tableInfoRead10)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("visionBuilding(com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding).\n Expected:\n", tableInfo10, "\n Found:\n", tableInfoRead10), false);
        }
        // olt_id is TEXT here, while odf_id in visionOdf and fat_id in visionFat are INTEGER. Each
        // type string must match its own CREATE.
        HashMap hashMap21 = new HashMap(13);
        hashMap21.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap21.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap21.put("orderId", new o2.b_2("orderId", "TEXT", true, null, 0, 1));
        hashMap21.put("userId", new o2.b_2("userId", "INTEGER", true, null, 0, 1));
        hashMap21.put("linear_connectivity", new o2.b_2("linear_connectivity", "TEXT", false, null, 0, 1));
        hashMap21.put("oltConnection", new o2.b_2("oltConnection", "TEXT", false, null, 0, 1));
        hashMap21.put("olt_id", new o2.b_2("olt_id", "TEXT", false, null, 0, 1));
        hashMap21.put("olt_lat_long", new o2.b_2("olt_lat_long", "TEXT", false, null, 0, 1));
        hashMap21.put("olt_name", new o2.b_2("olt_name", "TEXT", false, null, 0, 1));
        hashMap21.put("ring_connectivity", new o2.b_2("ring_connectivity", "TEXT", false, null, 0, 1));
        hashMap21.put("source", new o2.b_2("source", "TEXT", false, null, 0, 1));
        hashMap21.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet11 = new HashSet(0);
        f_2 tableInfo11 = new f_2("visionOlt", hashMap21, IntHashHelper.putLastColumn(hashMap21, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet11);
        f_2 tableInfoRead11 = f_2.a(_db, "visionOlt");
        if (!tableInfo11.equals(tableInfoRead11)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("visionOlt(com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfoRead11), false);
        }
        HashMap hashMap23 = new HashMap(15);
        hashMap23.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap23.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap23.put("orderId", new o2.b_2("orderId", "TEXT", true, null, 0, 1));
        hashMap23.put("userId", new o2.b_2("userId", "INTEGER", true, null, 0, 1));
        hashMap23.put("capacity", new o2.b_2("capacity", "TEXT", false, null, 0, 1));
        hashMap23.put("connected_olt_id", new o2.b_2("connected_olt_id", "TEXT", false, null, 0, 1));
        hashMap23.put("fatConnection", new o2.b_2("fatConnection", "TEXT", false, null, 0, 1));
        hashMap23.put("odfConnection", new o2.b_2("odfConnection", "TEXT", false, null, 0, 1));
        hashMap23.put("odf_id", new o2.b_2("odf_id", "INTEGER", false, null, 0, 1));
        hashMap23.put("odf_lat_long", new o2.b_2("odf_lat_long", "TEXT", false, null, 0, 1));
        hashMap23.put("odf_name", new o2.b_2("odf_name", "TEXT", false, null, 0, 1));
        hashMap23.put("primarySplitter", new o2.b_2("primarySplitter", "TEXT", false, null, 0, 1));
        // source is flagged true only in this vision table, matching its NOT NULL in a.
        hashMap23.put("source", new o2.b_2("source", "TEXT", true, null, 0, 1));
        hashMap23.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet12 = new HashSet(0);
        f_2 tableInfo12 = new f_2("visionOdf", hashMap23, IntHashHelper.putLastColumn(hashMap23, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet12);
        f_2 tableInfoRead12 = f_2.a(_db, "visionOdf");
        if (!tableInfo12.equals(tableInfoRead12)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("visionOdf(com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf).\n Expected:\n", tableInfo12, "\n Found:\n", tableInfoRead12), false);
        }
        // visionFat has 18 columns: 17 plain puts plus longitude.
        HashMap hashMap25 = new HashMap(18);
        hashMap25.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap25.put("updatedLat", new o2.b_2("updatedLat", "REAL", false, null, 0, 1));
        hashMap25.put("updatedLng", new o2.b_2("updatedLng", "REAL", false, null, 0, 1));
        hashMap25.put("isFormFilled", new o2.b_2("isFormFilled", "INTEGER", false, null, 0, 1));
        hashMap25.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap25.put("orderId", new o2.b_2("orderId", "TEXT", true, null, 0, 1));
        hashMap25.put("userId", new o2.b_2("userId", "INTEGER", true, null, 0, 1));
        hashMap25.put("capacity", new o2.b_2("capacity", "TEXT", false, null, 0, 1));
        hashMap25.put("connected_odf_id", new o2.b_2("connected_odf_id", "INTEGER", false, null, 0, 1));
        hashMap25.put("fatConnection", new o2.b_2("fatConnection", "TEXT", false, null, 0, 1));
        hashMap25.put("fat_id", new o2.b_2("fat_id", "INTEGER", false, null, 0, 1));
        hashMap25.put("fat_lat_long", new o2.b_2("fat_lat_long", "TEXT", false, null, 0, 1));
        hashMap25.put("fat_name", new o2.b_2("fat_name", "TEXT", false, null, 0, 1));
        hashMap25.put("otbConnection", new o2.b_2("otbConnection", "TEXT", false, null, 0, 1));
        hashMap25.put("secondarySplitter", new o2.b_2("secondarySplitter", "TEXT", false, null, 0, 1));
        hashMap25.put("source", new o2.b_2("source", "TEXT", false, null, 0, 1));
        hashMap25.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet13 = new HashSet(0);
        f_2 tableInfo13 = new f_2("visionFat", hashMap25, IntHashHelper.putLastColumn(hashMap25, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet13);
        f_2 tableInfoRead13 = f_2.a(_db, "visionFat");
        if (!tableInfo13.equals(tableInfoRead13)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("visionFat(com.dravibex.fiverse.surveyor.data.local.entities.VisionFat).\n Expected:\n", tableInfo13, "\n Found:\n", tableInfoRead13), false);
        }
        // isTraversed and isSynced are required in visionRoad, along with orderId and userId.
        HashMap hashMap27 = new HashMap(17);
        hashMap27.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap27.put("orderId", new o2.b_2("orderId", "TEXT", true, null, 0, 1));
        hashMap27.put("userId", new o2.b_2("userId", "INTEGER", true, null, 0, 1));
        hashMap27.put("isTraversed", new o2.b_2("isTraversed", "INTEGER", true, null, 0, 1));
        hashMap27.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap27.put("updatedTimeMillis", new o2.b_2("updatedTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap27.put("laneId", new o2.b_2("laneId", "INTEGER", false, null, 0, 1));
        hashMap27.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap27.put("mapped_building", new o2.b_2("mapped_building", "TEXT", false, null, 0, 1));
        hashMap27.put("road_id", new o2.b_2("road_id", "INTEGER", false, null, 0, 1));
        hashMap27.put("road_length_mt", new o2.b_2("road_length_mt", "REAL", false, null, 0, 1));
        hashMap27.put("road_polyline_data", new o2.b_2("road_polyline_data", "TEXT", false, null, 0, 1));
        hashMap27.put("road_type", new o2.b_2("road_type", "TEXT", false, null, 0, 1));
        hashMap27.put("road_width_mt", new o2.b_2("road_width_mt", "REAL", false, null, 0, 1));
        hashMap27.put("source", new o2.b_2("source", "TEXT", false, null, 0, 1));
        hashMap27.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet14 = new HashSet(0);
        f_2 tableInfo14 = new f_2("visionRoad", hashMap27, IntHashHelper.putLastColumn(hashMap27, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet14);
        f_2 tableInfoRead14 = f_2.a(_db, "visionRoad");
        if (!tableInfo14.equals(tableInfoRead14)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("visionRoad(com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad).\n Expected:\n", tableInfo14, "\n Found:\n", tableInfoRead14), false);
        }
        HashMap hashMap29 = new HashMap(12);
        // The only id in the first part of this method flagged true, because its CREATE adds NOT
        // NULL after AUTOINCREMENT.
        hashMap29.put("id", new o2.b_2("id", "INTEGER", true, null, 1, 1));
        hashMap29.put("orderID", new o2.b_2("orderID", "INTEGER", true, null, 0, 1));
        hashMap29.put("roadID", new o2.b_2("roadID", "INTEGER", true, null, 0, 1));
        hashMap29.put("userID", new o2.b_2("userID", "INTEGER", true, null, 0, 1));
        hashMap29.put("timeStamp", new o2.b_2("timeStamp", "INTEGER", true, null, 0, 1));
        hashMap29.put("latLngStart", new o2.b_2("latLngStart", "TEXT", true, null, 0, 1));
        hashMap29.put("latLngEnd", new o2.b_2("latLngEnd", "TEXT", true, null, 0, 1));
        hashMap29.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", true, null, 0, 1));
        hashMap29.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap29.put("laneID", new o2.b_2("laneID", "INTEGER", false, null, 0, 1));
        hashMap29.put("isStartNode", new o2.b_2("isStartNode", "INTEGER", true, null, 0, 1));
        HashSet hashSet15 = new HashSet(0);
        f_2 tableInfo15 = new f_2("surveyorTraversedRoadEntity", hashMap29, IntHashHelper.putLastColumn(hashMap29, "isEndNode", new o2.b_2("isEndNode", "INTEGER", true, null, 0, 1), 0), hashSet15);
        f_2 tableInfoRead15 = f_2.a(_db, "surveyorTraversedRoadEntity");
        if (!tableInfo15.equals(tableInfoRead15)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("surveyorTraversedRoadEntity(com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity).\n Expected:\n", tableInfo15, "\n Found:\n", tableInfoRead15), false);
        }
        // commercialBuildingEntity has 27 columns: 26 plain puts plus remarks, matching
        // HashMap(27).
        HashMap hashMap31 = new HashMap(27);
        hashMap31.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap31.put("buildingTypeID", new o2.b_2("buildingTypeID", "INTEGER", false, null, 0, 1));
        hashMap31.put("imagesPath", new o2.b_2("imagesPath", "TEXT", false, null, 0, 1));
        hashMap31.put("imagesEntityList", new o2.b_2("imagesEntityList", "TEXT", false, null, 0, 1));
        hashMap31.put("buildingName", new o2.b_2("buildingName", "TEXT", false, null, 0, 1));
        hashMap31.put("noOfBuildings", new o2.b_2("noOfBuildings", "TEXT", false, null, 0, 1));
        hashMap31.put("buildingAddress", new o2.b_2("buildingAddress", "TEXT", false, null, 0, 1));
        hashMap31.put("placeTypeID", new o2.b_2("placeTypeID", "TEXT", false, null, 0, 1));
        hashMap31.put("placeType", new o2.b_2("placeType", "TEXT", false, null, 0, 1));
        hashMap31.put("nameTypeID", new o2.b_2("nameTypeID", "TEXT", false, null, 0, 1));
        hashMap31.put("otherNameType", new o2.b_2("otherNameType", "TEXT", false, null, 0, 1));
        hashMap31.put("floorCount", new o2.b_2("floorCount", "INTEGER", false, null, 0, 1));
        hashMap31.put("shopCount", new o2.b_2("shopCount", "INTEGER", false, null, 0, 1));
        hashMap31.put("homePassCount", new o2.b_2("homePassCount", "INTEGER", false, null, 0, 1));
        hashMap31.put("totalUnit", new o2.b_2("totalUnit", "INTEGER", false, null, 0, 1));
        hashMap31.put("commonArea", new o2.b_2("commonArea", "INTEGER", false, null, 0, 1));
        hashMap31.put("buildingID", new o2.b_2("buildingID", "INTEGER", false, null, 0, 1));
        hashMap31.put("userID", new o2.b_2("userID", "INTEGER", false, null, 0, 1));
        hashMap31.put("orderID", new o2.b_2("orderID", "INTEGER", false, null, 0, 1));
        // The true flags on latLng, isSynced, surveyTypeId, source and buildingPolygon match the
        // NOT NULL columns in a. orderID is INTEGER and nullable in this table.
        hashMap31.put("latLng", new o2.b_2("latLng", "TEXT", true, null, 0, 1));
        hashMap31.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap31.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", true, null, 0, 1));
        hashMap31.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap31.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap31.put("source", new o2.b_2("source", "TEXT", true, null, 0, 1));
        hashMap31.put("buildingPolygon", new o2.b_2("buildingPolygon", "TEXT", true, null, 0, 1));
        HashSet hashSet16 = new HashSet(0);
        f_2 tableInfo16 = new f_2("commercialBuildingEntity", hashMap31, IntHashHelper.putLastColumn(hashMap31, "remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1), 0), hashSet16);
        f_2 tableInfoRead16 = f_2.a(_db, "commercialBuildingEntity");
        if (!tableInfo16.equals(tableInfoRead16)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("commercialBuildingEntity(com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity).\n Expected:\n", tableInfo16, "\n Found:\n", tableInfoRead16), false);
        }
        // isValidated and isSynced are the only required columns in fatDetails.
        HashMap hashMap33 = new HashMap(17);
        hashMap33.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap33.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap33.put("userID", new o2.b_2("userID", "TEXT", false, null, 0, 1));
        hashMap33.put("fatID", new o2.b_2("fatID", "TEXT", false, null, 0, 1));
        hashMap33.put("source", new o2.b_2("source", "TEXT", false, null, 0, 1));
        hashMap33.put("linkedMarker", new o2.b_2("linkedMarker", "TEXT", false, null, 0, 1));
        hashMap33.put("isValidated", new o2.b_2("isValidated", "INTEGER", true, null, 0, 1));
        hashMap33.put("fatBoxType", new o2.b_2("fatBoxType", "TEXT", false, null, 0, 1));
        hashMap33.put("cableType", new o2.b_2("cableType", "TEXT", false, null, 0, 1));
        hashMap33.put("cablingLane", new o2.b_2("cablingLane", "TEXT", false, null, 0, 1));
        hashMap33.put("homePassCount", new o2.b_2("homePassCount", "TEXT", false, null, 0, 1));
        hashMap33.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap33.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap33.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap33.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap33.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet17 = new HashSet(0);
        f_2 tableInfo17 = new f_2("fatDetails", hashMap33, IntHashHelper.putLastColumn(hashMap33, "remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1), 0), hashSet17);
        f_2 tableInfoRead17 = f_2.a(_db, "fatDetails");
        if (!tableInfo17.equals(tableInfoRead17)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("fatDetails(com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity).\n Expected:\n", tableInfo17, "\n Found:\n", tableInfoRead17), false);
        }
        // poleDetails requires only isSynced and ends with remarks.
        HashMap hashMap35 = new HashMap(15);
        hashMap35.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap35.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap35.put("userID", new o2.b_2("userID", "TEXT", false, null, 0, 1));
        hashMap35.put("poleID", new o2.b_2("poleID", "TEXT", false, null, 0, 1));
        hashMap35.put("poleName", new o2.b_2("poleName", "TEXT", false, null, 0, 1));
        hashMap35.put("poleType", new o2.b_2("poleType", "TEXT", false, null, 0, 1));
        hashMap35.put("poleNumber", new o2.b_2("poleNumber", "TEXT", false, null, 0, 1));
        hashMap35.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap35.put("imagesPath", new o2.b_2("imagesPath", "TEXT", false, null, 0, 1));
        hashMap35.put("imagesEntityList", new o2.b_2("imagesEntityList", "TEXT", false, null, 0, 1));
        hashMap35.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap35.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap35.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap35.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet18 = new HashSet(0);
        f_2 tableInfo18 = new f_2("poleDetails", hashMap35, IntHashHelper.putLastColumn(hashMap35, "remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1), 0), hashSet18);
        f_2 tableInfoRead18 = f_2.a(_db, "poleDetails");
        if (!tableInfo18.equals(tableInfoRead18)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("poleDetails(com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity).\n Expected:\n", tableInfo18, "\n Found:\n", tableInfoRead18), false);
        }
        // otbDetails ends with remarkList and has no remarks column.
        HashMap hashMap37 = new HashMap(13);
        hashMap37.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap37.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap37.put("userID", new o2.b_2("userID", "TEXT", false, null, 0, 1));
        hashMap37.put("otbID", new o2.b_2("otbID", "TEXT", false, null, 0, 1));
        hashMap37.put("cableTypeId", new o2.b_2("cableTypeId", "TEXT", false, null, 0, 1));
        hashMap37.put("cableNameId", new o2.b_2("cableNameId", "TEXT", false, null, 0, 1));
        hashMap37.put("homePassCount", new o2.b_2("homePassCount", "TEXT", false, null, 0, 1));
        hashMap37.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap37.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap37.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap37.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap37.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet19 = new HashSet(0);
        f_2 tableInfo19 = new f_2("otbDetails", hashMap37, IntHashHelper.putLastColumn(hashMap37, "remarkList", new o2.b_2("remarkList", "TEXT", false, null, 0, 1), 0), hashSet19);
        f_2 tableInfoRead19 = f_2.a(_db, "otbDetails");
        if (!tableInfo19.equals(tableInfoRead19)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("otbDetails(com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity).\n Expected:\n", tableInfo19, "\n Found:\n", tableInfoRead19), false);
        }
        // manholeDetails has both remarks and remarkList, with remarkList as the last column.
        HashMap hashMap39 = new HashMap(13);
        hashMap39.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap39.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap39.put("userID", new o2.b_2("userID", "TEXT", false, null, 0, 1));
        hashMap39.put("manholeID", new o2.b_2("manholeID", "TEXT", false, null, 0, 1));
        hashMap39.put("remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1));
        hashMap39.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap39.put("imagesPath", new o2.b_2("imagesPath", "TEXT", false, null, 0, 1));
        hashMap39.put("imagesEntityList", new o2.b_2("imagesEntityList", "TEXT", false, null, 0, 1));
        hashMap39.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap39.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap39.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap39.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet20 = new HashSet(0);
        f_2 tableInfo20 = new f_2("manholeDetails", hashMap39, IntHashHelper.putLastColumn(hashMap39, "remarkList", new o2.b_2("remarkList", "TEXT", false, null, 0, 1), 0), hashSet20);
        f_2 tableInfoRead20 = f_2.a(_db, "manholeDetails");
        if (!tableInfo20.equals(tableInfoRead20)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("manholeDetails(com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity).\n Expected:\n", tableInfo20, "\n Found:\n", tableInfoRead20), false);
        }
        HashMap hashMap41 = new HashMap(13);
        hashMap41.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap41.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap41.put("userID", new o2.b_2("userID", "TEXT", false, null, 0, 1));
        hashMap41.put("handholeID", new o2.b_2("handholeID", "TEXT", false, null, 0, 1));
        hashMap41.put("remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1));
        hashMap41.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap41.put("imagesPath", new o2.b_2("imagesPath", "TEXT", false, null, 0, 1));
        hashMap41.put("imagesEntityList", new o2.b_2("imagesEntityList", "TEXT", false, null, 0, 1));
        hashMap41.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap41.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap41.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap41.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet21 = new HashSet(0);
        f_2 tableInfo21 = new f_2("handholeDetails", hashMap41, IntHashHelper.putLastColumn(hashMap41, "remarkList", new o2.b_2("remarkList", "TEXT", false, null, 0, 1), 0), hashSet21);
        f_2 tableInfoRead21 = f_2.a(_db, "handholeDetails");
        if (!tableInfo21.equals(tableInfoRead21)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("handholeDetails(com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity).\n Expected:\n", tableInfo21, "\n Found:\n", tableInfoRead21), false);
        }
        // roadClosureDetails keeps its date column as TEXT.
        HashMap hashMap43 = new HashMap(14);
        hashMap43.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap43.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap43.put("userID", new o2.b_2("userID", "TEXT", false, null, 0, 1));
        hashMap43.put("roadClosureID", new o2.b_2("roadClosureID", "TEXT", false, null, 0, 1));
        hashMap43.put("closureTypeId", new o2.b_2("closureTypeId", "TEXT", false, null, 0, 1));
        hashMap43.put("date", new o2.b_2("date", "TEXT", false, null, 0, 1));
        hashMap43.put("remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1));
        hashMap43.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap43.put("imagesEntityList", new o2.b_2("imagesEntityList", "TEXT", false, null, 0, 1));
        hashMap43.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap43.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap43.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap43.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet22 = new HashSet(0);
        f_2 tableInfo22 = new f_2("roadClosureDetails", hashMap43, IntHashHelper.putLastColumn(hashMap43, "remarkList", new o2.b_2("remarkList", "TEXT", false, null, 0, 1), 0), hashSet22);
        f_2 tableInfoRead22 = f_2.a(_db, "roadClosureDetails");
        if (!tableInfo22.equals(tableInfoRead22)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("roadClosureDetails(com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity).\n Expected:\n", tableInfo22, "\n Found:\n", tableInfoRead22), false);
        }
        HashMap hashMap45 = new HashMap(12);
        hashMap45.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap45.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap45.put("userID", new o2.b_2("userID", "TEXT", false, null, 0, 1));
        hashMap45.put("startEndPointID", new o2.b_2("startEndPointID", "TEXT", false, null, 0, 1));
        // The key uses surveyTypeID with a capital D, exactly as the CREATE spells it.
        hashMap45.put("surveyTypeID", new o2.b_2("surveyTypeID", "INTEGER", false, null, 0, 1));
        hashMap45.put("type", new o2.b_2("type", "TEXT", false, null, 0, 1));
        hashMap45.put("initialLatLng", new o2.b_2("initialLatLng", "TEXT", false, null, 0, 1));
        hashMap45.put("updateLatLng", new o2.b_2("updateLatLng", "TEXT", false, null, 0, 1));
        hashMap45.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap45.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap45.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet23 = new HashSet(0);
        f_2 tableInfo23 = new f_2("StartEndPointDetails", hashMap45, IntHashHelper.putLastColumn(hashMap45, "remarkList", new o2.b_2("remarkList", "TEXT", false, null, 0, 1), 0), hashSet23);
        f_2 tableInfoRead23 = f_2.a(_db, "StartEndPointDetails");
        if (!tableInfo23.equals(tableInfoRead23)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("StartEndPointDetails(com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity).\n Expected:\n", tableInfo23, "\n Found:\n", tableInfoRead23), false);
        }
        // id is flagged true, as in surveyorTraversedRoadEntity, because its CREATE also ends with
        // NOT NULL.
        HashMap hashMap47 = new HashMap(5);
        hashMap47.put("id", new o2.b_2("id", "INTEGER", true, null, 1, 1));
        hashMap47.put("orderID", new o2.b_2("orderID", "INTEGER", false, null, 0, 1));
        hashMap47.put("userID", new o2.b_2("userID", "INTEGER", false, null, 0, 1));
        hashMap47.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet24 = new HashSet(0);
        f_2 tableInfo24 = new f_2("surveyorMetaDataEntity", hashMap47, IntHashHelper.putLastColumn(hashMap47, "lastSyncedTimeMillis", new o2.b_2("lastSyncedTimeMillis", "INTEGER", false, null, 0, 1), 0), hashSet24);
        f_2 tableInfoRead24 = f_2.a(_db, "surveyorMetaDataEntity");
        if (!tableInfo24.equals(tableInfoRead24)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("surveyorMetaDataEntity(com.dravibex.fiverse.surveyor.data.local.entities.SurveyorMetaDataEntity).\n Expected:\n", tableInfo24, "\n Found:\n", tableInfoRead24), false);
        }
        HashMap hashMap49 = new HashMap(14);
        hashMap49.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap49.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap49.put("userID", new o2.b_2("userID", "TEXT", false, null, 0, 1));
        hashMap49.put("odfID", new o2.b_2("odfID", "TEXT", false, null, 0, 1));
        hashMap49.put("cableType", new o2.b_2("cableType", "TEXT", false, null, 0, 1));
        hashMap49.put("remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1));
        hashMap49.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap49.put("imagesPath", new o2.b_2("imagesPath", "TEXT", false, null, 0, 1));
        hashMap49.put("imagesEntityList", new o2.b_2("imagesEntityList", "TEXT", false, null, 0, 1));
        hashMap49.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap49.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap49.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap49.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet25 = new HashSet(0);
        f_2 tableInfo25 = new f_2("odfDetails", hashMap49, IntHashHelper.putLastColumn(hashMap49, "remarkList", new o2.b_2("remarkList", "TEXT", false, null, 0, 1), 0), hashSet25);
        f_2 tableInfoRead25 = f_2.a(_db, "odfDetails");
        if (!tableInfo25.equals(tableInfoRead25)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("odfDetails(com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity).\n Expected:\n", tableInfo25, "\n Found:\n", tableInfoRead25), false);
        }
        // surveyor_master has 19 columns, all nullable TEXT apart from the INTEGER id.
        HashMap hashMap51 = new HashMap(19);
        hashMap51.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap51.put("dropdownItem", new o2.b_2("dropdownItem", "TEXT", false, null, 0, 1));
        hashMap51.put("residentialDropdownItem", new o2.b_2("residentialDropdownItem", "TEXT", false, null, 0, 1));
        hashMap51.put("constructionStatus", new o2.b_2("constructionStatus", "TEXT", false, null, 0, 1));
        hashMap51.put("unitType", new o2.b_2("unitType", "TEXT", false, null, 0, 1));
        hashMap51.put("fatPlacment", new o2.b_2("fatPlacment", "TEXT", false, null, 0, 1));
        hashMap51.put("poleType", new o2.b_2("poleType", "TEXT", false, null, 0, 1));
        hashMap51.put("electricalPoleType", new o2.b_2("electricalPoleType", "TEXT", false, null, 0, 1));
        hashMap51.put("ownPoleType", new o2.b_2("ownPoleType", "TEXT", false, null, 0, 1));
        hashMap51.put("fatBoxType", new o2.b_2("fatBoxType", "TEXT", false, null, 0, 1));
        hashMap51.put("cableType", new o2.b_2("cableType", "TEXT", false, null, 0, 1));
        hashMap51.put("cableName", new o2.b_2("cableName", "TEXT", false, null, 0, 1));
        hashMap51.put("roadClosure", new o2.b_2("roadClosure", "TEXT", false, null, 0, 1));
        hashMap51.put("cablingLane", new o2.b_2("cablingLane", "TEXT", false, null, 0, 1));
        hashMap51.put("laneType", new o2.b_2("laneType", "TEXT", false, null, 0, 1));
        hashMap51.put("mobileNetworkStrength", new o2.b_2("mobileNetworkStrength", "TEXT", false, null, 0, 1));
        hashMap51.put("dataValidations", new o2.b_2("dataValidations", "TEXT", false, null, 0, 1));
        hashMap51.put("permissionTrackingModule", new o2.b_2("permissionTrackingModule", "TEXT", false, null, 0, 1));
        HashSet hashSet26 = new HashSet(0);
        f_2 tableInfo26 = new f_2("surveyor_master", hashMap51, IntHashHelper.putLastColumn(hashMap51, "lastUpdatedOn", new o2.b_2("lastUpdatedOn", "TEXT", false, null, 0, 1), 0), hashSet26);
        f_2 tableInfoRead26 = f_2.a(_db, "surveyor_master");
        if (!tableInfo26.equals(tableInfoRead26)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("surveyor_master(com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity).\n Expected:\n", tableInfo26, "\n Found:\n", tableInfoRead26), false);
        }
        // residentialBuildingEntity has 26 columns: 25 plain puts plus remarks.
        HashMap hashMap53 = new HashMap(26);
        hashMap53.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap53.put("buildingTypeID", new o2.b_2("buildingTypeID", "INTEGER", false, null, 0, 1));
        hashMap53.put("buildingName", new o2.b_2("buildingName", "TEXT", false, null, 0, 1));
        hashMap53.put("noOfBuildings", new o2.b_2("noOfBuildings", "TEXT", false, null, 0, 1));
        hashMap53.put("buildingAddress", new o2.b_2("buildingAddress", "TEXT", false, null, 0, 1));
        hashMap53.put("residentialBuildingTypeID", new o2.b_2("residentialBuildingTypeID", "INTEGER", false, null, 0, 1));
        hashMap53.put("imagesPath", new o2.b_2("imagesPath", "TEXT", false, null, 0, 1));
        hashMap53.put("imagesEntityList", new o2.b_2("imagesEntityList", "TEXT", false, null, 0, 1));
        hashMap53.put("floorCount", new o2.b_2("floorCount", "INTEGER", false, null, 0, 1));
        hashMap53.put("constructionStatusID", new o2.b_2("constructionStatusID", "INTEGER", false, null, 0, 1));
        hashMap53.put("unitsPerFloor", new o2.b_2("unitsPerFloor", "INTEGER", false, null, 0, 1));
        hashMap53.put("unitTypeID", new o2.b_2("unitTypeID", "INTEGER", false, null, 0, 1));
        hashMap53.put("isCommonAreaConnectivity", new o2.b_2("isCommonAreaConnectivity", "INTEGER", false, null, 0, 1));
        hashMap53.put("isCommercialShopsConnectivity", new o2.b_2("isCommercialShopsConnectivity", "INTEGER", false, null, 0, 1));
        hashMap53.put("commercialShopCount", new o2.b_2("commercialShopCount", "INTEGER", false, null, 0, 1));
        hashMap53.put("buildingID", new o2.b_2("buildingID", "INTEGER", true, null, 0, 1));
        hashMap53.put("userID", new o2.b_2("userID", "INTEGER", true, null, 0, 1));
        hashMap53.put("orderID", new o2.b_2("orderID", "INTEGER", true, null, 0, 1));
        hashMap53.put("latLng", new o2.b_2("latLng", "TEXT", true, null, 0, 1));
        hashMap53.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap53.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap53.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap53.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap53.put("source", new o2.b_2("source", "TEXT", false, null, 0, 1));
        hashMap53.put("buildingPolygon", new o2.b_2("buildingPolygon", "TEXT", false, null, 0, 1));
        HashSet hashSet27 = new HashSet(0);
        f_2 tableInfo27 = new f_2("residentialBuildingEntity", hashMap53, IntHashHelper.putLastColumn(hashMap53, "remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1), 0), hashSet27);
        f_2 tableInfoRead27 = f_2.a(_db, "residentialBuildingEntity");
        if (!tableInfo27.equals(tableInfoRead27)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("residentialBuildingEntity(com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity).\n Expected:\n", tableInfo27, "\n Found:\n", tableInfoRead27), false);
        }
        HashMap hashMap55 = new HashMap(9);
        hashMap55.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap55.put("orderID", new o2.b_2("orderID", "INTEGER", false, null, 0, 1));
        hashMap55.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap55.put("userID", new o2.b_2("userID", "INTEGER", false, null, 0, 1));
        hashMap55.put("markerID", new o2.b_2("markerID", "TEXT", false, null, 0, 1));
        hashMap55.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap55.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap55.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet28 = new HashSet(0);
        f_2 tableInfo28 = new f_2("addMarkerEntity", hashMap55, IntHashHelper.putLastColumn(hashMap55, "currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1), 0), hashSet28);
        f_2 tableInfoRead28 = f_2.a(_db, "addMarkerEntity");
        if (!tableInfo28.equals(tableInfoRead28)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("addMarkerEntity(com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity).\n Expected:\n", tableInfo28, "\n Found:\n", tableInfoRead28), false);
        }
        // delete_entity has no id column; entityID is the key.
        HashMap hashMap57 = new HashMap(4);
        hashMap57.put("entityID", new o2.b_2("entityID", "INTEGER", false, null, 1, 1));
        hashMap57.put("type", new o2.b_2("type", "TEXT", false, null, 0, 1));
        hashMap57.put("userID", new o2.b_2("userID", "INTEGER", false, null, 0, 1));
        HashSet hashSet29 = new HashSet(0);
        f_2 tableInfo29 = new f_2("delete_entity", hashMap57, IntHashHelper.putLastColumn(hashMap57, "orderID", new o2.b_2("orderID", "INTEGER", false, null, 0, 1), 0), hashSet29);
        f_2 tableInfoRead29 = f_2.a(_db, "delete_entity");
        if (!tableInfo29.equals(tableInfoRead29)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("delete_entity(com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity).\n Expected:\n", tableInfo29, "\n Found:\n", tableInfoRead29), false);
        }
        HashMap hashMap59 = new HashMap(5);
        // A TEXT key flagged true and 1, matching `id` TEXT NOT NULL with PRIMARY KEY(`id`).
        hashMap59.put("id", new o2.b_2("id", "TEXT", true, null, 1, 1));
        hashMap59.put("name", new o2.b_2("name", "TEXT", false, null, 0, 1));
        hashMap59.put("url", new o2.b_2("url", "TEXT", false, null, 0, 1));
        hashMap59.put("timeStamp", new o2.b_2("timeStamp", "INTEGER", false, null, 0, 1));
        HashSet hashSet30 = new HashSet(0);
        f_2 tableInfo30 = new f_2("userCircle", hashMap59, IntHashHelper.putLastColumn(hashMap59, "path", new o2.b_2("path", "TEXT", false, null, 0, 1), 0), hashSet30);
        f_2 tableInfoRead30 = f_2.a(_db, "userCircle");
        if (!tableInfo30.equals(tableInfoRead30)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("userCircle(com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity).\n Expected:\n", tableInfo30, "\n Found:\n", tableInfoRead30), false);
        }
        // childOrderEntity requires parentOrderId, childOrderId, status, createdTime and
        // lastUpdatedTime.
        HashMap hashMap61 = new HashMap(7);
        hashMap61.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap61.put("parentOrderId", new o2.b_2("parentOrderId", "TEXT", true, null, 0, 1));
        hashMap61.put("childOrderId", new o2.b_2("childOrderId", "TEXT", true, null, 0, 1));
        hashMap61.put("kmlEndpoint", new o2.b_2("kmlEndpoint", "TEXT", false, null, 0, 1));
        hashMap61.put("status", new o2.b_2("status", "TEXT", true, null, 0, 1));
        hashMap61.put("createdTime", new o2.b_2("createdTime", "INTEGER", true, null, 0, 1));
        HashSet hashSet31 = new HashSet(0);
        f_2 tableInfo31 = new f_2("childOrderEntity", hashMap61, IntHashHelper.putLastColumn(hashMap61, "lastUpdatedTime", new o2.b_2("lastUpdatedTime", "INTEGER", true, null, 0, 1), 0), hashSet31);
        f_2 tableInfoRead31 = f_2.a(_db, "childOrderEntity");
        if (!tableInfo31.equals(tableInfoRead31)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("childOrderEntity(com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity).\n Expected:\n", tableInfo31, "\n Found:\n", tableInfoRead31), false);
        }
        HashMap hashMap63 = new HashMap(12);
        // imageID is the key of localImageEntity.
        hashMap63.put("imageID", new o2.b_2("imageID", "INTEGER", false, null, 1, 1));
        hashMap63.put("orderID", new o2.b_2("orderID", "INTEGER", false, null, 0, 1));
        hashMap63.put("userID", new o2.b_2("userID", "INTEGER", false, null, 0, 1));
        hashMap63.put("localImagePath", new o2.b_2("localImagePath", "TEXT", false, null, 0, 1));
        hashMap63.put("networkImagePath", new o2.b_2("networkImagePath", "TEXT", false, null, 0, 1));
        hashMap63.put("thumbnailPath", new o2.b_2("thumbnailPath", "TEXT", false, null, 0, 1));
        hashMap63.put("remark", new o2.b_2("remark", "TEXT", false, null, 0, 1));
        hashMap63.put("entityID", new o2.b_2("entityID", "INTEGER", false, null, 0, 1));
        hashMap63.put("entityTypeID", new o2.b_2("entityTypeID", "INTEGER", false, null, 0, 1));
        hashMap63.put("isDeleted", new o2.b_2("isDeleted", "INTEGER", true, null, 0, 1));
        hashMap63.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        HashSet hashSet32 = new HashSet(0);
        f_2 tableInfo32 = new f_2("localImageEntity", hashMap63, IntHashHelper.putLastColumn(hashMap63, "timeMillis", new o2.b_2("timeMillis", "INTEGER", false, null, 0, 1), 0), hashSet32);
        f_2 tableInfoRead32 = f_2.a(_db, "localImageEntity");
        if (!tableInfo32.equals(tableInfoRead32)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("localImageEntity(com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity).\n Expected:\n", tableInfo32, "\n Found:\n", tableInfoRead32), false);
        }
        // ftthFeasible has 12 columns. fwaFeasible and notFeasible below repeat this exact list.
        HashMap hashMap65 = new HashMap(12);
        hashMap65.put("key", new o2.b_2("key", "TEXT", true, null, 1, 1));
        hashMap65.put("boundary", new o2.b_2("boundary", "TEXT", false, null, 0, 1));
        hashMap65.put("building_id", new o2.b_2("building_id", "TEXT", false, null, 0, 1));
        hashMap65.put("building_lat", new o2.b_2("building_lat", "REAL", false, null, 0, 1));
        hashMap65.put("building_lon", new o2.b_2("building_lon", "REAL", false, null, 0, 1));
        hashMap65.put("fiber_feasibility", new o2.b_2("fiber_feasibility", "TEXT", false, null, 0, 1));
        hashMap65.put("final_feasibility", new o2.b_2("final_feasibility", "TEXT", false, null, 0, 1));
        hashMap65.put("fwa_feasibility", new o2.b_2("fwa_feasibility", "TEXT", false, null, 0, 1));
        // Here id is an ordinary column, with flags false and 0, because key holds the primary
        // key.
        hashMap65.put("id", new o2.b_2("id", "INTEGER", false, null, 0, 1));
        hashMap65.put("top_150_city", new o2.b_2("top_150_city", "TEXT", false, null, 0, 1));
        hashMap65.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet33 = new HashSet(0);
        f_2 tableInfo33 = new f_2("ftthFeasible", hashMap65, IntHashHelper.putLastColumn(hashMap65, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet33);
        f_2 tableInfoRead33 = f_2.a(_db, "ftthFeasible");
        if (!tableInfo33.equals(tableInfoRead33)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("ftthFeasible(com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity).\n Expected:\n", tableInfo33, "\n Found:\n", tableInfoRead33), false);
        }
        HashMap hashMap67 = new HashMap(12);
        hashMap67.put("key", new o2.b_2("key", "TEXT", true, null, 1, 1));
        hashMap67.put("boundary", new o2.b_2("boundary", "TEXT", false, null, 0, 1));
        hashMap67.put("building_id", new o2.b_2("building_id", "TEXT", false, null, 0, 1));
        hashMap67.put("building_lat", new o2.b_2("building_lat", "REAL", false, null, 0, 1));
        hashMap67.put("building_lon", new o2.b_2("building_lon", "REAL", false, null, 0, 1));
        hashMap67.put("fiber_feasibility", new o2.b_2("fiber_feasibility", "TEXT", false, null, 0, 1));
        hashMap67.put("final_feasibility", new o2.b_2("final_feasibility", "TEXT", false, null, 0, 1));
        hashMap67.put("fwa_feasibility", new o2.b_2("fwa_feasibility", "TEXT", false, null, 0, 1));
        hashMap67.put("id", new o2.b_2("id", "INTEGER", false, null, 0, 1));
        hashMap67.put("top_150_city", new o2.b_2("top_150_city", "TEXT", false, null, 0, 1));
        hashMap67.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet34 = new HashSet(0);
        f_2 tableInfo34 = new f_2("fwaFeasible", hashMap67, IntHashHelper.putLastColumn(hashMap67, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet34);
        f_2 tableInfoRead34 = f_2.a(_db, "fwaFeasible");
        if (!tableInfo34.equals(tableInfoRead34)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("fwaFeasible(com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity).\n Expected:\n", tableInfo34, "\n Found:\n", tableInfoRead34), false);
        }
        HashMap hashMap69 = new HashMap(12);
        hashMap69.put("key", new o2.b_2("key", "TEXT", true, null, 1, 1));
        hashMap69.put("boundary", new o2.b_2("boundary", "TEXT", false, null, 0, 1));
        hashMap69.put("building_id", new o2.b_2("building_id", "TEXT", false, null, 0, 1));
        hashMap69.put("building_lat", new o2.b_2("building_lat", "REAL", false, null, 0, 1));
        hashMap69.put("building_lon", new o2.b_2("building_lon", "REAL", false, null, 0, 1));
        hashMap69.put("fiber_feasibility", new o2.b_2("fiber_feasibility", "TEXT", false, null, 0, 1));
        hashMap69.put("final_feasibility", new o2.b_2("final_feasibility", "TEXT", false, null, 0, 1));
        hashMap69.put("fwa_feasibility", new o2.b_2("fwa_feasibility", "TEXT", false, null, 0, 1));
        hashMap69.put("id", new o2.b_2("id", "INTEGER", false, null, 0, 1));
        hashMap69.put("top_150_city", new o2.b_2("top_150_city", "TEXT", false, null, 0, 1));
        hashMap69.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet35 = new HashSet(0);
        f_2 tableInfo35 = new f_2("notFeasible", hashMap69, IntHashHelper.putLastColumn(hashMap69, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet35);
        f_2 tableInfoRead35 = f_2.a(_db, "notFeasible");
        if (!tableInfo35.equals(tableInfoRead35)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("notFeasible(com.dravibex.fiverse.core.data.local.entities.NotFeasibleEntity).\n Expected:\n", tableInfo35, "\n Found:\n", tableInfoRead35), false);
        }
        // fwaGrid has 9 columns, keyed on the TEXT key.
        HashMap hashMap71 = new HashMap(9);
        hashMap71.put("key", new o2.b_2("key", "TEXT", true, null, 1, 1));
        hashMap71.put("circle_name", new o2.b_2("circle_name", "TEXT", false, null, 0, 1));
        hashMap71.put("grid_id", new o2.b_2("grid_id", "TEXT", false, null, 0, 1));
        hashMap71.put("id", new o2.b_2("id", "INTEGER", false, null, 0, 1));
        hashMap71.put("lat", new o2.b_2("lat", "REAL", false, null, 0, 1));
        hashMap71.put("lon", new o2.b_2("lon", "REAL", false, null, 0, 1));
        hashMap71.put("polygon_json", new o2.b_2("polygon_json", "TEXT", false, null, 0, 1));
        hashMap71.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet36 = new HashSet(0);
        f_2 tableInfo36 = new f_2("fwaGrid", hashMap71, IntHashHelper.putLastColumn(hashMap71, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet36);
        f_2 tableInfoRead36 = f_2.a(_db, "fwaGrid");
        if (!tableInfo36.equals(tableInfoRead36)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("fwaGrid(com.dravibex.fiverse.core.data.local.entities.FwaGridEntity).\n Expected:\n", tableInfo36, "\n Found:\n", tableInfoRead36), false);
        }
        // Every column except id and category is flagged true, matching the NOT NULL columns of
        // feasibilityModuleMetaData.
        HashMap hashMap73 = new HashMap(8);
        hashMap73.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap73.put("timeMillis", new o2.b_2("timeMillis", "INTEGER", true, null, 0, 1));
        hashMap73.put("northEastLat", new o2.b_2("northEastLat", "REAL", true, null, 0, 1));
        hashMap73.put("northEastLng", new o2.b_2("northEastLng", "REAL", true, null, 0, 1));
        hashMap73.put("southWestLat", new o2.b_2("southWestLat", "REAL", true, null, 0, 1));
        hashMap73.put("southWestLng", new o2.b_2("southWestLng", "REAL", true, null, 0, 1));
        hashMap73.put("feasibilityLayerId", new o2.b_2("feasibilityLayerId", "INTEGER", true, null, 0, 1));
        HashSet hashSet37 = new HashSet(0);
        f_2 tableInfo37 = new f_2("feasibilityModuleMetaData", hashMap73, IntHashHelper.putLastColumn(hashMap73, "category", new o2.b_2("category", "TEXT", false, null, 0, 1), 0), hashSet37);
        f_2 tableInfoRead37 = f_2.a(_db, "feasibilityModuleMetaData");
        if (!tableInfo37.equals(tableInfoRead37)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("feasibilityModuleMetaData(com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity).\n Expected:\n", tableInfo37, "\n Found:\n", tableInfoRead37), false);
        }
        HashMap hashMap75 = new HashMap(24);
        hashMap75.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap75.put("orderID", new o2.b_2("orderID", "INTEGER", false, null, 0, 1));
        hashMap75.put("userID", new o2.b_2("userID", "INTEGER", false, null, 0, 1));
        // laneID and isSynced are the only required columns in laneSurveyDetails.
        hashMap75.put("laneID", new o2.b_2("laneID", "INTEGER", true, null, 0, 1));
        hashMap75.put("roadIDs", new o2.b_2("roadIDs", "TEXT", false, null, 0, 1));
        hashMap75.put("lowLaneType", new o2.b_2("lowLaneType", "TEXT", false, null, 0, 1));
        hashMap75.put("lowUnitCount", new o2.b_2("lowUnitCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("lowFloorCount", new o2.b_2("lowFloorCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("lowHomePassCount", new o2.b_2("lowHomePassCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("midLaneType", new o2.b_2("midLaneType", "TEXT", false, null, 0, 1));
        hashMap75.put("midUnitCount", new o2.b_2("midUnitCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("midFloorCount", new o2.b_2("midFloorCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("midHomePassCount", new o2.b_2("midHomePassCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("residentialCount", new o2.b_2("residentialCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("shopsCount", new o2.b_2("shopsCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("officesCount", new o2.b_2("officesCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("competitionCount", new o2.b_2("competitionCount", "INTEGER", false, null, 0, 1));
        hashMap75.put("mobilityNwStrengthID", new o2.b_2("mobilityNwStrengthID", "INTEGER", false, null, 0, 1));
        hashMap75.put("mobileNetworkStrength", new o2.b_2("mobileNetworkStrength", "TEXT", false, null, 0, 1));
        hashMap75.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        hashMap75.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap75.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap75.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        HashSet hashSet38 = new HashSet(0);
        f_2 tableInfo38 = new f_2("laneSurveyDetails", hashMap75, IntHashHelper.putLastColumn(hashMap75, "remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1), 0), hashSet38);
        f_2 tableInfoRead38 = f_2.a(_db, "laneSurveyDetails");
        if (!tableInfo38.equals(tableInfoRead38)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("laneSurveyDetails(com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity).\n Expected:\n", tableInfo38, "\n Found:\n", tableInfoRead38), false);
        }
        HashMap hashMap77 = new HashMap(19);
        hashMap77.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        // housePin keeps these ID columns as "TEXT", so they must not be changed to match the
        // building tables here without changing a as well.
        hashMap77.put("buildingTypeID", new o2.b_2("buildingTypeID", "TEXT", false, null, 0, 1));
        hashMap77.put("buildingName", new o2.b_2("buildingName", "TEXT", false, null, 0, 1));
        hashMap77.put("noOfBuildings", new o2.b_2("noOfBuildings", "TEXT", false, null, 0, 1));
        hashMap77.put("buildingAddress", new o2.b_2("buildingAddress", "TEXT", false, null, 0, 1));
        hashMap77.put("residentialBuildingTypeID", new o2.b_2("residentialBuildingTypeID", "TEXT", false, null, 0, 1));
        hashMap77.put("floorCount", new o2.b_2("floorCount", "INTEGER", false, null, 0, 1));
        hashMap77.put("constructionStatusID", new o2.b_2("constructionStatusID", "TEXT", false, null, 0, 1));
        hashMap77.put("unitsPerFloor", new o2.b_2("unitsPerFloor", "INTEGER", false, null, 0, 1));
        hashMap77.put("totalUnits", new o2.b_2("totalUnits", "INTEGER", false, null, 0, 1));
        // housePinID, userID, orderID and isSynced are the required columns of housePin.
        hashMap77.put("housePinID", new o2.b_2("housePinID", "INTEGER", true, null, 0, 1));
        hashMap77.put("userID", new o2.b_2("userID", "TEXT", true, null, 0, 1));
        hashMap77.put("orderID", new o2.b_2("orderID", "TEXT", true, null, 0, 1));
        hashMap77.put("latLng", new o2.b_2("latLng", "TEXT", false, null, 0, 1));
        hashMap77.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        hashMap77.put("createAtTimeMillis", new o2.b_2("createAtTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap77.put("currentTimeMillis", new o2.b_2("currentTimeMillis", "INTEGER", false, null, 0, 1));
        hashMap77.put("surveyTypeId", new o2.b_2("surveyTypeId", "INTEGER", false, null, 0, 1));
        HashSet hashSet39 = new HashSet(0);
        f_2 tableInfo39 = new f_2("housePin", hashMap77, IntHashHelper.putLastColumn(hashMap77, "remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1), 0), hashSet39);
        f_2 tableInfoRead39 = f_2.a(_db, "housePin");
        if (!tableInfo39.equals(tableInfoRead39)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("housePin(com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity).\n Expected:\n", tableInfo39, "\n Found:\n", tableInfoRead39), false);
        }
        // targetGrid is keyed on TEXT key and includes a column literally named schema.
        HashMap hashMap79 = new HashMap(9);
        hashMap79.put("key", new o2.b_2("key", "TEXT", true, null, 1, 1));
        hashMap79.put("grid_centroid_lat", new o2.b_2("grid_centroid_lat", "REAL", false, null, 0, 1));
        hashMap79.put("grid_centroid_long", new o2.b_2("grid_centroid_long", "REAL", false, null, 0, 1));
        hashMap79.put("gridId", new o2.b_2("gridId", "TEXT", false, null, 0, 1));
        hashMap79.put("polygon_json", new o2.b_2("polygon_json", "TEXT", false, null, 0, 1));
        hashMap79.put("schema", new o2.b_2("schema", "TEXT", false, null, 0, 1));
        hashMap79.put("category", new o2.b_2("category", "TEXT", false, null, 0, 1));
        hashMap79.put("latitude", new o2.b_2("latitude", "REAL", false, null, 0, 1));
        HashSet hashSet40 = new HashSet(0);
        f_2 tableInfo40 = new f_2("targetGrid", hashMap79, IntHashHelper.putLastColumn(hashMap79, "longitude", new o2.b_2("longitude", "REAL", false, null, 0, 1), 0), hashSet40);
        f_2 tableInfoRead40 = f_2.a(_db, "targetGrid");
        if (!tableInfo40.equals(tableInfoRead40)) {
            return new Z3.a_2(IntHashHelper.mismatchMessage("targetGrid(com.dravibex.fiverse.core.data.local.entities.TargetGridEntity).\n Expected:\n", tableInfo40, "\n Found:\n", tableInfoRead40), false);
        }
        // sub_polygon has 7 columns; isSynced and isDeleted are required.
        HashMap hashMap81 = new HashMap(7);
        hashMap81.put("id", new o2.b_2("id", "INTEGER", false, null, 1, 1));
        hashMap81.put("subPolygonID", new o2.b_2("subPolygonID", "INTEGER", false, null, 0, 1));
        hashMap81.put("orderID", new o2.b_2("orderID", "TEXT", false, null, 0, 1));
        hashMap81.put("name", new o2.b_2("name", "TEXT", false, null, 0, 1));
        hashMap81.put("remarks", new o2.b_2("remarks", "TEXT", false, null, 0, 1));
        hashMap81.put("isSynced", new o2.b_2("isSynced", "INTEGER", true, null, 0, 1));
        HashSet hashSet41 = new HashSet(0);
        f_2 tableInfo41 = new f_2("sub_polygon", hashMap81, IntHashHelper.putLastColumn(hashMap81, "isDeleted", new o2.b_2("isDeleted", "INTEGER", true, null, 0, 1), 0), hashSet41);
        f_2 tableInfoRead41 = f_2.a(_db, "sub_polygon");
        // Only this last table reverses the test. Equality here means all 41 tables have matched,
        // so it returns success. A table added after this one must take over this success return,
        // and this check must then return a mismatch like the 40 before it.
        if (tableInfo41.equals(tableInfoRead41)) {
            // A null message paired with true is the only success value this method can return.
            return new Z3.a_2(null, true);
        }
        // Reached only when sub_polygon, the last table checked, differs from its expected
        // description.
        return new Z3.a_2(IntHashHelper.mismatchMessage("sub_polygon(com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity).\n Expected:\n", tableInfo41, "\n Found:\n", tableInfoRead41), false);
    }
}
