/*
 * Hilt entry point on the fragment component. Hilt_XfeFeedback.inject casts the component to this
 * interface and calls injectXfeFeedback to fill the fragment's fields.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = XfeFeedback.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface XfeFeedback_GeneratedInjector {
  void injectXfeFeedback(XfeFeedback xfeFeedback);
}
