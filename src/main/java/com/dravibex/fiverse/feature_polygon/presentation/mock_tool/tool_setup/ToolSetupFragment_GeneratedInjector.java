/*
 * Hilt entry point through which the fragment component injects ToolSetupFragment; the component
 * implements this interface and injectToolSetupFragment fills that fragment's injected members.
 */
package com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ToolSetupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ToolSetupFragment_GeneratedInjector {
  void injectToolSetupFragment(ToolSetupFragment toolSetupFragment);
}
