/*
 * Captures a coin photo by having the camera app write into a FileProvider URI under the cache,
 * and returns that URI to the caller on success.
 */
package com.renviren.android.coinidentifier.app.object_detection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes the photo of a coin: the shot is handed to the device's camera app, and the photo comes
 * back to the caller as the "imageUri" extra. A cancelled shot returns no result.
 */
class LiveObjectDetectionActivity : AppCompatActivity() {
    private lateinit var photoUri: Uri

    /**
     * A saved shot returns RESULT_OK with the URI; otherwise the activity closes without setting a
     * result.
     */
    private val camera = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) setResult(RESULT_OK, Intent().putExtra("imageUri", photoUri))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the URI is restored so the camera's result refers to the same file; the
        // authority must match a provider declared for the app.
        photoUri = savedInstanceState?.getString("photoUri")?.let(Uri::parse) ?: FileProvider.getUriForFile(
            this, "$packageName.fileprovider",
            File(File(cacheDir, "photos").apply { mkdirs() }, "coin_${System.currentTimeMillis()}.jpg")
        )
        // The camera is launched only on first creation, and a recreated activity just waits for
        // the pending result.
        if (savedInstanceState == null) camera.launch(photoUri)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoUri", photoUri.toString())
    }
}
