package binders;

import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;

/**
 * A group row binder: it knows its adapter and shows whether its group is expanded.
 */
public abstract class AdapterAwareBinder extends ItemDataBinder {

    public AbstractExpandableAdapter adapter;

    public void setExpandState(boolean expanded) {
    }
}
