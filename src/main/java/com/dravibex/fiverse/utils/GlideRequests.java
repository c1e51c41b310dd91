/*
 * Request manager whose builder methods return GlideRequest. as() creates a GlideRequest from the
 * inherited w and x fields and this manager, and n() goes through as(Drawable.class). The
 * remaining overrides forward to RequestManager and cast the result. x wraps any plain f_2 options
 * in GlideOptions before storing them.
 */
package com.dravibex.fiverse.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import k3.g_2;
import k3.n_2;

import n3.f_2;

public class GlideRequests extends RequestManager {

  public GlideRequests(Glide glide, g_2 lifecycle,
      n_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public final RequestBuilder as(Class resourceClass) {
    // Every builder this manager creates through as() is a GlideRequest, which the casts in the
    // other methods rely on.
    return new GlideRequest<>(w, this, resourceClass, x);
  }

  @Override
  public final RequestBuilder m() {
    return (GlideRequest) super.m();
  }

  @Override
  public final RequestBuilder n() {
    // Calls this class's as rather than super.n, so the Drawable builder is created here.
    return (GlideRequest) as(Drawable.class);
  }

  @Override
  public final RequestBuilder o() {
    return (GlideRequest) super.o();
  }

  @Override
  public final RequestBuilder r(b3.j_2 model) {
    return (GlideRequest) super.r(model);
  }

  @Override
  public final RequestBuilder load(File model) {
    return (GlideRequest) super.load(model);
  }

  @Override
  public final RequestBuilder load(Integer model) {
    return (GlideRequest) super.load(model);
  }

  @Override
  public final RequestBuilder load(String string) {
    return (GlideRequest) super.load(string);
  }

  // Options are always stored as GlideOptions.
  @Override
  public final void x(f_2 toSet) {
    if (toSet instanceof GlideOptions) {
      super.x(toSet);
    } else {
      // A plain f_2 is copied into a new GlideOptions through applyRequestOptions, and the
      // caller's object is not stored.
      super.x(new GlideOptions().applyRequestOptions(toSet));
    }
  }
}
