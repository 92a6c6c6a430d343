/*
 * Requests Android runtime permissions and reports the outcome through PermissionRequestCallback.
 * requestPermissionsOptionally first drops the permissions already granted and answers at once
 * when none remain. Otherwise it records each missing permission in the permission_requests
 * preferences and adds a RequestFragment to the activity. That fragment launches the system
 * request from onCreate, reports either granted or the list still denied, then removes itself.
 */
package app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renviren.android.coinidentifier.app.MyApplication

/**
 * Runtime permission requests. A request from an activity goes through a headless fragment that asks
 * the system and reports the answer; permissions already granted are reported at once.
 */
object PermissionRequester {

    interface PermissionRequestCallback {
        fun onPermissionsGranted()

        /** displayedPermissions are the permissions that are still missing. */
        fun onPermissionsDenied(displayedPermissions: List<String>)
    }

    /** Checks against the application, so no context is needed. */
    fun hasPermissions(vararg permissions: String): Boolean {
        // With no application instance the result is false; an empty permission list gives true,
        // since all holds over nothing.
        val context = MyApplication.getInstance() ?: return false
        return permissions.all { granted(context, it) }
    }

    /**
     * With optional false, every missing permission is asked for again, whatever was asked before.
     */
    fun requestPermissions(context: Context, permissions: Array<String>, callback: PermissionRequestCallback) =
        requestPermissionsOptionally(context, permissions, callback, false)

    /**
     * With optional true, permissions the user was already asked for are not asked again: the answer
     * given then stands.
     */
    fun requestPermissionsOptionally(
        context: Context,
        permissions: Array<String>,
        callback: PermissionRequestCallback,
        optional: Boolean
    ) {
        // missing keeps the order of permissions, and that order reaches both the callback and the
        // system request.
        val missing = permissions.filterNot { granted(context, it) }
        if (missing.isEmpty()) {
            callback.onPermissionsGranted()
            return
        }
        val asked = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val activity = context as? FragmentActivity
        // A context that is not a FragmentActivity cannot host the fragment, so the request is
        // denied outright. Example: optional true and missing [CAMERA, RECORD_AUDIO], with only
        // CAMERA marked as asked; not every permission is marked, so both are requested.
        if (activity == null || (optional && missing.all { asked.getBoolean(it, false) })) {
            callback.onPermissionsDenied(missing)
            return
        }
        // The marks are written before the system dialog shows, so a request that never reports
        // back still counts as asked next time.
        asked.edit().apply { missing.forEach { putBoolean(it, true) } }.apply()
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state; the fragment has no view of its own.
        activity.supportFragmentManager.beginTransaction()
            .add(RequestFragment().also { it.request(missing, callback) }, TAG)
            .commitAllowingStateLoss()
    }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for the permissions once it is added, reports the answer and removes itself. */
    class RequestFragment : Fragment() {
        private var permissions: List<String> = emptyList()
        private var callback: PermissionRequestCallback? = null
        /**
         * Registered as a field initializer, so the launcher exists before onCreate, as
         * registerForActivityResult requires.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = permissions.filter { result[it] != true && !granted(requireContext(), it) }
            if (denied.isEmpty()) callback?.onPermissionsGranted() else callback?.onPermissionsDenied(denied)
            // Removal follows the callback on every answer, so each fragment serves one request.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        /**
         * Must be called before the fragment is added, because onCreate reads callback to choose
         * between asking and removing itself.
         */
        internal fun request(permissions: List<String>, callback: PermissionRequestCallback) {
            this.permissions = permissions
            this.callback = callback
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after a configuration change without its request: nothing to ask.
            if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else launcher.launch(permissions.toTypedArray())
        }
    }

    /**
     * The preferences file that keeps one true flag per permission name once that permission has
     * been asked for.
     */
    private const val PREFS = "permission_requests"
    /**
     * The tag given to each added RequestFragment.
     */
    private const val TAG = "permission_request"
}
