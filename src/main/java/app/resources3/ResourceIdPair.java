package app.resources3;

/**
 * The second value is exactly the first plus one: 2131951622, then 2131951623.
 */
public final class ResourceIdPair {
  public static final int first = 2131951622;

  public static final int second = 2131951623;
}
