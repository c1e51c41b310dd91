/*
 * Options subclass of f_2 whose overrides call the matching superclass method and cast the result
 * to GlideOptions, so a chain of option calls keeps this type. A few overrides take their own
 * path: clone goes through c_3, g routes its argument through this class's u with the key n_2.g,
 * and k sets the inherited K field and returns this.
 */
package com.dravibex.fiverse.utils;

import V2.h;

import X2.k_2;

import android.content.res.Resources;

import e3.n_2;

import n3.a_2;
import n3.f_2;

/**
 * Request options whose chained calls return {@link GlideOptions}.
 */
public final class GlideOptions extends f_2 implements Cloneable {
  @Override
  public final a_2 B() {
    // Each of these casts throws ClassCastException if the superclass returns an object that is
    // not a GlideOptions.
    return (GlideOptions) super.B();
  }

  /**
   * Non-override entry point that GlideRequests.x uses. It copies the settings of any f_2 into
   * this GlideOptions through super.a.
   */
  public final GlideOptions applyRequestOptions(f_2 options) {
    return (GlideOptions) super.a(options);
  }

  @Override
  public final a_2 a(a_2 options) {
    return (GlideOptions) super.a(options);
  }

  @Override
  public final a_2 b() {
    return (GlideOptions) super.b();
  }

  @Override
  public final a_2 c_3() {
    return (GlideOptions) super.c_3();
  }

  @Override
  public final Object clone() {
    // Object.clone is not used. The copy comes from super.c_3, the same path as c_3 above.
    return (GlideOptions) super.c_3();
  }

  @Override
  public final a_2 d(Class resourceClass) {
    return (GlideOptions) super.d(resourceClass);
  }

  @Override
  public final a_2 e(k_2 strategy) {
    return (GlideOptions) super.e(strategy);
  }

  @Override
  public final a_2 f() {
    return (GlideOptions) super.f();
  }

  @Override
  public final a_2 g(n_2 strategy) {
    // Calls u on this object, so the u override below does the forwarding and the cast.
    return (GlideOptions) u(n_2.g, strategy);
  }

  @Override
  public final a_2 h() {
    return (GlideOptions) super.h();
  }

  @Override
  public final a_2 k() {
    // Writes the inherited flag directly instead of calling super.k, and returns this same object.
    K = true;
    return this;
  }

  @Override
  public final a_2 l() {
    return (GlideOptions) super.l();
  }

  @Override
  public final a_2 m() {
    return (GlideOptions) super.m();
  }

  @Override
  public final a_2 n() {
    return (GlideOptions) super.n();
  }

  @Override
  public final a_2 p(int width, int height) {
    return (GlideOptions) super.p(width, height);
  }

  @Override
  public final a_2 q(int value) {
    return (GlideOptions) super.q(value);
  }

  @Override
  public final a_2 r() {
    return (GlideOptions) super.r();
  }

  @Override
  public final a_2 u(h option, Object value) {
    return (GlideOptions) super.u(option, value);
  }

  @Override
  public final a_2 v(V2.f_2 key) {
    return (GlideOptions) super.v(key);
  }

  // The flag is always passed on as true.
  @Override
  public final a_2 w(boolean flag) {
    return (GlideOptions) super.w(true);
  }

  @Override
  public final a_2 y(Resources.Theme theme) {
    return (GlideOptions) super.y(theme);
  }
}
