/*
 * Gives callers direct references to the id'd children of the search_view_layout resource: two
 * text input layouts, a dropdown, a text field, a clear icon, a progress indicator and a results
 * list under a LinearLayout root. The inflate methods create the layout and pass its root to bind,
 * the only place an instance is built because the constructor is private. bind looks up the seven
 * children in a fixed order and throws on the first absent one. The class does not implement
 * ViewBinding.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchViewLayoutBinding {
  /**
   * Private, so the root can only be reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final AutoCompleteTextView searchItemDropdown;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final CircularProgressIndicator searchProgress;

  @NonNull
  public final RecyclerView searchResults;

  private SearchViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout searchLayout, @NonNull AutoCompleteTextView searchItemDropdown, @NonNull TextInputLayout searchInput, @NonNull TextInputEditText searchField, @NonNull ImageView clearIcon, @NonNull CircularProgressIndicator searchProgress, @NonNull RecyclerView searchResults) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchItemDropdown = searchItemDropdown;
    this.searchInput = searchInput;
    this.searchField = searchField;
    this.clearIcon = clearIcon;
    this.searchProgress = searchProgress;
    this.searchResults = searchResults;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout's root; the parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.search_view_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the missing view, so if only
    // searchField is absent the message names searchField.
    missingId: {
      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchItemDropdown;
      AutoCompleteTextView searchItemDropdown = ViewBindings.findChildViewById(rootView, id);
      if (searchItemDropdown == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchField;
      TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      CircularProgressIndicator searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException only when every child was found.
      return new SearchViewLayoutBinding((LinearLayout) rootView, searchLayout, searchItemDropdown, searchInput, searchField, clearIcon, searchProgress, searchResults);
    }
    // The message carries the full resource name of the id, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
