package com.raltarex.widget.swipe;

/**
 * Keeps a list row's swipe state in the store under the row's key, so a recycled row is put back
 * open or closed when it is bound again.
 */
public final class SwipeDragStateListener implements SwipeRevealLayout.DragStateChangeListener {

    public final SwipeStateStore store;
    public final String key;
    public final SwipeRevealLayout layout;

    public SwipeDragStateListener(SwipeStateStore store, String key, SwipeRevealLayout layout) {
        this.store = store;
        this.key = key;
        this.layout = layout;
    }

    @Override
    public void onDragStateChanged(int state) {
        store.positions.put(key, state);
    }
}
