/*
 * Reads the Sort stored in the tapped row's tag, makes it the dialog's pendingSort and rebinds all
 * rows so the check moves; nothing is applied before confirm.
 */
package com.pelnomex.QPP.design.alert.dialog.market;

import android.view.View;

import com.pelnomex.QPP.enums.Sort;

public final class SortKindClickListener implements View.OnClickListener {
    public final SortDialogAdapter.SortKindAdapter.KindViewHolder holder;

    public SortKindClickListener(SortDialogAdapter.SortKindAdapter.KindViewHolder viewHolder) { holder = viewHolder; }

    @Override
	public final void onClick(View v) {
        holder.outerAdapter.outerDialog.pendingSort = (Sort) holder.itemView.getTag();
        holder.outerAdapter.notifyDataSetChanged();
    }
}
