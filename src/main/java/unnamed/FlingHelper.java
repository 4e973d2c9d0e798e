/*
 * Runs a fling animation on either a Scroller, below Gingerbread, or an OverScroller, chosen once
 * in the constructor from the running SDK level. Every other method dispatches on
 * usesLegacyScroller to whichever of the two was created. Callers start a fling, poll
 * computeScrollOffset each frame, read getCurrX and getCurrY, and can stop early with
 * forceFinished.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.solmero.lender.common.widget.TouchImageView;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class FlingHelper {
    final TouchImageView view;
    
    // Gesture response
    boolean usesLegacyScroller;
    /**
     * Only one of scroller and overScroller is created, matching usesLegacyScroller; the other
     * stays null and is not touched.
     */
    Scroller scroller;
    OverScroller overScroller;
    
    public FlingHelper(final TouchImageView view, final Context context) {
        this.view = view;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            usesLegacyScroller = true;
            scroller = new Scroller(context);
        } else {
            usesLegacyScroller = false;
            overScroller = new OverScroller(context);
        }
    }

    /**
     * Positions are clamped to minX..maxX and minY..maxY. Passing equal bounds on an axis keeps
     * that axis fixed.
     */
    public void fling(final int startX, final int startY, final int velocityX, final int velocityY, final int minX, final int maxX, final int minY,
            final int maxY) {
        if (usesLegacyScroller) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        } else {
            overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }
    }

    public void forceFinished(final boolean finished) {
        if (usesLegacyScroller) {
            scroller.forceFinished(finished);
        } else {
            overScroller.forceFinished(finished);
        }
    }

    public boolean isFinished() {
        if (usesLegacyScroller) {
            return scroller.isFinished();
        } else {
            return overScroller.isFinished();
        }
    }

    /**
     * Returns true while the fling is still producing positions, which is the caller's cue to read
     * the current coordinates and schedule another frame.
     */
    public boolean computeScrollOffset() {
        if (usesLegacyScroller) {
            return scroller.computeScrollOffset();
        } else {
            overScroller.computeScrollOffset();
            return overScroller.computeScrollOffset();
        }
    }

    public int getCurrX() {
        if (usesLegacyScroller) {
            return scroller.getCurrX();
        } else {
            return overScroller.getCurrX();
        }
    }

    public int getCurrY() {
        if (usesLegacyScroller) {
            return scroller.getCurrY();
        } else {
            return overScroller.getCurrY();
        }
    }
}
