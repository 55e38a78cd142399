/*
 * Binds vouchers into a RecyclerView list, either as full rows with an icon and a running number
 * or as compact rows showing only a value. onCreateViewHolder inflates the voucher row layout, and
 * onBindViewHolder fills it from the item and tags the row view with its voucher. Each row's
 * process button gets a ViewClickListener built around its holder.
 */
package com.pelnomex.QPP.design.transaction.trade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ViewClickListener;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;

import org.apache.commons.lang3.StringUtils;
import android.view.LayoutInflater;

public class TradeMultiVouchersAdapter extends SimpleListAdapter<Voucher> {
    public TradeActivity tradeActivity;
    /**
     * When true, every row bound afterwards uses the compact form.
     */
    public boolean compact;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        Voucher voucher = getItem(position);
        if( viewHolder instanceof VoucherViewHolder){
            VoucherViewHolder holder = (VoucherViewHolder) viewHolder;
            View iconView = holder.iconView;
            TextView indexView = holder.indexView;
            TextView valueView = holder.valueView;
            // The number comes from the voucher's first position found by indexOf, so two equal
            // vouchers in the list show the same number.
            int index = items.indexOf(voucher);
            if (compact) {
                iconView.setVisibility(View.GONE);
                indexView.setVisibility(View.GONE);
                // Compact rows drop the start margin because the icon and the index are hidden.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) valueView.getLayoutParams();
                params.setMarginStart(0);
                valueView.setText(voucher.getDisplayFunOneValue(valueView.getContext()));
            } else {
                iconView.setVisibility(View.VISIBLE);
                indexView.setVisibility(View.VISIBLE);
                // The number is one-based and zero-padded to three digits: position 6 gives "007",
                // and numbers from 1000 up print in full.
                indexView.setText(StringUtils.leftPad(String.valueOf(index + 1), 3, "0"));
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) valueView.getLayoutParams();
                params.setMarginStart(valueView.getResources().getDimensionPixelOffset(R.dimen.small_distance));
                valueView.setText(voucher.getDisplayValue());
            }
            holder.itemView.setTag(voucher);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_voucher_item, parent, false));
    }

    public final class VoucherViewHolder extends RecyclerView.ViewHolder{
        public final TradeMultiVouchersAdapter outer = TradeMultiVouchersAdapter.this;
        public final ImageFilterView iconView;
        public final TextView indexView, valueView;
        public VoucherViewHolder(@NonNull View view) {
            super(view);
            final ViewClickListener voucherClickListener = new ViewClickListener(this, 8);
            iconView = view.findViewById(R.id.voucher_voice);
            indexView = view.findViewById(R.id.voucher_index);
            valueView = view.findViewById(R.id.voucher_value);
            // A mask of 0 turns off automatic link detection in the value text.
            valueView.setAutoLinkMask(0);
            ImageView processButton = view.findViewById(R.id.voucher_process);
            processButton.setOnClickListener(voucherClickListener);
        }
    };
    
}
