/*
 * Gives typed access to the radio button and two text views of the kml_file_item layout, rooted at
 * a LinearLayout. The inflate overloads create the view and hand the root to bind, which looks up
 * the three children in order, throws a NullPointerException naming the first missing one, and
 * otherwise builds the binding through the private constructor.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class KmlFileItemBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only through getRoot as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private KmlFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButton,
      @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmlFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmlFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attaching happens by hand afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.kml_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmlFileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If the radio button is absent the text views are never searched and the message names
      // R.id.radioButton; a view of another class at any of these ids fails the assignment with
      // ClassCastException.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new KmlFileItemBinding((LinearLayout) rootView, radioButton, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
