/*
 * Binds RemarkDocumentViewModel into the ViewModelComponent's view model map under its class key,
 * so Hilt's factory can construct it with its dependencies. binds is abstract because Dagger reads
 * only its signature.
 */
package com.dravibex.fiverse.feature_home.presentation.remark_document;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class RemarkDocumentViewModel_HiltModules$BindsModule {
  private RemarkDocumentViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(RemarkDocumentViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(RemarkDocumentViewModel vm);
}
