/*
 * Room implementation of the feasibility DAO. It stores module metadata, three building tables,
 * FWA grids and target grids, and reads them back by category or by a latitude-longitude box.
 * Inserts go through EntityInsertionAdapter objects that bind each field. Coordinate lists are
 * written as Gson JSON and read back through RoomDbDataConvertor, and each entity's location is
 * split into latitude and longitude columns that the box queries filter on. Fixed deletes reuse
 * SharedSQLiteStatement objects, while the layer-id delete builds its SQL on each call. Writes run
 * through CoroutinesRoom.execute inside their own transaction, and reads run outside a transaction
 * with a cancellation signal.
 */
package com.dravibex.fiverse.core.data.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.FtthFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.FwaGridEntity
import com.dravibex.fiverse.core.data.local.entities.NotFeasibleEntity
import com.dravibex.fiverse.core.data.local.entities.TargetGridEntity
import com.dravibex.fiverse.core.data.remote.response.Building
import com.dravibex.fiverse.core.data.remote.response.FwaGrid
import com.dravibex.fiverse.core.data.remote.response.TargetGrid
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class FeasibilityLocalServiceDao_Impl(
  __db: RoomDatabase,
) : FeasibilityLocalServiceDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database.
   */
  private val __db: RoomDatabase = __db

  // Coordinate lists are stored as JSON text and read back through the converter.
  private val __gson: Gson = Gson()

  /**
   * INSERT OR REPLACE: a row that conflicts with an existing one replaces it.
   */
  private val __insertionAdapterOfFeasibilityModuleMetaDataEntity:
      EntityInsertionAdapter<FeasibilityModuleMetaDataEntity> =
      object : EntityInsertionAdapter<FeasibilityModuleMetaDataEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `feasibilityModuleMetaData` (`id`,`timeMillis`,`northEastLat`,`northEastLng`,`southWestLat`,`southWestLng`,`feasibilityLayerId`,`category`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: FeasibilityModuleMetaDataEntity) {
      // A null id binds NULL instead of a number; category at index 8 is handled the same way.
      if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.timeMillis)
      statement.bindDouble(3, entity.northEastLat)
      statement.bindDouble(4, entity.northEastLng)
      statement.bindDouble(5, entity.southWestLat)
      statement.bindDouble(6, entity.southWestLng)
      statement.bindLong(7, entity.feasibilityLayerId.toLong())
      if (entity.category == null) statement.bindNull(8) else statement.bindString(8, entity.category)
    }
  }

  /**
   * The three building tables share one adapter builder; each lambda only picks key, building and
   * location out of its own entity type.
   */
  private val __insertionAdapterOfFtthFeasibleEntity: EntityInsertionAdapter<FtthFeasibleEntity> =
      buildingInsertionAdapter("ftthFeasible") { Triple(it.key, it.entity, it.location) }

  private val __insertionAdapterOfFwaFeasibleEntity: EntityInsertionAdapter<FwaFeasibleEntity> =
      buildingInsertionAdapter("fwaFeasible") { Triple(it.key, it.entity, it.location) }

  private val __insertionAdapterOfNotFeasibleEntity: EntityInsertionAdapter<NotFeasibleEntity> =
      buildingInsertionAdapter("notFeasible") { Triple(it.key, it.entity, it.location) }

  /**
   * INSERT OR REPLACE, like the building and metadata tables.
   */
  private val __insertionAdapterOfFwaGridEntity: EntityInsertionAdapter<FwaGridEntity> =
      object : EntityInsertionAdapter<FwaGridEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `fwaGrid` (`key`,`circle_name`,`grid_id`,`id`,`lat`,`lon`,`polygon_json`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: FwaGridEntity) {
      val grid = entity.entity
      statement.bindString(1, entity.key)
      bindText(statement, 2, grid.circle_name)
      bindText(statement, 3, grid.grid_id)
      // id, like the other nullable fields, binds NULL when absent.
      if (grid.id == null) statement.bindNull(4) else statement.bindLong(4, grid.id.toLong())
      bindReal(statement, 5, grid.lat)
      bindReal(statement, 6, grid.lon)
      bindText(statement, 7, grid.polygon_json?.let { __gson.toJson(it) })
      // Without a location both columns are NULL, and such a row never matches the box queries
      // below.
      bindReal(statement, 8, entity.location?.latitude)
      bindReal(statement, 9, entity.location?.longitude)
    }
  }

  /**
   * INSERT OR IGNORE: unlike the other tables, a conflicting row keeps the stored version and the
   * new one is dropped.
   */
  private val __insertionAdapterOfTargetGridEntity: EntityInsertionAdapter<TargetGridEntity> =
      object : EntityInsertionAdapter<TargetGridEntity>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `targetGrid` (`key`,`grid_centroid_lat`,`grid_centroid_long`,`gridId`,`polygon_json`,`schema`,`category`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: TargetGridEntity) {
      val grid = entity.entity
      statement.bindString(1, entity.key)
      bindReal(statement, 2, grid.grid_centroid_lat)
      bindReal(statement, 3, grid.grid_centroid_long)
      bindText(statement, 4, grid.gridId)
      bindText(statement, 5, grid.polygon_json?.let { __gson.toJson(it) })
      bindText(statement, 6, grid.schema)
      bindText(statement, 7, grid.category)
      bindReal(statement, 8, entity.location?.latitude)
      bindReal(statement, 9, entity.location?.longitude)
    }
  }

  /**
   * Each shared statement is compiled once, then reused through acquire and release in
   * executeStatement.
   */
  private val __preparedStmtOfDeleteAllModuleMetaData: SharedSQLiteStatement =
      statementOf("DELETE FROM feasibilityModuleMetaData")

  private val __preparedStmtOfDeleteModuleMetaDataByCategory: SharedSQLiteStatement =
      statementOf("DELETE FROM feasibilityModuleMetaData WHERE category = ?")

  private val __preparedStmtOfDeleteFtthFeasible: SharedSQLiteStatement = statementOf("DELETE FROM ftthFeasible")

  private val __preparedStmtOfDeleteFwaFeasible: SharedSQLiteStatement = statementOf("DELETE FROM fwaFeasible")

  private val __preparedStmtOfDeleteNotFeasible: SharedSQLiteStatement = statementOf("DELETE FROM notFeasible")

  private val __preparedStmtOfDeleteFwaGrid: SharedSQLiteStatement = statementOf("DELETE FROM fwaGrid")

  private val __preparedStmtOfDeleteTargetGrid: SharedSQLiteStatement = statementOf("DELETE FROM targetGrid")

  private val __preparedStmtOfDeleteTargetGridByCategory: SharedSQLiteStatement =
      statementOf("DELETE FROM targetGrid WHERE category = ?")

  /**
   * The single entity goes through the list path, and the returned row id is discarded.
   */
  public override suspend fun insertModuleMetaData(entity: FeasibilityModuleMetaDataEntity): Unit =
      insertAll(__insertionAdapterOfFeasibilityModuleMetaDataEntity, listOf(entity)).let { }

  /**
   * Runs the interface's own body inside one Room transaction, so everything it writes commits
   * together or is rolled back if it throws.
   */
  public override suspend fun insertMetadataAndGrid(
    moduleMetaData: FeasibilityModuleMetaDataEntity,
    entities: List<TargetGridEntity>,
  ): Unit = __db.withTransaction { super.insertMetadataAndGrid(moduleMetaData, entities) }

  /**
   * Rows are mapped by readMetaData; an empty table gives an empty list.
   */
  public override suspend fun getAllModuleMetaData(): List<FeasibilityModuleMetaDataEntity> =
      queryList("SELECT * FROM feasibilityModuleMetaData", emptyList(), ::readMetaData)

  /**
   * The category is bound as text, so only rows with exactly that value match.
   */
  public override suspend fun getModuleMetaDataByCategory(moduleCategory: String):
      List<FeasibilityModuleMetaDataEntity> = queryList(
      "SELECT * FROM feasibilityModuleMetaData WHERE category = ?", listOf(moduleCategory), ::readMetaData)

  public override suspend fun deleteAllModuleMetaData(): Unit =
      executeStatement(__preparedStmtOfDeleteAllModuleMetaData) { }

  public override suspend fun deleteModuleMetaDataByCategory(moduleCategory: String): Unit =
      executeStatement(__preparedStmtOfDeleteModuleMetaDataByCategory) { it.bindString(1, moduleCategory) }

  /**
   * The IN list is built per call; for example, ids [3, 7] give "IN (?,?)" with 3 and 7 bound to
   * placeholders 1 and 2.
   */
  public override suspend fun deleteByLayerIds(layerIds: List<Int>): Unit =
      CoroutinesRoom.execute(__db, true, Callable {
        // The IN list has one placeholder per id, so the statement is built for each call.
        val _sql = "DELETE FROM feasibilityModuleMetaData WHERE feasibilityLayerId IN (" +
            layerIds.joinToString(",") { "?" } + ")"
        // Compiled fresh on each call instead of being cached, because the number of placeholders
        // changes.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        // SQLite placeholders are 1-based, hence index + 1.
        layerIds.forEachIndexed { index, id -> _stmt.bindLong(index + 1, id.toLong()) }
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // Closed after the transaction ends, on success and on failure alike.
          _stmt.close()
        }
      })

  /**
   * Returns the row ids from insertAndReturnIdsList, in the same order as the input list.
   */
  public override suspend fun insertFtthFeasible(entities: List<FtthFeasibleEntity>): List<Long> =
      insertAll(__insertionAdapterOfFtthFeasibleEntity, entities)

  public override suspend fun insertFwaFeasible(entities: List<FwaFeasibleEntity>): List<Long> =
      insertAll(__insertionAdapterOfFwaFeasibleEntity, entities)

  public override suspend fun insertNotFeasible(entities: List<NotFeasibleEntity>): List<Long> =
      insertAll(__insertionAdapterOfNotFeasibleEntity, entities)

  public override suspend fun insertFwaGrid(entities: List<FwaGridEntity>): List<Long> =
      insertAll(__insertionAdapterOfFwaGridEntity, entities)

  /**
   * The arguments are reordered to fit boundsQuery's placeholders; for example, minLat 10.0,
   * minLng 20.0, maxLat 10.5, maxLng 20.5 give latitude BETWEEN 10.0 AND 10.5 AND longitude
   * BETWEEN 20.0 AND 20.5.
   */
  public override suspend fun getFtthFeasibleInBounds(minLat: Double, minLng: Double, maxLat: Double,
      maxLng: Double): List<FtthFeasibleEntity> =
      queryList(boundsQuery("ftthFeasible"), listOf(minLat, maxLat, minLng, maxLng)) {
        // key is read as a plain string, while the rest of the building and the location go
        // through the null-aware helpers.
        FtthFeasibleEntity(it.getString(getColumnIndexOrThrow(it, "key")), readBuilding(it), readLocation(it))
      }

  public override suspend fun getFwaFeasibleInBounds(minLat: Double, minLng: Double, maxLat: Double,
      maxLng: Double): List<FwaFeasibleEntity> =
      queryList(boundsQuery("fwaFeasible"), listOf(minLat, maxLat, minLng, maxLng)) {
        FwaFeasibleEntity(it.getString(getColumnIndexOrThrow(it, "key")), readBuilding(it), readLocation(it))
      }

  public override suspend fun getNotFeasibleInBounds(minLat: Double, minLng: Double, maxLat: Double,
      maxLng: Double): List<NotFeasibleEntity> =
      queryList(boundsQuery("notFeasible"), listOf(minLat, maxLat, minLng, maxLng)) {
        NotFeasibleEntity(it.getString(getColumnIndexOrThrow(it, "key")), readBuilding(it), readLocation(it))
      }

  public override suspend fun getFwaGridInBounds(minLat: Double, minLng: Double, maxLat: Double,
      maxLng: Double): List<FwaGridEntity> =
      queryList(boundsQuery("fwaGrid"), listOf(minLat, maxLat, minLng, maxLng)) {
        // polygon_json is the JSON text written by the adapter, turned back into a list of
        // coordinate lists.
        FwaGridEntity(it.getString(getColumnIndexOrThrow(it, "key")), FwaGrid(
            circle_name = readText(it, "circle_name"),
            grid_id = readText(it, "grid_id"),
            id = readInt(it, "id"),
            lat = readReal(it, "lat"),
            lon = readReal(it, "lon"),
            polygon_json = RoomDbDataConvertor.stringToListOfListOfDouble(readText(it, "polygon_json"))
        ), readLocation(it))
      }

  public override suspend fun deleteFtthFeasible(): Unit = executeStatement(__preparedStmtOfDeleteFtthFeasible) { }

  public override suspend fun deleteFwaFeasible(): Unit = executeStatement(__preparedStmtOfDeleteFwaFeasible) { }

  public override suspend fun deleteNotFeasible(): Unit = executeStatement(__preparedStmtOfDeleteNotFeasible) { }

  public override suspend fun deleteFwaGrid(): Unit = executeStatement(__preparedStmtOfDeleteFwaGrid) { }

  /**
   * All rows go in one transaction under INSERT OR IGNORE, and the row ids are discarded.
   */
  public override suspend fun insertGridTransaction(gridRows: List<TargetGridEntity>): Unit =
      insertAll(__insertionAdapterOfTargetGridEntity, gridRows).let { }

  /**
   * The category adds a fifth placeholder. A null category binds NULL, and category = NULL is
   * never true in SQL, so that call returns no rows.
   */
  public override suspend fun getTargetGridInBoundsByCategory(minLat: Double, minLng: Double,
      maxLat: Double, maxLng: Double, category: String?): List<TargetGridEntity> =
      queryList(boundsQuery("targetGrid") + " AND category = ?", listOf(minLat, maxLat, minLng, maxLng, category)) {
        TargetGridEntity(it.getString(getColumnIndexOrThrow(it, "key")), TargetGrid(
            grid_centroid_lat = readReal(it, "grid_centroid_lat"),
            grid_centroid_long = readReal(it, "grid_centroid_long"),
            gridId = readText(it, "gridId"),
            polygon_json = RoomDbDataConvertor.stringToListOfListOfDouble(readText(it, "polygon_json")),
            schema = readText(it, "schema"),
            category = readText(it, "category")
        ), readLocation(it))
      }

  public override suspend fun deleteTargetGrid(): Unit = executeStatement(__preparedStmtOfDeleteTargetGrid) { }

  /**
   * gridKey is bound to the category placeholder.
   */
  public override suspend fun deleteTargetGridByCategory(gridKey: String): Unit =
      executeStatement(__preparedStmtOfDeleteTargetGridByCategory) { it.bindString(1, gridKey) }

  // The three building tables share one column layout.
  private fun <T> buildingInsertionAdapter(
    table: String,
    columns: (T) -> Triple<String, Building, LatLng?>,
  ): EntityInsertionAdapter<T> = object : EntityInsertionAdapter<T>(__db) {
    // The table name is spliced into the SQL text, while the column list is the same for all three
    // tables.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `$table` (`key`,`boundary`,`building_id`,`building_lat`,`building_lon`,`fiber_feasibility`,`final_feasibility`,`fwa_feasibility`,`id`,`top_150_city`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: T) {
      // The caller's lambda maps its entity type to the three values bound below.
      val (key, building, location) = columns(entity)
      statement.bindString(1, key)
      // The boundary coordinates are stored as JSON text, or NULL when absent.
      bindText(statement, 2, building.boundary?.let { __gson.toJson(it) })
      bindText(statement, 3, building.building_id)
      bindReal(statement, 4, building.building_lat)
      bindReal(statement, 5, building.building_lon)
      bindText(statement, 6, building.fiber_feasibility)
      bindText(statement, 7, building.final_feasibility)
      bindText(statement, 8, building.fwa_feasibility)
      if (building.id == null) statement.bindNull(9) else statement.bindLong(9, building.id.toLong())
      bindText(statement, 10, building.top_150_city)
      // Same location split as the grid tables, so the box queries work on all three building
      // tables.
      bindReal(statement, 11, location?.latitude)
      bindReal(statement, 12, location?.longitude)
    }
  }

  /**
   * Wraps fixed SQL so that Room can share one compiled statement across calls.
   */
  private fun statementOf(sql: String): SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = sql
  }

  /**
   * BETWEEN is inclusive at both ends, and the placeholders are minimum and maximum latitude, then
   * minimum and maximum longitude; every caller passes its arguments in that order.
   */
  private fun boundsQuery(table: String): String =
      "SELECT * FROM $table WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ?"

  /**
   * Runs on Room's write path inside a transaction. An exception skips setTransactionSuccessful,
   * so endTransaction rolls back the whole list.
   */
  private suspend fun <T> insertAll(adapter: EntityInsertionAdapter<T>, entities: List<T>): List<Long> =
      CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
          val _result: List<Long> = adapter.insertAndReturnIdsList(entities)
          __db.setTransactionSuccessful()
          _result
        } finally {
          __db.endTransaction()
        }
      })

  /**
   * Arguments are bound before the transaction starts, and the outer finally hands the statement
   * back to the shared pool even when the delete fails.
   */
  private suspend fun executeStatement(
    statement: SharedSQLiteStatement,
    bindArgs: (SupportSQLiteStatement) -> Unit,
  ): Unit = CoroutinesRoom.execute(__db, true, Callable {
    // acquire returns the shared compiled statement, which must be released below.
    val _stmt: SupportSQLiteStatement = statement.acquire()
    bindArgs(_stmt)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Released whether or not the delete succeeded.
      statement.release(_stmt)
    }
  })

  /**
   * Binds the arguments by type, then maps every row with read; the query is released together
   * with the cursor.
   */
  private suspend fun <T> queryList(sql: String, args: List<Any?>, read: (Cursor) -> T): List<T> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { index, arg ->
      when (arg) {
        // null binds NULL and Double binds a real, while any other value is bound as its toString
        // text, as the category strings are.
        null -> _statement.bindNull(index + 1)
        is Double -> _statement.bindDouble(index + 1, arg)
        else -> _statement.bindString(index + 1, arg.toString())
      }
    }
    // false marks the call as a read outside a transaction, and the cancellation signal lets a
    // cancelled coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
      val _cursor: Cursor = query(__db, _statement, false)
      try {
        // Presized to the cursor's row count; an empty result gives an empty list.
        val _result: MutableList<T> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          _result.add(read(_cursor))
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * id and category go through the nullable helpers, while the other columns are read directly as
   * numbers.
   */
  private fun readMetaData(cursor: Cursor): FeasibilityModuleMetaDataEntity = FeasibilityModuleMetaDataEntity(
      id = readInt(cursor, "id"),
      timeMillis = cursor.getLong(getColumnIndexOrThrow(cursor, "timeMillis")),
      northEastLat = cursor.getDouble(getColumnIndexOrThrow(cursor, "northEastLat")),
      northEastLng = cursor.getDouble(getColumnIndexOrThrow(cursor, "northEastLng")),
      southWestLat = cursor.getDouble(getColumnIndexOrThrow(cursor, "southWestLat")),
      southWestLng = cursor.getDouble(getColumnIndexOrThrow(cursor, "southWestLng")),
      feasibilityLayerId = cursor.getInt(getColumnIndexOrThrow(cursor, "feasibilityLayerId")),
      category = readText(cursor, "category")
  )

  private fun readBuilding(cursor: Cursor): Building = Building(
      boundary = RoomDbDataConvertor.stringToListOfListOfDouble(readText(cursor, "boundary")),
      building_id = readText(cursor, "building_id"),
      building_lat = readReal(cursor, "building_lat"),
      building_lon = readReal(cursor, "building_lon"),
      fiber_feasibility = readText(cursor, "fiber_feasibility"),
      final_feasibility = readText(cursor, "final_feasibility"),
      fwa_feasibility = readText(cursor, "fwa_feasibility"),
      id = readInt(cursor, "id"),
      top_150_city = readText(cursor, "top_150_city")
  )

  /**
   * Returns null unless both columns hold values, so a half-filled location is treated the same as
   * none.
   */
  private fun readLocation(cursor: Cursor): LatLng? {
    val latitude = readReal(cursor, "latitude") ?: return null
    val longitude = readReal(cursor, "longitude") ?: return null
    return LatLng(latitude, longitude)
  }

  /**
   * getColumnIndexOrThrow throws when the column is missing from the result, and a SQL NULL
   * becomes a Kotlin null; readReal and readInt below work the same way.
   */
  private fun readText(cursor: Cursor, column: String): String? =
      getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }

  private fun readReal(cursor: Cursor, column: String): Double? =
      getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getDouble(it) }

  private fun readInt(cursor: Cursor, column: String): Int? =
      getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getInt(it) }

  /**
   * bindText and bindReal turn a Kotlin null into SQL NULL instead of binding a value.
   */
  private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
  }

  private fun bindReal(statement: SupportSQLiteStatement, index: Int, value: Double?) {
    if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
  }
}
