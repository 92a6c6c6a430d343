/*
 * Splits at the last '/': "a/b/c.png" gives "c.png", and a path with no '/' comes back whole.
 */
package files

object FileNameUtils {
    /** The last segment of a file path. */
    @JvmStatic
    fun getFileName(path: String): String = path.substringAfterLast('/')
}
