/*
 * Stand-in for okio's Buffer (served, but the bytes package reaches members okio keeps internal):
 * a growing byte store that can be written to and read back.
 */
package io

class Buffer {
    private val bytes = java.io.ByteArrayOutputStream()

    /** Appends byteCount bytes of source, starting at offset. */
    fun write(source: ByteArray, offset: Int, byteCount: Int): Buffer = apply { bytes.write(source, offset, byteCount) }
}
