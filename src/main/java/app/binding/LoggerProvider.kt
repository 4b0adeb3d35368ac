/*
 * Supplies a Logger, which loadImage obtains through Hilt EntryPoints to report image failures.
 */
package app.binding

import logging.Logger

interface LoggerProvider {
    val logger: Logger
}
