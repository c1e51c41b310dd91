/*
 * Wraps the fragment_gis_feasibility_map_filter_view layout: a LinearLayout root and three child
 * views, each wrapped in a FragmentMapFiltersViewBinding through its bind. The bind method finds
 * firstFilters and binds it, then does the same for secondFilters and thirdFilters. A child that
 * cannot be found throws NullPointerException naming its id. The class has getRoot but does not
 * implement ViewBinding.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

import android.widget.LinearLayout;

public final class FragmentGisFeasibilityMapFilterViewBinding {

  /**
   * Public and final, so it can be read directly as well as through getRoot.
   */
  public final LinearLayout rootView;

  public final FragmentMapFiltersViewBinding firstFilters;

  public final FragmentMapFiltersViewBinding secondFilters;

  public final FragmentMapFiltersViewBinding thirdFilters;

  /**
   * The three nested bindings are kept as passed, with no null check.
   */
  public FragmentGisFeasibilityMapFilterViewBinding(LinearLayout rootView,
      FragmentMapFiltersViewBinding firstFilters, FragmentMapFiltersViewBinding secondFilters,
      FragmentMapFiltersViewBinding thirdFilters) {
    this.rootView = rootView;
    this.firstFilters = firstFilters;
    this.secondFilters = secondFilters;
    this.thirdFilters = thirdFilters;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGisFeasibilityMapFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGisFeasibilityMapFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView call below attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gis_feasibility_map_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGisFeasibilityMapFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstFilters;
      View firstFilters = ViewBindings.findChildViewById(rootView, id);
      if (firstFilters == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If it throws, the exception propagates out
      // and the later children are never looked up; only a null from findChildViewById reaches the
      // missingId path.
      FragmentMapFiltersViewBinding binding_firstFilters = FragmentMapFiltersViewBinding.bind(firstFilters);

      id = R.id.secondFilters;
      View secondFilters = ViewBindings.findChildViewById(rootView, id);
      if (secondFilters == null) {
        break missingId;
      }
      FragmentMapFiltersViewBinding binding_secondFilters = FragmentMapFiltersViewBinding.bind(secondFilters);

      id = R.id.thirdFilters;
      View thirdFilters = ViewBindings.findChildViewById(rootView, id);
      if (thirdFilters == null) {
        break missingId;
      }
      FragmentMapFiltersViewBinding binding_thirdFilters = FragmentMapFiltersViewBinding.bind(thirdFilters);

      // The root is cast only after all three nested bindings are built. A root that is not a
      // LinearLayout fails here with ClassCastException.
      return new FragmentGisFeasibilityMapFilterViewBinding((LinearLayout) rootView, binding_firstFilters, binding_secondFilters, binding_thirdFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
