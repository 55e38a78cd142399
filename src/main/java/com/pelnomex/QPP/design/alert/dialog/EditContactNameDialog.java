/*
 * Edits a user's nickname in a full-screen dialog with a character count, a clear button and an
 * 18-character limit. The user and presenter fields have no constructor and must be set before the
 * dialog is shown: onViewReady reads the user, and the confirm click reads the presenter.
 * onViewReady prefills and hints the field from the user, then wires the text and focus listeners.
 * Confirm starts a background nickname update and falls through to dismissal. Every click ends by
 * clearing focus, which hides the keyboard through onFocusChange.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import app.trade2.ProductPresenter;
import app.trade2.UserNicknameUpdateSource;
import app.trade2.UserUpdateSubscriber;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import app.trade.BasePresenter2;
import uiutils.KeyboardUtils;

public final class EditContactNameDialog extends DialogConfig implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    public LinearLayout nameLayout;
    public PasteAwareEditText nameInput;
    public Button confirmButton;
    public Button cancelButton;
    public ImageView clearButton;
    public TextView countText;
    public LinearLayout inputLine;
    public FrameLayout closeLayer;

    public User user;
    public MemberPresenter presenter;

    @Override
    public final int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    }

    /**
     * Returns false, so this dialog reports itself as not cancelable and is closed from its own
     * click handlers.
     */
    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void dismissDialog() {
        // The keyboard is hidden before the base dismissal, while the field is still attached.
        KeyboardUtils.hideKeyboard(nameInput);
        super.dismissDialog();
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.edit_contact_name_dialog;
    }

    @Override
    public final void onViewReady(View view) {
        closeLayer = (FrameLayout) view.findViewById(R.id.close_layer);
        // Unlike the other views, the name layout is looked up through findDialogView instead of
        // the given view.
        nameLayout = (LinearLayout) findDialogView(R.id.name_layout);
        nameInput = (PasteAwareEditText) view.findViewById(R.id.name_input);
        confirmButton = (Button) view.findViewById(R.id.confirm_button);
        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        clearButton = (ImageView) view.findViewById(R.id.clear_button);
        countText = (TextView) view.findViewById(R.id.count_text);
        inputLine = (LinearLayout) view.findViewById(R.id.input_line);

        //昵称最长18个字符
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        //显示设置提示
        if (user.isContact()) {
            nameInput.setHint(user.getContactName());
        } else {
            String hintName;
            if (!TextUtils.isEmpty(user.getName())) {
                hintName = user.getName();
            } else {
                hintName = StringResourcesKt.getLocalizedString(R.string.edit_contact_name_dialog_hint_name);
            }
            nameInput.setHint(hintName);
        }

        // A set nickname wins. Without one, contacts get their contact name and other users get
        // the empty nickname, which leaves the field blank so the hint shows.
        if (TextUtils.isEmpty(user.getNickName())) {
            nameInput.setText(user.isContact() ? user.getContactName() : user.getNickName());
        } else {
            nameInput.setText(user.getNickName());
        }
        // Count and clear button follow the prefilled field text here. Later they follow the field
        // text through afterTextChanged.
        countText.setText(String.valueOf(nameInput.getText().length()));
        // Puts the cursor after the prefilled text.
        nameInput.setSelection(nameInput.getText().length());

        // The line is shown as selected by hand because the focus listener is only attached below.
        inputLine.setSelected(true);
        // The listeners are attached after the prefill, so the setText above fires neither of
        // them, and the count and clear button were set by hand.
        nameInput.addTextChangedListener(this);
        nameInput.setOnFocusChangeListener(this);
        clearButton.setVisibility(nameInput.getText().length() == 0 ?
                View.GONE : View.VISIBLE);

        closeLayer.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        nameLayout.setOnClickListener(this);

        nameInput.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button: {
                // The trimmed text is sent as the new nickname. The dialog closes through the
                // fall-through without waiting for the update.
                final String name = nameInput.getText().toString().trim();
                final ProductPresenter repository = presenter.repository;
                AnalyticsHelper.logEvent("EditContactName");
                BasePresenter2.subscribeInBackground(new UserNicknameUpdateSource(user, name), new UserUpdateSubscriber(repository, user));
            }
            // fall through: the dialog closes after saving
            case R.id.cancel_button:
            case R.id.close_layer:
                dismissDialog();
                break;
            case R.id.clear_button:
                // Emptying the text runs afterTextChanged, which sets the count to 0 and hides the
                // clear button.
                nameInput.setText("");
                break;
        }
        // Runs for every click, including the name layout, whose only effect is this: losing focus
        // deselects the line and hides the keyboard.
        nameInput.clearFocus();
    }

    @Override
    public final void setSize(int width, int height) {
        // The dialog fills the window, and a click on close_layer dismisses it.
        applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The count follows the current text, which the length filter keeps at 18 characters or
        // fewer.
        countText.setText(String.valueOf(s.length()));
        clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        inputLine.setSelected(hasFocus);
        if (hasFocus) {
            KeyboardUtils.showKeyboard(nameInput);
            return;
        }
        KeyboardUtils.hideKeyboard(nameInput);
    }
}
