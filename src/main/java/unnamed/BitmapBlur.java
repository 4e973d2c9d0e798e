package unnamed;

import android.graphics.Bitmap;

public class BitmapBlur {

    private static int clamp(int x, int min, int max) {
        return (x < min) ? min : (x > max) ? max : x;
    }

    /**
     * Uses the same radius on both axes.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int radius, int iterations) {
        return blurBitmapIterations(bitmap, radius, radius, iterations);
    }

    /**
    * Applies a fast multi-step blur to the input bitmap.
    *
    * @param bitmap     The bitmap to blur.
    * @param radiusX The radius of the blur in pixels.
    * @param radiusY The radius of the blur in pixels.
    * @param iterations The number of iterations of blur to apply.
    * @return A blurred bitmap.
    */
    public static Bitmap blurBitmapIterations(Bitmap bitmap, int radiusX, int radiusY, int iterations) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int[] inPixels = new int[w*h];
        int[] outPixels = new int[w*h];
        Bitmap blurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.getPixels(inPixels, 0, w, 0, 0, w, h);

        // Each blurRows call transposes its output, so a pair of calls blurs rows then columns and
        // returns to the original w by h layout in inPixels.
        for (int i = 0; i < iterations; i++) {
            blurRows(inPixels, outPixels, w, h, radiusX);
            blurRows(outPixels, inPixels, h, w, radiusY);
        }

        // This pair adds the fractional part of each radius after the box passes; with int radii
        // the fraction is 0 and the pixels stay the same.
        blurColumns(inPixels, outPixels, w, h, radiusX);
        blurColumns(outPixels, inPixels, h, w, radiusY);

        blurredBitmap.setPixels(inPixels, 0, w, 0, 0, w, h);

        return blurredBitmap;
    }

    /**
     * Box blur pass along each row; the result is written transposed into outPixels.
     */
    private static void blurRows(int[] inPixels, int[] outPixels, int w, int h, float r) {
        int lastIndex = w - 1;
        int radius = (int)r;
        // The divide table maps a channel sum straight to its mean; with radius 2 the window is 5
        // pixels and a sum of 1275 gives 255.
        int tableSize = 2*radius+1;
        int divide[] = new int[256*tableSize];

        for (int i = 0; i < 256*tableSize; i++)
            divide[i] = i/tableSize;

        int inIndex = 0;

        for (int y = 0; y < h; y++) {
            int outIndex = y;
            int ta = 0, tr = 0, tg = 0, tb = 0;

            for (int i = -radius; i <= radius; i++) {
                // Pixels past the row edges repeat the edge pixel, so the window always sums
                // tableSize values.
                int rgb = inPixels[inIndex + clamp(i, 0, w-1)];
                ta += (rgb >> 24) & 0xff;
                tr += (rgb >> 16) & 0xff;
                tg += (rgb >> 8) & 0xff;
                tb += rgb & 0xff;
            }

            for (int x = 0; x < w; x++) {

                outPixels[outIndex] = (divide[ta] << 24) | (divide[tr] << 16) | (divide[tg] << 8) | divide[tb];

                // Sliding window: adds the pixel entering on the right and removes the one leaving
                // on the left, both clamped to the row.
                int i1 = x+radius+1;
                if (i1 > lastIndex) i1 = lastIndex;
                int i2 = x-radius;
                if (i2 < 0) i2 = 0;
                int rgb1 = inPixels[inIndex+i1];
                int rgb2 = inPixels[inIndex+i2];

                ta += ((rgb1 >> 24) & 0xff)-((rgb2 >> 24) & 0xff);
                tr += (((rgb1 & 0xff0000)-(rgb2 & 0xff0000)) >> 16);
                tg += (((rgb1 & 0xff00)-(rgb2 & 0xff00)) >> 8);
                tb += (rgb1 & 0xff)-(rgb2 & 0xff);
                // Stepping by h writes the row out as a column of the transposed output.
                outIndex += h;
            }
            inIndex += w;
        }
    }

    /**
     * Blends each pixel with its row neighbours by the fractional part of the radius;
     * the result is written transposed into outPixels.
     */
    private static void blurColumns(int[] inPixels, int[] outPixels, int w, int h, float r) {
        int radius = (int)r;
        float f = r-radius;
        // Keeps the weights summing to 1: f of 0.5 weights the centre 0.5 and each neighbour 0.25.
        final float scale = 1f / (1f + 2f*f);

        int inIndex = 0;

        for (int y = 0; y < h; y++) {
            int outIndex = y;
            // The first and last pixels of each row have only one neighbour and are copied
            // unchanged.
            outPixels[outIndex] = inPixels[inIndex];
            outIndex += h;

            for(int x = 1; x < w-1; x++) {
                int thisRgb = inPixels[inIndex+x];
                int lastRgb = inPixels[inIndex+x-1];
                int nextRgb = inPixels[inIndex+x+1];

                // blend with neighbouring pixels (fractional blur)
                int ta = (int)(((int)((((nextRgb >> 24) & 0xff)+((lastRgb >> 24) & 0xff)) * f) + ((thisRgb >> 24) & 0xff)) * scale);
                int tr = (int)(((int)((((nextRgb >> 16) & 0xff)+((lastRgb >> 16) & 0xff)) * f) + ((thisRgb >> 16) & 0xff)) * scale);
                int tg = (int)(((int)((((nextRgb >> 8) & 0xff)+((lastRgb >> 8) & 0xff)) * f) + ((thisRgb >> 8) & 0xff)) * scale);
                int tb = (int)(((int)(((nextRgb & 0xff)+(lastRgb & 0xff)) * f) + (thisRgb & 0xff)) * scale);

                outPixels[outIndex] = (ta << 24) | (tr << 16) | (tg << 8) | tb;
                outIndex += h;
            }

            outPixels[outIndex] = inPixels[inIndex + w - 1];
            inIndex += w;
        }
    }

}
