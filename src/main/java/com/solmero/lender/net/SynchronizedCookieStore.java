package com.solmero.lender.net;

import android.text.TextUtils;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

import unnamed.AppLog;

/**
 * The app's HTTP cookie store (installed as the process' cookie handler by DRApplication), thread
 * safe, and kept in step with the WebView's cookies so web pages share the API session.
 */
public class SynchronizedCookieStore implements CookieStore {

    private static SynchronizedCookieStore instance;

    /**
     * A private in-memory store; every access goes through the synchronized methods of this class.
     */
    private final CookieStore store = new CookieManager().getCookieStore();

    public static synchronized SynchronizedCookieStore getInstance() {
        if (instance == null) {
            instance = new SynchronizedCookieStore();
        }
        return instance;
    }

    /**
     * Logs the cookies the WebView will send to the url; other schemes (tel:, solmero:) have none.
     */
    public static void logCookies(String url) {
        // Null and non-http urls are skipped; "https" also passes this prefix check.
        if (url == null || !url.startsWith("http")) {
            return;
        }
        AppLog.logDebug("Cookie", url + " -> " + android.webkit.CookieManager.getInstance().getCookie(url));
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
        // Without a URI there is no url to give the WebView, so the cookie goes only to the API
        // store.
        if (uri != null) {
            StringBuilder header = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue())
                    .append("; path=").append(TextUtils.isEmpty(cookie.getPath()) ? "/" : cookie.getPath());
            if (!TextUtils.isEmpty(cookie.getDomain())) {
                header.append("; domain=").append(cookie.getDomain());
            }
            if (cookie.getSecure()) {
                header.append("; secure");
            }
            if (cookie.isHttpOnly()) {
                header.append("; httponly");
            }
            // For example, cookie "sid" with value "1", no path, no domain and the secure flag
            // gives "sid=1; path=/; secure".
            android.webkit.CookieManager.getInstance().setCookie(uri.toString(), header.toString());
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // This removes from the API store only; the WebView keeps its copy.
        return store.remove(uri, cookie);
    }

    /**
     * Drops every cookie, the WebView's included, which ends the session on this device.
     */
    public synchronized void clear() {
        removeAll();
    }

    @Override
    public synchronized boolean removeAll() {
        // With a null callback this does not wait for the WebView to finish removing.
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        return store.removeAll();
    }
}
