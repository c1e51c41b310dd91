/*
 * Builds a holder for two image views, a circular progress indicator and a text view found inside
 * a given root, through bind only; there is no inflate, and the root itself is not kept. Lookups
 * go through ComparisonsBase.findChildViewById with literal ids, each result cast explicitly, and
 * the first null result makes bind throw a NullPointerException naming that id.
 */
package com.dravibex.fiverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import util.ComparisonsBase;

public final class LoadingLayoutBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView textView;

  /**
   * Public and without a root field, so the binding offers no getRoot and callers keep their own
   * reference to the view they passed to bind.
   */
  public LoadingLayoutBinding(@NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView textView) {
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.progressIndicator = progressIndicator;
    this.textView = textView;
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a missing text view after the first three succeed leaves
      // id at the fourth value for the message.
      id = 2131362073;
      // The explicit casts throw ClassCastException if a view is found under the id but has
      // another class.
      ImageView imageView = (ImageView) ComparisonsBase.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362149;
      ImageView imageView2 = (ImageView) ComparisonsBase.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362738;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ComparisonsBase.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131362740;
      TextView textView = (TextView) ComparisonsBase.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LoadingLayoutBinding(imageView, imageView2, progressIndicator, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
