/*
 * Builds solid-colour rounded-rectangle ShapeDrawables. Each overload fills in defaults and passes
 * down to one factory that sets the shape, colour and padding.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import solmero.com.R;

public class RoundRectDrawables {

	public static Drawable createRoundRectDrawable(Resources r, int color, float radius) {
        // RoundRectShape takes eight values, an x and y radius for each corner, so the one radius
        // is repeated for all four corners.
        return createRoundRectDrawableFromArray(r, color, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    public static Drawable createRoundRectDrawableFromArray(Resources r, int color, float[] radius) {
        // Null inset and inner radii give a filled shape with no inner hole.
        return createRoundRectDrawableFull(r, color, radius, null, null);
    }

    public static Drawable createRoundRectDrawableFull(Resources r, int color, float[] outerRadius, RectF inset, float[] innerRadius) {
        // This dimension is used only as equal padding on every side, truncated to whole pixels;
        // it does not change the drawn outline.
        float borderWidth = r.getDimension(R.dimen.planIcon_roundedRadius);
        RoundRectShape shape = new RoundRectShape(outerRadius, inset, innerRadius);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        drawable.setPadding((int)borderWidth, (int)borderWidth, (int)borderWidth, (int)borderWidth);
        return drawable;

    }

}
