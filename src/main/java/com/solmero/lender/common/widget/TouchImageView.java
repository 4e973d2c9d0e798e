/*
 * A matrix-scaled image view that fits its drawable to the view on each measure and then lets
 * gesture helpers zoom and pan it. The helpers (touch, scale, gesture and fling objects built in
 * the constructor) have no access to private fields, so the static methods pass them the matrix,
 * sizes, scale limits, state and listeners. Zoom is kept as normalizedScale, relative to the
 * fitted size. After each pan or zoom the translation is pulled back into bounds, and centred on
 * any axis where the image is smaller than the view.
 */
package com.solmero.lender.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.FlingRunnable;
import unnamed.GestureListener;
import unnamed.ScaleListener;
import unnamed.TouchListener;

/**
 * Image view that zooms with pinch and double tap and pans with drag and fling. The image is fitted
 * to the view at scale 1; the matrix holds the zoom (between minScale and maxScale) and the pan.
 */
public class TouchImageView extends ImageView {
    /**
     * Current gesture mode, read and written by the helpers through getState and setState.
     */
    public enum State { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }

    /** Told whenever the image moved or zoomed. */
    public interface OnImageMoveListener {
        void onMove();
    }

    private final Context context;
    private final Matrix matrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, shared with the helpers. Its contents hold only right
     * after a getValues call.
     */
    private final float[] matrixValues = new float[9];
    private State state = State.NONE;
    /**
     * 1 means the fitted size. The real scale in the matrix is the fit scale times this value.
     */
    private float normalizedScale = 1;
    private float minScale = 1;
    private float maxScale = 3;
    private int viewWidth;
    private int viewHeight;
    /** Size of the image fitted to the view, at scale 1. */
    private float fitWidth;
    private float fitHeight;
    private FlingRunnable fling;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    /**
     * The caller's touch listener is only stored, since the view's own TouchListener stays
     * installed; the helpers read it through getUserTouchListener.
     */
    private OnTouchListener userTouchListener;
    private OnImageMoveListener imageMoveListener;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        // Calls super so the internal listener is installed, bypassing the override below that
        // only stores a listener.
        super.setOnTouchListener(new TouchListener(this));
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        userTouchListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Each measure pass refits the image, so any zoom and pan are dropped then.
        fitImageToView();
    }

    /** Fits the drawable into the view, centred, and drops any zoom. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // With no drawable, a drawable with no intrinsic size, or a view not yet measured, the
        // matrix is left alone; this also avoids dividing by zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Example: a 1080x1920 view and a 2000x1000 image give scale min(0.54, 1.92) = 0.54. That
        // makes a 1080x540 fit, moved down by 690 to centre it.
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                (float) viewHeight / drawable.getIntrinsicHeight());
        fitWidth = drawable.getIntrinsicWidth() * scale;
        fitHeight = drawable.getIntrinsicHeight() * scale;
        normalizedScale = 1;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2);
        setImageMatrix(matrix);
    }

    private float imageWidth() {
        return fitWidth * normalizedScale;
    }

    private float imageHeight() {
        return fitHeight * normalizedScale;
    }

    /** The move that brings trans back into its bounds; 0 when it is inside them. */
    private static float fixOffset(float trans, float viewSize, float contentSize) {
        // The allowed range is [view - content, 0] when the content is larger and [0, view -
        // content] when it is smaller. For a view of 1080, content of 2160 and trans 100, the
        // range is [-1080, 0], so this returns -100.
        float min = Math.min(0, viewSize - contentSize);
        float max = Math.max(0, viewSize - contentSize);
        if (trans < min) {
            return min - trans;
        }
        if (trans > max) {
            return max - trans;
        }
        return 0;
    }

    private void fixTranslation() {
        matrix.getValues(matrixValues);
        float fixX = fixOffset(matrixValues[Matrix.MTRANS_X], viewWidth, imageWidth());
        float fixY = fixOffset(matrixValues[Matrix.MTRANS_Y], viewHeight, imageHeight());
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    /** Keeps the image in bounds and centres it on an axis where it is smaller than the view. */
    private void fixScaleTranslation() {
        // The bounds are applied first; then the axes smaller than the view are centred by writing
        // their translations into the values and setting the whole matrix back.
        fixTranslation();
        matrix.getValues(matrixValues);
        if (imageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - imageWidth()) / 2;
        }
        if (imageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - imageHeight()) / 2;
        }
        matrix.setValues(matrixValues);
    }

    /** Multiplies the zoom by deltaScale around the focus; stretch lets it pass the limits a bit. */
    private void scale(double deltaScale, float focusX, float focusY, boolean stretch) {
        // With limits 1 and 3, a stretched zoom may go from 0.75 to 3.75.
        float lower = stretch ? minScale * 0.75f : minScale;
        float upper = stretch ? maxScale * 1.25f : maxScale;
        float origScale = normalizedScale;
        // Example of the clamp: from 2.5, a delta of 1.5 would give 3.75, above the upper limit of
        // 3. normalizedScale becomes 3 and the delta applied is 3 / 2.5 = 1.2.
        normalizedScale *= deltaScale;
        if (normalizedScale > upper) {
            normalizedScale = upper;
            deltaScale = upper / origScale;
        } else if (normalizedScale < lower) {
            normalizedScale = lower;
            deltaScale = lower / origScale;
        }
        // Scaling about the focus keeps that point in place on screen; the bounds are fixed
        // afterwards.
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTranslation();
    }

    private PointF touchToBitmap(float x, float y, boolean clip) {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // Removes the translation, then maps displayed size to intrinsic size. Example: with trans
        // 0, an image shown 1080 wide and 2000 wide intrinsically, x = 540 maps to 1000. This
        // needs a drawable set.
        float bitmapX = (x - matrixValues[Matrix.MTRANS_X]) * width / imageWidth();
        float bitmapY = (y - matrixValues[Matrix.MTRANS_Y]) * height / imageHeight();
        if (clip) {
            // With clip, the point is clamped to the bitmap's own bounds.
            bitmapX = Math.min(Math.max(bitmapX, 0), width);
            bitmapY = Math.min(Math.max(bitmapY, 0), height);
        }
        return new PointF(bitmapX, bitmapY);
    }

    private PointF bitmapToTouch(float bitmapX, float bitmapY) {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        // Reverses touchToBitmap: scales by displayed over intrinsic size, then adds the
        // translation.
        return new PointF(matrixValues[Matrix.MTRANS_X] + imageWidth() * bitmapX / drawable.getIntrinsicWidth(),
                matrixValues[Matrix.MTRANS_Y] + imageHeight() * bitmapY / drawable.getIntrinsicHeight());
    }

    // accessors for the gesture helpers
    public static void setState(TouchImageView view, State state) {
        view.state = state;
    }

    public static State getState(TouchImageView view) {
        return view.state;
    }

    public static Context getViewContext(TouchImageView view) {
        return view.context;
    }

    public static Matrix getTransformMatrix(TouchImageView view) {
        return view.matrix;
    }

    public static float[] getMatrixValues(TouchImageView view) {
        return view.matrixValues;
    }

    public static float getImageWidth(TouchImageView view) {
        return view.imageWidth();
    }

    public static float getImageHeight(TouchImageView view) {
        return view.imageHeight();
    }

    public static int getViewWidth(TouchImageView view) {
        return view.viewWidth;
    }

    public static int getViewHeight(TouchImageView view) {
        return view.viewHeight;
    }

    public static float getNormalizedScale(TouchImageView view) {
        return view.normalizedScale;
    }

    public static float getMinScale(TouchImageView view) {
        return view.minScale;
    }

    public static float getMaxScale(TouchImageView view) {
        return view.maxScale;
    }

    public static FlingRunnable getFling(TouchImageView view) {
        return view.fling;
    }

    public static void setFling(TouchImageView view, FlingRunnable fling) {
        view.fling = fling;
    }

    public static ScaleGestureDetector getScaleDetector(TouchImageView view) {
        return view.scaleDetector;
    }

    public static GestureDetector getGestureDetector(TouchImageView view) {
        return view.gestureDetector;
    }

    public static GestureDetector.OnDoubleTapListener getDoubleTapListener(TouchImageView view) {
        return view.doubleTapListener;
    }

    public static OnTouchListener getUserTouchListener(TouchImageView view) {
        return view.userTouchListener;
    }

    public static OnImageMoveListener getImageMoveListener(TouchImageView view) {
        return view.imageMoveListener;
    }

    public static void fixTrans(TouchImageView view) {
        view.fixTranslation();
    }

    public static void fixScaleTrans(TouchImageView view) {
        view.fixScaleTranslation();
    }

    /** A drag moves the image only along an axis where it is larger than the view. */
    public static float getFixDragTrans(TouchImageView view, float delta, float viewSize, float contentSize) {
        // The returned delta is not limited here; fixTrans pulls the result back into bounds.
        return contentSize <= viewSize ? 0 : delta;
    }

    public static void scaleImage(TouchImageView view, double deltaScale, float focusX, float focusY, boolean stretch) {
        view.scale(deltaScale, focusX, focusY, stretch);
    }

    public static PointF transformCoordTouchToBitmap(TouchImageView view, float x, float y, boolean clip) {
        return view.touchToBitmap(x, y, clip);
    }

    public static PointF transformCoordBitmapToTouch(TouchImageView view, float bitmapX, float bitmapY) {
        return view.bitmapToTouch(bitmapX, bitmapY);
    }

    public static void compatPostOnAnimation(TouchImageView view, Runnable runnable) {
        // Runs the runnable on the next animation frame.
        view.postOnAnimation(runnable);
    }
}
