/*
 * Turns numbers, amounts, rates, durations and dates into display strings, mostly through static
 * DecimalFormat and SimpleDateFormat instances and string resources from DRApplication. The static
 * formatters are built once at class load, and dateFormatCn reads a resource during that step, so
 * DRApplication must already be available when this class is first used. Several methods choose a
 * scale from the size of the input: rates below 5 are treated as fractions, and large amounts are
 * divided into units of 10,000 or 100,000,000. The parsing helpers return "N/A", "--" or 0 on bad
 * input instead of throwing a ParseException.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.solmero.lender.DRApplication;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import solmero.com.R;

/**
 * 文本格式化工具类
 */
public class FormatUtils {

    /**
     * Read from a string resource during class initialization, so DRApplication.getInstance() must
     * be non-null at that point; it is also the pattern used for cnDateFormat.
     */
    public static final String dateFormatCn = DRApplication.getInstance().getString(R.string.formatDateCn);

    /**
     * Grouped with no fraction digits; under DecimalFormat's default HALF_EVEN rounding, 1234567.8
     * gives "1,234,568".
     */
    private static final DecimalFormat integerFormat = new DecimalFormat("###,###,##0");
    /**
     * Multiplies by 100 and keeps up to two decimals; with the DOWN rounding set below, 0.12345
     * gives "12.34%" rather than rounding up.
     */
    private static final DecimalFormat percentFormat = new DecimalFormat("#0.##%");

    private static final DecimalFormat amountFormat;
    static {
        // Always two decimals with grouping, so 1234.5 gives "1,234.50"; formatAmountSpan relies
        // on the last three characters being the point and the two digits.
        amountFormat = new DecimalFormat("###,###,##0.00");
    }

    /**
     * Like amountFormat but drops trailing zero decimals: 1234.50 gives "1,234.5" and 1234.00
     * gives "1,234".
     */
    private static final DecimalFormat amountTrimFormat = new DecimalFormat("###,###,##0.##");
    private static final DecimalFormat shortDecimalFormat = new DecimalFormat("#0.##");
    private static final DecimalFormat twoDecimalFormat = new DecimalFormat("#0.00");

    static {
        // Truncates instead of rounding, so a percentage is never shown larger than its value.
        percentFormat.setRoundingMode(RoundingMode.DOWN);
    }

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static final SimpleDateFormat cnDateFormat = new SimpleDateFormat(dateFormatCn);

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    private static final SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyy-MM-dd HH:mm");

