/*
 * Reads the target page name of a page deep link; the static constants give the page names as
 * strings.
 */
package unnamed;

import java.util.Map;

/**
 * pageName=account
 */
public class PageLinkParams {

    public static String ACCOUNT_PAGE = "account";

    public static String SOCIAL_PAGE = "social";

    public static String NEWS_PAGE = "news";

    public static String MY_PLAN_PAGE = "myplan";

    public static String MY_LOAN_PAGE = "myloan";

    public static String SETTINGS_PAGE = "settings";

    private final String pageName;

    public PageLinkParams(Map<String, String> query) {
        super();
        // No check happens here: an absent pageName leaves the field null, and a value that
        // matches none of the constants is kept as is.
        pageName = query.get("pageName");
    }

    public String getPageName() {
        return pageName;
    }
}
