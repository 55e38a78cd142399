package com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter;

import binders.BaseViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import binders.AdapterAwareBinder;
import binders.ItemDataBinder;
import expandable.ExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A standard implementation of {@link RecyclerView.Adapter} which is used for retrieving
 * content from a list of (ExpandableItem) objects.
 */
public abstract class AbstractExpandableAdapter extends RecyclerView.Adapter implements LifecycleObserver {
    public ArrayList items;

    public RecyclerView recyclerView;


    public AbstractExpandableAdapter(androidx.lifecycle.Lifecycle lifecycle) {
        // Registration waits 200 ms on a handler for the calling thread's Looper, so lifecycle
        // callbacks before then never reach this adapter. The constructor must run on a thread
        // that has a Looper.
        HandlerCompat.createAsync(Looper.myLooper()).postDelayed(() -> lifecycle.addObserver(AbstractExpandableAdapter.this), 200);
    }


    /**
     * Returns the size of the list or 0 if no content has been set to the adapter.
     */
    @Override
    public int getItemCount() {
        // items stays null until setItems receives a non-null list.
        return items == null ? 0 : items.size();
    }


    /**
     * The long Id equals the adapter position.
     */
    @Override
    public final long getItemId(int position) {
        // An id belongs to a position, not an item. After expand or collapse shifts rows, the same
        // item reports a different id.
        return position;
    }

    /**
     * Called by RecyclerView when it starts observing this Adapter.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
    }


    /**
     * Binds the item at the given position through the binder which has been created
     * for the corresponding item type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds: onCreateViewHolder is final and only returns BinderViewHolder.
        final BinderViewHolder viewHolder = (BinderViewHolder) holder;
        BaseViewHolder binder = viewHolder.binder;
        View itemView = viewHolder.itemView;
        Object object = getItem(position);

        // The adapter is handed over on every bind, before bindData, so bindData can already use
        // it.
        if (binder instanceof AdapterAwareBinder) {
            ((AdapterAwareBinder) binder).adapter = AbstractExpandableAdapter.this;
        }

        if (binder instanceof ItemDataBinder) {
            ((ItemDataBinder) binder).bindData(object, itemView, position);
        }
        // onBound runs for every binder type, after any bindData.
        binder.onBound();
    }


    /**
     * Creates the binder for the given viewType, inflates its layout and
     * wraps both in a BinderViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        BaseViewHolder binder = createItemBinder(viewType);
        View mAnimatedView = LayoutInflater.from(mContext).inflate(binder.getLayoutId(), parent, false);
        BinderViewHolder viewHolder = new BinderViewHolder(mAnimatedView);
        mAnimatedView.setClickable(true);
        viewHolder.binder = binder;
        binder.onCreateView(mAnimatedView);
        return viewHolder;
    }


    /**
     * Clears the RecyclerView reference when this adapter is not used by any RecyclerView.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }


    /**
     * Creates the binder for the given view type.
     */
    @NonNull
    public abstract BaseViewHolder createItemBinder(int viewType);


    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }


    /**
     * 收起
     */
    public final void collapse(ExpandableItem group, int position) {
        // A group is only marked collapsed when it has children. With a null or empty child list,
        // nothing changes and the flag stays expanded.
        if (!group.isExpanded()) {
            return;
        }

        final List childItems = group.getChildItemList();

        if (childItems != null && !childItems.isEmpty()) {
            if (recyclerView != null) {
                // Updating the header's expand state is best effort. Any exception is swallowed so
                // the rows below are still removed.
                BinderViewHolder vh = (BinderViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                try {
                    BaseViewHolder binder = vh.binder;
                    if (binder instanceof AdapterAwareBinder) {
                        ((AdapterAwareBinder) binder).setExpandState(false);
                    }
                } catch (Exception e) {
                }
            }

            int cSize = childItems.size();

            // Children are visited from first to last, always at position+1, since each removal
            // shifts the next direct child into that row. A nested expanded group is collapsed
            // before its own row goes.
            for (int i = 0; i < cSize; i++) {
                int temp = position + 1;
                Object object = items.get(temp);
                if (object instanceof ExpandableItem) {
                    try {
                        collapse((ExpandableItem) object, temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                items.remove(temp);
            }
            // Example: position 3 with 2 children removes rows 4 and 5.
            notifyItemRangeRemoved(position + 1, cSize);
            group.setExpanded(false);
            // Every row after the group is rebound because its position, and so its id, moved.
            // Example: 10 items left, position 3 gives range start 4, count 6.
            notifyItemRangeChanged(position + 1, items.size() - position - 1);
        }
    }


    /**
     * 展开
     */
    public final void expand(ExpandableItem group, int position) {
        if (group.isExpanded()) {
            return;
        }

        final List childItems = group.getChildItemList();

        if (childItems == null || childItems.isEmpty()) {
            return;
        }

        // The flag is set before insertion; an empty child list returned earlier and left it
        // untouched.
        group.setExpanded(true);

        int cSize = childItems.size();

        // Children go in directly after the group, in list order. Example: position 2 with 3
        // children inserts at 3, 4 and 5.
        for (int i = 0; i < cSize; i++) {
            Object object = childItems.get(i);
            int temp = position + i + 1;
            items.add(temp, object);
            notifyItemInserted(temp);
        }

        // postChange is the index of the last inserted child. Example: position 2, cSize 3, 10
        // items gives postChange 5 and rebinds 5 rows.
        int postChange = cSize + position;
        if (position != items.size() - 1) { // not last item
            notifyItemRangeChanged(postChange, items.size() - postChange);
        }
    }


    /**
     * Returns the item at the specific position or null if it does not exist.
     *
     * @param position index number
     * @return the listed item or null
     */
    public final Object getItem(int position) {
        // Out of range or before setItems, this returns null instead of throwing.
        return position < 0 || items == null || items.size() <= position ? null : items.get(position);
    }


    /**
     * Sets a new list of content to the Adapter class and triggers the update to the RecyclerView.
     *
     * @param itemList new item data
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(final List itemList) {
        // A null list is ignored: the old items stay and no notify is sent.
        if (itemList != null) {
            // The caller's list is copied, so inserting children below never changes it.
            items = new ArrayList(itemList);
            // Expanded groups are gathered first so items is not changed while the for-each loop
            // walks it. Groups are map keys, so equal groups collapse into one entry.
            final androidx.collection.SimpleArrayMap<Object, List> expandedGroupMap = new androidx.collection.ArrayMap<Object, List>();
            for (Object item : items) {

                if (item instanceof ExpandableItem) {
                    ExpandableItem expandableItem = (ExpandableItem) item;
                    if (expandableItem.isExpanded()) {
                        List childItemList = expandableItem.getChildItemList();
                        if (childItemList != null && !childItemList.isEmpty()) {
                            expandedGroupMap.put(item, childItemList);
                        }
                    }
                }
            }

            int size2 = expandedGroupMap.size();

            if (size2 != 0) {
                for (int i = 0; i < size2; i++) {
                    Object group = expandedGroupMap.keyAt(i);
                    List relatedChildList = expandedGroupMap.valueAt(i);

                    // find position of group (it was taken from the list, so it is never -1)
                    int position = items.indexOf(group);

                    // Inserted children are not checked for their own expanded state.
                    items.addAll(position + 1, relatedChildList);
                }
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Holds the binder of a RecyclerView item.
     */
    public static final class BinderViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder binder;

        public BinderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
