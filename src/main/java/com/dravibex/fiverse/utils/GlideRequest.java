/*
 * Request builder subclass whose overrides forward to RequestBuilder and cast the result to
 * GlideRequest, so chained calls keep returning this type. GlideRequests.as creates one builder
 * for each requested resource class. Some methods share a path: a and D_3 both end in super.D_3,
 * while c_3, clone and F_4 all end in super.F_4. The File, String and Object loads go through M,
 * while the Integer load uses super.load.
 */
package com.dravibex.fiverse.utils;

import V2.f_2;
import V2.h;

import X2.k_2;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import e3.n_2;

import java.io.File;

import n3.a_2;
import n3.e_2;

/**
 * Request builder whose chained calls return {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder implements Cloneable {
  /**
   * TranscodeType is not passed to the superclass. The transcodeClass argument is what carries the
   * resource type.
   */
  public GlideRequest(
      Glide glide,
      RequestManager requestManager,
      Class transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public final a_2 B() {
    return (GlideRequest) super.B();
  }

  @Override
  public final RequestBuilder C(e_2 listener) {
    return (GlideRequest) super.C(listener);
  }

  @Override
  public final RequestBuilder D_3(a_2 options) {
    return (GlideRequest) super.D_3(options);
  }

  @Override
  public final RequestBuilder F_4() {
    return (GlideRequest) super.F_4();
  }

  @Override
  public final RequestBuilder load(File file) {
    // File models go through M rather than super.load, as String and Object models do.
    return (GlideRequest) M(file);
  }

  @Override
  public final RequestBuilder load(Integer resourceId) {
    return (GlideRequest) super.load(resourceId);
  }

  @Override
  public final RequestBuilder K(Object model) {
    return (GlideRequest) M(model);
  }

  @Override
  public final RequestBuilder load(String string) {
    return (GlideRequest) M(string);
  }

  @Override
  public final a_2 a(a_2 options) {
    // Routes to super.D_3 rather than super.a, so options applied through the a_2 type take the
    // same path as D_3.
    return (GlideRequest) super.D_3(options);
  }

  @Override
  public final a_2 c_3() {
    return (GlideRequest) super.F_4();
  }

  @Override
  public final Object clone() {
    // The copy comes from super.F_4, not from Object.clone.
    return (GlideRequest) super.F_4();
  }

  @Override
  public final a_2 d(Class resourceClass) {
    return (GlideRequest) super.d(resourceClass);
  }

  @Override
  public final a_2 e(k_2 strategy) {
    return (GlideRequest) super.e(strategy);
  }

  @Override
  public final a_2 f() {
    return (GlideRequest) super.f();
  }

  @Override
  public final a_2 g(n_2 strategy) {
    // Passes the strategy to this.u with the key n_2.g, so the cast in the u override applies.
    return (GlideRequest) u(n_2.g, strategy);
  }

  @Override
  public final a_2 h() {
    return (GlideRequest) super.h();
  }

  @Override
  public final a_2 k() {
    // Sets the inherited K flag directly and returns this builder without calling super.k.
    K = true;
    return this;
  }

  @Override
  public final a_2 l() {
    return (GlideRequest) super.l();
  }

  @Override
  public final a_2 m() {
    return (GlideRequest) super.m();
  }

  @Override
  public final a_2 n() {
    return (GlideRequest) super.n();
  }

  @Override
  public final a_2 p(int width, int height) {
    return (GlideRequest) super.p(width, height);
  }

  @Override
  public final a_2 q(int value) {
    return (GlideRequest) super.q(value);
  }

  @Override
  public final a_2 r() {
    return (GlideRequest) super.r();
  }

  @Override
  public final a_2 u(h option, Object value) {
    return (GlideRequest) super.u(option, value);
  }

  @Override
  public final a_2 v(f_2 key) {
    return (GlideRequest) super.v(key);
  }

  // The flag is always passed on as true.
  @Override
  public final a_2 w(boolean flag) {
    return (GlideRequest) super.w(true);
  }

  @Override
  public final a_2 y(Resources.Theme theme) {
    return (GlideRequest) super.y(theme);
  }
}
