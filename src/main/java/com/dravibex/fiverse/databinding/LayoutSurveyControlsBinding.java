/*
 * Binds the survey controls layout: a LinearLayout root with one TextView, pauseSurvey. The
 * inflate overloads create the view tree and delegate to bind. bind resolves pauseSurvey by id and
 * throws with its resource name if the view is absent. Every returned binding has non-null views.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class LayoutSurveyControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pauseSurvey;

  /**
   * Only bind calls this, and only after pauseSurvey was found.
   */
  private LayoutSurveyControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView pauseSurvey) {
    this.rootView = rootView;
    this.pauseSurvey = pauseSurvey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params, but the view is attached only in the explicit step
    // that follows.
    View root = inflater.inflate(R.layout.layout_survey_controls, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyControlsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the error path, with id still set to the view that
    // was searched for.
    missingId: {
      id = R.id.pauseSurvey;
      TextView pauseSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pauseSurvey == null) {
        break missingId;
      }

      return new LayoutSurveyControlsBinding((LinearLayout) rootView, pauseSurvey);
    }
    // getResourceName gives a readable package:type/entry name for the failing id, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
