/*
 * Hilt entry point installed in the activity component; injectSplashFragment fills the injected
 * fields of a SplashFragment instance.
 */
package com.dravibex.fiverse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashFragment.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
