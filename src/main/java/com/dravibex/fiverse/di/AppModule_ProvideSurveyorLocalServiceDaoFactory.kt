/*
 * Obtains the SurveyorLocalServiceDao from the database schema object by delegating to
 * AppModule.provideSurveyorLocalServiceDao. The database must be resolvable from the graph first,
 * because get pulls it from its provider on every call before the DAO can be produced.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class AppModule_ProvideSurveyorLocalServiceDaoFactory(
  private val airtelFtthDbSchemaProvider: Provider<*>,
) : Factory<SurveyorLocalServiceDao> {
  override fun `get`(): SurveyorLocalServiceDao =
      provideSurveyorLocalServiceDao(airtelFtthDbSchemaProvider.`get`() as AirtelFtthDbSchema)

  public companion object {
    @JvmStatic
    public fun create(airtelFtthDbSchemaProvider: Provider<*>):
        AppModule_ProvideSurveyorLocalServiceDaoFactory =
        AppModule_ProvideSurveyorLocalServiceDaoFactory(airtelFtthDbSchemaProvider)

    // Checks that the returned DAO is not null; a null from the module throws NullPointerException
    // here.
    @JvmStatic
    public fun provideSurveyorLocalServiceDao(airtelFtthDbSchema: AirtelFtthDbSchema):
        SurveyorLocalServiceDao =
        Preconditions.checkNotNullFromProvides(AppModule.provideSurveyorLocalServiceDao(airtelFtthDbSchema))
  }
}
