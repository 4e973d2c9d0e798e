/*
 * Plain mutable record of a TouchImageView zoom setting: scale, focus coordinates and scale type,
 * all public, plus the view it belongs to.
 */
package unnamed;

import android.widget.ImageView;

import com.solmero.lender.common.widget.TouchImageView;

public class ZoomState {

    final TouchImageView view;

    public float saveScale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;

    public ZoomState(final TouchImageView view, float saveScale, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.view = view;
        this.saveScale = saveScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
