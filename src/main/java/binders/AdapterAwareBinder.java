package binders;

import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;

import expandable.ExpandableItem;

/**
 * A group row binder: it knows its adapter and shows whether its group is expanded.
 */
public abstract class AdapterAwareBinder extends ItemDataBinder {

    public AbstractExpandableAdapter adapter;

    /** The group bound to this row and its adapter position, recorded by bindData. */
    public ExpandableItem item;
    public int position;

    public void setExpandState(boolean expanded) {
    }

    public final void toggleExpanded() {
        if (item.isExpanded()) {
            adapter.collapse(item, position);
        } else {
            adapter.expand(item, position);
        }
    }
}
