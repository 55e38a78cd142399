/*
 * RecyclerView adapter for the transaction book. Each Receipt is bound to a row showing its serial
 * number, time, kind icon and the name, amount and photo of one of its sundries. It also
 * implements ItemProvider, so StickyDecoration groups rows by getGroupName. Tapping a row opens
 * that receipt's detail screen, and appendItems adds a loaded page at the end.
 */
package com.pelnomex.QPP.design.transaction.book;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.design.alert.dialog.RouterClickListener;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.transaction.TransactionInfoActivity;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.utils.ProductUtils;

import decoration.StickyDecoration;

import decorationprovider.ItemProvider;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uiutils.ScreenUtils;
import android.view.LayoutInflater;

public class TransactionBookRecyclerAdapter extends SimpleListAdapter<Receipt> implements ItemProvider {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceiptViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_book_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads the decoration at index 0, which is the StickyDecoration the activity adds to the
        // recycler before setting this adapter.
        boolean showDivider = ((StickyDecoration) recyclerView.getItemDecorationAt(0)).isStickyHeader(position, recyclerView);
        ReceiptViewHolder viewHolder = (ReceiptViewHolder) holder;
        Receipt receipt = getItem(position);

        ShapeableImageView photoView = viewHolder.thumbnailView;
        ImageView iconView = viewHolder.iconView;

        /* get sundry data */
        TransactionKind kind = receipt.getKind();
        // MARKET_EXCHANGE receipts show sundry B; every other kind shows sundry A.
        Sundry sundry = kind == TransactionKind.MARKET_EXCHANGE ? receipt.getSundryB() : receipt.getSundryA();

        /* bind data */
        viewHolder.serialText.setText(receipt.getDisplaySerialNumber());
        viewHolder.nameText.setText(sundry.getName());
        // The amount line is the kind's amount header, then ": ", then the sundry's display
        // amount.
        viewHolder.amountText.setText(kind.getDisplayAmountHeader() + ": " + sundry.getDisplayAmount());
        viewHolder.timeText.setText(receipt.getDisplayTime());

        /* load icon */
        Glide.with(iconView.getContext()).load(kind.getSmallIcon()).into(iconView);

        /* load photo */
        if (sundry.isNFT()) ProductUtils.loadNftPhoto(sundry.getNft(), photoView, false);
        else ProductUtils.loadProductPhoto(sundry.getProduct(), photoView);

        /* hide or show horizontal divider */
        viewHolder.divider.setVisibility(showDivider ? View.INVISIBLE : View.VISIBLE);
    }


    public final class ReceiptViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView thumbnailView;
        public final ImageView iconView;

        public final TextView serialText, nameText, amountText, timeText;
        public final View divider;

        public ReceiptViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.transaction_book_name);
            iconView = itemView.findViewById(R.id.action_buy_price_icon);

            timeText = itemView.findViewById(R.id.transaction_book_time);
            thumbnailView = itemView.findViewById(R.id.transaction_book_photo);
            amountText = itemView.findViewById(R.id.transaction_book_amount);

            serialText = itemView.findViewById(R.id.transaction_book_serial_number);
            divider = itemView.findViewById(R.id.horizontal_divider);

            // Taps go through RouterClickListener, which is given this holder.
            itemView.setOnClickListener(new RouterClickListener(this, 7));
        }

        public void onClick(View v) {
            Activity activity = ScreenUtils.getActivity(v.getContext());
            // The receipt is found by the holder's absolute adapter position at tap time, so rows
            // shifted by appends still open the right receipt.
            Receipt receipt = getItem(getAbsoluteAdapterPosition());
            TransactionInfoActivity.start(activity, receipt.getSerialNumber());
        }
    }

    @Override
    public String getGroupName(int position) {
        // Returns null when there is no item at the position. Rows with the same display group
        // time fall under one header.
        Receipt receipt = getItem(position);
        return receipt == null ? null : receipt.getDisplayGroupTime();
    }

    @Override
    public void appendItems(List<Receipt> data) {
        // setItems is used to create the list when none exists yet, so the first page can also be
        // appended.
        if (items == null) setItems(new ArrayList<>());
        int type = items.size();
        // With 10 items held and 5 appended, the call below receives 10 and 5.
        int range = data.size();
        items.addAll(data);
        // Notifies only the new range, so the rows already shown are not rebound.
        notifyItemRangeInserted(type, range);
    }


}
