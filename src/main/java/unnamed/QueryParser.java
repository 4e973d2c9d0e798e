/*
 * Turns the query part of a URL into a map of names to values by splitting on "?", then "&", then
 * "=". Values are not URL-decoded, a later duplicate name overwrites an earlier one, and any
 * exception returns what has been collected so far, never null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class QueryParser {

    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> map = new HashMap<>();

        try {
            String param = extractQuery(url);
            if (param != null) {
                String[] paramSplits = param.split("[&]");
                if (paramSplits != null) {
                    for (String paramItem : paramSplits) {
                        String[] paramItemSplits = paramItem.split("[=]");
                        if (paramItemSplits != null) {
                            // "a=1=2" keeps only "1", and "a=" or a bare name maps to an empty
                            // string; empty segments from "&&" are skipped.
                            if (paramItemSplits.length > 1) {
                                map.put(paramItemSplits[0], paramItemSplits[1]);
                            } else {
                                if (!"".equals(paramItemSplits[0])) {
                                    map.put(paramItemSplits[0], "");
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return map;
    }

    private static String extractQuery(String url) {
        String query = null;
        try {
            // Only the text between the first and second "?" is used, so "a?b?c" gives "b"; a URL
            // without "?" gives null.
            String[] split = url.split("[?]");
            if (url.length() > 1 && split.length > 1) {
                if (split[1] != null) {
                    query = split[1];
                }
            }
        } catch (Exception e1) {
        }

        return query;
    }
}
