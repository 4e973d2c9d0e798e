/*
 * Reads the link and title of a web deep link from a parsed query map; either one is null when
 * absent, and neither is parsed or checked.
 */
package unnamed;

import java.util.Map;

/**
 * link=...&title=...
 */

public class WebLinkParams {

    private final String link;

    private final String title;

    public WebLinkParams(Map<String, String> query) {
        super();
        link = query.get("link");
        title = query.get("title");
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
