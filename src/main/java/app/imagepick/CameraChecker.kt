/*
 * Checks whether any installed activity can take an image-capture intent. If none can, it shows a
 * long toast and returns false.
 */
package app.imagepick

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast
import strings.AppStrings

object CameraChecker {

    fun checkCameraAvailable(context: Context): Boolean {
        val packageManager = context.packageManager

        val hasCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .resolveActivity(packageManager) != null

        if (!hasCamera) {
            Toast.makeText(
                context.applicationContext,
                context.applicationContext.getString(AppStrings.ef_error_no_camera),
                Toast.LENGTH_LONG
            ).show()
        }

        return hasCamera
    }
}
