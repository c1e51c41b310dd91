/*
 * Hilt entry point installed in the activity component; its injectMainActivity method fills the
 * injected fields of a MainActivity instance.
 */
package com.dravibex.fiverse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
