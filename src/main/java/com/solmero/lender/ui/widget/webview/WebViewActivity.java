/*
 * Hosts a web page in a WebView configured from launch extras, with an optional footer of back,
 * forward, share, refresh and stop buttons. Links the page follows pass through shouldUrlOverride,
 * which hands app, phone, text and mail links to Navigator and turns login links into a token
 * login. That login decrypts a stored token and sends it as a request. The response either ends
 * the page or leads to the login screen, whose result comes back through onActivityResult to
 * reload or close. Static helpers expose private members to code outside the class, and subclasses
 * can replace both clients and the ready, start and end hooks.
 */
package com.solmero.lender.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.base.DeepLinkActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.SynchronizedCookieStore;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.settings.SettingShareActivity;

import solmero.com.R;

import org.apache.http.util.EncodingUtils;

import unnamed.Base64Util;
import unnamed.DeviceInfo;
import unnamed.AppLog;
import unnamed.StringUtils;
import unnamed.Navigator;
import unnamed.TokenLoginRequest;
import unnamed.ToastUtils;
import unnamed.WebViewChromeClient;
import unnamed.WebViewPageClient;
import unnamed.LoginResultListener;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseFragmentActivity implements View.OnClickListener {

    // 分享链接
    public String shareLink;
    // 标题
    public String title;
    // 网页地址
    public String link;
    // 描述
    public String description;
    // 是否显示底部栏
    protected boolean showFooterbar;
    // 是否需要登陆
    protected boolean needLoginState;
    // force enable share
    protected boolean enableShare;
    // POST data; the page is loaded with GET when blank
    protected String postData;
    // shareIconUrl
    public String shareIconUrl;
    // whether the login url should be captured
    protected boolean shouldCaptureLoginUrl;

    /**
     * Set through setFileCallback and consumed once by onActivityResult for request code 1002.
     */
    private ValueCallback<Uri> fileCallback;

    /**
     * Footer views bound by the Res annotation; their click listeners are attached only when
     * showFooterbar is set.
     */
    @Res(R.id.btnGoBack)
    private ImageView btnGoBack;
    @Res(R.id.btnGoForward)
    private ImageView btnGoForward;
    @Res(R.id.btnShare)
    private ImageView btnShare;
    @Res(R.id.btnRefresh)
    private ImageView btnRefresh;
    @Res(R.id.btnStop)
    private ImageView btnStop;
    @Res(R.id.layoutFooter)
    private View layoutFooter;

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Stores the callback on the given activity and returns it unchanged, so a caller can assign
     * and pass it on in one expression.
     */
    public static ValueCallback setFileCallback(WebViewActivity activity, ValueCallback callback) {
        activity.fileCallback = callback;
        return callback;
    }

    public static void reloadFromActivity(WebViewActivity webViewActivity) {
        webViewActivity.reloadPage();
    }

    /**
     * success true shows refresh and hides stop; false does the reverse.
     */
    public static void refreshNavButtons(WebViewActivity webViewActivity, boolean success) {
        webViewActivity.updateNavButtons(success);
    }

    /**
     * Launch chain: each shorter form calls the next with false for the flag it lacks, ending in
     * startWebViewFull.
     */
    public static void startWebView(Context context, String link, String title, String shareLink,
                                             String description, boolean showFooterbar) {
        startWebViewWithShare(context, link, title, shareLink, description, showFooterbar, false);
    }

    public static void startWebViewWithShare(Context context, String link, String title, String shareLink,
                                                String description, boolean showFooterbar, boolean forceEnableShare) {
        startWebViewFull(context, link, title, shareLink, description, showFooterbar, forceEnableShare, false);
    }

    public static void startWebViewFull(Context context, String link, String title, String shareLink,
                                                     String description, boolean showFooterbar, boolean forceEnableShare, boolean needLoginState) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("shareLink", shareLink);
        // A null description falls back to the title.
        intent.putExtra("description", description != null ? description : title);
        intent.putExtra("showFooterbar", showFooterbar);
        intent.putExtra("enableShare", forceEnableShare);
        intent.putExtra("needLoginState", needLoginState);
        // postData, shareIconUrl and shouldCaptureLoginUrl are not set here, so initPage reads
        // null or false for them.
        context.startActivity(intent);
    }

    // Simple web page, uses the title as description
    public static void startWebViewSimple(Context context, String link, String title, boolean showFooterbar) {
        // With a null share link and share not forced, the footer's share button starts disabled.
        startWebView(context, link, title, null, title, showFooterbar);
    }

    private void sendRequest(String token, String id) {
        LoginResultListener listener = new LoginResultListener(this);
        TokenLoginRequest request = new TokenLoginRequest(token, id);
        // request comes from the base activity; responses on the token-login path are caught by
        // interceptResponse.
        request(request, listener);
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        // Each extra has a default: null for strings, false for flags.
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        link = getIntent().getStringExtra("link");
        postData = getIntent().getStringExtra("postData");
        shareLink = getIntent().getStringExtra("shareLink");
        shareIconUrl = getIntent().getStringExtra("shareIconUrl");
        needLoginState = getIntent().getBooleanExtra("needLoginState", false);
        showFooterbar = getIntent().getBooleanExtra("showFooterbar", false);
        enableShare = getIntent().getBooleanExtra("enableShare", false);
        shouldCaptureLoginUrl = getIntent().getBooleanExtra("shouldCaptureLoginUrl", false);

        progressBar = ((ProgressBar) findViewById(R.id.webdisplay_progress_bar));

        webView = (WebView) findViewById(R.id.web_page);

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network instead of the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Clients and the onWebViewReady hook are set up before the first load so they see it.
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createChromeClient());
        onWebViewReady(webView);
        // Appends OS version, app version, client type and channel id tags to the default user
        // agent.
        String newUa = webView.getSettings().getUserAgentString()
                + "Android/" + DeviceInfo.getOsVersion()
                + " SolmeroLenderAndroid/" + DeviceInfo.getAppVersion(this)
                + " ClientType/" + DeviceInfo.getClientType()
                + " ChannelId/" + DeviceInfo.getChannelId();
        webView.getSettings().setUserAgentString(newUa);

        setTitle(getPageTitle());

        // A token login comes first only when the page needs login state, the session has timed
        // out and a user is still logged in; otherwise the page loads directly.
        if (needLoginState && ServiceContext.isSessionTimedOut() && ServiceContext.getInstance().isLoggedIn()) {
            loadAuthenticatedPage();
        } else {
            loadPage();
        }

        SynchronizedCookieStore.logCookies(link);
        AppLog.logInfo("WebView", "link: " + link);

        if (showFooterbar) {
            btnGoBack.setOnClickListener(this);
            btnGoForward.setOnClickListener(this);
            btnShare.setOnClickListener(this);
            btnRefresh.setOnClickListener(this);
            btnStop.setOnClickListener(this);

            // Nothing has been visited yet, so back and forward start disabled; refresh stays
            // hidden until updateNavButtons reports a finished load.
            btnGoBack.setEnabled(false);
            btnGoForward.setEnabled(false);
            btnRefresh.setVisibility(View.GONE);

            // Share is available when a share link was given or sharing was forced.
            if (StringUtils.isBlank(shareLink) && !enableShare) {
                btnShare.setEnabled(false);
            } else {
                btnShare.setEnabled(true);
            }
        } else {
            layoutFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Hook called once in initPage after the clients are set and before loading; empty by default.
     */
    public void onWebViewReady(WebView webView) {}

    /**
     * Returning true means the activity handled the URL and the WebView must not load it.
     */
    public boolean shouldUrlOverride(WebView view, String url) {
        boolean result = false;

        try {
            AppLog.logErrorMessage("WebView", "shouldUrlOverride: " + url);
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // A URL with no scheme gives a null scheme, so this throws; the exception is logged
            // and false is returned without updating link.
            if (scheme.equalsIgnoreCase("solmero")) {
                // Appends from=app as a further parameter before navigating, and closes this page
                // when DeepLinkActivity.shouldCloseSelf accepts the URL.
                url = url + "&from=app";
                Navigator.navigate(this, url);
                if (DeepLinkActivity.shouldCloseSelf(url)) {
                    onBackPressed();
                }

                result = true;
            } else if (scheme.equalsIgnoreCase("tel") || scheme.equalsIgnoreCase("sms")
                    || scheme.equalsIgnoreCase("mailto")) {
                Navigator.navigate(this, url);

                result = true;
            } else if (url != null && url.contains("action=login")) {
                loadAuthenticatedPage();

                result = true;
            } else if (url.startsWith(URLChooser.resolveUrl("h5/login"))) {
                loadAuthenticatedPage();

                result = true;
            } else {
                // Any other URL is recorded as the current link and left to the WebView to load.
                link = url;
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return result;
    }

    /**
     * Hooks for subclasses; the base versions do nothing and onPageStart returns false.
     */
    public boolean onPageStart(WebView view, String url, Bitmap favicon) {
        return false;
    }

    public void onPageEnd(WebView view, String url) {
    }

    /**
     * Intercepts only the token-login path; every response on it, whatever its result code, goes
     * to handleResponseError and is reported as handled.
     */
    @Override
    public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        boolean intercepted = false;
        String path = response.getParser().getPath();
        if (path.equals("api/v2/users/login/token")) {
            handleResponseError(response);
            intercepted = true;
        }
        return intercepted;
    }

    private void handleResponseError(APIResponse<?> response) {
        // No connection: clear the stored leave time, tell the user and close the page; any other
        // result asks the user to log in again.
        if (response.getResultCode() == APIResponse.ResultCode.NoConnection) {
            RequestUtils.clearAppLeaveTime(this);
            ToastUtils.showFormattedToast(this, R.string.noNetAlert);
            hideLoadingDialog(true);
            finish();
        } else {
            showRelogin();
        }
    }

    private void updateNavButtons(boolean success) {
        btnGoBack.setEnabled(webView.canGoBack());
        btnGoForward.setEnabled(webView.canGoForward());
        btnRefresh.setVisibility(success ? View.VISIBLE : View.GONE);
        btnStop.setVisibility(success ? View.GONE : View.VISIBLE);
    }

    private void loadAuthenticatedPage() {
        // The loading indicator shown here is hidden by reloadPage or when the page finishes.
        showLoading();
        byte[] cache;
        try {
            // Decrypting the stored token can fail; then the stored token and gesture are cleared
            // and the user is sent to log in.
            cache = DRApplication.getInstance().getServiceManager().decryptToken(DRApplication.registeredItems);
        } catch (Exception e) {
            AppLog.logException(e);
            DRApplication.registeredItems = null;
            DRApplication.getInstance().getServiceManager().clearGesture();
            showRelogin();
            return;
        }
        // The decrypted bytes are Base64-decoded and read as the token string with the platform
        // default charset, then sent with the last user id.
        byte[] decoded = Base64Util.decode(cache);
        String token = new String(decoded);
        sendRequest(token, UserProfileUtils.getInstance().getLastUserId());
    }

    private void showRelogin() {
        ToastUtils.showFormattedToast(this, R.string.needRelogin);
        // The login screen's result arrives in onActivityResult under request code 1001.
        Intent intent = new Intent(this, AccountLoginActivity.class);
        intent.putExtra("requestToken", true);
        // 1001: login request
        startActivityForResult(intent, 1001);
    }

    private void reloadPage() {
        // Hides the loading dialog, then loads the current link again with the same GET or POST
        // choice.
        hideLoadingDialog(true);
        loadPage();
    }

    private void loadPage() {
        // Blank postData loads link with GET; otherwise postData is converted to bytes and posted
        // to link.
        if (StringUtils.isBlank(postData)) {
            webView.loadUrl(link);
        } else {
            webView.postUrl(link, EncodingUtils.getBytes(postData, "BASE64"));
        }
    }

    public String getPageTitle() {
        // Falls back to the app name when no title extra was given.
        String text = getIntent().getStringExtra("title");
        return text != null ? text : getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_display;
    }

    protected WebChromeClient createChromeClient() {
        return new WebViewChromeClient(this);
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewPageClient(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            // Only RESULT_LOGIN reloads; cancelling or any other result closes the page.
            if (resultCode == AccountLoginActivity.RESULT_LOGIN) {
                reloadPage();
            } else {
                hideLoadingDialog(true);
                finish();
            }
        } else if (requestCode == 1002 && fileCallback != null) {
            // 1002: file chooser result
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // A missing intent or a result other than RESULT_OK passes null. The callback is
            // cleared so each chooser request is answered once.
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        } else {
            // Also reached for code 1002 when no file callback is pending.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnGoBack) {
            webView.goBack();
        } else if (v == btnGoForward) {
            webView.goForward();
        } else if (v == btnShare) {
            share(title, description, shareLink, shareIconUrl);
        } else if (v == btnRefresh) {
            // A reload starts a new load, so stop is shown until the page reports it has finished.
            webView.reload();
            updateNavButtons(false);
        } else if (v == btnStop) {
            webView.stopLoading();
            // After stopping, refresh replaces stop.
            updateNavButtons(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before the activity's own teardown.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setVisibility(View.GONE);
        webView.destroy();
        super.onDestroy();
    }

    protected void share(String aTitle, String aDescription, String url, String iconUrl) {
        // Without a share link the page's current URL is shared.
        if (url == null) {
            url = webView.getUrl();
        }
        Intent intent = new Intent(this, SettingShareActivity.class);
        intent.putExtra("title", aTitle);
        intent.putExtra("description", aDescription);
        intent.putExtra("shareLink", url);
        intent.putExtra("shareIconUrl", iconUrl);
        startActivity(intent);
    }
}
