/*
 * Scrolls this whole layout to slide a header off the top before the list below takes over.
 * Vertical drags beyond the touch slop are intercepted while there is header left to hide
 * (dragging up), or while the header is partly hidden and the list is at its top (dragging down).
 * The layout's scroll range is the header's height. setHeaderView and setChildListView supply the
 * two views.
 */
package com.solmero.lender.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Vertical layout of a header above a list: dragging up first scrolls the header away, then the
 * list scrolls; dragging down with the list at its top brings the header back.
 */
public class TouchScrollLinearLayout extends LinearLayout {
    private final int touchSlop;
    private View headerView;
    private ListView childListView;
    private float lastY;
    private boolean dragging;

    public TouchScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setChildListView(ListView listView) {
        this.childListView = listView;
    }

    private int maxScroll() {
        // With no header there is nothing to scroll, so the range is 0.
        return headerView == null ? 0 : headerView.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The part below the header gets the full height, so it fills the view once the header is
        // scrolled away.
        View last = getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
        // The last child is measured again at this layout's full size, so it fills the screen once
        // the header has scrolled off.
        if (headerView != null && last != null && last != headerView) {
            last.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    private boolean listAtTop() {
        // With no list set, the list counts as at its top.
        return childListView == null || !childListView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                // The drag is taken only when it moves past the slop in a direction that can still
                // scroll the header. lastY is reset then, so scrolling starts from this point and
                // not from the down position.
                if (Math.abs(dy) > touchSlop
                        && ((dy < 0 && getScrollY() < maxScroll()) || (dy > 0 && getScrollY() > 0 && listAtTop()))) {
                    dragging = true;
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            // Example: at scrollY 100, a finger moving up by 30 gives target 130, which is then
            // clamped to between 0 and the header height.
            int target = (int) (getScrollY() - (event.getY() - lastY));
            scrollTo(0, Math.max(0, Math.min(maxScroll(), target)));
            lastY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        // While dragging, events are consumed; otherwise the layout's normal handling applies.
        return dragging || super.onTouchEvent(event);
    }
}
