/*
 * Chained setters collect a listener, a message and the permissions. check() then parks the
 * request in the static pending slot and starts PermissionRequestActivity in a new task. The
 * activity takes the request, clears the slot and asks PermissionRequester, whose callback closes
 * the screen before calling the listener.
 */
package permissionrequest

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.utils.PermissionRequester
import com.renviren.android.coinidentifier.app.MyApplication
import permission.PermissionCallback

/**
 * Asks for runtime permissions from wherever it is built: check() opens a see-through screen that
 * asks through the app's PermissionRequester, answers the listener and closes. On a denial the
 * message tells the user why the permissions are needed.
 */
class PermissionRequest private constructor() {
    private var listener: PermissionCallback? = null
    private var message: String? = null
    private var permissions: Array<String> = emptyArray()

    fun setListener(listener: PermissionCallback) = apply { this.listener = listener }

    fun setMessage(message: String) = apply { this.message = message }

    fun setPermissions(vararg permissions: String) = apply { this.permissions = arrayOf(*permissions) }

    fun check() {
        // Without an application instance nothing starts, and the listener is never called.
        val app = MyApplication.getInstance() ?: return
        pending = this
        // The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start one from it.
        app.startActivity(Intent(app, PermissionRequestActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /**
         * Holds one request at a time: a second check() before the screen reads the slot replaces
         * the first.
         */
        internal var pending: PermissionRequest? = null

        fun create() = PermissionRequest()
    }

    /** Hosts the system's prompt for the pending request. */
    class PermissionRequestActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // With the slot cleared, a later onCreate that finds nothing pending finishes at once.
            val request = pending.also { pending = null } ?: return finish()
            PermissionRequester.requestPermissions(this, request.permissions, object : PermissionRequester.PermissionRequestCallback {
                override fun onPermissionsGranted() {
                    finish()
                    request.listener?.onPermissionGranted()
                }

                override fun onPermissionsDenied(displayedPermissions: List<String>) {
                    // The application context keeps the toast alive after this screen finishes.
                    // With no message set, nothing is shown.
                    request.message?.let { Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show() }
                    finish()
                    request.listener?.onPermissionDenied(displayedPermissions)
                }
            })
        }
    }
}
