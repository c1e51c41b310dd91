/*
 * Binds the views of the accept_reject_dialog_des layout to typed fields, so a dialog can read the
 * chosen reason and remark and can switch its progress views and buttons. Both inflate overloads
 * inflate the layout and hand the root to bind. bind can also be called directly on a root that is
 * already inflated. bind resolves the ten children by ID in a fixed order and builds the object
 * only when all are found; otherwise it throws, naming the first missing ID. Apart from those
 * final references, the object holds no state.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class AcceptRejectDialogDesBinding {
  /**
   * This is the view every other field was found under. getRoot hands it out.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup reasonRadioGroup;

  @NonNull
  public final RadioButton polrejRadioButton;

  @NonNull
  public final RadioButton wrbpelRadioButton;

  @NonNull
  public final TextInputEditText remarkInput;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ProgressBar documentUploadingProgressBar;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. Nothing is checked again here.
   */
  private AcceptRejectDialogDesBinding(@NonNull CardView rootView, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull RadioGroup reasonRadioGroup, @NonNull RadioButton polrejRadioButton, @NonNull RadioButton wrbpelRadioButton, @NonNull TextInputEditText remarkInput, @NonNull CircularProgressIndicator loadingIndicator, @NonNull ProgressBar documentUploadingProgressBar, @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.reasonRadioGroup = reasonRadioGroup;
    this.polrejRadioButton = polrejRadioButton;
    this.wrbpelRadioButton = wrbpelRadioButton;
    this.remarkInput = remarkInput;
    this.loadingIndicator = loadingIndicator;
    this.documentUploadingProgressBar = documentUploadingProgressBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /**
   * This is not an override: the class implements no interface, so getRoot is an ordinary method
   * that returns the CardView type.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptRejectDialogDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptRejectDialogDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply layout parameters for
    // the root, and the attach is done by hand. If attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.accept_reject_dialog_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptRejectDialogDesBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if titleText is absent, contentLayout has already passed and the message names
    // R.id.titleText.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.reasonRadioGroup;
      RadioGroup reasonRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonRadioGroup == null) {
        break missingId;
      }

      id = R.id.polrejRadioButton;
      RadioButton polrejRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (polrejRadioButton == null) {
        break missingId;
      }

      id = R.id.wrbpelRadioButton;
      RadioButton wrbpelRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (wrbpelRadioButton == null) {
        break missingId;
      }

      id = R.id.remarkInput;
      TextInputEditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.documentUploadingProgressBar;
      ProgressBar documentUploadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (documentUploadingProgressBar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The cast assumes the layout root
      // is a CardView.
      return new AcceptRejectDialogDesBinding((CardView) rootView, contentLayout, titleText, reasonRadioGroup, polrejRadioButton, wrbpelRadioButton, remarkInput, loadingIndicator, documentUploadingProgressBar, cancelButton, confirmButton);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
