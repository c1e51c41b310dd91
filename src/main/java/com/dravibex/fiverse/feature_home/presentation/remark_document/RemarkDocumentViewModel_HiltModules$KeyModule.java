/*
 * Adds RemarkDocumentViewModel's class to the view model key set held in
 * ActivityRetainedComponent. Hilt's factory consults that set to decide whether it should build a
 * requested view model.
 */
package com.dravibex.fiverse.feature_home.presentation.remark_document;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class RemarkDocumentViewModel_HiltModules$KeyModule {
  private RemarkDocumentViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(RemarkDocumentViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The value only marks membership; the class key carries the meaning.
    return true;
  }
}
