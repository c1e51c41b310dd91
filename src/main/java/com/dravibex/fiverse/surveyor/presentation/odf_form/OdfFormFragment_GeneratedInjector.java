/*
 * Entry point installed in the fragment component. Hilt_OdfFormFragment.inject() casts the
 * component to this interface and calls its single method to fill an OdfFormFragment's members.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OdfFormFragment.class)
public interface OdfFormFragment_GeneratedInjector {
    void injectOdfFormFragment(OdfFormFragment odfFormFragment);
}
