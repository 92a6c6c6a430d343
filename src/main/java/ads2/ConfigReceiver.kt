/*
 * Abstract handler that subclasses implement to act on a premium-check callback.
 */
package ads2

import premium.PremiumCheckListener

@Suppress("unused")
abstract class ConfigReceiver {
    abstract fun handle(callback: PremiumCheckListener?)
}
