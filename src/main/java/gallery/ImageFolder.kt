/*
 * Pairs a folder name with an initially empty, mutable image list.
 */
package gallery

import com.esafirm.imagepicker.model.Image

class ImageFolder internal constructor(val folderName: String) {
    val images: MutableList<Image> = ArrayList()

}
