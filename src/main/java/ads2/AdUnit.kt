/*
 * Serializable holder of one ad unit id, which may be null.
 */
package ads2

import java.io.Serializable

@Suppress("unused")
class AdUnit(val adUnitId: String?) : Serializable
