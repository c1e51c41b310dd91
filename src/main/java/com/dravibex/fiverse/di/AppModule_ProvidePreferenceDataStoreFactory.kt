package com.dravibex.fiverse.di

import F7.n_2
import F9.F_2
import F9.I_2
import F9.V_2
import I1.P_2
import I1.h
import K1.f_2
import M9.d_2
import Q9.s_2
import W7.K_2
import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import x8.a_2

/**
 * The Context comes from Hilt's ApplicationContext binding, so the store is tied to the
 * application and not to a single screen.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class AppModule_ProvidePreferenceDataStoreFactory(
  private val contextProvider: a_2<*>,
) : Factory<h> {
  /**
   * The untyped provider is cast on every call. A non-Context binding fails with
   * ClassCastException.
   */
  override fun `get`(): h = providePreferenceDataStore(contextProvider.`get`() as
      Context)

  public companion object {
    @JvmStatic
    public fun create(contextProvider: a_2<*>):
        AppModule_ProvidePreferenceDataStoreFactory =
        AppModule_ProvidePreferenceDataStoreFactory(contextProvider)

    @JvmStatic
    public fun providePreferenceDataStore(context: Context): h {
      val newDataProducer = n_2(3)
      val corruptionHandler = F6.a_2(newDataProducer, 11)
      val fileProducer = K_2(context, 1)
      val migrations = emptyList<Nothing>()
      // Read only for its class initialisation; the value is not used.
      V_2.a
      val ioDispatcher = d_2.y
      val job = I_2.c()
      val scope = F_2.a(ioDispatcher.plus(job))
      val storage = f_2(s_2.a, M1.e_2(fileProducer, 0))
      val initTasks = com.bumptech.glide.c_2.r(I1.c_2(migrations, null))
      val store = P_2(storage, initTasks, corruptionHandler, scope)
      // The store is wrapped twice before it is handed out.
      val wrappedStore = M1.d_2(store)
      return Preconditions.checkNotNullFromProvides(M1.d_2(wrappedStore))
    }
  }
}
