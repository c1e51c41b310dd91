/*
 * Fills the three injected fields of XfeUserListingDialogFragment, userRepository, eventLogUseCase
 * and persistenceManager, from the providers it was built with. injectMembers asks each provider
 * once per call, in the order repository, event log use case, persistence manager, and passes each
 * value to a static helper that writes the field directly. The static helpers can also be called
 * alone to set a single field.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.utils.PersistenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class XfeUserListingDialogFragment_MembersInjector implements MembersInjector<XfeUserListingDialogFragment> {
  /**
   * All three providers are typed only as Provider, and each result is cast to its field's type in
   * injectMembers.
   */
  private final Provider userRepositoryProvider;

  private final Provider eventLogUseCaseProvider;

  private final Provider persistenceManagerProvider;

  public XfeUserListingDialogFragment_MembersInjector(
      Provider userRepositoryProvider,
      Provider eventLogUseCaseProvider,
      Provider persistenceManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventLogUseCaseProvider = eventLogUseCaseProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  /**
   * Argument order must be repository, event log use case, persistence manager. Because the
   * providers are untyped, a swapped pair is not caught here and only fails with
   * ClassCastException inside injectMembers.
   */
  public static MembersInjector<XfeUserListingDialogFragment> create(
      Provider userRepositoryProvider,
      Provider eventLogUseCaseProvider,
      Provider persistenceManagerProvider) {
    return new XfeUserListingDialogFragment_MembersInjector(userRepositoryProvider, eventLogUseCaseProvider, persistenceManagerProvider);
  }

  @Override
  public void injectMembers(XfeUserListingDialogFragment instance) {
    // Nothing in this method stops a second call, which would overwrite all three fields with
    // fresh provider values.
    injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
    injectEventLogUseCase(instance, (EventLogUseCase) eventLogUseCaseProvider.get());
    injectPersistenceManager(instance, (PersistenceManager) persistenceManagerProvider.get());
  }

  /**
   * Assigns the field directly, so eventLogUseCase must be reachable from this package. The
   * annotation records which field this helper sets.
   */
  @InjectedFieldSignature("com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment.eventLogUseCase")
  public static void injectEventLogUseCase(XfeUserListingDialogFragment instance,
      EventLogUseCase eventLogUseCase) {
    instance.eventLogUseCase = eventLogUseCase;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment.persistenceManager")
  public static void injectPersistenceManager(XfeUserListingDialogFragment instance,
      PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment.userRepository")
  public static void injectUserRepository(XfeUserListingDialogFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
