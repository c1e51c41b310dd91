package com.dravibex.fiverse;

import com.dravibex.fiverse.utils.PersistenceManager;
import kotlin.Unit;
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
    // Only 0 selects the dialog action, which finishes the screen. Every other value, negatives
    // included, falls through to the persistence manager initialiser.
    switch (functionId) {
      case 0:
        fragment.finish();
        return Unit.INSTANCE;
      default:
        return new PersistenceManager(fragment);
    }
  }
}
