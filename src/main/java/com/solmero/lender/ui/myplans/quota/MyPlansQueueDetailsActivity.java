/*
 * Shows one waiting-list entry passed in through the launching intent, animates its percentage
 * with a QueueProgressHandler, and lets the user withdraw the entry. initPage fills the text views
 * once and creates the handler. onResume computes the per-step increment and sends message 1, and
 * onStop removes any pending message 1. The handler and the cancel dialog reach the private state
 * through the static methods at the end. A confirmed cancel sends a CancelWaitingListRequest, and
 * QueueQuitCallback receives its result.
 */
package com.solmero.lender.ui.myplans.quota;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.api_v2.content.WaitingList;

import solmero.com.R;

import unnamed.CancelWaitingListRequest;
import unnamed.FormatUtils;
import unnamed.QueueExitDialogListener;
import unnamed.QueueQuitCallback;
import unnamed.QueueProgressHandler;

public class MyPlansQueueDetailsActivity extends BaseFragmentActivity {

	private WaitingList.WaitingListItem waitingItem;
	private QueueProgressHandler progressHandler;
	private float progressStep;
	private float percent;

	@Override
	protected void initPage(Bundle state) {
		// The intent must carry a WaitingListItem under "waiting_item"; without one, the getName
		// call below throws.
		waitingItem = (WaitingList.WaitingListItem) getIntent().getSerializableExtra(
				"waiting_item");
		setTitle(waitingItem.getName());
		((TextView) findView(R.id.txtQuoTaAmount)).setText(FormatUtils
				.formatAmount(waitingItem.getAmount()));
		((TextView) findView(R.id.txtQuoTaPercent)).setText(String.format(
				"%.1f", waitingItem.getPercent()) + "%");
		((TextView) findView(R.id.txtQuoTaRank)).setText(getString(
				R.string.myPlansQueueDetails_queueSize,
				waitingItem.getUserRank()));
		((TextView) findView(R.id.txtQuoTaUserCount)).setText(waitingItem
				.getWaitingListUserCount() + "次");
		((TextView) findView(R.id.txtQuoTaDate)).setText(FormatUtils
				.formatDateTime(waitingItem.getCreateD()));
		// progress bar
		progressHandler = new QueueProgressHandler(this, this);
	}

	/**
	 * 撤销
	 */
	public void cancelOnClick(View view) {
		// This only asks for confirmation; the request itself goes out through sendCancel, which
		// the dialog listener can reach.
		createDialog(
				getString(R.string.myPlansQueueDetails_appointmentCancel),
				getString(R.string.myPlansQueueDetails_isAppointmentCancel),
				getString(R.string.messagebox_ok),
				getString(R.string.messagebox_cancel),
				new QueueExitDialogListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_queue_detail;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		waitingItem = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		percent = waitingItem.getPercent();
		if (percent > 0) {
			// The percentage is split into 20 equal increments, so 50 gives 2.5; a zero or
			// negative percentage sends no message, and no progress is animated.
			progressStep = percent / 20;
			progressHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Drops any queued message 1 so no progress tick is handled while the page is stopped;
		// onResume recomputes the step and starts again.
		progressHandler.removeMessages(1);
	}

	private void cancelWaitingList() {
		showLoading();
		CancelWaitingListRequest request = new CancelWaitingListRequest(
				waitingItem.getId());
		QueueQuitCallback quueQuitCallback = new QueueQuitCallback(this);
		request(request, quueQuitCallback);
	}

	// Entry points for the progress handler and the cancel dialog.

	public static float getProgressStep(MyPlansQueueDetailsActivity activity) {
		return activity.progressStep;
	}

	public static float getPercent(MyPlansQueueDetailsActivity activity) {
		return activity.percent;
	}

	public static QueueProgressHandler getProgressHandler(MyPlansQueueDetailsActivity activity) {
		return activity.progressHandler;
	}

	public static void sendCancel(MyPlansQueueDetailsActivity activity) {
		activity.cancelWaitingList();
	}
}
