/*
 * Shows one product's function buttons in a RecyclerView and decides which of them the user may
 * press. setItems sizes every item from the shorter screen side. Each bind enables or disables the
 * button from the shared product's kind, tag type, possession status and remaining amount, and
 * from the QPP coin and LAUNCHED system products. A click reads the FuncButton from the item
 * view's tag and routes to presenter or repository calls, activities, dialogs or toasts. The
 * public product and presenter fields must be set before binding or clicking, and setItems must
 * run before holders are created because the holder constructor reads itemWidth.
 */
package com.pelnomex.QPP.design.contents.product.adapter.button;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.design.alert.dialog.NoticeDialog;
import com.pelnomex.QPP.design.alert.dialog.QrCodeDialog;
import com.pelnomex.QPP.design.alert.dialog.SettingsDialog;
import com.pelnomex.QPP.design.alert.dialog.WarningDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.launch.CommodityLaunchActivity;
import com.pelnomex.QPP.design.qrcode.ScanActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeInputTargetActivity;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import com.pelnomex.QPP.design.contents.product.adapter.button.FuncBtnHelper.FuncButton;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import java.util.List;

import androidx.core.content.ContextCompat;
import storage.AppContextHolder;
import uiutils.ScreenUtils;

/**
 * Items are FuncButton entries kept in the superclass's items list. Bind and click look them up by
 * adapter position or by view tag.
 */
public class FuncBtnAdapter extends SimpleListAdapter<FuncButton> {

    /**
     * Takes no arguments. Callers assign product and presenter directly before any item is bound
     * or clicked.
     */
    public FuncBtnAdapter() {

    }

    /**
     * Read on every bind except reload buttons, and on every click. A null value throws at
     * product.getKind() or prod.getKind().
     */
    public Product product;

    /**
     * Used only on click: loadDetail, useVoucher and repository calls. It is also handed to the
     * notice, QR code, warning and settings dialogs.
     */
    public MemberPresenter presenter;

