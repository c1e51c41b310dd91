package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import util.ComparisonsBase;

public final class OperatorLayoutBinding {

  @NonNull
  public final CardView rootView;

  public OperatorLayoutBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static OperatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558618, null, false);

    int id = 2131361991;
    if ((ImageView) ComparisonsBase.findChildViewById(rootView, 2131361991) != null) {
      id = 2131362271;
      if ((TextInputEditText) ComparisonsBase.findChildViewById(rootView, 2131362271) != null) {
        // The root is cast only after two lookups succeed. A non-CardView root therefore fails
        // with ClassCastException rather than the missing-view error, unless an earlier child is
        // missing.
        CardView cardView = (CardView) rootView;
        id = 2131362654;
        if ((AppCompatSpinner) ComparisonsBase.findChildViewById(rootView, 2131362654) != null) {
          id = 2131362998;
          if ((TextInputLayout) ComparisonsBase.findChildViewById(rootView, 2131362998) != null) {
            return new OperatorLayoutBinding(cardView);
          }
        }
      }
    }

    // Reports the first missing child, since id is set before every lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
