package app.image

import dagger.hilt.EntryPoint
import logging.Logger

// Entry point that exposes the logger to classes built outside injection.
@EntryPoint
interface ImageLoggerProvider {
    /**
     * Logger that NetworkImageListener uses to record image load failures.
     */
    val logger: Logger
}
