/*
 * Per-view container for views created with an activity context, a child of ActivityC through
 * ViewBuilderModule; it adds no modules or inject methods.
 */
package com.dravibex.fiverse;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
@Subcomponent
public abstract class FTTHApplication_HiltComponents$ViewC implements GeneratedComponent,ViewComponent
     {
  @Subcomponent.Builder
  public interface Builder extends ViewComponentBuilder {}
}
