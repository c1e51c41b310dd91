/*
 * Declares the entry point through which the fragment component injects a FatBoxDialogFragment;
 * Hilt_FatBoxDialogFragment.inject casts the component to this interface and calls it once.
 */
package com.dravibex.fiverse.surveyor.presentation.fatBox_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FatBoxDialogFragment.class
)
public interface FatBoxDialogFragment_GeneratedInjector {
  void injectFatBoxDialogFragment(FatBoxDialogFragment fatBoxDialogFragment);
}
