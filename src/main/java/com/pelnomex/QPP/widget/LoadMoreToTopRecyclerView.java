/*
 * A chat message list that asks for another page when the user drags while either end of the list
 * is visible: at the first item it requests older messages, at the last item newer ones.
 * onInterceptTouchEvent decides when a vertical drag takes over from child views, and onTouchEvent
 * checks visible positions on each move event. The listener must be a ChatRoomActivity, and
 * isLoadingMore blocks repeat requests once one has started.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.recyclerviews.DexRecycleView;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.enums.LoadDirection;

public class LoadMoreToTopRecyclerView extends DexRecycleView {

    public interface OnUpScrollListener{}

    /**
     * Y of the latest down event, the reference point for measuring drag distance.
     */
    public float touchDownY;
    public OnUpScrollListener onUpScrollListener;

    public boolean isDragging;
    /**
     * Set to true as soon as a load is requested and not cleared in this class, so another page is
     * requested only after other code resets it.
     */
    public boolean isLoadingMore = false;

    public LoadMoreToTopRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoadMoreToTopRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreToTopRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The base class still sees every event so its own scroll state stays current, but its
        // return value is ignored.
        super.onInterceptTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dragDistance = Math.abs(touchDownY - event.getY());
                // Intercepts once the vertical distance from the down point reaches the touch
                // slop; with a 16 px slop, a down at y 300 is intercepted at y 316 but not at y
                // 310.
                isDragging = dragDistance >= ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
        }
        return isDragging;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event keeps the following move events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();

                    // No request is made while one is pending or while the list has no laid-out
                    // children.
                    if (!isLoadingMore && visibleItemCount > 0) {
                        // The top check comes first, so when every item fits on screen and both
                        // ends are visible, only older messages are requested.
                        if (firstVisibleItem == 0) {
                            if (onUpScrollListener != null) {
                                isLoadingMore = true;
                                // The cast means a listener that is not a ChatRoomActivity throws
                                // ClassCastException on the first move at an edge.
                                ChatRoomActivity listener = (ChatRoomActivity) onUpScrollListener;
                                Message beforeMessage = listener.findBoundaryMessage(LoadDirection.BEFORE);
                                if (beforeMessage!=null){
                                    listener.presenter.loadMessages(beforeMessage,LoadDirection.BEFORE);
                                }
                            }
                        }else if (lastVisibleItem == totalItemCount - 1) {
                            if (onUpScrollListener != null) {
                                isLoadingMore = true;
                                ChatRoomActivity listener = (ChatRoomActivity) onUpScrollListener;
                                Message afterMessage = listener.findBoundaryMessage(LoadDirection.AFTER);
                                if (afterMessage!=null){
                                    listener.presenter.loadMessages(afterMessage,LoadDirection.AFTER);
                                }
                            }
                        }
                    }
                }
        }
        // After the paging check, move and up events still reach the base class, so the list
        // scrolls as usual.
        return super.onTouchEvent(event);
    }

    public void setOnUpScrollListener(OnUpScrollListener onUpScrollListener) {
        this.onUpScrollListener = onUpScrollListener;
    }
}
