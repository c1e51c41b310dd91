/*
 * Per-view container for views created with a fragment context, a child of FragmentC through
 * ViewWithFragmentBuilderModule, so it sees MapLayerModule's bindings; it adds none itself.
 */
package com.dravibex.fiverse;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
@Subcomponent
public abstract class FTTHApplication_HiltComponents$ViewWithFragmentC implements GeneratedComponent,ViewWithFragmentComponent
     {
  @Subcomponent.Builder
  public interface Builder extends ViewWithFragmentComponentBuilder {}
}
