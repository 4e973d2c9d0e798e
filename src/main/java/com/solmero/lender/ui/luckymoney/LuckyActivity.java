package com.solmero.lender.ui.luckymoney;

import android.app.ActionBar;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api_nb.content.UpgradeInfoContent;

import solmero.com.R;

import unnamed.ApkUpdater;
import unnamed.StringUtils;
import unnamed.UpgradeDialog;
import unnamed.UpgradeDialogListener;

/**
 * Lucky-money home, opened after login (action tokenLogin after a gesture unlock, whose requests
 * log in again with the stored token). It hosts LuckyCandyFragment, asks for a role while none is
 * chosen, and offers the upgrade that ApkUpdater hands over with ACTION_UPGRADE.
 */
public class LuckyActivity extends BaseFragmentActivity implements UpgradeDialogListener, View.OnClickListener {
    public static final String ACTION_UPGRADE = "solmero.com.ACTION_UPGRADE";
    /** RoleChooseActivity answers with result 1001 once a role is saved. */
    private static final int REQUEST_ROLE = 1;
    private static final int RESULT_ROLE_CHOSEN = 1001;

    private LuckyCandyFragment candyFragment;
    private UpgradeInfoContent upgradeInfo;
    private long downloadId;
    private BroadcastReceiver downloadReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Added by a transaction, so the fragment's views are in this activity's hierarchy when
        // its initViews looks them up.
        candyFragment = (LuckyCandyFragment) getSupportFragmentManager().findFragmentById(R.id.contentFramLayout);
        // After re-creation the fragment manager has already restored the fragment, so a new one
        // is only added when none is found. Otherwise a fresh fragment would replace the restored
        // one.
        if (candyFragment == null) {
            candyFragment = new LuckyCandyFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFramLayout, candyFragment).commit();
        }
        findViewById(R.id.btnLuckySetting).setOnClickListener(this);
        findViewById(R.id.btnLuckyMyPlans).setOnClickListener(this);

        // Only on a fresh start. After re-creation the role screen started earlier is still on the
        // stack, so it is not opened twice.
        if (savedInstanceState == null && StringUtils.isBlank(UserProfileUtils.getInstance().getUserName())) {
            startActivityForResult(new Intent(this, RoleChooseActivity.class), REQUEST_ROLE);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see the newest intent, not the one the activity was started
        // with.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (ACTION_UPGRADE.equals(intent.getAction())) {
            // Kept for onUpgrade, which reads its link and version. The dialog, and so onUpgrade,
            // is only reached when it is not null.
            upgradeInfo = (UpgradeInfoContent) intent.getSerializableExtra("upgradeInfo");
            if (upgradeInfo != null) {
                new UpgradeDialog(this, upgradeInfo, this).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The header is filled from the role just saved.
        if (requestCode == REQUEST_ROLE && resultCode == RESULT_ROLE_CHOSEN && candyFragment != null) {
            candyFragment.showRoleHeader();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLuckySetting) {
            startActivity(new Intent(this, LuckySettingActivity.class));
        } else if (v.getId() == R.id.btnLuckyMyPlans) {
            startActivity(new Intent(this, LuckyMyPlansActivity.class));
        }
    }

    /**
     * Downloads the new APK and installs it once DownloadManager reports that download complete.
     */
    @Override
    public void onUpgrade() {
        downloadId = ApkUpdater.enqueueUpdateDownload(this, upgradeInfo.getLink(), upgradeInfo.getVersion());
        // An id of 0 is taken as no download. The receiver is registered once; a later upgrade
        // only replaces downloadId, which the receiver reads when the broadcast comes.
        if (downloadId != 0 && downloadReceiver == null) {
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The -1 default keeps a broadcast without an id from matching, so only the
                    // latest download installs.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                        ApkUpdater.installApk(LuckyActivity.this);
                    }
                }
            };
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The broadcast comes from the download provider, another app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(downloadReceiver, filter);
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only after onUpgrade and must be unregistered before the activity
        // goes, or it leaks.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        super.onDestroy();
    }
}
