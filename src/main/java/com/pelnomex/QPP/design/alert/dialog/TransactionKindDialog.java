/*
 * Dialog that lists transaction kinds as icon-and-label rows in a RecyclerView, using most of the
 * screen width with a wrapped height. The list is fixed in TransactionKindAdapter's constructor.
 * The exit button closes the dialog through MultiClickListener type 1.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.PaddingItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.enums.TransactionKind;

import app.dialog.ConfigurableDialogFragment;

import uiutils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import android.view.LayoutInflater;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class TransactionKindDialog extends ConfigurableDialogFragment.DialogConfig {

    @Override
    public final int getLayoutRes() {
        return R.layout.boot_transaction_kind;
    }

    @Override
    public final void setSize(int width, int height) {
        // Width is 87.2% of the screen width, rounded: a 1080-pixel screen gives 941.76, which
        // rounds to 942.
        width = Math.round(ScreenUtils.getScreenWidth() * 0.872f);
        applyLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onViewReady(View phView) {
        RecyclerView recyclerView = (RecyclerView) phView.findViewById(R.id.recyclerView);
        // The third padding value is the dp6 dimension in pixels, and the first two are zero.
        PaddingItemDecoration decoration = new PaddingItemDecoration(0, 0, phView.getContext().getResources().getDimensionPixelSize(R.dimen.dp6));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new TransactionKindAdapter());
        // MultiClickListener type 1 casts its target to TransactionKindDialog and dismisses it.
        phView.findViewById(R.id.exitBtn).setOnClickListener(new MultiClickListener(this, 1));
    }

    /**
     * Adapter over a list of nine kinds built in its constructor, with getItemCount reporting the
     * list's size.
     */
    public static final class TransactionKindAdapter extends RecyclerView.Adapter {

        public final ArrayList<TransactionKind> kinds;

        @Override
        public final int getItemCount() {
            return kinds.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
            // The cast holds because onCreateViewHolder creates only TransactionKindHolder,
            // whatever the view type.
            TransactionKindHolder holder = (TransactionKindHolder) viewHolder;
            TransactionKind kind = kinds.get(index);
            holder.icon.setImageResource(kind.getSmallIcon());
            // The label is looked up on each bind from the kind's display tip resource.
            holder.label.setText(getLocalizedString(kind.getDisplayTipRes()));
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
            // The row is inflated against the parent to get its layout params but is not attached,
            // because the RecyclerView adds the view itself.
            return new TransactionKindHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_transaction_kind, container, false));
        }

        public static final class TransactionKindHolder extends RecyclerView.ViewHolder {

            public final ImageView icon;
            public final TextView label;

            public TransactionKindHolder(@NonNull View itemView) {
                super(itemView);

                icon = (ImageView) itemView.findViewById(R.id.iconView);
                label = (TextView) itemView.findViewById(R.id.title_view);
            }
        }

        public TransactionKindAdapter() {
            // The order here is the display order.
            kinds = new ArrayList<>(Arrays.asList(
                    TransactionKind.CREATE,
                    TransactionKind.TRANSFER_IN,//转入
                    TransactionKind.TRANSFER_OUT,//转出
                    TransactionKind.TRANSFER_OUT_RETRIEVAL,//挂出召回
                    TransactionKind.RETRIEVAL,//召回
                    TransactionKind.DISCARDED,//销毁
                    TransactionKind.USED,//使用
                    TransactionKind.VOTE,
                    TransactionKind.NFT_ISSUER
            ));
        }
    }
}
