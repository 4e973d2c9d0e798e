/*
 * Loads the URL from the argument "link" into a WebView with JavaScript enabled and passes this
 * fragment to the view and chrome clients. shouldOverrideUrl hands app, phone, SMS and mail links
 * to Navigator.
 */
package com.solmero.lender.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.solmero.lender.base.BaseFragment;

import solmero.com.R;

import unnamed.FragmentWebViewClient;
import unnamed.Navigator;
import unnamed.ProgressChromeClient;

/**
 * A web page inside a screen: loads the argument "link", with a progress bar; app, phone, SMS and
 * mail links leave the page.
 */
public class WebViewFragment extends BaseFragment {
    public ProgressBar progressBar;
    private WebView webView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.web_display;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        progressBar = findViewInRoot(R.id.webdisplay_progress_bar);
        findViewInRoot(R.id.layoutFooter).setVisibility(View.GONE);
        webView = findViewInRoot(R.id.web_page);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FragmentWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        // Requires arguments that contain "link"; a fragment without arguments fails here with a
        // NullPointerException.
        webView.loadUrl(getArguments().getString("link"));
    }

    public boolean shouldOverrideUrl(WebView view, String url) {
        String scheme = android.net.Uri.parse(url).getScheme();
        // Schemes are compared without regard to case; a URL with no scheme gives null, matches
        // none of them, and stays in the WebView.
        if ("solmero".equalsIgnoreCase(scheme) || "tel".equalsIgnoreCase(scheme)
                || "sms".equalsIgnoreCase(scheme) || "mailto".equalsIgnoreCase(scheme)) {
            Navigator.navigate(getActivity(), url);
            return true;
        }
        return false;
    }

    /** Reloads the page once the session is back. */
    public static void handleAutoLogin(WebViewFragment fragment) {
        // webView is set only in initViews, so calling this before the views exist throws a
        // NullPointerException.
        fragment.webView.reload();
    }
}
