package com.syvetro.fx.player.controller.models

import java.io.IOException

/**
 * Internal exception to signal ContentProvider errors.
 */
internal class LoadablePlayableMediaException(
    override val cause: PlayerException.ContentProviderException
): IOException(cause)
