/*
 * Wraps the fragment_tool_playback layout, whose root is a LinearLayout, in an object holding one
 * typed reference per required child view. Both inflate overloads end in bind, which finds every
 * child by id and either returns a binding with each child field set or throws. Fields are final
 * and the constructor is private, so bind is the only way to get an instance.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentToolPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip10;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip5;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private FragmentToolPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button,
      @NonNull Chip chip1,
      @NonNull Chip chip10,
      @NonNull Chip chip2,
      @NonNull Chip chip5,
      @NonNull ChipGroup chipGroup,
      @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.chip1 = chip1;
    this.chip10 = chip10;
    this.chip2 = chip2;
    this.chip5 = chip5;
    this.chipGroup = chipGroup;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root, and attaching is always deferred
    // (false) to the addView step below, so bind runs on the same freshly inflated root whichever
    // way attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_tool_playback, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; true
    // with a null parent throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolPlaybackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the id into the shared local before its lookup, so when a null result
    // breaks out of this labeled block, id still names the missing view. Lookups follow field
    // order, so only the first absent view is reported: if chip2 and textView were both missing,
    // the message would name chip2.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chip1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip10;
      Chip chip10 = ViewBindings.findChildViewById(rootView, id);
      if (chip10 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip5;
      Chip chip5 = ViewBindings.findChildViewById(rootView, id);
      if (chip5 == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout then fails
      // here with ClassCastException instead of the missing-view error.
      return new FragmentToolPlaybackBinding((LinearLayout) rootView, button, chip1, chip10, chip2, chip5, chipGroup, imageView, recyclerView, textView);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name so the message points at a layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
