/*
 * Holds typed references to a layer panel layout: a FrameLayout root and one LinearLayout child,
 * panelContent. Both inflate overloads build the view tree and pass it to bind, which finds the
 * child or throws. A returned binding therefore always has both views set. bind can also be called
 * on a view tree built elsewhere.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class LayoutLayerPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * Private, so the only way to get an instance is through bind, after the child lookup has
   * succeeded.
   */
  private LayoutLayerPanelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout panelContent) {
    this.rootView = rootView;
    this.panelContent = panelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLayerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLayerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build fitting layout
    // params without adding the view. Attaching is done in the next step, and only on request.
    View root = inflater.inflate(R.layout.layout_layer_panel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a non-null parent is required here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLayerPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight past the constructor to the exception,
    // with id still holding the missing view's id.
    missingId: {
      id = R.id.panelContent;
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutLayerPanelBinding((FrameLayout) rootView, panelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
