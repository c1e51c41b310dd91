/*
 * Binds the fragment_assign_lead layout: back button, title, search view, two progress indicators,
 * an empty-state image and text, a list and a submit button under a ConstraintLayout root. inflate
 * can attach the root to a parent and then hands off to bind, and bind also accepts a root that is
 * already inflated. bind looks up nine children in a fixed order and throws a NullPointerException
 * naming the first absent id. A binding returned by bind therefore never holds a null view.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentAssignLeadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView assignLeadTitle;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView. The layout must use the same
   * class, or the lookup throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * A Material CircularProgressIndicator, kept apart from progressBar, which is a plain
   * ProgressBar with its own id. The two are separate views.
   */
  @NonNull
  public final CircularProgressIndicator progressBarFull;

  @NonNull
  public final ImageView noLeadsImageView;

  @NonNull
  public final TextView noLeadsTextTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitBtn;

  /**
   * Private, so every instance comes from bind and has passed its null checks.
   */
  private FragmentAssignLeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView assignLeadTitle, @NonNull SearchView searchView, @NonNull CircularProgressIndicator progressBarFull, @NonNull ImageView noLeadsImageView, @NonNull TextView noLeadsTextTitle, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.assignLeadTitle = assignLeadTitle;
    this.searchView = searchView;
    this.progressBarFull = progressBarFull;
    this.noLeadsImageView = noLeadsImageView;
    this.noLeadsTextTitle = noLeadsTextTitle;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. The parent only influences LayoutParams.
    View root = inflater.inflate(R.layout.fragment_assign_lead, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignLeadBinding bind(@NonNull View rootView) {
    int id;
    // When several views are missing, only the first in this order is reported. If backButton and
    // submitBtn are both absent, the message names backButton.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.assignLeadTitle;
      TextView assignLeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignLeadTitle == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.progressBarFull;
      // The assignment casts the result, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
      CircularProgressIndicator progressBarFull = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFull == null) {
        break missingId;
      }

      id = R.id.noLeadsImageView;
      ImageView noLeadsImageView = ViewBindings.findChildViewById(rootView, id);
      if (noLeadsImageView == null) {
        break missingId;
      }

      id = R.id.noLeadsTextTitle;
      TextView noLeadsTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (noLeadsTextTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all nine lookups have succeeded.
      return new FragmentAssignLeadBinding((ConstraintLayout) rootView, backButton, assignLeadTitle, searchView, progressBarFull, noLeadsImageView, noLeadsTextTitle, recyclerView, progressBar, submitBtn);
    }
    // Builds the message from the full resource name, for example
    // com.dravibex.fiverse:id/submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
