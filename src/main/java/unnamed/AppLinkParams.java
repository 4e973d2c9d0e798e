/*
 * Holds the fields of an app deep-link query, read once from a parsed query map into final fields.
 */
package unnamed;

import java.util.Map;

/**
 * version=...&action=...&from=...
 */

public class AppLinkParams {

    public static String SCHEME_HOST = "app";

    private final long version;

    private final String action;

    private final String from;

    public AppLinkParams(Map<String, String> query) {
        super();
        // parseLong throws NumberFormatException when "version" is absent or not a whole number,
        // so the map must carry it; action and from may be null.
        version = Long.parseLong(query.get("version"));
        action = query.get("action");
        from = query.get("from");
    }

    public String getAction() {
        return action;
    }

    public String getFrom() {
        return from;
    }
}
