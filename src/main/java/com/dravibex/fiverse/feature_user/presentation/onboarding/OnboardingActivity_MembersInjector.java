/*
 * Assigns OnboardingActivity's persistenceManager field from a provider when the activity
 * component injects the activity.
 */
package com.dravibex.fiverse.feature_user.presentation.onboarding;

import com.dravibex.fiverse.utils.PersistenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
    /**
     * Raw provider; its value is cast to PersistenceManager in injectMembers, so a provider of
     * another type fails there with ClassCastException.
     */
    private final Provider persistenceManagerProvider;

    public OnboardingActivity_MembersInjector(Provider dependencyProvider) {
        this.persistenceManagerProvider = dependencyProvider;
    }

    public static MembersInjector<OnboardingActivity> create(Provider dependencyProvider) {
        return new OnboardingActivity_MembersInjector(dependencyProvider);
    }

    @InjectedFieldSignature("com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity.persistenceManager")
    public static void injectPersistenceManager(OnboardingActivity onboardingActivity, PersistenceManager persistenceManager) {
        onboardingActivity.persistenceManager = persistenceManager;
    }

    @Override
    public void injectMembers(OnboardingActivity onboardingActivity) {
        // Queries the provider on every call, so whether instances are shared depends on that
        // provider's scope.
        injectPersistenceManager(onboardingActivity, (PersistenceManager) this.persistenceManagerProvider.get());
    }
}
