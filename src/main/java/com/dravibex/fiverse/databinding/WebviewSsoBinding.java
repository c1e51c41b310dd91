package com.dravibex.fiverse.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebviewSsoBinding {
  public final ProgressBar progressBar;

  public final WebView webView;

  /**
   * rootView is accepted but not stored; only the two child views are kept.
   */
  public WebviewSsoBinding(ConstraintLayout rootView, ProgressBar progressBar,
      WebView webView) {
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
