package com.dravibex.fiverse.core.data.local.database

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Step 1 to 2 first creates the new survey tables, then adds columns to existing tables, then
 * drops and recreates the vision tables. Because the vision tables are dropped, any rows they held
 * before this step are lost.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // --- 1. Create New Tables (Simple) ---

        // Start/End Point
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS StartEndPointDetails (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                orderID TEXT,
                userID TEXT,
                startEndPointID TEXT,
                surveyTypeID INTEGER,
                type TEXT,
                initialLatLng TEXT,
                updateLatLng TEXT,
                isSynced INTEGER NOT NULL DEFAULT 0,
                currentTime INTEGER,
                remarkList TEXT
            )
        """
        )
        // OTB
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS otbDetails (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                surveyTypeId INTEGER,
                homePassCount TEXT,
                cableTypeId TEXT,
                isSynced INTEGER NOT NULL DEFAULT 0,
                orderID TEXT,
                currentTimeMillis INTEGER,
                otbID TEXT,
                cableNameId TEXT,
                userID TEXT,
                latLng TEXT,
                remarkList TEXT
            )
        """
        )
        // Manhole
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS manholeDetails (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                orderID TEXT,
                userID TEXT,
                manholeID TEXT,
                remarks TEXT,
                latLng TEXT,
                imagesPath TEXT,
                surveyTypeId INTEGER,
                isSynced INTEGER NOT NULL DEFAULT 0,
                currentTimeMillis INTEGER,
                remarkList TEXT
            )
            """
        )
        // Handhole
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS handholeDetails (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                orderID TEXT,
                userID TEXT,
                handholeID TEXT,
                remarks TEXT,
                latLng TEXT,
                imagesPath TEXT,
                surveyTypeId INTEGER,
                isSynced INTEGER NOT NULL DEFAULT 0,
                currentTimeMillis INTEGER,
                remarkList TEXT
            )
        """
        )

        // Road Closure
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS roadClosureDetails (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                orderID TEXT,
                userID TEXT,
                roadClosureID TEXT,
                closureTypeId TEXT,
                date TEXT,
                remarks TEXT,
                latLng TEXT,
                isSynced INTEGER NOT NULL DEFAULT 0,
                surveyTypeId INTEGER,
                currentTimeMillis INTEGER,
                remarkList TEXT
            )
        """
        )

        // Unlike the other new tables, fwaGrid is keyed by a TEXT key that must be non-null; id
        // here is an ordinary nullable column, not a row id.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS fwaGrid (
                key TEXT PRIMARY KEY NOT NULL,
                circle_name TEXT,
                grid_id TEXT,
                id INTEGER,
                lat REAL,
                lon REAL,
                polygon_json TEXT,
                latitude REAL,
                longitude REAL
            )
    """
        )

        // --- 2. Modify Existing Tables (Add Columns) ---

        if (!hasColumn(database, "visionRoad", "road_width_mt")) {
            // Adding a nullable column leaves every existing row with NULL in road_width_mt.
            database.execSQL("ALTER TABLE visionRoad ADD COLUMN road_width_mt REAL")
        }

        // SQLite rejects ADD COLUMN for a name that already exists ("duplicate column name"), so
        // each addition is guarded by hasColumn to let the step run against a table that already
        // has it.
        if (!hasColumn(database, "surveyor_master", "cableName")) {
            database.execSQL("ALTER TABLE surveyor_master ADD COLUMN cableName TEXT")
        }

        if (!hasColumn(database, "surveyor_master", "roadClosure")) {
            database.execSQL("ALTER TABLE surveyor_master ADD COLUMN roadClosure TEXT")
        }

        // Existing commercialBuildingEntity rows get NULL for homePassCount.
        if (!hasColumn(database, "commercialBuildingEntity", "homePassCount")) {
            database.execSQL("ALTER TABLE commercialBuildingEntity ADD COLUMN homePassCount INTEGER")
        }

        // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given; DEFAULT 0
        // fills every existing row with 0.
        if (!hasColumn(database, "surveyorTraversedRoadEntity", "isStartNode")) {
            database.execSQL("ALTER TABLE surveyorTraversedRoadEntity ADD COLUMN isStartNode INTEGER NOT NULL DEFAULT 0")
        }

        if (!hasColumn(database, "surveyorTraversedRoadEntity", "isEndNode")) {
            database.execSQL("ALTER TABLE surveyorTraversedRoadEntity ADD COLUMN isEndNode INTEGER NOT NULL DEFAULT 0")
        }

        // --- 3. Replace Complex Tables (Drop & Recreate) ---

        // VisionOlt
        database.execSQL("DROP TABLE IF EXISTS visionOlt")
        // The preceding DROP guarantees the table is gone, so this CREATE without IF NOT EXISTS
        // cannot fail on an existing table; orderId and userId are NOT NULL in the new shape.
        database.execSQL(
            """
            CREATE TABLE visionOlt (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                linear_connectivity TEXT,
                oltConnection TEXT,
                olt_id TEXT,
                olt_lat_long TEXT,
                olt_name TEXT,
                ring_connectivity TEXT,
                source TEXT,
                latitude REAL,
                longitude REAL,
                surveyTypeId INTEGER,
                orderId TEXT NOT NULL,
                userId INTEGER NOT NULL
            )
            """
        )

        // VisionOdf
        database.execSQL("DROP TABLE IF EXISTS visionOdf")
        // Here source is also NOT NULL, which visionOlt does not require.
        database.execSQL(
            """
            CREATE TABLE visionOdf (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                capacity TEXT,
                connected_olt_id TEXT,
                fatConnection TEXT,
                odfConnection TEXT,
                odf_id INTEGER,
                odf_lat_long TEXT,
                odf_name TEXT,
                primarySplitter TEXT,
                source TEXT NOT NULL,
                latitude REAL,
                longitude REAL,
                surveyTypeId INTEGER,
                orderId TEXT NOT NULL,
                userId INTEGER NOT NULL
            )
            """
        )

        // VisionFat
        database.execSQL("DROP TABLE IF EXISTS visionFat")
        // After the DROP above, IF NOT EXISTS always creates the table fresh.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS visionFat (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                surveyTypeId INTEGER,
                isFormFilled INTEGER,
                orderId TEXT NOT NULL,
                fat_name TEXT,
                updatedLat REAL,
                latitude REAL,
                updatedLng REAL,
                longitude REAL,
                otbConnection TEXT,
                connected_odf_id INTEGER,
                source TEXT,
                fatConnection TEXT,
                userId INTEGER NOT NULL,
                capacity TEXT,
                secondarySplitter TEXT,
                fat_lat_long TEXT,
                fat_id INTEGER
            )
        """
        )

        // FwaGrid
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS fwaGrid (
                key TEXT PRIMARY KEY NOT NULL,
                circle_name TEXT,
                grid_id TEXT,
                id INTEGER,
                lat REAL,
                lon REAL,
                polygon_json TEXT,
                latitude REAL,
                longitude REAL
            )
            """
        )

        // HousePin
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS housePin (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                buildingTypeID TEXT,
                buildingName TEXT,
                noOfBuildings TEXT,
                buildingAddress TEXT,
                residentialBuildingTypeID TEXT,
                floorCount INTEGER,
                constructionStatusID TEXT,
                unitsPerFloor INTEGER,
                totalUnits INTEGER,
                housePinID INTEGER NOT NULL,
                userID TEXT NOT NULL,
                orderID TEXT NOT NULL,
                latLng TEXT,
                isSynced INTEGER NOT NULL DEFAULT 0,
                currentTimeMillis INTEGER,
                surveyTypeId INTEGER,
                remarks TEXT
            )
            """
        )
    }
}

/**
 * Step 2 to 3 adds image and soft-delete columns, creates targetGrid, and rebuilds
 * surveyorTraversedRoadEntity, delete_entity and localImageEntity with new column constraints.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // --- 1. LocalImageEntity Updates ---
        if (!hasColumn(database, "localImageEntity", "isDeleted")) {
            // This addition must run before the localImageEntity rebuild below, because that copy
            // selects isDeleted from the old table and would fail if the column were missing.
            database.execSQL("ALTER TABLE localImageEntity ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0")
        }

        // --- 2. Add 'imagesEntityList' to multiple tables ---
        val tablesToUpdate = listOf(
            "residentialBuildingEntity",
            "commercialBuildingEntity",
            "housingBuildingEntity",
            "poleDetails",
            "manholeDetails",
            "handholeDetails",
            "roadClosureDetails",
            "odfDetails"
        )

        // Each table is checked on its own, so a table that already has imagesEntityList is
        // skipped while the others still get it; existing rows get NULL.
        for (table in tablesToUpdate) {
            if (!hasColumn(database, table, "imagesEntityList")) {
                database.execSQL("ALTER TABLE $table ADD COLUMN imagesEntityList TEXT")
            }
        }

        // targetGrid uses a non-null TEXT key as its primary key, matching the fwaGrid layout.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS targetGrid (
    key TEXT NOT NULL PRIMARY KEY,
    grid_centroid_lat REAL,
    grid_centroid_long REAL,
    gridId TEXT,
    polygon_json TEXT,
    schema TEXT, -- Stores labels & data as JSON
    latitude REAL, -- From LatLng
    longitude REAL  -- From LatLng
)"""
        )
        // The old table is renamed aside first so the new table can take the original name with
        // every column except laneID declared NOT NULL.
        database.execSQL("""ALTER TABLE surveyorTraversedRoadEntity RENAME TO temp_surveyorTraversedRoadEntity""")
        // Any old row holding NULL in one of these NOT NULL columns makes the copy below fail with
        // a constraint error, which aborts the migration.
        database.execSQL(
            """CREATE TABLE surveyorTraversedRoadEntity (
    id INTEGER NOT NULL PRIMARY KEY,
    orderID INTEGER NOT NULL,
    roadID INTEGER NOT NULL,
    userID INTEGER NOT NULL,
    timeStamp INTEGER NOT NULL,
    latLngStart TEXT NOT NULL,
    latLngEnd TEXT NOT NULL,
    surveyTypeId INTEGER NOT NULL,
    isSynced INTEGER NOT NULL,
    laneID INTEGER,
    isStartNode INTEGER NOT NULL,
    isEndNode INTEGER NOT NULL
)"""
        )
        // Columns are copied by explicit name in matching order, so the old table must already
        // have isStartNode and isEndNode, which step 1 to 2 adds.
        database.execSQL(
            """INSERT INTO surveyorTraversedRoadEntity (id, orderID, roadID, userID, timeStamp, latLngStart, latLngEnd, surveyTypeId, isSynced, laneID, isStartNode, isEndNode)
SELECT id, orderID, roadID, userID, timeStamp, latLngStart, latLngEnd, surveyTypeId, isSynced, laneID, isStartNode, isEndNode
FROM temp_surveyorTraversedRoadEntity"""
        )

        // The temporary copy is dropped only after the insert succeeded, since it is the only
        // other copy of the rows.
        database.execSQL("DROP TABLE temp_surveyorTraversedRoadEntity")

        if (hasColumn(database, "delete_entity", "id")) {
            // entityID becomes the primary key, so the copy fails if the old table holds two rows
            // with the same entityID.
            database.execSQL(
                """CREATE TABLE delete_entity_new (
    entityID INTEGER PRIMARY KEY,
    type TEXT,
    userID INTEGER,
    orderID INTEGER
)"""
            )
            // The old id column is not selected, so it is discarded.
            database.execSQL(
                """INSERT INTO delete_entity_new (entityID, type, userID, orderID)
SELECT entityID, type, userID, orderID FROM delete_entity"""
            )
            // The original name is freed only after the rows have been copied, so the rename that
            // follows can take it.
            database.execSQL("DROP TABLE delete_entity")
            database.execSQL("ALTER TABLE delete_entity_new RENAME TO delete_entity")
        }

        // imageID INTEGER PRIMARY KEY makes it the SQLite row id. isDeleted and isSynced get NOT
        // NULL DEFAULT 0 for later inserts that omit them.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS localImageEntity_new (
    imageID INTEGER PRIMARY KEY,
    orderID INTEGER,
    userID INTEGER,
    localImagePath TEXT,
    networkImagePath TEXT,
    thumbnailPath TEXT,
    remark TEXT,
    entityID INTEGER,
    entityTypeID INTEGER,
    isDeleted INTEGER NOT NULL DEFAULT 0,
    isSynced INTEGER NOT NULL DEFAULT 0,
    timeMillis INTEGER
)"""
        )
        // The DEFAULT 0 does not apply to values copied here: an old row with NULL in isDeleted or
        // isSynced violates NOT NULL and aborts the step.
        database.execSQL(
            """INSERT INTO localImageEntity_new (
    imageID, orderID, userID, localImagePath, networkImagePath, 
    thumbnailPath, remark, entityID, entityTypeID, isDeleted, isSynced, timeMillis
)
SELECT 
    imageID, orderID, userID, localImagePath, networkImagePath, 
    thumbnailPath, remark, entityID, entityTypeID, isDeleted, isSynced, timeMillis
