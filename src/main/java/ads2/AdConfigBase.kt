/*
 * Empty serializable base type for ad configuration classes to extend.
 */
package ads2

import java.io.Serializable

@Suppress("unused")
abstract class AdConfigBase : Serializable
