/*
 * Binds the map setup step layout: a LinearLayout root with two TextViews, loadingTv and textView.
 * inflate creates the tree and passes it to bind. bind looks up each TextView in turn and stops at
 * the first one that is missing. Only a fully resolved set of views reaches the private
 * constructor.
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

public final class LayoutMapSetupStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final TextView textView;

  /**
   * All three references are fixed at construction and never change afterwards.
   */
  private LayoutMapSetupStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingTv,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.loadingTv = loadingTv;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSetupStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSetupStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only provides layout params. The optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.layout_map_setup_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSetupStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on failure, it names exactly the view that was
      // not found.
      id = R.id.loadingTv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      // This check runs only after loadingTv was found. If both views are missing, the message
      // names loadingTv and not textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutMapSetupStepBinding((LinearLayout) rootView, loadingTv, textView);
    }
    // For example, a missing textView yields a message ending in "id/textView", because id still
    // holds R.id.textView at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
