/*
 * Declares the app's Room database. The entity list decides which tables exist, and the
 * database-wide converter lets those entities hold field types that SQLite cannot store directly.
 * The abstract accessors hand out DAOs whose bodies Room generates at build time. Every DAO
 * returned here works on the same database, so DAO code can reach only tables listed in this
 * declaration.
 */
package com.dravibex.fiverse.feature_user.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.local.entities.NotFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.TargetGridEntity
import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao
import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao
import com.dravibex.fiverse.feature_polygon.data.local.enities.FormEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.PolygonEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorMetaDataEntity
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.utils.RoomDbDataConvertor

/**
 * Room creates one table per listed class and checks every DAO query against these tables at
 * compile time, so a query that names a table whose entity is missing here fails the build.
 * Changing the columns of any listed entity changes the schema. That needs the version raised
 * above 5, and installs already at 5 need a migration path. Because exportSchema is true, Room
 * writes each version's schema as JSON to the schema location set in the build configuration,
 * which gives a record to write such migrations against.
 */
@Database(
    entities = [PolygonEntity::class, UserEntity::class, KmlFileInfoEntity::class, FormEntity::class,
        OrderEntity::class, UnSyncOrderEntity::class, HousingBuildingFormEntity::class,
        TowerFormEntity::class, ShaftFormEntity::class, VisionBuilding::class,
        VisionOlt::class, VisionOdf::class, VisionFat::class, VisionRoad::class,
        SurveyorTraversedRoadEntity::class, CommercialBuildingFormEntity::class,
        FatFormEntity::class, PoleFormEntity::class, OtbFormEntity::class, ManholeFormEntity::class,
        HandholeFormEntity::class, RoadClosureFromEntity::class, StartEndPointEntity::class,
        SurveyorMetaDataEntity::class, OdfFormEntity::class, SurveyorMasterEntity::class, 
        ResidentialBuildingFormEntity::class, AddMarkerFormEntity::class, DeleteEntity::class, 
        UserCircleEntity::class, ChildOrderEntity::class, LocalImageEntity::class, 
        FtthFeasibleEntity::class, FwaFeasibleEntity::class, NotFeasibleEntity::class, 
        FwaGridEntity::class, FeasibilityModuleMetaDataEntity::class, LaneSurveyFormEntity::class, 
        HousePinEntity::class, TargetGridEntity::class, SubPolygonEntity::class
    ],
    version = 5, exportSchema = true
)
/**
 * Converters registered at database level apply to every entity and DAO here. Any table that
 * declares a field of a converted type picks the converter up without its own annotation.
 */
@TypeConverters(RoomDbDataConvertor::class)
abstract class AirtelFtthDbSchema:RoomDatabase() {
    /**
     * Room supplies the body of each abstract accessor. Because all of them share this database, a
     * transaction opened on it covers calls made through any of these DAOs.
     */
    abstract fun feasibilityLocalServiceDao():FeasibilityLocalServiceDao
    /**
     * Serves the userDetails, surveyor_master and userCircle tables, so those entities must stay
     * in the list above for its queries to compile.
     */
    abstract fun userDao(): UserDao
    abstract fun permissionTrackerDao(): PermissionTrackerDao
    abstract fun polygonDao():PolygonDao
    abstract fun surveyorLocalServiceDao():SurveyorLocalServiceDao
}
