package app.player.adapter

import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerController
import com.syvetro.fx.player.media.models.MediaInfo

/**
 * The engine's own controller: the [PlayerController] contract plus the hooks that
 * [DelegatingPlayerController] needs to build the TV player adapter.
 */
interface InternalPlayerController<T : MediaInfo> : PlayerController {

    fun getExoPlayer(): ExoPlayer

    fun setAdViewGroupProvider(adViewProvider: AdViewProvider)

    fun attachPlayerToAds()
}