    /**
     * Pixel width of one item. It changes only when setItems receives a non-empty list. Until then
     * it is the int default of 0, and the holder constructor copies whatever value it holds at
     * that moment.
     */
    public int itemWidth;
    @Override
    public final void setItems(List<FuncButton> items) {
        // An empty list leaves itemWidth unchanged, which also avoids dividing by Math.min(0, 4),
        // which is zero.
        if (items.size()!=0){
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            // Taking the smaller of width and height gives the same item width in either
            // orientation.
            int screenSmall = Math.min(screenWidth, screenHeight);
            Resources resources = AppContextHolder.context.getResources();
            // Padding is read only when resources exist. It is subtracted only when there are more
            // than four items.
            int parentPadding = resources != null ? resources.getDimensionPixelSize(R.dimen.jbDimen20) : 0;
            // At most four items share the width. For example, with screenSmall 1080 and padding
            // 40, six items give (1080 - 40) / 4 = 260 and three items give 1080 / 3 = 360.
            // Integer division drops any remainder.
            this.itemWidth = items.size()>4 ? (screenSmall - parentPadding) / Math.min(items.size(), 4) :
                    screenSmall / Math.min(items.size(), 4);
        }
        // The width is computed before the list is handed to the superclass, so holders created
        // for the new list already see it.
        super.setItems(items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item view LayoutParams.
        // The ViewHolder constructor writes width into those params and would get null without a
        // parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_product_function, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Runs the two-argument overload first and then applies the state below. The payloads list
        // is never inspected.
        onBindViewHolder(holder, position);
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            FuncButton bind = items.get(position);
            View itemView = vh.itemView;
            TextView title = vh.title;
            View progress = vh.progress;

            // A recycled holder may still show the spinner from an earlier reload click, so the
            // title is restored here.
            if (progress.getVisibility() == View.VISIBLE) {
                progress.setVisibility(View.INVISIBLE);
                title.setVisibility(View.VISIBLE);
            }

            // The click handler reads the FuncButton from this tag, so it has to be set on every
            // bind of a recycled holder.
            itemView.setTag(bind);
            // The button icon is drawn above the title text, using the drawable's intrinsic
            // bounds.
            Drawable top = ContextCompat.getDrawable(itemView.getContext(), bind.drawableId);
            title.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            title.setText(bind.title);

            // Reload buttons return before any product field is read, so they stay pressable
            // whatever the product holds.
            if (bind.type == FuncBtnHelper.BaseBtnType.ERROR_RELOAD) {
                title.setEnabled(true);
                itemView.setEnabled(true);
                return;
            }

            ProductKind kind = product.getKind();
            // A missing QPP coin system product counts as a balance of 0 in every threshold check
            // below.
            Product coinInfo = ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN);
            long qppCoin = coinInfo != null ? coinInfo.getRemainAmount() : 0;
            PossessStatus displayStatus = product.getDisplayStatus();
            TagsInfo tagsInfo = product.getTagsInfo();
            boolean isSelfMade = product.isSelfMade();
            TagType tagType = product.getTagType();
            // Self-made and untagged products use the product's own remaining amount. For example,
            // a collected physical voucher with remaining amount 5 and 2 usable tags gets 2.
            // Several cases below call product.getRemainAmount() directly rather than using this
            // value.
            long remainAmount;
            // 帶標籤的商品若非自製，可用數量取可用標籤數
            switch (tagType) {
                case PHYSICAL_VOUCHER:
                case HIDDEN_VOUCHER_SERIAL:
                case HIDDEN_VOUCHER_QR_CODE:
                    remainAmount = isSelfMade ? product.getRemainAmount() : tagsInfo.getUsableSize();
                    break;
                default:
                    remainAmount = product.getRemainAmount();
            }

            // Digit products decide by the button type and their element. Every other kind falls
            // to the default branch, which switches on the button type alone.
            switch (kind) {
                case DIGIT_PRODUCT:
                    // The tag type here comes from the digit extras, not from product.getTagType()
                    // used above.
                    TagType type = product.getDigitExtras().getTagType();
                    FuncBtnHelper.BaseBtnType btnType = bind.type;
                    if (btnType == FuncBtnHelper.BaseBtnType.ORIGINAL_TRANSFER_DIGIT_PRODUCT) {
                        boolean enable = false;
                        // A self-made digit product can be transferred unless its extras tag type
                        // is hidden serial, hidden QR code or random. Otherwise it needs a
                        // non-authorized, non-forbidden product with a positive tag-derived
                        // amount.
                        if (isSelfMade) {
                            switch (type) {
                                case HIDDEN_VOUCHER_SERIAL:
                                case HIDDEN_VOUCHER_QR_CODE:
                                case RANDOM:
                                    break;
                                default:
                                    enable = true;
                            }
                        } else {
                            enable = displayStatus != PossessStatus.AUTHORIZE &&
                                    !product.isForbidden() && remainAmount > 0;
                        }
                        title.setEnabled(enable);
                        itemView.setEnabled(enable);
                        break;
                    }
                    else if (btnType == FuncBtnHelper.BaseBtnType.ORIGINAL_LAUNCH_DIGIT_PRODUCT){
                        Product launchedInfo = ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED);
                        boolean isL = ProductRules.canLaunchProduct(product);
                        // Enabled when ProductRules allows the launch and either the coin balance
                        // is strictly above 20 or the LAUNCHED system product has a positive
                        // remaining amount. A balance of 20 with no LAUNCHED product disables it;
                        // 21 enables it.
                        title.setEnabled(isL && (qppCoin > 20 || launchedInfo != null && launchedInfo.getRemainAmount() > 0));
                        itemView.setEnabled(isL && (qppCoin > 20 || launchedInfo != null && launchedInfo.getRemainAmount() > 0));
                        break;
                    } else {
                        // 數位商品的功能按鈕再新增一個是否啟用的判斷
                        if (product.getDigitExtras().isValidate()) {
                            // A button with no Element is disabled. When isValidate is false,
                            // neither view's enabled state is changed by this branch.
                            title.setEnabled(bind.element != null && bind.element.isEnable());
                            itemView.setEnabled(bind.element != null && bind.element.isEnable());
                        }
                        break;
                    }

                default:
                    // Each listed case sets title and item view to the same value. Button types
                    // not listed here keep whatever enabled state the views already had.
                    switch (bind.type) {
                        case ORIGINAL_TRANSFER_SYSTEM_COIN:
                            // Needs a coin balance strictly greater than 100.
                            title.setEnabled(qppCoin > 100);
                            itemView.setEnabled(qppCoin > 100);
                            break;
                        case ORIGINAL_TRANSFER_ID_CARD:
                        case ORIGINAL_TRANSFER_VIRTUAL_COIN:
                            // A forbidden product may still transfer when it is self-made or has
                            // AUTHORIZE status. The amount check uses the product's own remaining
                            // amount, not the tag count.
                            boolean canTransferIdCardOrCoin = (!product.isForbidden() || isSelfMade || displayStatus == PossessStatus.AUTHORIZE) &&
                                    product.getRemainAmount() > 0;
                            title.setEnabled(canTransferIdCardOrCoin);
                            itemView.setEnabled(canTransferIdCardOrCoin);
                            break;
                        case ORIGINAL_TRANSFER_VIRTUAL_TREASURE:
                        case ORIGINAL_TRANSFER_VIRTUAL_TREASURE_WITH_TAG:
                            // A self-made VIRTUAL_TREASURE_WITH_TAG product is always disabled
                            // here. A forbidden product passes only with SELF_MADE display status.
                            boolean canTransferTreasure =
                                    (!product.isForbidden() || displayStatus == PossessStatus.SELF_MADE) &&
                                    (kind != ProductKind.VIRTUAL_TREASURE_WITH_TAG || !isSelfMade) &&
                                    displayStatus != PossessStatus.AUTHORIZE && product.getRemainAmount() > 0;
                            title.setEnabled(canTransferTreasure);
                            itemView.setEnabled(canTransferTreasure);
                            break;
                        case ORIGINAL_TRANSFER_DIGIT_VOUCHER:
                            boolean canTransferDigitVoucher =
                                    (!product.isForbidden() || displayStatus == PossessStatus.SELF_MADE) &&
                                    product.getRemainAmount() > 0;
                            title.setEnabled(canTransferDigitVoucher);
                            itemView.setEnabled(canTransferDigitVoucher);
                            break;
                        case ORIGINAL_TRANSFER_PHYSICAL_VOUCHER:
                            // Only COLLECTION or SELF_MADE products qualify. A collected product
                            // must not be forbidden, a self-made one may be, and the amount is the
                            // tag-derived one.
                            boolean canTransferPhysicalVoucher =
                                    displayStatus != PossessStatus.AUTHORIZE &&
                                            (!product.isForbidden() || displayStatus == PossessStatus.SELF_MADE) &&
                                            (displayStatus == PossessStatus.COLLECTION || displayStatus == PossessStatus.SELF_MADE) && remainAmount > 0;
                            title.setEnabled(canTransferPhysicalVoucher);
                            itemView.setEnabled(canTransferPhysicalVoucher);
                            break;
                        case ORIGINAL_TRANSFER_HIDDEN_VOUCHER:
                            // Only a collected, non-self-made, non-forbidden product with usable
                            // tags can transfer.
                            boolean canTransferHiddenVoucher = !isSelfMade && displayStatus != PossessStatus.AUTHORIZE && !product.isForbidden() &&
                                    displayStatus == PossessStatus.COLLECTION && remainAmount > 0;
                            title.setEnabled(canTransferHiddenVoucher);
                            itemView.setEnabled(canTransferHiddenVoucher);
                            break;

                        case ORIGINAL_USE_ID_CARD:
                            // Requires the identify card's isRevoke() to be true, plus a positive
                            // own remaining amount and a product that is neither self-made nor
                            // authorized.
                            boolean canUseIdCard = !isSelfMade && displayStatus != PossessStatus.AUTHORIZE &&
                                    product.getIdentifyCard().isRevoke() && product.getRemainAmount() > 0;
                            title.setEnabled(canUseIdCard);
                            itemView.setEnabled(canUseIdCard);
                            break;
                        case ORIGINAL_USE_DIGIT_VOUCHER:
                        case ORIGINAL_USE_PHYSICAL_VOUCHER:
                            boolean canUseVoucher = remainAmount > 0 && !isSelfMade;
                            title.setEnabled(canUseVoucher);
                            itemView.setEnabled(canUseVoucher);
                            break;
                        case ORIGINAL_USE_HIDDEN_VOUCHER:
                            // Opened tags count as well. A voucher with 0 usable and 1 opened tag
                            // gives 0 + 1 > 0 and stays enabled.
                            boolean canUseHiddenVoucher = (remainAmount + tagsInfo.getOpenedSize() > 0) && !isSelfMade;
                            title.setEnabled(canUseHiddenVoucher);
                            itemView.setEnabled(canUseHiddenVoucher);
                            break;

                        case ORIGINAL_EXCHANGE_VIRTUAL_TREASURE:
                        case ORIGINAL_EXCHANGE_VIRTUAL_TREASURE_WITH_TAG:
                            // Exchange needs a non-self-made product with positive own remaining
                            // amount, and does not look at status or forbidden.
                            boolean canExchangeTreasure = !isSelfMade && product.getRemainAmount() > 0;
                            title.setEnabled(canExchangeTreasure);
                            itemView.setEnabled(canExchangeTreasure);
                            break;

                        case ORIGINAL_OPEN_APP_VIRTUAL_COIN:
                            // When openApp holds there is no break. Control falls into the
                            // open-app cases below, which then apply the self-made and
                            // link-validity checks.
                            boolean openApp = displayStatus != PossessStatus.AUTHORIZE && !isSelfMade &&
                                    product.getRemainAmount() > 0;
                            if (!openApp) {
                                title.setEnabled(false);
                                itemView.setEnabled(false);
                                break;
                            }
                            // 其餘條件與下列開啟 App 按鈕相同
                        case ORIGINAL_OPEN_APP_VIRTUAL_TREASURE:
                        case ORIGINAL_OPEN_APP_VIRTUAL_TREASURE_WITH_TAG:
                        case ORIGINAL_OPEN_APP_ID_CARD:
                            if (isSelfMade) {
                                title.setEnabled(false);
                                itemView.setEnabled(false);
                            } else {
                                // Enabled only when the product's external link reports
                                // isValidate.
                                boolean validate = product.getExternalLink().isValidate();
                                title.setEnabled(validate);
                                itemView.setEnabled(validate);
                            }
                            break;

                        case ORIGINAL_LAUNCH_VIRTUAL_TREASURE:
                        case ORIGINAL_LAUNCH_VIRTUAL_COIN:
                        case ORIGINAL_LAUNCH_PHYSICAL_VOUCHER:
                            // Self-made products can always launch here. Others need isCanLaunch,
                            // and both also need the coin-or-LAUNCHED rule.
                            boolean canLaunch = isSelfMade || product.isCanLaunch();
                            Product launchedInfo = ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED);
                            title.setEnabled(canLaunch && (qppCoin > 20 || launchedInfo != null && launchedInfo.getRemainAmount() > 0));
                            itemView.setEnabled(canLaunch && (qppCoin > 20 || launchedInfo != null && launchedInfo.getRemainAmount() > 0));
                            break;
                        case ORIGINAL_LAUNCH_VIRTUAL_TREASURE_WITH_TAG:
                            // Unlike the cases above, a self-made tagged treasure can never
                            // launch.
                            boolean launched = !isSelfMade && product.isCanLaunch();
                            Product launchedInfo2 = ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED);
                            title.setEnabled(launched && (qppCoin > 20 || launchedInfo2 != null && launchedInfo2.getRemainAmount() > 0));
                            itemView.setEnabled(launched && (qppCoin > 20 || launchedInfo2 != null && launchedInfo2.getRemainAmount() > 0));
                            break;
                        case ORIGINAL_LAUNCH_HIDDEN_VOUCHER:
                            Product launchedInfo3 = ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED);
                            // Uses getStatus rather than the display status used everywhere else
                            // in this method.
                            boolean hiddenLaunch = product.getStatus() == PossessStatus.COLLECTION && product.isCanLaunch();
                            title.setEnabled(hiddenLaunch && (qppCoin > 20 || launchedInfo3 != null && launchedInfo3.getRemainAmount() > 0));
                            itemView.setEnabled(hiddenLaunch && (qppCoin > 20 || launchedInfo3 != null && launchedInfo3.getRemainAmount() > 0));
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Holds one function button; its click handler dispatches on the product kind and on the
     * FuncButton stored in the item view's tag.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Calls the holder's private onClick with the given view, following the same path as a real
     * tap.
     */
    public static void dispatchClick(ViewHolder target, View view) {
        target.onClick(view);
    }


        public final TextView title;
        public final CircularProgressIndicator progress;

        public ViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Width is fixed when the holder is created. A later setItems that changes itemWidth
            // does not resize holders that already exist.
            layoutParams.width = itemWidth;
            title = itemView.findViewById(R.id.tvItemFuncTitle);
            progress = itemView.findViewById(R.id.cpiItemFuncProgress);
            // One listener per holder. The product and button are resolved at click time, not at
            // creation.
            itemView.setOnClickListener(v -> onClick(v));
        }

        private void onClick(View v) {
            // Reads the adapter's current presenter and product, so a click after either field
            // changes uses the new values.
            MemberPresenter p = presenter;
            Product prod = product;
            // The tag is set on every bind. The cast assumes nothing else has replaced it.
            FuncButton authView = (FuncButton) v.getTag();

            // Asks the presenter to reload this product's detail and swaps the title for the
            // spinner. The next bind of this holder restores the title.
            if (authView.type == FuncBtnHelper.BaseBtnType.ERROR_RELOAD) {
                p.loadDetail(prod.getId());
                progress.setVisibility(View.VISIBLE);
                title.setVisibility(View.INVISIBLE);
                return;
            }

            switch (prod.getKind()) {
                case DIGIT_PRODUCT:
                    // Digit product transfer and launch open the same screens as the other kinds.
                    // The Activity cast requires the item view's context to be an Activity.
                    if (authView.type == FuncBtnHelper.BaseBtnType.ORIGINAL_TRANSFER_DIGIT_PRODUCT) {
                        TradeInputTargetActivity.start((Activity) v.getContext(), prod);
                        break;
                    }else if (authView.type == FuncBtnHelper.BaseBtnType.ORIGINAL_LAUNCH_DIGIT_PRODUCT){
                        CommodityLaunchActivity.launchForProduct((Activity) v.getContext(), prod);
                        break;
                    }

                    // Other digit buttons act on their Element's type, so the element must be
                    // non-null here.
                    Element element = authView.element;
                    switch (element.getType()) {
                        case VIRTUAL_ITEM_OPEN_WEB:
                        case VIRTUAL_ITEM_OPEN_APP: {
                            ExternalLink link = element.getLink();
                            long vendorId = prod.getCreatorID();
                            // Digit products open the element's own link, with the product's
                            // creator ID passed as the vendor.
                            p.repository.openAppOrLink(link, vendorId, true);
                            break;
                        }

                        case VIRTUAL_ITEM_RANDOM:
                            // checkTagType shows a dialog itself when the extras are missing or
                            // the tag differs, so a false result needs no further handling here.
                            if (checkTagType(TagType.RANDOM)) {
                                // Random and plain exchange make the same call with false. Only
                                // QUICK_EXCHANGE below passes true.
                                p.repository.requestExchangeAuthority(prod, false, element);
                            } break;

                        case VIRTUAL_ITEM_EXCHANGE:
                            p.repository.requestExchangeAuthority(prod, false, element);
                            break;

                        case USE_WITH_TAG:
                            if (checkTagType(TagType.PHYSICAL_VOUCHER)) {
                                p.useVoucher(prod);
                            } break;

                        case USE_HIDDEN_VOUCHER_SERIAL:
                            if (checkTagType(TagType.HIDDEN_VOUCHER_SERIAL)) {
                                p.useVoucher(prod);
                            } break;

                        case USE_HIDDEN_VOUCHER_QR_CODE:
                            if (checkTagType(TagType.HIDDEN_VOUCHER_QR_CODE)) {
                                p.useVoucher(prod);
                            } break;

                        case USE_INITIATIVE: {
                            Activity activity = (Activity) v.getContext();
                            // Starts the scanner for a result, passing this state under the
                            // "extras_scanner_type" extra with request code 10025.
                            ScannerState state = ScannerState.VENDOR_SHOWING;
                            int requestCode = 10025;
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("extras_scanner_type", state);
                            activity.startActivityForResult(intent, requestCode);
                        } break;


                        case SCAN: {
                            Context context = v.getContext();
                            // SCAN only shows a short localized toast and starts nothing.
                            String s = StringResourcesKt.getLocalizedString(R.string.tipFunctionOnlyForReseller);
                            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                        } break;

                        case QUICK_EXCHANGE:
                            p.repository.requestExchangeAuthority(prod, true, element);
                            break;

                        default: {
                            // Element types without a case open a notice dialog. This needs the
                            // context to be an AppCompatActivity.
                            DialogShowRequest request = DialogManager.forActivity(((AppCompatActivity) v.getContext()));
                            request.adapter = new NoticeDialog(p);
                            request.show("FunctionNotAvailableAdapter");
                        } break;

                    } break;

                default:
                    switch (authView.type) {
                        case ORIGINAL_OPEN_APP_ID_CARD:
                        case ORIGINAL_OPEN_APP_VIRTUAL_COIN:
                        case ORIGINAL_OPEN_APP_VIRTUAL_TREASURE:
                        case ORIGINAL_OPEN_APP_VIRTUAL_TREASURE_WITH_TAG:
                            // Non-digit kinds open the product's external link rather than an
                            // element's.
                            ExternalLink externalLink = prod.getExternalLink();
                            long creatorID = prod.getCreatorID();
                            p.repository.openAppOrLink(externalLink, creatorID, true);
                            break;

                        case ORIGINAL_EXCHANGE_VIRTUAL_TREASURE:
                        case ORIGINAL_EXCHANGE_VIRTUAL_TREASURE_WITH_TAG:
                            // Passes no element, unlike the digit-product exchange calls.
                            p.repository.requestExchangeAuthority(prod, false, null);
                            break;

                        case ORIGINAL_USE_ID_CARD: {
                                // Shows the ID card QR code dialog, which is given the presenter
                                // and the product before it is shown.
                                DialogShowRequest request = DialogManager.forActivity(((AppCompatActivity) v.getContext()));
                                QrCodeDialog qrCodeDialog = new QrCodeDialog();
                                qrCodeDialog.presenter = p;
                                qrCodeDialog.product = prod;
                                request.adapter = qrCodeDialog;
                                request.show("IdCardQRCodeDialogAdapter");
                            } break;

                        case ORIGINAL_USE_HIDDEN_VOUCHER:
                        case ORIGINAL_USE_PHYSICAL_VOUCHER:
                            p.useVoucher(prod);
                            break;

                        // These button types do nothing on click.
                        case ORIGINAL_USE_DIGIT_VOUCHER:
                        case ORIGINAL_USE_AUTHORIZE:
                            break;

                        case ORIGINAL_TRANSFER_SYSTEM_COIN:
                        case ORIGINAL_TRANSFER_ID_CARD:
                        case ORIGINAL_TRANSFER_VIRTUAL_COIN:
                        case ORIGINAL_TRANSFER_DIGIT_VOUCHER:
                        case ORIGINAL_TRANSFER_PHYSICAL_VOUCHER:
                        case ORIGINAL_TRANSFER_HIDDEN_VOUCHER:
                        case ORIGINAL_TRANSFER_VIRTUAL_TREASURE:
                        case ORIGINAL_TRANSFER_VIRTUAL_TREASURE_WITH_TAG:
                        case ORIGINAL_TRANSFER_AUTHORIZE:
                            // Every transfer type for non-digit kinds opens the same target-input
                            // screen with the product.
                            TradeInputTargetActivity.start((Activity) v.getContext(), prod);
                            break;

                        case ORIGINAL_LAUNCH_VIRTUAL_TREASURE:
                        case ORIGINAL_LAUNCH_VIRTUAL_COIN:
                        case ORIGINAL_LAUNCH_PHYSICAL_VOUCHER:
                        case ORIGINAL_LAUNCH_HIDDEN_VOUCHER:
                        case ORIGINAL_LAUNCH_VIRTUAL_TREASURE_WITH_TAG:
                            CommodityLaunchActivity.launchForProduct((Activity) v.getContext(), prod);
                            break;

                        // Any other button type shows a toast made of its title plus a fixed
                        // suffix.
                        default:
                            Toast.makeText(v.getContext(), authView.title
                                    + "(\u5c1a\u672a\u88fd\u4f5c)", Toast.LENGTH_SHORT).show();
                    }
            }
        }


        /**
         * Returns true only when the product has digit extras whose tag type equals the given one.
         * Missing extras show a WarningDialog and a mismatched tag shows a SettingsDialog; both
         * use the same show tag and return false.
         */
        public final boolean checkTagType(TagType type) {
            if (product.getDigitExtras() == null) {
                DialogShowRequest request = DialogManager.forActivity(((AppCompatActivity) itemView.getContext()));
                request.adapter = new WarningDialog(presenter);
                request.show("NoSuchDataDialogAdapter");
                return false;
            } else if (product.getDigitExtras().getTagType() != type) {
                DialogShowRequest request = DialogManager.forActivity(((AppCompatActivity) itemView.getContext()));
                request.adapter = new SettingsDialog(presenter, 0);
                request.show("NoSuchDataDialogAdapter");
                return false;
            } else {
                return true;
            }
        }
    }


}
