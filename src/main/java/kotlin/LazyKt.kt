package kotlin

import lazyimpl.PublicationLazy
import lazyimpl.SynchronizedLazy

/**
 * Creates a [SynchronizedLazy] that computes its value with [initializer].
 */
public fun <T> b(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)

/**
 * Creates a [Lazy] whose implementation is chosen by the thread-safety [mode].
 */
public fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
        // Several threads may run the initializer at once, but every caller sees one kept value.
        LazyThreadSafetyMode.PUBLICATION -> PublicationLazy(initializer)
        // No locking at all, so this is fit only when one thread uses the lazy.
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
