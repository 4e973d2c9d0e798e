/*
 * Works as a pass-through screen. On first creation it either asks for the gesture unlock or opens
 * the link at once, and it always finishes, so it does not stay in the back stack. The unlock
 * result returns through onActivityResult, which opens the link only on RESULT_LOGIN. openLink
 * parses the query once and hands it to the params class for the link's host; pageOf turns a page
 * name into a main page.
 */
package com.solmero.lender.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.loan.PlanDetailsActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import java.util.Map;

import unnamed.AppLinkParams;
import unnamed.LoanLinkParams;
import unnamed.Navigator;
import unnamed.PageLinkParams;
import unnamed.PlanLinkParams;
import unnamed.QueryParser;
import unnamed.WebLinkParams;

/**
 * Opens the screen a solmero://HOST?query link names: host "page" a main page, "plan" a plan,
 * "loan" a loan, "web" a web page and "app" the main screen. A locked app is unlocked first.
 */
public class DeepLinkActivity extends Activity {
    private static final int REQUEST_UNLOCK = 1;

    /** Whether the page that followed the link closes: the link says closeSelf=true. */
    public static boolean shouldCloseSelf(String url) {
        // Only the exact lower-case "true" counts: "True" or a missing parameter gives false, and
        // a missing value is safe because equals is called on the literal.
        return "true".equals(QueryParser.parseQueryParams(url).get("closeSelf"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance skips this, so the unlock screen is not launched a second time; the
        // pending unlock result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        // The gesture lock is asked for only when a user is logged in; otherwise the link opens
        // directly.
        if (ServiceContext.getInstance().isLoggedIn() && RequestUtils.shouldShowGestureLock(this)) {
            Intent intent = new Intent(this, UnlockGesturePasswordActivity.class);
            intent.putExtra("fromActivity", DeepLinkActivity.class.getSimpleName());
            startActivityForResult(intent, REQUEST_UNLOCK);
        } else {
            openLink();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out of the unlock, or any other result, closes this screen without opening the
        // link.
        if (requestCode == REQUEST_UNLOCK && resultCode == AccountLoginActivity.RESULT_LOGIN) {
            openLink();
        } else {
            finish();
        }
    }

    private void openLink() {
        Uri uri = getIntent().getData();
        // A launch without data opens nothing and still finishes.
        if (uri != null) {
            Map<String, String> query = QueryParser.parseQueryParams(uri.toString());
            String host = uri.getHost();
            try {
                if ("page".equals(host)) {
                    Navigator.openMainPage(this, pageOf(new PageLinkParams(query).getPageName()));
                } else if ("plan".equals(host)) {
                    PlanLinkParams params = new PlanLinkParams(query);
                    Intent intent = new Intent(this, PlanDetailsActivity.class);
                    intent.putExtra("title", params.getTitle());
                    intent.putExtra("loanId", params.getPlanId());
                    intent.putExtra("waitingListEnable", params.isWaitingListEnable());
                    intent.putExtra("waitingListId", params.getWaitingListId());
                    startActivity(intent);
                } else if ("loan".equals(host)) {
                    Intent intent = new Intent(this, LoanDetailsActivity.class);
                    intent.putExtra("loanId", new LoanLinkParams(query).getLoanId());
                    startActivity(intent);
                } else if ("web".equals(host)) {
                    WebLinkParams params = new WebLinkParams(query);
                    WebViewActivity.startWebViewSimple(this, params.getLink(), params.getTitle(), true);
                } else if (AppLinkParams.SCHEME_HOST.equals(host)) {
                    Navigator.openMainPage(this, MainPages.BrowseNotesPage);
                }
            } catch (NumberFormatException e) {
                // A link with a missing or malformed id opens nothing.
            }
        }
        // Runs on every path, including after a NumberFormatException, so this screen never
        // remains open.
        finish();
    }

    /**
     * A null or unknown page name falls back to BrowseNotesPage; equals is called on the
     * constants, so null is safe.
     */
    private static MainPages pageOf(String pageName) {
        if (PageLinkParams.ACCOUNT_PAGE.equals(pageName)) {
            return MainPages.AccountDetailsPage;
        } else if (PageLinkParams.SOCIAL_PAGE.equals(pageName)) {
            return MainPages.Social;
        } else if (PageLinkParams.NEWS_PAGE.equals(pageName)) {
            return MainPages.NewsCenterPage;
        } else if (PageLinkParams.MY_PLAN_PAGE.equals(pageName)) {
            return MainPages.MyPlansPage;
        } else if (PageLinkParams.MY_LOAN_PAGE.equals(pageName)) {
            return MainPages.MyNotesPage;
        } else if (PageLinkParams.SETTINGS_PAGE.equals(pageName)) {
            return MainPages.SettingsPage;
        }
        return MainPages.BrowseNotesPage;
    }
}
