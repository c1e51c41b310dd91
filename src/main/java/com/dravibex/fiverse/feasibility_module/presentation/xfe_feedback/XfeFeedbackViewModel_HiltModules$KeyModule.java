/*
 * Adds XfeFeedbackViewModel's class key to Hilt's key set in the activity-retained component. The
 * true value only marks the entry as present, and Hilt reads this set to decide which ViewModels
 * it builds.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class XfeFeedbackViewModel_HiltModules$KeyModule {
  private XfeFeedbackViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(XfeFeedbackViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
