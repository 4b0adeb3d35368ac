package tv.tou.android.video;

/**
 * Holds a resource id.
 */
public final class VideoIntResourceHolderD {
  /**
   * A compile-time constant that is copied into callers. A changed value needs those callers
   * rebuilt.
   */
  public static final int videoResourceIdD = 2132149805;
}
