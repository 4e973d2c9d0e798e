/*
 * Drives sharing from a logged-in demo session: a web page opened with its share button on, the
 * settings invite entry, and the red-packet campaign page. Each share is checked through the
 * request lists that the WeChat and Weibo SDK classes record. The test compares each request's
 * scene, URL, title and description with what the page was started with. openShare and shareFrom
 * open a fresh share screen from a page and return the newest recorded request, and they assert
 * that the list grew by exactly one.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.sina.weibo.sdk.api.share.WeiboSendRequest;
import com.sina.weibo.sdk.api.share.WeiboShareHandler;
import com.solmero.lender.ui.settings.SettingShareActivity;
import com.solmero.lender.ui.settings.SettingsPageFragment;
import com.solmero.lender.ui.widget.webview.WebViewActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;
import com.solmero.lender.ui.hb.BonusWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** W2 (share to WeChat, WeChat Moments or Weibo, or copy the link) and W3 (the red-packet campaign page). */
public class ShareTest extends AppTestBase {

    @Test
    public void aWebPageIsSharedToWeChatMomentsWeiboAndItsLinkCopied() {
        Activity home = loginAsDemo();
        // The same string is the page URL and the expected shared URL, so a share that rewrote the
        // link would fail the comparisons below.
        String link = server.getBaseUrl() + "h5/hongbao";
        // The way a banner opens its page: in the web view with the share button on.
        WebViewActivity.startWebViewWithShare(home, link, "Red packets", link, "Invite friends", true, true);
        // The activity started by startWebViewWithShare is the page that every share below starts
        // from.
        Activity page = next(home);

        // WXSceneSession is a one-to-one chat, and a non-null thumbData shows that a thumbnail
        // image was attached to the message.
        SendMessageToWX.Req chat = (SendMessageToWX.Req) shareFrom(page, R.id.share_wechat, WXAPIFactory.getSentRequests());
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(link, ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        assertEquals("Red packets", chat.message.title);
        assertNotNull(chat.message.thumbData);

        // The Moments button uses the same WeChat request type as the chat button and differs only
        // in its scene, WXSceneTimeline.
        SendMessageToWX.Req moments = (SendMessageToWX.Req) shareFrom(page, R.id.share_wechat_friends, WXAPIFactory.getSentRequests());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);

        // Weibo requests go to their own list, which is why shareFrom reads WeiboShareHandler's
        // list for this button id.
        WeiboSendRequest weibo = (WeiboSendRequest) shareFrom(page, R.id.share_weibo, WeiboShareHandler.getSentRequests());
        // The third and fifth startWebViewWithShare arguments come back here as actionUrl and
        // description.
        assertEquals(link, weibo.message.mediaObject.actionUrl);
        assertEquals("Invite friends", weibo.message.mediaObject.description);

        // Copying opens a share screen of its own, because each earlier share went through a
        // separate one.
        Activity share = openShare(page);
        share.findViewById(R.id.share_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app().getString(R.string.settingShare_linkCopied), ShadowToast.getTextOfLatestToast());
        // After copying, the share screen finishes itself, so the user lands back on the page.
        assertTrue(share.isFinishing());
    }

    @Test
    public void settingsInviteSharesTheSiteWithItsOwnTexts() {
        Activity home = loginAsDemo();
        home.findViewById(R.id.btnLuckySetting).performClick();
        Activity settings = next(home);
        SettingsPageFragment fragment = (SettingsPageFragment) ((BaseFragmentActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.contentFramLayout);
        fragment.getView().findViewById(R.id.siInvite).performClick();
        Activity share = next(settings);
        assertTrue(share instanceof SettingShareActivity);
        share.findViewById(R.id.share_wechat).performClick();
        List<SendMessageToWX.Req> sent = WXAPIFactory.getSentRequests();
        // The newest request is the last entry in the list, so earlier tests' requests do not
        // affect this check.
        assertEquals(app().getString(R.string.solmeroSummary), sent.get(sent.size() - 1).message.title);
    }

    @Test
    public void theRedPacketIconOpensTheCampaignWhichSharesItsLinkToWeChat() {
        Activity home = loginAsDemo();
        Activity main = openMain(home);
        BrowseNotesPageFragment browse = (BrowseNotesPageFragment) ((BaseFragmentActivity) main).findFragment("BrowseNotesPage");
        // The icon appears only after the browse page has loaded, so clicking before this wait
        // would miss it.
        waitUntil(() -> browse.imgHbIcon.isShown());
        browse.imgHbIcon.performClick();
        Activity campaign = next(main);
        assertTrue(campaign instanceof BonusWebViewActivity);
        assertEquals(server.getBaseUrl() + "h5/hongbao?client=app", campaign.getIntent().getStringExtra("link"));

        // The count taken before the taps locates the two new requests at indexes before and
        // before + 1.
        int before = WXAPIFactory.getSentRequests().size();
        campaign.findViewById(R.id.btnShareToWeiXin).performClick();
        waitWithClock(() -> WXAPIFactory.getSentRequests().size() == before + 1);
        campaign.findViewById(R.id.btnShareToFriends).performClick();
        waitWithClock(() -> WXAPIFactory.getSentRequests().size() == before + 2);
        List<SendMessageToWX.Req> sent = WXAPIFactory.getSentRequests();
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(before).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(before + 1).scene);
        assertEquals(server.getBaseUrl() + "h5/hongbao/share", ((WXWebpageObject) sent.get(before).message.mediaObject).webpageUrl);
        assertEquals("新春红包", sent.get(before).message.title);
    }

    /**
     * Every call taps the page's share button again and returns the newly started share screen.
     */
    private Activity openShare(Activity page) {
        page.findViewById(R.id.btnShare).performClick();
        return next(page);
    }

    /** Opens the share screen from the page, taps the button and returns what the SDK was sent. */
    private Object shareFrom(Activity page, int button, List<?> before) {
        Activity share = openShare(page);
        share.findViewById(button).performClick();
        // Only share_weibo reads the Weibo list; any other button id reads the WeChat list.
        List<?> sent = button == R.id.share_weibo ? WeiboShareHandler.getSentRequests() : WXAPIFactory.getSentRequests();
        // One tap must add exactly one request, so the last entry returned below is the one this
        // tap sent.
        assertEquals(before.size() + 1, sent.size());
        return sent.get(sent.size() - 1);
    }
}
