/*
 * Entry point installed in Hilt's fragment component. Hilt_RaiseRequestFragment casts its
 * component to this interface and calls the single method to fill RaiseRequestFragment's injected
 * members.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RaiseRequestFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RaiseRequestFragment_GeneratedInjector {
  void injectRaiseRequestFragment(RaiseRequestFragment raiseRequestFragment);
}
