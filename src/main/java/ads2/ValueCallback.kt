/*
 * Single-method callback that receives an in-app revenue amount, which may be null.
 */
package ads2

@Suppress("unused", "UNUSED_PARAMETER")
fun interface ValueCallback {
    fun onValue(inAppRevenue: Double?)
}
