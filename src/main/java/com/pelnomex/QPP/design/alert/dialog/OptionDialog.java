/*
 * Confirms an exchange option before sending it to the server over the socket. onViewReady shows
 * the option's name and required amount, plus its photo when it is a QuickOption, and routes both
 * buttons through PanelClickDispatcher kind 0 back to onClick. The quick button shows the loading
 * view, builds a request packet and sends it with a callback tied to the presenter's repository;
 * the dialog then closes.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.Option;
import com.pelnomex.QPP.beans.exchange.QuickOption;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.ItemPhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

import app.dialog.ConfigurableDialogFragment;
import app.trade.LaunchExchangeSocketHandler;
import app.trade.TradeSocketCallback;
import app.trade2.ProductPresenter;

import java.text.MessageFormat;

//確認兌換選項的對話框
public final class OptionDialog extends ConfigurableDialogFragment.DialogConfig
{
    public final Option option;
    public final MemberPresenter presenter;
    public TextView nameText;
    public TextView amountText;
    public Button quickButton;
    public Button actionButton;
    public ShapeableImageView photoView;

    public OptionDialog(MemberPresenter p, Option option){
        this.option = option;
        presenter = p;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_exchange_option;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onViewReady(View contentView)
    {
        nameText = contentView.findViewById(R.id.nameText);
        photoView = contentView.findViewById(R.id.optionPhotoView);
        amountText = contentView.findViewById(R.id.amountText);
        quickButton = contentView.findViewById(R.id.quickButton);
        // The view with id cancelButton is kept as actionButton; onClick matches it by that id.
        actionButton = contentView.findViewById(R.id.cancelButton);
        final String pattern = "{0}：{1}";
        // MessageFormat formats a numeric amount by locale, so an amount of 12345 reads as 12,345
        // in an English locale, after the localized label and a full-width colon.
        String text = MessageFormat.format(pattern, StringResourcesKt.getLocalizedString(R.string.need_quantity), option.getAmount());
        nameText.setText(option.getName());
        amountText.setText(text);
        if(option instanceof QuickOption){
            photoView.setVisibility(View.VISIBLE);
            QuickOption opt0 = (QuickOption) option;
            ItemPhotoLoader.loadPhotoWithFade(opt0.getPhoto(), photoView);
        }
        else{
            // GONE rather than INVISIBLE frees the photo's space for plain options.
            photoView.setVisibility(View.GONE);
        }
        quickButton.setOnClickListener(new PanelClickDispatcher(this, 0));
        actionButton.setOnClickListener(new PanelClickDispatcher(this, 0));
    }

    public void onClick(View triggerView)
    {
        switch (triggerView.getId()){
            case R.id.cancelButton: dismissDialog(); break;
            case R.id.quickButton:
                final Option option = this.option;
                // A QuickOption goes out as packet type 103 ending with its id string; any other
                // Option goes as type 101 with its key list in that slot. Both write pid, amount
                // and target uid as longs first, then the name, and end with the function ID.
                if(option instanceof QuickOption){
                    QuickOption qo = (QuickOption) option;
                    ProductPresenter pr = presenter.repository;
                    pr.showViewLoading();
                    // The write order below is the packet layout, so reordering changes what the
                    // receiver reads.
                    PacketBuffer packet = PacketBuffer.createResponse(103);
                    packet.writeLong(qo.getPid());
                    packet.writeLong(qo.getAmount());
                    packet.writeLong(qo.getTargetUid());
                    packet.writeString(qo.getName());
                    packet.writeString(qo.getId());
                    packet.writeString(qo.getFunctionID());
                    // The callback gets the repository and the option, so the reply is handled
                    // there, not by this dialog.
                    TradeSocketCallback callback = new TradeSocketCallback(pr, qo, 1);
                    SocketHelper.sendPacket(packet, callback);
                }
                else{
                    ProductPresenter pr = this.presenter.repository;
                    pr.showViewLoading();
                    PacketBuffer packet = PacketBuffer.createResponse(101);
                    packet.writeLong(option.getPid());
                    packet.writeLong(option.getAmount());
                    packet.writeLong(option.getTargetUid());
                    packet.writeString(option.getName());
                    packet.writeStringList(option.getKeys());
                    packet.writeString(option.getFunctionID());
                    LaunchExchangeSocketHandler socketHandler = new LaunchExchangeSocketHandler(pr, option, 1);
                    SocketHelper.sendPacket(packet, socketHandler);
                }
                // Closes right after the send call; the loading view shown above belongs to the
                // repository, not to this dialog.
                dismissDialog();
                break;
            default: break;
        }
    }
}
