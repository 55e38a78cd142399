package binders;

import android.view.View;

/**
 * The part of an expandable list row that the adapter creates per view type: it names the row's
 * layout, finds its views once and hears each bind.
 */
public abstract class BaseViewHolder {

    public abstract int getLayoutId();

    /** Called once with the inflated row. */
    public void onCreateView(View view) {
    }

    /** Called after every bind of the row. */
    public void onBound() {
    }
}
