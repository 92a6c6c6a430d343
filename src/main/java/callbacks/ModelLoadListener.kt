/*
 * A Kotlin interface with no default bodies, so every implementer, Java ones included, must define
 * all three methods.
 */
package callbacks

import com.renviren.android.coinidentifier.app.tensor_lite.models.Recognition

/** How a recognition ended: its results, a failed model download, or a cancelled one. */
interface ModelLoadListener {
    fun onSuccess(recognitions: List<Recognition>)

    fun onFailure(exception: Exception)

    fun cancel()
}
