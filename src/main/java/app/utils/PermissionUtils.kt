package app.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.Log

/**
 * Picks the runtime permissions each feature needs for the running API level, and reports one
 * granted or denied result to the listener.
 */
object PermissionUtils {

    /**
     * This function requests add the permissions for Camera on its context.
     *
     * @param context The context
     * @param listener This listener receives the result.
     */
    fun requestCameraPermissions(context: Context, listener: PermissionResultListener?) {
        // Stays empty below M, where these permissions are granted at install, which gives an
        // immediate true result.
        var permissions = emptyArray<String>()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.Q) {
            // Only CAMERA permission needed for this devices
            permissions = arrayOf(Manifest.permission.CAMERA)
        } else if (sdk >= Build.VERSION_CODES.M) {
            // CAMERA, [READ, WRITE]_EXTERNAL_STORAGE permissions needed for this devices
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // With nothing to request, the listener is called before this method returns.
        if (permissions.isEmpty()) {
            // This devices doesn't needed permissions always accepted
            listener?.onResult(true)
        } else {
            // The result arrives later through CameraPermissionCallback, which reports false on
            // any denial.
            PermissionRequester.requestPermissions(context, permissions, CameraPermissionCallback(listener))
        }
    }

    /**
     * This function checks if Camera permissions for Camera are accepted or needed.
     *
     * @return If the permissions are accepted or not needed return true, else return false.
     */
    fun hasCameraPermissions(): Boolean {
        // These branches must match requestCameraPermissions, or a completed request could still
        // read as missing.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.Q) {
            // Only CAMERA permission needed for Android 10 and above devices
            return PermissionRequester.hasPermissions(Manifest.permission.CAMERA)
        } else if (sdk >= Build.VERSION_CODES.M) {
            // CAMERA, [READ, WRITE]_EXTERNAL_STORAGE permissions needed for this devices
            return PermissionRequester.hasPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // This devices doesn't needed permissions always accepted
        return true
    }

    /**
     * This function requests add the Storage permissions on its context.
     *
     * @param context The context
     * @param listener This listener receives the result.
     */
    fun requestStoragePermissions(context: Context, listener: PermissionResultListener?) {
        // On TIRAMISU and above the array stays empty, so the listener gets true without a prompt.
        var permissions = emptyArray<String>()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // Android Tiramisu don't need any storage permissions
        } else if (sdk >= Build.VERSION_CODES.Q) {
            // Only READ_EXTERNAL_STORAGE needed for Android 10 to 12 devices
            permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (sdk >= Build.VERSION_CODES.M) {
            // [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] permissions needed for this devices
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        if (permissions.isEmpty()) {
            // This devices doesn't needed permissions always accepted
            listener?.onResult(true)
        } else {
            PermissionRequester.requestPermissions(context, permissions, StoragePermissionCallback(listener))
        }
    }

    /**
     * This function checks if Storage permission for Read and Write are accepted or needed.
     *
     * @return If the permissions are accepted or not needed return true, else return false.
     */
    fun hasStoragePermissions(): Boolean {
        // These branches must match requestStoragePermissions, or a granted request could still
        // read as missing.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // Android Tiramisu don't need any storage permissions
            return true
        } else if (sdk >= Build.VERSION_CODES.Q) {
            // Only READ_EXTERNAL_STORAGE needed for Android 10 to 12
            return PermissionRequester.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (sdk >= Build.VERSION_CODES.M) {
            // [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] permissions needed for this devices
            return PermissionRequester.hasPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            // This devices doesn't needed permissions always accepted
            return true
        }
    }

    /**
     * This function requests add the permissions for Location on its context.
     *
     * @param context The context
     * @param listener This listener receives the result.
     */
    fun requestLocationPermissions(context: Context, listener: PermissionResultListener?) {
        // Fine and coarse location are requested together in one prompt; below M the array stays
        // empty and the result is true.
        var permissions = emptyArray<String>()
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.M) {
            permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        if (permissions.isEmpty()) {
            // This devices doesn't needed permissions always accepted
            listener?.onResult(true)
        } else {
            // The denied callback reports false whatever permissions it lists.
            PermissionRequester.requestPermissions(context, permissions, LocationPermissionCallback(listener))
        }
    }

    /**
     * This function requests add the permissions for notifications on its context.
     *
     * @param context The context
     * @param listener This listener receives the result.
     */
    fun requestNotificationPermission(
        context: Context,
        listener: PermissionResultListener?
    ) {
        // Always passes optional as true; how optional changes the request is decided by
        // PermissionRequester.
        requestNotificationPermissionOptionally(
            context,
            listener,
            true
        )
    }

    /**
     * This function requests add the permissions for notifications on its context.
     *
     * @param context The context
     * @param listener This listener receives the result.
     */
    fun requestNotificationPermissionOptionally(
        context: Context,
        listener: PermissionResultListener?,
        optional: Boolean
    ) {
        // POST_NOTIFICATIONS exists only from TIRAMISU. Below it the listener gets true at once,
        // and NotificationInitializer is not called from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.requestPermissionsOptionally(
                context,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NotificationPermissionCallback(
                    context,
                    listener
                ),
                optional
            )
        } else {
            Log.d("MYM_PermissionUtils", "not need for post notification permission")
            listener?.onResult(true)
        }
    }

    /**
     * This function checks if Notifications permissions for alerts are accepted.
     *
     * @return If the permissions are accepted or not needed return true, else return false.
     */
    fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.hasPermissions(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }

    }

    /**
     * Receives true when the permissions were granted or nothing had to be requested, false when
     * they were denied.
     */
    interface PermissionResultListener {
        fun onResult(granted: Boolean)
    }

    /**
     * Forwards the requester result to the listener and ignores the list of displayed permissions.
     */
    private class CameraPermissionCallback(private val listener: PermissionResultListener?) :
        PermissionRequester.PermissionRequestCallback {

        override fun onPermissionsGranted() {
            listener?.onResult(true)
        }

        override fun onPermissionsDenied(displayedPermissions: List<String>) {
            listener?.onResult(false)
        }
    }

    private class StoragePermissionCallback(private val listener: PermissionResultListener?) :
        PermissionRequester.PermissionRequestCallback {
        override fun onPermissionsGranted() {
            listener?.onResult(true)
        }

        override fun onPermissionsDenied(displayedPermissions: List<String>) {
            listener?.onResult(false)
        }
    }

    private class LocationPermissionCallback(private val listener: PermissionResultListener?) :
        PermissionRequester.PermissionRequestCallback {
        override fun onPermissionsGranted() {
            listener?.onResult(true)
        }

        override fun onPermissionsDenied(displayedPermissions: List<String>) {
            listener?.onResult(false)
        }
    }

    /**
     * Unlike the other callbacks, a grant starts all notifications before the listener is told. A
     * denial starts none.
     */
    private class NotificationPermissionCallback(
        private val context: Context,
        private val listener: PermissionResultListener?
    ) : PermissionRequester.PermissionRequestCallback {

        override fun onPermissionsGranted() {
            // Runs before the listener, so the listener sees notifications already initialized.
            NotificationInitializer.initAllNotifications(context)
            listener?.onResult(true)
        }

        override fun onPermissionsDenied(displayedPermissions: List<String>) {
            listener?.onResult(false)
        }
    }
}
