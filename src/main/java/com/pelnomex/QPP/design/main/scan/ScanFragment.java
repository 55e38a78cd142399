/*
 * Takes each scanned QR code and sends it, by code type and then by link type or scan state, to a
 * dialog, another screen or a presenter call. The field scannedCode holds the code being handled.
 * onQrCodeScanned sets it. Scan errors, closing result dialogs, some returning screens, a null
 * scan state and external-link results clear it again. changeScanState and onProductSelected read
 * scannedCode to re-run a scan through presenter.scanQrCode with a chosen state or product, so
 * they rely on onQrCodeScanned having stored a code first. The inner dialog config shows the
 * scanned user's card for a transfer code and reports its dismissal through the callback it is
 * given.
 */
package com.pelnomex.QPP.design.main.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;

import app.listeners.RoutedClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;


import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLogin;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLoginAuth;
import com.pelnomex.QPP.beans.link.extend.LinkInfoMarketOrder;
import com.pelnomex.QPP.beans.link.extend.LinkInfoProduct;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.beans.link.extend.LinkInfoUserMarket;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.scan.OpenResultDialog;
import com.pelnomex.QPP.design.alert.dialog.scan.ProductScanDialog;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerActionDialog;
import com.pelnomex.QPP.design.contents.nft.NFTInfoActivity;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.pelnomex.QPP.design.transaction.asktrade.AskTradeActivity;
import com.pelnomex.QPP.design.transaction.punch.PunchTicketActivity;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.result.ActivityRequestResult;

import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import app.state.ScanStateHolder;
import app.trade.BasePresenter2;
import app.trade2.NftActionSubscriber;
import app.trade2.OpenResultSource;

import callback.ScanPageCallback;

/**
 * 扫一扫
 */
public class ScanFragment extends BaseScanFragment implements ScanPageCallback {

    @Override
    public final String getPageName() {
        return "ScanPage";
    }

    @Override
    public final void onScanError(DexException dexException) {
        // The base class handles the error first; dropping the pending code afterwards lets the
        // next scan be handled from a clean state.
        super.onScanError(dexException);
        scannedCode = null;
    }

    @Override
    public final void onActivityResult(ActivityRequestResult result) {
        super.onActivityResult(result);
        // Screens started with any of the listed request codes end the handling of the pending
        // code, whatever they return. Any other request code leaves scannedCode as it is.
        switch (result.requestCode) {
            case 10029:
            case 10008:
            case 10009:
            case 10011:
            case 10027:
            case 10023:
                scannedCode = null;
                break;
            case 10026:
                // For this request code the pending code is kept only on RESULT_OK, so a cancelled
                // or failed screen frees it.
                if (result.resultCode != Activity.RESULT_OK) {
                    scannedCode = null;
                }
                break;
        }
    }

    @Override
    public final void refreshScanner() {
        // Resetting to NONE before the base refresh means the next changeScanState call with any
        // non-null state other than NONE counts as a change.
        scannerState = ScannerState.NONE;
        super.refreshScanner();
    }

