/*
 * Supplies SavePolygonUseCase instances for injection. A provider of PolygonRepository is held and
 * read each time get is called.
 */
package com.dravibex.fiverse.feature_polygon.domain.usecase.order

import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SavePolygonUseCase_Factory(
  private val polygonRepositoryProvider: Provider<PolygonRepository>
) : Factory<SavePolygonUseCase> {
  /**
   * Each call asks the provider for a repository and builds a fresh use case, so instances are
   * never shared between calls.
   */
  override fun get(): SavePolygonUseCase =
      newInstance(polygonRepositoryProvider.get())

  companion object {
    // Wraps the given provider in a new factory without reading from it yet.
    @JvmStatic
    fun create(polygonRepositoryProvider: Provider<PolygonRepository>):
        SavePolygonUseCase_Factory = SavePolygonUseCase_Factory(polygonRepositoryProvider)

    // Builds the use case directly. get also routes through here.
    @JvmStatic
    fun newInstance(polygonRepository: PolygonRepository): SavePolygonUseCase =
        SavePolygonUseCase()
  }
}
