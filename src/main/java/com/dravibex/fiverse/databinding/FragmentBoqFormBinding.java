/*
 * Binds the fragment_boq_form layout under a ConstraintLayout root. Besides direct views, it
 * includes two nested layouts, each wrapped in its own BoqCostLayoutBinding. inflate can attach
 * the root to a parent and then calls bind. bind finds each child in a fixed order, passes the two
 * included roots to BoqCostLayoutBinding.bind, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentBoqFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final LinearLayout boqListLayout;

  @NonNull
  public final MaterialButton addFieldButton;

  /**
   * A separate binding object whose views live inside the view found under the totalCost id.
   */
  @NonNull
  public final BoqCostLayoutBinding totalCost;

  /**
   * Uses the same binding class as totalCost but is bound to a different subtree, so the two never
   * share view references.
   */
  @NonNull
  public final BoqCostLayoutBinding costPerHomePass;

  @NonNull
  public final MaterialButton saveDraftButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so only bind builds instances, after all lookups pass.
   */
  private FragmentBoqFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull CircularProgressIndicator progressBar, @NonNull LinearLayout boqListLayout, @NonNull MaterialButton addFieldButton, @NonNull BoqCostLayoutBinding totalCost, @NonNull BoqCostLayoutBinding costPerHomePass, @NonNull MaterialButton saveDraftButton, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.boqListLayout = boqListLayout;
    this.addFieldButton = addFieldButton;
    this.totalCost = totalCost;
    this.costPerHomePass = costPerHomePass;
    this.saveDraftButton = saveDraftButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoqFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoqFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root. The optional parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_boq_form, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoqFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.boqListLayout;
      LinearLayout boqListLayout = ViewBindings.findChildViewById(rootView, id);
      if (boqListLayout == null) {
        break missingId;
      }

      id = R.id.addFieldButton;
      MaterialButton addFieldButton = ViewBindings.findChildViewById(rootView, id);
      if (addFieldButton == null) {
        break missingId;
      }

      id = R.id.totalCost;
      // Looked up as a plain View because only its subtree matters. Its own children are resolved
      // by the nested bind.
      View totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }
      // Runs before costPerHomePass is searched, so whatever BoqCostLayoutBinding.bind does with a
      // bad subtree happens before the later lookups.
      BoqCostLayoutBinding binding_totalCost = BoqCostLayoutBinding.bind(totalCost);

      id = R.id.costPerHomePass;
      View costPerHomePass = ViewBindings.findChildViewById(rootView, id);
      if (costPerHomePass == null) {
        break missingId;
      }
      // Gets the costPerHomePass view as its root, so the lookups inside it stay within that
      // include and not the totalCost one.
      BoqCostLayoutBinding binding_costPerHomePass = BoqCostLayoutBinding.bind(costPerHomePass);

      id = R.id.saveDraftButton;
      MaterialButton saveDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is the last check, reached only when every direct
      // and nested lookup has returned.
      return new FragmentBoqFormBinding((ConstraintLayout) rootView, backButton, progressBar, boqListLayout, addFieldButton, binding_totalCost, binding_costPerHomePass, saveDraftButton, submitButton);
    }
    // Gives a message such as com.dravibex.fiverse:id/saveDraftButton for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
