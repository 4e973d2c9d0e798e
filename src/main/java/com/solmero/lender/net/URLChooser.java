package com.solmero.lender.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmero.lender.DRApplication;

/**
 * Resolves API paths and site links against the base address of the chosen server environment.
 * The base of each BaseURLType is a setting: the preference "baseUrl.TYPE" (e.g. "baseUrl.Product")
 * of the "URLChooser" preferences, or else the system property "solmero.baseUrl". The chosen type
 * is kept in the same preferences under "baseUrlType" and defaults to Product.
 */
public class URLChooser {
    public enum BaseURLType {
        Demo, Development, Product, WwwDemo, WwwDev
    }

    private static final String PREFS = "URLChooser";
    private static final String KEY_TYPE = "baseUrlType";
    private static final String KEY_BASE = "baseUrl.";
    public static final String BASE_URL_PROPERTY = "solmero.baseUrl";

    private static SharedPreferences preferences() {
        return DRApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static BaseURLType getBaseUrlType() {
        // valueOf throws for a stored name that no BaseURLType has, so renaming a constant breaks
        // a saved choice.
        return BaseURLType.valueOf(preferences().getString(KEY_TYPE, BaseURLType.Product.name()));
    }

    public static void setBaseUrlType(BaseURLType type) {
        preferences().edit().putString(KEY_TYPE, type.name()).commit();
    }

    /**
     * The base address of the current environment, ending with "/"; "" when none is set.
     */
    public static String getBaseUrl2() {
        // The per-type preference wins over the system property. For example, type Demo reads
        // "baseUrl.Demo".
        String base = preferences().getString(KEY_BASE + getBaseUrlType().name(), System.getProperty(BASE_URL_PROPERTY));
        if (base == null || base.length() == 0) {
            return "";
        }
        // A base "x/api" becomes "x/api/", so resolveUrl can append a path without adding a slash.
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * Absolute http(s) URLs are returned as they are; "x/y" and "/x/y" are put under the base.
     */
    public static String resolveUrl(String url) {
        // Only lowercase prefixes count; other schemes go under the base. A null url throws
        // NullPointerException.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // With no base set, the path comes back relative: "/loans" gives "loans".
        return getBaseUrl2() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
