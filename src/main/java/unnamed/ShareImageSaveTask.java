/*
 * Renders the share card to a PNG file in the cache and hands its path to SettingShareActivity
 * through the intent. Whatever happens, it clears the activity's share-triggered flag at the end.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;

import com.solmero.lender.ui.luckymoney.LuckyShareActivity;
import com.solmero.lender.ui.settings.SettingShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import solmero.com.R;

/**
 * Draws the whole share card into a PNG file and opens the share sheet with it. The share can be
 * started again afterwards.
 */
public class ShareImageSaveTask implements Runnable {
    final LuckyShareActivity activity;

    public ShareImageSaveTask(LuckyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScrollView container = LuckyShareActivity.getScrollContainer(activity);
        // A ScrollView draws only its visible part, so drawing its single child captures the whole
        // card; an empty container falls back to drawing itself.
        View card = container.getChildCount() > 0 ? container.getChildAt(0) : container;
        // getExternalCacheDir can return null when external storage is unavailable, so the
        // internal cache is used instead.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // A fixed name means each share overwrites the previous image.
        File imageFile = new File(dir, "lucky_share.png");
        try {
            // createBitmap throws for a width or height of 0, for example before layout, so each
            // side is at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, card.getWidth()), Math.max(1, card.getHeight()),
                    Bitmap.Config.ARGB_8888);
            card.draw(new Canvas(bitmap));
            FileOutputStream out = new FileOutputStream(imageFile);
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
                // Recycled only after compress has written it, and on failure too.
                bitmap.recycle();
            }
            Intent intent = new Intent(activity, SettingShareActivity.class);
            intent.putExtra("shareImagePath", imageFile.getAbsolutePath());
            activity.startActivity(intent);
        } catch (IOException e) {
            // Only IOException is caught here; other exceptions pass on, but the flag below is
            // still reset.
            ToastUtils.showFormattedToast(activity, R.string.errorUnknown);
        } finally {
            // Clearing the flag in finally allows the next share to start, even after a failure.
            LuckyShareActivity.setShareTriggered(activity, false);
        }
    }
}
