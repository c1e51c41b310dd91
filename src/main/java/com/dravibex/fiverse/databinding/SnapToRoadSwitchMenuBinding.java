/*
 * Inflates or binds the snap_to_road_switch_menu layout, a LinearLayout whose one required child
 * is a SwitchCompat. inflate always ends in bind, which finds the switch by R.id.switchSnapToRoad.
 * If the switch is absent, bind throws a NullPointerException naming the resource. Otherwise it
 * casts the root to LinearLayout and builds the binding through the private constructor.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;

public final class SnapToRoadSwitchMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchSnapToRoad;

  private SnapToRoadSwitchMenuBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchSnapToRoad) {
    this.rootView = rootView;
    this.switchSnapToRoad = switchSnapToRoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapToRoadSwitchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapToRoadSwitchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.snap_to_road_switch_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapToRoadSwitchMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child there is only one way to fail, so any exception from bind
      // names switchSnapToRoad.
      id = R.id.switchSnapToRoad;
      SwitchCompat switchSnapToRoad = ViewBindings.findChildViewById(rootView, id);
      if (switchSnapToRoad == null) {
        break missingId;
      }

      return new SnapToRoadSwitchMenuBinding((LinearLayout) rootView, switchSnapToRoad);
    }
    // This line runs only when the switch lookup returned null, so id is always
    // R.id.switchSnapToRoad here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
