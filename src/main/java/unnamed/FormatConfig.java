/*
 * Holds the format settings from a Jackson @JsonFormat annotation, or values given directly:
 * pattern, shape, locale and time zone. Empty or "##default" locale and zone strings become null,
 * which means unset. The TimeZone object is built from its id only when first requested, then
 * cached.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Locale;
import java.util.TimeZone;

public class FormatConfig {
    private final String pattern;
    private final JsonFormat.Shape shape;
    private final Locale locale;
    private final String timeZoneId;
    private TimeZone timeZone;

    public FormatConfig() {
        this("", JsonFormat.Shape.ANY, "", "");
    }

    public FormatConfig(JsonFormat ann) {
        this(ann.pattern(), ann.shape(), ann.locale(), ann.timezone());
    }

    public FormatConfig(String pattern, JsonFormat.Shape shape, String localeStr, String tzStr) {
        // For example, localeStr "fr" gives new Locale("fr"), while "" or "##default" gives null,
        // so hasLocale returns false.
        this(pattern, shape,
             (localeStr == null) || (localeStr.length() == 0) || "##default".equals(localeStr) ? null : new Locale(localeStr),
             (tzStr == null) || (tzStr.length() == 0) || "##default".equals(tzStr) ? null : tzStr, null);
    }

    public FormatConfig(String pattern, JsonFormat.Shape shape, Locale l, String tzId, TimeZone tz) {
        this.pattern = pattern;
        // A null shape becomes ANY, so getShape never returns null.
        this.shape = (shape == null) ? JsonFormat.Shape.ANY : shape;
        locale = l;
        timeZone = tz;
        timeZoneId = tzId;
    }

    public String getPattern() {
        return pattern;
    }

    public JsonFormat.Shape getShape() {
        return shape;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * When only the id is known, TimeZone.getTimeZone resolves it once and the result is cached;
     * with neither set, null is returned.
     */
    public TimeZone getTimeZone() {
        TimeZone tz = timeZone;
        if (tz == null) {
            if (timeZoneId == null) {
                return null;
            }
            tz = TimeZone.getTimeZone(timeZoneId);
            timeZone = tz;
        }
        return tz;
    }

    public boolean hasPattern() {
        return (pattern != null) && (pattern.length() > 0);
    }

    public boolean hasLocale() {
        return locale != null;
    }
}
