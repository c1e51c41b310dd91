/*
 * Wraps a start-collecting-state action for one polygon as a Kotlin no-argument function: invoke
 * launches the collection coroutine in the fragment's lifecycle scope and returns Unit.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import app.coroutines.CoroutineLauncher;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollectStateInvoker implements Function0 {
   public final CreatePolygonFragment fragment;
   /**
    * Passed unchanged to each new coroutine, so calling invoke twice starts two separate
    * collectors for the same id.
    */
   public final long polygonId;

   public CollectStateInvoker(CreatePolygonFragment fragment, long polygonId) {
      this.fragment = fragment;
      this.polygonId = polygonId;
   }

   // Launches the state collection coroutine in the fragment's lifecycle scope.
   @Override
   public final Object invoke() {
      CreatePolygonFragment fragment = this.fragment;
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new CreatePolygonFragment$collectState$1$1$1$1(fragment, this.polygonId, null), 3);
      return Unit.INSTANCE;
   }
}
