/*
 * Presents a share panel whose content comes from the launching Intent's extras, read once in
 * onCreate. It offers Weixin chat, Weixin timeline, Weibo and copy-link actions. A click goes
 * through onClick, share and shareWithIcon, which either shares at once with no icon or first
 * fetches the icon through the shared image loader. The Weixin path sends a local image when one
 * can be read, and otherwise a webpage message. A missing title, description or link falls back to
 * string resources or a fixed default URL. The Weibo handler is created lazily, kept in a field
 * and reused so that responses arriving through onNewIntent or onShareEvent can close the panel.
 */
package com.solmero.lender.ui.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solmero.lender.common.EventsUtils;
import com.sina.weibo.sdk.api.WebpageObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.UUID;

import solmero.com.R;

import unnamed.StringUtils;
import unnamed.ImageLoaderProvider;
import unnamed.ToastUtils;
import unnamed.BitmapUtils;
import unnamed.SettingShareClickListener;
import unnamed.ShareResultCallback;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.ShareEvent;
import com.sina.weibo.sdk.api.share.ShareEventListener;
import com.sina.weibo.sdk.api.share.WeiboShareHandler;
import com.sina.weibo.sdk.api.share.WeiboSendRequest;
import com.sina.weibo.sdk.api.share.WeiboHandlerFactory;

public class SettingShareActivity extends Activity implements View.OnClickListener, ShareEventListener {
	
	private String shareTitle;
	private String shareDescription;
	private String shareLink;
	private String shareIconUrl;
	private String shareImagePath;
	
	private Button wechatButton;
	private Button wechatFriendsButton;
	private Button weiboButton; 
	private Button cancelButton;
	private Button copyLinkButton;
	
	private WeiboShareHandler weiboHandler;
	

	/**
	 * Returns false when no path was given, the file does not exist or the file cannot be decoded;
	 * the caller then sends a webpage message instead. True only means a request was handed to the
	 * API. isAppShare true targets the chat scene and false targets the timeline.
	 */
	private Boolean shareImageToWeixin(IWXAPI api, boolean isAppShare) {
		if(shareImagePath == null) {
			return false;
		}
		
		File imageFile = new File(shareImagePath);
		if(!imageFile.exists()) {
			return false;
		}
		
		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(shareImagePath);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		Bitmap bmp = BitmapFactory.decodeFile(shareImagePath);
		if(bmp == null) {
			return false;
		}
		// The thumbnail is 150 pixels wide and its height keeps the aspect ratio in integer math,
		// so a 600x800 image gives 150*800/600 = 200, a 150x200 thumbnail.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150 * bmp.getHeight() / bmp.getWidth(), true);
		// The full-size bitmap is only needed to build the thumbnail, so it is recycled right away
		// to free memory before compression, unless the scale returned the source itself.
		if(thumbBmp != bmp) {
			bmp.recycle();
		}
		
		byte[] pngBytes = BitmapUtils.compressToPng(thumbBmp, 10, true);
		msg.thumbData = pngBytes;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransactionId("img");
		req.message = msg;
		req.scene = isAppShare ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		
		api.sendReq(req);

		return true;
	}
	
	
	/**
	 * Builds the id as the type followed by the current time in milliseconds, with just the
	 * timestamp when the type is null. Two calls in the same millisecond with the same type
	 * produce equal ids.
	 */
	private String buildTransactionId(String type) {
		return type == null? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
	}
	
	
	//分享微博
	private void shareToWeibo(Bitmap icon) {
		EventsUtils.trackShareEvent(EventsUtils.EventShare.SHARE_TO_WEIBO);
		
		// The handler is created and registered only once per activity instance, then reused for
		// later shares and for onNewIntent delivery.
		if (weiboHandler == null) {  
			weiboHandler = WeiboHandlerFactory.create(this, "YOUR_WEIBO_APP_KEY");  
            weiboHandler.register();  
        }
		
		WebpageObject mediaObject = new WebpageObject();
		// A fresh random identifier is generated for every share, so repeated shares never reuse
		// one.
		mediaObject.identify = UUID.randomUUID().toString();
		if (this.shareTitle != null) {
		mediaObject.title = this.shareTitle;
		} else {
			mediaObject.title = getString(R.string.solmeroSummary);
		}
		if (this.shareDescription != null) {
		mediaObject.description = this.shareDescription;
		} else {
			mediaObject.description = getString(R.string.solmeroDesc);
		}		
		if (this.shareLink != null) {
		mediaObject.actionUrl = this.shareLink;
		} else {
			mediaObject.actionUrl = "https://www.lending.example/";
		}
		mediaObject.defaultText = getString(R.string.settingShare_solmeroOfficialSite);
		// With no loaded icon, the thumbnail is decoded from the launcher icon resource.
		mediaObject.setThumbImage(icon == null? BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher) : icon);
	
		WeiboMessage weiboMessage = new WeiboMessage();
	    weiboMessage.mediaObject = mediaObject;
	    
