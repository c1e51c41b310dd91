package com.dravibex.fiverse.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Has no bind method; the LinearLayout root, switch and text view are passed in by the caller.
 */
public final class SnapToRoadSwitchMenuBinding {
  public final LinearLayout rootView;

  public final SwitchCompat switchCompat;

  public final TextView textView;

  public SnapToRoadSwitchMenuBinding(LinearLayout rootView,
      SwitchCompat switchCompat, TextView textView) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.textView = textView;
  }
}
