package mathutil;

import checks.Checks;

/**
 * Bit-level helpers for doubles.
 */
final class DoubleUtils {

  /**
   * Returns the significand including the implicit leading bit. Subnormals are shifted left by one
   * instead, to match the exponent getExponent reports for them.
   */
  static long significandBits(double x) {
    Checks.require(isFinite(x), "not a normal value");
    int exponent = Math.getExponent(x);
    long bits = Double.doubleToRawLongBits(x);
    bits &= 0xfffffffffffffL;
    // subnormal values have no implicit leading bit
    return (exponent == Double.MIN_EXPONENT - 1)
        ? bits << 1
        : bits | 0x10000000000000L;
  }

  /**
   * NaN and infinities report exponent MAX_EXPONENT + 1, so they fail this test.
   */
  static boolean isFinite(double d) {
    return Math.getExponent(d) <= Double.MAX_EXPONENT;
  }
}
