package com.dravibex.fiverse.di

import android.content.Context
import com.dravibex.fiverse.core.data.local.database.MIGRATION_1_2
import com.dravibex.fiverse.core.data.local.database.MIGRATION_2_3
import com.dravibex.fiverse.core.data.local.database.MIGRATION_3_4
import com.dravibex.fiverse.core.data.local.database.MIGRATION_4_5
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import x8.a_2

/**
 * The Room database is built on the application context, so it is not tied to an Activity's
 * lifetime.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvideRoomDbDaoFactory(
  private val contextProvider: a_2<*>,
) : Factory<AirtelFtthDbSchema> {
  override fun `get`(): AirtelFtthDbSchema = provideRoomDbDao(contextProvider.`get`() as Context)

  public companion object {
    @JvmStatic
    public fun create(contextProvider: a_2<*>): AppModule_ProvideRoomDbDaoFactory =
        AppModule_ProvideRoomDbDaoFactory(contextProvider)

    @JvmStatic
    public fun provideRoomDbDao(context: Context): AirtelFtthDbSchema {
      val builder = a.a_2.t(context, AirtelFtthDbSchema::class.java, "AirtelFFTH")
      // Every step from version 1 to 5 is listed. A gap in this chain would leave installs on the
      // older version without an upgrade path.
      builder.a(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
      return Preconditions.checkNotNullFromProvides(builder.b() as AirtelFtthDbSchema)
    }
  }
}
