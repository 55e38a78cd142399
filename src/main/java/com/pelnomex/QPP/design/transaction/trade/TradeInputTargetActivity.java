/*
 * Lets the user choose who receives a trade, either a phone number with a calling code or a public
 * ID, and has the presenter check each candidate. start puts a TradeInfo into the TradeInfoHolder
 * singleton before launching, and onContentCreated reads that same object back, so every later
 * edit changes the holder's TradeInfo. Each keystroke, code pick, tab switch or scan writes the
 * target into TradeInfo and calls presenter.loadTrade, which answers through showInputTargetResult
 * or showInputTargetError. Favorite-only mode is set from TradeInfo at startup and by the toggle.
 * It disables manual entry and makes the confirm button open the favorite selector instead.
 */
package com.pelnomex.QPP.design.transaction.trade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.InputTargetResult;
import com.pelnomex.QPP.beans.PhoneCodeData;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.PhoneCodeSelectDialog;
import com.pelnomex.QPP.design.alert.dialog.UserInfoCardDialog;
import com.pelnomex.QPP.design.alert.dialog.FullTitleDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.qrcode.ScanActivity;
import com.pelnomex.QPP.design.transaction.selector.users.FavoriteUserSelectorActivity;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.InputTargetException;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import java.util.ArrayList;

import app.account.AccountPresenter;
import app.account.SwitchTransferLimitSubscriber;
import app.account.TransferOnlyFavoriteSaver;
import app.callback.InputTargetView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import app.state.TradeInfoHolder;
import app.trade.BasePresenter2;

/**
 * 交易对象
 */

public class TradeInputTargetActivity extends ConnectConsoleActivity<MemberPresenter> implements InputTargetView, View.OnClickListener {

    /**
     * Default for the scanned phone extra; a scan that returns this value is treated as having no
     * phone.
     */
    public static final int ZERO = 0;

    public View phoneTab;

    public View publicIdTab;

    public View phoneSection;

    public View publicIdSection;

    public ConstraintLayout phoneInputContainer;

    public TextView phoneCodeView;

    public PasteAwareEditText phoneEdit;

    public ImageView contactsButton;

    public TextView phoneText;

    public CheckBox favoriteCheck;

    public ViewGroup phoneLayout;

    public PasteAwareEditText publicIdEdit;

    public TextView publicIdText;

    public ViewGroup publicIdLayout;

    public Button confirmButton;

    public TextView phoneTabText, publicIdTabText;

    public TextView titleView;

    public View favoriteToggle;


    /*----------------------------------------------------对象----------------------------------------------------*/

    public ArrayList<PhoneCodeData> phoneCodes;

    /**
     * Holds the calling-code list and the selected index. updateTarget reads the code at
     * selectedIndex whenever a phone is typed, so that index must point inside phoneCodes by then.
     */
    public PhoneCodeSelectDialog phoneCodeAdapter;

    /**
     * Refers to the same object as the holder's tradeInfo once onContentCreated has run, and is
     * null before that.
     */
    public TradeInfo tradeInfo;


    /*----------------------------------------------------回调----------------------------------------------------*/

    public final PhoneCodeSelectDialog.PhoneCodeSelectListener phoneCodeCallback = data -> {
        // Shows the chosen code, then rebuilds the target under the current kind so the presenter
        // checks the number again with the new code.
        phoneCodeView.setText(data.getCallingCode());
        updateTarget(false, tradeInfo.getKind());
    };

    /**
     * One watcher serves both editors, and any change in either one checks the target of the
     * current kind, not of the field that changed.
     */
    public final TargetTextWatcher targetWatcher = new TargetTextWatcher();

