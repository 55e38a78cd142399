package binders;

import android.view.View;

/**
 * A row binder that gets the item shown at its position.
 */
public abstract class ItemDataBinder extends BaseViewHolder {

    public abstract void bindData(Object data, View root, int position);
}
