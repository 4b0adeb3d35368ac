package io.files

import java.io.File

/**
 * This File extension property returns extension of this file (not including the dot).
 * If the name has no dot, it is an empty string.
 */
public val File.extension: String
    get() = name.substringAfterLast('.', "")
