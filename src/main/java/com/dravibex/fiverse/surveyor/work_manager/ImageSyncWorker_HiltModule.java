/*
 * Declares an empty Dagger module installed in the singleton component and tied to
 * ImageSyncWorker. It adds no bindings.
 */
package com.dravibex.fiverse.surveyor.work_manager;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ImageSyncWorker.class
)
public interface ImageSyncWorker_HiltModule {
}
