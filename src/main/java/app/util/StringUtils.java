/*
 * Collects string helpers for the UI: null-tolerant emptiness tests, text extraction, money
 * strings fixed through BigDecimal, date parsing and formatting around the server's timestamp
 * pattern, and label justification that spreads characters with scaled full-width spaces. Many
 * public methods are aliases that forward to one worker, so a change to getText, formatDecimal,
 * parseDate or highlight reaches every alias. Every method is static and builds its own
 * SimpleDateFormat, so no formatter state is shared between calls.
 */
package app.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.widget.TextView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具：判空、取文本、金额/日期格式化、标签两端对齐
 */
public final class StringUtils {

    /** The server's date format. */
    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private StringUtils() {
    }

    // ---------------------------------------------------------------- 判空

    public static boolean isEmpty(CharSequence s) {
        // Whitespace counts as content here. Use isBlank to treat "  " as empty.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // Goes through toString, so spanned text is tested by its characters. trim drops only
        // chars up to U+0020, so a full-width space does not count as blank.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean hasText(CharSequence s) {
        return isNotBlank(s);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        // TextUtils.equals treats two nulls as equal and otherwise compares characters, so a
        // String and a spanned text with the same characters match.
        return TextUtils.equals(a, b);
    }

    public static String orDefault(String s, String defaultValue) {
        // Only null or "" fall back to the default. A blank string such as " " is returned as it
        // is.
        return isEmpty(s) ? defaultValue : s;
    }

    // ---------------------------------------------------------------- 文本

    /**
     * The trimmed text of the view, "" for a null view or text.
     */
    public static String getText(TextView view) {
        CharSequence text = view == null ? null : view.getText();
        return text == null ? "" : text.toString().trim();
    }

    public static String textOf(TextView view) {
        return getText(view);
    }

    public static String toText(TextView view) {
        return getText(view);
    }

    public static String toText(int number) {
        return String.valueOf(number);
    }

    public static String format(int number) {
        return String.valueOf(number);
    }

    /** "" for null, otherwise String.valueOf. */
    public static String valueOf(Object o) {
        // Without the null check, String.valueOf would return the text "null".
        return o == null ? "" : String.valueOf(o);
    }

    /** A display name: trimmed, "" for null. */
    public static String formatText(String s) {
        return s == null ? "" : s.trim();
    }

    public static String formatName(String s) {
        return formatText(s);
    }

    public static String prepareInput(String s) {
        return s == null ? "" : s.trim();
    }

