/*
 * Shares a bonus web page to WeChat as a webpage message, sent either to a chat or to the
 * timeline. share() picks the scene from the tapped button. updateNavButtons either sends at once
 * without a thumbnail or loads shareIconUrl through the image loader, handing the result to a
 * BonusWebViewCallback built with this activity and the scene. shareToWeChat fills in the link,
 * title, description and thumbnail, falling back to fixed values for any that are missing.
 * invokeShare exposes shareToWeChat to code outside the class.
 */
package com.solmero.lender.ui.hb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.ui.widget.webview.WebViewActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import solmero.com.R;

import unnamed.BonusWebViewCallback;
import unnamed.ImageLoaderProvider;
import unnamed.StringUtils;

public class BonusWebViewActivity extends WebViewActivity {
    private String bonusShareLink;

    private void shareToWeChat(boolean isSession, Bitmap thumb) {
        EventsUtils.trackClick(EventsUtils.EventClicks.HONG_BAO_SHARE);

        // A new IWXAPI is created and registered on every share; nothing is kept between calls.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(BonusWebViewActivity.this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webPage = new WXWebpageObject();
        // A null bonusShareLink, meaning the intent carried no such extra, falls back to a fixed
        // site address.
        if (bonusShareLink != null) {
            webPage.webpageUrl = bonusShareLink;
        } else {
            webPage.webpageUrl = "https://www.lending.example/";
        }
        WXMediaMessage msg = new WXMediaMessage(webPage);

        // Only title is tested, so a null title replaces both fields with the app's string
        // resources even when description is set.
        if (title != null) {
            msg.title = title;
            msg.description = description;
        } else {
            msg.title = getString(R.string.solmeroSummary);
            msg.description = getString(R.string.solmeroDesc);
        }

        // When no icon was loaded, the launcher icon is decoded and used as the thumbnail.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        }
        msg.setThumbImage(thumb);

        SendMessageToWX.Req msgReq = new SendMessageToWX.Req();
        msgReq.transaction = buildTransactionId("webpage");
        msgReq.message = msg;
        msgReq.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(msgReq);
    }

    public static void invokeShare(BonusWebViewActivity activity, boolean isSession, Bitmap thumb) {
        activity.shareToWeChat(isSession, thumb);
    }

    private String buildTransactionId(String type) {
        // For example, type "webpage" gives "webpage" followed by the current millisecond count,
        // so shares made in different milliseconds get different transaction ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void updateNavButtons(boolean isSession) {
        if (StringUtils.isEmpty(shareIconUrl)) {
            shareToWeChat(isSession, null);
        } else {
            ImageLoaderProvider.getInstance().getLoader().get(shareIconUrl, new BonusWebViewCallback(this, isSession));
        }
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        this.bonusShareLink = getIntent().getStringExtra("bonusShareLink");
        try {
            // The match ignores case because both sides are upper-cased. Any exception, such as a
            // null link, is swallowed and leaves the share bar visible.
            if (link.toUpperCase().contains("redPacketGift".toUpperCase())) {
                findView(R.id.layoutShare).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bonus_web_layout;
    }

    public void share(View view) {
        // Only btnShareToWeiXin selects a chat (session) share; any other view that calls this
        // shares to the timeline.
        updateNavButtons(view.getId() == R.id.btnShareToWeiXin);
    }
}
