package com.dravibex.fiverse.surveyor.presentation;

import app.coroutines.CoroutineLauncher;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that launches the fragment's click-handling coroutine each time it is
 * invoked.
 */
public final class HandleClickCoroutineLauncher implements Function0 {
    public final SurveyorFragment fragment;

    public HandleClickCoroutineLauncher(SurveyorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every invocation starts a new coroutine, so repeated clicks are not merged. Each
        // coroutine is cancelled with the fragment's lifecycle.
        SurveyorFragment fragment = this.fragment;
        // Runs the click handling coroutine in the fragment's lifecycle scope with default context and start.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SurveyorFragment$handleClick$16$1$1$1(fragment, null), 3);
        // Returns Unit to meet the Function0 contract.
        return Unit.INSTANCE;
    }
}
