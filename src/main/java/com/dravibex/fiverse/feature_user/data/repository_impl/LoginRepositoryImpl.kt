package com.dravibex.fiverse.feature_user.data.repository_impl

import com.dravibex.fiverse.feature_user.data.remote.LoginApiService
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository

/**
 * loginApiService is public because ConfirmMobileLoginUseCase reaches it through a cast.
 */
class LoginRepositoryImpl(
    val loginApiService: LoginApiService
): LoginRepository{

}
