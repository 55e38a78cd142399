/*
 * Collects a country calling code and a phone number, then sends them to the server. initViews
 * binds the views, loads the calling-code list into a PhoneCodeSelectDialog and shows a
 * LanguageSyncDialog. setupViews preselects the code matching the owner's language, and the dialog
 * calls selectLanguage again when dismissed. The send button checks the socket, validates the
 * number with libphonenumber and sends a request packet, reporting failures as DexException codes
 * through the presenter's view. countryAdapter.selectedIndex is shared state read by both the send
 * path and showErrorRetry.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.PhoneCodeData;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.InfoDialog;
import com.pelnomex.QPP.design.alert.dialog.MessageDialog;
import com.pelnomex.QPP.design.alert.dialog.PhoneCodeSelectDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.BasePresenterFragment;
import com.pelnomex.QPP.design.language.LanguageActivity;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.LoadingStyle;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import app.billing.LoadingListener;
import app.callback.ActivityResultView;
import app.callback.ErrorView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.listener.OwnerCallbacks;
import app.listener.ServiceCallbacks;
import app.callback.MainView;
import app.trade2.ProductPresenter;
import app.trade2.SocketResultSubscriber;

import helpers.AppLogic;
import helpers.KeyboardShowTask;
import uiutils.KeyboardUtils;
import uiutils.ScreenUtils;

import app.result.ActivityRequestResult;

import config.RequestMode;

import java.util.ArrayList;

/**
 * 输入注册手机号的界面
 */

public class PhoneNumberFragment extends BasePresenterFragment<MemberPresenter> implements ErrorView, LoadingListener {

    public PasteAwareEditText phoneInput;
    public Button sendButton;
    public LinearLayoutCompat inputContainer;
    public FrameLayout loadingLayout;
    public TextView errorText;

    public PhoneCodeSelectDialog countryAdapter;
    public TextView callingCodeText;
    public TextView languageLabel;
    public LinearLayout backButton;
    /**
     * countryAdapter.selectedIndex points into this list. The send path and showErrorRetry read the
     * selected entry through that index, so it must stay within bounds.
     */
    public ArrayList<PhoneCodeData> countryCodes;
    public TextView versionText;
    public TextView serverIdText;
    public LanguageSyncDialog keyInDialog;

    /**
     * Registered with the activity in initViews. Only the hide transition matters: the phone field
     * drops focus, which through focusListener also disables inputContainer.
     */
    public final KeyboardUtils.KeyboardListener keyboardListener = new KeyboardUtils.KeyboardListener() {
        public void onKeyboardStateChanged(boolean showing) {
            /**
             * 键盘收起时让电话号码框失去焦点
             */
            if (!showing) {
                phoneInput.clearFocus();
            }
        }

        public void onKeyboardHeightChanged(int height) {
        }
    };

    /**
     * Only the displayed text changes here; the send path reads the calling code from
     * countryAdapter.selectedIndex, not from callingCodeText.
     */
    public final PhoneCodeSelectDialog.PhoneCodeSelectListener countryPickListener = new PhoneCodeSelectDialog.PhoneCodeSelectListener() {

        @Override
        public void onPhoneCodeSelected(final PhoneCodeData data) {
            /**
             * 更新选中的国家的数据
             */
            callingCodeText.setText(data.getCallingCode());
            clearError();
        }
    };
    /**
     * Any edit to the number hides a shown error, so an old message does not stay next to changed
     * input.
     */
    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearError();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The enabled flag of inputContainer tracks focus, while its selected flag marks the error
     * state set by showGeneralError and reset by clearError.
     */
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            inputContainer.setEnabled(hasFocus);
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

    public final boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        FragmentActivity activity = getActivity();

        loadingLayout = findView(R.id.loading_layout);
        sendButton = findView(R.id.send_button);
        languageLabel = findView(R.id.language_label);
        callingCodeText = findView(R.id.country_text);
        inputContainer = findView(R.id.container_input);
        phoneInput = findView(R.id.phone_input);
        errorText = findView(R.id.message_view);
        backButton = findView(R.id.back_btn);
        versionText = findView(R.id.txt_version);
        serverIdText = findView(R.id.txt_server);

        // All four clickable views share onClick, which dispatches on the view id.
        languageLabel.setOnClickListener(this::onClick);
        callingCodeText.setOnClickListener(this::onClick);
        sendButton.setOnClickListener(this::onClick);
        backButton.setOnClickListener(this::onClick);

        phoneInput.addTextChangedListener(phoneWatcher);
        phoneInput.setOnFocusChangeListener(focusListener);

        // Created once and reused; showKeyInDialog checks isShowing before showing this instance
        // again.
        keyInDialog = new LanguageSyncDialog(PhoneNumberFragment.this);

        if (activity != null) {
            KeyboardUtils.addKeyboardListener(activity, keyboardListener);
        }

        /**
         * 初始化国家选择组件
         */
        countryCodes = MiscUtils.loadCodeJson(activity);
        // The dialog gets the same list reference as countryCodes, so an index into the dialog's
        // phoneCodes is also an index into countryCodes.
        countryAdapter = new PhoneCodeSelectDialog();
        countryAdapter.phoneCodes = countryCodes;
        countryAdapter.listener = countryPickListener;

