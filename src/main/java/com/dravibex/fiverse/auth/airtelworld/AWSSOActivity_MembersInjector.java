/*
 * Dagger members injector for AWSSOActivity. It holds three raw providers, and on each
 * injectMembers call it takes one value from each provider in turn, casts it and assigns it
 * through a static setter. The setters write the fields directly, so those fields cannot be
 * private. create mirrors the constructor's parameter order.
 */
package com.dravibex.fiverse.auth.airtelworld;

import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase;
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema;
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AWSSOActivity_MembersInjector implements MembersInjector<AWSSOActivity> {
  /**
   * The providers are raw, so each get result is cast at the point of use in injectMembers.
   */
  private final Provider loginUseCasesStatesProvider;

  private final Provider databaseProvider;

  private final Provider eventLogUseCaseProvider;

  public AWSSOActivity_MembersInjector(
      Provider loginUseCasesStatesProvider,
      Provider databaseProvider,
      Provider eventLogUseCaseProvider) {
    this.loginUseCasesStatesProvider = loginUseCasesStatesProvider;
    this.databaseProvider = databaseProvider;
    this.eventLogUseCaseProvider = eventLogUseCaseProvider;
  }

  public static MembersInjector<AWSSOActivity> create(
      Provider loginUseCasesStatesProvider,
      Provider databaseProvider,
      Provider eventLogUseCaseProvider) {
    return new AWSSOActivity_MembersInjector(loginUseCasesStatesProvider, databaseProvider, eventLogUseCaseProvider);
  }

  @Override
  public void injectMembers(AWSSOActivity instance) {
    // The login states are set first, then the database, then the event log use case; if a later
    // get throws, the earlier fields stay assigned.
    injectLoginUseCasesStates(instance, (LoginUseCasesStates) loginUseCasesStatesProvider.get());
    injectDatabase(instance, (AirtelFtthDbSchema) databaseProvider.get());
    injectEventLogUseCase(instance, (EventLogUseCase) eventLogUseCaseProvider.get());
  }

  /**
   * The annotation names the target field, AWSSOActivity.loginUseCasesStates, for this setter.
   */
  @InjectedFieldSignature("com.dravibex.fiverse.auth.airtelworld.AWSSOActivity.loginUseCasesStates")
  public static void injectLoginUseCasesStates(AWSSOActivity instance,
      LoginUseCasesStates loginUseCasesStates) {
    instance.loginUseCasesStates = loginUseCasesStates;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.auth.airtelworld.AWSSOActivity.database")
  public static void injectDatabase(AWSSOActivity instance, AirtelFtthDbSchema database) {
    instance.database = database;
  }

  /**
   * Assigns the given value unchanged; this method does not check for null.
   */
  @InjectedFieldSignature("com.dravibex.fiverse.auth.airtelworld.AWSSOActivity.eventLogUseCase")
  public static void injectEventLogUseCase(AWSSOActivity instance,
      EventLogUseCase eventLogUseCase) {
    instance.eventLogUseCase = eventLogUseCase;
  }
}
