/*
 * Entry point installed in the FragmentComponent. Hilt_XfeUserListingDialogFragment casts its
 * component to this interface and calls injectXfeUserListingDialogFragment on attach, guarded by
 * its injected flag so it runs once per fragment.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = XfeUserListingDialogFragment.class
)
public interface XfeUserListingDialogFragment_GeneratedInjector {
  void injectXfeUserListingDialogFragment(XfeUserListingDialogFragment xfeUserListingDialogFragment);
}
