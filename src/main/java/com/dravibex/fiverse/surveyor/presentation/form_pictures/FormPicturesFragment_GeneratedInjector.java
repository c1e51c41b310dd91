/*
 * Declares the entry point through which the fragment component injects a FormPicturesFragment;
 * Hilt_FormPicturesFragment.inject casts the component to this interface and calls it once.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FormPicturesFragment.class
)
public interface FormPicturesFragment_GeneratedInjector {
  void injectFormPicturesFragment(FormPicturesFragment formPicturesFragment);
}
