package com.dravibex.fiverse.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Bindings installed here belong to ActivityComponent, so they live per activity, not per app.
 */
@Module
@InstallIn(ActivityComponent::class)
object AuthModule
