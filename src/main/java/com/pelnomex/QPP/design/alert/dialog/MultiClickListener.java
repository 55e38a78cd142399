/*
 * One listener class serving several screens. The type given at construction decides what the
 * target is cast to and what a click does. Types 0 to 4 each have a fixed target type, and every
 * other value is treated as a PutListAdapter product holder. A target of the wrong type fails its
 * cast on click.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.main.market.fragment.ProductMarketFragment;
import com.pelnomex.QPP.design.market.launch.adapter.PutListAdapter;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MultiClickListener(Object object, int type) {
        this.type = type;
        target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((GridListDialogAdapter.MoreItemAdapter.ItemViewHolder) target).itemView.performClick();
                break;
            case 1:
                ((TransactionKindDialog) target).dismissDialog();
                break;
            case 2:
                PhotoBrowserActivity.open(view, ((Product) target).getPhoto());
                break;
            case 3:
                ((CreateItemAdapter.OpenButtonHolder) target).onClick(view);
                break;
            case 4:
                ((ProductMarketFragment) target).onClick(view);
                break;
            default:
                ((PutListAdapter.PutProductHolder) target).onClick(view);
                break;
        }
    }
}
