/*
 * Declares the injection hook that the fragment component implements;
 * Hilt_AssignLeadFragment.inject casts its component to this type and calls it once to fill
 * AssignLeadFragment's fields.
 */
package com.dravibex.fiverse.feature_home.presentation.assign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssignLeadFragment.class
)
@GeneratedEntryPoint
public interface AssignLeadFragment_GeneratedInjector {
  void injectAssignLeadFragment(AssignLeadFragment AssignLeadFragment);
}
