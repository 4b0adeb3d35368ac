package audio.processing;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.audio.AudioProcessor;

/**
 * Callers should use the values that applyPlaybackParameters and setSkipSilenceEnabled return.
 * Those values report what the chain actually applied, which can differ from what was requested.
 */
public interface AudioProcessingChain {

  AudioProcessor[] getAudioProcessors();

  /**
   * Applies the specified {@link PlaybackParameters} to the audio processors.
   *
   * @param playbackParameters The playback parameters to apply.
   * @return The applied playback parameters.
   */
  PlaybackParameters applyPlaybackParameters(
      PlaybackParameters playbackParameters);

  /**
   * Scales a position in microseconds.
   *
   * @param positionUs The position to scale.
   * @return The scaled position in microseconds.
   */
  long adjustPositionUs(long positionUs);

  /**
   * Enables or disables silence skipping.
   *
   * @param skipSilenceEnabled Whether silence skipping should be enabled.
   * @return Whether the new state was applied.
   */
  boolean setSkipSilenceEnabled(boolean skipSilenceEnabled);

  /**
   * Returns the number of skipped frames.
   */
  long getSkippedFrameCount();
}