    @Override
    public final void onQrCodeScanned(QrCode qrCode) {
        // The code is stored before routing because callbacks such as changeScanState and
        // onProductSelected, and the VENDOR_SHOWING branch below, read it from the field.
        scannedCode = qrCode;
        switch (qrCode.getType()) {
            case VOUCHER: //凭单价码
                // Closing the punch ticket dialog runs onScanClosed, which turns image analysis
                // back on and clears the pending code.
                showDialog(new ScannerPunchTicketDialogAdapter(qrCode, presenter, this::onScanClosed)
                        , "PUNCH_TICKET");
                break;
            case APP_LINK:
                final AppLinkInfo appLinkInfo = qrCode.getAppLinkInfo();
                final ScannerState scanState;
                switch (appLinkInfo.getType()) {
                    case PRODUCT_INFO: //商品简介
                    case MEMBER_INITIATIVE: //会员有货
                        final LinkInfoProduct linkInfoProduct = (LinkInfoProduct) appLinkInfo;
                        final boolean isDisplay = linkInfoProduct.isDisplay();
                        // The display flag and the sharer invite code come from the link itself,
                        // not from the QR code object.
                        ProductInfoActivity.startProductRoutedFromFragment(this, linkInfoProduct.getProduct(), isDisplay, linkInfoProduct.getSharerInviteCode());
                        break;
                    case NFT_INFO: {
                        final NFT nft = qrCode.getNft();
                        final FragmentActivity activity = getActivity();
                        // Without an attached activity nothing is started, and scannedCode stays
                        // set. When the NFT screen returns with request code 10011,
                        // onActivityResult clears it.
                        if (activity != null) {
                            final Intent intent = new Intent(activity, NFTInfoActivity.class);
                            intent.putExtra("nft_key", nft.getKey());
                            AppExitHelper.startIntentForResult(this, intent, 10011);
                        }
                        break;
                    }
                    case COMPREHENSIVE_INFO://综合信息
                        // The return skips the outer break and leaves scannedCode set, because
                        // the action dialog's choice comes back through changeScanState, which
                        // reads it.
                        if (qrCode.isDisplayComprehensive()) {
                            showDialog(new ScannerActionDialog(this::changeScanState, true), "TAG_SPECIFY");
                            return;
                        }
                        // A code that needs no action dialog carries its own scan state, which
                        // picks one of the branches below.
                        scanState = qrCode.getScanState();
                        switch (scanState) {
                            case REQUEST_TRANSFER://扫码转让给指定用户
                                //扫码转让指定商品
                                if (qrCode.isSpecifying()) {
                                    //扫码转让
                                    final Product product = qrCode.getProduct();
                                    final FragmentActivity activity = getActivity();
                                    if (activity != null) {
                                        // 把选中的商品写入当前待处理的二维码
                                        final QrCode pendingQrCode = ScanStateHolder.getInstance().qrCode;
                                        if (pendingQrCode != null) {
                                            pendingQrCode.setProduct(product);
                                        }
                                        AppExitHelper.startIntentForResult(this, new Intent(activity, AskTradeActivity.class), 10027);
                                    }
                                } else {
                                    // Without a specified product the user is sent to pick one.
                                    // Once a product is selected while a code is pending,
                                    // onProductSelected re-runs the scan with this code's state.
                                    SpecifyProductsActivity
                                            .launch(this, scanState, false);
                                }
                                break;
                            case DISPLAY_PERSONAL_INFO: //查看个人信息
                                final User user = qrCode.getUser();
                                UserInfoActivity.startFromScanner(this, user);
                                break;
                            case DISPLAY_COMMODITY://打开指定商品信息
                                if (qrCode.isSpecifying()) {
                                    // The product dialog clears the pending code through
                                    // onScanClosed when it closes.
                                    showDialog(new ProductScanDialog(qrCode, this::onScanClosed),
                                            "SCAN_DISPLAY_PRODUCT");
                                } else {
                                    SpecifyProductsActivity
                                            .launch(this, scanState, false);
                                }
                                break;
                            case DISPLAY_MARKET_EXCHANGE: {//打开个人集市界面
                                // getUser() must return a user here, or reading the id fails
                                // before any screen opens.
                                final long userId = qrCode.getUser().getId();
                                final FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    final Intent intent = new Intent(activity, UserMarketInfoActivity.class);
                                    intent.putExtra("extras_user_id", userId);
                                    // Plain startActivity has no request code, so onActivityResult
                                    // never clears scannedCode for this screen.
                                    startActivity(intent);
                                }
                                break;
                            }
                            case TRANSFER_COMMODITY://转让商品给商家
                                // The transfer dialog runs onScanClosed from its onDismissed hook.
                                showDialog(new TransferProductDialogConfig(qrCode, this::onScanClosed)
                                        , "SCAN_TRANSFER_PRODUCT");
                                break;
                            case PUNCH_TICKET: //点单
                                if (qrCode.isSpecifying()) {
                                    //指定商品，打开事件
                                    final FragmentActivity activity = getActivity();
                                    if (activity != null) {
                                        // Returning from the punch ticket screen under 10029
                                        // clears scannedCode.
                                        AppExitHelper.startIntentForResult(this, new Intent(activity, PunchTicketActivity.class), 10029);
                                    }
                                } else {
                                    SpecifyProductsActivity
                                            .launch(this, scanState, false);
                                }
                                break;
                        }
                        break;
                    case MARKET_ORDER_INFO://集市订单
                        // The analytics event is logged before the cast, so it is recorded even
                        // for the market order path.
                        AnalyticsHelper.logFromSource("ComprehensiveInfo", "OpenMarketExchangePage");
                        final LinkInfoMarketOrder linkInfo = (LinkInfoMarketOrder) appLinkInfo;
                        // getActivity() is passed as is and may be null if the fragment is
                        // detached.
                        ExchangeMarketCommodityActivity.start(getActivity(), linkInfo.getOrderSerialNum());
                        break;
                    case VENDOR_SHOWING: //跳转到用户商家页
                        final User scannedUser = qrCode.getUser();
                        UserInfoActivity.startFromScanner(this, scannedUser);
                        // scannedCode is the same object as qrCode, set at the top of this method,
                        // so this sends this scan's link info.
                        presenter.repository.sendExternalLink(scannedCode.getAppLinkInfo(), true);
                        break;
                    case USER_INFO://用户资料
                        UserInfoActivity.startFromScanner(this, qrCode.getUser());
                        break;
                    case SHOW_PRODUCT_WITH_TOKEN://带token展示产品
                        ProductInfoActivity.startProductRoutedFromFragment(this, qrCode.getProduct(), qrCode.isDisplayQrcode(), null);
                        break;
                    case USER_MARKET_INFO:
                        final LinkInfoUserMarket linkInfoUserMarket = (LinkInfoUserMarket) appLinkInfo;
                        UserMarketInfoActivity.launch(getActivity()
                                , linkInfoUserMarket.getUid());
                        break;
                    case TRANSFER_PRODUCT_REQUEST: //扫码请求商品转让
                    case TRANSFER_PRODUCT_REQUEST_V2://扫码商品转让v2
                        final LinkInfoTransferRequest linkInfoTransferRequest = (LinkInfoTransferRequest) appLinkInfo;
                        // Both transfer request link types take the same presenter path.
                        presenter.handleTransferRequest(linkInfoTransferRequest, false);
                        break;
                    case LOGIN: //扫码登录
                    case EXTERNAL_LOGIN: //外部网站登录授权
                        final LinkInfoLogin linkInfoLogin = (LinkInfoLogin) appLinkInfo;
                        presenter.linkLogin(linkInfoLogin, false);
                        break;
                    case LOGIN_AUTH:
                        final LinkInfoLoginAuth linkInfoLoginAuth = (LinkInfoLoginAuth) appLinkInfo;
                        presenter.loginAuth(linkInfoLoginAuth, false);
                        break;
                    default:
                        // An unknown link type goes to the base error handling. Clearing the code
                        // and returning then skips the outer break, the same result onScanError in
                        // this class would give.
                        super.onScanError(new DexException(-23));
                        scannedCode = null;
                        return;
                }
                break;
            case IDENTIFY: //综合码
                //仅能打开商品
                final ProductScanDialog productScanDialog = new ProductScanDialog(qrCode, this::onScanClosed);
                showDialog(productScanDialog, "SCAN_DISPLAY_PRODUCT");
                break;
            case URL_LINK: //链接
                // The URL is opened in the background by the presenter's repository subscriber,
                // and this method returns at once.
                BasePresenter2.subscribeInBackground(new OpenResultSource(qrCode.getContent(), false), new NftActionSubscriber(presenter.repository, 0));
                break;
            // Other code types do nothing here and scannedCode stays set until the scan is
            // closed or reset.
            default:
                break;
        }
    }

    /**
     * Used as the close callback of the voucher, product, transfer and voucher success dialogs. It
     * turns camera analysis back on so new frames are scanned again, and drops the pending code.
     */
    @Override
    public final void onScanClosed() {
        cameraScan.setAnalyzeImage(true);
        scannedCode = null;
    }

    @Override
    public final void changeScanState(ScannerState state, boolean isSpecify) {
        // The base class gets every state change first, including a null state.
        super.changeScannerState(state, isSpecify);
        //扫码状态改变
        if (state != null && state != scannerState) {  //比对状态,扫码场景不同,dialog的业务处理也不同
            // On this path scannerState is not updated and the action dialog is not dismissed
            // here.
            if (isSpecify) {//指定商品，开始扫码
                // With isSpecify, the scan is re-run with the content and product of the pending
                // code, so scannedCode must be set when this path is taken.
                presenter.scanQrCode(scannedCode.getContent(), state, scannedCode.getProduct());
            } else {
                scannedCode = null;
                scannerState = state;
                DialogManager.dismissByTag("TAG_SPECIFY");
            }
        } else {//无扫码，或者选中了相同的扫码场景。直接重置扫码状态
            // A null state means no scan scene was chosen, so the pending code is dropped. A
            // repeated state keeps it.
            if (state == null) {
                scannedCode = null;
            }
            DialogManager.dismissByTag("TAG_SPECIFY");
        }
    }


    /**
     * Without a pending code, the selected product is only shown in this page's product views.
     * With one, the scan is run again for that product.
     */
    @Override
    public final void onProductSelected(Product product) {
        final QrCode qrCode = scannedCode;
        if (null == qrCode) {
            //不带二维码的情况
            applySpecifyState(SpecifyState.ON_SELECTED);
            final ProductKind productKind = product.getKind();
            final SystemProductKind systemProductKind = product.getSystemProductKind();
            ProductUtils.loadProductPhoto(product, productPhotoView);
            productNameView.setText(product.getName());
            productKindIcon.setImageResource(productKind.getDrawableRes());
            // Only NORMAL products show their numeric id. Any other system kind shows a localized
            // placeholder instead.
            productIdView.setText(
                    systemProductKind == SystemProductKind.NORMAL
                            ? String.valueOf(product.getId())
                            : StringResourcesKt.getLocalizedString(R.string.scan_system_product_id)
            );
        } else {
            //带二维码的情况,跳转扫码相关
            presenter.scanQrCode(qrCode.getContent(), scannedCode.getScanState(), product);
        }
    }

    /**
     * Closing the success dialog runs onScanClosed, so scanning resumes and the voucher code is
     * released.
     */
    @Override
    public final void showUseVoucherSuccess(QrCode qrCode) {
        final CustomResultDialogAdapter.CustomResultType type = CustomResultDialogAdapter.CustomResultType.success;
        final String title = StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_message_2);
        final String message = StringResourcesKt.getLocalizedString(R.string.scan_voucher_used);
        final String positionButtonText = StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text);
        final CustomResultDialogAdapter customResultDialog = new CustomResultDialogAdapter(
                type,
                title,
                message,
                positionButtonText,
                this::onScanClosed
        );
        showDialog(customResultDialog, "USE_VOUCHER_SUCCESS");
    }

    /**
     * 显示外部链接警告弹框
     */
    @Override
    public final void showOpenResult(OpenResult openResult) {
        // The pending code is cleared before the warning shows. The dialog uses the child fragment
        // manager and has no close callback into this fragment.
        scannedCode = null;
        final DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
        request.adapter = new OpenResultDialog(openResult);
        request.show("ScanExternalLinkWarningDialogAdapter");
    }


    /**
     * The dialog text is the exception's message. Closing it goes to FragmentCallbacks rather than
     * onScanClosed, so this method does not clear scannedCode.
     */
    @Override
    public final void onScanNetworkError(SocketException socketException) {
        final CustomResultDialogAdapter.CustomResultType type = CustomResultDialogAdapter.CustomResultType.failure;
        final String title = StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_message);
        final String message = socketException.getMessage();
        final String positionButtonText = StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text);
        final CustomResultDialogAdapter customResultDialog = new CustomResultDialogAdapter(
                type,
                title,
                message,
                positionButtonText,
                new com.pelnomex.QPP.design.market.search.fragments.FragmentCallbacks(this)
        );
        this.showDialog(customResultDialog, "USE_VOUCHER_FAILED");
    }

    /**
     * Dialog content for a commodity transfer scan: it fills a user card from the scanned code's
     * user and runs the given callback when dismissed.
     */
    public final class TransferProductDialogConfig extends ConfigurableDialogFragment.DialogConfig {
        public final QrCode qrCode;
        public final Runnable callback;
        /**
         * Keeps an explicit reference to the enclosing fragment next to the implicit one every
         * inner class has.
         */
        public final ScanFragment outer = ScanFragment.this;

        public TransferProductDialogConfig(QrCode qrCode, Runnable callback) {
            this.qrCode = qrCode;
            this.callback = callback;
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.user_info_card_dialog;
        }

        @Override
        public final void onDismissed() {
            // Every dismissal runs the callback once, whichever way the dialog was closed.
            callback.run();
        }

        @Override
        public final void onViewReady(View v) {
            final ShapeableImageView avatarIv = v.findViewById(R.id.thumbnail_2);
            final ImageView verifiedIv = v.findViewById(R.id.verify_icon);
            final TextView nameTv = v.findViewById(R.id.login_name_text);
            final TextView idTv = v.findViewById(R.id.display_name_text);
            final Button cancelBtn = v.findViewById(R.id.primary_button);
            final Button confirmBtn = v.findViewById(R.id.dialog_click_router_view);
            final LinearLayoutCompat linearLayoutCompat = v.findViewById(R.id.last_result_layout);

            // The code must carry a user, or the lookups below fail before the card is filled.
            final User user = qrCode.getUser();
            PhotoLoader.setUserPhoto(user, avatarIv);
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift for
            // unverified users.
            verifiedIv.setVisibility(user.isOfficial() ? View.VISIBLE : View.INVISIBLE);
            // Official users show their own name, and everyone else the name used for contacts.
            nameTv.setText(
                    user.isOfficial() ?
                            user.getName() :
                            user.getDisplayNameForContact());
            idTv.setText(String.valueOf(user.getId()));

            //登录结果
            final TextView tv_result=linearLayoutCompat.findViewById(R.id.last_result_text);
            final ImageView iv_result=linearLayoutCompat.findViewById(R.id.last_result_icon);
            final LastLoginResult loginResult=user.getLastLoginResult();
            // The result row is filled only when there is a non-empty message. Otherwise it keeps
            // the visibility set in the layout.
            if (loginResult!=null&&!TextUtils.isEmpty(loginResult.getMsg())){
                linearLayoutCompat.setVisibility(View.VISIBLE);
                tv_result.setText(loginResult.getMsg());
                // One color drives both the text and the icon tint. SRC_IN paints the icon's shape
                // entirely in that color.
                int textColor=loginResult.getTextColor(getHostActivity());
                tv_result.setTextColor(textColor);
                iv_result.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }



            // Cancel only dismisses the dialog, and the dismissal path is what reaches the
            // callback.
            cancelBtn.setOnClickListener(view -> dismissDialog());
            confirmBtn.setOnClickListener(new RoutedClickListener(this, 7));
        }


    }

}
