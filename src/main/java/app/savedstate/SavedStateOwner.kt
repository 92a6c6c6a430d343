package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * An owner of a SavedStateRegistry.
 */
public interface SavedStateOwner : LifecycleOwner {
    /**
     * The SavedStateRegistry owned by this owner.
     */
    public val savedStateRegistry: SavedStateRegistry
}
