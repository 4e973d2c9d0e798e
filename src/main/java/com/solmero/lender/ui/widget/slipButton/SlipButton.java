/*
 * Draws a two-state slide switch from two bitmaps and moves a window over one of them as the user
 * drags. Touches run through onTouch. A press starts tracking, and each move sets the state from
 * the finger's x against half of thumbWidth and repositions the window. A release or any other
 * ending event settles the state, notifies the listener on a change, and snaps the window to one
 * of two rest positions. setImageRes must run before measuring, drawing or touching, because the
 * bitmaps, rects and limits are only set there.
 */
package com.solmero.lender.ui.widget.slipButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import solmero.com.R;

import unnamed.OnSwitchListener;

public class SlipButton extends View implements View.OnTouchListener {

    /**
     * Identity matrix, so the second bitmap is drawn unscaled at the view's origin.
     */
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private Bitmap thumbBitmap;//滑块图片
    private Bitmap trackBitmap;//背景图片
    private Bitmap bubbleBitmap;//气泡图片

    private Rect thumbRect;//滑块区域
    private Rect trackRect;//背景区域
    private Rect leftRect;
    private Rect rightRect;

    private float thumbX;//当前滑块在背景中的x坐标
    private float downX;
    private float moveX;

    private OnSwitchListener listener;
    private VelocityTracker velocityTracker;

    /**
     * Both limits derive from the thumbBitmap and bubbleBitmap widths in setImageRes; leftLimit is
     * the right edge of leftRect and rightLimit is where rightRect starts.
     */
    private int leftLimit = 0;
    private int rightLimit = 0;
    /**
     * Set to trackBitmap's width; it is both the width of the window cut from thumbBitmap and the
     * drag distance whose half decides the state.
     */
    private int thumbWidth = 0;

    private boolean pressed = false;//默认状态 抬起
    private boolean switchOn = false;//当前开关状态
    private boolean hasListener = false;//是否有监听方法

