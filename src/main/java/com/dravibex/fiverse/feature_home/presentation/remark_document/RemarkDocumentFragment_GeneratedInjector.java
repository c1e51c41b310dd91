/*
 * Entry point installed in FragmentComponent. Hilt_RemarkDocumentFragment casts its component to
 * this interface and calls its one method to fill the fragment's injected members.
 */
package com.dravibex.fiverse.feature_home.presentation.remark_document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RemarkDocumentFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RemarkDocumentFragment_GeneratedInjector {
  void injectRemarkDocumentFragment(RemarkDocumentFragment remarkDocumentFragment);
}
