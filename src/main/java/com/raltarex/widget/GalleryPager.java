/*
 * Horizontal paging list for a photo browser: pages snap into place, and currentItem follows the
 * snapped page once scrolling stops. Gestures with two or more fingers are passed to the current
 * page. A one-finger downward drag moves and shrinks the whole pager and fades the browser's
 * toolbar and back button. Releasing past a threshold finishes the activity; otherwise everything
 * springs back. downX, downY, the start translations, dragging and multiTouch carry the gesture
 * state between events, and swipeListener must be a PhotoBrowserSwipeListener because each use
 * casts it.
 */
package com.raltarex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s_2;

import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity.PhotoBrowserSwipeListener;

public final class GalleryPager extends RecyclerView {
	public static final int INITIAL_INDEX = 0;

	public LinearLayoutManager layoutManager;
	public s_2 snapHelper;
	public int currentItem;
	public SwipeListener swipeListener;
	public float downX, downY;
	public float startTranslationY, startTranslationX;
	public boolean dragging; // 是否正在拖動
	public boolean multiTouch = false;

	public GalleryPager(@NonNull Context context) {
		super(context);
		setupPager();
	}

	public GalleryPager(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);
		setupPager();
	}

	public GalleryPager(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupPager();
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		switch (action) {
			// 第二個點按下
			case MotionEvent.ACTION_POINTER_DOWN:
				multiTouch = true;
				break;
			// 第二個點放開
			case MotionEvent.ACTION_POINTER_UP:
				multiTouch = false;
				break;
		}
		// With multiTouch set, the short-circuit skips super and only the current page receives
		// the event. With one finger, an event the list does not consume is also handed to the
		// page. In both cases false is returned.
		if (!multiTouch && super.dispatchTouchEvent(event)) {
			return true;
		} else {
			// 當使用兩指以上操作時，直接將事件交給內層的 chid view 處理。
			View currentView = getCurrentView();
			if (currentView != null) {
				currentView.dispatchTouchEvent(event);
			}
			return false;
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		super.onInterceptTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates are used because the pager itself is translated during
				// the drag, which would shift view-relative coordinates under the finger.
				downX = event.getRawX();
				downY = event.getRawY();
				startTranslationY = getTranslationY();
				startTranslationX = getTranslationX();
				break;
			case MotionEvent.ACTION_MOVE:
				float diffX = event.getRawX() - downX;
				float diffY = event.getRawY() - downY;
				// 當圖片被縮放時不做下滑
				if (swipeListener != null) {
					PhotoBrowserActivity.PhotoAdapter.PhotoViewHolder holder = (PhotoBrowserActivity.PhotoAdapter.PhotoViewHolder) ((PhotoBrowserSwipeListener) swipeListener).activity.pager.getCurrentHolder();
					if (holder != null && holder.photoView.getScale() != 1) {
						return false;
					}
				}
				// 為了避免與 RecyclerView 橫向滑動沖突，這裡做一個判斷。
				if (diffY > 0 && Math.abs(diffY) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2 && Math.abs(diffX) < Math.abs(diffY) / 2 || dragging) {
					if (swipeListener != null) {
						PhotoBrowserActivity activity = ((PhotoBrowserSwipeListener) swipeListener).activity;
						// Alpha drops by 0.1 for every 50 px of downward travel and is clamped to
						// 0.3..1: diffY 200 gives 0.6, and diffY 400 gives 0.3.
						float alpha = 1 - (diffY / 500);
						if (alpha < 0.3) alpha = 0.3f;
						if (alpha > 1) alpha = 1;
						activity.toolbar.setAlpha(alpha);
						activity.backButton.setAlpha(alpha);
					}
					// 讓背景透明
					setBackgroundColor(Color.TRANSPARENT);
					dragging = true;
					setTranslationY(startTranslationY + diffY);
					setTranslationX(startTranslationX + diffX);
					// The scale uses the same formula with only the lower clamp; when diffY is
					// negative, the block below resets it to 1 in the same event.
					float value = 1 - (diffY / 500);
					if (value < 0.3) value = 0.3f;
					setScaleX(value);
					setScaleY(value);
				}
				if (diffY < 0) {
					// 還原
					setAlpha(1f);
					setTranslationX(0f);
					setTranslationY(0f);
					setScaleX(1f);
					setScaleY(1f);
				}
				if (!dragging) return true;
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture never closes the activity; it falls through to the reset.
				dragging = false;
			case MotionEvent.ACTION_UP:
				if (dragging) {
					dragging = false;
					// Past 166 px of downward translation the browser closes, and break skips the
					// reset, so the pager stays where it was while the activity finishes.
					if (getTranslationY() > 166) {
						if (swipeListener != null) {
							PhotoBrowserActivity activity = ((PhotoBrowserSwipeListener) swipeListener).activity;
							activity.toolbar.setAlpha(0);
							activity.backButton.setAlpha(0);
							activity.finish();
							activity.overridePendingTransition(0, 2130771982);
						}
						break;
					}
				}
				// 還原
				setAlpha(1f);
				setTranslationX(0f);
				setTranslationY(0f);
				setScaleX(1f);
				setScaleY(1f);
				if (swipeListener != null) {
					PhotoBrowserActivity activity = ((PhotoBrowserSwipeListener) swipeListener).activity;
					activity.toolbar.setAlpha(1);
					activity.backButton.setAlpha(1);
				}
				break;
		}
		return false;
	}

	/**
	 * 取得當前的 ViewHolder
	 */
	public RecyclerView.ViewHolder getCurrentHolder() {
		View currentView = getCurrentView();
		if (currentView != null) {
			return K(currentView);
		}
		return null;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 取得當前的 Child View
	 */
	public View getCurrentView() {
		// Index 0 is the first child the layout manager holds, so while two pages are attached
		// mid-scroll it is the earlier one.
		return layoutManager.getChildAt(0);
	}

	public void setOnSwipeListener(SwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	/**
	 * Pager 初始化
	 */
	public final void setupPager() {
		// Runs from every constructor. pageScrollListener is set by a field initializer, which has
		// already run when the constructor body calls this, so it is not null here.
		layoutManager = new LinearLayoutManager(HORIZONTAL);

		setLayoutManager(layoutManager);

		snapHelper = new s_2();
		snapHelper.a(this);

		g(pageScrollListener);
	}

	// 注册滚动监听
	public final OnScrollListener pageScrollListener = new OnScrollListener() {

		@Override
		public final void a(int newState, @NonNull RecyclerView recyclerView) {
			// Only the idle state updates currentItem, taking the adapter position of the view
			// snapHelper returns for layoutManager; when that view is null, the item stays
			// unchanged.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				View snapView = snapHelper.e(layoutManager);
				if (layoutManager == null || snapView == null) {
					return;
				}
				int position = layoutManager.getPosition(snapView);
				if (currentItem != position) {
					currentItem = position;
					if (INITIAL_INDEX == currentItem) {

					} else {
					}
				}
			}
		}

		@Override
		public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

		}
	};

	public static abstract class SwipeListener {}
}
