/*
 * Displays a bottom-anchored QR code for a product or NFT held in a QrcodeGraphic. For a product
 * ID card it can add a fetch toggle, and when the graphic asks for a token it adds a CODE_128
 * barcode of the product id and starts a countdown. The constructor builds the graphic and a
 * QrCodeCountdown that points back at this dialog. onViewReady binds the views and fills them, and
 * onDismissed releases the countdown and any pending fetch requests. When the countdown ends, it
 * shows the inner QrCodeFailDialog, which also closes this dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.king.logx.LogX;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.qrcode.QrcodeGraphic;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.IntentHelper;
import com.pelnomex.QPP.widget.QrCodeLayout;

import com.google.zxing.common.BitMatrix;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.Glide;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import app.trade2.IdentifyCardFetcher;
import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import permission.PermissionContract.PermissionState;
import permission.PermissionStates;
import uiutils.ScreenUtils;

import java.util.Map;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public class ProductQrCodeDialog extends DialogConfig {
    public FrameLayout cardLayout;
    public Button closeButton;
    public QrCodeLayout qrCodeLayout;
    public MemberPresenter presenter;
    /**
     * Holds the result of converting 1 dp to pixels for the host display, computed in onViewReady.
     */
    public float scale;
    public LinearLayout tokenContainer;
    public ImageView barcodeView;
    public TextView titleView;
    public Button shareButton;
    public Button retryButton;
    public TextView statusText;
    public LinearLayoutCompat fetchLayout;
    public FrameLayout tokenLayout;
    public QrcodeGraphic graphic;
    /**
     * Drives the token window; only the two-argument constructor creates it.
     */
    public QrCodeCountdown countdown;
    /**
     * Collects fetch-toggle requests so onDismissed can cancel any still in flight before they
     * update statusText.
     */
    private final CompositeDisposable fetchDisposables = new CompositeDisposable();

    public ProductQrCodeDialog(Product product, MemberPresenter presenter) {
        this.presenter = presenter;
        this.graphic = QrcodeGraphic.create(product);
        countdown = new QrCodeCountdown(this);
    }

    /**
     * Leaves graphic, presenter and countdown null, so all three must be assigned before the view
     * is bound or the dialog is dismissed.
     */
    public ProductQrCodeDialog() {}

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_product_qr_code;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getThemeResId() {
        return R.style.DialogFragmentTheme;
    }

    /**
     * Points the user to app settings after a storage permission request comes back refused,
     * provided the system would not show its own rationale.
     */
    public final void onPermissionResult(PermissionStates permissionStates) {
        AppCompatActivity activity = (AppCompatActivity) getHostActivity();
        PermissionState permissionState = permissionStates.getState(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, PermissionState> states = permissionStates.states;

        // Nothing more to do once every requested permission is granted
        if (states != null) {
            boolean allGranted = true;
            for (String key : states.keySet()) {
                PermissionState state = states.get(key);
                // A missing state counts as not granted, so one absent or refused entry is enough
                // to go on.
                if (state == null || !state.granted) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) return;
        }

        if (activity == null) return;
        // shouldShowRequestPermissionRationale is false before the first request or after the user
        // chose not to be asked again, so only then is StoragePermissionDialog shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionState.permission)) return;

        DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
        request.adapter = new StoragePermissionDialog(presenter);
        request.show("PermissionDialogAdapter");
    }

    @Override
    public void onDismissed() {
        ScreenUtils.dpToPx(getHostActivity(), scale);
        countdown.dispose();
        // clear disposes every pending request but, unlike dispose, keeps the container usable for
        // a later showing of the same instance.
        fetchDisposables.clear();
    }

    @Override
    public final void setSize(int width, int height) {
        applyLayoutParams(MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public final void onViewReady(View targetView) {
        cardLayout = targetView.findViewById(R.id.dialog_product_card_layout);
        closeButton = targetView.findViewById(R.id.button_close);
        qrCodeLayout = (QrCodeLayout) findDialogView(R.id.root_qr_code_layout);
        tokenContainer = (LinearLayout) findDialogView(R.id.layout_token_container);
        barcodeView = (ImageView) findDialogView(R.id.image_barcode);
        titleView = (TextView) findDialogView(R.id.text_title);
        shareButton = (Button) findDialogView(R.id.button_share_qr_code);
        retryButton = (Button) findDialogView(R.id.button_retry);
        statusText = (TextView) findDialogView(R.id.text_status_online);
        fetchLayout = (LinearLayoutCompat) findDialogView(R.id.layout_fetch);
        tokenLayout = (FrameLayout) findDialogView(R.id.layout_token);

        cardLayout.setOnClickListener(this::onClick);
        closeButton.setOnClickListener(this::onClick);
        shareButton.setOnClickListener(this::onClick);
        retryButton.setOnClickListener(this::onClick);
        statusText.setOnClickListener(this::onClick);

        scale = ScreenUtils.dpToPx(targetView.getContext(), 1);

        QrcodeGraphic graphic = this.graphic;
        String qrcodeValue = graphic.getQrcodeValue();

        // The QR code is filled for every kind before the kind-specific setup below.
        qrCodeLayout.setData(qrcodeValue);

        switch (graphic.getKind()) {
            case NFT:
                AnalyticsHelper.logNftEvent("OpenCommodityQRCode", graphic.getNft());
                // NFTs get no fetch toggle, no token barcode and no countdown.
                fetchLayout.setVisibility(View.GONE);
                return;
            case PRODUCT:
                Product product = graphic.getProduct();
                AnalyticsHelper.logProductEvent("OpenCommodityQRCode", product);

                // Only ID cards change the fetch layout; other product kinds keep its
                // layout-defined visibility.
                if (product.getKind() == ProductKind.ID_CARD) {
                    IdentifyCard identifyCard = product.getIdentifyCard();
                    // The toggle appears only for self-made cards that are not special, and its
                    // selected state starts as the card's current fetch flag.
                    boolean visible = !product.isSpecialCard() && product.isSelfMade();

                    fetchLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (visible) statusText.setSelected(identifyCard.isEnableFetch());
                }

                // This is the only place onViewReady starts the countdown; otherwise it runs only
                // after the retry button is pressed.
                if (graphic.isDisplayWithToken()) {
                    tokenContainer.setVisibility(View.VISIBLE);

                    Bitmap qrCodeBitmap = null;
                    BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
                    // The barcode encodes the product id as decimal text, e.g. id 1024 becomes
                    // "1024".
                    String id = String.valueOf(product.getId());

                    if (!TextUtils.isEmpty(id)) {
                        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

                        try {
                            // The requested size is 255 by 88 pixels, but the loop below reads the
                            // matrix's actual width and height instead of assuming them.
                            BitMatrix bitMatrix = multiFormatWriter.encode(id, barcodeFormat, 255, 88, (Map) null);

                            int width = bitMatrix.getWidth();
                            int height = bitMatrix.getHeight();
                            int[] pixels = new int[width * height];

                            for (int y = 0; y < height; ++y) {
                                int offset = y * width;
                                for (int x = 0; x < width; ++x) {
                                    // Set modules become opaque black (-16777216 is 0xFF000000)
                                    // and clear ones opaque white (-1 is 0xFFFFFFFF). Rows are
                                    // laid out at offset y * width, e.g. x 3 on row 2 of a
                                    // 255-wide matrix lands at index 513.
                                    pixels[offset + x] = bitMatrix.get(x, y) ? -16777216 : -1;
                                }
                            }
                            qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                        } catch (Exception e) {
                            // On an encoding failure the exception is logged and qrCodeBitmap
                            // stays null; Glide is still called and the countdown still starts.
                            LogX.w(e);
                        }
                    }
                    Glide.with(this.barcodeView.getContext()).load(qrCodeBitmap).into(this.barcodeView);
                    countdown.start();
                }
                return;
        }
    }

    /**
     * Close dismisses, share hands the QR value to the share sheet, retry starts the token
     * countdown again, the fetch toggle asks the server to turn the ID card's fetch flag over (227)
     * and shows the flag it keeps; a tap on the card itself does nothing.
     */
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_close) {
            dismissDialog();
        } else if (id == R.id.button_share_qr_code) {
            IntentHelper.shareQrcode(getHostActivity(), graphic);
        } else if (id == R.id.button_retry) {
            countdown.start();
        } else if (id == R.id.text_status_online) {
            // The requested flag is the opposite of the toggle's current selection. statusText
            // changes only when the returned card arrives on the main thread, so an error, which
            // is only logged, leaves the toggle as it was.
            fetchDisposables.add(Flowable.create(new IdentifyCardFetcher(graphic.getProduct().getIdentifyCard(), !statusText.isSelected()), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(card -> statusText.setSelected(card.isEnableFetch()), LogX::w));
        }
    }

    /**
     * An inner class, so each instance is created against a ProductQrCodeDialog. It explains the
     * storage permission and offers a close button and a button that leads to the app's settings.
     */
    public final class StoragePermissionDialog extends ActionDialogBase<BasePresenter> {

        public StoragePermissionDialog(BasePresenter presenter) {
            super(presenter);
        }

        @Override
        public final void bindContent(View targetView) {
            setMessage(getLocalizedString(R.string.description_external_storage_permission));
            // The title resource is a format pattern, and its placeholder is filled with another
            // localized string.
            setTitle(String.format(getLocalizedString(R.string.dialog_title_authorize_settings), getLocalizedString(R.string.expand)));
            setPrimaryText(getLocalizedString(R.string.close));
            setSecondaryText(getLocalizedString(R.string.go_to_the_authorized_setup));
        }

        @Override
        public final void onCancelClick(View view) {
            AppCompatActivity activity = (AppCompatActivity) getHostActivity();
            Fragment fragment = getParentHostFragment();

            // Settings are opened from the parent host fragment when there is one, otherwise from
            // the host activity; in both cases this dialog then closes.
            if (fragment != null) {
                IntentHelper.openAppSettingsFromFragment(fragment);

            } else {
                IntentHelper.openAppSettings(activity);
            }

            dismissDialog();
        }
    }

    /**
     * A non-cancelable one-button notice that QrCodeCountdown shows when the window ends. Its
     * onCancelClick dismisses itself and then the enclosing QR dialog, so the expired code leaves
     * the screen along with it.
     */
    public final class QrCodeFailDialog extends ActionDialogBase<BasePresenter> {

        public QrCodeFailDialog(@NonNull MemberPresenter presenter) {
            super(presenter);
        }

        @Override
        public final void bindContent(View targetView) {
            setMessage(getLocalizedString(R.string.info_confirm_order_bdsm));
            setTitle(getLocalizedString(R.string.qr_code_update_failed));
            setSecondaryText(getLocalizedString(R.string.button_str_ok));
            setSecondaryTextColor(R.color.button_text_yellow);
            setSecondaryBackground(R.drawable.background_bottom_right_corner_button_white_with_press_state);
        }

        @Override
        public final boolean hidePrimaryButton() {
            return true;
        }

        @Override
        public final boolean isCancelable() {
            return false;
        }

        @Override
        public final void onCancelClick(View view) {
            dismissDialog();
            dismissDialog();
            ProductQrCodeDialog.this.dismissDialog();
        }
    }
}
