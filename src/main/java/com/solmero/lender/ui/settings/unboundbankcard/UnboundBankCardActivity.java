/*
 * Collects a photo and submits it, together with the account id of the passed bankInfo, as a
 * multipart POST to the unbund endpoint. Picking goes through UnboundBankCardSetImageActivity
 * (request code 0), which returns a file path that showPhoto checks and loads into imagePhoto.
 * Tapping the photo opens ViewImageActivity (request code 1), whose modify_image flag clears it.
 * updateUploadState switches between the upload prompt and the photo and enables submit only while
 * a valid photo is shown, so submitPhoto runs with photoPath set. Upload results go to
 * UploadSuccessListener and UploadErrorListener.
 */
package com.solmero.lender.ui.settings.unboundbankcard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.content.GetBankInfoRequestContent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import solmero.com.R;

import unnamed.BitmapLoadTask;
import unnamed.ImageLoaderProvider;
import unnamed.MultipartRequest;
import unnamed.MultipartUploadRequest;
import unnamed.QueueInitializer;
import unnamed.ResponseListener;
import unnamed.UploadErrorListener;
import unnamed.UploadSuccessListener;

/**
 * 解绑银行卡申请.
 * 
 */
public class UnboundBankCardActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Res(R.id.layoutUpload)
	private LinearLayout layoutUpload;
	@Res(R.id.layoutUploadPhoto)
	private RelativeLayout layoutUploadPhoto;
	@Res(R.id.layoutShowPhoto)
	private RelativeLayout layoutShowPhoto;
	@Res(R.id.imagePhoto)
	ImageView imagePhoto;
	@Res(R.id.layoutModify)
	private RelativeLayout layoutModify;

	@Res(R.id.btnSubmit)
	private Button btnSubmit;

	/**
	 * Queue of the most recent upload, kept so onDestroy can cancel requests with this class's
	 * tag.
	 */
	RequestQueue requestQueue;

	/**
	 * 上传的界面传过来的参数，用户解绑银行卡取accountId
	 */
	private GetBankInfoRequestContent bankInfo;
	private String photoPath;
	private BitmapLoadTask photoLoadTask;

	private void upload(String url, Map<String, File> files, Map<String, String> params, ResponseListener<String> listener, ErrorListener errorListener) {
		MultipartRequest multipartRequest = new MultipartUploadRequest(this, Request.Method.POST, url, listener, errorListener,
				files, params);
		// 60000 ms first timeout and one retry; with multiplier 1, Volley doubles the timeout to
		// 120000 ms for that retry.
		multipartRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
		multipartRequest.setTag(UnboundBankCardActivity.class.getSimpleName());
		// A new queue is created for each upload and replaces the stored one.
		requestQueue = ImageLoaderProvider.getInstance().newRequestQueue(
				new QueueInitializer(UnboundBankCardActivity.this));
		requestQueue.add(multipartRequest);
	}

	private void showPhoto(String path) {
		// An empty path or a file that no longer exists resets the screen to the upload prompt;
		// showPhoto(null) is how the modify actions clear the photo.
		if (TextUtils.isEmpty(path)) {
			updateUploadState(false);
			return;
		}

		if (!new File(path).exists()) {
			updateUploadState(false);
			return;
		}

		// photoPath is set after updateUploadState(true), which leaves it untouched; only the
		// false branch nulls it.
		updateUploadState(true);
		photoPath = path;

		// The task is kept so onBackPressed can cancel a decode that is still running.
		photoLoadTask = new BitmapLoadTask(imagePhoto);
		photoLoadTask.execute(photoPath);
	}

	private void updateUploadState(boolean bool) {
		if (bool) {
			btnSubmit.setEnabled(true);
			layoutShowPhoto.setVisibility(View.VISIBLE);
			layoutUploadPhoto.setVisibility(View.INVISIBLE);
		} else {
			btnSubmit.setEnabled(false);
			imagePhoto.setImageBitmap(null);
			layoutShowPhoto.setVisibility(View.INVISIBLE);
			layoutUploadPhoto.setVisibility(View.VISIBLE);
			photoPath = null;
		}
	}

	private void submitPhoto() {
		showLoadingDialog(false);

		Map<String, File> files = new HashMap<String, File>();

		files.put("attachment", new File(photoPath));
		Map<String, String> params = new HashMap<String, String>();
		// bankInfo is non-null here, because the submit listener is registered only when it was
		// supplied.
		params.put("accountId", String.valueOf(bankInfo.getAccountId()));

		upload(URLChooser.resolveUrl("api/v2/payment/gateway/unbund"), files, params, new UploadSuccessListener(this),
				new UploadErrorListener(this));

	}

	public static void showUploadFailure(UnboundBankCardActivity instance) {
		instance.showUploadFailure();
	}

	private void showUploadFailure() {
		showMessage(getString(R.string.xmlUnboundBankCard_photoUploadFailed));
	}


    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(getString(R.string.xmlSettingCard_unbound));
        if (getIntent().hasExtra("bankInfo")) {
            bankInfo = (GetBankInfoRequestContent) getIntent().getSerializableExtra("bankInfo");
        }
        // Without a bankInfo extra no click listeners are set, so nothing on the page responds to
        // taps.
        if (bankInfo != null) {
            Typeface typeface = DRApplication.getInstance().loadCustomFont();
            btnSubmit.setTypeface(typeface);
            btnSubmit.setOnClickListener(this);
            layoutUpload.setOnClickListener(this);
            layoutModify.setOnClickListener(this);
            imagePhoto.setOnClickListener(this);
        }
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_unbound_bank_card;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The result code is not checked; a non-empty photo_path is enough to show the photo.
		if (requestCode == 0) {
			if (data != null) {
				String tempPath = data.getStringExtra("photo_path");
				if (!TextUtils.isEmpty(tempPath)) {
					showPhoto(tempPath);
				}
			}
		} else if (requestCode == 1) {
			// ViewImageActivity returns RESULT_CANCELED with modify_image true, so only the extra
			// decides whether the photo is cleared.
			if (data != null) {
				boolean modify = data.getBooleanExtra("modify_image", false);
				if (modify) {
					showPhoto(null);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (photoLoadTask != null) {
			photoLoadTask.cancelLoad();
			photoLoadTask = null;
		}

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v == layoutUpload) {
			startActivityForResult(new Intent(this, UnboundBankCardSetImageActivity.class), 0);
		} else if (v == layoutModify) {
			showPhoto(null);
		} else if (v == btnSubmit) {
			submitPhoto();
		} else if (v == imagePhoto) {
			Intent intent = new Intent(this, ViewImageActivity.class);
			intent.putExtra("extra_image_uri", photoPath);
			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Null when no upload was started.
		if (requestQueue != null) {
			requestQueue.cancelAll(UnboundBankCardActivity.class.getSimpleName());
		}
	}

}
