/*
 * Fills the two injected fields of AddMissingElementsFragment. Each field is set from its own
 * provider on every injectMembers call. The static inject methods assign one field directly and
 * can be called without an injector instance. create builds the same object as the constructor.
 */
package com.dravibex.fiverse.surveyor.presentation.bottomsheet;

import com.dravibex.fiverse.core.NavigationAuthenticator;
import com.dravibex.fiverse.utils.PersistenceManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddMissingElementsFragment_MembersInjector implements MembersInjector<AddMissingElementsFragment> {
  /**
   * Providers are held untyped, so each value is cast to the field's type when fetched.
   */
  private final Provider navigationAuthenticatorProvider;

  private final Provider persistenceManagerProvider;

  public AddMissingElementsFragment_MembersInjector(Provider navigationAuthenticatorProvider,
      Provider persistenceManagerProvider) {
    this.navigationAuthenticatorProvider = navigationAuthenticatorProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  public static MembersInjector<AddMissingElementsFragment> create(
      Provider navigationAuthenticatorProvider, Provider persistenceManagerProvider) {
    return new AddMissingElementsFragment_MembersInjector(navigationAuthenticatorProvider, persistenceManagerProvider);
  }

  @Override
  public void injectMembers(AddMissingElementsFragment instance) {
    // Each call asks the provider for a fresh get(), first for navigationAuthenticator and then
    // for persistenceManager. Whether the same instance comes back depends on the provider's
    // binding.
    injectNavigationAuthenticator(instance, (NavigationAuthenticator) navigationAuthenticatorProvider.get());
    injectPersistenceManager(instance, (PersistenceManager) persistenceManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes.
   */
  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment.navigationAuthenticator")
  public static void injectNavigationAuthenticator(AddMissingElementsFragment instance,
      NavigationAuthenticator navigationAuthenticator) {
    instance.navigationAuthenticator = navigationAuthenticator;
  }

  @InjectedFieldSignature("com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment.persistenceManager")
  public static void injectPersistenceManager(AddMissingElementsFragment instance,
      PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }
}
