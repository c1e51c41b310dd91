/*
 * Registers XfeFeedbackViewModel in Hilt's ViewModel map within the ViewModel component. The entry
 * is keyed lazily by its class, so Hilt's factory can build it on request. The binding only
 * exposes the ViewModel as its base type.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class XfeFeedbackViewModel_HiltModules$BindsModule {
  private XfeFeedbackViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(XfeFeedbackViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(XfeFeedbackViewModel vm);
}
