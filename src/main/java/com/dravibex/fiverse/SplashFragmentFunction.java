package com.dravibex.fiverse;

import kotlin.jvm.functions.Function0;

// One class for two SplashFragment callbacks, chosen by functionId
public final class SplashFragmentFunction implements Function0 {
  public final int functionId;
  public final SplashFragment fragment;

  public SplashFragmentFunction(SplashFragment fragment, int functionId) {
    this.functionId = functionId;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects runOnStartFinish. Every other value, negatives included, falls through to
    // runFragmentCallback.
    switch (functionId) {
      case 0:
        return SplashFragment.runOnStartFinish(fragment);
      default:
        return SplashFragment.runFragmentCallback(fragment);
    }
  }
}
