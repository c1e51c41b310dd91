/*
 * Entry point installed in the FragmentComponent. Hilt_XfeFilters casts its component to this
 * interface and calls injectXfeFilters on attach, once per fragment because of its injected flag.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = XfeFilters.class
)
public interface XfeFilters_GeneratedInjector {
  void injectXfeFilters(XfeFilters xfeFilters);
}
