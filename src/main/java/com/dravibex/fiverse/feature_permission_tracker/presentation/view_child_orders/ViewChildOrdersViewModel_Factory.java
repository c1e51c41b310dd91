/*
 * Supplies ViewChildOrdersViewModel instances to Dagger. The view model's constructor takes no
 * dependencies, so one shared factory object is enough, and each get() call builds a fresh view
 * model through newInstance().
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewChildOrdersViewModel_Factory implements Factory<ViewChildOrdersViewModel> {
  @Override
  public ViewChildOrdersViewModel get() {
    return newInstance();
  }

  public static ViewChildOrdersViewModel_Factory create() {
    // Returns the same factory on every call; the holder class defers creating it until first use.
    return InstanceHolder.INSTANCE;
  }

  public static ViewChildOrdersViewModel newInstance() {
    return new ViewChildOrdersViewModel();
  }

  /**
   * Java's class-initialization rules make the lazy creation thread-safe without explicit locking.
   */
  public abstract static class InstanceHolder {
    public static final ViewChildOrdersViewModel_Factory INSTANCE = new ViewChildOrdersViewModel_Factory();
  }
}
