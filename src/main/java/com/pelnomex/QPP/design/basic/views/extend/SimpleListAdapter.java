/*
 * Generic RecyclerView adapter over a nullable items list, with helpers to read, remove, append
 * and replace items that treat a null list as empty. When bound, rows that are SwipeRevealLayouts
 * get their open or closed state and drag lock restored from a shared SwipeStateStore keyed by
 * adapter position. Subclasses supply view holders and call super.onBindViewHolder to keep swipe
 * state in step.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltarex.widget.swipe.SwipeDragStateListener;
import com.raltarex.widget.swipe.SwipeRevealLayout;
import com.raltarex.widget.swipe.SwipeStateStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SimpleListAdapter<Data>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LifecycleObserver {

    public List<Data> items;
    public final SwipeStateStore swipeHelper = new SwipeStateStore();


    //region List Items
    final public int itemCount() {
        return items != null ? items.size() : 0;
    }

    final public boolean isEmpty() {
        return items == null || items.size() == 0;
    }

    public final Data getItem(int position) {

        if (position < 0 || items == null || items.size() <= position)
            return null;
        return items.get(position);
    }

    public int indexOfItem(Data item) {
        // Uses equals through List.indexOf, so the first equal item wins; a null or empty list
        // gives -1.
        return items != null && items.size() > 0 ? items.indexOf(item) : -1;
    }

    /**
     * index picks the list element while position is the adapter slot that is notified; a null
     * list or an index outside the list does nothing.
     */
    final public void removeItemAt(int position, int index) {
        if (items == null || index >= items.size() || index < 0)
            return;
        items.remove(index);
        notifyItemRemoved(position);
        int itemCount = getItemCount();
        // Every slot from the removed position to the end is rebound, for example removing
        // position 2 of 6 leaves 5 and rebinds positions 2 to 4, so holders and the position-keyed
        // swipe state see their new positions.
        notifyItemRangeChanged(position, itemCount - position);
    }

    public final void removeItem(Data item) {
        int index = indexOfItem(item);
        if (index >= 0)
            removeItemAt(index, index);
    }

    public final void insertItems(int position, List<Data> newItems) {

        if (items == null)
            items = new ArrayList<>();

        int size = items.size();
        items.addAll(newItems);

        // Only up to 10 of the added items are reported as changed from the given position.
        int itemCount = Math.min(10, items.size() - size);

        notifyItemRangeChanged(position, itemCount);
    }

    public void appendItems(List<Data> newItems) {

        if (items == null)
            items = new ArrayList<>();

        int size = items.size();
        items.addAll(newItems);

        // Adding 25 items to 5 reports 10 changed slots from position 5, that is positions 5 to
        // 14.
        int itemCount = Math.min(10, items.size() - size);

        notifyItemRangeChanged(size, itemCount);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<Data> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    //endregion

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    //region Lifecycle
    public SimpleListAdapter() {
    }

    public SimpleListAdapter(Lifecycle lifecycle) {
        // The observer is added 200 ms later on the calling thread's looper rather than in the
        // constructor.
        Handler handler = HandlerCompat.createAsync(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lifecycle.addObserver(SimpleListAdapter.this);
            }
        }, 200);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }


    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // RecyclerView waits to restore saved scroll state until this adapter has items.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        swipeHelper.paused = true;
        this.recyclerView = recyclerView;
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Change animations are turned off so that the range-changed notifications above rebind
        // rows in place with no crossfade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public final Context getAttachedContext() {
        return recyclerView != null ? recyclerView.getContext() : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Rows that are not SwipeRevealLayouts get no swipe handling; subclasses bind their own
        // content.
        if (!(view instanceof SwipeRevealLayout)) return;

        SwipeStateStore helper = swipeHelper;
        SwipeRevealLayout layout = (SwipeRevealLayout) view;
        // Swipe state is keyed by adapter position, not by data item, so it stays with the slot
        // when items shift.
        final String key = String.valueOf(position);

        int height = layout.layoutCount;
        if (height < 2) {
            layout.requestLayout();
        }
        // A recycled layout may still be mapped under its old position; removing that entry before
        // mapping it to the new key keeps one key per layout.
        helper.layouts.values().remove(layout);
        helper.layouts.put(key, layout);
        layout.aborted = true;
        // Aborts any drag the recycled view was in before it is reused for this position.
        layout.dragHelper.abort();
        layout.setDragStateChangeListener(new SwipeDragStateListener(helper, key, layout));
        // A position seen for the first time is stored as 0 and closed; later binds close it for
        // stored values 0, 1 and 4 and open it for any other value, all without animation.
        if (!helper.positions.containsKey(key)) {
            helper.positions.put(key, 0);
            layout.close(false);
        }else {
            int pos = helper.positions.get(key);
            if (pos != 0 && pos != 1 && pos != 4) {
                layout.open(false);
            }else {
                layout.close(false);
            }
        }
        // Locked only when the key was in openKeys before this bind; other rows stay swipeable.
        layout.setLockDrag(helper.openKeys.contains(key));

        // Keep swiping locked for a position that was locked before
        if (layout.lockDrag) {
            String[] lockKeys = {String.valueOf(position)};
            helper.openKeys.addAll(Arrays.asList(lockKeys));
            SwipeRevealLayout lockedLayout = helper.layouts.get(lockKeys[0]);
            if (lockedLayout != null) {
                lockedLayout.setLockDrag(true);
            }
        }
    }


    //endregion

}
