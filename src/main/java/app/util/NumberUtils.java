/*
 * Does decimal arithmetic on doubles by passing each operand through BigDecimal, so 0.1 + 0.2
 * comes out as 0.3 and not a binary rounding artefact. The methods ending in 2 round half up to
 * two places before converting back to double.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的 BigDecimal 运算；带 2 的方法结果保留两位小数
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * valueOf goes through the double's shortest decimal string, so 0.1 becomes exactly 0.1 and
     * not its long binary expansion.
     */
    private static BigDecimal of(double value) {
        return BigDecimal.valueOf(value);
    }

    /** The value without exponent notation or trailing zeros, e.g. 12.5, 100. */
    public static String toBigDecimalString(double value) {
        return of(value).stripTrailingZeros().toPlainString();
    }

    /** "0" for null. */
    public static String toBigDecimalString(Double value) {
        return toBigDecimalString(value == null ? 0 : value);
    }

    public static double add(double a, double b) {
        return of(a).add(of(b)).doubleValue();
    }

    public static double add2(double a, double b) {
        return of(a).add(of(b)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double subtract2(double a, double b) {
        return of(a).subtract(of(b)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static BigDecimal multiply(double a, double b) {
        // Left unrounded so the caller picks the scale. multiply2 rounds it, e.g. 1.005 × 1 =
        // 1.005, which becomes 1.01 half up.
        return of(a).multiply(of(b));
    }

    public static double multiply2(double a, double b) {
        return multiply(a, b).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round2(double value) {
        return roundToScale(value, 2);
    }

    public static double roundToScale(double value, int scale) {
        return of(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 0 for a null, empty or unparsable value. */
    public static double parseDoubleSafe(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
