package tv.tou.android.video;

/**
 * Holds a resource id.
 */
public final class VideoIntResourceHolderB {
  /**
   * A compile-time constant that is copied into callers. A changed value needs those callers
   * rebuilt.
   */
  public static final int videoResourceIdB = 2131361802;
}
