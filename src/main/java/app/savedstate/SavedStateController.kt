package app.savedstate

import android.os.Bundle
import androidx.lifecycle.j_2
import androidx.savedstate.Recreator

/**
 * Attaches an androidx.savedstate.a_2 registry to the lifecycle of a [SavedStateOwner]
 * and forwards restore and save calls to it.
 */
class SavedStateController private constructor(
    private val owner: SavedStateOwner,
) {
    /**
     * Created once per controller, so savedStateRegistry always returns this same instance.
     */
    private val controller: androidx.savedstate.a_2 = androidx.savedstate.a_2()
    private var isRestored = false

    /**
     * The androidx.savedstate.a_2 owned by this controller.
     */
    val savedStateRegistry
        get() = controller

    /**
     * Adds a [Recreator] to the owner's lifecycle and attaches the registry to it.
     * Only allowed while the lifecycle is in the [j_2.b_2.INITIALIZED] state.
     *
     * @throws IllegalStateException if owner's lifecycle isn't in the
     * [j_2.b_2.INITIALIZED] state.
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle

        // Attaching is only accepted before the lifecycle leaves INITIALIZED; any later call fails
        // here.
        check(lifecycle.b() === j_2.b_2.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        lifecycle.a(Recreator(owner))
        controller.e(lifecycle)
        // Recorded so performRestore does not attach again, which would add a second Recreator.
        isRestored = true
    }

    /**
     * Restores the registry from [savedState], attaching it first if that has not happened yet.
     *
     * @param savedState saved state bundle from [performSave] or `null` if there is nothing to
     * restore.
     * @throws IllegalStateException if the owner's lifecycle is at least started.
     */
    fun performRestore(savedState: Bundle?) {
        // Callers may restore without attaching first, but this path still needs the INITIALIZED
        // state.
        if (!isRestored) {
            performAttach()
        }

        val lifecycle = owner.lifecycle

        // Restore is rejected once the lifecycle has reached STARTED; a null savedState is passed
        // on as-is.
        check(!lifecycle.b().c(j_2.b_2.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.b()}"
        }

        controller.f(savedState)
    }

    /**
     * Saves the state of the androidx.savedstate.a_2 to a bundle.
     *
     * @param outBundle bundle to save the state to.
     */
    fun performSave(outBundle: Bundle) {
        controller.g(outBundle)
    }

    companion object {
        /**
         * Creates an instance of [SavedStateController].
         */
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }
}
