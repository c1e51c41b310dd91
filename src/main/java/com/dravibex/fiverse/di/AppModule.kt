package com.dravibex.fiverse.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so its bindings last for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule
