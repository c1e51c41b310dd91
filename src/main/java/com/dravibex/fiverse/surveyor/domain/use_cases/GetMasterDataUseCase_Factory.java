/*
 * Builds GetMasterDataUseCase from a HomeRepository provider and a UserRepository provider. get()
 * resolves the home repository and then the user repository, and newInstance passes them on
 * unchanged in that order. create wraps the two providers, and newInstance builds the use case
 * from dependencies already resolved.
 */
package com.dravibex.fiverse.surveyor.domain.use_cases;

import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMasterDataUseCase_Factory implements Factory<GetMasterDataUseCase> {
  private final Provider homeRepositoryProvider;

  private final Provider userRepositoryProvider;

  public GetMasterDataUseCase_Factory(Provider homeRepositoryProvider,
      Provider userRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Both providers are queried on every call, so each returned use case is a separate object. If
   * the home repository provider throws, the user repository is never requested.
   */
  @Override
  public GetMasterDataUseCase get() {
    return newInstance((HomeRepository) homeRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static GetMasterDataUseCase_Factory create(Provider homeRepositoryProvider,
      Provider userRepositoryProvider) {
    return new GetMasterDataUseCase_Factory(homeRepositoryProvider, userRepositoryProvider);
  }

  public static GetMasterDataUseCase newInstance(HomeRepository homeRepository,
      UserRepository userRepository) {
    return new GetMasterDataUseCase(homeRepository, userRepository);
  }
}
