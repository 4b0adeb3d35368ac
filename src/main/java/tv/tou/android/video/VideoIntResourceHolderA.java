package tv.tou.android.video;

/**
 * Holds a resource id.
 */
public final class VideoIntResourceHolderA {
  /**
   * A compile-time constant, so callers copy the value into their own code. Changing it only
   * reaches them when they are recompiled.
   */
  public static final int videoResourceIdA = 2131034120;
}
