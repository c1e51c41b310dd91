/*
 * Hilt module in the activity component that gives each activity one NavigationAuthenticator built
 * from the application context.
 */
package com.dravibex.fiverse.di

import android.content.Context
import com.dravibex.fiverse.core.NavigationAuthenticator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import dagger.internal.Preconditions

@Module
@InstallIn(ActivityComponent::class)
object AuthModule {

    @Provides
    @ActivityScoped
    fun provideNavigationAuthenticator(@ApplicationContext context: Context): NavigationAuthenticator {
        // The authenticator is built with the context injected under the ApplicationContext
        // qualifier, not the activity's own context.
        return Preconditions.checkNotNullFromProvides(NavigationAuthenticator(context))
    }
}
