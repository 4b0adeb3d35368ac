/*
 * Holds one literal resource id in a constant named id.
 */
package app.resources3;

public final class ResourceIdHolder {
  public static final int id = 2131755010;
}
