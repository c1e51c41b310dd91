/*
 * Gives typed access to the cancel image and the buildingNameActv autocomplete field of the
 * fragment_select_building layout, whose root is a CardView. The inflate overloads create the view
 * and pass its root to bind, which resolves both children by id and either returns the binding or
 * throws a NullPointerException naming the first absent one.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class FragmentSelectBuildingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final AutoCompleteTextView buildingNameActv;

  /**
   * Public, so instances can be built without the presence checks in bind.
   */
  public FragmentSelectBuildingBinding(@NonNull CardView rootView,
      @NonNull ImageView cancel,
      @NonNull AutoCompleteTextView buildingNameActv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.buildingNameActv = buildingNameActv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the manual addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBuildingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel;
      // If cancel is absent the autocomplete field is never looked up and id stays at R.id.cancel
      // for the message; a found view of a different class fails the assignment with
      // ClassCastException.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.buildingNameActv;
      AutoCompleteTextView buildingNameActv = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameActv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new FragmentSelectBuildingBinding((CardView) rootView, cancel, buildingNameActv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
