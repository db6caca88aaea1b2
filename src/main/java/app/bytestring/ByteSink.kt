/*
 * Declares a closeable, flushable destination that takes a given number of bytes from a Buffer and
 * exposes a timeout.
 */
package app.bytestring

import java.io.Closeable
import java.io.Flushable

public interface ByteSink : Closeable, Flushable {

    public fun write(
        source: Buffer,
        byteCount: Long,
    )

    public override fun flush()

    fun timeout(): Timeout

    public override fun close()
}