    public SlipButton(Context context) {
        super(context);
        initView();
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the initial state and the two image resource ids; an id that is not given stays 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, solmero.com.R.styleable.SlipButton);
        boolean frame = ta.getBoolean(R.styleable.SlipButton_frame, false);
        int n = ta.getIndexCount();
        int thumbId = 0;
        int trackId = 0;
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.SlipButton_thumb:
                    thumbId = ta.getResourceId(attr, 0);
                    break;
                case R.styleable.SlipButton_track:
                    trackId = ta.getResourceId(attr, 0);
                    break;
            }
        }
        ta.recycle();
        setImageRes(thumbId, trackId);
        // Runs before any listener can be set, so no callback fires for the initial state.
        setSwitchState(frame);
        initView();
    }

    private void initView() {
        setOnTouchListener(this);
    }

    /**
     * 更新开关状态
     */
    private void updateSwitchState(float mMoveX) {
        // Integer halving: with thumbWidth 101 the switch turns on from x = 50.
        if (mMoveX >= (thumbWidth / 2)) {
            switchOn = true;
        } else {
            switchOn = false;
        }
    }

    /**
     * 更新滑块位置
     */
    private void updateThumbPosition() {
        // While pressed, the window offset mirrors the finger: with rightLimit 80 and moveX 30,
        // thumbX is 50. A finger past thumbWidth puts the window at the on position.
        if (pressed) {
            if (moveX > thumbWidth) {
                thumbX = leftRect.left;
            } else {
                thumbX = rightLimit - moveX;
            }
        }
        // Offsets outside 0..thumbWidth, and every unpressed call, snap to leftRect.left (0) when
        // on or rightRect.left (rightLimit) when off.
        if (pressed && thumbX >= 0 && thumbX <= thumbWidth) {
            //跟随用户触摸事件移动
        } else {
            //位置判断
            if (switchOn == true) {
                thumbX = leftRect.left;
            } else {
                thumbX = rightRect.left;
            }
        }
        // thumbRect is the source region inside thumbBitmap that onDraw stretches over trackRect.
        thumbRect.left = (int) thumbX;
        thumbRect.right = thumbRect.left + thumbWidth;//确定最终滑块区域
    }

    /**
     * 获取开关状态
     */
    public boolean getSwitchState() {
        return switchOn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // thumbBitmap's thumbRect window is scaled into trackRect first, then trackBitmap is drawn
        // on top at the origin, so it overlays the moving window.
        super.onDraw(canvas);
        //绘制滑块
        canvas.drawBitmap(thumbBitmap, thumbRect, trackRect, paint);
        //绘制背景
        canvas.drawBitmap(trackBitmap, matrix, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes exactly trackBitmap's size, ignoring the parent's measure specs.
        setMeasuredDimension(trackBitmap.getWidth(), trackBitmap.getHeight());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean action = false;//初始状态
        boolean change = false;
        // One tracker is kept from press to the end of the gesture and recycled there.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                // Presses beyond the bitmap's right or bottom edge are refused by returning false.
                if (event.getX() > trackBitmap.getWidth() || event.getY() > trackBitmap.getHeight()) {
                    return false;
                }
                pressed = true;
                downX = event.getX();//获取按下x坐标
                moveX = downX;
                updateThumbPosition();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE: {//移动
                moveX = event.getX();
                boolean before = switchOn;
                updateSwitchState(event.getX());
                // The listener hears each crossing of the halfway point during the drag, not only
                // the final state.
                if (hasListener && before != switchOn) {
                    listener.onSwitchChanged(switchOn);
                }
                updateThumbPosition();
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP://抬起
                // On release the final finger position decides the state; change keeps the earlier
                // state so the listener is told only if it differs.
                action = true;//获得松开事件
                change = switchOn;
                updateSwitchState(event.getX());
                break;
        }
        /**
         * 根据上面的属性得出是否最后状态 开和关
         */
        if (!action) {
            // Reached for any action other than down, move or up, such as a cancel. A horizontal
            // speed above 100 pixels per second to the right turns the switch on, below -100 turns
            // it off, and slower motion keeps the state.
            velocityTracker.computeCurrentVelocity(1000);
            int xSpeed = (int) velocityTracker.getXVelocity();
            change = switchOn;
            if (xSpeed > 100) {
                switchOn = true;
            } else if (xSpeed < -100) {
                switchOn = false;
            }
        }
        // Every path reaching here ends the gesture: the tracker is released and the thumb snaps
        // to a rest position.
        pressed = false;
        if (hasListener && change != switchOn) {
            listener.onSwitchChanged(switchOn);
        }
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        updateThumbPosition();
        invalidate();
        return true;
    }

    /**
     * 设置显示的图片
     */
    public void setImageRes(int thumbId, int trackId) {
        // trackBitmap is decoded from thumbId and thumbBitmap from trackId. trackBitmap fixes the
        // measured size and thumbWidth, while thumbBitmap is the one the moving window is cut
        // from.
        this.trackBitmap = BitmapFactory.decodeResource(getResources(), thumbId);
        this.thumbBitmap = BitmapFactory.decodeResource(getResources(), trackId);//滑块
        this.bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slip_btn_bubble);//气泡
        this.thumbWidth = trackBitmap.getWidth();
        // Example: thumbBitmap 200 wide and a bubble 40 wide give leftLimit 120 and rightLimit 80,
        // so leftRect spans 0..120 and rightRect 80..200.
        this.leftLimit = thumbBitmap.getWidth()/2+bubbleBitmap.getWidth()/2;
        this.rightLimit = thumbBitmap.getWidth()/2-bubbleBitmap.getWidth()/2;
        this.leftRect = new Rect(0, 0, leftLimit, thumbBitmap.getHeight());
        this.rightRect = new Rect(rightLimit, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        // The window starts at offset 0 and is thumbWidth wide; updateThumbPosition then places
        // it.
        this.thumbRect = new Rect(0, 0, trackBitmap.getWidth(), thumbBitmap.getHeight());
        this.trackRect = new Rect(0, 0, trackBitmap.getWidth(), trackBitmap.getHeight());
        updateThumbPosition();
    }

    /**
     * 设置开关监听事件
     */
    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.listener = onSwitchListener;
        // From here on every state change, including each setSwitchState call, reaches the
        // listener.
        hasListener = true;
    }

    /**
     * 设置开关状态
     */
    public void setSwitchState(boolean check) {
        this.switchOn = check;
        // Notifies even when the new state equals the old one.
        if (hasListener) {
            listener.onSwitchChanged(switchOn);
        }
        updateThumbPosition();
        invalidate();
    }
}
