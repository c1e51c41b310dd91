package helper;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Statement batches and table descriptions for the schema checks of the generated database classes.
 */
public final class IntHashHelper {
  private IntHashHelper() {
  }

  /** Runs each statement in order on the given connection. */
  public static void executeAll(SupportSQLiteDatabase db, String... statements) {
    for (String sql : statements) {
      db.execSQL(sql);
    }
  }

  /** Adds the last column of a table and returns its (empty) foreign-key set of the given size. */
  public static Set<TableInfo.ForeignKey> putLastColumn(Map<String, TableInfo.Column> columns, String name,
      TableInfo.Column column, int foreignKeyCount) {
    columns.put(name, column);
    return new HashSet<TableInfo.ForeignKey>(foreignKeyCount);
  }

  /** Joins the parts of a schema mismatch message. */
  public static String mismatchMessage(Object... parts) {
    StringBuilder builder = new StringBuilder();
    for (Object part : parts) {
      builder.append(part);
    }
    return builder.toString();
  }
}
