/*
 * Obtains the app's Room database object through AppModule.provideRoomDbDao, using the Context
 * qualified as the application context. get resolves that context on each call and delegates. The
 * static method can also be used directly, and it throws if the module returns null.
 */
package com.dravibex.fiverse.di

import android.content.Context
import androidx.room.Room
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
import javax.inject.Provider

/**
 * Only the singleton scope is recorded on the class. Repeated calls to get call AppModule again,
 * so getting one shared database depends on the caller applying that scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvideRoomDbDaoFactory(
  private val contextProvider: Provider<*>,
) : Factory<AirtelFtthDbSchema> {
  override fun `get`(): AirtelFtthDbSchema = provideRoomDbDao(contextProvider.`get`() as Context)

  public companion object {
    @JvmStatic
    public fun create(contextProvider: Provider<*>): AppModule_ProvideRoomDbDaoFactory =
        AppModule_ProvideRoomDbDaoFactory(contextProvider)

    @JvmStatic
    public fun provideRoomDbDao(context: Context): AirtelFtthDbSchema =
        Preconditions.checkNotNullFromProvides(AppModule.provideRoomDbDao(context))
  }
}
