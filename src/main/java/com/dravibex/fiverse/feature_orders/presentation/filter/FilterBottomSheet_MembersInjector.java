/*
 * Dagger members injector that sets the navigationAuthenticator field of FilterBottomSheet to a
 * value taken from its provider.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter;

import com.dravibex.fiverse.core.NavigationAuthenticator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FilterBottomSheet_MembersInjector implements MembersInjector<FilterBottomSheet> {
    /**
     * A raw provider, so injectMembers casts its result to NavigationAuthenticator.
     */
    private final Provider navigationAuthenticatorProvider;

    public FilterBottomSheet_MembersInjector(Provider navigationAuthenticatorProvider) {
        this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
    }

    public static MembersInjector<FilterBottomSheet> create(Provider navigationAuthenticatorProvider) {
        return new FilterBottomSheet_MembersInjector(navigationAuthenticatorProvider);
    }

    /**
     * Assigns the field directly, so navigationAuthenticator must stay reachable from this
     * package. The annotation names the field being written.
     */
    @InjectedFieldSignature("com.dravibex.fiverse.feature_orders.presentation.filter.FilterBottomSheet.navigationAuthenticator")
    public static void injectNavigationAuthenticator(FilterBottomSheet filterBottomSheet, NavigationAuthenticator navigationAuthenticator) {
        filterBottomSheet.navigationAuthenticator = navigationAuthenticator;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FilterBottomSheet filterBottomSheet) {
        injectNavigationAuthenticator(filterBottomSheet, (NavigationAuthenticator) this.navigationAuthenticatorProvider.get());
    }
}
