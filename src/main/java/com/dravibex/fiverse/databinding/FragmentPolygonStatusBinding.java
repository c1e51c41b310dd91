/*
 * Wraps the fragment_polygon_status layout, a ConstraintLayout root, in fifteen typed references.
 * Two of them, orderItem and btnAccept, are not views but nested bindings, built by passing the
 * found child view to that binding's own bind. The flow matches the other bindings: inflate
 * creates the tree, bind finds each child by id in declaration order, and the private constructor
 * runs only after every lookup has passed. A missing child ends bind with a NullPointerException
 * naming the first id not found.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

/**
 * Unlike the other bindings here, this class does not implement ViewBinding, so code that expects
 * a ViewBinding cannot take it; getRoot is a plain public method rather than an override.
 */
public final class FragmentPolygonStatusBinding {
  /**
   * Reached only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the nested binding, not the raw view; the included view itself is that binding's root.
   */
  @NonNull
  public final OrderDetailsHeaderBinding orderItem;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final RecyclerView rvOrderProgress;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialButton btnRaiseRequest;

  @NonNull
  public final LinearLayout reassignButton;

  @NonNull
  public final MaterialButton btnChangeRole;

  /**
   * Despite the button-like name, this field is a nested OrderActionButtonsBinding, so callers
   * reach the actual buttons through its own fields.
   */
  @NonNull
  public final OrderActionButtonsBinding btnAccept;

  /**
   * Called only from bind once all fifteen references are resolved; the two nested ones arrive
   * already wrapped.
   */
  private FragmentPolygonStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView, @NonNull OrderDetailsHeaderBinding orderItem, @NonNull ImageView ivThumbnail, @NonNull ImageView ivRetry, @NonNull MaterialButton btnRetry, @NonNull RecyclerView rvOrderProgress, @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnView, @NonNull Space spacer, @NonNull MaterialButton btnRaiseRequest, @NonNull LinearLayout reassignButton, @NonNull MaterialButton btnChangeRole, @NonNull OrderActionButtonsBinding btnAccept) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.orderItem = orderItem;
    this.ivThumbnail = ivThumbnail;
    this.ivRetry = ivRetry;
    this.btnRetry = btnRetry;
    this.rvOrderProgress = rvOrderProgress;
    this.btnContinue = btnContinue;
    this.btnView = btnView;
    this.spacer = spacer;
    this.btnRaiseRequest = btnRaiseRequest;
    this.reassignButton = reassignButton;
    this.btnChangeRole = btnChangeRole;
    this.btnAccept = btnAccept;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolygonStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolygonStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it hands back the new root; attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_polygon_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolygonStatusBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block leaves id on the failing view and goes straight to the throw; a
    // full set of views returns from within.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The included layout is first found as a plain View because its root type is not fixed
      // here; only the null check happens at this level.
      id = R.id.orderItem;
      View orderItem = ViewBindings.findChildViewById(rootView, id);
      if (orderItem == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found and before the later lookups run, so the
      // nested binding is already built when, for example, ivThumbnail turns out to be missing.
      OrderDetailsHeaderBinding binding_orderItem = OrderDetailsHeaderBinding.bind(orderItem);

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.rvOrderProgress;
      RecyclerView rvOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProgress == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnView;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.btnRaiseRequest;
      MaterialButton btnRaiseRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseRequest == null) {
        break missingId;
      }

      id = R.id.reassignButton;
      LinearLayout reassignButton = ViewBindings.findChildViewById(rootView, id);
      if (reassignButton == null) {
        break missingId;
      }

      id = R.id.btnChangeRole;
      MaterialButton btnChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRole == null) {
        break missingId;
      }

      // Looked up as a plain View for the same reason as orderItem: it is an included layout,
      // wrapped below rather than cast to a widget type.
      id = R.id.btnAccept;
      View btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }
      // The wrapped binding, not the View found above, is what the constructor receives and what
      // the btnAccept field holds.
      OrderActionButtonsBinding binding_btnAccept = OrderActionButtonsBinding.bind(btnAccept);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // child lookups have succeeded.
      return new FragmentPolygonStatusBinding((ConstraintLayout) rootView, btnBack, progressBar, scrollView, binding_orderItem, ivThumbnail, ivRetry, btnRetry, rvOrderProgress, btnContinue, btnView, spacer, btnRaiseRequest, reassignButton, btnChangeRole, binding_btnAccept);
    }
    // Converts the numeric id into its resource name so the message shows, for instance, the
    // btnRetry id by name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
