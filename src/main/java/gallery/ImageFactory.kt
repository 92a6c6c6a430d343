/*
 * Builds a one-element image list from a content URI, using the URI's trailing numeric id and the
 * file name taken from path.
 */
package gallery

import android.content.ContentUris
import android.net.Uri
import com.esafirm.imagepicker.model.Image
import files.FileNameUtils
import util.CollectionUtils

object ImageFactory {
    @JvmStatic
    fun createImages(uri: Uri, path: String): List<Image> {
        return CollectionUtils.singletonList(
                Image(ContentUris.parseId(uri), FileNameUtils.getFileName(path), path)
        )
    }
}