    /** 138****0000; numbers shorter than 7 digits are returned unchanged. */
    public static String maskPhone(String phone) {
        // The result is always 3 + 4 + 4 = 11 characters whatever the input length. A 7-character
        // input keeps all its characters and gains four stars in the middle, while a 12-character
        // one loses its middle five.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static int parseIntSafe(String s) {
        try {
            // Spaces around the number are allowed. Anything else, including a decimal such as
            // "1.5" or a value past int range, gives 0.
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getStackTrace(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        // printStackTrace also writes the causes, so the string carries the whole chain.
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    // ---------------------------------------------------------------- 金额

    /** Two decimals, without exponent; "0.00" for an empty or unparsable value. */
    public static String formatMoney(String amount) {
        return formatDecimal(amount, 2);
    }

    public static String formatMoney(double amount) {
        return formatDecimal(amount);
    }

    public static String formatAmount(String amount) {
        return formatMoney(amount);
    }

    public static String formatPrice(String price) {
        return formatMoney(price);
    }

    public static String formatPrice(double price) {
        return formatDecimal(price);
    }

    public static String formatDecimal(double value) {
        // String.valueOf first gives the double's short decimal form, so 2.675 rounds half up to
        // 2.68. Building the BigDecimal from the double directly would hold the binary value just
        // below and give 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(String value, int scale) {
        BigDecimal decimal;
        try {
            // Blank input becomes zero before parsing, so "" formats as 0.00 at scale 2. As an
            // example, " 12.345 " trims to 12.345 and rounds half up to 12.35.
            decimal = isBlank(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            decimal = BigDecimal.ZERO;
        }
        return decimal.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- 日期

    /** Millis of a date string in the given pattern; 0 when it cannot be parsed. */
    public static long parseDate(String date, String pattern) {
        if (isBlank(date)) {
            return 0;
        }
        // A new formatter is built per call because SimpleDateFormat keeps parse state and is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // parse may stop before the end of the string and still succeed, so text after a full
            // match is ignored.
            return format.parse(date).getTime();
        } catch (ParseException e) {
            // "Z" wants +0800; the server may also send +08:00.
            String fixed = date.replaceAll("([+-]\\d{2}):(\\d{2})$", "$1$2");
            try {
                // If the rewrite changed nothing, the offset was not the problem, so the method
                // answers 0 without a second attempt. Otherwise a trailing "+08:00" is rewritten
                // to "+0800" and parsed again.
                return fixed.equals(date) ? 0 : format.parse(fixed).getTime();
            } catch (ParseException ignored) {
                return 0;
            }
        }
    }

    public static long parseMillis(String date, String pattern) {
        return parseDate(date, pattern);
    }

    public static long parseTime(String date, String pattern) {
        return parseDate(date, pattern);
    }

    public static long toMillis(String date, String pattern) {
        return parseDate(date, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        // Formats in the default time zone and locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A server date shown in the given pattern; "" when it cannot be parsed. */
    public static String formatDate(String date, String pattern) {
        long millis = parseDate(date, SERVER_PATTERN);
        // 0 is parseDate's failure signal, so any date that parses to exactly 0 millis is also
        // shown as "".
        return millis == 0 ? "" : formatDate(millis, pattern);
    }

    public static String formatDate(String date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDatetime(String date) {
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm");
    }

    // ---------------------------------------------------------------- 两端对齐

    /**
     * Stretches the characters [start, end) of the text to the width of {@code ems} characters
     * (spaces scaled with ScaleXSpan between them), so that labels of different lengths line up.
     */
    public static CharSequence highlight(String text, int start, int end, int ems) {
        // Returns the text unchanged when there is nothing to spread: null text, a range outside
        // the text, fewer than two characters (no gap to fill), or a target width no larger than
        // the range. A start past end also stops here, because end - start is then negative.
        if (text == null || start < 0 || end > text.length() || end - start < 2
                || ems <= end - start) {
            return text;
        }
        int count = end - start;
        // The spare width, ems - count character widths, is shared among the count - 1 gaps. A
        // two-character label at ems 4 gets one gap of (4 - 2) / 1 = 2; a three-character label at
        // ems 4 gets two gaps of 0.5.
        float gap = (float) (ems - count) / (count - 1);
        SpannableStringBuilder builder = new SpannableStringBuilder(text, 0, start);
        for (int i = start; i < end; i++) {
            builder.append(text.charAt(i));
            if (i < end - 1) {
                // A full-width space is one CJK character wide, so ScaleXSpan(gap) stretches it to
                // gap character widths.
                SpannableString space = new SpannableString("\u3000");
                // EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto the characters appended
                // next to it.
                space.setSpan(new ScaleXSpan(gap), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(space);
            }
        }
        return builder.append(text, end, text.length());
    }

    public static CharSequence mask(String text, int start, int end, int ems) {
        return highlight(text, start, end, ems);
    }

    public static CharSequence spanText(String text, int start, int end, int ems) {
        return highlight(text, start, end, ems);
    }

    public static CharSequence formatLabel(String text, int start, int end, int ems) {
        return highlight(text, start, end, ems);
    }

    public static CharSequence maskText(String text, int start, int end, int ems) {
        return highlight(text, start, end, ems);
    }

    public static CharSequence justify(String text, int ems) {
        // Spreads the whole text. null is returned as it is.
        return text == null ? null : highlight(text, 0, text.length(), ems);
    }

    /** Plain text of two or more characters; text that already carries spans is left alone. */
    public static boolean canScale(CharSequence text) {
        return text != null && text.length() > 1 && !(text instanceof Spanned);
    }

    public static CharSequence scale(String text, int ems) {
        return justify(text, ems);
    }

    public static CharSequence scaleRange(String text, int start, int length, int ems) {
        // Takes a length instead of an end, e.g. start 2 and length 3 covers characters 2 to 4.
        return highlight(text, start, start + length, ems);
    }
}
