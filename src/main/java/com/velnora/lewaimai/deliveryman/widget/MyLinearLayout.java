/*
 * A LinearLayout that decides whether to take touch events away from its children, based on flags
 * its owner sets. While needIntercept is true, it intercepts every event unless canMove is false
 * or the touch lands inside one of the registered check views. When needIntercept is false, it
 * tracks the gesture itself and intercepts a move once the finger has gone more than 5 pixels
 * below where it pressed, but only while scrollTop is true.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

public class MyLinearLayout extends LinearLayout {

    private boolean needIntercept = true;//全局判断是否允许移动
    private boolean scrollTop = true;//判断scrollview是否还在滑动
    private float downY, downRawY;
    private boolean canMove = true;//为false时不拦截触摸事件

    private ArrayList<View> checkViews = new ArrayList<>();//判断指定view点击，不可滑动

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    public void setScrollTop(boolean scrollTop) {
        this.scrollTop = scrollTop;
    }

    public void setCanMove(boolean canmove) {
        this.canMove = canmove;
    }

    /**
     * The list is kept by reference rather than copied, so later changes by the caller affect
     * which touches are let through.
     */
    public void setCheckView(ArrayList<View> needCheckViews) {
        this.checkViews = needCheckViews;
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, counting the edges as
     * inside. For example, a 50x40 view at (100,200) contains the raw point (150,240).
     */
    private boolean isTouchInView(View check, MotionEvent ev) {
        int[] location = new int[2];
        check.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (ev.getRawX() < x ||
                ev.getRawX() > (x + check.getWidth()) ||
                ev.getRawY() < y ||
                ev.getRawY() > (y + check.getHeight())) {
            return false;
        }
        return true;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // This branch decides every event itself and never reaches the gesture tracking below, so
        // downY is only recorded while needIntercept is false.
        if (needIntercept) {
            if (canMove) {
                if (checkViews.size() > 0) {
                    for (int i = 0; i < checkViews.size(); i++) {
                        if (isTouchInView(checkViews.get(i), ev)) {
                            return false;
                        }
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的坐标
                downRawY = ev.getRawY();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float yMove = ev.getY();
                // distanceY is downY minus the current y, so moving down gives a negative value.
                // Pressing at 100 and moving to 108 gives -8, which is below -5, so the event is
                // intercepted. intValue truncates toward zero, so -5.9 becomes -5 and is not
                // intercepted.
                int distanceY = Float.valueOf(downY - yMove).intValue();
                if (scrollTop) {//不包含scrollview内容
                    if (distanceY < -5) {//向下滑，拦截事件全部给linerlayout
                        return true;
                    }
                }
                break;
        }
        // Any other case leaves the decision to LinearLayout's default handling.
        return super.onInterceptTouchEvent(ev);
    }
}
