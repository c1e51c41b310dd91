package com.dravibex.fiverse.databinding;

import android.widget.LinearLayout;

public final class FragmentGisFeasibilityMapFilterViewBinding {

  public final FragmentMapFiltersViewBinding firstFilters;

  public final FragmentMapFiltersViewBinding secondFilters;

  public final FragmentMapFiltersViewBinding thirdFilters;

  /**
   * The LinearLayout root is accepted but not stored. The three nested bindings are kept as
   * passed, with no null check.
   */
  public FragmentGisFeasibilityMapFilterViewBinding(LinearLayout rootView,
      FragmentMapFiltersViewBinding firstFilters, FragmentMapFiltersViewBinding secondFilters,
      FragmentMapFiltersViewBinding thirdFilters) {
    this.firstFilters = firstFilters;
    this.secondFilters = secondFilters;
    this.thirdFilters = thirdFilters;
  }
}