        // Posting to the view's queue runs the keyboard task after initViews returns rather than
        // during it.
        phoneInput.post(new KeyboardShowTask(phoneInput));

        // Shown on every initViews call unless it is already showing or the login status is
        // VERSION_UPDATED.
        showKeyInDialog();
    }


    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The key "edit_phone" must match the one written in onSaveInstanceState; restoring
        // replaces whatever text the field held.
        if (savedInstanceState != null)
            phoneInput.setText(savedInstanceState.getString("edit_phone"));
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("edit_phone", phoneInput.getText().toString());
    }

    @Override
    public final void setupViews() {
        presenter.setAppBarVisible(false);
        // The loading style changes only when the presenter's view is a MainView.
        if (presenter.getView() instanceof MainView)
            ((MainView) presenter.getView()).showLoadingStyle(LoadingStyle.ONLY_TRANSPARENT_MASK);

        //设置默认选择的国家
        Owner owner = DataBase.edit().getOwner();
        Setting setting = owner != null ? owner.getSetting() : null;
        Language language = setting != null ? setting.getLanguage() : Language.SYSTEM;
        languageLabel.setText(language.getDisplayTitle());
        // selectLanguage walks countryCodes and writes to countryAdapter, both of which initViews
        // creates.
        selectLanguage(language);

        // 显示版本号
        int id = ServerHelper.getInstance().getSessionIndex();
        versionText.setText(StringResourcesKt.getFormattedString(R.string.app_version, "1.3.3"));
        // The server label shows the session index here; onCountLoaded later rewrites it with an
        // account count.
        serverIdText.setText(StringResourcesKt.getFormattedString(R.string.app_server, String.valueOf(id)));
    }

    /**
     * Every click hides the keyboard first. Request code 10003 links the language screen to
     * onActivityResult, which reopens the key-in dialog on RESULT_OK.
     */
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(view);

        Activity activity = ScreenUtils.getActivity(view.getContext());
        switch (view.getId()) {
            case R.id.language_label: {
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    AppExitHelper.startIntentForResult(this, new Intent(activity2, LanguageActivity.class), 10003);
                }
            }
            break;
            case R.id.country_text: {
                /**
                 * 显示国家选择组件
                 */
                if (activity instanceof AppCompatActivity) {
                    // Only an AppCompatActivity host supplies the support fragment manager the
                    // picker is shown through; any other host gets no picker.
                    DialogShowRequest request = DialogManager.forFragmentManager(((AppCompatActivity) activity).getSupportFragmentManager());
                    request.adapter = countryAdapter;
                    request.show("phoneCodePickAdapter");
                }
            }
            break;
            case R.id.send_button: {
                clearError();

                PhoneCodeSelectDialog adapter = this.countryAdapter;
                // The calling code comes from the adapter's selection, not from the text shown in
                // callingCodeText.
                PhoneCodeData phoneData = adapter.phoneCodes.get(adapter.selectedIndex);
                String callingCode = phoneData.getCallingCode();
                String phone = phoneInput.getText().toString();
                ProductPresenter model = presenter.repository;
                LoadingListener listener = model.view;
                // With the socket down, error -2 is reported and a reconnect is started; the
                // number is neither validated nor sent.
                if (!SocketHelper.getInstance().manager.isConnected()) {
                    ((ServiceCallbacks) listener).onOwnerDexError(new DexException(-2));
                    ServerHelper.getInstance().reconnect();
                    return;
                }
                // An empty number reports -17 and leaves the switch before validation.
                if (TextUtils.isEmpty(phone)) {
                    if (listener instanceof OwnerCallbacks) {
                        ((OwnerCallbacks) listener).onOwnerDexError(new DexException(-17));
                    }
                    break;
                }
                // 号码无效时跳出此块并报告错误
                validation:
                {
                    // Each break validation falls through to the -3 report below. Only a
                    // successful send ends with a plain break, which leaves the whole switch and
                    // skips that report. The null and empty check always passes here, because the
                    // empty case has already left.
                    if (phone != null && !phone.isEmpty()) {
                        try {
                            // Example: "+44" becomes "44", which is digits only and is parsed to
                            // 44 to find the region for parsing the number. A code with an inner
                            // space, such as "+1 242", fails validation.
                            String countryCode = callingCode.replace("+", "").trim();
                            if (!TextUtils.isDigitsOnly(countryCode)) {
                                break validation;
                            }
                            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                            // A NumberParseException from parse is printed and treated as an
                            // invalid number.
                            Phonenumber.PhoneNumber number = util.parse(phone, util.getRegionCodeForCountryCode(Integer.parseInt(countryCode)));
                            // When isValidNumber rejects the number, it is still accepted if it is
                            // possible as a mobile number, including local-only.
                            if (!util.isValidNumber(number)) {
                                // Any other reason, such as TOO_SHORT or TOO_LONG, fails
                                // validation.
                                PhoneNumberUtil.ValidationResult result = util.isPossibleNumberForTypeWithReason(number,
                                        PhoneNumberUtil.PhoneNumberType.MOBILE);
                                if (result != PhoneNumberUtil.ValidationResult.IS_POSSIBLE
                                        && result != PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY) {
                                    break validation;
                                }
                            }
                        } catch (NumberParseException e) {
                            e.printStackTrace();
                            break validation;
                        }
                        // The packet carries AppLogic.formatPhoneNumber built from the calling
                        // code and the raw input. The reply goes to a SocketResultSubscriber
                        // wrapping the same ProductPresenter whose loading was just shown.
                        model.showViewLoading();
                        PacketBuffer packet = PacketBuffer.createRequest(11, 11);
                        packet.writeString(AppLogic.formatPhoneNumber(callingCode, phone));
                        packet.setMode(RequestMode.DEFAULT);
                        SocketHelper.sendPacket(packet, new SocketResultSubscriber(model));
                        // Leaves the switch, so a sent request never reaches the -3 report.
                        break;
                    }
                }
                // Reached only when the labeled block is left through break validation.
                if (listener instanceof OwnerCallbacks) {
                    ((OwnerCallbacks) listener).onOwnerDexError(new DexException(-3));
                }
            }
            break;
            case R.id.back_btn:
                break;
        }
    }

    @Override
    public final void showLoading() {
        // The overlay is the only loading indicator this fragment controls; GONE in hideLoading
        // also frees its layout space.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public final void showErrorRetry() {
        // Logs a SendValidationCode event and hands the selected calling code and typed number to
        // an ActivityResultView host as result 1. The keys "code" and "phone" match the ones
        // PinCodeFragment.createPhoneInfo reads from its arguments. Without such a host the bundle
        // is dropped.
        AnalyticsHelper.logEvent("SendValidationCode");

        PhoneCodeSelectDialog adapter = this.countryAdapter;
        PhoneCodeData countryData = adapter.phoneCodes.get(adapter.selectedIndex);

        Bundle resultData = new Bundle();
        resultData.putString("code", countryData.getCallingCode());
        resultData.putString("phone", phoneInput.getText().toString());

        if (presenter.getView() instanceof ActivityResultView) {
            ActivityResultView view = ((ActivityResultView) presenter.getView());
            view.showResultData(1, resultData);
        }
    }

    @Override
    public final void onCountLoaded(int accountCount) {
        // Rewrites both labels; the server label now shows accountCount in place of the session
        // index set in setupViews.
        versionText.setText(StringResourcesKt.getFormattedString(R.string.app_version, "1.3.3"));
        serverIdText.setText(StringResourcesKt.getFormattedString(R.string.app_server, String.valueOf(accountCount)));
    }

    @Override
    public final void showGeneralError(DexException e) {
        // Code -2 opens an InfoDialog and 83 a MessageDialog with the message, both in the child
        // fragment manager. Any other code marks inputContainer selected and shows the message
        // inline until clearError runs.
        switch (e.getErrorCode()) {
            case -2: {
                DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
                request.adapter = new InfoDialog(presenter);
                request.show("INTENT_ERROR");
            }
            break;
            case 83: {
                DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
                request.adapter = new MessageDialog(presenter, e.getMessage());
                request.show("WorkingDeleteAccount");
            }
            break;
            default:
                inputContainer.setSelected(true);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(e.getMessage());
                break;
        }
    }

    /**
     * Called on every text change, calling-code pick and send attempt, so an inline error lasts
     * only until the next such action.
     */
    public final void clearError() {
        inputContainer.setSelected(false);
        errorText.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(ActivityRequestResult data) {
        // Only request 10003 with RESULT_OK is handled; every other result is ignored.
        switch (data.requestCode) {
            case 10003: {
                if (data.resultCode == Activity.RESULT_OK)
                    showKeyInDialog();
            }
        }
    }

    public final void showKeyInDialog() {
        ServerHelper.LoginStatus status = ServerHelper.getInstance().loginStatus;
        // The isShowing check keeps the single keyInDialog instance from being shown twice, and
        // VERSION_UPDATED suppresses it entirely. getActivity() is used without a null check here.
        if (!keyInDialog.isShowing() && status != ServerHelper.LoginStatus.VERSION_UPDATED) {
            DialogShowRequest request = DialogManager.forFragmentManager(getActivity().getSupportFragmentManager());
            request.adapter = keyInDialog;
            request.show(" KeyInPhoneFragment");
        }
    }

    public final void selectLanguage(Language language) {
        // Picks the first countryCodes entry whose calling code without "+" equals the language's
        // calling code. For example, entry "+86" matches "86": callingCodeText becomes "+86" and
        // index i is set in both adapter fields. If nothing matches, the previous text and
        // selection stay.
        for (int i = 0; i < countryCodes.size(); i++) {
            PhoneCodeData countryData = countryCodes.get(i);
            String callingCode = countryData.getCallingCode().replace("+", "");
            if (callingCode.equals(language.getCallingCode())) {
                callingCodeText.setText("+" + language.getCallingCode());
                countryAdapter.selectedIndex = i;
                countryAdapter.setCurrentIndexes(i);
                break;
            }
        }
    }
}
