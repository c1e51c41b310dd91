/*
 * Inflates or binds the surveyor_unsync_item_layout layout, a ConstraintLayout holding three
 * TextViews exposed as final fields. inflate inflates without attaching, adds the root to the
 * parent only when asked, and then delegates to bind. bind finds each TextView by R.id in order
 * and exits at the first null lookup. A NullPointerException then names the missing resource. The
 * private constructor means instances come only from these static methods.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class SurveyorUnsyncItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Receives only the non-null views that bind has already verified, so callers can use the fields
   * without null checks.
   */
  private SurveyorUnsyncItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView,
      @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyorUnsyncItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent and no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyorUnsyncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument prevents inflate from attaching; manual attachment follows only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.surveyor_unsync_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyorUnsyncItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of lookups is first, second, third; if the first and third are both missing, only
    // firstTextView is reported.
    missingId: {
      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three TextViews are found; another
      // root type throws ClassCastException.
      return new SurveyorUnsyncItemLayoutBinding((ConstraintLayout) rootView, firstTextView, secondTextView, thirdTextView);
    }
    // Only reached via break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
