package app.savedstate

import androidx.lifecycle.t_2

/**
 * An owner of a androidx.savedstate.a_2.
 */
public interface SavedStateOwner : t_2 {
    /**
     * The androidx.savedstate.a_2 owned by this owner.
     */
    public val savedStateRegistry: androidx.savedstate.a_2
}
