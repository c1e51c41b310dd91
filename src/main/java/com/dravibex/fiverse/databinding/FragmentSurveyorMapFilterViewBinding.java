/*
 * Binds a filter panel made of a surveyor row with a switch plus three included filter sections,
 * each typed as FragmentMapFiltersViewBinding. bind finds each child by ID in order. For each
 * include, it first checks that the raw view exists, then passes it to
 * FragmentMapFiltersViewBinding.bind to get a nested binding. The object is created only when
 * every lookup succeeds; otherwise bind throws with the name of the first missing ID.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class FragmentSurveyorMapFilterViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout surveyorLayout;

  @NonNull
  public final SwitchCompat surveyorSwitch;

  /**
   * The three nested bindings share one type, so callers tell the sections apart only by field:
   * market, planning or final. Each is bound from a different included view.
   */
  @NonNull
  public final FragmentMapFiltersViewBinding marketSurveyBinding;

  @NonNull
  public final FragmentMapFiltersViewBinding planningSurveyBinding;

  @NonNull
  public final FragmentMapFiltersViewBinding finalSurveyBinding;

  /**
   * Private, so instances come only from bind, after every child view and nested binding has been
   * obtained.
   */
  private FragmentSurveyorMapFilterViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout surveyorLayout, @NonNull SwitchCompat surveyorSwitch, @NonNull FragmentMapFiltersViewBinding marketSurveyBinding, @NonNull FragmentMapFiltersViewBinding planningSurveyBinding, @NonNull FragmentMapFiltersViewBinding finalSurveyBinding) {
    this.rootView = rootView;
    this.surveyorLayout = surveyorLayout;
    this.surveyorSwitch = surveyorSwitch;
    this.marketSurveyBinding = marketSurveyBinding;
    this.planningSurveyBinding = planningSurveyBinding;
    this.finalSurveyBinding = finalSurveyBinding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyorMapFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyorMapFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below only on request and throws a
    // NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.fragment_surveyor_map_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyorMapFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first ID that could not be found.
    missingId: {
      id = R.id.surveyorLayout;
      LinearLayout surveyorLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyorLayout == null) {
        break missingId;
      }

      id = R.id.surveyorSwitch;
      SwitchCompat surveyorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (surveyorSwitch == null) {
        break missingId;
      }

      id = R.id.marketSurveyBinding;
      View marketSurveyBinding = ViewBindings.findChildViewById(rootView, id);
      if (marketSurveyBinding == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so any failure inside it stops binding
      // before the planning and final sections are looked up.
      FragmentMapFiltersViewBinding binding_marketSurveyBinding = FragmentMapFiltersViewBinding.bind(marketSurveyBinding);

      id = R.id.planningSurveyBinding;
      View planningSurveyBinding = ViewBindings.findChildViewById(rootView, id);
      if (planningSurveyBinding == null) {
        break missingId;
      }
      FragmentMapFiltersViewBinding binding_planningSurveyBinding = FragmentMapFiltersViewBinding.bind(planningSurveyBinding);

      id = R.id.finalSurveyBinding;
      View finalSurveyBinding = ViewBindings.findChildViewById(rootView, id);
      if (finalSurveyBinding == null) {
        break missingId;
      }
      FragmentMapFiltersViewBinding binding_finalSurveyBinding = FragmentMapFiltersViewBinding.bind(finalSurveyBinding);

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown
      // here.
      return new FragmentSurveyorMapFilterViewBinding((LinearLayout) rootView, surveyorLayout, surveyorSwitch, binding_marketSurveyBinding, binding_planningSurveyBinding, binding_finalSurveyBinding);
    }
    // Reached only through a break above; the message carries the full resource name, such as
    // package:id/surveyorSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
