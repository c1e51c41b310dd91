/*
 * Entry point in the fragment component through which Hilt_ManholeFormFragment injects
 * ManholeFormFragment after casting its component to this interface.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ManholeFormFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ManholeFormFragment_GeneratedInjector {
    void injectManholeFormFragment(ManholeFormFragment fragment);
}
