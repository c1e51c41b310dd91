/*
 * Fills VerifyOtpFragment's persistenceManager and database fields from two providers when the
 * activity component injects the activity.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp;

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema;
import com.dravibex.fiverse.utils.PersistenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VerifyOtpFragment_MembersInjector implements MembersInjector<VerifyOtpFragment> {
    /**
     * Raw provider whose value is cast to the database schema type during injectMembers.
     */
    private final Provider databaseProvider;
    private final Provider persistenceManagerProvider;

    /**
     * The persistence-manager provider comes first and the database provider second, the reverse
     * of the field order; swapping them at a call site would make injectMembers throw
     * ClassCastException.
     */
    public VerifyOtpFragment_MembersInjector(Provider dependencyProvider, Provider dependencyProvider2) {
        this.persistenceManagerProvider = dependencyProvider;
        this.databaseProvider = dependencyProvider2;
    }

    public static MembersInjector<VerifyOtpFragment> create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new VerifyOtpFragment_MembersInjector(dependencyProvider, dependencyProvider2);
    }

    @InjectedFieldSignature("com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment.database")
    public static void injectDatabase(VerifyOtpFragment verifyOtpFragment, AirtelFtthDbSchema airtelFtthDbSchema) {
        verifyOtpFragment.database = airtelFtthDbSchema;
    }

    @InjectedFieldSignature("com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment.persistenceManager")
    public static void injectPersistenceManager(VerifyOtpFragment verifyOtpFragment, PersistenceManager persistenceManager) {
        verifyOtpFragment.persistenceManager = persistenceManager;
    }

    @Override
    public void injectMembers(VerifyOtpFragment verifyOtpFragment) {
        // Sets the persistence manager before the database; both providers are queried on every
        // call, so sharing follows their scopes.
        injectPersistenceManager(verifyOtpFragment, (PersistenceManager) this.persistenceManagerProvider.get());
        injectDatabase(verifyOtpFragment, (AirtelFtthDbSchema) this.databaseProvider.get());
    }
}
