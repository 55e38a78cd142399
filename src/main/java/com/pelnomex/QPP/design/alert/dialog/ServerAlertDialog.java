/*
 * Shows an alert pushed by the server and answers it over the socket. Each button sends a request
 * of type 8 carrying the alert's token and an int choice, confirm sending 0 and cancel sending 1,
 * then closes the dialog. The dialog can't be cancelled any other way, so closing it goes through
 * one of the two replies. The alert's window state decides whether one or two buttons show and how
 * the secondary button is styled.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ServerAlert;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

/**
 * 伺服器警告彈窗
 */
public final class ServerAlertDialog extends ActionDialogBase<BasePresenter> {
    /**
     * Must be assigned before the dialog is shown, because the button, visibility and binding
     * callbacks all read it, and a null alert throws there.
     */
    public ServerAlert alert;

    public ServerAlertDialog(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * 不容許取消
     */
    @Override
    public final boolean isCancelable() {
        return false;
    }

    /**
     * 送出回應0後關閉彈窗
     */
    @Override
    public final void onConfirmClick(View dialogView) {
        // The request carries this alert's token, followed by the user's choice as an int.
        PacketBuffer packet = PacketBuffer.createRequest(8, alert.getToken());
        packet.writeInt(0);
        SocketHelper.sendPacket(packet, null);
        dismissDialog();
    }

    /**
     * 送出回應1後關閉彈窗
     */
    @Override
    public final void onCancelClick(View dialogView) {
        PacketBuffer packet = PacketBuffer.createRequest(8, alert.getToken());
        packet.writeInt(1);
        SocketHelper.sendPacket(packet, null);
        dismissDialog();
    }

    /**
     * 單按鈕則透過按鈕狀態來設定
     */
    @Override
    public final boolean hidePrimaryButton() {
        // In the SINGLE_CONFIRM state the primary button is hidden, so the only possible reply is
        // the 1 sent by onCancelClick.
        return alert.getState() == ServerAlert.WindowState.SINGLE_CONFIRM;
    }

    @Override
    public final void bindContent(View rootView) {
        //設置信息
        switch (alert.getState()) {
            case SINGLE_CONFIRM://只有一個取消按鈕
                setMessage(alert.getTitle());
                setTitle(alert.getMessage());
                //取消按鈕
                setSecondaryText(getLocalizedString(R.string.content_cancelled));
                setSecondaryBackground(R.drawable.button_confirm_background);
                setSecondaryTextColor(R.color.colorWhite);
                break;
            // NORMAL_WITH_COLOR and the default branch differ only in the secondary button: fixed
            // app-link background and color here, selector resources below. Both show the primary
            // button with its default styling.
            case NORMAL_WITH_COLOR:
                setMessage(alert.getTitle());
                setTitle(alert.getMessage());
                //設置按鈕
                setSecondaryText(getLocalizedString(R.string.title_app_link_updating));
                setSecondaryBackground(R.drawable.button_app_link);
                setSecondaryTextColor(R.color.app_link);
                setPrimaryText(getLocalizedString(R.string.sheet_hint_vendor_info));
                setPrimaryBackground();
                setPrimaryTextColor();
                break;
            default:
                setMessage(alert.getTitle());
                setTitle(alert.getMessage());
                //設置按鈕
                setSecondaryText(getLocalizedString(R.string.title_app_link_updating));
                setSecondaryBackground(R.drawable.button_app_link_selector);
                setSecondaryTextColor(R.color.app_link_selector);
                setPrimaryText(getLocalizedString(R.string.sheet_hint_vendor_info));
                setPrimaryBackground();
                setPrimaryTextColor();
                break;
        }
    }

}
