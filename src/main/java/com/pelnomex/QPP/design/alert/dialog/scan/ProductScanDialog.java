/*
 * Shows the product carried by a scanned QR code in the product_scan_dialog layout. onViewReady
 * logs an analytics event, fills in the product name, photo, kind, owning user, amount and
 * expiration, and wires the close, image and action views to dispatch listeners. For identity-card
 * products it loads the card photo with Glide. Once the card data has loaded, it also appends a
 * status note to the amount and shows annotations. setAmount and setExpiration use view fields
 * captured in onViewReady, so they must run after it. Dismissing also closes the dialog tagged
 * SCAN_DISPLAY_PRODUCT, and onDismissed notifies the ActionCallback.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.DispatchClickListener;
import com.pelnomex.QPP.design.alert.dialog.acceptbookdetail.ActionClickListener;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.ImageVisibilityListener;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;

import storage.AppContextHolder;
import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;

import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.pelnomex.QPP.utils.ItemPhotoLoader;
import androidx.core.content.ContextCompat;

public final class ProductScanDialog extends ConfigurableDialogFragment.DialogConfig {
    public final QrCode qrCode;
    public final ActionCallback dismissListener;
    /**
     * These view fields are assigned in onViewReady and read by setAmount and setExpiration. They
     * stay null until the view is ready.
     */
    public HorizonTitleContentItemView amountItem;
    public HorizonTitleContentItemView expirationItem;
    public Button actionButton;
    public TextView expiredLabel;

    public ProductScanDialog(QrCode qrCode, ActionCallback dismissListener) {
        this.qrCode = qrCode;
        this.dismissListener = dismissListener;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.product_scan_dialog;
    }

    @Override
    public final void dismissDialog() {
        // The base dismissal runs first. Then any dialog that DialogManager holds under the
        // SCAN_DISPLAY_PRODUCT tag is closed too.
        super.dismissDialog();
        DialogManager.dismissByTag("SCAN_DISPLAY_PRODUCT");
    }

    @Override
    public final void onDismissed() {
        // dismissListener is not null-checked, so a null passed to the constructor throws on every
        // dismissal.
        this.dismissListener.onAction();
    }

    public void onClose(View dialogView) {
        dismissDialog();
    }

    @Override
    public final void setSize(int densityDpi, int realHeight) {
        // Both arguments are ignored, and the size comes from the screen alone. For example, a
        // 1080x2400 screen gives 1080*0.872=941.76, rounded to 942 wide, and 2400*0.75=1800 high.
        applyLayoutParams(Math.round(ScreenUtils.getScreenWidth() * 0.872f), Math.round(ScreenUtils.getScreenHeight() * 0.750f));
    }

    @Override
    public final void onViewReady(View view) {
        // IDENTIFY codes log the source "CommodityPage", and every other code type logs
        // "ComprehensiveInfo".
        String from = (qrCode.getType() == QrCode.QrcodeType.IDENTIFY) ? "CommodityPage" : "ComprehensiveInfo";
        AnalyticsHelper.logFromSource("DisplayIdentification", from);

        ImageView close = view.findViewById(R.id.close_dialog_button);
        ImageView productImage = view.findViewById(R.id.product_image_view);
        ImageView idCardImage = view.findViewById(R.id.idcard_image_view);
        TextView title = view.findViewById(R.id.product_type_name_text_view);
        TextView productName = view.findViewById(R.id.product_name_text_view);
        HorizonTitleContentItemView productKind = view.findViewById(R.id.product_kind_view);
        HorizonTitleContentItemView userInfo = view.findViewById(R.id.user_information_view);
        amountItem = view.findViewById(R.id.amount_view);
        expirationItem = view.findViewById(R.id.expiration_view);
        HorizonTitleContentItemView annotations = view.findViewById(R.id.annotations_view);
        actionButton = view.findViewById(R.id.access_btn);

        View idCardContainer = view.findViewById(R.id.idcard_container);
        // The card container is hidden up front, and nothing in onViewReady makes it visible
        // again.
        idCardContainer.setVisibility(View.GONE);

        expiredLabel = view.findViewById(R.id.expired_text_view);

        // The close button and the action button get the same DispatchClickListener with the same
        // id, so both lead to the same handler.
        close.setOnClickListener(new DispatchClickListener(this, 2));

        productImage.setOnClickListener(new ActionClickListener(this, 1));

        idCardImage.setOnClickListener(new app.chat.click.DispatchClickListener(this, 3));

        actionButton.setOnClickListener(new DispatchClickListener(this, 2));

        Product product = qrCode.getProduct();

        final ProductKind currentProductKind = product.getKind();
        final SystemProductKind systemProductKind = product.getSystemProductKind();

        User user = qrCode.getUser();

        title.setText(StringResourcesKt.getLocalizedString(R.string.product_scan_dialog_text));
        productName.setText(product.getName());
        ProductUtils.loadProductPhoto(product, productImage);

        productKind.setTitleText(StringResourcesKt.getLocalizedString(R.string.product_scan_dialog_title_text_2));
        productKind.setLeftIcon(currentProductKind.getDrawableRes());
        String kind = product.getDisplayKindValueForInfo();
        String value;
        // For the NORMAL system kind the value is the product id, so id 42 shows "42". Any other
        // system kind shows the kind's display name.
        if (systemProductKind == SystemProductKind.NORMAL) {
            value = String.valueOf(product.getId());
        } else {
            value = currentProductKind.getDisplayName();
        }

        productKind.setCombinedText(kind, value);

        userInfo.setTitleText(StringResourcesKt.getLocalizedString(R.string.product_scan_dialog_title_text));
        userInfo.setContentText(user.getDisplayProductInfoName());
        userInfo.setLeftIcon(user.getVerifyKind().getDrawableRes());

        amountItem.setTitleText(StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string));
        // This note stays empty unless a loaded ID card sets it, and an empty note makes setAmount
        // print the bare amount.
        String expired = "";

        ExpirationDate expirationDate;
        if (currentProductKind == ProductKind.ID_CARD) {
            IdentifyCard idCard = product.getIdentifyCard();
            Photo photo = qrCode.getIdentifyCardPhoto();

            ImageVisibilityListener listener = new ImageVisibilityListener(idCardImage);

            DrawableCrossFadeFactory crossFadeFactory =
                    new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build();

            // The request cross-fades in, shows a 10% thumbnail first, decodes at 1000x600 and
            // uses the photo's placeholder. Its signature is photo.getKey(), so a changed key
            // makes Glide skip its cached entry and load again.
            RequestBuilder requestBuilder = Glide.with(AppContextHolder.context).load(photo.getString());
            requestBuilder.listener(listener);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory));
            requestBuilder.thumbnail(0.1f);
            requestBuilder.override(1000, 600);
            requestBuilder.placeholder(photo.placeholderRes);
            requestBuilder.signature(new ObjectKey(photo.getKey()));
            requestBuilder.into(idCardImage);

            // This call receives the same visibility listener as the Glide request above and runs
            // after into() has started that load.
            ItemPhotoLoader.reloadIfRefreshable(photo, idCardImage, listener);

            // The status note depends on the card: a revoked card that is over expiration gets
            // product_scan_dialog_expired, and a revoked card that is not over expiration gets no
            // note. A card that is not revoked gets product_scan_dialog_expired_2.
            if (idCard.getDataState() == DataState.LOADED) {
                if (idCard.isRevoke()) {
                    if (idCard.isOverExpiration()) {
                        expired = StringResourcesKt.getLocalizedString(R.string.product_scan_dialog_expired);
                    }
                } else {
                    expired = StringResourcesKt.getLocalizedString(R.string.product_scan_dialog_expired_2);
                }

                // The expiration and annotations rows are filled only once the card data is
                // LOADED. The annotations row is skipped when the text is null or empty.
                setExpiration(idCard.getDisplayExpireTime(), idCard.isOverExpiration());
                if (!TextUtils.isEmpty(idCard.getAnnotations())) {
                    annotations.setTitleText(StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_key_name));
                    annotations.setContentText(idCard.getAnnotations());
                }
                setAmount(qrCode.getDisplayAmount(), expired);
            } else {
                // If the card data is not loaded yet, only the bare amount is shown, and the
                // expiration and annotations rows keep their layout defaults.
                setAmount(String.valueOf(qrCode.getDisplayAmount()), "");
            }
        } else {
            // Products that are not ID cards never get a note on the amount. Their expiration row
            // is set only when the product uses an expiration date.
            setAmount(String.valueOf(qrCode.getDisplayAmount()), "");

            expirationDate = product.getExpirationDate();
            if (product.isUseExpirationDate()) {
                setExpiration(expirationDate.getDisplayExpirationDate(), expirationDate.isOverExpiration());
            }
        }

        // The action button is restyled as a secondary button, with its drawable, color states and
        // text, after all the content is bound.
        actionButton.setBackground(
                ContextCompat.getDrawable(actionButton.getContext(), R.drawable.selector_secondary_button));
        actionButton.setTextColor(
                ContextCompat.getColorStateList(actionButton.getContext(), R.color.action_dialog_base_color_state_list));
        actionButton.setText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
    }

    public final void setAmount(String amount, String expired) {
        // With amount "3" and a non-empty note N, the content becomes "3 (N)". With an empty or
        // null note it is just "3".
        if (TextUtils.isEmpty(expired)) {
            amountItem.setContentText(amount);
        } else {
            amountItem.setContentText(String.format("%1$s (%2$s)", amount, expired));
        }
    }

    public final void setExpiration(String text, boolean isOverExpiration) {
        // When the text matches the localized product_scan_dialog_equals string, the method
        // returns early. The title, content, color and expired label are then left as they were.
        if (Objects.equals(text, StringResourcesKt.getLocalizedString(R.string.product_scan_dialog_equals))) {
            return;
        }
        // Only expired dates change the content color, and nothing here resets it. getHostActivity
        // must be non-null, or requireNonNull throws.
        if (isOverExpiration) {
            FragmentActivity activity = getHostActivity();
            Objects.requireNonNull(activity);
            expirationItem.setContentTextColor(ColorUtils.getAttrColor(activity, R.attr.confirm_dialog_message_color_2));
        }

        expirationItem.setTitleText(StringResourcesKt.getLocalizedString(R.string.exchange_commodity_confirm_dialog_adapter_expiration));
        expirationItem.setContentText(text);
        // The expired label is shown exactly when isOverExpiration is true.
        expiredLabel.setVisibility(isOverExpiration ? View.VISIBLE : View.GONE);
    }
}
