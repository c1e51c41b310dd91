/*
 * Builds coroutine dispatchers for the Firebase component system. Each instance looks up an
 * Executor registered under one of four qualifier annotations and wraps it with
 * asCoroutineDispatcher. kind 0 uses a_2, 1 uses c_2 and 2 uses b_2, while 3 and any other value
 * use d_2. The four companion instances fix those kinds.
 */
package executors

import D5.a_2
import D5.b_2
import D5.c_2
import D5.d_2
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): CoroutineDispatcher {
        // Any kind outside 0..2 reaches the d_2 branch, so an unexpected value still resolves an
        // executor instead of failing here.
        return when (kind) {
            0 -> {
                val o = container[Qualified.qualified(a_2::class.java, Executor::class.java)] as Executor
                o.asCoroutineDispatcher()
            }

            1 -> {
                val o = container[Qualified.qualified(c_2::class.java, Executor::class.java)] as Executor
                o.asCoroutineDispatcher()
            }

            2 -> {
                val o = container[Qualified.qualified(b_2::class.java, Executor::class.java)] as Executor
                o.asCoroutineDispatcher()
            }

            else -> {
                val o = container[Qualified.qualified(d_2::class.java, Executor::class.java)] as Executor
                o.asCoroutineDispatcher()
            }
        }
    }

    companion object {
        @JvmField
        val BLOCKING = ExecutorFactory(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorFactory(1)

        @JvmField
        val BACKGROUND = ExecutorFactory(2)

        @JvmField
        val UI = ExecutorFactory(3)
    }
}