FROM localImageEntity"""
        )

        // The old table is dropped before the rename because both cannot share the name
        // localImageEntity.
        database.execSQL("DROP TABLE localImageEntity")

        database.execSQL("ALTER TABLE localImageEntity_new RENAME TO localImageEntity")

        // Unlike the guarded additions earlier, these two run unconditionally, so fatDetails must
        // not already have either column or execSQL throws.
        database.execSQL("ALTER TABLE fatDetails ADD COLUMN linkedMarker TEXT")
        database.execSQL("ALTER TABLE fatDetails ADD COLUMN isValidated INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Step 3 to 4 changes no table; it gives Room a registered path between those two versions.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}

/**
 * Step 4 to 5 adds sub_polygon, category and createAtTimeMillis columns, and rebuilds
 * laneSurveyDetails and StartEndPointDetails to rename their last-update time column to
 * currentTimeMillis.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // isSynced and isDeleted are NOT NULL with no default, so every insert into sub_polygon
        // must supply both.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS sub_polygon ( id INTEGER PRIMARY KEY, subPolygonID INTEGER, orderID TEXT, 
            name TEXT, remarks TEXT, isSynced INTEGER NOT NULL, isDeleted INTEGER NOT NULL)"""
        )
        // The explicit NULL constraint is the same as leaving it out: existing rows get NULL.
        database.execSQL("""ALTER TABLE feasibilityModuleMetaData ADD COLUMN category TEXT NULL""")
        database.execSQL("""ALTER TABLE targetGrid ADD COLUMN category TEXT NULL""")
        // None of these createAtTimeMillis additions is guarded by hasColumn. Each target table
        // must exist and lack the column, and existing rows get NULL.
        database.execSQL("""ALTER TABLE residentialBuildingEntity ADD COLUMN createAtTimeMillis INTEGER""")

        database.execSQL("""ALTER TABLE housingBuildingEntity ADD COLUMN createAtTimeMillis INTEGER""")
        database.execSQL("""ALTER TABLE commercialBuildingEntity ADD COLUMN createAtTimeMillis INTEGER""")
        database.execSQL("""ALTER TABLE fatDetails ADD COLUMN createAtTimeMillis INTEGER""")
        database.execSQL("""ALTER TABLE poleDetails ADD COLUMN createAtTimeMillis INTEGER""")

        database.execSQL("""ALTER TABLE odfDetails ADD COLUMN createAtTimeMillis INTEGER""")
        database.execSQL("""ALTER TABLE otbDetails ADD COLUMN createAtTimeMillis INTEGER""")
        database.execSQL("""ALTER TABLE manholeDetails ADD COLUMN createAtTimeMillis INTEGER""")
        database.execSQL("""ALTER TABLE handholeDetails ADD COLUMN createAtTimeMillis INTEGER""")

        database.execSQL("""ALTER TABLE roadClosureDetails ADD COLUMN createAtTimeMillis INTEGER""")
        database.execSQL("""ALTER TABLE housePin ADD COLUMN createAtTimeMillis INTEGER""")
        database.execSQL("""ALTER TABLE addMarkerEntity ADD COLUMN createAtTimeMillis INTEGER""")
        // The new table already carries createAtTimeMillis and currentTimeMillis, so the insert
        // below can map the old columns onto the new ones.
        database.execSQL(
            """CREATE TABLE laneSurveyDetails_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    orderID INTEGER,
    userID INTEGER,
    laneID INTEGER NOT NULL,
    roadIDs TEXT,
    lowLaneType TEXT,
    lowUnitCount INTEGER,
    lowFloorCount INTEGER,
    lowHomePassCount INTEGER,
    midLaneType TEXT,
    midUnitCount INTEGER,
    midFloorCount INTEGER,
    midHomePassCount INTEGER,
    residentialCount INTEGER,
    shopsCount INTEGER,
    officesCount INTEGER,
    competitionCount INTEGER,
    mobilityNwStrengthID INTEGER,
    mobileNetworkStrength TEXT,
    surveyTypeId INTEGER,
    isSynced INTEGER NOT NULL,
    createAtTimeMillis INTEGER,
    currentTimeMillis INTEGER,
    remarks TEXT
)"""
        )

        // --- laneSurveyDetails Migration (updatedTimeMillis -> currentTimeMillis) ---
        database.execSQL(
            """INSERT INTO laneSurveyDetails_new (
    id, orderID, userID, laneID, roadIDs, lowLaneType, lowUnitCount,
    lowFloorCount, lowHomePassCount, midLaneType, midUnitCount, midFloorCount,
    midHomePassCount, residentialCount, shopsCount, officesCount,
    competitionCount, mobilityNwStrengthID, mobileNetworkStrength,
    surveyTypeId, isSynced, createAtTimeMillis, currentTimeMillis, remarks
)
SELECT 
    id, orderID, userID, laneID, roadIDs, lowLaneType, lowUnitCount,
    lowFloorCount, lowHomePassCount, midLaneType, midUnitCount, midFloorCount,
    midHomePassCount, residentialCount, shopsCount, officesCount,
    competitionCount, mobilityNwStrengthID, mobileNetworkStrength,
    surveyTypeId, isSynced, NULL, updatedTimeMillis, remarks
FROM laneSurveyDetails"""
        )

        // The old table is dropped only after its rows have been copied into
        // laneSurveyDetails_new.
        database.execSQL("DROP TABLE laneSurveyDetails")
        // The rebuilt table takes the original name, so later code keeps using laneSurveyDetails.
        database.execSQL("ALTER TABLE laneSurveyDetails_new RENAME TO laneSurveyDetails")

        // --- StartEndPointDetails Migration (currentTime -> currentTimeMillis) ---
        database.execSQL(
            """CREATE TABLE StartEndPointDetails_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    orderID TEXT,
    userID TEXT,
    startEndPointID TEXT,
    surveyTypeID INTEGER,
    type TEXT,
    initialLatLng TEXT,
    updateLatLng TEXT,
    isSynced INTEGER NOT NULL,
    createAtTimeMillis INTEGER,
    currentTimeMillis INTEGER,
    remarkList TEXT
)"""
        )

        // Old rows keep their timestamp, moved from currentTime into currentTimeMillis, while
        // createAtTimeMillis is set to NULL because the old table had no creation time.
        database.execSQL(
            """INSERT INTO StartEndPointDetails_new (
    id, orderID, userID, startEndPointID, surveyTypeID, type,
    initialLatLng, updateLatLng, isSynced,
    createAtTimeMillis, currentTimeMillis, remarkList
)
SELECT 
    id, orderID, userID, startEndPointID, surveyTypeID, type,
    initialLatLng, updateLatLng, isSynced,
    NULL, currentTime, remarkList
FROM StartEndPointDetails"""
        )

        // Dropping before the rename frees the name; an old row with NULL isSynced would already
        // have failed the insert above, since the new column has no default.
        database.execSQL("DROP TABLE StartEndPointDetails")
        database.execSQL("ALTER TABLE StartEndPointDetails_new RENAME TO StartEndPointDetails")
    }
}

fun hasColumn(db: SupportSQLiteDatabase, tableName: String, columnName: String): Boolean {
    var cursor: Cursor? = null
    return try {
        cursor = db.query("PRAGMA table_info($tableName)")
        val nameIndex = cursor.getColumnIndex("name")
        // getColumnIndex returns -1 when the result has no such column; the loop is then skipped
        // and the result is false.
        if (nameIndex != -1) { // Check if column index was found
            while (cursor.moveToNext()) {
                if (cursor.getString(nameIndex) == columnName) {
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed on this early exit too.
                    return true
                }
            }
        }
        false
    } catch (e: Exception) {
        Timber.e(e, "Migration Error checking if column exists in table: $tableName")
        false
    } finally {
        // The cursor may still be null if query threw, hence the safe call; closing here covers
        // normal return, early return and exceptions alike.
        cursor?.close()
    }
}
