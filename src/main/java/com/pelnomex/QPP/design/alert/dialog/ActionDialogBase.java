/*
 * Base for compact alert dialogs built on one shared layout with an icon, title, message and two
 * buttons. onViewReady finds the views, wires both buttons to onClick and applies the showIcon,
 * hidePrimaryButton and useDefaultButtonTexts hooks. It then posts the subclass's bindContent,
 * which fills in the content through the setters. Clicks go by view id to onConfirmClick for the
 * primary button and to onCancelClick for the secondary one.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;

import app.dialog.ConfigurableDialogFragment;
import uiutils.ScreenUtils;

public abstract class ActionDialogBase<T extends BasePresenter> extends ConfigurableDialogFragment.DialogConfig implements View.OnClickListener {

    /**
     * Kept for the dialog's lifetime; subclasses such as AlertResultDialog reach a repository
     * through it.
     */
    public final T presenter;

    /**
     * These view fields are null until onViewReady assigns them, so the setters below work only
     * from bindContent onward.
     */
    public Button primaryButton, secondaryButton;

    public TextView messageView, titleView;

    public ImageView iconView;

    public ActionDialogBase(@NonNull T presenter) {
        this.presenter = presenter;
    }


    @Override
    public final int getLayoutRes() {
        return R.layout.action_dialog_base;
    }

    @Override
    public final void onViewReady(View v) {
        iconView = v.findViewById(R.id.icon_view_2);
        messageView = v.findViewById(R.id.message_view_3);
        titleView = v.findViewById(R.id.title_view);
        primaryButton = v.findViewById(R.id.primary_button);
        secondaryButton = v.findViewById(R.id.secondary_button);

        secondaryButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        iconView.setVisibility(showIcon() ? View.VISIBLE : View.GONE);
        primaryButton.setVisibility(hidePrimaryButton() ? View.GONE : View.VISIBLE);
        if (useDefaultButtonTexts()) {
            primaryButton.setText(com.pelnomex.QPP.R.string.confirm);
            secondaryButton.setText(com.pelnomex.QPP.R.string.cancel);
        }

        // Posting runs bindContent after onViewReady returns, so any texts a subclass sets there
        // override the default confirm and cancel texts set above.
        v.post(new Runnable() {
            @Override
            public void run() {
                bindContent(v);
            }
        });
    }

    /**
     * True only for BiometricLoginDialog instances; the other subclasses shown either override
     * this and hidePrimaryButton or keep false.
     */
    public boolean showIcon() {
        return this instanceof BiometricLoginDialog;
    }

    public boolean hidePrimaryButton() {
        return this instanceof BiometricLoginDialog;
    }

    /**
     * True gives the buttons the plain confirm and cancel texts before bindContent runs; a dialog
     * that names its buttons itself returns false.
     */
    public boolean useDefaultButtonTexts() {
        return true;
    }

    public abstract void bindContent(View view);

    public final void setPrimaryBackground() {
        primaryButton.setBackgroundResource(R.drawable.selector_secondary_button);
    }

    public final void setPrimaryText(String text) {
        primaryButton.setText(text);
    }

    public final void setPrimaryTextColor() {
        Resources res = primaryButton.getContext().getResources();
        primaryButton.setTextColor(res.getColorStateList(R.color.action_dialog_base_color_state_list, primaryButton.getContext().getTheme()));
    }

    /**
     * Used as a background resource id; the callers shown pass drawable selectors.
     */
    public final void setSecondaryBackground(int color) {
        secondaryButton.setBackgroundResource(color);
    }

    /**
     * Empty or null text hides the secondary button and any other text shows it, while
     * setPrimaryText never changes visibility.
     */
    public final void setSecondaryText(String text) {
        secondaryButton.setText(text);
        secondaryButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Expects a color-state-list resource id resolved against the button's theme, whereas
     * setMessageColor takes an already resolved colour value.
     */
    public final void setSecondaryTextColor(int color) {
        Resources res = secondaryButton.getContext().getResources();
        secondaryButton.setTextColor(res.getColorStateList(color, secondaryButton.getContext().getTheme()));
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    public final void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public final void setIconResource(int resId) {
        iconView.setImageResource(resId);
    }

    @Override
    public final void onClick(View v) {
        // Any other id is ignored.
        switch (v.getId()) {
            case R.id.primary_button:
                onConfirmClick(v);
                break;
            case R.id.secondary_button:
                onCancelClick(v);
                break;
        }
    }

    @Override
    public final void setSize(int width, int height) {
        // Both arguments are ignored. A tablet gets a fixed width from the host activity's
        // resources and a wrap-content height, and any other device gets a fixed width and height
        // from the resolved context.
        Context context = ScreenUtils.resolveContext(getHostActivity());

        if (ScreenUtils.isTablet(context)) {
            applyLayoutParams(getHostActivity().getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_3), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Resources res = context.getResources();
            applyLayoutParams(res.getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_2),
                    res.getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params));
        }
    }
}
