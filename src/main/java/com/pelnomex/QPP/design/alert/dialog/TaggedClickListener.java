/*
 * Click listener that forwards each click to an adapter, holder or fragment chosen by the type
 * given at construction. Type 0 goes to GridListDialogAdapter, 1 to an external link holder, 2 to
 * an NFT market holder, and any other value to a PutListAdapter base holder. The target must be of
 * the matching type, or the cast fails on click.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.main.market.fragment.NFTMarketFragment;
import com.pelnomex.QPP.design.market.launch.adapter.PutListAdapter;

public final class TaggedClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public TaggedClickListener(Object adapter, int type) {
        this.type = type;
        target = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((GridListDialogAdapter) target).onClick(v);
                break;
            case 1:
                ((CreateItemAdapter.ExternalLinkHolder) target).onClick(v);
                break;
            case 2:
                ((NFTMarketFragment.MarketNftAdapter.NftViewHolder) target).onClick(v);
                break;
            // Any type outside 0 to 2 lands here.
            default:
                ((PutListAdapter.BaseHolder) target).onClick(v);
                break;
        }
    }
}
