/*
 * Decides whether a decoder needs Media3's output-surface workaround, widening the library's
 * answer with device names matched against Util.DEVICE. The answer lives in companion-object
 * fields shared by every renderer instance. As a result, the first completed call in a process
 * fixes the answer for every codec name afterwards.
 */
package video

import android.content.Context
import android.os.Handler
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

/**
 * Video renderer that also applies the output surface workaround on a list of additional devices.
 * The answer is computed once and then reused for all codecs.
 */
internal class CodecWorkaroundVideoRenderer(
    context: Context,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler?,
    eventListener: VideoRendererEventListener?,
    maxDroppedFramesToNotify: Int
) : MediaCodecVideoRenderer(
    context,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify
) {

    /**
     * The result field holds the answer, and usedCache marks it as final.
     */
    companion object {
        private var result: Boolean = false
        private var usedCache: Boolean = false
    }

    @Synchronized
    override fun codecNeedsSetOutputSurfaceWorkaround(name: String): Boolean {
        // Once the answer is cached, the name argument is ignored.
        if (usedCache) {
            return result
        }

        result = super.codecNeedsSetOutputSurfaceWorkaround(name)

        // A true answer from the superclass is cached and returned without checking the device
        // list.
        if (result) {
            usedCache = result
            return result
        }

        // This point is reached only after the superclass returned false, and a match on the
        // device name sets the answer to true.
        result = listOf(
            "a5y17lte",
            "a5y17ltecan",
            "A5_Pro",
            "ASUS_Z012D",
            "Blackview",
            "chagalllteatt",
            "g3",
            "gta2swifi",
            "gtaxlwifi",
            "gtelwifi",
            "gtelwifiue",
            "gtesltebmc",
            "gts210vewifi",
            "gts28vewifi",
            "heroltebmc",
            "hero2qlteatt",
            "hero2qltechn",
            "hexing72_cwet_lca",
            "HWAGS-Q",
            "jackpotltecan",
            "j3popelteatt",
            "klimtwifi",
            "KT107",
            "mata",
            "nobleltehk",
            "p1",
            "p212",
            "RCT6303W87M7",
            "RCT6513W87",
            "RCT6603W47M7",
            "RCT6K03W13",
            "q201",
            "q201_9377",
            "ST1009X",
            "TB3-X70F",
            "V3702AN",
            "walleye",
        )
            .contains(Util.DEVICE)

        // The answer is cached even when false, so later calls skip both checks.
        usedCache = true

        return result
    }
}