	    WeiboSendRequest request = new WeiboSendRequest();
	    // The Weibo transaction is the bare millisecond timestamp, unlike the typed ids built for
	    // Weixin.
	    request.transaction = String.valueOf(System.currentTimeMillis());
	    request.message = weiboMessage;
	    weiboHandler.sendRequest(request);
	}

	/**
	 * Static entry point for code that holds an instance of this activity; it forwards to the
	 * private Weibo share.
	 */
	public static void shareToWeiboFromActivity(SettingShareActivity activity, Bitmap icon) {
		activity.shareToWeibo(icon);
	}
	
	/**
	 * Static entry point that forwards to the private Weixin share, where session selects chat
	 * (true) or timeline (false).
	 */
	public static void shareToWeixinFromActivity(SettingShareActivity activity, boolean session, Bitmap icon) {
		activity.shareToWeixin(session, icon);
	}
	
	private void shareToWeixin(boolean session, Bitmap icon) {

		EventsUtils.trackShareEvent(
			session ? EventsUtils.EventShare.SHARE_TO_WEIXIN : EventsUtils.EventShare.SHARE_TO_WEIXIN_FRIENDS
		);

		// A new API object is created and registered on each share rather than kept in a field.
		IWXAPI api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WEIXIN_APP_ID");
		
		// The image share takes priority, and the webpage message is built only when no readable
		// local image exists.
		if (shareImageToWeixin(api, session)) {
			return;
		}
		
		WXWebpageObject wxWebpageObject = new WXWebpageObject();
	    if (this.shareLink != null) {
	    	wxWebpageObject.webpageUrl = this.shareLink;
	    }
	    else {
	    	wxWebpageObject.webpageUrl = "https://www.lending.example/";
	    }
	    WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
	    if (this.shareTitle != null) {
	    	wxMediaMessage.title = this.shareTitle;
	    } 
	    else {
	    	wxMediaMessage.title = getString(R.string.solmeroSummary);
	    }
        if (this.shareDescription != null) {
        	wxMediaMessage.description = this.shareDescription;
        }
        else {
        	wxMediaMessage.description = getString(R.string.solmeroDesc);
        }
        
        // The webpage thumbnail is always the launcher icon compressed to PNG.
        Bitmap thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
    	
        byte[] pngBytes = BitmapUtils.compressToPng(thumbBitmap, true);
        wxMediaMessage.thumbData = pngBytes;

        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = wxMediaMessage;
        req.scene = session ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
	}

	public int getLayoutId() {
		return R.layout.layout_shares;
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());

		// Any extra that is absent stays null, and each share or copy path substitutes its own
		// default for it.
		shareLink = getIntent().getStringExtra("shareLink");
		shareTitle = getIntent().getStringExtra("title");
		shareDescription = getIntent().getStringExtra("description");
		shareIconUrl = getIntent().getStringExtra("shareIconUrl");
		shareImagePath = getIntent().getStringExtra("shareImagePath");
		
		LinearLayout shareLayout = (LinearLayout) findViewById(R.id.share_popup);
		shareLayout.setOnClickListener(new SettingShareClickListener(this));
		
		cancelButton = (Button) findViewById(R.id.share_cancel);
		cancelButton.setOnClickListener(this);
		
		wechatButton = (Button) findViewById(R.id.share_wechat);
		wechatButton.setOnClickListener(this);
		
		wechatFriendsButton = (Button) findViewById(R.id.share_wechat_friends);
		wechatFriendsButton.setOnClickListener(this);
		
		weiboButton = (Button) findViewById(R.id.share_weibo);
		weiboButton.setOnClickListener(this);
		
		copyLinkButton = (Button) findViewById(R.id.share_copy_link);
		copyLinkButton.setOnClickListener(this);
		
		// Only on re-creation is the Weibo handler rebuilt here and given the current Intent, so
		// that a response delivered then still reaches onShareEvent.
		if (savedInstanceState != null) {
        	weiboHandler = WeiboHandlerFactory.create(this, "YOUR_WEIBO_APP_KEY");
            weiboHandler.register();     
            weiboHandler.handleIntent(getIntent(), this);      
        }	
		
		EventsUtils.trackClickEvent(EventsUtils.EventClicks.SHARE);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without a handler, created by an earlier Weibo share or a re-creation, incoming intents
		// are ignored.
		if (weiboHandler != null) {
			weiboHandler.handleIntent(intent, this);
		}
	}
	
	
	/**
	 * Any touch that reaches the activity itself, rather than a child view that consumed it,
	 * closes the panel.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		// Both Weixin buttons and copy-link fall through to finish() below, as does cancel through
		// the default case. Weibo returns early so the activity stays alive to receive the share
		// result, which finishes it in onShareEvent.
		switch (v.getId()) {		
		case R.id.share_wechat:
			share(true, true);
			break;
		case R.id.share_wechat_friends:
			share(true, false);
			break;
		case R.id.share_weibo:
			share(false, false);
			return;
		case R.id.share_copy_link:
			copyLink();
			break;
		default:
			break;
		}
		finish();
	}

	@SuppressWarnings("deprecation")
	private void copyLink() {
		EventsUtils.trackShareEvent(
			EventsUtils.EventShare.SHARE_COPY_LINK
		);

		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The link is stored as plain text labeled "url", with the default site URL used when no
		// link was passed in.
		if (shareLink != null) {
			clipboard.setPrimaryClip(ClipData.newPlainText("url", this.shareLink));
		}
		else {
			clipboard.setPrimaryClip(ClipData.newPlainText("url", "https://www.lending.example/"));
		}
		
		ToastUtils.showFormattedToast(this, R.string.settingShare_linkCopied);
	}
	
	private void share(boolean isWeixin, boolean session) {
		shareWithIcon(isWeixin, session);
	}
	
	/**
	 * An empty icon URL shares immediately with a null icon. Otherwise the load runs through the
	 * shared loader, and a ShareResultCallback carrying this activity and both flags receives the
	 * result.
	 */
	private void shareWithIcon(boolean isWeixin, boolean session){
		if(StringUtils.isEmpty(this.shareIconUrl)) {
			if (isWeixin) {
				shareToWeixin(session, null);
			}
			else {
				shareToWeibo(null);
			}
		}
		else {
			ImageLoaderProvider.getInstance().getLoader().get(this.shareIconUrl, new ShareResultCallback(this, isWeixin, session));
		}
	}


	@Override
	public void onShareEvent(ShareEvent event) {
		// Every event type, success or not, closes the panel.
		switch(event.type) {
		default:
			finish();
			return;
		}
	}
}
