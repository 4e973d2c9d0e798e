/*
 * A web page for adding money to the account. It reads the "amount" extra, defaulting to 0, before
 * base setup. After base setup it copies title into pageName. Plans URLs and my-account URLs are
 * handled natively: each opens a main page, broadcasts a balance update and leaves this screen.
 * All other URLs go to the base class.
 */
package com.solmero.lender.ui.account.payment;

import android.os.Bundle;
import android.webkit.WebView;

import com.solmero.lender.net.URLChooser;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import unnamed.LocalBroadcastHelper;
import unnamed.Navigator;

public class LoadMoneyActivity extends WebViewActivity {
    private double amount;

    @Override protected void initPage(Bundle bundle) {
        amount = getIntent().getDoubleExtra("amount", 0);
        super.initPage(bundle);
        pageName = title;
    }

    /**
     * The prefix match means any query string or subpath after the resolved URL still matches.
     * Returning true tells the caller this URL was handled here.
     */
    @Override public boolean shouldUrlOverride(WebView view, String url) {
        if (url.startsWith(URLChooser.resolveUrl("h5/plans"))
                || url.startsWith(URLChooser.resolveUrl("h5/plans"))) {
            Navigator.navigateTo(this, MainPages.BrowseNotesPage);
            LocalBroadcastHelper.sendBalanceUpdate(this);
            onBackPressed();
        } else if (url.startsWith(URLChooser.resolveUrl("h5/my-account"))) {
            Navigator.navigateTo(this, MainPages.AccountDetailsPage);
            LocalBroadcastHelper.sendBalanceUpdate(this);
            onBackPressed();
        } else {
            return super.shouldUrlOverride(view, url);
        }
        return true;
    }

}
