/*
 * Entry point installed in the fragment component. Hilt_OtbFormFragment.inject() casts the
 * component to this type and calls the method below to fill an OtbFormFragment.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OtbFormFragment.class)
public interface OtbFormFragment_GeneratedInjector {
    void injectOtbFormFragment(OtbFormFragment otbFormFragment);
}
