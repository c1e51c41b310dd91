/*
 * Binds the dialog_image_preview layout, whose FrameLayout root holds a ViewPager2, a counter card
 * with text, rotate and close buttons, and a navigation row with previous and next buttons.
 * Implementing ViewBinding lets it be handled as a generic binding through getRoot. inflate
 * optionally attaches the root and then calls bind. bind resolves nine views in declaration order
 * and throws a NullPointerException naming the first absent id, so a binding that bind returns has
 * all nine set.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravibex.fiverse.R;

public final class DialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final CardView counterCard;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final Button rotateAntiClockwiseButton;

  @NonNull
  public final Button rotateClockwiseButton;

  /**
   * Held separately from previousButton and nextButton, so the container can be shown or hidden as
   * a whole while each button keeps its own reference.
   */
  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button nextButton;

  /**
   * Private, so bind's checks are the only route to an instance.
   */
  private DialogImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull Button closeButton,
      @NonNull CardView counterCard,
      @NonNull TextView counterText,
      @NonNull Button rotateAntiClockwiseButton,
      @NonNull Button rotateClockwiseButton,
      @NonNull LinearLayout navigationLayout,
      @NonNull Button previousButton,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.closeButton = closeButton;
    this.counterCard = counterCard;
    this.counterText = counterText;
    this.rotateAntiClockwiseButton = rotateAntiClockwiseButton;
    this.rotateClockwiseButton = rotateClockwiseButton;
    this.navigationLayout = navigationLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument, inflate returns the layout root even when a parent is
    // given. The parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes id before searching. A null result breaks out with id still naming that
    // view, and a full pass returns from inside the block.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counterCard;
      // The type on the left decides the cast. A view with this id that is not a CardView throws
      // ClassCastException rather than returning null.
      CardView counterCard = ViewBindings.findChildViewById(rootView, id);
      if (counterCard == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.rotateAntiClockwiseButton;
      Button rotateAntiClockwiseButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateAntiClockwiseButton == null) {
        break missingId;
      }

      id = R.id.rotateClockwiseButton;
      Button rotateClockwiseButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateClockwiseButton == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a wrong root type is reported only when all nine
      // children exist.
      return new DialogImagePreviewBinding((FrameLayout) rootView, viewPager, closeButton, counterCard, counterText, rotateAntiClockwiseButton, rotateClockwiseButton, navigationLayout, previousButton, nextButton);
    }
    // Converts the failing id to a name such as com.dravibex.fiverse:id/nextButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
