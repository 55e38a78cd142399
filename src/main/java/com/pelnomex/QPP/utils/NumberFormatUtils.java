/*
 * Static helpers that convert between scaled long amounts, BigDecimal values and display strings:
 * compact K/M/B suffixes, locale-grouped formatting, plain decimals without trailing zeros, and
 * comma-grouped text parsed back into scaled longs. longToDecimalString, parseGroupedLong and
 * parseLongOrZero catch errors and return "" or 0 instead of throwing.
 */
package com.pelnomex.QPP.utils;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;

public final class NumberFormatUtils {
    /**
     * Matches one to three leading digits, then comma groups of exactly three digits, then an
     * optional fraction, with no sign: "1,234.5" and "123" match, while "1234" and "12,34" do not.
     */
    public static final Pattern GROUPED_NUMBER_PATTERN =
            Pattern.compile("^\\d{1,3}(,\\d{3})*(\\.\\d+)?$");

    static {
        TreeMap<Double, String> suffixes = new TreeMap<>();
        suffixes.put(1e3, "k");
        suffixes.put(1e6, "M");
        suffixes.put(1e9, "G");
        suffixes.put(1e12, "T");
        suffixes.put(1e15, "P");
        suffixes.put(1e18, "E");
    }

    // 核心方法：BigDecimal缩写
    public static String formatCompact(BigDecimal value) {
        char[] c = new char[]{' ', 'K', 'M', 'B', 'T', 'P', 'E'};

        // The digit count minus one picks the unit: 1234567 gives floor(6.09) = 6 and unitNum 2,
        // so it is divided by 10^6 and rounded DOWN to "1.2M". Values under 1000, zero or negative
        // values (log10 gives -Infinity or NaN), and values of 10^21 or more take the HALF_UP
        // branch, so 12.345 gives "12.35".
        int value2Int = (int) Math.floor(Math.log10(value.doubleValue()));
        int unitNum = value2Int / 3; // 单位索引
        DecimalFormat decimalFormat = new DecimalFormat(); // 格式化小数
        if (value2Int >= 3 && unitNum > 0 && unitNum < c.length) {
            decimalFormat.setRoundingMode(RoundingMode.DOWN); // 向下取整
            decimalFormat.applyPattern("#,###.#"); // 保留1位小数
            String formatStr = decimalFormat.format(value.divide(BigDecimal.valueOf(Math.pow(10, unitNum * 3)))); // 转为对应的单位
            return formatStr + c[unitNum];
        }

        decimalFormat.setRoundingMode(RoundingMode.HALF_UP); // 四舍五入
        decimalFormat.applyPattern("#,###.##");
        return decimalFormat.format(value);
    }


    /**
     * 将整数按小数位数转换为去掉末尾零的小数字符串.
     *
     * @param pointCount 小数位数.
     * @param value      需要转换的整数.
     * @return 转换结果. 出错时返回空字符串.
     */
    public static String longToDecimalString(int pointCount, final long value) {
        try {
            BigDecimal decimal = new BigDecimal(value);
            decimal = decimal.movePointLeft(pointCount);
            // Zero is forced to scale 0 so it always prints "0", for example value 0 with
            // pointCount 3. toPlainString keeps 1200 with pointCount 0 as "1200" rather than
            // "1.2E+3".
            BigDecimal value2Decimal = (decimal.signum() == 0) ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros();
            return value2Decimal.toPlainString();
        } catch (Exception e) {
            Log.e("ParserLongToDoubleErr", e.getMessage());
        }
        return "";
    }

    /**
     * 格式化显示
     */
    public static String formatLongWithSeparators(long n) {
        return NumberFormat.getInstance().format(n);
    }

    public static String formatDecimalUnlimited(final BigDecimal d) {
        final NumberFormat format = NumberFormat.getInstance();
        // Lifts the default fraction cap so every fractional digit of the BigDecimal is kept,
        // grouped per the default locale.
        format.setMaximumFractionDigits(Integer.MAX_VALUE);
        return format.format(d);
    }

    /**
     * 将格式化的字符串转换为 long 类型.
     *
     * @param pointCount 小数点向右移动的位数.
     * @param source   需要转换的字符串.
     * @return 转换结果.
     */
    public static Long parseGroupedLong(int pointCount, final String source) {
        if (!TextUtils.isEmpty(source)) {
            try {
                // Only commas are removed before parsing; null, empty or unparsable text yields
                // 0L.
                final String text = source.replaceAll(",", "");

                BigDecimal decimal = new BigDecimal(text);
                decimal = decimal.movePointRight(pointCount);
                decimal = decimal.setScale(0, RoundingMode.HALF_UP);
                // longValue does not check the range. Example: "1,234.567" with pointCount 2 gives
                // 123456.7, which rounds to 123457.
                final long value = decimal.longValue();
                return value;
            } catch (Exception e) {
                Log.e("ParseThousandsErr", e.getMessage());
            }
        }
        return 0L;
    }


    /**
     * 验证字符串是不是数字
     *
     * @param text 需要验证的字符串.
     * @return 验证结果.
     */
    public static boolean isIntegerString(String text) {
        // isDigits requires a non-empty string made only of digits, so signs, decimal points, null
        // and "" all give false.
        return NumberUtils.isCreatable(text) && NumberUtils.isDigits(text);
    }

    /**
     * 将整数转化为 BigDecimal.
     *
     * @param scale 小数位数.
     * @param value 需要转换的整数.
     */
    public static BigDecimal toScaledDecimal(final int scale, final long value) {
        BigDecimal decimal = new BigDecimal(value);
        // Moves the point without rounding: scale 2 with value 12345 gives 123.45.
        return scale == 0 ? decimal : decimal.movePointLeft(scale);
    }


    public static long parseLongOrZero(final String text) {
        try {
            return Long.parseLong(text);
        } catch (Exception ignore) {
            return 0;
        }
    }
}
