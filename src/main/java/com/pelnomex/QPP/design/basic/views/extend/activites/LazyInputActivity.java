/*
 * Base screen for one multi-line text entry with an optional character counter and a submit
 * button. onContentCreated binds the views, registers the activity as its own TextWatcher so
 * afterTextChanged updates the counter, and applies a length filter when getMaxLength is positive.
 * The submit listener finishes the activity only when the subclass's handleSubmit returns true.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.widget.PasteAwareEditText;

public abstract class LazyInputActivity<Presenter extends BasePresenter> extends ConnectConsoleActivity<Presenter> implements TextWatcher {

    @Override
    public final int getContentLayoutId() {
        return R.layout.act_lazy_input;
    }

    public TextView counterView;
    public PasteAwareEditText inputField;
    public Button submitButton;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int chars = s.length();
        // Example: 12 characters with a maximum of 140 shows "12/140". The text is also updated
        // for a maximum of zero or less, though the counter is made visible only when the maximum
        // is positive.
        counterView.setText(chars + "/" + getMaxLength());
    }

    @Override
    public final void onContentCreated(Bundle state) {
        super.onContentCreated(state);
        counterView = findViewById(R.id.counter_view);
        inputField = findViewById(R.id.input_field);
        submitButton = findViewById(R.id.submit_button);

        inputField.addTextChangedListener(this);
        submitButton.setOnClickListener(this.submitListener);

        View space = findViewById(R.id.space);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        // The spacer's height is written into its existing layout params from a dimension
        // resource.
        params.height = getResources().getDimensionPixelSize(R.dimen.lazy_input_activity_space);

        inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        int maxLength = this.getMaxLength();
        // A maximum of zero or below installs no length filter and leaves the counter's visibility
        // untouched.
        if(maxLength > 0) {
            inputField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            counterView.setVisibility(View.VISIBLE);
        }

        // Setting empty text fires afterTextChanged, so the counter starts at 0 over the maximum.
        inputField.setText("");
        inputField.setHint("");
    }



    //extension methods
    public final View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = inputField.getText().toString();
            // On false the screen stays open with the text intact, so the user can keep editing.
            if(LazyInputActivity.this.handleSubmit()) {
                LazyInputActivity.this.finish();
            }
        }
    };
    public abstract boolean handleSubmit();
    public abstract int getMaxLength();
}
