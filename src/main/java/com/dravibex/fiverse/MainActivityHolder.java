/*
 * Keeps one final MainActivity reference, which is set once at construction.
 */
package com.dravibex.fiverse;

public final class MainActivityHolder {
  public final MainActivity activity;

  public MainActivityHolder(MainActivity activity) {
    this.activity = activity;
  }
}
