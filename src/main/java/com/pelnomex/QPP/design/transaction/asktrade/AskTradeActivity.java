/*
 * Shows the counterpart user and product carried by the scanned QR code held in ScanStateHolder,
 * lets the user swap the product and type an amount, and on confirm sends a socket notice built
 * from that code. The activity is the AskTradeView for a MemberPresenter, and the presenter's
 * outcomes arrive through the show callbacks, each of which opens a dialog or finishes the screen.
 * QrCode is the shared state: onContentCreated reads it, onActivityResult replaces its product and
 * pid, and the confirm click sets its amount before the packet is written from it. Result dialogs
 * close the host activity with RESULT_OK whether their button is pressed or they are dismissed.
 */
package com.pelnomex.QPP.design.transaction.asktrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltarex.retrofit.DisposableSubscriber;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ActionClickListener;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.others.CashierInputFilter;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import uiutils.ColorUtils;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import app.state.ScanStateHolder;
import app.callback.AskTradeView;
import com.pelnomex.QPP.utils.StringResourcesKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class AskTradeActivity extends ConnectConsoleActivity<MemberPresenter> implements AskTradeView {

    /**
     * Taken from ScanStateHolder in onContentCreated; later steps change this same object
     * (product, pid, amount), and the confirm packet reads those values back from it.
     */
    public QrCode qrCode;

    public ShapeableImageView userAvatar;
    public ImageView officialBadge;
    public TextView nameText;
    public TextView phoneText;

    public View productLayout;
    public ShapeableImageView productImage;
    public TextView productNameText;
    public TextView kindText;

    public PasteAwareEditText amountInput;
    public TextView errorText;

    public Button confirmButton;

    @Override
    public final int getContentLayoutId() {
        return R.layout.ask_trade_activity;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.ask_trade_activity_string);
    }

    /**
     * Binds the views, fills them from qrCode, then sets up the amount filter and listeners.
     * ScanStateHolder must already hold a QrCode whose user and product are non-null, because all
     * three are dereferenced without checks.
     */
    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        initTopBar();
        userAvatar = findViewById(R.id.user_avatar);
        officialBadge = findViewById(R.id.official_badge);
        nameText = findViewById(R.id.name);
        phoneText = findViewById(R.id.phone_number);
        productLayout = findViewById(R.id.selected_product);
        productImage = findViewById(R.id.product_img);
        productNameText = findViewById(R.id.product_name);
        kindText = findViewById(R.id.product_kind);
        amountInput = findViewById(R.id.amount_input);
        errorText = findViewById(R.id.error);
        confirmButton = findViewById(R.id.confirm_button);

        qrCode = ScanStateHolder.getInstance().qrCode;

        User user = qrCode.getUser();
        PhotoLoader.setUserPhoto(user, userAvatar);
        officialBadge.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);
        nameText.setText(user.getName());
        phoneText.setText(user.getDisplayPhone());

        Product product = qrCode.getProduct();
        ProductUtils.loadProductPhoto(product, productImage);
        productNameText.setText(product.getName());

        ProductKind productKind = product.getKind();
        ProductSubKind productSubKind = product.getSubKind();
        // Hidden vouchers show their sub-kind icon and every other kind shows the kind's own
        // drawable, placed on the start side only.
        kindText.setCompoundDrawablesRelativeWithIntrinsicBounds(productKind == ProductKind.HIDDEN_VOUCHER ? productSubKind.getIconRes() : productKind.getDrawableRes(), 0, 0, 0);
        kindText.setText(product.getDisplayKindValueForInventory());

        // Virtual coins get a lower maximum but two decimal digits
        final boolean isVirtualCoin = productKind == ProductKind.VIRTUAL_COIN;
        // String.valueOf writes these doubles in E notation, so the filter receives the text
        // "9.99999999999999E12" for virtual coins and "9.99999999999999E14" otherwise.
        String amountInputMaxValue = String.valueOf(isVirtualCoin ? 9.99999999999999E12 : 9.99999999999999E14);
        int amountInputMaxDecimalDigits = isVirtualCoin ? 2 : 0;
        // setFilters replaces the whole filter array, so this cashier filter becomes the input's
        // only filter.
        amountInput.setFilters(new InputFilter[]{new CashierInputFilter(amountInputMaxValue, amountInputMaxDecimalDigits, amountInput)});

        productLayout.setOnClickListener(v -> onClick(productLayout));
        confirmButton.setOnClickListener(v -> onClick(confirmButton));
        // focusListener and amountWatcher are field initialisers, so they already exist when
        // attached here even though they are declared further down.
        amountInput.setOnFocusChangeListener(focusListener);
        amountInput.addTextChangedListener(amountWatcher);
    }

    /**
     * Handles only the product picker that onClick starts with the same request code 10026. A
     * missing product_id extra falls back to -1, which is passed to ProductLoader unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10026 == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                long productId = data.getLongExtra("product_id", -1L);

                // ProductLoader queries the database on the io scheduler and the view updates run
                // on the main thread. If the lookup finds nothing, onNext is not called and the
                // screen keeps the previous product.
                Flowable.create(new ProductLoader(productId), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSubscriber<Product>("specifyProduct") {
                    @Override
                    public final void onNext(Product product) {
                        qrCode.setProduct(product);
                        qrCode.setPid(product.getId()); // the ask (201_71) names the picked product

                        ProductUtils.loadProductPhoto(product, productImage);
                        productNameText.setText(product.getName());

                        ProductKind productKind = product.getKind();
                        ProductSubKind productSubKind = product.getSubKind();
                        kindText.setCompoundDrawablesRelativeWithIntrinsicBounds(productKind == ProductKind.HIDDEN_VOUCHER ? productSubKind.getIconRes() : productKind.getDrawableRes(), 0, 0, 0);

                        kindText.setText(product.getDisplayKindValueForInventory());

                        // Rechecks the current amount with hasFocus false, so a "0" entry shows
                        // its error straight away after the product changes.
                        validateAmount(false);
                    }
                });
            }
        }
    }

    /**
     * Maps the presenter's error code to a dialog: 26 gives FAIL_INSUFFICIENT, 60 gives
     * FAIL_CODE_EXPIRED and 85 gives FAIL_SUSPENSION. Any other code falls to a generic
     * ErrorDialog built from the exception. Every dialog here is shown under the tag
     * "AskTradeActivity".
     */
    @Override
    public final void showAskTradeDenied(DexException exception) {
        switch (exception.getErrorCode()) {
            case 26: {
                DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
                builder.adapter = new ResultDialog(presenter, ResultType.FAIL_INSUFFICIENT);
                builder.show("AskTradeActivity");
                break;
            }
            case 60: {
                DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
                builder.adapter = new ResultDialog(presenter, ResultType.FAIL_CODE_EXPIRED);
                builder.show("AskTradeActivity");
                break;
            }
            case 85: {
                DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
                builder.adapter = new ResultDialog(presenter, ResultType.FAIL_SUSPENSION);
                builder.show("AskTradeActivity");
                break;
            }
            default: {
                DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
                builder.adapter = new ErrorDialog(exception);
                builder.show("AskTradeActivity");
            }
        }
    }

    @Override
    public final void showAskTradeError(DexException exception) {
        DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
        builder.adapter = new ErrorDialog(exception);
        builder.show("AskTradeActivity");
    }

    /**
     * Shows the bottom dialog for a pending ask and hands it the presenter along with the notice.
     */
    @Override
    public final void showAskTradeNotice(AskTradeNotice notice) {
        DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
        builder.adapter = new AskTradeNoticeDialog(notice, presenter);
        builder.show("AskTradeActivity");
    }

    /**
     * isDecline true shows FAIL_REJECT and false shows SUCCESS; either result dialog finishes the
     * activity with RESULT_OK when it closes.
     */
    @Override
    public final void showAskTradeRejected(AskTradeNotice notice) {
        if (notice.isDecline()) {
            DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
            builder.adapter = new ResultDialog(presenter, ResultType.FAIL_REJECT);
            builder.show("AskTradeActivity");
        } else {
            DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
            builder.adapter = new ResultDialog(presenter, ResultType.SUCCESS);
            builder.show("AskTradeActivity");
        }
    }

    /**
     * When notice.isCanceler() is true the screen closes at once with RESULT_OK and no dialog.
     * Otherwise the FAIL_CANCEL result dialog is shown, and it finishes the activity when it
     * closes.
     */
    @Override
    public final void showAskTradeAccepted(AskTradeNotice notice) {
        if (notice.isCanceler()) {
            setResult(RESULT_OK);
            finish();
        } else {
            DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
            builder.adapter = new ResultDialog(presenter, ResultType.FAIL_CANCEL);
            builder.show("AskTradeActivity");
        }
    }

    @Override
    public final void showCancelError(DexException exception) {
        DialogShowRequest builder = DialogManager.forFragmentManager(getSupportFragmentManager());
        builder.adapter = new ErrorDialog(exception);
        builder.show("AskTradeActivity");
    }

    /**
     * Closes the screen after the base handler runs; this method sets no result of its own.
     */
    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        finish();
    }

    /**
     * Routes both click listeners by view id. The product row opens SpecifyProductsActivity in
     * specify mode with REQUEST_TRANSFER as the scanner type, and its answer returns through
     * onActivityResult.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.selected_product) {
            ScannerState state = ScannerState.REQUEST_TRANSFER;
            Intent intent = new Intent(this, SpecifyProductsActivity.class);
            intent.putExtra("extras_scanner_type", state);
            intent.putExtra("specify_product", true);
            startActivityForResult(intent, 10026);
        } else if (id == R.id.confirm_button) {
            // The zero check also guards sending; with hasFocus false, a "0" amount turns the
            // error on before false is returned.
            if(validateAmount(false)) {
                Product product = qrCode.getProduct();

                String amountText = amountInput.getText().toString();
                // The typed text is parsed to a long using the product's getDefineFloatPosition
                // value. It is then stored on qrCode so the packet below reads it back through
                // getAmount.
                long amount = NumberFormatUtils.parseGroupedLong(product.getDefineFloatPosition(), amountText);
                qrCode.setAmount(amount);

                final QrCode qrCode = this.qrCode;
                // The cast assumes the scanned code's link info is a LinkInfoComprehensive; any
                // other type throws ClassCastException here.
                final LinkInfoComprehensive appLinkInfo = (LinkInfoComprehensive) qrCode.getAppLinkInfo();

                // Writes pid, amount and uid as longs, then the link code as an int; reordering
                // these writes changes the packet layout.
                PacketBuffer socketPacket = PacketBuffer.createNotice(71);
                socketPacket.writeLong(qrCode.getPid());
                socketPacket.writeLong(qrCode.getAmount());
                socketPacket.writeLong(appLinkInfo.getUid());
                socketPacket.writeInt(appLinkInfo.getCode());
                SocketHelper.sendPacket(socketPacket, null);
            }
        }
    }

    /**
     * Losing focus validates and may show the error, while gaining focus only clears the selected
     * state.
     */
    public final View.OnFocusChangeListener focusListener = (v, hasFocus) -> validateAmount(hasFocus);

    // A zero amount is invalid; the error is shown once the input loses focus
    public final boolean validateAmount(boolean hasFocus) {
        // Compares the raw text with the literal "0". With hasFocus false and that text, the input
        // is marked selected, the error becomes visible and the method returns false. The error is
        // hidden only by amountWatcher, never here.
        String amountText = amountInput.getText().toString();
        boolean isZero = amountText.equals("0");
        if (!hasFocus) {
            if (isZero) {
                amountInput.setSelected(true);
                errorText.setVisibility(View.VISIBLE);
            }
        } else {
            amountInput.setSelected(false);
        }
        return !isZero;
    }

    /**
     * Only afterTextChanged acts: any text other than "0" hides the error, while the selected flag
     * stays set until focus returns.
     */
    public final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!amountInput.getText().toString().equals("0")) {
                errorText.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Bottom-anchored dialog for a pending ask notice; it reports itself as not cancelable by back
     * press or by an outside touch.
     */
    public static final class AskTradeNoticeDialog extends DialogConfig {

        public final AskTradeNotice notice;
        public final MemberPresenter presenter;

        public AskTradeNoticeDialog(AskTradeNotice notice, MemberPresenter presenter) {
            this.notice = notice;
            this.presenter = presenter;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.sort_dialog_adapter;
        }

        @Override
        public void setSize(int width, int height) {
            // Ignores the width and height passed in and always applies full width with content
            // height.
            applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public int getGravity() {
            return Gravity.BOTTOM;
        }

        @Override
        public boolean isCancelableOnTouchOutside() {
            return false;
        }

        @Override
        public boolean isCancelable() {
            return false;
        }

        @Override
        public int getThemeResId() {
            return R.style.ask_trade_activity_style;
        }

        @Override
        public void onViewReady(View view) {
            Button okButton = view.findViewById(R.id.ok_button);
            // OK withdraws the ask (packet 70 with the notice's target uid and token).
            okButton.setOnClickListener(new ActionClickListener(this, 5));
        }
    }

    /**
     * Outcome dialog for an ask, with its icon, colour and texts taken from its ResultType and
     * only the secondary button shown. Closing it by that button or by any dismissal runs
     * finishWithResult.
     */
    public static final class ResultDialog extends ActionDialogBase<MemberPresenter> {

        public final ResultType resultType;

        public ResultDialog(MemberPresenter presenter, ResultType resultType) {
            super(presenter);
            this.resultType = resultType;
        }

        @Override
        public final boolean isCancelableOnTouchOutside() {
            return false;
        }

        @Override
        public final boolean showIcon() {
            return true;
        }

        @Override
        public final boolean hidePrimaryButton() {
            return true;
        }

        @Override
        public final void bindContent(View contentView) {

            // getTitle feeds the message line and getContent feeds the title; the colour is an
            // attribute resolved against the content view's context.
            setIconResource(resultType.getIconRes());
            setMessageColor(ColorUtils.getAttrColor(contentView.getContext(), resultType.getTitleColorRes()));
            setMessage(resultType.getTitle());

            setTitle(resultType.getContent());

            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_positive));
            setSecondaryBackground(R.drawable.selector_inventory_popup_item_bg);
            setSecondaryTextColor(R.color.edit_profile_activity_icon_tint);
        }

        @Override
        public final void onCancelClick(View v) {
            finishWithResult();
        }

        @Override
        public final void onDismissed() {
            finishWithResult();
        }

        /**
         * Sets RESULT_OK and finishes the host activity if one is still attached, then dismisses
         * the dialog either way.
         */
        public final void finishWithResult() {
            Activity activity = getHostActivity();
            if (activity != null) {
                activity.setResult(RESULT_OK);
                activity.finish();
            }
            dismissDialog();
        }
    }

    /**
     * Outcome kinds for ResultDialog, each mapped to a title, body text, icon and colour
     * attribute.
     */
    public enum ResultType {
        SUCCESS, FAIL_INSUFFICIENT, FAIL_REJECT, FAIL_CANCEL, FAIL_CODE_EXPIRED, FAIL_SUSPENSION;

        /**
         * SUCCESS has its own title and all five failure constants share one failure title. The
         * final return "" is reached only by a constant left out of the switch.
         */
        public String getTitle() {
            switch (this) {
                case SUCCESS:
                    return StringResourcesKt.getLocalizedString(R.string.ask_trade_activity_success);
                case FAIL_INSUFFICIENT:
                case FAIL_REJECT:
                case FAIL_CANCEL:
                case FAIL_CODE_EXPIRED:
                case FAIL_SUSPENSION:
                    return StringResourcesKt.getLocalizedString(R.string.ask_trade_activity_fail_reject_2);
            }
            return "";
        }

        public String getContent() {
            switch (this) {
                case SUCCESS:
                    return StringResourcesKt.getLocalizedString(R.string.ask_trade_activity_success_2);
                case FAIL_INSUFFICIENT:
                    return StringResourcesKt.getLocalizedString(R.string.ask_trade_activity_fail_insufficient);
                case FAIL_REJECT:
                    return StringResourcesKt.getLocalizedString(R.string.ask_trade_activity_fail_reject);
                case FAIL_CANCEL:
                    return StringResourcesKt.getLocalizedString(R.string.ask_trade_activity_fail_cancel);
                case FAIL_CODE_EXPIRED:
                    return StringResourcesKt.getLocalizedString(R.string.ask_trade_activity_fail_code_expired);
                case FAIL_SUSPENSION:
                    return StringResourcesKt.getLocalizedString(R.string.ask_trade_activity_fail_suspension);
            }
            return "";
        }

        /**
         * SUCCESS uses one drawable and every other constant falls through to the shared failure
         * drawable.
         */
        public int getIconRes() {
            switch (this) {
                case SUCCESS:
                    return R.drawable.notification_tile_bg;
            }
            return R.drawable.notification_template_icon_low_bg;
        }

        /**
         * Returns an attribute id rather than a colour, which bindContent resolves through
         * ColorUtils.getAttrColor. SUCCESS gets its own attribute and all failures share another.
         */
        public int getTitleColorRes() {
            switch (this) {
                case SUCCESS:
                    return R.attr.custom_special_card_activity_resolve;
            }
            return R.attr.edit_profile_activity_resolve_color_2;
        }
    }
}
