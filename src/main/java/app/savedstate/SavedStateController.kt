package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Attaches a SavedStateRegistry to the lifecycle of a [SavedStateOwner]
 * and forwards restore and save calls to it.
 */
class SavedStateController private constructor(
    private val owner: SavedStateOwner,
) {
    /**
     * Created once per controller, so savedStateRegistry always returns this same instance.
     */
    private val registryController = SavedStateRegistryController.create(object : SavedStateRegistryOwner {
        override val lifecycle get() = owner.lifecycle
        override val savedStateRegistry get() = owner.savedStateRegistry
    })
    private val controller: SavedStateRegistry = registryController.savedStateRegistry
    private var isRestored = false

    /**
     * The SavedStateRegistry owned by this controller.
     */
    val savedStateRegistry
        get() = controller

    /**
     * Adds a [Recreator] to the owner's lifecycle and attaches the registry to it.
     * Only allowed while the lifecycle is in the [Lifecycle.State.INITIALIZED] state.
     *
     * @throws IllegalStateException if owner's lifecycle isn't in the
     * [Lifecycle.State.INITIALIZED] state.
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle

        // Attaching is only accepted before the lifecycle leaves INITIALIZED; any later call fails
        // here.
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        // The library's controller adds the Recreator to the lifecycle and attaches the registry.
        registryController.performAttach()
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
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }

        registryController.performRestore(savedState)
    }

    /**
     * Saves the state of the SavedStateRegistry to a bundle.
     *
     * @param outBundle bundle to save the state to.
     */
    fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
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
