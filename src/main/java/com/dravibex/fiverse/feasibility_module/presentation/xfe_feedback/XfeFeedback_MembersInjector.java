/*
 * Injects the UserRepository field of XfeFeedback. injectMembers takes a value from the stored
 * provider, casts it and hands it to the static setter, which writes the field directly.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback;

import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class XfeFeedback_MembersInjector implements MembersInjector<XfeFeedback> {
  // A raw Provider, so a wrongly bound type only fails at the cast in injectMembers, with a
  // ClassCastException.
  private final Provider userRepositoryProvider;

  public XfeFeedback_MembersInjector(Provider userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<XfeFeedback> create(
      Provider userRepositoryProvider) {
    return new XfeFeedback_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(XfeFeedback instance) {
    injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedback.userRepository")
  public static void injectUserRepository(XfeFeedback instance,
      UserRepository userRepository) {
    // The field must be visible from this package; a null value is stored without any check.
    instance.userRepository = userRepository;
  }
}
