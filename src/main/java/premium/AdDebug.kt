/*
 * Keeps premium state in memory only, starting false. isPremium and isSubscribed read the same
 * flag.
 */
package premium

import android.os.Debug

/**
 * The process-wide premium flag. When it changes, the listener set by setListener and every
 * registered listener hear the new value.
 */
object AdDebug {
    private var premium = false
    private var listener: PremiumCheckListener? = null
    private val registered = LinkedHashSet<PremiumCheckListener>()

    @JvmStatic
    fun isPremium(): Boolean = premium

    @JvmStatic
    fun isSubscribed(): Boolean = premium

    @JvmStatic
    fun setPremium(premium: Boolean) {
        // Only a real change notifies, so a first setPremium(false) reaches no listener.
        if (this.premium == premium) return
        this.premium = premium
        listener?.onPremiumChecked(premium)
        // Iterating a copy lets a listener register during notification without a
        // ConcurrentModificationException.
        registered.toList().forEach { it.onPremiumChecked(premium) }
    }

    /** Ads stay hidden while a debugger is attached. */
    @JvmStatic
    fun isDebug(): Boolean = Debug.isDebuggerConnected()

    @JvmStatic
    fun setListener(listener: PremiumCheckListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun register(listener: PremiumCheckListener?) {
        // The set ignores null and repeated listeners, and calls them in registration order.
        if (listener != null) registered.add(listener)
    }
}
