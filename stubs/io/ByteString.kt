/* Stand-in for okio's ByteString, whose data array okio keeps internal: immutable bytes. */
package io

open class ByteString(val data: ByteArray)
