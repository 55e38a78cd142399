/*
 * Routes an incoming app link either into this activity or into MainActivity, then drives that
 * link's dialogs from presenter callbacks. startFromAppLink picks the target by link type. Once
 * content is built and ServerHelper reports ONLINE, onOwnerLoaded reads the pending link from the
 * shared ScanStateHolder rather than from the intent, and hands it with the owner to
 * handleAppLink. The presenter then answers through the DynamicAuthorizeView, ExternalLoginView
 * and TransferView callbacks. Each callback either shows one dialog through showDialog or ends the
 * link through closeLink.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.beans.ExternalLogin;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.VendorCardDialog;
import com.pelnomex.QPP.design.alert.dialog.VendorInfoDialog;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkAmountDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkConfirmTransferDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkTransferAmountDialog;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkTransferInfoDialog;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkVoucherDialog;
import com.pelnomex.QPP.design.alert.dialog.scan.ExternalLoginDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.DynamicException;
import com.pelnomex.QPP.exceptions.ExternalLoginException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AppExitHelper;

import app.callback.DynamicAuthorizeView;
import app.callback.ExternalLoginView;
import app.callback.TransferView;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.ScanStateHolder;

public class AppLinkProcessActivity extends ConnectConsoleActivity<MemberPresenter>
        implements DynamicAuthorizeView, ExternalLoginView, TransferView {

    /**
     * Only the six listed types open this activity. FLAG_ACTIVITY_SINGLE_TOP reuses the instance
     * when it is already on top. A null link or any other type goes to MainActivity in a fresh,
     * cleared task.
     */
    public static void startFromAppLink(Activity context, Intent intent, AppLinkInfo appLink) {
        if (appLink != null) {
            boolean process;
            switch (appLink.getType()) {
                case REQUEST_TOKEN_BY_APP:
                case LOGIN:
                case EXTERNAL_LOGIN:
                case LOGIN_AUTH:
                case TRANSFER_PRODUCT_REQUEST:
                case TRANSFER_PRODUCT_REQUEST_V2:
                    process = true;
                    break;
                default:
                    process = false;
                    break;
            }
            if (process) {
                // The caller's intent is reused, so its data and extras travel to the target.
                // setClass redirects it, and setFlags replaces any flags it already carried.
                intent.setClass(context, AppLinkProcessActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                // Returning here keeps a processable link from also falling through to the
                // MainActivity launch below.
                return;
            }
        }

        // A null link is mapped to NONE, so the switch never dereferences null and takes its
        // default branch.
        AppLink type = appLink != null ? appLink.getType() : AppLink.NONE;
        int selectPosition;
        switch (type) {
            case VENDOR_SHOWING:
                selectPosition = R.id.tab_menu_market;
                break;
            default:
                // Example: a VENDOR_SHOWING link sends main_tab_id = R.id.tab_menu_market; every
                // other type, including NONE, sends -1.
                selectPosition = -1;
        }
        intent.setClass(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task before MainActivity starts,
        // so it becomes the task's only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("main_tab_id", selectPosition);
        context.startActivity(intent);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.act_app_link_process;
    }

    @Override
    public final void onContentCreated(Bundle state) {
        super.onContentCreated(state);
        // contentContainer has to be found here, before any setFragmentFocus call, because that
        // method uses it directly.
        this.contentContainer = findViewById(R.id.content_container);
        ServerHelper helper = ServerHelper.getInstance();
        // When the status is not ONLINE, nothing is processed here, and the link waits for a later
        // onOwnerLoaded call.
        if(helper.loginStatus == ServerHelper.LoginStatus.ONLINE) {
            onOwnerLoaded(getCurrentOwner());
        }
    }

    /**
     * Both progress callbacks are empty, so presenter progress requests draw nothing on this
     * screen.
     */
    @Override
    public final void showProgress() { }
    @Override
    public final void hideProgress() { }

    public ViewGroup contentContainer;
    @Override
    public final void setFragmentFocus(boolean focus) {
        super.setFragmentFocus(focus);
        // When a fragment takes focus the link's content container is set to GONE. It becomes
        // VISIBLE again when focus leaves.
        contentContainer.setVisibility(focus ? View.GONE : View.VISIBLE);
    }
    @Override
    public final void onOwnerLoaded(Owner owner) {
        // The link is read from the ScanStateHolder singleton at this moment, so it must already
        // be stored there when the owner loads. A null value is passed on as is.
        AppLinkInfo appLink = ScanStateHolder.getInstance().appLinkInfo;
        AppLinkProcessActivity.this.handleAppLink(owner, appLink);
    }

    //region login-auth and external-login links
    /** The vendor of a login-auth link asks to sign in: its VendorInfoDialog confirms (180). */
    @Override
    public final void showDynamicAuthorize(DynamicAuthorize authorize) {
        showDialog(new VendorInfoDialog(presenter, authorize), "VENDOR_INFO");
    }

    /** The vendor is authorized (180): its VendorCardDialog shows it; its buttons close it (and the app, if asked). */
    @Override
    public final void showDynamicAuthorized(DynamicAuthorize authorize) {
        showDialog(new VendorCardDialog(presenter, authorize), "VENDOR_CARD");
    }

    @Override
    public final void showDynamicError(DynamicException exception) {
        // Denied and error outcomes look the same to the user: both show an ErrorDialog under the
        // shared APP_LINK_ERROR tag.
        showDialog(new ErrorDialog(exception), "APP_LINK_ERROR");
    }

    @Override
    public final void showDynamicDenied(DynamicException exception) {
        showDialog(new ErrorDialog(exception), "APP_LINK_ERROR");
    }

    @Override
    public final void showExternalLoginError(ExternalLoginException exception) {
        showDialog(new ErrorDialog(exception), "APP_LINK_ERROR");
    }

    /** The server took the external login (110): the link's work is done. */
    @Override
    public final void showExternalLoginPending(ExternalLogin login) {
        // The login's close-app flag decides whether only this screen finishes or the whole app
        // exits.
        closeLink(login.isCloseApp());
    }

    /** The link's account is verified: its ExternalLoginDialog confirms the login (110). */
    @Override
    public final void showExternalLoginSuccess(ExternalLogin login) {
        showDialog(new ExternalLoginDialog(presenter, login), "EXTERNAL_LOGIN");
    }

    /**
     * Every dialog of the link goes through the DialogManager bound to this activity. The
     * DialogConfig becomes the request's adapter, and the tag names the shown dialog.
     */
    private void showDialog(DialogConfig dialog, String tag) {
        DialogShowRequest request = DialogManager.forActivity(this);
        request.adapter = dialog;
        request.show(tag);
    }

    /**
     * With closeApp true, AppExitHelper finishes the tasks and exits. With false, only this
     * activity finishes, returning to whatever lay beneath it.
     */
    private void closeLink(boolean closeApp) {
        if (closeApp) {
            AppExitHelper.finishTasksAndExit(this);
        } else {
            finish();
        }
    }
    //endregion

    //region transfer links
    /** The link's product and asker are loaded: a V2 link asks its amount here, a legacy one shows the request. */
    @Override
    public final void showTransferSuccess(TransferRequest request) {
        // Both versions share one tag; only the dialog class differs.
        showDialog(request.isVersion2() ? new AppLinkTransferAmountDialog(request, presenter)
                : new AppLinkTransferInfoDialog(request, presenter), "APP_LINK_TRANSFER_PRODUCT_REQUEST");
    }

    /** A legacy request without an amount asks for one; otherwise the transfer (204) is done. */
    @Override
    public final void showTransferConfirm(TransferRequest request) {
        if (!request.isVersion2() && !request.hasRequestAmount()) {
            showDialog(new AppLinkAmountDialogAdapter(request, presenter), "APP_LINK_TRANSFER_AMOUNT");
        } else {
            // Reached for V2 requests, and for legacy requests that already carry an amount; the
            // request's own flag picks how the link closes.
            closeLink(request.isCloseApp());
        }
    }

    /** The vouchers to give are known: the transfer is confirmed with them. */
    @Override
    public final void showTransferPending(TransferRequest request) {
        // The confirm dialog receives the same request object, so the vouchers chosen earlier
        // travel with it.
        showDialog(new AppLinkConfirmTransferDialogAdapter(request, presenter), "AppLinkConfirmTransfer");
    }

    /** The vouchers to give are picked first. */
    @Override
    public final void showTransferRetry(TransferRequest request) {
        showDialog(new AppLinkVoucherDialog(request, presenter), "AppLinkVoucher");
    }

    @Override
    public final void showTransferCanceled(TransferRequest request) {
        // A cancelled transfer ends the link the same way a finished one does, honouring the
        // request's close-app flag.
        closeLink(request.isCloseApp());
    }

    @Override
    public final void showTransferError(DexException exception) {
        // Error, failure and network error all show an ErrorDialog under APP_LINK_ERROR; only the
        // exception type passed in differs.
        showDialog(new ErrorDialog(exception), "APP_LINK_ERROR");
    }

    @Override
    public final void showTransferFailure(DexException exception) {
        showDialog(new ErrorDialog(exception), "APP_LINK_ERROR");
    }

    @Override
    public final void showTransferNetworkError(SocketException exception) {
        showDialog(new ErrorDialog(exception), "APP_LINK_ERROR");
    }
    //endregion
}
