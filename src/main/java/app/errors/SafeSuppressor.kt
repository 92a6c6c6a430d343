/*
 * Adds one throwable to another as suppressed through Throwable.addSuppressed found by reflection,
 * and lets subclasses replace the strategy, which defaults to DefaultStrategy.
 */
package app.errors

import app.strategy.DefaultStrategy
import app.strategy.Strategy
import java.lang.reflect.Method

open class SafeSuppressor {
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When the lookup found no method, the safe call skips invoke and nothing is added.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): Strategy {
        return DefaultStrategy()
    }

    // Looked up by reflection; each entry is null when Throwable has no such method.
    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
