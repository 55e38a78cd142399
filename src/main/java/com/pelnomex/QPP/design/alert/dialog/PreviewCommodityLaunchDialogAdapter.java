package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.List;

import app.dialog.ConfigurableDialogFragment.DialogConfig;
import app.trade.LaunchSocketListener;
import app.trade2.ProductPresenter;

/**
 * Shows what is about to be launched and what is wanted for it; OK sends the launch, whose reply
 * LaunchSocketListener hands to the screen. Both fields are set before the dialog is shown.
 */
public final class PreviewCommodityLaunchDialogAdapter extends DialogConfig {

    public MemberPresenter presenter;

    public LaunchInfo launchInfo;

    public static void dispatchClick(PreviewCommodityLaunchDialogAdapter adapter, View view) {
        adapter.onClick(view);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.message_dialog3;
    }

    @Override
    public final void onViewReady(View view) {
        TextView messageView = view.findViewById(R.id.message_view);
        // For example "Gold coin × 5" over "Wanted: 2".
        messageView.setText(String.format("%1$s × %2$s\n%3$s: %4$d", launchInfo.getDisplayName(),
                launchInfo.getDisplayAmount(), StringResourcesKt.getLocalizedString(R.string.launch_preview_wanted),
                launchInfo.getExchangeProductSize()));
        view.findViewById(R.id.ok_button).setOnClickListener(this::onClick);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    /**
     * Field order: market type, launched id, amount, voucher content, voucher keys, whether a free
     * launch pays, then the wanted count and each wanted product's id and amount, the same tail as
     * the edit request 121.
     */
    public void onClick(View view) {
        if (view.getId() != R.id.ok_button) {
            return;
        }
        dismissDialog();
        ProductPresenter repository = presenter.repository;
        repository.showViewLoading();
        PacketBuffer packet = PacketBuffer.createResponse(120);
        packet.writeByte(launchInfo.getType().getValue());
        packet.writeLong(launchInfo.getPid());
        packet.writeLong(launchInfo.getAmount());
        packet.writeString(launchInfo.getContent());
        packet.writeStringList(launchInfo.getTagKeys());
        packet.writeByte(launchInfo.isUseFreeCharge() ? 1 : 0);
        List<Product> products = launchInfo.getExchangeProducts();
        packet.writeInt(products.size());
        for (Product product : products) {
            packet.writeLong(product.getId());
            packet.writeLong(product.getExchangeAmount());
        }
        SocketHelper.sendPacket(packet, new LaunchSocketListener(repository, launchInfo));
    }
}
