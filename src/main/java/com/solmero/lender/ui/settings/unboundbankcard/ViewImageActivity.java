/*
 * Shows the image file named by the extra_image_uri extra, decoding it with a cancellable
 * BitmapLoadTask, and offers a modify menu action. Choosing that action ends the screen with
 * RESULT_CANCELED and the modify_image extra set to true, which UnboundBankCardActivity reads to
 * clear its photo. Back presses cancel any running load first.
 */
package com.solmero.lender.ui.settings.unboundbankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;

import java.io.File;

import solmero.com.R;

import unnamed.BitmapLoadTask;

public class ViewImageActivity extends BaseFragmentActivity {

    @Res(R.id.imageView)
    private ImageView imageView;

    private BitmapLoadTask loadTask;

    /**
     * An empty path or a file that does not exist leaves the screen through onBackPressed.
     */
    private void finishIfMissingImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            onBackPressed();
        } else if (!new File(imagePath).exists()) {
            onBackPressed();
        }

    }

    private void finishWithModify() {
        Intent data = new Intent();
        data.putExtra("modify_image", true);
        // RESULT_CANCELED is sent along with the data; the caller reads only the modify_image
        // extra.
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(R.string.viewImageActivity_view);
        String imagePath = getIntent().getStringExtra("extra_image_uri");
        finishIfMissingImage(imagePath);

        loadTask = new BitmapLoadTask(imageView);
        loadTask.execute(imagePath);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_image;
    }

    @Override
    public void onBackPressed() {
        if (loadTask != null) {
            loadTask.cancelLoad();
            loadTask = null;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.modify_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // Only the modify item is handled here; other items go to the base class.
        if (item.getItemId() == R.id.actionbar_menu_modify) {
            finishWithModify();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

}
