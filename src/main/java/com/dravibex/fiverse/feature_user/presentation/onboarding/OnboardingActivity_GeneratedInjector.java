/*
 * Entry point installed in the activity component whose single method fills OnboardingActivity's
 * injected fields; Hilt_OnboardingActivity casts its component to this type inside inject().
 */
package com.dravibex.fiverse.feature_user.presentation.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = OnboardingActivity.class)
@GeneratedEntryPoint
public interface OnboardingActivity_GeneratedInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
