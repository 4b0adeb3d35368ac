/*
 * Declares an empty final class with no members or behaviour.
 */
package platform.compat;

public final class PlatformStubs {}
