/*
 * Inflates or binds the webview_sso layout, a ConstraintLayout holding a ProgressBar and a
 * WebView. inflate inflates the layout unattached, attaches it only when asked, and then calls
 * bind. bind requires the ProgressBar and then the WebView, and throws a NullPointerException
 * naming the first one missing. When both are found, bind builds the binding through the public
 * constructor.
 */
package com.dravibex.fiverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravibex.fiverse.R;

public final class WebviewSsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final WebView webView;

  public WebviewSsoBinding(ConstraintLayout rootView, ProgressBar progressBar,
      WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewSsoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView is called on parent, which
    // therefore must not be null.
    View root = inflater.inflate(R.layout.webview_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewSsoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ProgressBar is looked up before the WebView, so it is the one reported when both are
      // absent.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewSsoBinding((ConstraintLayout) rootView, progressBar, webView);
    }
    // Reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
