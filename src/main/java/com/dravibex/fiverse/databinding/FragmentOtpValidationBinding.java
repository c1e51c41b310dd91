/*
 * Binds the fragment_otp_validation layout, whose root is a LinearLayout, to six typed fields: an
 * ImageView, two TextViews, an EditText, a MaterialButton and a ProgressBar. The inflate overloads
 * create the view tree and pass it to bind. bind resolves each child by id and only then calls the
 * private constructor. If any child is missing, no binding is returned; bind throws instead,
 * naming the first id that was not found.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOtpValidationBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; code that places this screen should use that value
   * rather than re-inflating the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView incidentVerificationBack;

  @NonNull
  public final TextView tvEmailVerificationDescription;

  @NonNull
  public final EditText pvOtp;

  @NonNull
  public final MaterialButton btnVerification;

  @NonNull
  public final ProgressBar pbVerification;

  @NonNull
  public final TextView tvResendOtp;

  /**
   * Reachable only from bind, after every lookup has returned non-null.
   */
  private FragmentOtpValidationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView incidentVerificationBack,
      @NonNull TextView tvEmailVerificationDescription,
      @NonNull EditText pvOtp,
      @NonNull MaterialButton btnVerification,
      @NonNull ProgressBar pbVerification,
      @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.incidentVerificationBack = incidentVerificationBack;
    this.tvEmailVerificationDescription = tvEmailVerificationDescription;
    this.pvOtp = pvOtp;
    this.btnVerification = btnVerification;
    this.pbVerification = pbVerification;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, and attaching happens through addView
    // below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_otp_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpValidationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still naming the
    // culprit; a complete set of views returns from inside.
    missingId: {
      id = R.id.incidentVerificationBack;
      ImageView incidentVerificationBack = ViewBindings.findChildViewById(rootView, id);
      if (incidentVerificationBack == null) {
        break missingId;
      }

      id = R.id.tvEmailVerificationDescription;
      TextView tvEmailVerificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerificationDescription == null) {
        break missingId;
      }

      // The result is checked against the declared type at this assignment, so a view with this id
      // that is not an EditText causes a ClassCastException rather than a null.
      id = R.id.pvOtp;
      EditText pvOtp = ViewBindings.findChildViewById(rootView, id);
      if (pvOtp == null) {
        break missingId;
      }

      id = R.id.btnVerification;
      MaterialButton btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.pbVerification;
      ProgressBar pbVerification = ViewBindings.findChildViewById(rootView, id);
      if (pbVerification == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a LinearLayout even when all six children exist.
      return new FragmentOtpValidationBinding((LinearLayout) rootView, incidentVerificationBack, tvEmailVerificationDescription, pvOtp, btnVerification, pbVerification, tvResendOtp);
    }
    // Resolves the failing id to its resource name for the message; the exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
