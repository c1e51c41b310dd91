/*
 * Dagger factory for FeasibilityLocalServiceDao: get() casts the provider's AirtelFtthDbSchema and
 * delegates to AppModule.provideFeasibilityLocalServiceDao, so obtaining the DAO first needs the
 * AirtelFFTH database.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The Singleton scope is recorded, while each get() call asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideFeasibilityLocalServiceDaoFactory(
  private val airtelFtthDbSchemaProvider: Provider<*>
) : Factory<FeasibilityLocalServiceDao> {
  /**
   * Throws ClassCastException if the provider returns something other than AirtelFtthDbSchema.
   */
  override fun get(): FeasibilityLocalServiceDao =
      provideFeasibilityLocalServiceDao(airtelFtthDbSchemaProvider.get() as AirtelFtthDbSchema)

  companion object {
    @JvmStatic
    fun create(airtelFtthDbSchemaProvider: Provider<*>): AppModule_ProvideFeasibilityLocalServiceDaoFactory
        = AppModule_ProvideFeasibilityLocalServiceDaoFactory(airtelFtthDbSchemaProvider)

    // Throws NullPointerException if the module method returns null.
    @JvmStatic
    fun provideFeasibilityLocalServiceDao(airtelFtthDbSchema: AirtelFtthDbSchema):
        FeasibilityLocalServiceDao =
        Preconditions.checkNotNullFromProvides(AppModule.provideFeasibilityLocalServiceDao(airtelFtthDbSchema))
  }
}