    private final class TargetTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateTarget(false, tradeInfo.getKind());
        }
    }

    /**
     * Stores a new TradeInfo for the product in the singleton holder and marks it as coming from
     * the commodity page. This must happen before the activity is created, because
     * onContentCreated reads the holder. The result comes back under request code 10021.
     */
    public static void start(Activity activity, Product product) {
        TradeInfoHolder holder = TradeInfoHolder.getInstance();
        (holder.tradeInfo = TradeInfo.create(product)).setFromWhere("CommodityPage");
        activity.startActivityForResult(new Intent(activity, TradeInputTargetActivity.class), 10021);
    }

    /**
     * Copies the visible input into TradeInfo and asks the presenter to check it. PUBLIC_ID takes
     * the raw ID text. Every other kind rebuilds the phone from the selected calling code and the
     * typed number, or stores an empty string when nothing is typed. success is true only from the
     * confirm button and is passed to loadTrade unchanged.
     */
    public final void updateTarget(boolean success, Target.Kind kind) {
        if (kind == Target.Kind.PUBLIC_ID) {
            tradeInfo.setPublicID(publicIdEdit.getText().toString());
        } else {
            tradeInfo.setPhone(TextUtils.isEmpty(phoneEdit.getText()) ? "" : phoneText(phoneCodeAdapter.phoneCodes.get(phoneCodeAdapter.selectedIndex).getCallingCode(), phoneEdit.getText().toString()));
        }
        presenter.loadTrade(tradeInfo, success);
    }

    /**
     * The calling code followed by the national number, as user ids hold phones.
     */
    public static long parsePhone(String callingCode, String phone) {
        // Strips the plus so the code can be parsed as an int and joined as digits; for example
        // "+1" becomes "1".
        String code = callingCode.replace("+", "").trim();
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            // Parses the number in the region of that calling code, which normalizes spaces and
            // dashes. For example, code "1" and "(202) 555-0100" give country code 1 and national
            // number 2025550100.
            Phonenumber.PhoneNumber number = util.parse(phone, util.getRegionCodeForCountryCode(Integer.parseInt(code)));
            // Joins the two parts as text before parsing, giving 12025550100 in the example above.
            // A number typed with its own plus prefix keeps that prefix's country code rather than
            // the selected one.
            return Long.parseLong(number.getCountryCode() + String.valueOf(number.getNationalNumber()));
        } catch (Exception e) {
            // Any failure, including an unknown calling code or text the library rejects, falls
            // back to plain concatenation. That parse throws NumberFormatException for non-digits
            // or for values beyond the long range.
            return Long.parseLong(code + phone);
        }
    }

    /**
     * parsePhone as text; input that is not a number is kept as typed, so the target check rejects it.
     */
    private static String phoneText(String callingCode, String phone) {
        try {
            return String.valueOf(parsePhone(callingCode, phone));
        } catch (NumberFormatException e) {
            // Returns the stripped code followed by the raw text; for example, code "+1" and
            // "12ab" give "112ab".
            return callingCode.replace("+", "").trim() + phone;
        }
    }

    /**
     * Applies favorite-only mode to the whole screen and saves the choice through
     * subscribeInBackground with the account presenter. The save runs on every call, including the
     * first one from onContentCreated.
     */
    public final void setFavoriteOnly(boolean favoriteOnly) {

        favoriteToggle.setSelected(favoriteOnly);

        AccountPresenter accountPresenter = presenter.settingRequest;
        BasePresenter2.subscribeInBackground(new TransferOnlyFavoriteSaver(favoriteOnly), new SwitchTransferLimitSubscriber(accountPresenter));

        confirmButton.setText(getString(favoriteOnly ? R.string.disable_address_transaction : R.string.next_step));

        phoneEdit.setEnabled(!favoriteOnly);
        phoneInputContainer.setEnabled(!favoriteOnly);
        // Each child is disabled separately, because disabling an Android ViewGroup does not
        // disable its children.
        for (int ii = 0; ii < phoneInputContainer.getChildCount(); ii++)
            phoneInputContainer.getChildAt(ii).setEnabled(!favoriteOnly);
        contactsButton.setEnabled(!favoriteOnly);

        // Hides both message texts while manual entry is off. When entry is turned back on,
        // applyTargetText shows any text still held and skips empty ones. On the phone side it
        // shows a scan-error dialog instead when the current kind is SCAN.
        if (favoriteOnly) {
            publicIdText.setVisibility(View.GONE);
            phoneText.setVisibility(View.GONE);
        } else {
            applyTargetText(Target.Kind.PUBLIC_ID, publicIdText.getText().toString());
            applyTargetText(Target.Kind.PHONE, phoneText.getText().toString());
        }

        publicIdEdit.setEnabled(!favoriteOnly);

        // The public-ID input group gets the same per-child disabling.
        ViewGroup targetViewGroup = findViewById(R.id.iv_address2);
        for (int ii = 0; ii < targetViewGroup.getChildCount(); ii++)
            targetViewGroup.getChildAt(ii).setEnabled(!favoriteOnly);

        phoneTabText.setEnabled(!favoriteOnly);
        phoneTab.setClickable(!favoriteOnly);

        publicIdTabText.setEnabled(!favoriteOnly);
        publicIdTab.setClickable(!favoriteOnly);

        // When manual entry returns with a phone typed, the target is checked again if the stored
        // phone is valid; otherwise only the favorite checkbox is enabled. The validity test reads
        // the phone stored by the last updateTarget, not the editor text.
        if (!favoriteOnly && !TextUtils.isEmpty(phoneEdit.getText())) {
            if (ProductRules.isValidPhoneNumber(tradeInfo.getTarget().getPhone())) {
                updateTarget(false, tradeInfo.getKind());
            } else {
                favoriteCheck.setEnabled(true);
            }
        } else {
            favoriteCheck.setEnabled(!favoriteOnly);
        }
    }

    /**
     * Shows a message under the matching input and clears its activated state. Empty text does
     * nothing, so any earlier message stays. For a non-public-ID kind while TradeInfo's kind is
     * SCAN, the message goes to a failure dialog instead.
     */
    public final void applyTargetText(Target.Kind kind, String text) {
        if (TextUtils.isEmpty(text))
            return;
        if (kind == Target.Kind.PUBLIC_ID) {
            publicIdText.setText(text);
            publicIdText.setVisibility(View.VISIBLE);
            publicIdEdit.setActivated(false);
        } else {
            if (tradeInfo.getKind() == Target.Kind.SCAN) {
                DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
                dialog.adapter = new CustomResultDialogAdapter(
                        CustomResultDialogAdapter.CustomResultType.failure, StringResourcesKt.getLocalizedString(R.string.scan_error),
                        text, StringResourcesKt.getLocalizedString(R.string.got_it), null);
                dialog.show("TARGET_SCAN_ERROR");
            } else {
                phoneText.setText(text);
                phoneText.setVisibility(View.VISIBLE);
                phoneInputContainer.setActivated(false);
            }
        }
    }

    /**
     * Records the kind and swaps the visible input; any kind other than PHONE shows the public-ID
     * side. Only a switch to PHONE checks the target again, and only when a phone is typed and the
     * stored phone is valid. Switching to public ID does not check the typed ID.
     */
    public final void switchKind(Target.Kind kind) {
        tradeInfo.setKind(kind);
        phoneLayout.setVisibility(kind == Target.Kind.PHONE ? View.VISIBLE : View.GONE);
        publicIdLayout.setVisibility(kind == Target.Kind.PHONE ? View.GONE : View.VISIBLE);
        phoneTabText.setSelected(kind == Target.Kind.PHONE);
        publicIdTabText.setSelected(kind != Target.Kind.PHONE);
        phoneSection.setVisibility(kind == Target.Kind.PHONE ? View.VISIBLE : View.GONE);
        publicIdSection.setVisibility(kind != Target.Kind.PHONE ? View.VISIBLE : View.GONE);
        if (kind == Target.Kind.PHONE) {
            if (!TextUtils.isEmpty(phoneEdit.getText()) && ProductRules.isValidPhoneNumber(tradeInfo.getTarget().getPhone())) {
                updateTarget(false, kind);
            } else {
                favoriteCheck.setEnabled(true);
            }
        }
    }

    @Override
    public void showInputTargetResult(InputTargetResult result) {
        // needCheck stays false for PUBLIC_ID and for any kind not listed.
        boolean needCheck = false;
        switch (result.getKind()) {
            // PHONE has no break. It disables the checkbox when the found user is already a
            // favorite, then computes needCheck like the other listed kinds.
            case PHONE:
                favoriteCheck.setEnabled(!result.isFavorite());
            case ONLY_FAVORITE:
            case CONTACTS:
            case SCAN:
                // needCheck is true only for a user who is not yet a favorite while the checkbox
                // is ticked; it is then passed to the user card dialog.
                needCheck = !result.isFavorite() && favoriteCheck.isChecked();
                break;
        }
        // A successful check clears the message and restores the activated state on the side that
        // matches the result's kind.
        if (result.getKind() == Target.Kind.PUBLIC_ID) {
            publicIdText.setVisibility(View.GONE);
            publicIdText.setText("");
            publicIdEdit.setActivated(true);
        } else {
            phoneText.setVisibility(View.GONE);
            phoneText.setText("");
            phoneInputContainer.setActivated(true);
        }
        // The user card appears only when the result carries a user.
        if (result.isGetUser()) {
            DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
            dialog.adapter = new UserInfoCardDialog(presenter, result.getUser(), needCheck);
            dialog.show("CheckTransferUserDialog");
        }
    }

    @Override
    public void showInputTargetError(InputTargetException e) {
        // The error's target decides which side shows the message, while the favorite checkbox
        // changes only when the screen is in PHONE kind.
        Target target = e.getTarget();
        if (tradeInfo.getKind() == Target.Kind.PHONE)
            favoriteCheck.setEnabled(!e.isFavorite());
        applyTargetText(target.getKind(), e.getMessage());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_trade_input_target;
    }

    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        HorizonTitleContentItemView creatorItem = findViewById(R.id.item_creator);
        HorizonTitleContentItemView kindItem = findViewById(R.id.item_kind);
        titleView = findViewById(R.id.product_name);
        TextView subTitleText = findViewById(R.id.product_sub_name);
        favoriteToggle = findViewById(R.id.favorite_toggle);
        phoneTab = findViewById(R.id.mobile_tab);
        publicIdTab = findViewById(R.id.account_tab);
        phoneSection = findViewById(R.id.mobile_section);
        publicIdSection = findViewById(R.id.account_section);
        phoneInputContainer = findViewById(R.id.mobile_address);
        phoneCodeView = findViewById(R.id.phone_area_code);
        phoneEdit = findViewById(R.id.phone_address_editor);
        ImageView scanButton = findViewById(R.id.phone_scan);
        contactsButton = findViewById(R.id.phone_contact);
        phoneText = findViewById(R.id.phone_address_text);
        favoriteCheck = findViewById(R.id.favorite_check);
        phoneLayout = findViewById(R.id.phone_info);
        publicIdEdit = findViewById(R.id.account_id_editor);
        publicIdText = findViewById(R.id.account_id_text);
        publicIdLayout = findViewById(R.id.account_info);
        confirmButton = findViewById(R.id.confirm_button);
        ImageView productPhotoView = findViewById(R.id.product_photo);
        ImageView nftPhotoView = findViewById(R.id.product_photo2);
        phoneTabText = findViewById(R.id.phone_tab_text);
        publicIdTabText = findViewById(R.id.account_tab_text);
        titleView.setOnClickListener(this);
        productPhotoView.setOnClickListener(this);
        nftPhotoView.setOnClickListener(this);
        creatorItem.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        publicIdTab.setOnClickListener(this);
        phoneCodeView.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        contactsButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        favoriteToggle.setOnClickListener(this);
        publicIdEdit.addTextChangedListener(targetWatcher);
        phoneEdit.addTextChangedListener(targetWatcher);

        // Reads what start put in the holder. If nothing was set there, the next line fails.
        tradeInfo = TradeInfoHolder.getInstance().tradeInfo;
        NFT nft = tradeInfo.getNft();
        Product product = tradeInfo.getProduct();
        Setting setting = DataBase.edit().getSetting();
        Language language = setting == null ? Language.SYSTEM : setting.getLanguage();
        setTitle(R.string.transaction_object);
        resetLeftIcons();
        // An NFT trade shows the NFT photo and leaves the kind row and subtitle unset; otherwise
        // the product must be non-null.
        if (nft != null) {
            nftPhotoView.setVisibility(View.VISIBLE);
            ProductUtils.loadNftPhoto(nft, nftPhotoView, true);
            productPhotoView.setVisibility(View.GONE);
        } else {
            ProductKind kind = product.getKind();
            SystemProductKind systemKind = product.getSystemProductKind();
            ProductUtils.loadProductPhoto(product, productPhotoView);
            ProductSubKind subKind = product.getSubKind();
            // Hidden vouchers use their sub-kind's icon, and other products use their kind's icon.
            kindItem.setLeftIcon(kind == ProductKind.HIDDEN_VOUCHER ? subKind.getIconRes() : kind.getDrawableRes());
            kindItem.setContentText(product.getDisplayKindValueForInfo());
            // Normal products show the localized "product" label followed by the ID, so ID 42
            // gives the label, a space and 42. System products show the kind's display name.
            subTitleText.setText(systemKind == SystemProductKind.NORMAL ?
                    String.format("%1$s %2$s", StringResourcesKt.getLocalizedString(R.string.product), product.getId()) : kind.getDisplayName());
        }

        titleView.setText(nft == null ? product.getName() : nft.getName());
        creatorItem.setTitleText(StringResourcesKt.getLocalizedString(nft == null ? R.string.product_creator_name : R.string.nft_publisher));
        creatorItem.setContentText(nft == null ? product.getCreator().getDisplayProductInfoName() : nft.getDisplayPublisher());
        creatorItem.setLeftIcon(tradeInfo.getCreator().getVerifyKind().getDrawableRes());
        // Public IDs are limited to 10 characters.
        publicIdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        /*----------------------------------------------------手机号码区号处理部分----------------------------------------------------*/

        phoneCodes = MiscUtils.loadCodeJson(this);
        phoneCodeAdapter = new PhoneCodeSelectDialog();
        phoneCodeAdapter.phoneCodes = phoneCodes;
        phoneCodeAdapter.listener = phoneCodeCallback;
        // Preselects the first code whose digits, without the plus, equal the language's calling
        // code. If none matches, the dialog's selection keeps its default.
        for (PhoneCodeData code : phoneCodes) {
            if (code.getCallingCode().replace("+", "").equals(language.getCallingCode())) {
                int index = phoneCodes.indexOf(code);
                phoneCodeView.setText(code.getCallingCode());
                // Sets selectedIndex, which updateTarget reads, and the dialog's current index in
                // one step.
                phoneCodeAdapter.setCurrentIndexes(phoneCodeAdapter.selectedIndex = index);
                break;
            }
        }

        // Sets the starting state: phone tab highlighted, favorite checkbox ticked and inputs
        // activated. setFavoriteOnly then applies the saved mode and may disable them.
        phoneTabText.setSelected(true);
        favoriteCheck.setChecked(true);
        phoneInputContainer.setActivated(true);
        phoneEdit.setActivated(true);
        publicIdEdit.setActivated(true);
        setFavoriteOnly(tradeInfo.isTradeOnlyFavorite());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Return from the favorite or contacts selector, with any result code. Unless
        // favorite-only mode is on, the kind is reset to match the tab that is shown.
        switch (requestCode) {
            case 10022:
                if (!tradeInfo.isTradeOnlyFavorite())
                    tradeInfo.setKind(phoneLayout.getVisibility() == View.VISIBLE ? Target.Kind.PHONE : Target.Kind.PUBLIC_ID);
                break;

            case 10025:
                // A missing phone extra reads as ZERO and becomes an empty phone. The kind becomes
                // SCAN and the check runs with success true, the same flag the confirm button
                // passes.
                if (resultCode == RESULT_OK && data != null) {
                    long phoneNumber = data.getLongExtra("extras_scan_user_phone", ZERO);
                    tradeInfo.setPhone(phoneNumber == ZERO ? "" : String.valueOf(phoneNumber));
                    tradeInfo.setKind(Target.Kind.SCAN);
                    presenter.loadTrade(tradeInfo, true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button:
                // In favorite-only mode confirm opens the favorite selector; otherwise it checks
                // the typed target with success true.
                if (favoriteToggle.isSelected()) {
                    Intent favoriteIntent = new Intent(this, FavoriteUserSelectorActivity.class);
                    favoriteIntent.putExtra("targetKind", Target.Kind.ONLY_FAVORITE);
                    startActivityForResult(favoriteIntent, 10022);
                } else
                    updateTarget(true, tradeInfo.getKind());
                break;
            case R.id.item_creator:
                UserInfoActivity.startWithUser(this, tradeInfo.getCreator());
                break;
            case R.id.product_photo:
            case R.id.product_photo2:
                // Photos open only for NFT trades or normal products.
                if (tradeInfo.isNftTrade() || tradeInfo.getProduct().getSystemProductKind() == SystemProductKind.NORMAL)
                    PhotoBrowserActivity.open(v, tradeInfo.isNftTrade() ? tradeInfo.getNft().getPhoto() : tradeInfo.getProduct().getPhoto());
                break;
            case R.id.phone_contact: {// 联系人
                Intent contactsIntent = new Intent(this, FavoriteUserSelectorActivity.class);
                contactsIntent.putExtra("targetKind", Target.Kind.CONTACTS);
                startActivityForResult(contactsIntent, 10022);
                break;
            }
            case R.id.product_name:
                // The full-title dialog appears only when the last line is ellipsized. getLayout
                // is null before the first layout pass, so it is checked first.
                if ((titleView.getLayout() != null && titleView.getLineCount() > 0 && titleView.getLayout().getEllipsisCount(titleView.getLineCount() - 1) > 0)) {
                    DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
                    dialog.adapter = new FullTitleDialog(titleView.getText().toString());
                    dialog.show("TradeTitleDialogAdapter");
                }
                break;
            case R.id.phone_scan: {// 扫一扫
                Intent scanIntent = new Intent(this, ScanActivity.class);
                scanIntent.putExtra("extras_scanner_type", ScannerState.TRADE_PRODUCT);
                startActivityForResult(scanIntent, 10025);
                break;
            }
            case R.id.phone_area_code:// 手机区号
                DialogShowRequest dialog = DialogManager.forFragmentManager(getSupportFragmentManager());
                dialog.adapter = phoneCodeAdapter;
                dialog.show("phoneCodePickAdapter");
                break;
            case R.id.favorite_toggle:
                // Flips the mode based on the toggle's selected state, which setFavoriteOnly keeps
                // in step.
                setFavoriteOnly(!favoriteToggle.isSelected());
                break;
            case R.id.mobile_tab:// 手机号
                switchKind(Target.Kind.PHONE);
                break;
            case R.id.account_tab:// 账号
                switchKind(Target.Kind.PUBLIC_ID);
                break;
        }
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        finish();
    }
}
