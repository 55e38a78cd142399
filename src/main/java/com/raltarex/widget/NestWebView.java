/*
 * WebView that keeps its ancestors from intercepting its drags until its content reaches a scroll
 * edge. It then lets them intercept so an outer scroller can carry on the gesture. It also
 * swallows long clicks and maps the ON_RESUME and ON_PAUSE lifecycle events onto WebView's
 * onResume and onPause.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class NestWebView extends WebView implements LifecycleObserver {

    public boolean overScrolled;

    public NestWebView(Context context) {
        this(context, null);
    }

    public NestWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Long clicks are disabled, and any that still fire are consumed.
        setLongClickable(false);
        setOnLongClickListener(new LongClickConsumer());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getHeight and getWidth give the last laid-out size, not this measurement, so the
        // recorded minimum lags one pass behind and is 0 before the first layout.
        int height = getHeight();
        setMinimumHeight(height);
        setMinimumWidth(getWidth());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch clears the edge flag and claims the gesture again.
                overScrolled = false;
                setParentsDisallowIntercept(this, true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!overScrolled) {
                    setParentsDisallowIntercept(this, true);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (clampedX || clampedY) {
            // Hitting an edge on either axis hands the gesture back to the ancestors, and the flag
            // keeps later moves from reclaiming it.
            overScrolled = true;
            setParentsDisallowIntercept(this, false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public static void setParentsDisallowIntercept(View v, boolean isDisallow) {
        // Walks every ancestor through getParent.
        ViewParent p = v.getParent();
        if (p != null) {
            p.requestDisallowInterceptTouchEvent(isDisallow);
            //判断父view是否存在 没有则不必寻找了
            if (p.getParent() != null) {
                // Recursion stops at the ancestor whose own parent is null, so that top parent is
                // told but never cast to View.
                setParentsDisallowIntercept((View) p, isDisallow);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        super.onResume();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        super.onPause();
    }
}
