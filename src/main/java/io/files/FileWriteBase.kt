package io.files

import java.io.File

/**
 * Sets the content of this file as [array].
 */
public fun File.writeBytes(array: ByteArray): Unit = outputStream().use { it.write(array) }
