/*
 * Declares an empty Dagger module that is installed in the singleton component and tied to
 * OrderSyncWorker. It contributes no bindings of its own.
 */
package com.dravibex.fiverse.surveyor.presentation.sync;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = OrderSyncWorker.class
)
public interface OrderSyncWorker_HiltModule {
}
