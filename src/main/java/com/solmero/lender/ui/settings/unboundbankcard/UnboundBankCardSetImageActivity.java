/*
 * Lets the user take a photo with the camera (request 0) or pick one from the gallery (request 1).
 * onActivityResult writes the image to a single file in the cache directory. On success it returns
 * the file's path as "photo_path" with RESULT_OK and finishes. On an I/O error it logs the error,
 * shows a message and stays open so the user can try again.
 */
package com.solmero.lender.ui.settings.unboundbankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import solmero.com.R;

import unnamed.AppLog;

/**
 * Takes a photo with the camera or picks one from the gallery, saves it to a file and returns
 * its path as "photo_path" to UnboundBankCardActivity.
 */
public class UnboundBankCardSetImageActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Res(R.id.btnTakePhoto)
    private Button btnTakePhoto;
    @Res(R.id.btnChoosePhoto)
    private Button btnChoosePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbound_bank_card_set_image;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(getString(R.string.xmlSettingCard_unbound));
        btnTakePhoto.setOnClickListener(this);
        btnChoosePhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnTakePhoto) {
            // No output uri is passed, so the camera returns its picture as a bitmap in the "data"
            // extra, which is the only place onActivityResult looks for it.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
        } else if (v == btnChoosePhoto) {
            // Any image type is accepted. Request code 1 tells onActivityResult to read the
            // returned content uri.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    /**
     * The camera hands back its picture in the "data" extra, the gallery a content uri; either is
     * written to one file in the cache directory, whose path is returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or a missing result nothing is written, and the activity stays open.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The file name is fixed, so each new photo overwrites the last one.
        File file = new File(getCacheDir(), "unbound_bank_card.jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // The camera path needs request 0 and a Bitmap in "data"; the bitmap is compressed
                // to JPEG at quality 90.
                if (requestCode == 0 && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else if (requestCode == 1 && data.getData() != null) {
                    // The gallery path copies the bytes of the picked content unchanged, so the
                    // file keeps whatever format the source had, despite the .jpg name.
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the loop; copying goes in 8 KB
                    // chunks.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                } else {
                    // When neither case matches, the method returns with no result.
                    // FileOutputStream has already created or truncated the file, and the finally
                    // block still closes it.
                    return;
                }
            } finally {
                // Runs on every exit from the inner try, including the early return and any
                // exception, so the output stream is always closed.
                out.close();
            }
        } catch (IOException e) {
            // Catches failures from opening, writing or closing either stream. No result is set
            // and the activity does not finish.
            AppLog.logException(e);
            showMessage(getString(R.string.unboundSetImage_readFailed));
            return;
        }
        // Returns the cache file's path, not the file's bytes.
        setResult(Activity.RESULT_OK, new Intent().putExtra("photo_path", file.getPath()));
        finish();
    }
}
