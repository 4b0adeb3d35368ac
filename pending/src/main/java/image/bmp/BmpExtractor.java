/*
 * Adapts the Extractor interface for BMP input by forwarding seek, init, read and sniff unchanged
 * to one BmpExtractorImpl made in the constructor, which holds all parsing state; this class adds
 * no logic and release leaves the delegate alone.
 */
package image.bmp;

import java.io.IOException;

import extractor.BmpExtractorImpl;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PositionHolder;

/**
 * Extracts BMP images.
 */
public final class BmpExtractor implements Extractor {

  /**
   * Sole state, created once per instance, so separate BmpExtractor objects parse independently.
   */
  private final BmpExtractorImpl extractor;

  public BmpExtractor() {
    // 0x424D is the "BM" file signature
    extractor = new BmpExtractorImpl(0x424D, 2, "image/bmp");
  }

  @Override
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    return extractor.read(input, seekPosition);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    return extractor.sniff(input);
  }

  @Override
  public void release() {
    // Do nothing
  }
}