    // 该方法用来对金额进行格式化.并且返回自定义大小的SpannableString.
    // 用来显示那些要求后面要带xx.xx的文字.
    public static SpannableString formatAmountSpan(double value, int dimRes) {
        Resources rs = DRApplication.getInstance().getResources();
        String amount = FormatUtils.formatAmount(value);
        SpannableString spannableString = new SpannableString(amount);
        int length = amount.length();
        // The dimension is rounded to the nearest pixel by adding 0.5 before the int cast, and the
        // span covers only the last three characters; for "1,234.50" only ".50" is resized.
        spannableString.setSpan(new AbsoluteSizeSpan((int) (rs.getDimension(dimRes) + 0.5f)), length - 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static String formatInteger(double value) {
        return integerFormat.format(value);
    }

    public static String formatYuan(double amount, boolean showSymbol) {
        return DRApplication.getInstance().getString(R.string.rmbNYuan, formatInteger(amount));
    }

    public static String formatDate(long timestamp) {
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * Empty input or an unparsable value gives "N/A". Text from the first "T" onward is dropped,
     * so an ISO date-time keeps only its date part, which is then parsed and re-rendered through
     * formatDate as yyyy-MM-dd.
     */
    public static String formatDateString(String date) {
        if (StringUtils.isEmpty(date)) {
            return "N/A";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String str;
            if (date.indexOf("T") != -1) {
                str = date.substring(0, date.indexOf("T"));
            } else {
                str = date;
            }
            try {
                if (str != null) {
                    Date d = format.parse(str);
                    return formatDate(d.getTime());
                }
            } catch (ParseException p) {
                AppLog.logException(p);
            }
            return "N/A";
        }
    }

    public static String booleanToString(boolean value) {
        return java.lang.Boolean.toString(value);
    }

    public static String formatPercent(double value) {
        return percentFormat.format(value);
    }

    /**
     * Values below 5 are taken as fractions and multiplied by 100, and values of 5 or more are
     * taken as percentages already. So 0.085 gives "8.50" and 12 gives "12.00", with "%" appended
     * when showPercent is set.
     */
    public static String formatRate(double rate, boolean showPercent) {
        NumberFormat formatter = twoDecimalFormat;
        if (rate < 5) {
            return formatter.format(rate * 100) + ((showPercent) ? "%" : "");
        } else {
            return formatter.format(rate) + ((showPercent) ? "%" : "");
        }
    }

    public static String formatDateMinute(long timestamp) {
        return dateMinuteFormat.format(new Date(timestamp));
    }

    /**
     * Parses an HTTP-style date with weekday, day, month name, year, time and zone, using the
     * English locale so the day and month names match. Returns it as yyyy-MM-dd, or "--" when
     * parsing fails.
     */
    public static String formatHttpDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);

        String dateStr = "--";
        try {
            Date d = format.parse(date);
            dateStr = dateFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            dateStr = "--";
        }

        return dateStr;
    }

    public static long parseIsoTimestamp(String date) {
        // Needs millisecond precision, a literal T and no zone, and reads the value in the default
        // time zone; a ParseException gives 0, and only that exception is caught.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        long timestamp = 0;
        try {
            timestamp = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    public static String formatAmount(double value) {
        return amountFormat.format(value);
    }

    /** Two decimals without grouping, for a value the user edits, e.g. 1234.5 gives "1234.50". */
    public static String formatPlainAmount(double value) {
        return twoDecimalFormat.format(value);
    }

    public static String formatDateTime(long timestamp) {
        return dateTimeFormat.format(new Date(timestamp));
    }

    public static String formatDecimalTrimmed(double value) {
        return amountTrimFormat.format(value);
    }

    public static String longToString(long value) {
        return java.lang.Long.toString(value);
    }

    public static String formatYuanWithUnit(double value) {
        return amountFormat.format(value) + DRApplication.getInstance().getResources().getString(R.string.rmbBlankYuan);
    }

    /**
     * Negative input shows nBlankDays with 0. Otherwise it shows whole days when there is at least
     * one, or else the leftover hours and minutes, always dropping seconds. For example, 90061000
     * ms shows 1 day, and 5400000 ms shows hour 1, minute 30.
     */
    public static String formatDuration(long millis) {
        String returnValue;
        if (millis < 0) {
            returnValue = DRApplication.getInstance().getResources().getString(R.string.nBlankDays, 0);
            return returnValue;
        }

        long s = millis / 1000;
        long minute = s / 60;

        long hour = minute / 60;
        minute = minute % 60;

        long day = hour / 24;
        hour = hour % 24;

        Resources rs = DRApplication.getInstance().getResources();
        if (day > 0) {
            returnValue = rs.getString(R.string.nBlankDays, day);
        } else {
            returnValue = rs.getString(R.string.nHourMinute, hour, minute);
        }

        return returnValue;
    }

    /**
     * Below 10,000 the amount is shown as is; below 100,000,000 it is divided by 10,000, and above
     * that by 100,000,000, always with two decimals. For example, 123456 gives "12.35" plus the
     * rmbBlankWanYuan suffix.
     */
    public static String formatAmountWithUnit(double value) {
        String formatValue;
        Resources rs = DRApplication.getInstance().getResources();
        if (value < 10000) {
            formatValue = amountFormat.format(value) + rs.getString(R.string.rmbBlankYuan);
        } else if (value < 100000000) {
            formatValue = amountFormat.format(value / 10000) + rs.getString(R.string.rmbBlankWanYuan);
        } else {
            formatValue = amountFormat.format(value / 100000000) + rs.getString(R.string.rmbBlankYiYuan);
        }

        return formatValue;
    }

    /**
     * Uses fixed 30-day months (2592000000 ms) and 360-day years (31104000000 ms), truncating each
     * unit; 90000000 ms gives "1天". Anything up to and including 1000 ms reports "1秒".
     */
    public static String formatElapsed(long millis) {
        if (millis >= 31104000000l) {
            return (millis / 31104000000l) + "年";
        } else if (millis >= 2592000000l) {
            return (millis / 2592000000l) + "个月";
        } else if (millis >= 86400000l) {
            return (millis / 86400000l) + "天";
        } else if (millis >= 3600000l) {
            return (millis / 3600000l) + "小时";
        } else if (millis >= 60000) {
            return (millis / 60000) + "分钟";
        } else if (millis > 1000) {
            return (millis / 1000) + "秒";
        } else {
            return "1秒";
        }
    }

    /**
     * Uses the same thresholds as formatAmountWithUnit but formats through integerFormat, so
     * 123456 gives "12" with the rmbBlankWanYuan suffix.
     */
    public static String formatAmountWan(double value) {
        String formatValue;
        Resources rs = DRApplication.getInstance().getResources();
        if (value < 10000) {
            formatValue = integerFormat.format(value) + rs.getString(R.string.rmbBlankYuan);
        } else if (value < 100000000) {
            formatValue = integerFormat.format(value / 10000) + rs.getString(R.string.rmbBlankWanYuan);
        } else {
            formatValue = integerFormat.format(value / 100000000) + rs.getString(R.string.rmbBlankYiYuan);
        }

        return formatValue;
    }

    /**
     * Times after today's midnight give formatDateToday, times between yesterday's and today's
     * midnight give formatDateYesterday, and all others use the formatDateCnWithoutYear pattern.
     */
    public static String formatRelativeDate(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(DRApplication.getInstance().getResources().getString(R.string.formatDateCnWithoutYear));

        String dateString;

        Date date = new Date(timestamp);
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.YEAR, today.get(Calendar.YEAR));
        start.set(Calendar.MONTH, today.get(Calendar.MONTH));
        start.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        Calendar startYesterday = Calendar.getInstance();
        startYesterday.set(Calendar.YEAR, today.get(Calendar.YEAR));
        startYesterday.set(Calendar.MONTH, today.get(Calendar.MONTH));
        // Setting the day of month to the current day minus 1 relies on Calendar's lenient
        // rollover, so on the first of a month it lands on the last day of the previous month.
        startYesterday.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) - 1);
        startYesterday.set(Calendar.HOUR_OF_DAY, 0);
        startYesterday.set(Calendar.MINUTE, 0);
        startYesterday.set(Calendar.SECOND, 0);

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        if (c.after(start)) {
            dateString = DRApplication.getInstance().getResources().getString(R.string.formatDateToday);
        } else if (c.before(start) && c.after(startYesterday)) {
            dateString = DRApplication.getInstance().getResources().getString(R.string.formatDateYesterday);
        } else {
            dateString = format.format(date);
        }

        return dateString;
    }

