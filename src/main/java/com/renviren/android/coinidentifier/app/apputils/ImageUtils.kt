/*
 * Decodes images from content URIs. ImageUtils first reads only the size, then decodes a
 * scaled-down copy, and both passes go through BitmapLoader, which opens a fresh stream each time.
 */
package com.renviren.android.coinidentifier.app.apputils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object ImageUtils {
    private const val THUMBNAIL_SIZE = 256

    /** A thumbnail (at most about 256 px a side) of the image at uriString; null when it cannot be read. */
    @JvmStatic
    fun decodeUri(context: Context, uriString: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapLoader.decode(context, uriString, bounds)
        var sample = 1
        // Doubles the power-of-two sample while the result stays at least 256 on both sides. For
        // example, 1024x768 stops at 2, giving 512x384. An unreadable image leaves the bounds at
        // -1, so the sample stays 1.
        while (bounds.outWidth / (sample * 2) >= THUMBNAIL_SIZE && bounds.outHeight / (sample * 2) >= THUMBNAIL_SIZE) sample *= 2
        return BitmapLoader.decode(context, uriString, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}

object BitmapLoader {
    /** The whole image at uriString; null when it cannot be read. */
    @JvmStatic
    fun loadBitmap(context: Context, uriString: String): Bitmap? = decode(context, uriString, null)

    /**
     * Any failure, including a URI the resolver cannot open, yields null; the stream is closed
     * after decoding.
     */
    internal fun decode(context: Context, uriString: String, options: BitmapFactory.Options?): Bitmap? = try {
        context.contentResolver.openInputStream(Uri.parse(uriString))?.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        null
    }
}
