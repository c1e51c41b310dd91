/*
 * Declares the single injection method for AddMissingElementsFragment.
 * Hilt_AddMissingElementsFragment casts its fragment component to this type and calls the method
 * at most once per instance.
 */
package com.dravibex.fiverse.surveyor.presentation.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = AddMissingElementsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface AddMissingElementsFragment_GeneratedInjector {
   void injectAddMissingElementsFragment(AddMissingElementsFragment addMissingElementsFragment);
}
