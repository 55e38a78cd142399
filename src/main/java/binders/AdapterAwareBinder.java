package binders;

import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;

import expandable.ExpandableItem;

/**
 * A group row binder: it knows its adapter and shows whether its group is expanded.
 */
public abstract class AdapterAwareBinder extends ItemDataBinder {

    public AbstractExpandableAdapter adapter;

    /** The group this row shows and its adapter position, as the last bind set them. */
    public int position;
    public ExpandableItem parentItem;

    /** A tap on the group row opens a closed group and closes an open one. */
    public final void refresh() {
        if (parentItem.isExpanded()) {
            adapter.collapse(parentItem, position);
        } else {
            adapter.expand(parentItem, position);
        }
    }


    public void setExpandState(boolean expanded) {
    }
}
