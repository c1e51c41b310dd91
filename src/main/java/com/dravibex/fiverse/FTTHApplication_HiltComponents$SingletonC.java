/*
 * Roots the whole container tree. SingletonC includes ActivityRetainedBuilderModule and
 * ServiceBuilderModule, so every other component descends from it, and FTTHApplication is the only
 * type it injects directly. ApplicationContextModule binds the application Context for every
 * descendant.
 */
package com.dravibex.fiverse;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dravibex.fiverse.di.AppModule;
import com.dravibex.fiverse.feature_polygon.work_manager.UpdateOrderApiCallWorker_HiltModule;
import com.dravibex.fiverse.surveyor.presentation.sync.OrderSyncWorker_HiltModule;
import com.dravibex.fiverse.surveyor.work_manager.ImageSyncWorker_HiltModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root of the graph and one per application; bindings here are visible to every other component.
 * The worker factory module supplies the HiltWorkerFactory. Each Worker_HiltModule registers a worker factory so
 * workers can take singleton bindings.
 */
@Component(
    modules = {
      ApplicationContextModule.class,
      ActivityRetainedBuilderModule.class,
      ServiceBuilderModule.class,
      AppModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HiltWrapper_WorkerFactoryModule.class,
      ImageSyncWorker_HiltModule.class,
      OrderSyncWorker_HiltModule.class,
      UpdateOrderApiCallWorker_HiltModule.class
    }
)
public abstract class FTTHApplication_HiltComponents$SingletonC implements GeneratedComponent,FTTHApplication_GeneratedInjector,FragmentGetContextFix.FragmentGetContextFixEntryPoint,HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,ServiceComponentManager.ServiceComponentBuilderEntryPoint,SingletonComponent
     {
  // Hilt calls this with the application instance during application creation, before any
  // activity-retained or service component is built from this root, so application @Inject fields
  // are ready first.
  @Override
  public abstract void injectFTTHApplication(FTTHApplication p0);
}
