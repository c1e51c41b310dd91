/*
 * Binds the surveyor_layout_footer resource, whose LinearLayout root holds one id'd LinearLayout
 * child, into a ViewBinding. Both inflate methods pass the new root to bind, which throws an
 * exception naming the child if it is absent.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class SurveyorLayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerAddPointOrFinishSurvey;

  private SurveyorLayoutFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerAddPointOrFinishSurvey) {
    this.rootView = rootView;
    this.footerAddPointOrFinishSurvey = footerAddPointOrFinishSurvey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyorLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyorLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.surveyor_layout_footer, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyorLayoutFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerAddPointOrFinishSurvey;
      // The child is searched for among the root's descendants, so a root that carries this id
      // itself does not satisfy the lookup.
      LinearLayout footerAddPointOrFinishSurvey = ViewBindings.findChildViewById(rootView, id);
      if (footerAddPointOrFinishSurvey == null) {
        break missingId;
      }

      return new SurveyorLayoutFooterBinding((LinearLayout) rootView, footerAddPointOrFinishSurvey);
    }
    // Reached only when the lookup failed; id still holds the child's id, so the message names
    // footerAddPointOrFinishSurvey by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
