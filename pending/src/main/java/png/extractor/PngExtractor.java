/*
 * Recognizes and reads PNG input by forwarding sniff, init, read and seek unchanged to a
 * SingleSampleExtractor. That extractor is built with the signature prefix, a length of 2 and the
 * image/png MIME type, and it does all the parsing.
 */
package png.extractor;

import java.io.IOException;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.SingleSampleExtractor;

public final class PngExtractor implements Extractor {

  /**
   * Created once in the constructor and used for every forwarded call.
   */
  private final SingleSampleExtractor delegate;

  /** Creates a new {@link PngExtractor}. */
  public PngExtractor() {
    // 35152 (0x8950) is the two-byte start of the PNG file signature.
    delegate = new SingleSampleExtractor(
        35152,
        2,
        "image/png");
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    return delegate.sniff(input);
  }

  @Override
  public void init(ExtractorOutput output) {
    delegate.init(output);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    return delegate.read(input, seekPosition);
  }

  @Override
  public void seek(long position, long timeUs) {
    delegate.seek(position, timeUs);
  }

  /**
   * Unlike the other methods, release is not passed on to the delegate.
   */
  @Override
  public void release() {
    // Do nothing.
  }
}
