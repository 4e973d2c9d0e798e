/*
 * Decodes an image file on a background thread, scaled down toward the size of a target ImageView,
 * and sets the result on that view once it is done. doInBackground takes the file path as its
 * first parameter, measures the view, and decodes the bounds first and then a subsampled bitmap.
 * The view is held weakly, so the result is dropped if the view has been collected.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class BitmapLoadTask extends AsyncTask {
    /**
     * Checked only at the start of loadBitmap, so setting it after decoding has begun has no
     * effect.
     */
    private boolean cancelled = false;
    private final WeakReference<ImageView> imageViewRef;

    public BitmapLoadTask(ImageView image) {
        imageViewRef = new WeakReference<ImageView>(image);
    }

    /**
     * Returns a power of two for inSampleSize. Example: a 4000x3000 image requested at 1000x1000
     * has halves of 2000 and 1500. Both exceed 1000 at size 1, so the size doubles to 2. At size 2
     * the height gives 1500/2 = 750, which is not above 1000, so the loop stops. Since 3000/2 is
     * under 4096, the result is 2.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int
            reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Half of the raw height and width
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Double the sample size while both halved dimensions still exceed
            // the requested height and width.
            while (heightRatio / inSampleSize > reqHeight && widthRatio / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        // Halve once more if a decoded dimension would exceed 4096 pixels
        if (height / inSampleSize > 4096 || width / inSampleSize > 4096) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Reads a private ImageView int field by reflection and returns it only when it is positive
     * and below Integer.MAX_VALUE. Otherwise it returns 0, and any reflection failure is printed
     * and also yields 0.
     */
    private static int getMaxDimension(ImageView view, String name) {
        try {
            Field field = ImageView.class.getDeclaredField(name);
            field.setAccessible(true);
            int fieldValue = field.getInt(view);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                return fieldValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Each dimension tries, in turn, the measured size, the layout param, the reflected max size
     * and the screen size, and keeps the first positive value. For example, a view not yet laid
     * out with width MATCH_PARENT (-1) and no usable max width ends up with the screen width.
     */
    private TargetSize getTargetSize(ImageView view) {
        TargetSize re = new TargetSize();
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int wid = view.getWidth();

        if (wid <= 0) wid = lp.width;
        if (wid <= 0) wid = getMaxDimension(view, "mMaxWidth");
        if (wid <= 0) wid = dm.widthPixels;

        int hgt = view.getHeight();
        if (hgt <= 0) hgt = lp.height;
        if (hgt <= 0) hgt = getMaxDimension(view, "mMaxHeight");
        if (hgt <= 0) hgt = dm.heightPixels;
        re.width = wid;
        re.height = hgt;
        return re;
    }

    /**
     * The first pass, with inJustDecodeBounds set, fills only outWidth and outHeight so the sample
     * size can be computed. The second pass decodes the pixels at that reduced size.
     */
    public static Bitmap decodeSampledBitmap(String path,
                                             int dstWidth, int dstHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateSampleSize(options, dstWidth, dstHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    protected Bitmap loadBitmap(String... params) {
        Bitmap re = null;
        if (cancelled) return re;
        String file = params[0];
        // These 1000x1000 defaults are used when the view is already gone.
        TargetSize ts = new TargetSize();
        if (imageViewRef != null) {
            ImageView img = imageViewRef.get();
            if (img != null) {
                ts = getTargetSize(img);
            }
        }
        re = decodeSampledBitmap(file, ts.width, ts.height);
        return re;
    }

    public void cancelLoad() {
        cancelled = true;
    }

    /**
     * Does nothing for a null bitmap or for a view that has been collected.
     */
    protected void setBitmap(Bitmap b) {
        if (imageViewRef != null && b != null) {
            ImageView view = imageViewRef.get();
            if (view != null) {
                view.setImageBitmap(b);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadBitmap((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        setBitmap((Bitmap) o);
    }
}
