package app.image

import Yb.b_2
import logging.Logger

// Entry point that exposes the logger to classes built outside injection.
@b_2
interface ImageLoggerProvider {
    /**
     * Logger that NetworkImageListener uses to record image load failures.
     */
    val logger: Logger
}
