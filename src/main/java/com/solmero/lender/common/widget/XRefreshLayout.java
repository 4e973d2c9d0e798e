/*
 * Pull-to-refresh layout with a text header as its first child and the content as the second. A
 * downward drag beyond the slop is intercepted when no refresh is running and the content is at
 * its top. The header is then shown with top padding that grows with the pull. Releasing past a
 * 64dp threshold calls the listener and keeps the header until refreshComplete; a shorter or
 * cancelled pull hides it.
 */
package com.solmero.lender.common.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import unnamed.RefreshCallback;

/**
 * Pull-to-refresh container: pulling its content down from the top past a threshold starts a
 * refresh; a header shows the pull and the time of the last refresh.
 */
public class XRefreshLayout extends LinearLayout {
    private final TextView header;
    private final int touchSlop;
    private final int threshold;
    private RefreshCallback listener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64dp in pixels; at density 3 that is 192.
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        // Put at index 0 so the content is child 1, the one contentAtTop checks.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(RefreshCallback listener) {
        this.listener = listener;
    }

    /** Shows when the content was last refreshed. */
    public void setRefreshTime(long time) {
        // Uses the device's own date and time formats.
        header.setText(DateFormat.getDateFormat(getContext()).format(new Date(time)) + " "
                + DateFormat.getTimeFormat(getContext()).format(new Date(time)));
    }

    /** Ends a refresh: the header goes away. */
    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopRefresh() {
        refreshComplete();
    }

    public void finishRefresh() {
        refreshComplete();
    }

    private boolean contentAtTop() {
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > touchSlop && contentAtTop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        float pulled = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.setVisibility(VISIBLE);
                // Padding is half the pull minus the header's height. A 300px pull with a 50px
                // header gives 100px; pulls under twice the header height give 0.
                header.setPadding(0, (int) Math.max(0, pulled / 2 - header.getHeight()), 0, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                header.setPadding(0, 0, 0, 0);
                // A refresh needs a real release (not a cancel), a pull of at least the threshold
                // and a listener. The header stays visible until refreshComplete.
                if (pulled >= threshold && event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    refreshing = true;
                    listener.onRefresh(this);
                } else {
                    header.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        // Returns true so the rest of the gesture keeps coming here.
        return true;
    }
}
