/*
 * Wraps one of two static MainActivity calls as a no-argument Kotlin function and returns that
 * call's result.
 */
package com.dravibex.fiverse;

import kotlin.jvm.functions.Function0;

// One class for two MainActivity callbacks, chosen by functionId
public final class MainActivityFunction implements Function0 {
  public final int functionId;
  public final MainActivity activity;

  public MainActivityFunction(MainActivity activity, int functionId) {
    this.functionId = functionId;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Only 0 calls finishActivity; every other id, negatives included, runs runActivityCallback.
    switch (functionId) {
      case 0:
        return MainActivity.finishActivity(activity);
      default:
        return MainActivity.runActivityCallback(activity);
    }
  }
}
