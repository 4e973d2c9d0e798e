/*
 * Extends the load-money web page to carry a payment through to its result screen. On setup it
 * reads the "callback_url" extra and exposes an LLPayWebJsBridge to page scripts as "DRJS". Each
 * page start scans the URL for an errorMsg parameter and keeps the latest non-blank value. When a
 * URL equals the callback URL exactly, it opens LLPayResultActivity with the transId and that
 * error, then leaves.
 */
package com.solmero.lender.ui.account.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import java.net.URLDecoder;

import unnamed.LLPayWebJsBridge;
import unnamed.StringUtils;

public class LLPayWebViewActivity extends LoadMoneyActivity {
    private String callbackUrl;
    private String errorMessage;

    /**
     * Takes the text after the first '?', splits it on '&' and then on '='. It returns the
     * URL-decoded value of the first key matching "errorMsg" in any case. Example:
     * "…?a=1&errorMsg=card%20declined" gives "card declined". A value such as "b=c" comes back as
     * only "b". Any exception gives null.
     */
    private String extractErrorMsg(String urlStr) {
        String errMsg = null;
        try {
            if (null != urlStr) {
                String[] paramStr = urlStr.split("[?]");
                if (paramStr.length > 1 && paramStr[1] != null) {
                    String[] pairStr = paramStr[1].split("[&]");
                    for (String pa : pairStr) {
                        String[] p = pa.split("[=]");
                        if (p.length > 1 && "errorMsg".equalsIgnoreCase(p[0])) {
                            return URLDecoder.decode(p[1], "utf-8");
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return errMsg;
    }

    @Override protected void initPage(Bundle bundle) {
        super.initPage(bundle);

        callbackUrl = getIntent().getStringExtra("callback_url");
        webView.addJavascriptInterface(new LLPayWebJsBridge(this), "DRJS");
    }

    @Override public boolean shouldUrlOverride(WebView view, String url) {
        return super.shouldUrlOverride(view, url);
    }

    @Override public boolean onPageStart(WebView webView, String url, Bitmap favicon) {
        // 从url中解析错误消息，不为空时才更新errorMessage
        String errMsg = extractErrorMsg(url);
        // A blank result never clears an earlier message, so an error seen on an earlier redirect
        // survives until the callback URL loads.
        if (!StringUtils.isBlank(errMsg)) {
            errorMessage = errMsg;
        }

        // Exact string equality is used, so a null callbackUrl never matches.
        if (url.equals(callbackUrl)) {
            Intent i = new Intent(this, LLPayResultActivity.class);
            i.putExtra("transId", getIntent().getStringExtra("transId"));
            i.putExtra("errMsg", errorMessage);
            startActivity(i);
            onBackPressed();
            return true;
        }
        return super.onPageStart(webView, url, favicon);
    }

}
