package mathutil;

import java.math.RoundingMode;

/**
 * A class for arithmetic on doubles that is not covered by Java's built-in math library.
 */
public final class DoubleRounding {
  private static final double LN_2 =
      Math.log(2.0);

  /**
   * Returns {@code true} if {@code d} is finite and has no fractional part.
   */
  public static boolean isIntegral(double d) {
    // Zero is tested separately because its significand has no set bits. Otherwise the value is
    // integral when its fraction bits fit under the exponent: 2.5 gives 52-50=2 > 1, but 3.0 gives
    // 52-51=1 <= 1.
    return DoubleUtils.isFinite(d)
        && (d == 0.0
            || (52 - Long.numberOfTrailingZeros(DoubleUtils.significandBits(d))
                <= Math.getExponent(d)));
  }

  /**
   * Rejects NaN and infinities first. DOWN and HALF_DOWN may return a non-integral value and rely
   * on the truncating cast in roundToLong to finish the rounding.
   */
  static double roundIntermediate(double n, RoundingMode mode) {
    if (!DoubleUtils.isFinite(n)) {
      throw new ArithmeticException("input is infinite or NaN");
    }
    switch (mode) {
      case UNNECESSARY:
        MathPreconditions.checkRoundingUnnecessary(isIntegral(n));
        return n;
      case FLOOR:
        if (n >= 0.0 || isIntegral(n)) {
          return n;
        } else {
          // A non-integral double is below 2^52 in magnitude, so the long cast is exact.
          // Truncating and subtracting one turns -2.5 into -3.
          return (double) ((long) n - 1L);
        }
      case CEILING:
        if (n <= 0.0 || isIntegral(n)) {
          return n;
        } else {
          return (double) ((long) n + 1L);
        }
      case DOWN:
        return n;
      case UP:
        if (isIntegral(n)) {
          return n;
        } else {
          return (double) ((long) n + (n > 0.0 ? 1 : -1));
        }
      case HALF_EVEN:
        return Math.rint(n);
      case HALF_UP:
        double x = Math.rint(n);
        if (Math.abs(n - x) == 0.5) {
          // round half away from zero
          return n + Math.copySign(0.5, n);
        } else {
          return x;
        }
      case HALF_DOWN:
        x = Math.rint(n);
        if (Math.abs(n - x) == 0.5) {
          // keep exactly in the middle
          return n;
        } else {
          return x;
        }
    }
    throw new AssertionError();
  }

  /**
   * Rounds a {@code double} value to a {@code long}, using the specified rounding mode.
   *
   * @throws ArithmeticException if {@code x} is NaN or infinite.
   */
  public static long roundToLong(double x, RoundingMode mode) {
    double z = roundIntermediate(x, mode);
    // True exactly when z fits in a long. The first test admits -2^63 itself, because neighbouring
    // doubles there are much more than 1 apart.
    MathPreconditions.checkInRange(
        ((-9.223372036854776E18 - z) < 1.0) & (z < 9.223372036854776E18), x, mode);
    return (long) z;
  }

  // Factorials of 0, 16, 32, ..., 160
  static final double[] SCALES = new double[] {
      1.0, 2.0922789888E13, 2.631308369336935E35, 1.2413915592536073E61,
      1.2688693218588417E89, 7.156945704626381E118, 9.916779348709496E149,
      1.974506857221074E182, 3.856204823625804E215, 5.5502938327393044E249,
      4.7147236359920616E284,
  };
}
