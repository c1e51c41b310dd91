/*
 * Entry point installed in the activity component. Hilt_WebViewSSOActivity.inject casts the
 * generated component to this interface and calls it to fill the activity's fields.
 */
package com.dravibex.fiverse.auth.sso;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewSSOActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewSSOActivity_GeneratedInjector {
  void injectWebViewSSOActivity(WebViewSSOActivity webViewSSOActivity);
}
