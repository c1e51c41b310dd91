/*
 * Declares the hook a fragment-scoped Hilt component implements to fill the injected members of a
 * BoqFormFragment; Hilt_BoqFormFragment.inject calls it once per instance.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BoqFormFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BoqFormFragment_GeneratedInjector {
  void injectBoqFormFragment(BoqFormFragment boqFormFragment);
}
