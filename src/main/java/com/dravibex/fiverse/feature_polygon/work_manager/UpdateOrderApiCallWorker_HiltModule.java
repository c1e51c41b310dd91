/*
 * Declares an empty Dagger module, installed in the singleton component, whose originating element
 * is UpdateOrderApiCallWorker.
 */
package com.dravibex.fiverse.feature_polygon.work_manager;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UpdateOrderApiCallWorker.class
)
public interface UpdateOrderApiCallWorker_HiltModule {
}
