/*
 * Entry point in the fragment component; Hilt_ProfileFragment casts its component to this type and
 * calls it to fill ProfileFragment's injected members.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
