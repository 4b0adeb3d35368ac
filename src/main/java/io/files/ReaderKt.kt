package io.files

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies this reader to [out] and returns the number of characters copied.
 */
public fun Reader.copyTo(out: Writer, bufferSize: Int = 8192): Long {
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    var charsCopied = 0L
    // Only a negative count ends the loop. A read returning zero copies nothing and reads again.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars.toLong()
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Reads a text from this reader and returns it as a String.
 */
public fun Reader.readText(): String {
    val out = StringWriter()
    copyTo(out)
    return out.toString()
}
