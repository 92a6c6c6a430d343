/*
 * Picker contract: createIntent builds an intent from the config, launchPicker starts it and
 * returns picked images through the callback, and finish closes it.
 */
package app.imagepick

import android.content.Context
import android.content.Intent
import com.esafirm.imagepicker.model.Image
import config.ImagePickerConfig

interface ImagePickerDelegate {

    fun createIntent(context: Context, config: ImagePickerConfig): Intent

    fun launchPicker(
        context: Context,
        intent: Intent,
        callback: (List<Image>) -> Unit
    )

    fun finish(context: Context)
}
