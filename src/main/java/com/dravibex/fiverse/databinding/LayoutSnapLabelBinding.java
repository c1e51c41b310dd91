/*
 * Gives typed access to the snap label layout: a LinearLayout root holding a single TextView,
 * snapLabel. inflate builds the layout and calls bind, which finds snapLabel by id or throws an
 * exception naming it. A binding returned from either path always holds both views.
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

public final class LayoutSnapLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snapLabel;

  /**
   * Private constructor; instances are made only by bind, once the lookup has passed.
   */
  private LayoutSnapLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView snapLabel) {
    this.rootView = rootView;
    this.snapLabel = snapLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnapLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnapLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for layout params. Attaching, when
    // requested, is the separate step below.
    View root = inflater.inflate(R.layout.layout_snap_label, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnapLabelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leads to the exception that reports the
    // missing id.
    missingId: {
      id = R.id.snapLabel;
      TextView snapLabel = ViewBindings.findChildViewById(rootView, id);
      if (snapLabel == null) {
        break missingId;
      }

      // A ClassCastException is raised here if the root is not a LinearLayout.
      return new LayoutSnapLabelBinding((LinearLayout) rootView, snapLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
