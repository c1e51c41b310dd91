/*
 * Dagger members injector for AWLogoutActivity with a single dependency: each injectMembers call
 * takes one value from the database provider and assigns it to the activity's database field.
 */
package com.dravibex.fiverse.auth.airtelworld;

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AWLogoutActivity_MembersInjector implements MembersInjector<AWLogoutActivity> {
  private final Provider databaseProvider;

  public AWLogoutActivity_MembersInjector(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<AWLogoutActivity> create(
      Provider databaseProvider) {
    return new AWLogoutActivity_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(AWLogoutActivity instance) {
    // The raw provider's result is cast to AirtelFtthDbSchema, so a binding of another type fails
    // here with ClassCastException.
    injectDatabase(instance, (AirtelFtthDbSchema) databaseProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.auth.airtelworld.AWLogoutActivity.database")
  public static void injectDatabase(AWLogoutActivity instance, AirtelFtthDbSchema database) {
    instance.database = database;
  }
}
