/*
 * Binds the mobile login layout, rooted in a ConstraintLayout, to typed fields for its eleven
 * required children, including input fields, buttons, text links, a progress indicator and a
 * WebView. Either inflate method builds the view tree and hands it to bind. bind resolves the
 * children by ID in declaration order and either returns a fully populated binding or throws for
 * the first ID it cannot find. The binding stores only view references; any text, visibility or
 * loading state is read from and written to the views themselves.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and no field can be
 * null.
 */
public final class FragmentMobileLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mobileNoLayout and passwordLayout are the TextInputLayout wrappers for mobileNoInput and
   * passwordInput. Wrapper-level features such as error text belong on the layout, and the typed
   * text on the edit text.
   */
  @NonNull
  public final TextInputLayout mobileNoLayout;

  @NonNull
  public final TextInputEditText mobileNoInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * Held as a reference only. Showing or hiding it while work is in progress is up to the caller.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton ssoButton;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView versionText;

  /**
   * Required like every other child, so the layout must contain a WebView with this ID even if a
   * caller never uses it, or bind throws.
   */
  @NonNull
  public final WebView webView;

  private FragmentMobileLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout mobileNoLayout,
      @NonNull TextInputEditText mobileNoInput,
      @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordInput,
      @NonNull TextView forgotPassword,
      @NonNull MaterialButton loginButton,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialButton ssoButton,
      @NonNull TextView privacyPolicy,
      @NonNull TextView versionText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.mobileNoLayout = mobileNoLayout;
    this.mobileNoInput = mobileNoInput;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.progressIndicator = progressIndicator;
    this.ssoButton = ssoButton;
    this.privacyPolicy = privacyPolicy;
    this.versionText = versionText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the layout root. Attaching is
    // done manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileLoginBinding bind(@NonNull View rootView) {
    int id;
    // Since id is assigned before each lookup, a null result leaves the failing ID in id. For
    // example, if ssoButton is absent, id holds R.id.ssoButton at the break, and the
    // privacyPolicy, versionText and webView lookups never happen.
    missingId: {
      id = R.id.mobileNoLayout;
      // Each assignment casts the found view to the declared type, so a child of a different class
      // at this ID throws ClassCastException instead of being treated as missing.
      TextInputLayout mobileNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoLayout == null) {
        break missingId;
      }

      id = R.id.mobileNoInput;
      TextInputEditText mobileNoInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.ssoButton;
      MaterialButton ssoButton = ViewBindings.findChildViewById(rootView, id);
      if (ssoButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached once all eleven lookups succeeded. The cast fails unless the root is a
      // ConstraintLayout.
      return new FragmentMobileLoginBinding((ConstraintLayout) rootView, mobileNoLayout, mobileNoInput, passwordLayout, passwordInput, forgotPassword, loginButton, progressIndicator, ssoButton, privacyPolicy, versionText, webView);
    }
    // Reached only through a break, and converts the numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
