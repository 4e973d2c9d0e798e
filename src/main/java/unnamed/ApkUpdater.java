/*
 * Downloads an update APK through the system DownloadManager into the public Downloads directory
 * as luckyMoney.apk. Once the signatures of that file match the running app, it launches the
 * platform installer on it. enqueueUpdateDownload and installApk both get the path from
 * getApkFile, so the download and the install refer to the same file. The DownloadManager is
 * cached in a static field after the first lookup. startUpgradeActivity is separate: it opens
 * LuckyActivity with an upgrade action and the upgrade info as an extra.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;

import com.solmero.lender.DRApplication;
import com.solmero.lender.net.api_nb.content.UpgradeInfoContent;
import com.solmero.lender.ui.luckymoney.LuckyActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import solmero.com.R;

public class ApkUpdater {

    /**
     * Set lazily by getDownloadManager and then shared by every later call in the process.
     */
    private static DownloadManager downloadManager;

    /**
     * Returns the DownloadManager id, or 0 when external storage is not mounted or building or
     * enqueueing the request throws, so 0 means no download was started.
     */
    public static long enqueueUpdateDownload(Context context, String downloadUrl, String updateVersion) {
        long downloadId = 0l;

        File downloadedFile = getApkFile(context);
        // Any earlier file at the target path is removed first, so installApk cannot later find a
        // leftover APK from a previous download.
        if (downloadedFile != null) {
            if (downloadedFile.exists()) {
                downloadedFile.delete();
            }

            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                // This file name must stay equal to the one in getApkFile, because installApk
                // finds the finished download only through that path.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "luckyMoney.apk");
                request.setTitle(DRApplication.getInstance().getString(R.string.updateUtils_update));
                request.setDescription(context.getResources().getString(R.string.versionString) + updateVersion);

                downloadId = getDownloadManager(context).enqueue(request);
            } catch (Exception e) {
                downloadId = 0l;
            }
        }

        return downloadId;
    }

    public static DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        return downloadManager;
    }

    public static void startUpgradeActivity(Context context, UpgradeInfoContent upgradeInfo) {
        Intent intent = new Intent(context, LuckyActivity.class);
        intent.setAction("solmero.com.ACTION_UPGRADE");
        intent.putExtra("upgradeInfo", upgradeInfo);
        // With CLEAR_TOP, if LuckyActivity is already in the task, the activities above it are
        // closed and it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);
    }

    /**
     * Returns true only when the file exists, passes the signature check and the install activity
     * starts without throwing; it does not wait for or report the outcome of the install.
     */
    public static boolean installApk(Context context) {
        boolean success = false;

        File apkFile = getApkFile(context);
        if (apkFile != null && apkFile.exists() && isSignedLikeInstalledApp(context, apkFile)) {
            try {
                Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE, Uri.fromFile(apkFile));
                context.startActivity(installIntent);
                success = true;
            } catch (Exception e) {
                success = false;
            }
        }

        return success;
    }

    /**
     * Accepts the archive only if it declares this app's package name and its set of signatures
     * equals the installed app's set. Comparing HashSets ignores order and duplicates. Missing
     * package info, empty signatures or any exception all give false.
     */
    private static boolean isSignedLikeInstalledApp(Context context, File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null unless external storage is in the MEDIA_MOUNTED state. Otherwise it makes sure
     * the Downloads directory exists, replacing a plain file of that name with a directory, and
     * returns the APK path inside it whether or not the file exists yet.
     */
    private static File getApkFile(Context context) {
        File result = null;

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            result = null;
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!dir.exists()) {
                dir.mkdirs();
            } else if (!dir.isDirectory()) {
                dir.delete();
                dir.mkdirs();
            }

            result = new File(dir, "luckyMoney.apk");
        }

        return result;
    }

}
