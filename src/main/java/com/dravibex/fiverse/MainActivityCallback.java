/*
 * Forwards a result received through c to MainActivity.handleLogoutResult after casting it to
 * d.b_2; a non-null result of another type throws ClassCastException.
 */
package com.dravibex.fiverse;

import b5.i;

public final class MainActivityCallback
  implements i, d.c_2 {
  public final MainActivity activity;

  public MainActivityCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void c(Object result) {
    MainActivity.handleLogoutResult(activity, (d.b_2) result);
  }
}
