package app.savedstate

import android.view.View

/**
 * Stores the [SavedStateOwner] as a tag on the given view.
 */
fun setSavedStateOwner(
    view: View,
    owner: SavedStateOwner?
) {
    // A null owner sets the tag to null, clearing any owner stored earlier.
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
