/*
 * An implementer hears one of two answers; a denial carries the still-missing permissions.
 */
package permission

/** The answer to a PermissionRequest. */
interface PermissionCallback {
    fun onPermissionGranted()

    /** deniedPermissions are the permissions still missing. */
    fun onPermissionDenied(deniedPermissions: List<String>)
}
