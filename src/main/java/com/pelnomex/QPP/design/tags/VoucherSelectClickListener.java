/*
 * Toggles a voucher's discard selection when its select icon is tapped, then updates the voucher,
 * the icon, the tagsInfo discard set and the header in that order.
 */
package com.pelnomex.QPP.design.tags;

import android.view.View;

import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;

public final class VoucherSelectClickListener implements View.OnClickListener {

    public final TagListFragment.TagListAdapter.VoucherViewHolder holder;

    public VoucherSelectClickListener(TagListFragment.TagListAdapter.VoucherViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        TagListFragment.TagListAdapter adapter = holder.getAdapter();
        Voucher voucher = (Voucher) holder.itemView.getTag();
        // Deselecting is always allowed; selecting an unselected voucher goes ahead only when
        // isOverDiscardSize returns true.
        if (!voucher.isSelected() && !adapter.getOuterFragment().tagsInfo.isOverDiscardSize()) {
            return;
        }
        TagListFragment fragment = adapter.getOuterFragment();
        // The state is taken before toggling, and the header refresh afterwards makes the action's
        // enabled state follow the new selection.
        TagState state = fragment.tagsInfo.getCurrentState();
        voucher.setSelected(!voucher.isSelected());
        holder.selectIcon.setSelected(voucher.isSelected());
        fragment.tagsInfo.toggleDiscardVoucher(state, voucher);
        fragment.updateHeader(fragment.tagsInfo);
    }
}