    /**
     * Truncating division by 86,400,000 ms per day, so 1.5 days gives 1.
     */
    public static long toDays(long millis) {
        return millis / 86400000;
    }

    /**
     * Uses the same fraction-or-percent rule as formatRate, with up to two decimals and no suffix:
     * 0.085 gives "8.5".
     */
    public static String formatRatioPercent(double value) {
        NumberFormat formatter = shortDecimalFormat;
        if (value < 5) {
            return formatter.format(value * 100);
        } else {
            return formatter.format(value);
        }
    }

    /**
     * Gives the hour within the current day of a duration: 90000000 ms leaves 3600000 after the
     * whole day, so the result is 1.
     */
    public static long hoursOfDay(long millis) {
        return (millis % 86400000) / 3600000;
    }

    /**
     * Works like formatRate without the percent option: always two decimals and never a "%".
     */
    public static String formatRateShort(double rate) {
        NumberFormat formatter = twoDecimalFormat;
        if (rate < 5) {
            return formatter.format(rate * 100);
        } else {
            return formatter.format(rate);
        }
    }

    public static long minutesOfHour(long millis) {
        // Gives the minutes within the current hour: 5400000 ms leaves 1800000, so the result is
        // 30.
        return (millis % 3600000) / 60000;
    }

    public static String doubleToString(double value) {
        return java.lang.Double.toString(value);
    }

    public static long secondsOfMinute(long millis) {
        // Gives the seconds within the current minute: 61500 ms leaves 1500, so the result is 1.
        return (millis % 60000) / 1000;
    }

}
