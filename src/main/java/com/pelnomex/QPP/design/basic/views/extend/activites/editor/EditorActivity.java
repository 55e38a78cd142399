/*
 * Edits one text field on a screen opened for a result. launch packs EditorOptions and an edited
 * flag into the Intent, and onContentCreated reads them back, applies the title, hint and length
 * limit, and loads the starting text. InputWatcher keeps the counter and hint in step with the
 * text and moves status from INITIAL to NORMAL to CHANGED, which gates the top-right button. The
 * back path and the top-right button both return the current text, options.kind and a modified
 * flag through setResult, as cancelled or OK.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import java.text.MessageFormat;

import lombok.val;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import util.EditTextHelper;

/** 欄位編輯器 */
public final class EditorActivity extends ConnectConsoleActivity<MemberPresenter> {

    /**
     * Results come back under request code 10015. The two extra keys here must match the ones read
     * in onContentCreated.
     */
    public static void launch(final Activity context, final EditorOptions options, final Boolean isEdited) {
        var intent = new Intent(context, EditorActivity.class);
        intent.putExtra("editor_options", options);
        intent.putExtra("editor_is_edited", isEdited);
        context.startActivityForResult(intent, 10015);
    }

    /**
     * Compared with the text length in afterTextChanged, so the hint shows only while the field is
     * empty.
     */
    public static final int INITIAL_VALUE = 0;

    public enum InputStatus {
        INITIAL, NORMAL, CHANGED
    }

    public PasteAwareEditText editText;
    public TextView counterView;

    public TextView hintView;

    public EditorOptions options;
    /**
     * Starts as INITIAL, but onContentCreated overwrites it from the edited flag before any text
     * is loaded.
     */
    public @NonNull InputStatus status = InputStatus.INITIAL;

    public final InputWatcher textWatcher = new InputWatcher();

    @Override
    public final boolean shouldShowTitle() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.edit_sketch_activity;
    }

    @Override
    public final void onContentCreated(final Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        options = (EditorOptions) getIntent().getParcelableExtra("editor_options");
        // Defaults to false when the caller sent no flag, so status starts at INITIAL.
        final boolean isEdited = getIntent().getBooleanExtra("editor_is_edited", false);

        showTopLeftButton();
        showTopRightButton();

        hintView = findViewById(R.id.hint_txt);
        counterView = findViewById(R.id.counter_txt);
        editText = findViewById(R.id.edit_txt);
        editText.addTextChangedListener(textWatcher);
        EditTextHelper.setup(editText);

        final EditorOptions opt = options;
        status = isEdited ? InputStatus.CHANGED : InputStatus.INITIAL;

        setTopTitle(opt.title);

        // Caps input at textMaxSize characters, the same limit updateCounter shows as the
        // denominator.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(opt.textMaxSize) });
        hintView.setText(opt.textHint);
        updateCounter(0);

        // The watcher is already attached, so this fires afterTextChanged. The counter and hint
        // are refreshed for the loaded text, and an INITIAL status moves to NORMAL with the
        // top-right button still disabled, so only a later edit enables it.
        editText.setText(opt.text);
        editText.requestFocus();
    }

    @Override
    public final void onBackPressed() {
        // Sets the result before handing on to super.onBackPressed, so the current text and flags
        // are in place if the screen closes there.
        finishWithResult(RESULT_CANCELED);

        super.onBackPressed();
    }

    @Override
    public void onTopLeftButtonPressed(final View buttonView) {
        super.onTopLeftButtonPressed(buttonView);

        onBackPressed();
    }

    @Override
    public void onTopRightButtonPressed(final View buttonView) {
        super.onTopRightButtonPressed(buttonView);

        finishWithResult(RESULT_OK);
        finish();
    }

    /** 設定回傳結果 */
    public final void finishWithResult(final int resultCode) {
        var data = new Intent();

        data.putExtra("editor_result", editText.getText().toString());
        data.putExtra("editor_request_code", options.kind);
        // True only when the caller passed isEdited or the user changed the text after it was
        // loaded.
        data.putExtra("editor_modified", status == InputStatus.CHANGED);

        setResult(resultCode, data);
    }

    /** 更新計數器 */
    public final void updateCounter(final int length) {
        // For example, length 5 with textMaxSize 20 shows 5/20. Only the length goes through
        // MessageFormat's number formatting.
        counterView.setText(MessageFormat.format("{0}/" + options.textMaxSize, length));
    }

    /** 輸入狀態監聽器 */
    private final class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {} // Do Nothing

        @Override
        public void afterTextChanged(final Editable s) {
            final int length = s.length();

            updateCounter(length);
            hintView.setVisibility(length == INITIAL_VALUE ? View.VISIBLE : View.GONE);

            // INITIAL becomes NORMAL on the first change and NORMAL becomes CHANGED on the next,
            // and CHANGED stays. The button is enabled from the second change on, or at the first
            // change when the screen opened as edited.
            var oldStatus = status;
            // 狀態變換
            if (status == InputStatus.INITIAL) {
                status = InputStatus.NORMAL;
            } else if (status == InputStatus.NORMAL) {
                status = InputStatus.CHANGED;
            }

            setTopRightButtonEnabled(oldStatus != InputStatus.INITIAL);
        }
    }
}
