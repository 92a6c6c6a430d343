/*
 * Gives subclasses chainable setters for a background and a background icon, and self casts this
 * to T so that each setter returns the subclass type. setBackgroundDrawable resolves its id at
 * once and stores the Drawable. The icon keeps only its id, which getBgIconRes resolves again on
 * every call.
 */
package app.base

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.utils.GradientUtils

/**
 * Base of the fluent style builders: each setter returns the builder itself (T). Drawable ids are
 * resolved against context when read.
 */
abstract class AbstractItem<T : AbstractItem<T>>(protected val context: Context) {
    private var background: Drawable? = null
    private var bgIconRes: Int = 0

    fun getBackground(): Drawable? = background

    fun setBackground(background: Drawable?): T {
        this.background = background
        return self()
    }

    fun setBackgroundDrawable(@DrawableRes resId: Int): T = setBackground(GradientUtils.getDrawable(context, resId))

    fun getBgIconRes(): Drawable? = GradientUtils.getDrawable(context, bgIconRes)

    fun setBgIconRes(@DrawableRes resId: Int): T {
        bgIconRes = resId
        return self()
    }

    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T
}
