/*
 * Produces the UserRepository by reading a UserDao from its provider and delegating construction
 * to AppModule.provideUserRepository; UserRepository is also the type the surveyor local-service
 * repository factory consumes.
 */
package com.dravibex.fiverse.di

import com.dravibex.fiverse.feature_user.data.local.UserDao
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideUserRepositoryFactory(
    private val userDaoProvider: Provider<*>
) : Factory<UserRepository> {

  override fun get(): UserRepository {
    // The DAO is resolved at call time, not when the factory is created, so create() only stores
    // the provider and does no work.
    return provideUserRepository(userDaoProvider.get() as UserDao)
  }

  companion object {
    @JvmStatic
    fun create(
        userDaoProvider: Provider<*>): AppModule_ProvideUserRepositoryFactory {
      return AppModule_ProvideUserRepositoryFactory(userDaoProvider)
    }

    @JvmStatic
    fun provideUserRepository(dao: UserDao): UserRepository =
        Preconditions.checkNotNullFromProvides(AppModule.provideUserRepository(dao))
  }
}
